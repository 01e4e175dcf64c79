// Stand-in for Minecraft's Difficulty (intermediary class_1267): not the real game class.
package net.minecraft;

public enum class_1267 {
    field_5801,
    field_5802
}
