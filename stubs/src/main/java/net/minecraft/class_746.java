// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): not the real game class. The local player on the client.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_746(class_638 world) {
        super(world);
    }

    /** The client's per-tick movement step (tickMovement); the client calls it every tick. */
    public void method_6007() {
    }
}
