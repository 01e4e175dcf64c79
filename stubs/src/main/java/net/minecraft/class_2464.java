// Stand-in for Minecraft's BlockRenderType (intermediary class_2464): not the real game class.
package net.minecraft;

public enum class_2464 { field_11455, field_11458 }
