// Stand-in for Minecraft's RailBlock (intermediary class_2443): not the real game class.
// A flat rail; its shape is worked out again when it is added and when a neighbour changes.
package net.minecraft;

public class class_2443 extends class_2248 implements class_3737 {
    public static final class_2754<class_2768> field_11369 = class_2754.method_11850("shape", class_2768.class);
    public static final class_2746 field_27096 = class_2741.field_12508;

    public class_2443(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11369, class_2768.field_12665).method_11657(field_27096, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11369, field_27096); }

    // updateBlockState(world, pos, state, forceUpdate): the plain rail keeps its shape
    protected class_2680 method_9475(class_1937 world, class_2338 pos, class_2680 state, boolean forceUpdate) { return state; }

    // updateBlockState(state, world, pos, neighbour): the plain rail does nothing
    protected void method_9477(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighbor) {}

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        method_9475(world, pos, state, true);
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, boolean notify) {
        if (!world.method_8608() && world.method_8320(pos) == state) method_9477(state, world, pos, sourceBlock);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(field_27096) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(0, 0, 0, 16, 2, 16); }
}
