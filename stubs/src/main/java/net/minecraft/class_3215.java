// Stand-in for Minecraft's ServerChunkManager (intermediary class_3215): not the real game class.
package net.minecraft;

public class class_3215 {
    private final class_3218 world;

    public class_3215(class_3218 world) {
        this.world = world;
    }

    // markForUpdate: the block at pos is sent again to every player in the world
    public void method_14128(class_2338 pos) {
        for (class_3222 player : world.method_18456()) {
            player.field_13987.method_14364(new class_2626(pos, world.method_8320(pos)));
        }
    }
}
