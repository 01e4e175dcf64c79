// Stand-in for Minecraft's IntProperty (intermediary class_2758): not the real game class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The game rejects min below 0 or max not above min.
 */
public final class class_2758 extends class_2769<Integer> {
    private final List<Integer> values = new ArrayList<>();

    private class_2758(String name, int min, int max) {
        super(name, Integer.class);
        for (int i = min; i <= max; i++) values.add(i);
    }

    public static class_2758 method_11867(String name, int min, int max) { return new class_2758(name, min, max); }

    @Override public List<Integer> method_11898() { return values; }
}
