/*
 * Builds a block with fixed 1.5F/6.0F values, a caller-chosen material, sound and category, and
 * the shared 1E08F value. It then adds the block to WHCBlocks.CUTOUT_BLOCKS so that readers of
 * that list can find it.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;

public class CutoutBlock extends ModBlock {

    public CutoutBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(_material).m_60913_(1.5F, 6.0F).m_60918_(_soundType).m_155956_(1E08F), _category);
        WHCBlocks.CUTOUT_BLOCKS.add(this);
    }

    private static boolean never(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }
}
