// Stand-in for Minecraft's LadderBlock (intermediary class_2399): not the real game class.
package net.minecraft;

public class class_2399 extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> field_11253 = class_2741.field_12481;
    public static final class_2746 field_11257 = class_2741.field_12508;

    public class_2399(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11253, class_2350.field_11043).method_11657(field_11257, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11253, field_11257); }

    // hangs on the wall behind it
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_11253);
        class_2338 wall = pos.method_10093(facing.method_10153());
        return world.method_8320(wall).method_26206(world, wall, facing);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Minecraft refuses a placement, unless replacing, against a ladder whose facing is the
        // clicked side; this stub has no such check.
        boolean water = ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
        for (class_2350 d : ctx.method_7718()) {
            if (!d.method_10166().method_10179()) continue;
            class_2680 state = method_9564().method_11657(field_11253, d.method_10153()).method_11657(field_11257, water);
            if (state.method_26184(ctx.method_8045(), ctx.method_8037())) return state;
        }
        return null;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // No fluid tick is scheduled when waterlogged here, unlike Minecraft.
        return direction.method_10153() == state.method_11654(field_11253) && !method_9558(state, world, pos) ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_11257) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11253)) {
            case field_11035 -> method_9541(0, 0, 0, 16, 16, 3);
            case field_11039 -> method_9541(13, 0, 0, 16, 16, 16);
            case field_11034 -> method_9541(0, 0, 0, 3, 16, 16);
            default -> method_9541(0, 0, 13, 16, 16, 16);
        };
    }
}
