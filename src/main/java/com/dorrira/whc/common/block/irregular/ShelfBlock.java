/*
 * Models a shelf that sits in either the bottom or the top half of a block space, faces one
 * horizontal direction and can hold water. Placement picks the half from where the player clicked
 * and writes TYPE, FACING and WATERLOGGED onto the state. Rotation, mirroring, fluid reporting and
 * the outline shape all read those same three properties. The shape is rebuilt on every call from
 * two boxes chosen by TYPE and FACING. generateData writes one blockstate variant per state plus
 * an item model, all parented on block/shelf and textured from the block's own registry path.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;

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

public class ShelfBlock extends HorizontalRotateBlock implements SimpleWaterloggedBlock, IBlockDataContainer {

    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.f_61397_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * The defaults set here are what m_49966_ returns during placement, so a freshly placed shelf
     * starts as BOTTOM, NORTH and not waterlogged before the placement method overrides them.
     */
    public ShelfBlock() {
        super(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS);
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(TYPE, SlabType.BOTTOM).m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        BlockPos blockpos = context.m_8083_();
        // Traces of the half choice. Clicking the UP face always gives BOTTOM, and clicking the
        // DOWN face always gives TOP. On a side face of a block at y 64, a hit at y 64.7 gives
        // 0.7, which is above 0.5, so TOP; a hit at exactly 64.5 gives 0.5, which is not above
        // 0.5, so BOTTOM.
        Direction direction = context.m_43719_();
        FluidState fluidstate = context.m_43725_().m_6425_(blockpos);
        // WATERLOGGED becomes true only when the fluid already at the position is exactly
        // Fluids.f_76193_; any other fluid leaves it false.
        BlockState blockstate = this.m_49966_()
                .m_61124_(TYPE, SlabType.BOTTOM)
                .m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_)
                .m_61124_(FACING, context.m_8125_());
        // Clicking the upper half of a block side places the shelf at the top
        return direction != Direction.DOWN && (direction == Direction.UP || !(context.m_43720_().f_82480_ - (double) blockpos.m_123342_() > 0.5D)) ? blockstate : blockstate.m_61124_(TYPE, SlabType.TOP);
    }

    /**
     * Only FACING is changed; TYPE and WATERLOGGED carry over unchanged.
     */
    public BlockState m_6843_(BlockState state, Rotation rot) {
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    /**
     * Mirroring is turned into a rotation derived from the current FACING and applied through the
     * state, which in turn goes back through the rotation logic above.
     */
    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        // Every property set in the constructor, in placement and in the shape switch must be
        // registered here, otherwise setting it on a state fails.
        container.m_61104_(FACING, WATERLOGGED, TYPE);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        // A waterlogged shelf registers its fluid at currentPos with the level, using the fluid's
        // own m_6718_ value, before the parent handles the neighbour update.
        if (state.m_61143_(WATERLOGGED)) {
            worldIn.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(worldIn));
        }

        return super.m_7417_(state, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state) {
        // The false argument is passed for every waterlogged shelf; otherwise the fluid answer
        // falls back to the parent.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        SlabType slabtype = state.m_61143_(TYPE);

        // Two switches pick one of eight shapes: TYPE chooses the bottom or the top set, and
        // FACING chooses the side.
        switch (slabtype) {
            case BOTTOM -> shape = switch (state.m_61143_(FACING)) {
                case NORTH -> north();
                case SOUTH -> south();
                // WEST and EAST are crossed over: a WEST-facing shelf gets east(), whose boxes lie
                // at x 0 to 8, and an EAST-facing shelf gets west(), whose boxes lie at x 8 to 16.
                case WEST -> east();
                case EAST -> west();
                default -> north();
            };
            case TOP -> shape = switch (state.m_61143_(FACING)) {
                case NORTH -> northTop();
                case SOUTH -> southTop();
                case WEST -> eastTop();
                case EAST -> westTop();
                default -> northTop();
            };
            // Any TYPE other than BOTTOM or TOP, such as DOUBLE, falls back to the bottom north
            // shape. The placement code never produces DOUBLE.
            default -> shape = north();
        }

        return shape;
    }

    /**
     * This is north() reflected along z: the back plate moves from z 0–2 to z 14–16, and the floor
     * moves from z 0–8 to z 8–16.
     */
    private VoxelShape south() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 2, 14, 16, 8, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 8, 16, 2, 16), BooleanOp.f_82695_);

        return shape;
    }

    /**
     * An L shape made of two boxes: a plate 2 units deep rising from y 2 to 8 at the north edge,
     * and a floor 2 units tall reaching halfway in, to z 8. The plate starts at y 2, so the two
     * boxes touch without overlapping.
     */
    private VoxelShape north() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 2, 0, 16, 8, 2), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 0, 16, 2, 8), BooleanOp.f_82695_);

        return shape;
    }

    /**
     * The bottom L shape turned onto the x axis, with the plate at x 14–16 and the floor at x
     * 8–16.
     */
    private VoxelShape west() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Block.m_49796_(14, 2, 0, 16, 8, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(8, 0, 0, 16, 2, 16), BooleanOp.f_82695_);

        return shape;
    }

    /**
     * The bottom L shape at the low-x edge, with the plate at x 0–2 and the floor at x 0–8.
     */
    private VoxelShape east() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 2, 0, 2, 8, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 0, 8, 2, 16), BooleanOp.f_82695_);

        return shape;
    }
    /**
     * The upper half turned upside down: a wall strip at z 0–2 running from y 8 to 16, and a
     * ceiling plate at y 14–16 that starts at z 2, so it meets the strip instead of overlapping
     * it.
     */
    private VoxelShape northTop() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 14, 2, 16, 16, 8), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 8, 0, 16, 16, 2), BooleanOp.f_82695_);

        return shape;
    }

    /**
     * This mirrors northTop along z: the strip sits at z 14–16 and the ceiling plate covers z
     * 8–14.
     */
    private VoxelShape southTop() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 14, 8, 16, 16, 14), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 8, 14, 16, 16, 16), BooleanOp.f_82695_);

        return shape;
    }

    /**
     * The top shape on the high-x edge: the strip sits at x 14–16 and the ceiling plate covers x
     * 8–14.
     */
    private VoxelShape westTop() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Block.m_49796_(8, 14, 0, 14, 16, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(14, 8, 0, 16, 16, 16), BooleanOp.f_82695_);

        return shape;
    }

    /**
     * The top shape on the low-x edge: the strip sits at x 0–2 and the ceiling plate covers x 2–8.
     */
    private VoxelShape eastTop() {
        VoxelShape shape = Shapes.m_83040_();

        shape = Shapes.m_83113_(shape, Block.m_49796_(2, 14, 0, 8, 16, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 8, 0, 2, 16, 16), BooleanOp.f_82695_);

        return shape;
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The texture name is the registry path with every "_shelf" removed. For example, a path
        // of "oak_shelf" gives whc:block/wood_blocks/oak. The second getKey call relies on the
        // null check on the line above.
        ResourceLocation textureLoc = new ResourceLocation("whc:block/wood_blocks/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_shelf", ""));

        provider.getVariantBuilder(this).forAllStates(state -> {
            // The rotation comes from TYPE: BOTTOM gives 90, TOP gives 180, and any other value,
            // such as DOUBLE, stays at 0. It goes in the first rotation slot, and the FACING angle
            // goes in the second.
            int y = 0;
            Direction valueFacing = state.m_61143_(FACING);
            SlabType valueType = state.m_61143_(TYPE);

            if (valueType == SlabType.BOTTOM) {
                y = 90;
            }
            else if (valueType == SlabType.TOP) {
                y = 180;
            }

            // Every state reuses the same model name and parent, so all variants point to a single
            // model and differ only in rotation. The true flag is passed to every variant.
            return new ConfiguredModel[] {
                    new ConfiguredModel(provider.models().withExistingParent(registryName.toString(),
                            WHCAethyr.rl("block/shelf")).texture("0", textureLoc).texture("particle", textureLoc),
                            y, (int) valueFacing.m_122435_(), true)
            };
        });

        // The item model shares the block's name and the block/shelf parent, but it gets no
        // texture overrides.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/shelf")));
    }

}
