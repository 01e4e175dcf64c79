/*
 * A plant placeable on any block and added to WHCBlocks.CUTOUT_BLOCKS when built. It gets one
 * block model from the tall_wheat_model parent and a flat item model. Block textures come from the
 * nature_blocks folder by registry path; the item texture comes from the category path with _gui
 * appended.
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
import net.minecraftforge.registries.ForgeRegistries;

public class TallWheatBlock extends BushBlock implements IBlockDataContainer, IBlockCategoryProvider {
    public BlockCategory category;

    public TallWheatBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Properties.m_60939_(_material).m_60913_(1.5f, 6).m_60918_(_soundType).m_155956_(1E08F)
                .m_60955_().m_60910_());
        this.category = _category;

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
        // Fixed folder, independent of the category: the path tall_wheat gives
        // block/nature_blocks/tall_wheat.
        ResourceLocation textureLoc = WHCAethyr.rl("block/nature_blocks/" + registryName.m_135815_());

        // The model name equals the block's registry key, and the same texture fills slot 0 and
        // the particle.
        _provider.simpleBlock(this, _provider.models().withExistingParent(ForgeRegistries.BLOCKS.getKey(this).toString(),
                        WHCAethyr.rl("block/tall_wheat_model"))
                .texture("0", textureLoc)
                .texture("particle", textureLoc)
                .renderType("cutout")
        );
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // category() returns the constant NATURE_BLOCKS, so this path uses that category whatever
        // the constructor received.
        ResourceLocation textureLoc = WHCAethyr.rl(category().getTextureName(registryName.m_135815_()));

        // The item model takes the vanilla item/generated parent, with layer0 set to the category
        // texture plus _gui.
        _provider.itemModels().withExistingParent(registryName.toString(), _provider.itemModels().mcLoc("item/generated"))
                .texture("layer0", textureLoc + "_gui");
    }

    @Override
    public BlockCategory category() {
        return BlockCategory.NATURE_BLOCKS;
    }
}
