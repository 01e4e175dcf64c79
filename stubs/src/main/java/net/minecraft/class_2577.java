// Stand-in for Minecraft's CarpetBlock (intermediary class_2577): not the real game class.
package net.minecraft;

public class class_2577 extends class_2248 {
    public class_2577(class_4970.class_2251 settings) { super(settings); }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return !world.method_8320(pos.method_10074()).method_26215(); }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return method_9558(state, world, pos) ? state : class_2246.field_10124.method_9564();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(0, 0, 0, 16, 1, 16); }
}
