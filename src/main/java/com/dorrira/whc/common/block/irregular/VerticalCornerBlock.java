/*
 * Defines a block that is a full-height column filling one quarter of the block footprint, turned
 * by FACING and able to hold water through WATERLOGGED. The constructor and m_7926_ agree on the
 * two properties, placement sets FACING, and m_5940_ picks one of four fixed boxes from FACING.
 * generateData runs separately to emit the blockstate, block model and item model, deriving the
 * texture from the registry name and rotating one shared model by FACING.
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

public class VerticalCornerBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public VerticalCornerBlock(Material material, SoundType soundType, BlockCategory category) {
        super(material, soundType, category);
        // Every block starts at FACING NORTH and WATERLOGGED false, so a newly built state holds
        // no water until something sets the flag.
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
        // Both properties must be listed here because the constructor, placement, fluid lookup and
        // shape code all read or set them on this block's states.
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
        // requireNonNull throws if the block has no registry key yet, so generateData only works
        // on a block that is already registered.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc;
        // The test is on the full name, namespace included, so any name containing _rope gets the
        // shared rope texture instead of a category texture.
        if (registryName.toString().contains("_rope")) {
            textureLoc = WHCAethyr.rl("block/special_blocks/rope");
        } else {
            // For a path such as oak_vertical_corner the suffix is stripped to oak, which the
            // category turns into a texture name; replaceAll takes a regex, but this suffix has no
            // special characters.
            textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_vertical_corner", "")));
        }
        provider.getVariantBuilder(this).forAllStates(state -> {
            // Every state, waterlogged or not, gets the same model file; only the y rotation
            // differs, with x fixed at 0 and the final true locking the UVs so the texture does
            // not turn with the model.
            int x = 0;
            int y = (int) state.m_61143_(FACING).m_122435_();
            return new ConfiguredModel[]{
                    new ConfiguredModel(
                            provider.models().withExistingParent(
                            registryName.toString(),
                            WHCAethyr.rl("block/vertical_corner")
                            ).texture(
                                    "0", textureLoc
                            ).texture(
                                    "particle",
                                    textureLoc
                            ),
                            x, y,
                            true
                    )
            };
        });
        provider.simpleBlockItem(
                this,
                provider.itemModels().withExistingParent(
                        registryName.toString(),
                        WHCAethyr.rl("block/vertical_corner")
                )
        );
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Only FACING is set here, so WATERLOGGED keeps its false starting value on placement.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos blockPos, CollisionContext selectionContext) {
        VoxelShape shape;

        // Only the four horizontal values have boxes; any other FACING falls to the default branch
        // and gets the shape from m_83144_.
        switch (state.m_61143_(FACING)) {
            case WEST -> shape = west();
            case EAST -> shape = east();
            case SOUTH -> shape = south();
            case NORTH -> shape = north();
            default -> shape = Shapes.m_83144_();
        }

        return shape;
    }

    /**
     * Box x 0.5 to 1, z 0 to 0.5, full height: the north-east quarter, since north is negative z
     * and east positive x.
     */
    private VoxelShape west() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.5, 0.0, 0.0, 1.0, 1.0, 0.5),
                BooleanOp.f_82695_
        );

        return shape;
    }

    /**
     * Box x 0 to 0.5, z 0.5 to 1: the south-west quarter, diagonally across from the WEST box.
     */
    private VoxelShape east() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0, 0.0, 0.5, 0.5, 1.0, 1.0),
                BooleanOp.f_82695_
        );

        return shape;
    }

    /**
     * Box x 0.5 to 1, z 0.5 to 1: the south-east quarter.
     */
    private VoxelShape north() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.5, 0.0, 0.5, 1.0, 1.0, 1.0),
                BooleanOp.f_82695_
        );

        return shape;
    }

    /**
     * Box x 0 to 0.5, z 0 to 0.5: the north-west quarter, diagonally across from the NORTH box.
     */
    private VoxelShape south() {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(
                shape,
                Shapes.m_83048_(0.0, 0.0, 0.0, 0.5, 1.0, 0.5),
                BooleanOp.f_82695_
        );

        return shape;
    }
}
