// Stand-in for Minecraft's BarrelBlock (intermediary class_3708): not the real game class.
package net.minecraft;

public class class_3708 extends class_2237 {
    public static final class_2754<class_2350> field_16320 = class_2741.field_12525;

    public class_3708(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_16320, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_16320); }

    @Override
    public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_16320, ctx.method_7715().method_10153()); }

    // a barrel entity of the vanilla type, which must support this block
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_2586(class_2591.field_16411, pos, state); }
}
