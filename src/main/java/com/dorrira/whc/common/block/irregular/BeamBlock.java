/*
 * Defines a thin horizontal beam that sits in either the bottom or the top quarter of a block. It
 * points along one of four horizontal directions and can hold water. Placement takes the facing
 * from the placer and the half from the clicked face and hit height. The shape lookup then reads
 * those two state values to pick one of eight boxes. Data generation builds every blockstate
 * variant from one shared parent model, tilting it by half and turning it by facing.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class BeamBlock extends HorizontalRotateBlock implements SimpleWaterloggedBlock, IBlockDataContainer
{
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.f_61397_;
    /**
     * Waterlogged states report water as their fluid and schedule water ticks when a neighbour
     * changes.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /*
    Bottom shapes as x, y, z ranges:

    NORTH: 0 - 16, 0 - 4, 0 - 4
    SOUTH: 0 - 16, 0 - 4, 12 - 16
    EAST: 0 - 4, 0 - 4, 0 - 16
    WEST: 12 - 16, 0 - 4, 0 - 16

    The top shapes keep the same x and z ranges, with y constrained to 12 - 16 instead of 0 - 4
     */

    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(0, 0, 0, 16, 4, 4);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(0, 0, 12, 16, 4, 16);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(0, 0, 0, 4, 4, 16);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(12, 0, 0, 16, 4, 16);
    private static final VoxelShape SHAPE_NORTH_TOP = Block.m_49796_(0, 12, 0, 16, 16, 4);
    private static final VoxelShape SHAPE_SOUTH_TOP = Block.m_49796_(0, 12, 12, 16, 16, 16);
    private static final VoxelShape SHAPE_EAST_TOP = Block.m_49796_(0, 12, 0, 4, 16, 16);
    private static final VoxelShape SHAPE_WEST_TOP = Block.m_49796_(12, 12, 0, 16, 16, 16);

    public BeamBlock(Material _material, SoundType _soundType, BlockCategory _category)
    {
        super(_material, _soundType, _category);

        // Starts from the existing default state and pins TYPE to BOTTOM and WATERLOGGED to false,
        // so a state built without placement lies dry on the floor of its space.
        m_49959_(this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM).m_61124_(WATERLOGGED, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext)
    {
        BlockPos blockpos = pContext.m_8083_();
        Direction direction = pContext.m_43719_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        // WATERLOGGED is true only when the fluid already in the target space is water, and FACING
        // comes from the placer's horizontal direction.
        BlockState blockstate = this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM).m_61124_(WATERLOGGED, Boolean.valueOf(fluidstate.m_76152_() == Fluids.f_76193_)).m_61124_(FACING, pContext.m_8125_());
        // A hit on a top face (UP) always gives BOTTOM and a hit on an underside (DOWN) always
        // gives TOP. On a side face the hit height inside the block decides: a hit at y 64.7 in
        // block 64 gives 0.7 > 0.5 and so TOP, while 64.3 stays BOTTOM.
        return direction != Direction.DOWN && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - (double)blockpos.m_123342_() > 0.5D)) ? blockstate : blockstate.m_61124_(TYPE, SlabType.TOP);
    }

    public BlockState m_6843_(BlockState blockState, Rotation rotation)
    {
        // Only FACING turns; TYPE and WATERLOGGED are kept, so a top beam stays on top after
        // rotation.
        return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState blockState, Mirror mirror)
    {
        // Turns the mirror into the rotation it implies for the current facing and applies that,
        // reusing the rotation path instead of setting FACING directly.
        return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        // Every property read or set elsewhere in this class must be listed here, because setting
        // an unlisted property on a state throws at run time.
        builder.m_61104_(FACING, WATERLOGGED, TYPE);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos)
    {
        if (state.m_61143_(WATERLOGGED))
        {
            // Only waterlogged states schedule a water tick, at water's own tick delay, so the
            // held water can spread after a neighbour changes; the parent still computes the
            // returned state.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state)
    {
        // Waterlogged states report a non-falling water source, while dry states defer to the
        // parent.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @SuppressWarnings("deprecation")
    public VoxelShape m_5940_(BlockState pState, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        // The switch covers only TOP and BOTTOM; a DOUBLE state, which placement never sets, falls
        // through to the top-north box at the end.
        switch (pState.m_61143_(TYPE))
        {
            case TOP:

                return switch (pState.m_61143_(FACING))
                {
                    // The default arm catches any facing outside the four horizontal ones and
                    // reuses the north box.
                    default -> SHAPE_NORTH_TOP;
                    case NORTH -> SHAPE_NORTH_TOP;
                    case SOUTH -> SHAPE_SOUTH_TOP;
                    // Facing WEST takes SHAPE_EAST, the x 0 to 4 box, and facing EAST takes
                    // SHAPE_WEST, the x 12 to 16 box, matching the ranges listed above.
                    case WEST -> SHAPE_EAST_TOP;
                    case EAST -> SHAPE_WEST_TOP;
                };
            case BOTTOM:

                return switch (pState.m_61143_(FACING))
                {
                    default -> SHAPE_NORTH;
                    case NORTH -> SHAPE_NORTH;
                    case SOUTH -> SHAPE_SOUTH;
                    case WEST -> SHAPE_EAST;
                    case EAST -> SHAPE_WEST;
                };
        }

        return SHAPE_NORTH_TOP;
    }

    @Override
    public void generateData(BlockStateProvider _provider)
    {
        // The registry id must exist by the time data is generated, and requireNonNull fails fast
        // if it does not.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc;

        // Checked in order, so a path containing stripped_ wins over _rope:
        // 'stripped_oak_horizontal_beam' maps to 'block/wood_blocks/stripped_oak'.
        if (ForgeRegistries.BLOCKS.getKey(this).m_135815_().contains("stripped_"))
        {
            textureLoc = WHCAethyr.rl("block/wood_blocks/" + registryName.m_135815_().replaceAll("_horizontal_beam", ""));
        }
        else if (registryName.toString().contains("_rope"))
        {
            textureLoc = WHCAethyr.rl("block/special_blocks/rope");
        }
        else
        {
            // Other beams ask the category for a texture name after '_horizontal_beam' is removed,
            // so 'oak_horizontal_beam' passes 'oak'.
            textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_horizontal_beam", "")));
        }

        _provider.getVariantBuilder(this).forAllStates(state ->
        {
            Direction valueFacing = state.m_61143_(FACING);
            SlabType valueType = state.m_61143_(TYPE);
            // The x rotation is 90 for BOTTOM and 180 for TOP, and DOUBLE keeps 0. The y rotation
            // follows the facing's yaw, and UV lock stays on so the texture keeps its direction.
            int y = 0;

            if (valueType == SlabType.BOTTOM)
                y = 90;
            else if (valueType == SlabType.TOP)
                y = 180;

            // Every state reuses the same model file named after the block, so variants differ
            // only in their rotations.
            return new ConfiguredModel[]{
                    new ConfiguredModel(
                            _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/horizontal_beam"))
                                    .texture("0", textureLoc)
                                    .texture("particle", textureLoc),
                            y,
                            (int) valueFacing.m_122435_(),
                            true)
            };
        });
        // The item model uses the same parent and sets no textures here, so it shows whatever the
        // parent model defines.
        _provider.simpleBlockItem(this, _provider.itemModels()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/horizontal_beam")));
    }
}
