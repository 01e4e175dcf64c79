// Stand-in for Minecraft's KeyBinding (intermediary class_304): not the real game class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    static final List<class_304> ALL = new ArrayList<>();
    private final String id;
    private final int key;
    private final class_11900 category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int key, class_11900 category) {
        this.id = id;
        this.key = key;
        this.category = category;
        ALL.add(this);
    }

    public String getId() { return id; }
    public int getKey() { return key; }
    public class_11900 getCategory() { return category; }

    public boolean method_1434() { return pressed; }
    // matchesKey: the input is this binding's key
    public boolean method_1417(class_11908 input) { return input.comp_4795() == key; }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Host path: the key with this code went down or up. */
    static void onKey(int key, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.key != key) continue;
            if (down && !binding.pressed) binding.timesPressed++;
            binding.pressed = down;
        }
    }

    // KeyBinding.Category
    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) { return new class_11900(id); }
    }
}
