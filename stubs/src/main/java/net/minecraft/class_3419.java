// Stand-in for Minecraft's SoundCategory (intermediary class_3419): not the real game class.
package net.minecraft;

public enum class_3419 { field_15245, field_15248, field_15254 }
