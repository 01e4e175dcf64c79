/*
 * Defines a plain cube block whose model puts a category side texture on its sides and a
 * separately named top texture on both ends.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.block.regular.ModBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

public class FrameBlock extends ModBlock implements IBlockDataContainer, IBlockCategoryProvider {

    protected final BlockCategory category;
    protected final String topTexture;

    public FrameBlock(Material material, SoundType soundType, BlockCategory category, String topTexture) {
        super(material, soundType, category);
        this.category = category;
        this.topTexture = topTexture;
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation side = new ResourceLocation("whc", category.getTextureName(registryName.m_135815_()));
        // The end texture name is topTexture plus "_top", so "oak" becomes "oak_top", and that one
        // texture fills both end slots "1" and "2". The side texture comes from the registry path
        // and also serves as the particle.
        ResourceLocation top = new ResourceLocation("whc", category.getTextureName(topTexture + "_top"));
        provider.simpleBlock(this, provider.models()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/column_top_bottom"))
                .texture("0", side)
                .texture("1", top)
                .texture("2", top)
                .texture("particle", side));
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }
}
