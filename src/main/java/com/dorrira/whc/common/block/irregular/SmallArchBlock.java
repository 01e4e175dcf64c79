/*
 * Defines a decorative arch block that turns to face the player placing it and can hold water. The
 * constructor fixes the default state, and the state-definition hook registers FACING and
 * WATERLOGGED. The placement, fluid and shape methods each read those two properties from the
 * state they are given. The shape method picks one of two hand-built box unions by facing axis.
 * generateData writes a blockstate in which every variant reuses one parented model, turned about
 * y by the facing.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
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
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class SmallArchBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public SmallArchBlock(Material material, SoundType soundType, BlockCategory category) {
        super(material, soundType, category);

        // The default state faces north and is dry; placement starts from it and then overwrites
        // only the facing.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        // Both properties must be added here, because the constructor and placement set values on
        // them, and setting a property missing from the state definition throws.
        container.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state) {
        // When waterlogged, the block reports a water source state (the false argument means not
        // falling), so water renders and spreads as from a full source; otherwise the parent's
        // fluid state is used.
        return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider)
    {
        // requireNonNull makes data generation fail at once if this block has no registry key,
        // instead of building paths from a null.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The texture name is the registry path with "_smallarch" removed, so a block registered
        // as, say, stone_smallarch passes "stone" to its category's getTextureName.
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_().replaceAll("_smallarch","")));
        // Every state maps to the same model file, named after the registry name and parented on
        // the shared smallarch model, with both texture slots set to the derived texture. Only the
        // y rotation varies, taken from the facing's angle in degrees, and uvlock is true so
        // textures stay aligned with the world as it turns. WATERLOGGED does not change the model.
        provider.getVariantBuilder(this).forAllStates(blockState -> {
            return new ConfiguredModel[] {new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/" + "smallarch"))
                    .texture("0", textureLoc)
                    .texture("particle", textureLoc), 0, (int)(blockState.m_61143_(FACING).m_122435_()), true)};
        });
        // The item model is parented directly on the shared smallarch model and overrides no
        // textures here.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(
                registryName.toString(), WHCAethyr.rl("block/" + "smallarch")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The arch faces the same horizontal direction the placing player looks; WATERLOGGED keeps
        // its default false even when placed in water.
        return this.m_49966_().m_61124_(FACING, context.m_8125_());
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        // Opposite facings share one shape: EAST and WEST get the east-west union, and every other
        // value gets the north-south one. The shape is rebuilt from its boxes on every call.
        switch ((Direction)state.m_61143_(FACING)) {
            case EAST:
            case WEST:
                shape = makeEastWestShape();
                break;
            case NORTH:
            case SOUTH:
            default:
                shape = makeNorthSouthShape();
                break;
        }
        return shape;
    }

    private VoxelShape makeEastWestShape() {
        // This is a union of eight boxes in block units (0 to 1, with small overhangs past the
        // edges), built by starting from empty and OR-joining each box. The two full-height walls
        // lie at the low and high z edges (about 0 to 0.125 and 0.875 to 1) under a top slab from
        // y 0.875, so the opening runs along x; the thinner boxes add the trim bands.
        VoxelShape VoxelShape = Shapes.m_83040_();
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.0013671874999997558, 0, -0.0013671875000000888, 1.0011328124999999, 1, 0.1248828125), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.00011718750000000444, 0.875, -0.00011718749999989342, 0.9998828125, 1.00125, 0.9998828125), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.018867187499999827, 0.703125, 0.4217578125, 1.0186328125, 0.953125, 0.5780078125), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.0013671874999997558, 0, 0.8748828125, 1.0011328124999999, 1, 1.0011328124999999), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.006367187500000093, 0.71875, 0.32488281249999995, 1.0061328125000002, 0.875, 0.5123828125), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.006367187500000093, 0.371875, -0.00011718749999989342, 1.0061328125000002, 0.559375, 0.1561328125), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.006367187500000093, 0.371875, 0.8430078125, 1.0061328125000002, 0.559375, 1.0023828125), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.006367187500000093, 0.71875, 0.48738281250000004, 1.0061328125000002, 0.875, 0.6748828125), BooleanOp.f_82695_);
        return VoxelShape;
    }

    private VoxelShape makeNorthSouthShape() {
        // This is the same build turned a quarter turn: the full-height walls lie at x 0 to 0.125
        // and 0.875 to 1, so the opening runs along z, and the slab and trim bands match the
        // east-west set on the swapped axis.
        VoxelShape VoxelShape = Shapes.m_83040_();
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(0.875, 0, -0.00125, 1.00125, 1, 1.00125), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(0, 0.875, 0, 1, 1.00125, 1), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(0.421875, 0.703125, -0.01875, 0.578125, 0.953125, 1.01875), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.00125, 0, -0.00125, 0.125, 1, 1.00125), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(-0.0025, 0.371875, -0.00625, 0.156875, 0.559375, 1.00625), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(0.325, 0.71875, -0.00625, 0.5125, 0.875, 1.00625), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(0.84375, 0.371875, -0.00625, 1.003125, 0.559375, 1.00625), BooleanOp.f_82695_);
        VoxelShape = Shapes.m_83113_(VoxelShape, Shapes.m_83048_(0.4875, 0.71875, -0.00625, 0.675, 0.875, 1.00625), BooleanOp.f_82695_);
        return VoxelShape;
    }
}
