// Stand-in for Minecraft's JumpingMount (intermediary class_1316): not the real game class.
package net.minecraft;

public interface class_1316 {
    void method_6154(int strength);

    boolean method_6153();

    void method_6155(int strength);

    void method_6156();
}
