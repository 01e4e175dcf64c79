// Stand-in for Minecraft's VehicleMoveS2CPacket (intermediary class_2692): not the real game class.
package net.minecraft;

public record class_2692(class_243 position, float yaw, float pitch) implements class_2596<class_2602> {
    public static class_2692 method_65305(class_1297 vehicle) {
        return new class_2692(vehicle.method_73189(), vehicle.method_36454(), vehicle.method_36455());
    }
}
