/*
 * Defines a waterloggable candle block with a facing, five model variants and a lit flag, plus
 * data generation that gives every state a model. Placement faces the block toward the player and
 * starts it at variant 1, lit. On the server, a build-hammer click in the off hand toggles the lit
 * flag, and one in the main hand steps to the next variant. generateData builds one model per
 * state by adding the variant number and a lit suffix to the parent paths, then turns each model
 * by the facing. The category chosen in the constructor decides which texture set the models use.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class CandlesBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider
{
    /**
     * Supplies the texture paths in generateData and is what category() returns; it is set once in
     * the constructor.
     */
    protected final BlockCategory category;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Picks one of five model layouts; placement sets 1 and the main-hand hammer cycles it.
     */
    public static final IntegerProperty MODEL = IntegerProperty.create("model", 1, 5);
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    public CandlesBlock(Properties properties, BlockCategory category)
    {
        super(properties);
        this.category = category;
        // Gives each of the four declared properties a known start: north-facing, dry, variant 1
        // and lit.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false).setValue(MODEL, 1).setValue(LIT, true));
    }


    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> _container)
    {
        // Every property read through getValue or cycle must be registered here, or those calls
        // throw for this block's states.
        _container.add(FACING, WATERLOGGED, MODEL, LIT);
    }

    @SuppressWarnings("deprecation")
    @Nonnull
    @Override
    public FluidState getFluidState(BlockState _state)
    {
        // A waterlogged state reports a still water source, so the block acts as filled with
        // water; otherwise the default fluid state applies.
        return _state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider)
    {
        // requireNonNull throws at once if this block has no registry key, rather than building
        // models under a null name.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLocCandlePlate = WHCAethyr.rl(category.getTextureName("candles/candle_plate"));
        ResourceLocation textureLocCandles = WHCAethyr.rl(category.getTextureName("candles/candles"));
        ResourceLocation textureLocCandleFire = WHCAethyr.rl(category.getTextureName("candles/candle_fire"));

        _provider.getVariantBuilder(this)
                .forAllStates(state -> {
                    // Variant 1 gets no number in the model name. For example, variant 1 lit is
                    // named registryName + "_lit" and variant 3 unlit is registryName + "3". The
                    // parent path always keeps the number, so variant 1's parent ends in the path
                    // followed by "1".
                    String model = state.getValue(MODEL).toString();
                    if (state.getValue(MODEL) == 1)
                    {
                        model = "";
                    }
                    if (state.getValue(LIT))
                    {
                        // Lit states use the parent ending in "_lit". Slots 0, 1 and 2 take the
                        // plate, candle and flame textures, and the model turns about Y by the
                        // facing: a SOUTH state gets 0 degrees and an EAST state 270.
                        return new ConfiguredModel[]{
                                new ConfiguredModel(_provider.models().withExistingParent(registryName + model + "_lit", WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).getPath() + state.getValue(MODEL) + "_lit"))
                                        .texture("0", textureLocCandlePlate)
                                        .texture("1", textureLocCandles)
                                        .texture("2", textureLocCandleFire)
                                        .texture("particle", textureLocCandles)
                                        .renderType("cutout"),
                                        0,
                                        (int) state.getValue(FACING).toYRot(),
                                        false)
                        };
                    }
                    else
                    {
                        // Unlit states get the same textures and rotation, but their parent has no
                        // "_lit" suffix.
                        return new ConfiguredModel[]{
                                new ConfiguredModel(_provider.models().withExistingParent(registryName + model, WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).getPath() + state.getValue(MODEL)))
                                        .texture("0", textureLocCandlePlate)
                                        .texture("1", textureLocCandles)
                                        .texture("2", textureLocCandleFire)
                                        .texture("particle", textureLocCandles)
                                        .renderType("cutout"),
                                        0,
                                        (int) state.getValue(FACING).toYRot(),
                                        false)
                        };
                    }
                });
    }

    @Override
    public void generateItem(BlockStateProvider _provider)
    {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item model always uses the lit variant-1 small_candles parent, whatever this block's
        // own path is.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/interior_decorations/" + "small_candles1_lit")));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // Facing is the opposite of the player's horizontal look, so a player looking north places
        // a south-facing block that faces them.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(MODEL, 1).setValue(LIT, true)
                .setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER);
    }

    @Override
    public InteractionResult use(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit)
    {
        // State changes happen only on the server and only when the hand used holds the build
        // hammer. setBlock with flag 3 updates neighbours and sends the change to clients.
        if (!pLevel.isClientSide() && pPlayer.getItemInHand(pHand).is(WHCItems.BUILD_HAMMER.get()))
        {
            if (pHand == InteractionHand.OFF_HAND)
            {
                // The off hand flips LIT between true and false.
                pLevel.setBlock(pPos, pState.cycle(LIT), 3);
            }
            else if (pHand == InteractionHand.MAIN_HAND)
            {
                // The main hand steps the variant 1, 2, 3, 4, 5 and then back to 1.
                pLevel.setBlock(pPos, pState.cycle(MODEL), 3);
            }
        }
        // A hand holding the build hammer consumes the click; otherwise the parent's result is
        // returned.
        if (pPlayer.getItemInHand(pHand).is(WHCItems.BUILD_HAMMER.get()))
        {
            return InteractionResult.sidedSuccess(pLevel.isClientSide());
        }
        return super.use(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @SuppressWarnings("deprecation")
    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape getShape(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context)
    {
        // All states share one outline: the full block footprint at half height (8 of 16 pixels),
        // whatever the facing.
        return Block.box(0, 0, 0, 16, 8, 16);
    }

    @Override
    public BlockCategory category()
    {
        return category;
    }
}
