// Stand-in for Minecraft's Waterloggable (intermediary class_3737): not the real game class.
package net.minecraft;

public interface class_3737 {
}
