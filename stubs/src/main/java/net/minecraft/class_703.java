// Stand-in for Minecraft's Particle (intermediary class_703): not the real game class.
package net.minecraft;

public class class_703 {
    public final Object effect;
    public final double x, y, z;
    private boolean alive = true;

    public class_703(Object effect, double x, double y, double z) {
        this.effect = effect;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_3085() { alive = false; }
    public boolean method_3086() { return alive; }
}
