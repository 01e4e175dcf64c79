/*
 * A carpet block whose only change is a placement check that always passes, so it does not need a
 * supporting block below.
 */
package com.dorrira.whc.block.custom.base;

import net.minecraft.class_2338;
import net.minecraft.class_2577;
import net.minecraft.class_2680;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

public class CarpetBlock extends class_2577 {
    public CarpetBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    // Can be placed anywhere, even without a block below
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }
}
