// Stand-in for Minecraft's StairsBlock (intermediary class_2510): not the real game class. Straight stairs only.
package net.minecraft;

public class class_2510 extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> field_11571 = class_2741.field_12481;
    public static final class_2754<class_2760> field_11572 = class_2741.field_12518;
    public static final class_2754<class_2778> field_11565 = class_2741.field_12503;
    public static final class_2746 field_11573 = class_2741.field_12508;

    /**
     * The base state is ignored here, while the game's stairs keep it and hand some calls, such as
     * random display ticks, to the base block.
     */
    public class_2510(class_2680 baseState, class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11571, class_2350.field_11043).method_11657(field_11572, class_2760.field_12617)
                .method_11657(field_11565, class_2778.field_12710).method_11657(field_11573, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11571, field_11572, field_11565, field_11573); }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_2350 side = ctx.method_8038();
        boolean bottom = side != class_2350.field_11033 && (side == class_2350.field_11036 || ctx.method_17698().field_1351 - pos.method_10264() <= 0.5);
        // The shape stays straight, while the game's stairs look at neighbouring stairs to pick
        // inner or outer corners.
        return method_9564().method_11657(field_11571, ctx.method_8042()).method_11657(field_11572, bottom ? class_2760.field_12617 : class_2760.field_12619)
                .method_11657(field_11573, ctx.method_8045().method_8316(pos).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_11573) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    // a half slab plus the step on the facing side
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        boolean bottom = state.method_11654(field_11572) == class_2760.field_12617;
        class_265 slab = bottom ? class_259.method_1081(0, 0, 0, 1, 0.5, 1) : class_259.method_1081(0, 0.5, 0, 1, 1, 1);
        double y1 = bottom ? 0.5 : 0, y2 = bottom ? 1 : 0.5;
        class_265 step = switch (state.method_11654(field_11571)) {
            case field_11035 -> class_259.method_1081(0, y1, 0.5, 1, y2, 1);
            case field_11039 -> class_259.method_1081(0, y1, 0, 0.5, y2, 1);
            case field_11034 -> class_259.method_1081(0.5, y1, 0, 1, y2, 1);
            default -> class_259.method_1081(0, y1, 0, 1, y2, 0.5);
        };
        return class_259.method_1084(slab, step);
    }
}
