// Stand-in for Minecraft's ServerChunkManager (intermediary class_3215): not the real game class.
package net.minecraft;

public class class_3215 {
    private final class_3218 world;

    public class_3215(class_3218 world) {
        this.world = world;
    }

    // markForUpdate: the block at pos, and its block entity's update packet if it has one, are sent again to every
    // player in the world
    public void method_14128(class_2338 pos) {
        class_2586 blockEntity = world.method_8321(pos);
        class_2596<?> data = blockEntity == null ? null : blockEntity.method_38235();
        for (class_3222 player : world.method_18456()) {
            player.field_13987.method_14364(new class_2626(pos, world.method_8320(pos)));
            if (data != null) player.field_13987.method_14364(data);
        }
    }
}
