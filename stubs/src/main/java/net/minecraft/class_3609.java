// Stand-in for Minecraft's FlowableFluid (intermediary class_3609): not the real game class.
package net.minecraft;

public class class_3609 extends class_3611 {
    protected class_3609(int tickRate) { super(tickRate); }

    // getStill(falling): the still state; the stand-in has no separate falling state
    public class_3610 method_15729(boolean falling) { return method_15785(); }
}
