// Stand-in for Minecraft's EntityAttribute (intermediary class_1320): not the real game class.
package net.minecraft;

public record class_1320(String name, double comp_2183) {
}
