// Stand-in for Minecraft's MoveControl (intermediary class_1335): not the real game class.
// Each tick turns the mob toward its target and sets its forward speed; the mob's travel moves it.
package net.minecraft;

public class class_1335 {
    protected final class_1308 field_6371;
    protected double field_6370;
    protected double field_6369;
    protected double field_6367;
    protected double field_6372;
    protected class_1336 field_6374 = class_1336.field_6377;

    public class_1335(class_1308 entity) {
        this.field_6371 = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        field_6370 = x;
        field_6369 = y;
        field_6367 = z;
        field_6372 = speed;
        field_6374 = class_1336.field_6378;
    }

    // Stops: the mob waits where it is.
    public void method_70683() {
        field_6374 = class_1336.field_6377;
        field_6371.method_6125(0.0F);
    }

    public void method_6240() {
        if (field_6374 != class_1336.field_6378) {
            field_6371.method_6125(0.0F);
            return;
        }
        field_6374 = class_1336.field_6377;
        double dx = field_6370 - field_6371.method_23317();
        double dz = field_6367 - field_6371.method_23321();
        if (dx * dx + dz * dz < 2.5E-7) {
            field_6371.method_6125(0.0F);
            return;
        }
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
        field_6371.method_36456(method_6238(field_6371.method_36454(), yaw, 90.0F));
        field_6371.method_6125((float) (field_6372 * field_6371.method_5996(class_5134.field_23719).method_6194()));
    }

    protected float method_6238(float start, float target, float max) {
        return class_3532.method_15388(start, target, max);
    }

    // State
    public enum class_1336 {
        field_6377,
        field_6378,
        field_6379
    }
}
