// Stand-in for Minecraft's WallTorchBlock (intermediary class_2555): not the real game class.
package net.minecraft;

public class class_2555 extends class_2527 {
    public static final class_2754<class_2350> field_11731 = class_2741.field_12481;

    public class_2555(class_2400 particle, class_4970.class_2251 settings) {
        super(particle, settings);
        method_9590(method_9564().method_11657(field_11731, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11731); }

    // faces away from the first wall in the placement order that can hold it
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        for (class_2350 d : ctx.method_7718()) {
            if (!d.method_10166().method_10179()) continue;
            class_2680 state = method_9564().method_11657(field_11731, d.method_10153());
            if (state.method_26184(ctx.method_8045(), ctx.method_8037())) return state;
        }
        return null;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_11731);
        class_2338 wall = pos.method_10093(facing.method_10153());
        return world.method_8320(wall).method_26206(world, wall, facing);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return direction.method_10153() == state.method_11654(field_11731) && !method_9558(state, world, pos) ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11731)) {
            case field_11035 -> method_9541(5.5, 3, 0, 10.5, 13, 5);
            case field_11039 -> method_9541(11, 3, 5.5, 16, 13, 10.5);
            case field_11034 -> method_9541(0, 3, 5.5, 5, 13, 10.5);
            default -> method_9541(5.5, 3, 11, 10.5, 13, 16);
        };
    }
}
