/*
 * Defines a block that is a full-height column covering three quarters of the footprint, leaving
 * one quarter open, turned by FACING and able to hold water through WATERLOGGED. Placement sets
 * FACING, and m_5940_ builds the outline for that FACING from two boxes: a half along one axis
 * plus one quarter of the other half. generateData emits the blockstate and models, taking the
 * texture either from this mod's category or from the base game's block textures, depending on the
 * vanilla flag fixed at construction.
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

public class VerticalStairsBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Chosen once in the constructor and read only by generateData to decide where the texture
     * lives.
     */
    public final boolean vanilla;

    public VerticalStairsBlock(Material material, SoundType soundType, BlockCategory category, boolean vanilla) {
        super(material, soundType, category);
        this.vanilla = vanilla;
        // Every block starts at FACING NORTH and WATERLOGGED false, matching the two properties
        // listed in m_7926_.
        this.m_49959_(
                this.m_49965_().m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(WATERLOGGED, false)
        );
    }

    // lets skylight pass through the block
    @ParametersAreNonnullByDefault
    @Override
    public boolean m_180643_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @ParametersAreNonnullByDefault
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        container.m_61104_(FACING, WATERLOGGED);
    }

    // returns a water source while the BlockState is waterlogged
    @Nonnull
    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        // requireNonNull throws if the block is not registered yet, so the later getKey call in
        // the vanilla branch can rely on the same key being present.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc;
        // Non-vanilla blocks strip the suffix and ask the category for a texture name, so
        // stone_vertical_stairs becomes stone before the category maps it.
        if (!vanilla) {
            textureLoc = WHCAethyr.rl(
                    category.getTextureName(
                            registryName.m_135815_().replaceAll("_vertical_stairs", "")
                    )
            );
        } else {
            // Vanilla blocks point straight at the base game texture of the same stem:
            // stone_vertical_stairs becomes minecraft:block/stone, so the stem must match an
            // existing base game texture name.
            textureLoc = new ResourceLocation(
                    "minecraft:block/" +
                            ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_vertical_stairs", "")
            );
        }

        provider.getVariantBuilder(this).forAllStates(state -> {
            int x = 0;
            // All states share one model named after the block; only the y rotation taken from
            // FACING changes, x stays 0 and the final true locks the UVs.
            int y = (int) state.m_61143_(FACING).m_122435_();
            return new ConfiguredModel[]{
                    new ConfiguredModel(
                            provider.models().withExistingParent(
                                    registryName.toString(),
                                    WHCAethyr.rl("block/vertical_stairs")
                            ).texture(
                                    "0",
                                    textureLoc
                            ).texture(
                                    "particle",
                                    textureLoc
                            ),
                            x,
                            y,
                            true
                    )};
        });
        // The item model has the same name and is parented to the shared vertical_stairs model.
        provider.simpleBlockItem(
                this,
                provider.itemModels().withExistingParent(
                        registryName.toString(),
                        WHCAethyr.rl("block/vertical_stairs")
                )
        );
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING comes from the player; WATERLOGGED is true when placed into a water source.
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos blockPos, CollisionContext selectionContext) {
        VoxelShape shape;

        // Each horizontal FACING has its own pair of boxes; any other value falls to the default
        // branch and gets the shape from m_83144_.
        switch (state.m_61143_(FACING)) {
            case WEST -> shape = west();
            case EAST -> shape = east();
            case SOUTH -> shape = south();
            case NORTH -> shape = north();
            default -> shape = Shapes.m_83144_();
        }

        return shape;
    }

    private VoxelShape north() {
        VoxelShape shape = Shapes.m_83040_();
        // South half: x 0 to 1, z 0.5 to 1.
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.0, 0.0, 0.5, 1.0, 1.0, 1.0),
                BooleanOp.f_82695_
        );
        // North-east quarter, x 0.5 to 1, z 0 to 0.5; with the south half it leaves only the
        // north-west quarter open.
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.5, 0.0, 0.0, 1.0, 1.0, 0.5),
                BooleanOp.f_82695_
        );

        return shape;
    }

    private VoxelShape south() {
        VoxelShape shape = Shapes.m_83040_();
        // North half: x 0 to 1, z 0 to 0.5.
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, 1.0, 0.5),
                BooleanOp.f_82695_
        );
        // South-west quarter, x 0 to 0.5, z 0.5 to 1; together with the north half the south-east
        // quarter stays open.
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0, 0.0, 0.5, 0.5, 1.0, 1.0),
                BooleanOp.f_82695_
        );

        return shape;
    }

    private VoxelShape east() {
        VoxelShape shape = Shapes.m_83040_();
        // West half: x 0 to 0.5, z 0 to 1.
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.0, 0.0, 0.0, 0.5, 1.0, 1.0),
                BooleanOp.f_82695_
        );
        // South-east quarter; with the west half the north-east quarter stays open.
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.5, 0.0, 0.5, 1.0, 1.0, 1.0),
                BooleanOp.f_82695_
        );

        return shape;
    }

    private VoxelShape west() {
        VoxelShape shape = Shapes.m_83040_();
        // East half: x 0.5 to 1, z 0 to 1.
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.5, 0.0, 0.0, 1.0, 1.0, 1.0),
                BooleanOp.f_82695_
        );
        // North-west quarter; with the east half the south-west quarter stays open, so the open
        // quarter moves around the footprint as FACING changes.
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.0, 0.0, 0.0, 0.5, 1.0, 0.5),
                BooleanOp.f_82695_
        );

        return shape;
    }
}
