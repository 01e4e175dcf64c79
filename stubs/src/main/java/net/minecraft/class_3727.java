// Stand-in for Minecraft's EntityShapeContext (intermediary class_3727): not the real game class. A shape query made for an entity.
package net.minecraft;

public class class_3727 implements class_3726 {
    private final class_1297 entity;

    public class_3727(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 method_32480() {
        return entity;
    }
}
