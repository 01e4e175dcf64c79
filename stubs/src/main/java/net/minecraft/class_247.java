// Stand-in for Minecraft's BooleanBiFunction (intermediary class_247): not the real game class.
package net.minecraft;

public interface class_247 {
    boolean apply(boolean a, boolean b);

    class_247 field_1366 = (a, b) -> a || b;
}
