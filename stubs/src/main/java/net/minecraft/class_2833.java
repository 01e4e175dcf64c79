// Stand-in for Minecraft's VehicleMoveC2SPacket (intermediary class_2833): not the real game class.
package net.minecraft;

public record class_2833(class_243 comp_3350, float yaw, float pitch) implements class_2596<class_3244> {
}
