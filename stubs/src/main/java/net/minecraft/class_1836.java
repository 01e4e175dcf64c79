// Stand-in for Minecraft's TooltipType (intermediary class_1836): not the real game class.
package net.minecraft;

public interface class_1836 {
}
