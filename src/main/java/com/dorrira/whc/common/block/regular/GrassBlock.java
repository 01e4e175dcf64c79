/*
 * Makes a grass-style block whose properties are copied from Blocks.f_50440_ and whose category is
 * always NATURE_BLOCKS. At data generation it writes a cube_top block model: the top and side come
 * from its own name, and the bottom is borrowed from another block's texture. It then writes an
 * item model whose parent is that block model.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class GrassBlock extends ModBlock implements IBlockDataContainer {

    /**
     * Supplies the down-face texture. It must be registered before generateData runs.
     */
    private Block bottomSideSource;

    public GrassBlock(Block _bottomSideSource) {
        super(BlockBehaviour.Properties.m_60926_(Blocks.f_50440_), BlockCategory.NATURE_BLOCKS);
        this.bottomSideSource = _bottomSideSource;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey( this ));
        // Example: the path "g" gives the side texture getTextureName("g") + "_side" and the top
        // texture getTextureName("g").
        ResourceLocation textureSideLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()) + "_side");
        ResourceLocation textureBotLoc = WHCAethyr.rl(category.getTextureName(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(bottomSideSource)).m_135815_()));
        ResourceLocation textureTopLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()));
        _provider.simpleBlock(this, _provider.models().withExistingParent(registryName.toString(), _provider.mcLoc("block/cube_top"))
                .texture("side", textureSideLoc).texture("top", textureTopLoc).texture("down", textureBotLoc).texture("particle", textureTopLoc));
        // The item's parent is the block model just written, at the mod path "block/<path>", so
        // the item shows the same cube.
        _provider.simpleBlockItem(this,
                _provider.itemModels().withExistingParent( registryName.toString(), WHCAethyr.rl("block/" + registryName.m_135815_())));
    }
}
