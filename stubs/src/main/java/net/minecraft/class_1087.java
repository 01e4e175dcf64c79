// Stand-in for Minecraft's BlockStateModel (intermediary class_1087): not the real game class. Names the state it shows.
package net.minecraft;

public record class_1087(class_2680 state) {
}
