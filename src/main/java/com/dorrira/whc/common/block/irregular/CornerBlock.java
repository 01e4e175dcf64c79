/*
 * Defines a quarter-block corner piece that sits in the lower or upper half of a block space and
 * fills half of that layer, on the side its facing selects. On placement, facing comes from the
 * player's horizontal direction and the half from the clicked face and hit height. Rotate, mirror
 * and the shape lookup all read the same FACING and TYPE values, so the three properties
 * registered in the state builder must match what they read. Water-logging stores water in the
 * state and schedules fluid ticks when neighbours change. generateData builds one shared corner
 * model and rotates it for each state.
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

public class CornerBlock extends HorizontalRotateBlock implements SimpleWaterloggedBlock, IBlockDataContainer {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.f_61397_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Boxes are in 1/16 units, and each covers half the footprint and half the height. For
     * example, NORTH spans z 0–8 and y 0–8 across the full x width, and the _TOP variants are the
     * same footprints raised to y 8–16.
     */
    private static final VoxelShape SHAPE_NORTH = Block.m_49796_(0, 0, 0, 16, 8, 8);
    private static final VoxelShape SHAPE_SOUTH = Block.m_49796_(0, 0, 8, 16, 8, 16);
    private static final VoxelShape SHAPE_EAST = Block.m_49796_(0, 0, 0, 8, 8, 16);
    private static final VoxelShape SHAPE_WEST = Block.m_49796_(8, 0, 0, 16, 8, 16);
    private static final VoxelShape SHAPE_NORTH_TOP = Block.m_49796_(0, 8, 0, 16, 16, 8);
    private static final VoxelShape SHAPE_SOUTH_TOP = Block.m_49796_(0, 8, 8, 16, 16, 16);
    private static final VoxelShape SHAPE_EAST_TOP = Block.m_49796_(0, 8, 0, 8, 16, 16);
    private static final VoxelShape SHAPE_WEST_TOP = Block.m_49796_(8, 8, 0, 16, 16, 16);

    public CornerBlock(Material material, SoundType soundType, BlockCategory category) {
        super(material, soundType, category);
        // Only TYPE and WATERLOGGED are given defaults here; FACING keeps the inherited default,
        // and placement always sets it explicitly.
        this.m_49959_(this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM).m_61124_(WATERLOGGED, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Direction face = pContext.m_43719_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        // Starts as a bottom piece facing the player's horizontal direction. It is water-logged
        // only when the target space holds a water source, because the check compares against the
        // still-water type, so flowing water does not count.
        BlockState state = this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM).m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_).m_61124_(FACING, pContext.m_8125_());

        // The piece stays bottom when the top face was clicked, or a side face was clicked at or
        // below half height. Clicking a bottom face makes it a top piece, as does clicking a side
        // above half height (e.g. a hit at y 64.7 in block y 64 gives 0.7 > 0.5).
        if (face != Direction.DOWN && (face == Direction.UP || !(pContext.m_43720_().f_82480_ - blockpos.m_123342_() > 0.5D)))
            return state;
        else
            return state.m_61124_(TYPE, SlabType.TOP);
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Mirroring converts the mirror into the rotation it implies for the current facing, then
        // rotates the whole state by it.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED, TYPE);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // While water-logged, a water tick is scheduled on each neighbour change so the held water
        // can flow; the parent's updated state is still returned.
        if (state.m_61143_(WATERLOGGED))
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        return super.m_7417_(state, facing, neighborState, level, pos, neighborPos);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // Reports a still water source when water-logged, otherwise defers to the parent.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter level, BlockPos pos, CollisionContext pContext) {
        // Picks the box by half and facing. West-facing pieces get the low-x box (x 0–8) and
        // east-facing pieces the high-x box (x 8–16); any other facing falls back to the north
        // box.
        SlabType type = pState.m_61143_(TYPE);
        switch (type) {
            case TOP:
                switch (pState.m_61143_(FACING)) {
                    case NORTH:
                        return SHAPE_NORTH_TOP;
                    case SOUTH:
                        return SHAPE_SOUTH_TOP;
                    case WEST:
                        return SHAPE_EAST_TOP;
                    case EAST:
                        return SHAPE_WEST_TOP;
                    default:
                        return SHAPE_NORTH_TOP;
                }
            case BOTTOM:
                switch (pState.m_61143_(FACING)) {
                    case NORTH:
                        return SHAPE_NORTH;
                    case SOUTH:
                        return SHAPE_SOUTH;
                    case WEST:
                        return SHAPE_EAST;
                    case EAST:
                        return SHAPE_WEST;
                    default:
                        return SHAPE_NORTH;
                }
        }
        return SHAPE_NORTH_TOP;
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc;

        // Any block whose full registry name contains "_rope" shares one rope texture. Otherwise
        // "_corner" is stripped from the path before the category lookup, so "oak_corner" resolves
        // through the name "oak".
        if (registryName.toString().contains("_rope"))
            textureLoc = WHCAethyr.rl("block/special_blocks/rope");
        else
            textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_corner","")));

        provider.getVariantBuilder((CornerBlock) this)
                .forAllStates(state -> {
                    Direction valueFacing = state.m_61143_(FACING);
                    SlabType valueType = state.m_61143_(TYPE);
                    // The first angle given to ConfiguredModel is the x rotation: bottom pieces
                    // tilt the shared corner model by 90 and top pieces by 180. The y rotation
                    // follows the facing's yaw, and uv-lock keeps the textures aligned as the
                    // model turns.
                    int y = 0;
                    if (valueType == SlabType.BOTTOM)
                        y = 90;
                    else if (valueType == SlabType.TOP)
                        y = 180;
                    return new ConfiguredModel[] { new ConfiguredModel(provider.models()
                                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/corner"))
                                .texture("0", textureLoc)
                                .texture("particle", textureLoc), y, (int) valueFacing.m_122435_(), true)
                    };
                });
        // The item model takes the corner parent directly, without the texture overrides set on
        // the block models.
        provider.simpleBlockItem(this, provider.itemModels()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/corner")));
    }
}
