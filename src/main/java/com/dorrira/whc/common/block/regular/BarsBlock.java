/*
 * Gives iron-bars-style blocks their look from a BlockCategory. The constructor stores the
 * category, and data generation reads the block's registry name back from the Forge block registry
 * to build a texture path through that category. generateData builds five cutout pane models from
 * the mod's custom_bars_* parents, all sharing that one texture, and hands them to the provider's
 * paneBlock. generateItem builds a flat item/generated model instead. Both generators need the
 * block to be registered first, because requireNonNull throws when the registry has no key for it.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.ForgeRegistries;

public class BarsBlock extends IronBarsBlock implements IBlockDataContainer, IBlockCategoryProvider {

    /**
     * Supplies texture paths to both generators and is returned unchanged by category().
     */
    private final BlockCategory category;

    public BarsBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Properties.m_60939_(_material)
                .m_60978_(0.3f)
                .m_60918_(_soundType)
                .m_60955_()
        );
        this.category = _category;
    }

    @Override public BlockCategory category() { return this.category; }

    @Override
    public void generateData(BlockStateProvider _provider) {
        // Throws NullPointerException if the block has no key in the Forge block registry yet. The
        // key's full namespace:path string becomes the base name of every generated model.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_()));
        paneBlock(_provider,
                registryName.toString(),
                textureLoc
        );
    }

    /**
     * Each model name is the base name plus a suffix matching its parent. The pane texture fills
     * the 'edge' slot on the post and the 'thin' slot on the other four, and is also the particle
     * texture. All five are passed on in post, side, side-alt, no-side, no-side-alt order.
     */
    private void paneBlock(BlockStateProvider _provider, String _baseName, ResourceLocation _pane) {
        ModelFile post = _provider.models().withExistingParent(_baseName + "_post", WHCAethyr.rl("block/custom_bars_post"))
                .renderType("cutout").texture("edge", _pane).texture("particle", _pane);
        ModelFile side = _provider.models().withExistingParent(_baseName + "_side", WHCAethyr.rl("block/custom_bars_side"))
                .renderType("cutout").texture("thin", _pane).texture("particle", _pane);
        ModelFile sideAlt = _provider.models().withExistingParent(_baseName + "_side_alt", WHCAethyr.rl("block/custom_bars_side_alt"))
                .renderType("cutout").texture("thin", _pane).texture("particle", _pane);
        ModelFile noSide = _provider.models().withExistingParent(_baseName + "_noside", WHCAethyr.rl("block/custom_bars_noside"))
                .renderType("cutout").texture("thin", _pane).texture("particle", _pane);
        ModelFile noSideAlt = _provider.models().withExistingParent(_baseName + "_noside_alt", WHCAethyr.rl("block/custom_bars_noside_alt"))
                .renderType("cutout").texture("thin", _pane).texture("particle", _pane);

        _provider.paneBlock(this, post, side, sideAlt, noSide, noSideAlt);
    }
    
    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Unlike generateData, this removes every '_pane' from the path before asking the
        // category. For example, a path iron_bars_pane asks for the texture named for iron_bars.
        // replaceAll reads '_pane' as a regex, but it holds no special characters, so it matches
        // literally.
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_().replaceAll("_pane", "")));
        _provider.simpleBlockItem(this, _provider.models()
            .withExistingParent(registryName.toString(), new ResourceLocation("item/generated"))
            .texture("layer0", textureLoc));
    }

    @Override
    public boolean customItem() { return true; }

}
