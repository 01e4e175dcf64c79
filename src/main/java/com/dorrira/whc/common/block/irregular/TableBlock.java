/*
 * Defines a table block that reuses the slab TYPE property to stand either way up and can hold
 * f_76193_ fluid. Placement picks BOTTOM or TOP from the clicked direction and the hit height, and
 * sets WATERLOGGED from the fluid already at the spot. While waterlogged, neighbour updates
 * schedule a fluid tick. generateData writes one model per TYPE value plus an item model. The
 * shape method maps TYPE onto one of two unions of boxes built by top() and bottom(), so the
 * visible model and the collision shape both depend on TYPE alone.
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
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SlabBlock;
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

public class TableBlock extends HorizontalRotateBlock implements SimpleWaterloggedBlock, IBlockDataContainer {

    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.f_61397_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public TableBlock(
            Material material,
            SoundType soundType,
            BlockCategory category) {
        super(material, soundType, category);
        // Both constructors set the same default state, BOTTOM and dry, so any state not produced
        // through m_5573_ starts as the standing table.
        this.m_49959_(this.m_49966_()
                .m_61124_(TYPE, SlabType.BOTTOM)
                .m_61124_(WATERLOGGED, false));
    }

    public TableBlock() {
        // Material, sound and the DECOR_BLOCKS category are fixed here, while the other
        // constructor takes all three from the caller.
        super(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS);
        this.m_49959_(this.m_49966_()
                .m_61124_(TYPE, SlabType.BOTTOM)
                .m_61124_(WATERLOGGED, false));

    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Direction direction = pContext.m_43719_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        // WATERLOGGED starts true only when the fluid at the target position is exactly f_76193_
        // by identity; any other fluid, or none, leaves it false.
        BlockState blockstate = this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM).m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
        // Direction DOWN always yields TOP and UP always yields BOTTOM. For side faces the hit
        // location's f_82480_ minus the block's m_123342_ decides: an offset of 0.7 gives TOP,
        // while 0.3 or exactly 0.5 gives BOTTOM. DOUBLE is never chosen here.
        return direction != Direction.DOWN && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - (double) blockpos.m_123342_() > 0.5D)) ? blockstate : blockstate.m_61124_(TYPE, SlabType.TOP);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // super is not called, so this list replaces the parent's registration instead of
        // extending it; generateData likewise varies models by TYPE only, not by facing.
        builder.m_61104_(WATERLOGGED, TYPE);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            // While waterlogged, every neighbour change schedules a f_76193_ tick at this position
            // using that fluid's m_6718_ delay, before the parent handles the update and returns
            // the state.
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Removing every _table from the registry path, e.g. oak_table to oak, gives the wood
        // texture used for slot 0 and the particle in all three variants.
        ResourceLocation textureLoc = new ResourceLocation("whc:block/wood_blocks/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_table", ""));

        provider.getVariantBuilder(this)
                .partialState().with(SlabBlock.f_56353_, SlabType.BOTTOM)
                .addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/table"))
                        .texture("0", textureLoc)
                        .texture("particle", textureLoc)));

        // The TOP variant needs its own model name, the registry name plus top, so it can inherit
        // from block/table_top; BOTTOM and DOUBLE share the plain registry-name model on
        // block/table.
        provider.getVariantBuilder(this)
                .partialState().with(SlabBlock.f_56353_, SlabType.TOP)
                .addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString() + "top", WHCAethyr.rl("block/table_top"))
                        .texture("0", textureLoc)
                        .texture("particle", textureLoc)));

        provider.getVariantBuilder(this)
                .partialState().with(SlabBlock.f_56353_, SlabType.DOUBLE)
                .addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/table"))
                        .texture("0", textureLoc)
                        .texture("particle", textureLoc)));

        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/table")));

    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // BOTTOM tables get the top() shape, and both TOP and DOUBLE get bottom(), so a DOUBLE
        // state collides like the inverted table even though its model is the standing one.
        SlabType slabtype = pState.m_61143_(TYPE);
        // top() has the tabletop at the top, bottom() is the upside-down table
        return switch (slabtype) {
            case BOTTOM -> top();
            case DOUBLE, TOP -> bottom();
        };
    }

    /**
     * Starting from m_83040_, each step merges one more box with f_82695_: a full 16 by 16 slab at
     * heights 12 to 16, and four 3 by 3 legs from 0 to 12 at the corners, on the 0–16 grid.
     */
    private VoxelShape top() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 13, 3, 12, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 12, 0, 16, 16, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 0, 3, 12, 3), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(13, 0, 0, 16, 12, 3), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(13, 0, 13, 16, 12, 16), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Mirror of top(): the full slab sits at heights 0 to 4, and the four 3 by 3 corner legs rise
     * from 4 to 16.
     */
    private VoxelShape bottom() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(13, 4, 13, 16, 16, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 0, 16, 4, 16), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(13, 4, 0, 16, 16, 3), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 4, 0, 3, 16, 3), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, 4, 13, 3, 16, 16), BooleanOp.f_82695_);
        return shape;
    }
}
