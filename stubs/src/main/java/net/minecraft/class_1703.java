// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): not the real game class. Slots and the cursor stack.
package net.minecraft;

public class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public int field_7763; // syncId: 0 for the player's own handler
    private class_1799 cursor = class_1799.field_8037;
    private int revision;

    public class_1799 method_34255() { return cursor; }
    public void method_34254(class_1799 stack) { cursor = stack; }
    public void method_7623() { revision++; }
    public int revision() { return revision; }

    // onSlotClick: a right-click pickup between the slot and the cursor, or the swap of a slot with the hotbar slot the button names
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7790) {
            class_1799 slotStack = slot.method_7677();
            if (cursor.method_7960()) {
                cursor = slotStack.method_7971((slotStack.method_7947() + 1) / 2);
            } else if (class_1799.method_7984(slotStack, cursor)) {
                slotStack.method_7934(-cursor.method_7971(1).method_7947());
            }
            method_7623();
            return;
        }
        class_1799 hotbarStack = player.method_31548().method_5438(button);
        player.method_31548().method_5447(button, slot.method_7677());
        slot.method_7673(hotbarStack);
        method_7623();
    }

    /** The player's screen handler: a slot for each inventory index, its id that index. */
    static class_1703 ofPlayer(class_1661 inventory) {
        class_1703 handler = new class_1703();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1735 slot = new class_1735(inventory, inventory.stacks(), i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18);
            slot.field_7874 = i;
            handler.field_7761.add(slot);
        }
        return handler;
    }
}
