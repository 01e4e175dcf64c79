// Stand-in for Minecraft's RecipeExporter (intermediary class_8790): not the real game class. No recipe is ever exported.
package net.minecraft;

public interface class_8790 {
}
