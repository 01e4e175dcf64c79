// Stand-in for Minecraft's TeleportTarget (intermediary class_5454): not the real game class. Where an entity is teleported to.
package net.minecraft;

public record class_5454(class_3218 comp_2820, class_243 comp_2821, class_243 comp_2822, float comp_2823, float comp_2824, class_5459 comp_3183) {
    public static final class_5459 field_52245 = entity -> {
    };

    // PostDimensionTransition: what runs after the teleport.
    @FunctionalInterface
    public interface class_5459 {
        void onTransition(class_1297 entity);
    }
}
