/*
 * Defines a rope lying flat across the lower or upper half of a block. It has a horizontal FACING,
 * a SlabType TYPE for that half, a SLOPE flag and WATERLOGGED. Placement picks the half from the
 * clicked face and hit height, and a main-hand click with BUILD_HAMMER flips SLOPE. The outline
 * follows TYPE while the collision box has zero size, and generateData turns TYPE into an x
 * rotation of the flat or slope rope model.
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("deprecation")
public class RopeGroundBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final EnumProperty<SlabType> TYPE = BlockStateProperties.f_61397_;
    /**
     * Chooses between the "_slope" model built on rope_ground_slope_model and the flat
     * rope_ground_model. It is only ever changed by the hammer click.
     */
    public static final BooleanProperty SLOPE = BooleanProperty.m_61465_("slope");
    public RopeGroundBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);

        // The default state is FACING NORTH, dry, not sloped, in the BOTTOM half.
        m_49959_(((BlockState)((BlockState)((BlockState)((BlockState)this.m_49965_().m_61090_()).m_61124_(FACING, Direction.NORTH)).m_61124_(WATERLOGGED, false)).m_61124_(SLOPE, false)).m_61124_(TYPE, SlabType.BOTTOM));
    }

    @ParametersAreNonnullByDefault
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        // FACING must be listed here again because this override replaces the property list
        // HorizontalRotateBlock would otherwise register.
        _container.m_61104_(FACING,WATERLOGGED,SLOPE,TYPE);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public FluidState m_5888_(BlockState _state) {
        // Same rule as the railing: a waterlogged state reports water, and any other state defers
        // to the superclass.
        return (Boolean)_state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = WHCAethyr.rl("block/special_blocks/rope");
        _provider.getVariantBuilder(this).forAllStates(state -> {

            SlabType valueType = state.m_61143_(TYPE);
            // The x rotation is 0 for BOTTOM and 180 for TOP, which turns the model onto the upper
            // half. TYPE DOUBLE matches neither case and keeps 0, so it renders like BOTTOM.
            int y = 0;
            if (valueType == SlabType.BOTTOM) {
                y = 0;
            } else if (valueType == SlabType.TOP) {
                y = 180;
            }

            // Sloped states share one model named "<registry name>_slope" whatever their TYPE and
            // FACING; only the rotation differs between them.
            if (state.m_61143_(SLOPE)) {
                return new ConfiguredModel[]{
                        new ConfiguredModel(
                                _provider.models().withExistingParent(registryName +"_slope", WHCAethyr.rl("block/rope_ground_slope_model"))
                                        .texture("0", textureLoc)
                                        .texture("particle",textureLoc),
                                y,
                                (int) state.m_61143_(FACING).m_122435_(),
                                true)
                };
            }

            return new ConfiguredModel[]{
                    new ConfiguredModel(
                            _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/rope_ground_model"))
                                    .texture("0", textureLoc)
                                    .texture("particle",textureLoc),
                            y,
                            (int) state.m_61143_(FACING).m_122435_(),
                            true)
            };

        });
        // The item always shows the flat rope model, never the slope.
        _provider.simpleBlockItem(this,
                _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/rope_ground_model")));


    }

    public InteractionResult m_6227_(BlockState pState,
                                     Level pLevel,
                                     BlockPos pPos, Player pPlayer,
                                     InteractionHand pHand,
                                     BlockHitResult pHit) {
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND) {
            if (pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
                // Flips SLOPE and writes the state with flag 3. FACING, TYPE and water are kept as
                // they are.
                pLevel.m_7731_(pPos, pState.m_61122_(SLOPE), 3);
            }
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Direction direction = pContext.m_43719_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        BlockState blockstate = this.m_49966_()
                .m_61124_(TYPE, SlabType.BOTTOM)
                .m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_)
                .m_61124_(FACING, pContext.m_8125_())
                .m_61124_(SLOPE, false);

        // A DOWN face gives TOP, and an UP face gives BOTTOM. For a side face, f_82480_ 70.8 at
        // m_123342_ 70 gives 0.8 > 0.5, so TOP; 70.3 gives 0.3, so BOTTOM. SLOPE always starts
        // false.
        return direction != Direction.DOWN && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - (double)blockpos.m_123342_() > 0.5D)) ? blockstate : blockstate.m_61124_(TYPE, SlabType.TOP);
    }

    // Empty collision shape: entities pass through the rope.
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return Block.m_49796_(0, 0, 0, 0, 0, 0);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        // TOP gets the upper half (y 8..16); every other TYPE, DOUBLE included, gets the lower
        // half (y 0..8).
        if (_state.m_61143_(TYPE) == SlabType.TOP)
            return Block.m_49796_(0, 8, 0,16, 16,16);
        else
            return Block.m_49796_(0, 0, 0,16, 8,16);
    }
}
