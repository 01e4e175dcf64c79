/*
 * A low fence panel that turns only through Y and can be waterlogged. FACING, set at placement,
 * picks both the one-unit-thick box and the model's Y rotation in generateData; WATERLOGGED only
 * changes the reported fluid. m_7926_ replaces the parent's property list without calling it, so
 * it must name FACING itself alongside WATERLOGGED. The constructor resets the default state after
 * the parent constructor has run.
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

public class ShortWattleFenceBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ShortWattleFenceBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        // This overrides whatever default the parent set: FACING NORTH and WATERLOGGED false.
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
        // Every "short_" is removed from the registry path before the category lookup, so a path
        // of short_wattle_fence asks for wattle_fence. The second texture is always the category's
        // stripped_dark_planks.
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("short_", "")));
        ResourceLocation textureLocWood = WHCAethyr.rl(category.getTextureName("stripped_dark_planks"));

        _provider.getVariantBuilder(this).forAllStates(state ->
        {
            // All states share one model and differ only in Y rotation, read straight from FACING.
            // X is always 0, and uvlock is on, so textures stay aligned to the world grid.
            return new ConfiguredModel[]{
                    new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/short_wattle_fence"))
                            .texture("0", textureLoc)
                            .texture("1", textureLocWood)
                            .texture("particle", textureLoc),
                            0, (int) state.m_61143_(FACING).m_122435_(), true)
            };
        });
        // The item reuses the same parent model but without the two texture overrides.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/short_wattle_fence")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {

        Direction direction = _state.m_61143_(FACING);

        // On a 0 to 16 grid, the panel is 1 unit thick and 10 tall and hugs the side FACING names:
        // NORTH spans z 15 to 16, SOUTH z 0 to 1, WEST x 15 to 16, EAST x 0 to 1. With no default
        // branch, the switch must cover all six values, so UP and DOWN stay listed and return
        // Shapes.m_83144_().
        return switch (direction) {
            case DOWN, UP -> Shapes.m_83144_();
            case NORTH -> Block.m_49796_(0.0D, 0.0D, 15.0D, 16.0D, 10.0D, 16.0D);
            case SOUTH -> Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 10.0D, 1.0D);
            case WEST -> Block.m_49796_(15.0D, 0.0D, 0.0D, 16.0D, 10.0D, 16.0D);
            case EAST -> Block.m_49796_(0.0D, 0.0D, 0.0D, 1.0D, 10.0D, 16.0D);
        };
    }

}
