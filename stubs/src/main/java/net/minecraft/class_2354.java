// Stand-in for Minecraft's FenceBlock (intermediary class_2354): not the real game class.
// Connects to fences and to solid faces beside it.
package net.minecraft;

public class class_2354 extends class_2248 implements class_3737 {
    public static final class_2746 field_10905 = class_2741.field_12489;
    public static final class_2746 field_10907 = class_2741.field_12487;
    public static final class_2746 field_10904 = class_2741.field_12540;
    public static final class_2746 field_10903 = class_2741.field_12527;
    public static final class_2746 field_10900 = class_2741.field_12508;

    public class_2354(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10905, false).method_11657(field_10907, false).method_11657(field_10904, false)
                .method_11657(field_10903, false).method_11657(field_10900, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_10905, field_10907, field_10903, field_10904, field_10900); }

    private static class_2746 side(class_2350 d) {
        return switch (d) { case field_11043 -> field_10905; case field_11034 -> field_10907; case field_11035 -> field_10904; case field_11039 -> field_10903; default -> null; };
    }

    private boolean connects(class_1922 world, class_2338 pos, class_2350 d) {
        class_2338 n = pos.method_10093(d);
        class_2680 ns = world.method_8320(n);
        // Any fence or solid facing side connects here; Minecraft also joins fence gates, keeps
        // wooden and non-wooden fences apart and refuses some blocks, such as leaves, even with a
        // solid side.
        return ns.method_26204() instanceof class_2354 || ns.method_26206(world, n, d.method_10153());
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = method_9564().method_11657(field_10900, world.method_8316(pos).method_15772() == class_3612.field_15910);
        for (class_2350 d : class_2350.class_2353.field_11062) state = state.method_11657(side(d), connects(world, pos, d));
        return state;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // No fluid tick is scheduled for a waterlogged fence here, unlike Minecraft.
        return direction.method_10166().method_10179() ? state.method_11657(side(direction), connects(world, pos, direction)) : state;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_10900) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_265 shape = class_259.method_1081(0.375, 0, 0.375, 0.625, 1, 0.625);
        if (state.method_11654(field_10905)) shape = class_259.method_1084(shape, class_259.method_1081(0.4375, 0, 0, 0.5625, 1, 0.375));
        if (state.method_11654(field_10904)) shape = class_259.method_1084(shape, class_259.method_1081(0.4375, 0, 0.625, 0.5625, 1, 1));
        if (state.method_11654(field_10903)) shape = class_259.method_1084(shape, class_259.method_1081(0, 0, 0.4375, 0.375, 1, 0.5625));
        if (state.method_11654(field_10907)) shape = class_259.method_1084(shape, class_259.method_1081(0.625, 0, 0.4375, 1, 1, 0.5625));
        return shape;
    }
}
