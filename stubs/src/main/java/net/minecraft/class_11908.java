// Stand-in for Minecraft's KeyInput (intermediary class_11908): not the real game class.
package net.minecraft;

public record class_11908(int comp_4795, int comp_4796, int comp_4797) {
}
