/*
 * Ladder block that needs no wall to be placed.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_2338;
import net.minecraft.class_2399;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class LadderBlock extends class_2399 {
    public LadderBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * The result ignores state, world and position, so placement succeeds against air or any
     * block.
     */
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Placeable without a supporting block behind it
        return true;
    }
}
