/*
 * Pane block built on IronBarsBlock that adds itself to WHCBlocks.TRANSLUCENT_BLOCKS and generates
 * its own blockstate, pane models and item model. Both generators strip "_pane" from the registry
 * path before asking the category for a texture name, so a pane uses the texture of its base name.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.ForgeRegistries;

public class PaneBlock extends IronBarsBlock implements IBlockDataContainer, IBlockCategoryProvider {

    private final BlockCategory category;

	public PaneBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Properties.m_60939_(_material).m_60978_(0.3F).m_60918_(_soundType).m_60955_());
		category = _category;
		WHCBlocks.TRANSLUCENT_BLOCKS.add(this);
	}

    @Override
    public BlockCategory category() {
        return category;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Example: path oak_glass_pane becomes oak_glass before getTextureName; replaceAll removes
        // every occurrence, not just a trailing one.
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_pane", "")));

        // The model base name is stripped the same way, so ns:oak_glass_pane gets models
        // ns:oak_glass_post, ns:oak_glass_side and so on, with one texture filling both the pane
        // and the edge.
        paneBlock(_provider, registryName.toString().replaceAll("_pane", ""), textureLoc, textureLoc);
    }

    // Custom version of BlockStateProvider#paneBlock that adds the translucent render type
    private void paneBlock(BlockStateProvider _provider, String _baseName, ResourceLocation _pane, ResourceLocation _edge) {
        // All five models get the translucent render type, matching the list the constructor
        // joins, and their suffixes keep the names distinct under one shared base name.
        ModelFile post = _provider.models().panePost(_baseName + "_post", _pane, _edge).renderType("translucent");
        ModelFile side = _provider.models().paneSide(_baseName + "_side", _pane, _edge).renderType("translucent");
        ModelFile sideAlt = _provider.models().paneSideAlt(_baseName + "_side_alt", _pane, _edge).renderType("translucent");
        ModelFile noSide = _provider.models().paneNoSide(_baseName + "_noside", _pane).renderType("translucent");
        ModelFile noSideAlt = _provider.models().paneNoSideAlt(_baseName + "_noside_alt", _pane).renderType("translucent");

        _provider.paneBlock(this, post, side, sideAlt, noSide, noSideAlt);
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Uses the same stripped texture as the block, set as layer0 on item/generated, which
        // resolves to the minecraft namespace because none is given.
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_pane", "")));

        _provider.simpleBlockItem(
                this,
                _provider.models()
                        .withExistingParent(registryName.toString(), new ResourceLocation("item/generated"))
                        .texture("layer0", textureLoc)
        );
    }

    @Override
    public boolean customItem() {
        return true;
    }
}
