// Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324): not the real game class.
package net.minecraft;

public class class_1324 {
    private double baseValue;

    public class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public void method_6192(double value) {
        baseValue = value;
    }

    public double method_6194() {
        return baseValue;
    }
}
