// Stand-in for Minecraft's BlockRenderLayer (intermediary class_11515): not the real game class.
package net.minecraft;

public enum class_11515 { field_60924, field_60925, field_60926, field_60923 }
