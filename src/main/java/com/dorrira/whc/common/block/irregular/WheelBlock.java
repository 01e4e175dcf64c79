/*
 * Defines a wheel block that can face any of six directions and can hold water. Placement takes
 * FACING straight from the clicked face and waterlogs from the fluid at the spot. The collision
 * switch uses FACING to put a thin plate against one side, and generateData turns the same FACING
 * into x and y model rotations.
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

public class WheelBlock extends ModBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public WheelBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        // Every wheel gets the same properties, built from the given material and sound type plus
        // fixed values 1.5, 6.0 and 100000000.
        super(BlockBehaviour.Properties.m_60939_(_material).m_60913_(1.5f, 6.0f).m_60918_(_soundType).m_155956_(100000000).m_60955_(), _category);
        // Default state is north-facing and dry.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        _container.m_61104_(FACING, WATERLOGGED);
    }

    @Nonnull
    @Override
    public FluidState m_5888_(BlockState _state) {
        // A waterlogged state reports Fluids.f_76193_ built with false; otherwise the parent
        // decides the fluid.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Each wheel uses two textures: the registry path with 1 and with 2 appended. For example,
        // a path of wheel gives wheel1 and wheel2.
        ResourceLocation textureLoc1 = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()+"1"));
        ResourceLocation textureLoc2 = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()+"2"));
        _provider.getVariantBuilder(this).forAllStates(_function -> {
            Direction value = _function.m_61143_(FACING);
            // DOWN tilts the model by 90 on x and UP by 270; horizontal facings keep x at 0. The y
            // rotation always comes from the reversed FACING, for vertical facings too.
            int x = 0;
            if (value == Direction.DOWN) {
                x = 90;
            } else if (value == Direction.UP) {
                x = 270;
            }
            return new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/wheel_model"))
                    .texture("0", textureLoc1)
                    .texture("1", textureLoc2)
                    .texture("particle", textureLoc1)
                    .renderType("cutout")
                    , x, (int)value.m_122424_().m_122435_(), true)};
        });
        // The item model uses the same wheel_model parent as the block.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/wheel_model")));
    }


    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        // Unlike the fence, FACING is the clicked face m_43719_ itself, not reversed, so any of
        // the six directions can be stored.
        return this.m_49966_().m_61124_(FACING, context.m_43719_()).m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        // Each case is a plate 0.1875 thick (1 - 0.8125) against one side; for example, NORTH
        // spans z 0.8125 to 1. The 0.00125 offsets put one edge just short of or just past 1. All
        // six directions are covered, so the switch expression needs no default.
        return switch (_state.m_61143_(FACING)) {
            case NORTH -> Shapes.m_83048_(0, 0, 0.8125, 1-0.00125, 1, 1);
            case SOUTH -> Shapes.m_83048_(0, 0, 0, 1+0.00125, 1, 0.1875);
            case WEST -> Shapes.m_83048_(0.8125, 0, 0, 1, 1, 1+0.00125);
            case EAST -> Shapes.m_83048_(0, 0, 0, 0.1875, 1, 1-0.00125);
            case UP -> Shapes.m_83048_(0, 0, 0, 1, 0.1875, 1+0.00125);
            case DOWN -> Shapes.m_83048_(0, 0.8125, 0, 1, 1, 1+0.00125);
        };
    }

}
