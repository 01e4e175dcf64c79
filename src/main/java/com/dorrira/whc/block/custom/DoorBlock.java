/*
 * Reuses the platform's door behavior, taking settings first and passing them to the door
 * constructor in its order, block set type then settings. Its only change is the placement check.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class DoorBlock extends class_2323 {
    public DoorBlock(class_4970.class_2251 settings, class_8177 blockSetType) {
        super(blockSetType, settings);
    }
    // Can be placed anywhere, regardless of the block below
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }
}
