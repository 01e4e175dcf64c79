// Stand-in for Minecraft's EntitySpawnS2CPacket (intermediary class_2604): not the real game class.
package net.minecraft;

public class class_2604 implements class_2596<class_2602> {
    private final class_1297 entity;
    private final int data;

    public class_2604(class_1297 entity, class_3231 entry, int data) {
        this.entity = entity;
        this.data = data;
    }

    public class_1297 entity() {
        return entity;
    }

    public int method_11166() {
        return data;
    }
}
