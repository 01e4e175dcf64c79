// Stand-in for Minecraft's BlockItem (intermediary class_1747): not the real game class.
// Places its block where the placement context says, in the state the block's getPlacementState gives.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        BLOCK_ITEMS.put(block, this);
    }

    public class_2248 method_7711() { return block; }

    @Override
    public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    // place
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) return class_1269.field_5814;
        class_2680 state = method_7707(context);
        if (state == null || !method_7708(context, state)) return class_1269.field_5814;
        class_2338 pos = context.method_8037();
        class_1937 world = context.method_8045();
        class_2680 placed = world.method_8320(pos);
        if (placed.method_27852(state.method_26204())) {
            placed.method_26204().method_9567(world, pos, placed, context.method_8036(), context.method_8041());
        }
        context.method_8041().method_57008(1, context.method_8036());
        return class_1269.field_5812;
    }

    // getPlacementState: the block's state for the context, if it may stand there
    protected class_2680 method_7707(class_1750 context) {
        class_2680 state = method_7711().method_9605(context);
        return state != null && method_7709(context, state) ? state : null;
    }

    // canPlace: the state survives at the position and meets no entity there
    protected boolean method_7709(class_1750 context, class_2680 state) {
        class_3726 shapeContext = class_3726.method_67715(context.method_8036());
        return state.method_26184(context.method_8045(), context.method_8037())
                && context.method_8045().method_8628(state, context.method_8037(), shapeContext);
    }

    protected boolean method_7708(class_1750 context, class_2680 state) {
        return context.method_8045().method_8652(context.method_8037(), state, 11);
    }
}
