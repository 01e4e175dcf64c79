/*
 * Leaves block with a single WATERLOGGED property and no facing, which generates four models from
 * different hanging_leaves parents that all share one texture. While waterlogged it reports water
 * as its fluid and, on neighbour updates, calls the level's m_186469_ for water. Its texture is
 * read from block/nature_blocks/ under the block's registry path, not from the category.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class HangingLeavesVariantBlock extends Block implements IBlockDataContainer, IBlockCategoryProvider , SimpleWaterloggedBlock {
    protected final BlockCategory category;

    /**
     * Built from a fixed material and sound plus m_60966_, m_60910_ and m_60955_; only the
     * category is supplied by the caller.
     */
    public HangingLeavesVariantBlock(BlockCategory _category) {
        super(Properties
                .m_60939_(Material.f_76274_)
                .m_60918_(SoundType.f_154674_)
                .m_60966_()
                .m_60910_()
                .m_60955_());
        this.category = _category;
        // The default state starts not waterlogged, and placement keeps this default because the
        // class supplies no placement logic.
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
    }
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * WATERLOGGED is the only property, so every model generated below applies to both of its
     * states.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Passes water and water's m_6718_ value for this level to m_186469_ at this position
            // before deferring to the parent.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state,direction,neighborState,level,pos,neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
    
    @Override
    public void generateData(BlockStateProvider _provider) {
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        var textureLoc = WHCAethyr.rl("block/nature_blocks/" + registryName.m_135815_());
        // partialState() with no property fixed matches every state, so each of the four addModels
        // calls adds another model to the same variant, giving four alternatives named
        // registryName, then "1", "2" and "3" appended.
        _provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(
                _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/hanging_leaves1"))
                        .texture("0", textureLoc)
                        .texture("particle", textureLoc)
        ));
        _provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(
                _provider.models().withExistingParent(registryName+"1", WHCAethyr.rl("block/hanging_leaves2"))
                        .texture("0", textureLoc)
                        .texture("particle", textureLoc)
        ));
        _provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(
                _provider.models().withExistingParent(registryName+"2", WHCAethyr.rl("block/hanging_leaves3"))
                        .texture("0", textureLoc)
                        .texture("particle", textureLoc)
        ));
        _provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(
                _provider.models().withExistingParent(registryName+"3", WHCAethyr.rl("block/hanging_leaves4"))
                        .texture("0", textureLoc)
                        .texture("particle", textureLoc)
        ));
        // The item model reuses only the first hanging_leaves parent.
        _provider.simpleBlockItem(this,
                _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/hanging_leaves1"))
        );
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }
}
