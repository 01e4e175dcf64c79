// Stand-in for Minecraft's Fluid (intermediary class_3611): not the real game class.
package net.minecraft;

public class class_3611 {
    private final int tickRate;
    private final class_3610 state;

    protected class_3611(int tickRate) { this.tickRate = tickRate; this.state = new class_3610(this); }

    public class_3610 method_15785() { return state; }
    public int method_15789(class_4538 world) { return tickRate; }
}
