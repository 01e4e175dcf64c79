// Stand-in for Minecraft's LookControl (intermediary class_1333): not the real game class.
package net.minecraft;

public class class_1333 {
    private final class_1308 entity;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    // lookAt: turns the head toward the target, at most maxYaw degrees a call
    public void method_6226(class_1297 target, float maxYaw, float maxPitch) {
        double dx = target.method_23317() - entity.method_23317(), dz = target.method_23321() - entity.method_23321();
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        entity.method_5847(class_3532.method_15388(entity.field_6241, yaw, maxYaw));
    }
}
