/*
 * RotatedPillarBlock that copies its properties from a source block via m_60926_, then applies the
 * same fixed m_60913_ and m_155956_ values as ModBlock with the given sound type, and reports its
 * BlockCategory.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.common.block.IBlockCategoryProvider;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;

public class PillarBlock extends RotatedPillarBlock implements IBlockCategoryProvider {

	protected final BlockCategory category;

	public PillarBlock(Block _source, SoundType _soundType, BlockCategory _category) {
		super(Properties.m_60926_(_source).m_60913_(1.5F, 6.0F).m_60918_(_soundType).m_155956_(1.0E8F));
		category = _category;
	}

	@Override
	public BlockCategory category() {
		return category;
	}
}
