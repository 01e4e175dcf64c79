/*
 * A pipe-elbow block that also holds water: placement picks a horizontal facing and a TOP or
 * BOTTOM half, which then drive the hit shape, the generated blockstate model and hammer rotation.
 * Every state maps to one shared model file rotated per state: TOP/BOTTOM pick the x rotation and
 * FACING the y rotation. The outline is an 8x8 arm to one face joined to a short stub up (TOP) or
 * down (BOTTOM). Waterlogging needs three methods to agree: placement sets WATERLOGGED, the
 * fluid-state override reports water, and neighbour updates schedule a water tick.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.registry.WHCItems;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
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
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class PipeAngleBlock extends ModBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.f_61397_;
    /**
     * Held separately from the super call so category() can return it.
     */
    protected final BlockCategory category;

    public PipeAngleBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Block.Properties.m_60939_(_material).m_60955_().m_60918_(_soundType), _category);
        this.category = _category;
        // The default state must give a value for every property listed in m_7926_.
        this.m_49959_(
                this.m_49966_()
                .m_61124_(WATERLOGGED, false)
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(TYPE, SlabType.BOTTOM)
        );
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Direction direction = pContext.m_43719_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        BlockState blockstate = this.m_49966_()
                .m_61124_(TYPE, SlabType.BOTTOM)
                .m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_)
                .m_61124_(FACING, pContext.m_8125_().m_122424_());
        // Clicking a bottom face gives TOP and a top face gives BOTTOM; on a side face the hit
        // height within the block decides, e.g. a hit at y 64.7 in the block at y 64 gives 0.7 >
        // 0.5, so TOP, while 0.3 keeps BOTTOM.
        return direction != Direction.DOWN && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - (double) blockpos.m_123342_() > 0.5D)) ? blockstate : blockstate.m_61124_(TYPE, SlabType.TOP);
    }

    @Override
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        // Only FACING turns; TYPE and WATERLOGGED are kept, so a rotated elbow stays on the same
        // half.
        return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        // The mirror is turned into a rotation of the current facing and applied through m_6843_,
        // so FACING is the only property it changes.
        return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property set in the constructor or placement must be listed here, or setting it on
        // a state fails at runtime.
        builder.m_61104_(FACING, WATERLOGGED, TYPE);
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }


    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged elbow reports a still water source, which is what lets water render in it
        // and be picked up.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Keeps nearby water flowing by scheduling a water tick at this position after each
            // neighbour change, using water's own tick delay.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        final var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The texture name is the registry path with "_pipe_angle" removed, e.g.
        // "copper_pipe_angle" gives "block/detail_blocks/copper"; the pipe itself always uses the
        // iron texture.
        final var textureLoc = WHCAethyr.rl("block/detail_blocks/" + registryName.m_135815_().replaceAll("_pipe_angle", ""));
        final var textureLocIron = WHCAethyr.rl("block/detail_blocks/iron");

        _provider.getVariantBuilder(this)
                .forAllStates(state -> {
                    var valueType = state.m_61143_(TYPE);
                    var y = 0;
                    // BOTTOM rotates the model 180 degrees about x and TOP keeps it at 0. DOUBLE
                    // falls through with 0.
                    if (valueType == SlabType.BOTTOM) y = 180;
                    else if (valueType == SlabType.TOP) y = 0;
                    // Each state reuses one model named after the block; only the x rotation from
                    // TYPE and the y rotation from FACING's yaw (SOUTH 0, WEST 90, NORTH 180, EAST
                    // 270) change, e.g. TOP facing EAST gives x 0, y 270.
                    return new ConfiguredModel[]{new ConfiguredModel(
                            _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/pipe_angle"))
                                    .texture("0", textureLoc)
                                    .texture("1", textureLocIron)
                                    .texture("particle", textureLoc), y, (int) state.m_61143_(FACING).m_122435_(), false)
                    };
                });
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Runs only on the server and for the main hand, so a click is handled once and not again
        // for the off hand.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND){
            // The build hammer cycles the block's facing
            if (pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())){
                // Advances FACING to its next value; flag 3 notifies neighbours and sends the
                // change to clients.
                pLevel.m_7731_(pPos, pState.m_61122_(FACING), 3);
            }
        }

        // The hammer turn does not change the result; whatever the parent returns is passed on.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter getter, BlockPos pos, CollisionContext context) {
        var slabtype = pState.m_61143_(TYPE);
        // TOP uses the shapes whose stub rises to the top face (y 12 to 16) and BOTTOM those whose
        // stub drops to the bottom face (y 0 to 4); DOUBLE uses the TOP shape for north.
        return switch (slabtype) {
            case DOUBLE -> north();
            case TOP -> switch (pState.m_61143_(FACING)) {
                case NORTH -> north();
                case SOUTH -> south();
                // WEST and EAST swap here, so WEST takes the arm running to the x = 16 face and
                // EAST the arm running to x = 0.
                case WEST -> east();
                case EAST -> west();
                // FACING can also hold UP or DOWN (the hammer cycles through them), and those fall
                // back to the north shape.
                default -> north();
            };
            case BOTTOM -> switch (pState.m_61143_(FACING)) {
                case NORTH -> northTop();
                case SOUTH -> southTop();
                case WEST -> eastTop();
                case EAST -> westTop();
                default -> northTop();
            };
        };
    }

    /**
     * Coordinates are in sixteenths of a block; each shape starts empty and ORs in an 8x8 arm to
     * one face plus an 8x8 stub, here an arm to z = 16 with a stub up to y = 16.
     */
    private VoxelShape north() {
        var shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 4D, 4D, 12D, 12D, 16D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 12D, 4D, 12D, 16D, 12D), BooleanOp.f_82695_);
        return shape;
    }

    private VoxelShape south() {
        var shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 4D, 0D, 12D, 12D, 12D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 12D, 4D, 12D, 16D, 12D), BooleanOp.f_82695_);
        return shape;
    }

    private VoxelShape east() {
        var shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 4D, 4D, 16D, 12D, 12D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 12D, 4D, 12D, 16D, 12D), BooleanOp.f_82695_);
        return shape;
    }

    private VoxelShape west() {
        var shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0D, 4D, 4D, 12D, 12D, 12D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 12D, 4D, 12D, 16D, 12D), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * The BOTTOM counterparts keep the same horizontal arms but swap the stub for one from y 0 to
     * 4.
     */
    private VoxelShape southTop() {
        var shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 4D, 0D, 12D, 12D, 12D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 0D, 4D, 12D, 4D, 12D), BooleanOp.f_82695_);
        return shape;
    }

    private VoxelShape northTop() {
        var shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 4D, 4D, 12D, 12D, 16D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 0D, 4D, 12D, 4D, 12D), BooleanOp.f_82695_);
        return shape;
    }

    private VoxelShape eastTop() {
        var shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 4D, 4D, 16D, 12D, 12D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 0D, 4D, 12D, 4D, 12D), BooleanOp.f_82695_);
        return shape;
    }

    private VoxelShape westTop() {
        var shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0D, 4D, 4D, 12D, 12D, 12D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(4D, 0D, 4D, 12D, 4D, 12D), BooleanOp.f_82695_);
        return shape;
    }
}
