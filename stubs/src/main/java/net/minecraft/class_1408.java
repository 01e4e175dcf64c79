// Stand-in for Minecraft's EntityNavigation (intermediary class_1408): not the real game class.
// Walks straight at its target (no path finding) until the mob is within half a block of it.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private class_1297 targetEntity;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        this.targetEntity = entity;
        this.target = entity.method_73189();
        this.speed = speed;
        return true;
    }

    public void method_6340() {
        target = null;
        targetEntity = null;
    }

    public boolean method_6357() {
        return target == null;
    }

    public void method_6360() {
        if (targetEntity != null) {
            target = targetEntity.method_73189();
        }
        if (target == null) {
            return;
        }
        double dx = target.field_1352 - mob.method_23317();
        double dz = target.field_1350 - mob.method_23321();
        if (dx * dx + dz * dz < 0.25) {
            method_6340();
        } else {
            mob.field_6207.method_6239(target.field_1352, target.field_1351, target.field_1350, speed);
        }
    }
}
