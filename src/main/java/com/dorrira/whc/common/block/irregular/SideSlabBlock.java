/*
 * A half-block slab standing against one side, rotated through Y and optionally waterlogged.
 * FACING, set at placement, picks which half of the cell the box covers and the Y rotation of the
 * shared sideslab model. When the renderType string given to the constructor is non-null,
 * generateData stamps it onto that model. WATERLOGGED only alters the reported fluid, and m_7926_
 * must list FACING too because it replaces the parent's list.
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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class SideSlabBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Render type name written into the generated block model; null leaves the model without one.
     * Only generateData reads it.
     */
    public final String renderType;

    public SideSlabBlock(Material _material, SoundType _soundType, BlockCategory _category, String renderType) {
        super(_material, _soundType, _category);
        this.renderType = renderType;
        // This runs after the parent constructor and overrides its default with FACING NORTH and
        // WATERLOGGED false.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        _container.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState _state) {
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {

        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Removing "_sideslab" from the path picks the texture name: a path of stone_sideslab asks
        // the category for stone. The same texture also serves as the particle.
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_sideslab", "")));

        // The two branches build identical models except that only the non-null case calls
        // renderType, so a null field never reaches the builder.
        if(renderType == null) {
            _provider.getVariantBuilder(this).forAllStates(state ->
            {
                // Y rotation comes straight from FACING with uvlock on; X is always 0.
                return new ConfiguredModel[]{
                        new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/sideslab"))
                                .texture("0", textureLoc)
                                .texture("particle", textureLoc),
                                0, (int) state.m_61143_(FACING).m_122435_(), true)
                };
            });
        } else {
            _provider.getVariantBuilder(this).forAllStates(state ->
            {
                return new ConfiguredModel[]{
                        new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/sideslab"))
                                .texture("0", textureLoc)
                                .texture("particle", textureLoc)
                                .renderType(renderType),
                                0, (int) state.m_61143_(FACING).m_122435_(), true)
                };
            });
        }


        // The item model takes the sideslab parent with no texture or render type set.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/sideslab")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {

        Direction direction = _state.m_61143_(FACING);

        // Each horizontal facing keeps the half of the cell away from its named side: WEST covers
        // x 0.5 to 1, EAST x 0 to 0.5, SOUTH z 0 to 0.5, NORTH z 0.5 to 1. UP and DOWN fall to the
        // default branch, Shapes.m_83144_().
        return switch (direction) {
            case WEST -> Shapes.m_83048_(0.5f, 0f, 0f, 1f, 1f, 1f);
            case EAST -> Shapes.m_83048_(0f, 0f, 0f, 0.5f, 1f, 1f);
            case SOUTH-> Shapes.m_83048_(0f, 0f, 0f, 1f, 1f, 0.5f);
            case NORTH -> Shapes.m_83048_(0f, 0f, 0.5f, 1f, 1f, 1f);
            default ->   Shapes.m_83144_();
        };
    }

}
