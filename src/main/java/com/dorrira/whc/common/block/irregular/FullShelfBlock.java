/*
 * Defines a shelf block whose state combines a FACING direction, a TYPE that puts it at the BOTTOM
 * or TOP of its space, and a WATERLOGGED flag. Placement picks TYPE from where the player clicked.
 * The shape method turns TYPE and FACING into one of eight two-box outlines. The fluid methods
 * keep the reported fluid in step with WATERLOGGED. generateData writes a blockstate in which
 * every state reuses one model, turned by TYPE and FACING, plus an item model with the same
 * parent.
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
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class FullShelfBlock extends HorizontalRotateBlock implements SimpleWaterloggedBlock, IBlockDataContainer {

    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.f_61397_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Material, sound and BlockCategory go to HorizontalRotateBlock, and the default state then
     * gets TYPE BOTTOM and WATERLOGGED false; setting both works only because m_7926_ registers
     * them.
     */
    public FullShelfBlock() {
        super(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS);
        this.m_49959_(this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM).m_61124_(WATERLOGGED, false));
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Direction direction = pContext.m_43719_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        // Starts from TYPE BOTTOM and takes FACING from the context's m_8125_ direction;
        // WATERLOGGED is true only when the fluid already at the position is Fluids.f_76193_.
        BlockState blockstate = this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM).m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_).m_61124_(FACING, pContext.m_8125_());
        // TOP is chosen when the context direction is DOWN, or when it is neither UP nor DOWN and
        // the hit point lies more than 0.5 above the block's y. For example, a hit at y 64.7 in
        // block 64 gives 0.7 and TOP, while 64.3 gives 0.3 and stays BOTTOM; an UP direction
        // always stays BOTTOM.
        return direction != Direction.DOWN && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - (double)blockpos.m_123342_() > (double)0.5F)) ? blockstate : blockstate.m_61124_(TYPE, SlabType.TOP);
    }

    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // All three must be listed here because placement, shapes and data generation read or set
        // FACING, WATERLOGGED and TYPE, and setting a property that is not in the state definition
        // throws.
        pBuilder.m_61104_(FACING, WATERLOGGED, TYPE);
    }

    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pNeighborPos) {
        // While waterlogged, every neighbour change schedules a tick of Fluids.f_76193_ at this
        // position with that fluid's own delay for the level, before the super call decides the
        // returned state.
        if (pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    public FluidState m_5888_(BlockState pState) {
        // The reported fluid follows WATERLOGGED, so a state placed as waterlogged keeps showing
        // fluid until that flag is cleared.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter getter, BlockPos pPos, CollisionContext pContext) {
        SlabType slabtype = pState.m_61143_(TYPE);
        // In both branches WEST and EAST cross over: FACING WEST takes the east outline, whose
        // wall sits at x 0 to 2, and EAST takes the west outline, with its wall at x 14 to 16.
        // NORTH and any unlisted direction fall back to the north variants.
        return switch (slabtype) {
            case TOP -> switch (pState.m_61143_(FACING)) {
                case WEST -> eastTop();
                case EAST -> westTop();
                case SOUTH -> southTop();
                default -> northTop();
            };
            case BOTTOM -> switch (pState.m_61143_(FACING)) {
                case WEST -> east();
                case EAST -> west();
                case SOUTH -> south();
                default -> north();
            };
            // Any other TYPE, such as DOUBLE, which placement never produces, gets the bottom
            // north outline.
            default -> north();
        };
    }

    @Override
    public void generateData(BlockStateProvider _provider) {

        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The texture is found by deleting every "_full_shelf" from the registry path, so a block
        // at path oak_full_shelf would read whc:block/wood_blocks/oak.
        var textureLoc = new ResourceLocation("whc:block/wood_blocks/" +
                ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_full_shelf", ""));

        _provider.getVariantBuilder(this).forAllStates((state) -> {
            var valueFacing = (Direction) state.m_61143_(FACING);
            var valueType = (SlabType) state.m_61143_(TYPE);

            // Stays 0 for any TYPE besides BOTTOM and TOP.
            var y = 0;

            if (valueType == SlabType.BOTTOM){
                y = 90;
            }
            else if (valueType == SlabType.TOP){
                y = 180;
            }

            // Every state names the same model after the registry name, so states differ only in
            // rotation. The value in y is passed as the x rotation (BOTTOM 90, TOP 180), the
            // FACING angle from m_122435_ is the y rotation, and uvlock is on.
            return new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/full_shelf")).texture("0", textureLoc)
                    .texture("particle", textureLoc), (int) y, (int) valueFacing.m_122435_(), true)};
        });

        // The item model parents the same full_shelf model without setting textures.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/full_shelf")));
    }

    /**
     * Coordinates are in sixteenths of a block: a base 2 thick over the whole floor, plus a wall 2
     * thick on the z 0 side rising from y 2 to 16, so the two boxes touch without overlapping.
     */
    private VoxelShape north() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 2.0D, 0F, 16.0D, 16.0D, 2.0D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 0F, 0F, 16.0D, 2.0D, 16.0D), BooleanOp.f_82695_);
        return shape;
    }
    /**
     * Same base, with the wall on the z 14 to 16 side.
     */
    private VoxelShape south() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 0F, 0F, 16.0D, 2.0D, 16.0D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 2.0D, 14.0D, 16.0D, 16.0D, 16.0D), BooleanOp.f_82695_);

        return shape;
    }
    /**
     * Same base, with the wall on the x 14 to 16 side; used for FACING EAST.
     */
    private VoxelShape west() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 0F, 0F, 16.0D, 2.0D, 16.0D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(14F, 2.0D, 0F, 16.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
        return shape;
    }
    /**
     * Same base, with the wall on the x 0 to 2 side; used for FACING WEST.
     */
    private VoxelShape east() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 0F, 0F, 16.0D, 2.0D, 16.0D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 2.0D, 0F, 2.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
        return shape;
    }
    /**
     * The TOP outlines flip the bottom ones: a layer at y 14 to 16 plus a full-height wall on the
     * same side, with the layer shortened by 2 so it stops where the wall begins.
     */
    private VoxelShape northTop() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 14.0D, 2.0D, 16.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 0F, 0F, 16.0D, 16.0D, 2.0D), BooleanOp.f_82695_);
        return shape;
    }
    private VoxelShape southTop() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 14.0D, 0F, 16.0D, 16.0D, 14.0D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 0F, 14.0D, 16.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
        return shape;
    }
    private VoxelShape westTop() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 14.0D, 0F, 14.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(14.0D, 0F, 0F, 16.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
        return shape;
    }
    private VoxelShape eastTop() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(2.0D, 14.0D, 0F, 16.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0D, 0F, 0F, 2.0D, 16.0D, 16.0D), BooleanOp.f_82695_);
        return shape;
    }
}
