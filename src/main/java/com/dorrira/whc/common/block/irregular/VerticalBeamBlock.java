/*
 * Defines a thin vertical post that sits in one corner of its block space and can hold water.
 * FACING comes from HorizontalRotateBlock, and m_5573_ sets it from the placement context. Both
 * the model rotation and the corner picked for the shape follow FACING. generateData chooses a
 * texture from the registry name and then writes one rotated model per state and an item model.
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

public class VerticalBeamBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock
{
    /**
     * Only WATERLOGGED is declared here; FACING is inherited from HorizontalRotateBlock and
     * re-registered in m_7926_.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public VerticalBeamBlock(Material material, SoundType sound, BlockCategory category)
    {
        super(material, sound, category);
        // The default state faces NORTH and is not waterlogged.
        this.m_49959_(this.m_49965_().m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(WATERLOGGED, false));
    }

    @ParametersAreNonnullByDefault
    public boolean m_180643_(BlockState state, BlockGetter level, BlockPos pos)
    {
        // Returns true for every state, level and position.
        return true;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container)
    {
        // Registers FACING and WATERLOGGED together; both must be listed for the default state
        // above to be valid.
        container.m_61104_(FACING, WATERLOGGED);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state)
    {
        // While WATERLOGGED is true a fluid state from Fluids.f_76193_ is reported; otherwise the
        // parent's fluid state is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider)
    {
        // The block must be registered before data generation, since requireNonNull throws if the
        // registry has no key for it.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

        ResourceLocation textureLoc;

        // The checks run in order, so a path containing "stripped_" wins even if it also contains
        // "_rope". For example, "stripped_oak_vertical_beam" gives
        // "block/wood_blocks/stripped_oak".
        if(ForgeRegistries.BLOCKS.getKey(this).m_135815_().contains("stripped_"))
        {
            textureLoc = WHCAethyr.rl("block/wood_blocks/" + registryName.m_135815_().replaceAll("_vertical_beam", ""));
        }
        else if(registryName.toString().contains("_rope"))
        {
            // Any remaining block whose full id contains "_rope" shares one fixed rope texture.
            textureLoc = WHCAethyr.rl("block/special_blocks/rope");
        }
        else
        {
            // Other beams ask category for a texture named after the path with every
            // "_vertical_beam" removed.
            textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_vertical_beam", "")));
        }

        provider.getVariantBuilder(this).forAllStates(state -> {
            // All states share one model, and the y rotation comes from m_122435_ of FACING itself
            // rather than its opposite.
            return new ConfiguredModel[] { new ConfiguredModel(
                    provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/vertical_beam"))
                        .texture("0", textureLoc)
                        .texture("particle", textureLoc), 0, (int) state.m_61143_(FACING).m_122435_(), true) };
        });

        // The item model only points at the vertical_beam parent and sets no textures of its own.
        provider.simpleBlockItem(this, provider.itemModels()
            .withExistingParent(registryName.toString(), WHCAethyr.rl("block/vertical_beam")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // FACING is the opposite of m_8125_ from the context. WATERLOGGED is not set here, so it
        // keeps its value in the state from m_49966_, which the constructor makes false.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @ParametersAreNonnullByDefault
    @Override
    @Nonnull
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        VoxelShape shape;
        // Each horizontal facing picks one corner post; the default case, reached by UP or DOWN,
        // returns m_83144_.
        switch(state.m_61143_(FACING))
        {
            case WEST -> shape = west();
            case EAST -> shape = east();
            case SOUTH -> shape = south();
            case NORTH -> shape = north();
            default -> shape = Shapes.m_83144_();
        }

        return shape;
    }

    /**
     * Each corner helper joins m_83040_ with one post 4 wide, 4 deep and 16 high using
     * BooleanOp.f_82695_; here the post spans x 12–16 and z 0–4.
     */
    private VoxelShape west()
    {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(12.0, 0.0, 0.0, 16.0, 16.0, 4.0), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Post at x 0–4 and z 12–16.
     */
    private VoxelShape east()
    {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0, 0.0, 12.0, 4.0, 16.0, 16.0), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Post at x 12–16 and z 12–16.
     */
    private VoxelShape north()
    {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(12.0, 0.0, 12.0, 16.0, 16.0, 16.0), BooleanOp.f_82695_);
        return shape;
    }

    /**
     * Post at x 0–4 and z 0–4.
     */
    private VoxelShape south()
    {
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Block.m_49796_(0.0, 0.0, 0.0, 4.0, 16.0, 4.0), BooleanOp.f_82695_);
        return shape;
    }
}
