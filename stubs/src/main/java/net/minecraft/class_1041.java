// Stand-in for Minecraft's Window (intermediary class_1041): not the real game class. Holds the size and the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {
    final Set<Integer> pressedKeys = new HashSet<>();
    private final int width;
    private final int height;
    private final double scale;

    public class_1041(int width, int height, double scale) {
        this.width = width;
        this.height = height;
        this.scale = scale;
    }

    public double method_4495() { return scale; }
    public int method_4486() { return (int) Math.ceil(width / scale); }
    public int method_4502() { return (int) Math.ceil(height / scale); }
}
