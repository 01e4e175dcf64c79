/*
 * Defines a skulls block that can be waterlogged and rotated horizontally, with six model variants
 * chosen by MODEL. Placement starts at MODEL 1, and an m_6227_ interaction with the build hammer
 * in the main hand replaces the state with pState.m_61122_(MODEL). generateData writes only the
 * block models, one per MODEL value and rotated by FACING, while generateItem separately writes a
 * fixed item model. The outline from m_5940_ covers half the block on the side given by FACING.
 * m_5939_ returns a box with no volume for every state.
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

public class SkullsBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Range is 1 to 6 inclusive, and each value needs a parent model block/skulls/<path><n> for
     * generateData to reference.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 6);

    public SkullsBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        // The default state sets MODEL to 1, the unsuffixed variant, with FACING NORTH and not
        // waterlogged.
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(MODEL, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        _container.m_61104_(FACING, WATERLOGGED, MODEL);
    }

    @Nonnull
    @Override
    public FluidState m_5888_(BlockState _state) {
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // One texture fills both slot "0" and the particle for all six variants.
        ResourceLocation textureLocSkulls = WHCAethyr.rl(category.getTextureName("skulls"));
        // Example: a path "skulls" with MODEL 4 gives model name registryName + "4" (the
        // ResourceLocation is concatenated as its string form) and parent block/skulls/skulls4.
        _provider.getVariantBuilder(this).forAllStates(state -> {
            // Model 1 keeps the plain registry name
            String model = state.m_61143_(MODEL).toString();
            if (state.m_61143_(MODEL) == 1)
                model = "";

            return new ConfiguredModel[] {
                    new ConfiguredModel(
                            _provider.models().withExistingParent(registryName + model, WHCAethyr.rl("block/skulls/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + state.m_61143_(MODEL)))
                                    .texture("0", textureLocSkulls)
                                    .texture("particle", textureLocSkulls),
                            0, (int) state.m_61143_(FACING).m_122435_(), false
                    )
            };
        });
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        // Unlike SkullSpikeBlock, the item model is not written in generateData, so it exists only
        // if generateItem is also called. Its parent is always block/skulls/skulls1, with no
        // texture overrides.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        _provider.simpleBlockItem(this, _provider.itemModels()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/skulls/skulls1")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement resets MODEL to 1 and takes FACING from the context's m_8125_() passed through
        // m_122424_().
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(MODEL, 1);
    }

    //Build Hammer Functionality
    @Nonnull
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Runs only with pLevel.f_46443_ false, the main hand, and a held stack that m_150930_
        // matches to WHCItems.BUILD_HAMMER; m_7731_ gets flag 3. The parent's result is returned
        // either way.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
            pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        VoxelShape shape;

        // Arguments here run 0 to 1, where the Block.m_49796_ calls in this package use 0 to 16.
        // Each facing gives a full-height half: WEST x 0.5 to 1, EAST x 0 to 0.5, SOUTH z 0 to
        // 0.5, NORTH z 0.5 to 1.
        switch (_state.m_61143_(FACING)) {
            case WEST -> shape = Shapes.m_83048_(0.5D, 0, 0, 1, 1, 1);
            case EAST -> shape = Shapes.m_83048_(0, 0, 0, 0.5D, 1, 1);
            case SOUTH -> shape = Shapes.m_83048_(0, 0, 0, 1, 1, 0.5D);
            case NORTH -> shape = Shapes.m_83048_(0, 0, 0.5D, 1, 1, 1);
            // Any FACING value outside the four horizontal cases falls back to Shapes.m_83144_().
            default -> shape = Shapes.m_83144_();
        }

        return shape;
    }

    // Empty collision box, entities pass through
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // All six bounds are 0, so the box has no volume in any state, unlike the half-block
        // outline from m_5940_.
        return Block.m_49796_(0, 0, 0, 0, 0, 0);
    }

}
