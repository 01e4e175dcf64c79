/*
 * A straight, waterloggable pipe block whose FACING is the face clicked when placing it, so it can
 * lie along any of the three axes. FACING sets both the generated model's rotation and an 8x8 hit
 * box running the full length of that axis. Waterlogging works as in the elbow: placement records
 * water, the fluid state reports it and neighbour updates schedule water ticks.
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
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class PipeBlock extends ModBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    protected final BlockCategory category;

    public PipeBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Block.Properties.m_60939_(_material).m_60955_().m_60918_(_soundType), _category);
        this.category = _category;
        this.m_49959_(
                this.m_49966_()
                .m_61124_(WATERLOGGED, false)
                .m_61124_(FACING, Direction.NORTH)
        );
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The pipe lies along the face that was clicked. WATERLOGGED is set when it is placed
        // into a water source.
        FluidState fluidState = pContext.m_43725_().m_6425_(pContext.m_8083_());
        // Opposite faces give the same axis, e.g. clicking a north or south face both yield a
        // north-south pipe.
        return m_49966_().m_61124_(FACING, pContext.m_43719_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here before the constructor and placement can set
        // them.
        builder.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }


    @Override
    public FluidState m_5888_(BlockState state) {
        // Reports a still water source while WATERLOGGED is set, otherwise whatever the parent
        // reports.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a water tick at this position on every neighbour change so water next to a
            // waterlogged pipe keeps spreading.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        final var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Strips "_pipe" from the registry path to find the body texture, e.g. "copper_pipe" uses
        // "block/detail_blocks/copper"; the trim texture is always iron.
        final var textureLoc = WHCAethyr.rl("block/detail_blocks/" + registryName.m_135815_().replaceAll("_pipe", ""));
        final var textureLocIron = WHCAethyr.rl("block/detail_blocks/iron");

        _provider.getVariantBuilder(this)
                .forAllStates(state -> {
                    // The model is vertical by default, so UP and DOWN need no x rotation while
                    // horizontal facings tip it 90 degrees and then turn it by FACING's yaw.
                    var x = (state.m_61143_(FACING) == Direction.UP || state.m_61143_(FACING) == Direction.DOWN) ? 0 : 90;
                    return new ConfiguredModel[]{new ConfiguredModel(
                            _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/pipe_straight"))
                                    .texture("0", textureLoc)
                                    .texture("1", textureLocIron)
                                    .texture("particle", textureLoc), x, (int) state.m_61143_(FACING).m_122435_(), false)
                    };
                });
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        // Covers all six directions, so no default is needed; each axis gets an 8x8 bar spanning 0
        // to 16 along it, e.g. UP and DOWN both give x 4 to 12, y 0 to 16, z 4 to 12.
        return switch (_state.m_61143_(FACING)) {
            case NORTH, SOUTH -> Block.m_49796_(4D, 4D, 0D, 12D, 12D, 16D);
            case UP, DOWN -> Block.m_49796_(4D, 0D, 4D, 12D, 16D, 12D);
            case WEST, EAST -> Block.m_49796_(0D, 4D, 4D, 16D, 12D, 12D);
        };
    }
}
