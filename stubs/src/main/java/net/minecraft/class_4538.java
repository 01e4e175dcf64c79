// Stand-in for Minecraft's WorldView (intermediary class_4538): not the real game class.
package net.minecraft;

public interface class_4538 extends class_1922 {
    class_2784 method_8621();
}
