// Stand-in for Minecraft's BlockEntityRenderer (intermediary class_827): not the real game class.
package net.minecraft;

public interface class_827<T extends class_2586, S extends class_11954> {
    S method_74335();

    default void method_74331(T blockEntity, S state, float tickProgress, class_243 cameraPos, class_11683.class_11792 crumblingOverlay) {
        state.field_62673 = blockEntity.method_11016();
        state.field_62674 = blockEntity.method_11010();
        state.field_62675 = blockEntity.method_11017();
        state.field_62677 = crumblingOverlay;
        // Light is always this fixed value here, while the game reads it from the world at the
        // block.
        state.field_62676 = 15728880;
    }

    void method_3569(S state, class_4587 matrices, class_11659 queue, class_12075 camera);

    default boolean method_3563() { return false; }
    default int method_33893() { return 64; }
}
