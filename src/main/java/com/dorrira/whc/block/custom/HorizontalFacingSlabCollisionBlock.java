/*
 * A horizontally facing, waterloggable block that stands and collides like a bottom slab: both
 * its outline and its collision shape are the lower half of the block, whatever the facing.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class HorizontalFacingSlabCollisionBlock extends SideSlabBlock {
    public static final MapCodec<HorizontalFacingSlabCollisionBlock> CODEC = method_54094(HorizontalFacingSlabCollisionBlock::new);

    @Override
    protected MapCodec<? extends HorizontalFacingSlabCollisionBlock> method_53969() {
        return CODEC;
    }

    public HorizontalFacingSlabCollisionBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.5, 1.0);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9530(state, world, pos, context);
    }
}
