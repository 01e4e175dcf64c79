/*
 * Defines a flat, waterloggable pile of coins with four layout variants that generates its own
 * block-state and item models. Both constructors add noOcclusion and noCollission to the
 * properties, so every instance can be seen through and walked through whichever constructor
 * builds it. Placement starts at variant 1, facing the player's look direction, and on the server
 * a main-hand build-hammer click steps through the variants. generateData maps each state to a
 * model whose parent depends on the variant and whose bronze, silver and gold textures come from
 * the category, then registers the item model.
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
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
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

public class CoinsBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider
{
    /**
     * Uses the six-direction FACING property, but placement only ever sets a horizontal value.
     */
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Four layouts, cycled by the main-hand hammer.
     */
    public static final IntegerProperty MODEL = IntegerProperty.create("model", 1, 4);
    protected final BlockCategory category;

    public CoinsBlock(Properties _properties, BlockCategory _category)
    {
        // The caller's properties are extended with noOcclusion and noCollission before they are
        // used.
        super(_properties.noOcclusion().noCollission());
        this.category = _category;
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false).setValue(MODEL, 1));
    }

    public CoinsBlock(Material _material, SoundType _soundType, BlockCategory _category)
    {
        // Builds the properties from a material and sound with hardness 1.5. The later
        // explosionResistance call replaces the 6.0 resistance set by strength.
        super(Properties.of(_material).strength(1.5F, 6.0F).sound(_soundType).explosionResistance(1E08F).noOcclusion().noCollission());
        this.category = _category;
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false).setValue(MODEL, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> _container)
    {
        // Every property read through getValue or cycle must be registered here, or those calls
        // throw.
        _container.add(FACING, WATERLOGGED, MODEL);
    }

    @SuppressWarnings("deprecation")
    @Nonnull
    @Override
    public FluidState getFluidState(BlockState _state)
    {
        // A waterlogged state reports a still water source; otherwise the default fluid state
        // applies.
        return _state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider)
    {
        // requireNonNull throws at once if this block has no registry key.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLocBronze = WHCAethyr.rl(category.getTextureName("coins/coins_bronze"));
        ResourceLocation textureLocSilver = WHCAethyr.rl(category.getTextureName("coins/coins_silver"));
        ResourceLocation textureLocGold = WHCAethyr.rl(category.getTextureName("coins/coins_gold"));

        _provider.getVariantBuilder(this)
                .forAllStates(state -> {
                    // Variant 1 has no number in the model name. For example, variant 1 is named
                    // registryName and variant 4 is registryName + "4", while the parent is always
                    // block/coins/coins followed by the number.
                    String model = state.getValue(MODEL).toString();
                    if (state.getValue(MODEL) == 1)
                    {
                        model = "";
                    }
                    // Each metal has its own texture key, and silver doubles as the particle
                    // texture. The model turns about Y by the facing, with UV lock off.
                    return new ConfiguredModel[]{
                            new ConfiguredModel(_provider.models().withExistingParent(registryName + model, WHCAethyr.rl("block/coins/coins" + state.getValue(MODEL)))
                                    .texture("all_bronze", textureLocBronze)
                                    .texture("all_silver", textureLocSilver)
                                    .texture("all_gold", textureLocGold)
                                    .texture("particle", textureLocSilver),
                                    0,
                                    (int) state.getValue(FACING).toYRot(),
                                    false)
                    };
                });
        // The item model is registered here inside generateData, using the variant-1 coins parent.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/coins/coins1")));
    }

    @Override
    public InteractionResult use(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit)
    {
        // Only a main-hand hammer click on the server changes the block; flag 3 updates neighbours
        // and clients.
        if (!pLevel.isClientSide() && pHand == InteractionHand.MAIN_HAND && pPlayer.getItemInHand(pHand).is(WHCItems.BUILD_HAMMER.get()))
        {
            // Steps the variant 1, 2, 3, 4 and then back to 1.
            pLevel.setBlock(pPos, pState.cycle(MODEL), 3);
        }
        // The parent's result is returned whether or not the variant changed.
        return super.use(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // Facing is the player's own horizontal direction, not its opposite.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection()).setValue(MODEL, 1);
    }

    @SuppressWarnings("deprecation")
    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape getShape(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context)
    {
        // 0.1875 is 3/16, so the outline is a three-pixel-high slab over the whole footprint, for
        // every state.
        return Shapes.box(0, 0, 0, 1, 0.1875, 1.00125);
    }

    @Override
    public BlockCategory category()
    {
        // Returns the category given to the constructor, which also picks the textures in
        // generateData.
        return category;
    }

}
