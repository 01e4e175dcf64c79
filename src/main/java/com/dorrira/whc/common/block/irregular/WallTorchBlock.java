/*
 * Defines a wall-mounted torch whose block state holds a facing, a waterlogged flag and a lit
 * flag. The facing chosen at placement drives the collision box, the model rotation and where
 * particles appear. generateData builds one model per state and picks lit or unlit textures by
 * LIT. In m_6227_, a main-hand build hammer changes LIT on the server, which swaps the model and
 * turns the particles in m_214162_ on or off.
 */
package com.dorrira.whc.common.block.irregular;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.registry.WHCItems;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class WallTorchBlock extends TorchBlock implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {
    /**
     * Kept here as well as passed to the parent, so generateData and category() can read texture
     * names from it.
     */
    protected final BlockCategory category;

    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Boxes keyed by FACING. Each is 5 wide (5.5 to 10.5, centred on 8) and runs from 3 to 13 in
     * height, set against the side opposite the facing; for example, NORTH occupies z 11 to 16.
     * Placement only stores directions from the loop below, and the map holds just these four
     * keys, so any other FACING would look up null.
     */
    private static final Map<Direction, VoxelShape> AABBS = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.m_49796_(5.5, 3.0, 11.0, 10.5, 13.0, 16.0),
            Direction.SOUTH, Block.m_49796_(5.5, 3.0, 0.0, 10.5, 13.0, 5.0),
            Direction.WEST, Block.m_49796_(11.0, 3.0, 5.5, 16.0, 13.0, 10.5),
            Direction.EAST, Block.m_49796_(0.0, 3.0, 5.5, 5.0, 13.0, 10.5)
    ));


    public WallTorchBlock(BlockBehaviour.Properties p_55678_, ParticleOptions pFlameParticle, BlockCategory category) {
        super(p_55678_, pFlameParticle, category);
        this.category = category;
        // Default state is north-facing, dry and lit, so a torch that is not otherwise set starts
        // out burning.
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(LIT, true));

    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        // All three properties must be registered here before the constructor's default state can
        // set them.
        _container.m_61104_(FACING, WATERLOGGED, LIT);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        FluidState fluidstate = level.m_6425_(blockpos);
        // Waterlogged is true only when the fluid type at the position is exactly Fluids.f_76193_;
        // any other fluid, or none, leaves it false.
        BlockState blockstate = this.m_49966_().m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
        Direction[] adirection = pContext.m_6232_();

        // Directions are tried in the order the context gives and must pass the axis check. Each
        // is reversed before being stored in FACING, and the first resulting state that passes
        // m_60710_ at blockpos is returned.
        for(Direction direction : adirection) {
            if (direction.m_122434_().m_122479_()) {
                Direction direction1 = direction.m_122424_();
                blockstate = blockstate.m_61124_(FACING, direction1);
                if (blockstate.m_60710_(level, blockpos)) {
                    return blockstate;
                }
            }
        }

        // Reached when no direction gave a state that passes the check, so the caller gets no
        // state to place.
        return null;
    }

    @Nonnull
    @Override
    public FluidState m_5888_(BlockState _state) {
        // A waterlogged state reports Fluids.f_76193_ built with false; otherwise the parent
        // decides the fluid.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Level, position and context are ignored, so every torch with the same facing has the
        // same box.
        return getShape(pState);
    }

    /**
     * Static so other code can get the box from a state alone; a FACING with no entry in AABBS
     * yields null.
     */
    public static VoxelShape getShape(BlockState pState) {
        return AABBS.get(pState.m_61143_(FACING));
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        // requireNonNull stops generation at once if the block has no registry key, because every
        // model name below is built from it.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLocLit = WHCAethyr.rl(category.getTextureName("torch_lit"));
        ResourceLocation textureLocUnlit = WHCAethyr.rl(category.getTextureName("torch_unlit"));
        // Lit states use a model named after the key plus _lit; unlit states use the bare key, so
        // the two models do not overwrite each other. Both turn around y by the int-cast m_122435_
        // of FACING, with x rotation 0 and uvLock false.
        _provider.getVariantBuilder(this).forAllStates(_function -> {
            if (_function.m_61143_(LIT)) {
                return new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName + "_lit", WHCAethyr.rl("block/torch_wall_model"))
                        .texture("torch", textureLocLit)
                        .texture("particle", textureLocLit.toString())
                        .renderType("cutout")
                        , 0, (int)_function.m_61143_(FACING).m_122435_(), false)};
            } else {
                return new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/torch_wall_model"))
                        .texture("torch", textureLocUnlit)
                        .texture("particle", textureLocUnlit)
                        .renderType("cutout")
                        , 0, (int)_function.m_61143_(FACING).m_122435_(), false)};
            }
        });
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Striking the torch with the build hammer toggles whether it is lit.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
             // Runs only when f_46443_ is false and the main hand holds the build hammer; flag 3
             // is passed to the level's set call. The parent's result is returned afterwards
             // whether or not LIT changed.
             pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockCategory category() {
        return category;
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // Unlit torches emit nothing. The emitter starts at 0.5 on x and z and at 0.7 + 0.22 =
        // 0.92 up, then shifts 0.27 along the direction opposite FACING. For example, a torch at x
        // 10 whose reversed direction has m_122429_ of 1 emits at x 10.77.
        if (pState.m_61143_(LIT)) {
            Direction direction = pState.m_61143_(WallTorchBlock.FACING);
            double x = (double)pPos.m_123341_() + 0.5D;
            double y = (double)pPos.m_123342_() + 0.7D;
            double z = (double)pPos.m_123343_() + 0.5D;
            double verticalOffset = 0.22D;
            double horizontalOffset = 0.27D;
            Direction direction1 = direction.m_122424_();

            // Both particles share one position with zero speed: a fixed ParticleTypes one and the
            // flame particle handed to the parent constructor.
            pLevel.m_7106_(ParticleTypes.f_123762_, x + horizontalOffset * (double)direction1.m_122429_(), y + verticalOffset, z + horizontalOffset * (double)direction1.m_122431_(), 0.0D, 0.0D, 0.0D);
            pLevel.m_7106_(this.flameParticle, x + horizontalOffset * (double)direction1.m_122429_(), y + verticalOffset, z + horizontalOffset * (double)direction1.m_122431_(), 0.0D, 0.0D, 0.0D);
        }
    }


}
