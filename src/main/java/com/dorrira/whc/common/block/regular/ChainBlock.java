/*
 * Makes a directional, waterloggable chain. Placement sets FACING from the placement context,
 * FACING selects an axis-aligned bar as the shape, and WATERLOGGED drives the reported fluid and a
 * water tick on neighbour updates. Data generation builds one model from the mod's block/chains
 * parent and rotates it for each state by angles derived from FACING. Both properties must be
 * registered in m_7926_ before the constructor can set its default state.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class ChainBlock extends ModBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Stored alongside the copy given to ModBlock; within this class only category() reads it,
     * since the texture path in generateData does not use it.
     */
    protected final BlockCategory category;

    public ChainBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Properties.m_60939_(_material)
                .m_60955_()
                .m_60918_(_soundType)
        , _category);
        this.category = _category;
        // The default state is WATERLOGGED false and FACING NORTH.
        m_49959_((BlockState)((BlockState)this.m_49966_().m_61124_(WATERLOGGED, false)).m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Only FACING is set, from the context's m_43719_; every other property keeps its default
        // value.
        return (BlockState)this.m_49966_().m_61124_(FACING, pContext.m_43719_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED);
    }
    
    @Override
    public BlockCategory category() { return this.category; }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports the water fluid state; otherwise the superclass decides.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only waterlogged states schedule a water tick, with the delay from the water fluid's
        // m_6718_ for this level.
        if ((Boolean) state.m_61143_(WATERLOGGED)) {
           level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The texture path does not use the category. It always sits under block/detail_blocks/
        // with every '_chains' removed, so a path iron_chains maps to
        // whc:block/detail_blocks/iron.
        ResourceLocation textureLoc = WHCAethyr.rl("block/detail_blocks/" + registryName.m_135815_().replaceAll("_chains", ""));
        // The lambda runs once per FACING and WATERLOGGED combination, 6 x 2 = 12 states. Every
        // call asks for the same model name, so the states differ only in rotation and WATERLOGGED
        // has no effect on the output.
        _provider.getVariantBuilder(this).forAllStates((state) -> {
            // X rotation is 90 for the four horizontal facings and 0 for UP and DOWN. Y rotation
            // is the facing's m_122435_ value cast to int, and uvLock is true.
            int x = 90;
            if (state.m_61143_(FACING) == Direction.UP || state.m_61143_(FACING) == Direction.DOWN) x = 0;
            return new ConfiguredModel[] {
                new ConfiguredModel(_provider.models()
                    .withExistingParent(registryName.toString(), WHCAethyr.rl("block/chains"))
                    .texture("all", textureLoc)
                    .texture("particle", textureLoc), x, (int)state.m_61143_(FACING).m_122435_(), true)
            };
        });

    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        VoxelShape shape;
        // East and west share one box along x, north and south one along z, and up and down one
        // along y. Each box spans 6.5 to 9.5 on the other two axes, giving a 3-unit-square
        // cross-section centred in the 16-unit block.
        switch (_state.m_61143_(FACING)) {

            case EAST -> { shape = Block.m_49796_(0.0D, 6.5D, 6.5D, 16.0D, 9.5D, 9.5D); }
            case WEST -> { shape = Block.m_49796_(0.0D, 6.5D, 6.5D, 16.0D, 9.5D, 9.5D); }
            case NORTH -> { shape = Block.m_49796_(6.5D, 6.5D, 0.0D, 9.5D, 9.5D, 16.0D); }
            case SOUTH -> { shape = Block.m_49796_(6.5D, 6.5D, 0.0D, 9.5D, 9.5D, 16.0D); }
            case DOWN, UP -> { shape = Block.m_49796_(6.5D, 0.0D, 6.5D, 9.5D, 16.0D, 9.5D); }
            // This case is needed so that shape is definitely assigned for the compiler, even
            // though the six Direction constants above already cover every facing.
            default -> { shape = Shapes.m_83144_(); }

        }
        return shape;
    }

}
