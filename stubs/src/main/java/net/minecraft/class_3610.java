// Stand-in for Minecraft's FluidState (intermediary class_3610): not the real game class.
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;
    class_3610(class_3611 fluid) { this.fluid = fluid; }

    public class_3611 method_15772() { return fluid; }
    public boolean method_15769() { return fluid == class_3612.field_15906; }
    // getBlockState: the block a fluid leaves when the block holding it is broken
    public class_2680 method_15759() { return (fluid == class_3612.field_15910 ? class_2246.field_10382 : class_2246.field_10124).method_9564(); }
    public boolean method_15767(class_6862<class_3611> tag) { return class_3486.contains(tag, fluid); }
}
