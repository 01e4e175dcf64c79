// Stand-in for Minecraft's BlockStateModelGenerator (intermediary class_4910): not the real game class. The project adds no block state models.
package net.minecraft;

public final class class_4910 {
}
