/*
 * A pillar block that keeps a category for texture lookup. Its generated blockstate turns with the
 * axis and uses a single texture for both side and end.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class PlankBlock extends RotatedPillarBlock implements IBlockDataContainer, IBlockCategoryProvider {
    /**
     * Supplied at construction; generateData maps the registry path through it.
     */
    protected final BlockCategory category;

    public PlankBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(_material).m_60913_(1.5F, 6.0F).m_60918_(_soundType).m_155956_(1.0E8F));
        this.category = _category;
    }

    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = (ResourceLocation) Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The namespace is fixed to "whc". The path is the category's texture name for the full
        // registry path, with nothing stripped.
        ResourceLocation side = new ResourceLocation("whc", this.category.getTextureName(registryName.m_135815_()));
        // The same location is passed as both side and end texture, so every axis shows one
        // texture all round.
        _provider.axisBlock(this, side, side);
    }

    public BlockCategory category() {
        return this.category;
    }
}
