/*
 * Defines a low bed-like block that occupies one position but reaches one full block beyond it in
 * its facing direction. Placement succeeds only when the space the reach covers is replaceable and
 * inside the world border, and it stores the placer's horizontal direction. The outline and
 * collision shapes are both 9 pixels tall and extend 16 pixels past the block toward the facing.
 * Data generation yields one rotated variant per state from a shared parent model and writes no
 * item model.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.ModBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class BedBlock extends ModBlock implements IBlockDataContainer, SimpleWaterloggedBlock
{
    /**
     * FACING uses the six-direction property, but placement only sets horizontal values; the shape
     * switches fall back to a full cube for UP and DOWN.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    public BedBlock(BlockBehaviour.Properties pProperties, BlockCategory _category)
    {
        super(pProperties, _category);
        // The starting state is taken from the state definition with FACING set to NORTH and not
        // waterlogged. Placement always replaces FACING with the placer's horizontal direction.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(BlockStateProperties.f_61362_, Boolean.FALSE));
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext)
    {
        Direction direction = pContext.m_8125_();
        BlockPos blockpos = pContext.m_8083_();
        BlockPos blockpos1 = blockpos.m_121945_(direction);
        Level level = pContext.m_43725_();
        // Returns null, which refuses placement, when the next space toward the facing cannot be
        // replaced or lies outside the world border. For NORTH from (0,64,0) that space is
        // (0,64,-1). Nothing is placed there, so only the shape spans it, and WATERLOGGED stays at
        // its default false.
        return level.m_8055_(blockpos1).m_60629_(pContext) && level.m_6857_().m_61937_(blockpos1) ? this.m_49966_().m_61124_(FACING, direction) : null;
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context)
    {
        return switch (_state.m_61143_(FACING))
        {
            // Boxes are in pixels: NORTH spans z from -16 to 16, a full block beyond the north
            // edge, so the outline covers both spaces.
            case NORTH -> Block.m_49796_(0, 0, -16, 16, 9, 16);
            case SOUTH -> Block.m_49796_(0, 0, 0, 16, 9, 32);
            case WEST -> Block.m_49796_(-16, 0, 0, 16, 9, 16);
            case EAST -> Block.m_49796_(0, 0, 0, 32, 9, 16);
            default -> Shapes.m_83144_();
        };
    }

    @SuppressWarnings("deprecation")
    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        // The collision shape repeats the outline boxes, so entities collide along the full
        // two-space length.
        return switch (pState.m_61143_(FACING))
                {
                    case NORTH -> Block.m_49796_(0, 0, -16, 16, 9, 16);
                    case SOUTH -> Block.m_49796_(0, 0, 0, 16, 9, 32);
                    case WEST -> Block.m_49796_(-16, 0, 0, 16, 9, 16);
                    case EAST -> Block.m_49796_(0, 0, 0, 32, 9, 16);
                    default -> Shapes.m_83144_();
                };
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder)
    {
        // Both properties must be registered here for the constructor's default state to set them.
        pBuilder.m_61104_(FACING, BlockStateProperties.f_61362_);
    }

    @Override
    public void generateData(BlockStateProvider _provider)
    {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The category turns the full registry path into the texture name.
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()));

        // Each state uses one shared model with no x tilt. Only the y rotation from the facing's
        // yaw changes, and UV lock is off so the texture turns with the model.
        _provider.getVariantBuilder(this).forAllStates(state ->
                new ConfiguredModel[] {new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/bed_model"))
                        .texture("bed", textureLoc)
                        .texture("particle", textureLoc),
                        0,
                        (int) state.m_61143_(FACING).m_122435_(),
                        false) });
    }
}
