// Stand-in for Minecraft's TorchBlock (intermediary class_2527): not the real game class.
package net.minecraft;

public class class_2527 extends class_2248 {
    protected final class_2400 field_22155;

    public class_2527(class_2400 particle, class_4970.class_2251 settings) {
        super(settings);
        this.field_22155 = particle;
    }

    // stands on a block whose top face is solid
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        // This needs a full top face, while the game's torch needs only a small centre square and
        // so also stands on a fence.
        return world.method_8320(below).method_26206(world, below, class_2350.field_11036);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return direction == class_2350.field_11033 && !method_9558(state, world, pos) ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9541(6, 0, 6, 10, 10, 10);
    }
}
