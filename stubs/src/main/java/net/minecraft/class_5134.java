// Stand-in for Minecraft's EntityAttributes (intermediary class_5134): not the real game class.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = class_6880.method_40223(new class_1320("max_health", 20.0));
    public static final class_6880<class_1320> field_23719 = class_6880.method_40223(new class_1320("movement_speed", 0.7));

    private class_5134() {
    }
}
