// Stand-in for Minecraft's DirtPathBlock (intermediary class_2369): not the real game class.
package net.minecraft;

public class class_2369 extends class_2248 {
    public class_2369(class_4970.class_2251 settings) { super(settings); }

    // nothing solid may rest on top of a path
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        class_2338 above = pos.method_10084();
        return !world.method_8320(above).method_26206(world, above, class_2350.field_11033);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_26184(ctx.method_8045(), ctx.method_8037()) ? super.method_9605(ctx)
                : method_9582(method_9564(), class_2246.field_10566.method_9564(), ctx.method_8045(), ctx.method_8037());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9541(0, 0, 0, 16, 15, 16); }
}
