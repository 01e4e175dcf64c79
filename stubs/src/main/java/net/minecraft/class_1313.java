// Stand-in for Minecraft's MovementType (intermediary class_1313): not the real game class.
package net.minecraft;

public enum class_1313 {
    field_6308
}
