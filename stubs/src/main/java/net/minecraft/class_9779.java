// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779): not the real game class.
package net.minecraft;

public record class_9779(float tickProgress) {
}
