/*
 * A plant that can sit on any block and is added to WHCBlocks.CUTOUT_BLOCKS when built. Its block
 * models come from numbered parent models, six numbered textures and a shared roots texture. Its
 * item model is a flat generated item using the category texture with a _top suffix, and
 * category() is fixed to NATURE_BLOCKS.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class TallPlantBlock extends BushBlock implements IBlockDataContainer, IBlockCategoryProvider {
    /**
     * Upper bound of the model loop: with 4 the parents 1, 2 and 3 are used, and a value of 1 or
     * less generates no block model at all.
     */
    public int modelNumber;

    public TallPlantBlock(int models) {
        super(Properties.m_60939_(Material.f_76302_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_));
        modelNumber = models;
        // Adding in the constructor means every instance joins the cutout set as it is created.
        WHCBlocks.CUTOUT_BLOCKS.add(this);
    }

    // Can be placed on any block
    @Override
    @ParametersAreNonnullByDefault
    protected boolean m_6266_(BlockState _state, BlockGetter _level, BlockPos _pos) {
        return true;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = WHCAethyr.rl("block/nature_blocks/plants/" + registryName.m_135815_());
        ResourceLocation textureLocRoots = WHCAethyr.rl("block/nature_blocks/plants/roots");

        // Each pass builds a model named after this block, with the pass number added from the second
        // pass on, whose parent is block/plants/<path><i> in the default namespace. All of them are
        // set once as the variants of this block.
        ConfiguredModel[] models = new ConfiguredModel[Math.max(0, modelNumber - 1)];
        for (int i = 1; i < modelNumber; i++) {
            models[i - 1] = new ConfiguredModel(_provider.models().withExistingParent(ForgeRegistries.BLOCKS.getKey(this).toString() + (i == 1 ? "" : i),
                            new ResourceLocation("block/plants/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + i))
                    .texture("0", textureLoc + "1")
                    .texture("1", textureLoc + "2")
                    .texture("2", textureLoc + "3")
                    .texture("3", textureLoc + "4")
                    .texture("4", textureLoc + "5")
                    .texture("5", textureLoc + "6")

                    .texture("roots", textureLocRoots)

                    .texture("particle", textureLoc + "1")
                    .renderType("cutout"));
        }
        if (models.length > 0) {
            _provider.simpleBlock(this, models);
        }

    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Uses the category texture path, not the plants folder used for the block model.
        ResourceLocation textureLoc = WHCAethyr.rl(category().getTextureName(registryName.m_135815_()) + "_top");

        _provider.itemModels().withExistingParent(registryName.toString(), _provider.itemModels().mcLoc("item/generated"))
                .texture("layer0", textureLoc);
    }

    @Override
    public BlockCategory category() {
        return BlockCategory.NATURE_BLOCKS;
    }
}
