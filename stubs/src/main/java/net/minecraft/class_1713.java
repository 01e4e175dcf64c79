// Stand-in for Minecraft's SlotActionType (intermediary class_1713): not the real game class.
package net.minecraft;

public enum class_1713 {
    field_7790, // PICKUP by right click: takes half the slot's stack, or puts one item of the cursor back
    field_7791 // SWAP: the clicked slot trades stacks with the hotbar slot the button names
}
