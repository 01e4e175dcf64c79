// Stand-in for Minecraft's WallBlock (intermediary class_2544): not the real game class. A post, no side arms.
package net.minecraft;

public class class_2544 extends class_2248 implements class_3737 {
    public static final class_2746 field_11780 = class_2741.field_12508;

    public class_2544(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11780, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11780); }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(field_11780, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_11780) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Always the post, while the game's wall shape follows up and side properties that this
        // stub lacks.
        return class_259.method_1081(0.25, 0, 0.25, 0.75, 1, 0.75);
    }
}
