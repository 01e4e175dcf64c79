// Stand-in for Minecraft's TooltipDisplayComponent (intermediary class_10712): not the real game class.
package net.minecraft;

public final class class_10712 {
}
