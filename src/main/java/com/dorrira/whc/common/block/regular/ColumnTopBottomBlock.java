/*
 * Makes a pillar block whose generated model has separate top, bottom and side textures. All three
 * are named from the category's texture name for the registry path, in the 'whc' namespace.
 * generateData writes one model from the mod's block/column_top_bottom parent and registers it
 * through simpleBlock rather than axisBlock, so no per-axis rotation is generated here.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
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

public class ColumnTopBottomBlock extends RotatedPillarBlock implements IBlockDataContainer, IBlockCategoryProvider {

    /**
     * Read by generateData and returned by category().
     */
    protected final BlockCategory category;
    
    public ColumnTopBottomBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(_material)
            .m_60913_(1.5f, 6.0f)
            .m_60918_(_soundType)
            .m_155956_(100000000.F)
        );
        this.category = _category;
    }
    
    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The suffixes are appended to the category's name. For a name block/x, the three textures
        // are whc:block/x_top, whc:block/x_bottom and whc:block/x.
        ResourceLocation end = new ResourceLocation("whc", this.category.getTextureName(registryName.m_135815_()) + "_top");
        ResourceLocation bottom = new ResourceLocation("whc", this.category.getTextureName(registryName.m_135815_()) + "_bottom");
        ResourceLocation side = new ResourceLocation("whc", this.category.getTextureName(registryName.m_135815_()));
        // Texture slots 0, 1 and 2 take side, top and bottom in that order, and the side texture
        // is also used as the particle.
        _provider.simpleBlock(this, _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/column_top_bottom"))
            .texture("0", side)
            .texture("1", end)
            .texture("2", bottom)
            .texture("particle", side));
    }

    @Override public BlockCategory category() { return this.category; }
}
