/*
 * Defines a thin clothing-line block with eight model variants, built on a horizontally rotating
 * base block, plus its data generation. Placement picks a random variant and faces the block
 * toward the player. On the server, a main-hand build-hammer click then steps through the
 * variants. generateData maps every facing, waterlogged and variant combination to a model whose
 * parent depends on the variant and whose textures come from five fixed clothing textures. The
 * outline is a two-pixel-thick panel through the middle of the block, aligned with the facing,
 * while the collision box has no volume.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
import com.dorrira.whc.common.registry.WHCItems;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;
import java.util.Random;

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
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class ClothingLineBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock
{
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    /**
     * Eight layouts. getStateForPlacement draws one at random, so its bound has to match this
     * range.
     */
    public static final IntegerProperty MODEL = IntegerProperty.create("model", 1, 8);

    public ClothingLineBlock(Material _material, SoundType _soundType, BlockCategory _category)
    {
        super(_material, _soundType, _category);
        // FACING comes from HorizontalRotateBlock; the default state is north-facing, dry and
        // variant 1.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false).setValue(MODEL, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> _container)
    {
        // This override does not call super, so the parent's FACING has to be listed here with the
        // new properties.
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
        // These texture paths are fixed, so they stay the same whatever category is passed to the
        // constructor.
        ResourceLocation textureLocClothes1 = WHCAethyr.rl("block/decor_blocks/clothing_line1");
        ResourceLocation textureLocClothes2 = WHCAethyr.rl("block/decor_blocks/clothing_line2");
        ResourceLocation textureLocClothes3 = WHCAethyr.rl("block/decor_blocks/clothing_line3");
        ResourceLocation textureLocClothes4 = WHCAethyr.rl("block/decor_blocks/clothing_line4");
        ResourceLocation textureLocClothes5 = WHCAethyr.rl("block/decor_blocks/clothing_line5");

        _provider.getVariantBuilder(this)
                .forAllStates(state -> {
                    // Variant 1 has no number in the model name. For example, variant 1 is named
                    // registryName and variant 6 is registryName + "6", while the parent is always
                    // clothing_line, then the number, then "_model".
                    String model = state.getValue(MODEL).toString();
                    if (state.getValue(MODEL) == 1)
                    {
                        model = "";
                    }
                    // Slot 4 and the particle take the first texture, and slots 0 to 3 take
                    // textures 2 to 5. The model turns about Y by the facing with UV lock on, so
                    // the textures stay aligned to the world as the model rotates.
                    return new ConfiguredModel[]{
                            new ConfiguredModel(_provider.models().withExistingParent(registryName.toString() + model, WHCAethyr.rl("block/clothing_line" + state.getValue(MODEL) + "_model"))
                                    .texture("0", textureLocClothes2)
                                    .texture("1", textureLocClothes3)
                                    .texture("2", textureLocClothes4)
                                    .texture("3", textureLocClothes5)
                                    .texture("4", textureLocClothes1)
                                    .renderType("cutout")
                                    .texture("particle", textureLocClothes1),
                                    0,
                                    (int) state.getValue(FACING).toYRot(),
                                    true)
                    };
                });
    }

    @Override
    public void generateItem(BlockStateProvider _provider)
    {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item model uses the variant-1 parent.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/clothing_line1_model")));
    }

    @Override
    public InteractionResult use(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit)
    {
        // Only a main-hand hammer click on the server changes the block; flag 3 updates neighbours
        // and clients.
        if (!pLevel.isClientSide() && pHand == InteractionHand.MAIN_HAND && pPlayer.getItemInHand(pHand).is(WHCItems.BUILD_HAMMER.get()))
        {
            // Steps the variant up by one, wrapping from 8 back to 1.
            pLevel.setBlock(pPos, pState.cycle(MODEL), 3);
        }
        // The parent's result is returned whether or not the variant changed.
        return super.use(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        // nextInt(8) returns 0 to 7, so adding 1 gives exactly MODEL's range of 1 to 8; a draw of
        // 7 gives variant 8. A new Random is made on every placement.
        int random = new Random().nextInt(8) + 1;
        // Facing is the opposite of the player's horizontal look, so the block faces the player
        // who placed it.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(MODEL, random);
    }

    @SuppressWarnings("deprecation")
    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape getShape(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context)
    {
        // A switch expression over Direction must cover every value to compile, which is why UP
        // and DOWN are listed.
        return switch (_state.getValue(FACING))
                {
                    case UP, DOWN -> Block.box(0, 0, 7, 16, 16, 9);
                    // Facing north or south, the outline spans the full X width and is two pixels
                    // thick in Z, from 7 to 9.
                    case NORTH, SOUTH -> Block.box(0, 0, 7, 16, 16, 9);
                    // Facing east or west, the axes swap, so the panel is two pixels thick in X
                    // and spans the full Z depth.
                    case WEST, EAST -> Block.box(7, 0, 0, 9, 16, 16);
                };
    }

    @Override
    public VoxelShape getCollisionShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
         // The box has no extent on any axis, so nothing collides with the line, while getShape
         // still gives it an outline to target.
         return Block.box(0, 0, 0, 0, 0, 0);
    }

}
