/*
 * Defines a thin waterloggable plate that attaches to whichever face of a block it is placed
 * against, in any of six directions. Placement copies the clicked face into FACING. The shape
 * lookup turns that into a 3-pixel-thick slab lying against the supporting block, and waterlogged
 * states report a still water source. Data generation tilts a shared cutout model for up and down,
 * turns it by the opposite direction's yaw for the sides, and adds a matching item model.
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

public class BigWheelBlock extends ModBlock implements IBlockDataContainer, SimpleWaterloggedBlock
{
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public BigWheelBlock(Material _material, SoundType _soundType, BlockCategory _category)
    {
        // Properties are built here rather than passed in: the given material and sound, strength
        // 1.5 and 6.0, and the further chained settings, while the category goes to the parent.
        super(BlockBehaviour.Properties.m_60939_(_material).m_60913_(1.5f, 6.0f).m_60918_(_soundType).m_155956_(1.0E8F).m_60955_(), _category);
        // The default state faces NORTH and is dry; placement always overwrites FACING.
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container)
    {
        // Both properties used elsewhere in this class must be registered here before the
        // constructor can set the default state.
        _container.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    public @Nonnull FluidState m_5888_(BlockState _state)
    {
        // Waterlogged states report a non-falling water source; this class schedules no water
        // ticks itself.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider)
    {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()));

        _provider.getVariantBuilder(this).forAllStates(state ->
        {
            Direction value = state.m_61143_(FACING);
            int x = 0;
            // DOWN tilts the model 90 and UP 270 about x, while horizontal facings keep 0. The y
            // rotation comes from the opposite direction, so FACING NORTH uses SOUTH's yaw of 0.
            if (value == Direction.DOWN)
            {
                x = 90;
            }
            else if (value == Direction.UP)
            {
                x = 270;
            }
            return new ConfiguredModel[] {
                    new ConfiguredModel(
                            _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/big_wheel_model"))
                                .texture("0", textureLoc)
                                .texture("particle", textureLoc)
                                .renderType("cutout"),
                            x,
                            (int) value.m_122424_().m_122435_(),
                            true)
            };
        });
        // The item model reuses the block's parent model and adds no textures of its own.
        _provider.simpleBlockItem(this, _provider.itemModels()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/big_wheel_model")));
    }

    public BlockState m_5573_(BlockPlaceContext context)
    {
        // FACING is the clicked face, so clicking the top of a block gives UP and clicking its
        // north side gives NORTH. WATERLOGGED keeps its default false even when placed in water.
        return this.m_49966_().m_61124_(FACING, context.m_43719_());
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context)
    {
        // Each case is a slab 0.1875 thick (1.5/8, or 1 - 6.5/8) on the side toward the clicked
        // block: UP lies at y 0 to 0.1875, DOWN at y 0.8125 to 1, and NORTH at z 0.8125 to 1. All
        // six directions are covered, so no default arm is needed.
        return switch (_state.m_61143_(FACING))
                {
                    // Some extents run to 1.00125 or 0.99875 rather than exactly 1, so those slabs
                    // stick out past the block edge or stop just short of it by a sliver.
                    case DOWN -> Shapes.m_83048_(0,6.5/8.0,0,1,1, 1.00125);
                    case UP -> Shapes.m_83048_(0,0,0,1, 1.5/8.0,1.00125);
                    case NORTH -> Shapes.m_83048_(0,0,6.5/8.0, 0.99875, 1, 1);
                    case SOUTH -> Shapes.m_83048_(0,0,0, 1.00125, 1, 1.5/8.0);
                    case WEST -> Shapes.m_83048_(6.5/8.0,0,0, 1,1, 1.00125);
                    case EAST -> Shapes.m_83048_(0,0,0, 1.5/8.0,1, 0.99875);
                };
    }
}
