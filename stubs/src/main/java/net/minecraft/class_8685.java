// Stand-in for Minecraft's SkinTextures (intermediary class_8685): not the real game class.
package net.minecraft;

public record class_8685(class_2960 texture) {
}
