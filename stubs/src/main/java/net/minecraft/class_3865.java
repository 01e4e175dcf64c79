// Stand-in for Minecraft's FurnaceBlock (intermediary class_3865): not the real game class.
package net.minecraft;

public class class_3865 extends class_2237 {
    public static final class_2754<class_2350> field_11104 = class_2741.field_12481;
    public static final class_2746 field_11105 = class_2741.field_12548;

    public class_3865(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11104, class_2350.field_11043).method_11657(field_11105, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11104, field_11105); }

    @Override
    public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11104, ctx.method_8042().method_10153()); }

    // a furnace entity of the vanilla type, which must support this block
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2586(class_2591.field_11903, pos, state); }
}
