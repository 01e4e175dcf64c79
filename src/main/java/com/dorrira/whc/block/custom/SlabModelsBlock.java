/*
 * The bottom-slab counterpart of SideSlabModelsBlock: the same facing, waterlogging and
 * hammer-cycled MODEL, with the lower half of the block as its outline.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class SlabModelsBlock extends SideSlabModelsBlock {
    public SlabModelsBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings, modelNumber);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.5, 1.0);
    }
}
