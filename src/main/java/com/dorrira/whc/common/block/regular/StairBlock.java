/*
 * Stairs that copy the source block's properties and use its default state as their base. Their
 * models use a texture named after the source block's registry path rather than this block's.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class StairBlock extends net.minecraft.world.level.block.StairBlock implements IBlockDataContainer, IBlockCategoryProvider {
    private final Block source;
    protected final BlockCategory category;

    public StairBlock(Block _block, BlockCategory _category) {
        // The method reference defers reading the source's default state until the parent asks for
        // it.
        super(_block::m_49966_, Properties.m_60926_(_block).m_155956_(1E08F));
        this.category = _category;

        this.source = _block;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        _provider.stairsBlock(this, WHCAethyr.rl(this.category.getTextureName(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this.source)).m_135815_())));
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }
}
