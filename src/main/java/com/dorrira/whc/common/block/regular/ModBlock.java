/*
 * Base block that only stores a BlockCategory and returns it from category(). One constructor
 * takes ready Properties; the other builds them from a material and sound type, using the same
 * fixed values as HorizontalRotateBlock but without m_60955_.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.common.block.IBlockCategoryProvider;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

public class ModBlock extends Block implements IBlockCategoryProvider {

    protected final BlockCategory category;

    public ModBlock(Properties _properties, BlockCategory _category) {
        super(_properties);
        category = _category;
    }

    public ModBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Properties.m_60939_(_material).m_60913_(1.5F, 6.0F).m_60918_(_soundType).m_155956_(1.0E8F));
        category = _category;
    }

    @Override
    public BlockCategory category() {
        return category;
    }
}
