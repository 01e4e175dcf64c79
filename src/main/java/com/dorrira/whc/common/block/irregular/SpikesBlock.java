/*
 * Defines a rotatable spike block with two forms, a big spike (MODEL 1) and small spikes (MODEL
 * 2), swapped with the build hammer in the main hand. Placement sets the facing and the big form,
 * and the use handler flips MODEL on the server. The shape method reads MODEL and FACING to give
 * either a full cube or a half block, while collision is always empty. generateData builds one
 * model per MODEL value and turns it by FACING.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
import com.dorrira.whc.common.registry.WHCItems;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class SpikesBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * With only two values, cycling in the use handler alternates between 1 and 2.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 2);

    public SpikesBlock(Material material, SoundType soundType, BlockCategory category) {
        super(material, soundType, category);

        // The default faces north, is dry and uses the big spike.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(MODEL, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        // All three properties must be registered here, or the setValue calls in the constructor
        // and placement would throw.
        container.m_61104_(FACING, WATERLOGGED, MODEL);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state) {
        // A waterlogged block reports a water source state; otherwise the parent's fluid state is
        // used.
        return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider)
    {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Both textures are fixed names resolved through the block's category.
        ResourceLocation textureLocBigSpike = WHCAethyr.rl(this.category.getTextureName("black_iron_big_spike"));
        ResourceLocation textureLocSmallSpikes = WHCAethyr.rl(this.category.getTextureName("black_iron_small_spikes"));

        provider.getVariantBuilder(this).forAllStates(blockState -> {

            // These start as the small-spikes model and texture; the MODEL 1 branch swaps both for
            // the big spike before building.
            String texture = textureLocSmallSpikes.toString();
            String model = "/small_spikes_model";

            if(blockState.m_61143_(MODEL) == 1)
            {
                model = "/big_spike_model";
                texture = textureLocBigSpike.toString();
                // The big spike model is named after the registry name and parented on
                // block/big_spike_model, turned about y by the facing's angle with uvlock off, so
                // the texture turns with the model.
                return new ConfiguredModel[] {new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block" + model))
                        .texture("0", texture)
                        .texture("particle", texture)
                        .renderType("cutout"), 0, (int)(blockState.m_61143_(FACING)).m_122435_(), false)};
            }
            else
            {
                // The small spikes get their own model name with _small appended, so the two forms
                // do not write to the same generated model file.
                return new ConfiguredModel[] {new ConfiguredModel(provider.models().withExistingParent(registryName.toString()+ "_small", WHCAethyr.rl("block" + model))
                        .texture("0", texture)
                        .texture("particle", texture)
                        .renderType("cutout"), 0, (int)(blockState.m_61143_(FACING)).m_122435_(), false)};
            }
        });
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item is parented on the big spike model, with no texture overrides set here.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(
                registryName.toString(), WHCAethyr.rl("block" + "/big_spike_model")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The block faces opposite the player's horizontal look, that is, toward the player; a
        // player looking north places a south-facing spike. It always starts as the big spike.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(MODEL, 1);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only server-side main-hand clicks are handled, so off-hand clicks change nothing here.
        if(!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND)
        {
            // Hammer switches between the big spike and the small spikes
            if(pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
            {
                {
                    pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
                }
            }
        }
        // The parent's result is returned whether or not the form changed.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        VoxelShape voxelShape;
        // MODEL 1 gives a full cube, and MODEL 2 gives a half block chosen by facing.
        switch (state.m_61143_(MODEL))
        {
            case 2:
                switch (state.m_61143_(FACING)) {
                    case WEST:
                        // The kept half lies on the side opposite the facing: WEST keeps x 0.5 to
                        // 1, EAST keeps x 0 to 0.5, SOUTH keeps z 0 to 0.5 and NORTH keeps z 0.5
                        // to 1. Combined with placement, this puts the half on the side away from
                        // the placing player.
                        voxelShape = Shapes.m_83048_(0.5, 0, 0, 1, 1, 1);
                        break;
                    case EAST:
                        voxelShape = Shapes.m_83048_(0, 0, 0, 0.5, 1, 1);
                        break;
                    case SOUTH:
                        voxelShape = Shapes.m_83048_(0, 0, 0, 1, 1, 0.5);
                        break;
                    case NORTH:
                        voxelShape = Shapes.m_83048_(0, 0, 0.5, 1, 1, 1);
                        break;
                    default:
                        // Any facing other than the four horizontal ones falls back to a full
                        // cube.
                        voxelShape = Shapes.m_83144_();
                        break;
                }
                break;
            default:
                voxelShape = Shapes.m_83144_();
                break;
        }
        return voxelShape;
    }

    // Spikes have no collision
    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // A zero-size box lets entities pass through, while the outline shape above still gives
        // the block a target area.
        return Block.m_49796_(0,  0, 0, 0, 0, 0);
    }
}
