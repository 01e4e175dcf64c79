// Stand-in for Minecraft's SlotActionType (intermediary class_1713): not the real game class.
package net.minecraft;

public enum class_1713 {
    field_7790, // PICKUP: button 0 takes or puts the whole stack, button 1 takes half or puts one
    field_7791 // SWAP: the clicked slot trades stacks with the hotbar slot the button names
}
