// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): not the real game class. The player's 36 main slots.
package net.minecraft;

public class class_1661 {
    private final class_1799[] main = new class_1799[36];

    public class_1661() {
        java.util.Arrays.fill(main, class_1799.field_8037);
    }

    // the main slots as a list that writes through, for the slots that show them
    java.util.List<class_1799> stacks() {
        return java.util.Arrays.asList(main);
    }

    public int method_5439() {
        return main.length;
    }

    public class_1799 method_5438(int slot) {
        return main[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        main[slot] = stack;
    }

    // getSlotWithStack: the first slot holding the same item and components, else -1
    public int method_7395(class_1799 stack) {
        for (int i = 0; i < main.length; i++) if (!main[i].method_7960() && class_1799.method_7984(main[i], stack)) return i;
        return -1;
    }

    // markDirty: the stand-in saves inventories whole
    public void method_5431() {
    }

    // insertStack: into the first empty slot
    public boolean method_7379(class_1799 stack) {
        for (int i = 0; i < main.length; i++) {
            if (main[i].method_7960()) {
                main[i] = stack;
                return true;
            }
        }
        return false;
    }
}
