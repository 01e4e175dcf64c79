/*
 * Defines a thin tablet block that can face any of the six directions and can hold water. m_5573_
 * sets FACING from the placement context and sets WATERLOGGED from the fluid already at the target
 * position. The fluid and shape methods then read those two properties back. generateData runs
 * during data generation and writes one rotated model per state, plus a block item. It uses the
 * optional renderType passed to the constructor.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.ModBlock;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class TabletBlock extends ModBlock implements IBlockDataContainer, SimpleWaterloggedBlock
{
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Read only by generateData: null leaves the generated models without a render type, while any
     * other value is written into every model.
     */
    public final String renderType;

    public TabletBlock(Material material, SoundType sound, BlockCategory category, String renderType)
    {
        super(BlockBehaviour.Properties.m_60939_(material)
                 .m_60913_(1.5F, 6.0F)
                 .m_60918_(sound)
                 .m_155956_(1E08F)
                 .m_60955_(), category);

        this.renderType = renderType;

        // The default state sets FACING to NORTH and WATERLOGGED to false; these must be the same
        // two properties registered in m_7926_, since a state can only carry properties its
        // definition lists.
        this.m_49959_(this.m_49965_().m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container)
    {
        // Registers exactly the properties that the constructor, m_5573_ and the shape switch read
        // or set; a property used elsewhere but missing here cannot be set on a state.
        container.m_61104_(FACING, WATERLOGGED);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state)
    {
        // While WATERLOGGED is true the block reports a fluid state from Fluids.f_76193_, so the
        // block counts as holding that fluid; otherwise the parent's fluid state is returned.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider)
    {
        // The block must be registered before data generation runs, because requireNonNull throws
        // if the registry has no key for it.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Every "_tablet" is removed from the registry path before asking category for a texture
        // name, so a path of "oak_tablet" asks for the texture named "oak".
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_tablet", "")));

        // Both branches build the same model for every state; the only difference is that a
        // non-null renderType is also written into the model.
        if(renderType == null)
        {
            provider.getVariantBuilder(this).forAllStates(state -> {
                Direction value = state.m_61143_(FACING);
                int x = 0;

                // Tablets placed on a floor or ceiling are tilted around the X axis
                if (value == Direction.DOWN) { x = 90; }
                else if (value == Direction.UP) { x = 270; }

                // All states share one model named after the block, and the state only changes the
                // rotation. The x rotation comes from the tilt chosen above, and the y rotation
                // from m_122435_ of the direction opposite FACING.
                return new ConfiguredModel[] { new ConfiguredModel(
                        provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/tablet"))
                                .texture("0", textureLoc)
                                .texture("particle", textureLoc), x, (int) value.m_122424_().m_122435_(), true) };
            });
        }
        else
        {
            provider.getVariantBuilder(this).forAllStates(state -> {
                Direction value = state.m_61143_(FACING);
                int x = 0;

                if (value == Direction.DOWN) { x = 90; }
                else if (value == Direction.UP) { x = 270; }

                return new ConfiguredModel[] { new ConfiguredModel(
                        provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/tablet"))
                                .texture("0", textureLoc)
                                .texture("particle", textureLoc)
                                .renderType(renderType), x, (int) value.m_122424_().m_122435_(), true) };
            });
        }

        // The item model is fetched by the same name as the block model built above, so the item
        // uses the tablet model.
        provider.simpleBlockItem(this, provider.models()
            .getBuilder(registryName.toString()));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context)
    {
        // FACING is taken from m_43719_ of the placement context. WATERLOGGED is true only when
        // the fluid type at the placement position equals Fluids.f_76193_.
        return this.m_49966_().m_61124_(FACING, context.m_43719_())
            .m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
    }

    @ParametersAreNonnullByDefault
    @Override
    @Nonnull
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context)
    {
        VoxelShape shape;

        // Each case is a slab 0.1875 thick against one face, in 0–1 block units. For example, UP
        // gives y from 0.0 to 0.1875, and DOWN gives y from 0.8125 to 1.0.
        switch(state.m_61143_(FACING))
        {
            case DOWN -> shape = Shapes.m_83048_(0.0, 0.8125, 0.0, 1.0, 1.0, 1.00125);
            case UP -> shape = Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, 0.1875, 1.00125);
            case WEST -> shape = Shapes.m_83048_(0.8125, 0.0, 0.0, 1.0, 1.0, 1.00125);
            case EAST -> shape = Shapes.m_83048_(0.0, 0.0, 0.0, 0.1875, 1.0, 0.99875);
            case SOUTH -> shape = Shapes.m_83048_(0.0, 0.0, 0.0, 1.00125, 1.0, 0.1875);
            // The default case covers NORTH, which puts the slab at the high-z side, from 0.8125
            // to 1.0.
            default -> shape = Shapes.m_83048_(0.0, 0.0, 0.8125, 0.99875, 1.0, 1.0);
        }

        return shape;
    }
}
