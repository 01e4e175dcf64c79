// Stand-in for Minecraft's DoorBlock (intermediary class_2323): not the real game class.
// Two halves that keep each other's facing, hinge and open state; a hand opens and closes it.
package net.minecraft;

public class class_2323 extends class_2248 {
    public static final class_2754<class_2350> field_10938 = class_2741.field_12481;
    public static final class_2746 field_10945 = class_2746.method_11825("open");
    public static final class_2754<class_2750> field_10941 = class_2754.method_11850("hinge", class_2750.class);
    public static final class_2746 field_10940 = class_2746.method_11825("powered");
    public static final class_2754<class_2756> field_10946 = class_2754.method_11850("half", class_2756.class);
    private final class_8177 blockSetType;

    public class_2323(class_8177 blockSetType, class_4970.class_2251 settings) {
        super(settings);
        this.blockSetType = blockSetType;
        method_9590(method_9564().method_11657(field_10938, class_2350.field_11043).method_11657(field_10945, false)
                .method_11657(field_10941, class_2750.field_12588).method_11657(field_10940, false).method_11657(field_10946, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10946, field_10938, field_10945, field_10941, field_10940); }

    // the lower half, facing the way the player looks, hinged on the side of the door the click was on
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        // Only the block above is checked here; Minecraft's door also refuses a position at the
        // world's top build height, where no upper half fits.
        if (!ctx.method_8045().method_8320(pos.method_10084()).method_26166(ctx)) return null;
        class_2350 facing = ctx.method_8042();
        double dx = ctx.method_17698().field_1352 - pos.method_10263(), dz = ctx.method_17698().field_1350 - pos.method_10260();
        int ox = facing.method_10148(), oz = facing.method_10165();
        // Hinge comes from the hit point alone, and open and powered stay false; Minecraft first
        // weighs neighbouring blocks and doors for the hinge and opens a door placed where
        // redstone power reaches either half.
        boolean right = ox < 0 && dz < 0.5 || ox > 0 && dz > 0.5 || oz < 0 && dx > 0.5 || oz > 0 && dx < 0.5;
        return method_9564().method_11657(field_10938, facing).method_11657(field_10941, right ? class_2750.field_12586 : class_2750.field_12588)
                .method_11657(field_10946, class_2756.field_12607);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        world.method_8652(pos.method_10084(), state.method_11657(field_10946, class_2756.field_12609), 3);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        class_2680 belowState = world.method_8320(below);
        return state.method_11654(field_10946) == class_2756.field_12607 ? belowState.method_26206(world, below, class_2350.field_11036) : belowState.method_27852(this);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        class_2756 half = state.method_11654(field_10946);
        if (direction.method_10166() == class_2350.class_2351.field_11052 && (half == class_2756.field_12607) == (direction == class_2350.field_11036)) {
            return neighborState.method_27852(this) && neighborState.method_11654(field_10946) != half
                    ? neighborState.method_11657(field_10946, half)
                    : class_2246.field_10124.method_9564();
        }
        return half == class_2756.field_12607 && direction == class_2350.field_11033 && !method_9558(state, world, pos) ? class_2246.field_10124.method_9564() : state;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (!blockSetType.method_49231()) return class_1269.field_5811;
        // No sound or game event here, unlike Minecraft's door.
        world.method_8652(pos, state.method_28493(field_10945), 10);
        return class_1269.field_5812;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(field_10938);
        if (state.method_11654(field_10945)) {
            facing = state.method_11654(field_10941) == class_2750.field_12586 ? facing.method_10160() : facing.method_10170();
        }
        return switch (facing) {
            case field_11034 -> method_9541(0, 0, 0, 3, 16, 16);
            case field_11035 -> method_9541(0, 0, 0, 16, 16, 3);
            case field_11039 -> method_9541(13, 0, 0, 16, 16, 16);
            default -> method_9541(0, 0, 13, 16, 16, 16);
        };
    }
}
