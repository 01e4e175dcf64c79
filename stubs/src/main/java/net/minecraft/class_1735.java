// Stand-in for Minecraft's Slot (intermediary class_1735): not the real game class. A view of one inventory index at a screen position.
package net.minecraft;

import java.util.List;

public class class_1735 {
    private final List<class_1799> inventory;
    private final int index;
    public final Object field_7871; // inventory: what the slot shows a place of
    public int field_7874; // id: the slot's place among its screen handler's slots
    public final int field_7873;
    public final int field_7872;

    public class_1735(List<class_1799> inventory, int index, int x, int y) {
        this(inventory, inventory, index, x, y);
    }

    class_1735(Object owner, List<class_1799> inventory, int index, int x, int y) {
        this.field_7871 = owner;
        this.inventory = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() { return index < inventory.size() ? inventory.get(index) : class_1799.field_8037; }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public int method_34266() { return index; } // getIndex
    public void method_7673(class_1799 stack) { inventory.set(index, stack); } // setStack
}
