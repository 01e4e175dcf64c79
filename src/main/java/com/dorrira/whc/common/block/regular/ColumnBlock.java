/*
 * Makes a pillar block whose data generation takes two textures from the registry path through the
 * stored category and passes them to the provider's axisBlock. The side texture is the category's
 * name for the path, and the end texture is that name with '_top' appended. Both are in the fixed
 * 'whc' namespace.
 */
package com.dorrira.whc.common.block.regular;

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

public class ColumnBlock extends RotatedPillarBlock implements IBlockDataContainer, IBlockCategoryProvider {

    /**
     * Read by generateData and returned by category().
     */
    protected final BlockCategory category;
    
    public ColumnBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(_material)
        .m_60913_(1.5f, 6.0f)
        .m_60918_(_soundType)
        .m_155956_(100000000.F));
        this.category = _category;
    }
    
    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // For example, if the category maps path marble to block/marble, end is
        // whc:block/marble_top and side is whc:block/marble.
        ResourceLocation end = new ResourceLocation("whc", this.category.getTextureName(registryName.m_135815_()) + "_top");
        ResourceLocation side = new ResourceLocation("whc", this.category.getTextureName(registryName.m_135815_()));
        // Passes side first and end second.
        _provider.axisBlock(this, side, end);
    }

    @Override public BlockCategory category() { return this.category; }
}
