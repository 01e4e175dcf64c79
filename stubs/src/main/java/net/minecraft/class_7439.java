// Stand-in for Minecraft's GameMessageS2CPacket (intermediary class_7439): not the real game class.
// A chat line (or, with overlay, an action-bar line) sent to a player.
package net.minecraft;

public record class_7439(class_2561 comp_763, boolean comp_765) implements class_2596<class_2602> {
}
