// Stand-in for Minecraft's BlockRenderManager (intermediary class_776): not the real game class.
package net.minecraft;

public class class_776 {
    public class_1087 method_3349(class_2680 state) { return new class_1087(state); }
}
