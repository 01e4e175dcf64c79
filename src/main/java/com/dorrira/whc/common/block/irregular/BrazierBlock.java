/*
 * Defines a brazier block that faces one of four horizontal directions, can hold water and
 * switches between lit and unlit. A main-hand click with the build hammer on the server toggles
 * the lit flag. That flag chooses which of two parent models generateData assigns. While the block
 * is lit, the client animation hook plays an occasional sound and spawns particles on each call.
 * The category given at construction is only stored and returned through category().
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

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class BrazierBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * A new property, whereas WATERLOGGED and FACING reuse existing shared properties.
     */
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    protected final BlockCategory category;

    public BrazierBlock(BlockBehaviour.Properties properties, BlockCategory _category) {
        // Occlusion is turned off on the supplied properties before they reach the superclass, so
        // faces of neighbouring blocks are not culled against this one.
        super(properties.m_60955_());
        this.category = _category;
        // Braziers start lit. Both this default and placement set LIT to true.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(LIT, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        container.m_61104_(FACING, WATERLOGGED, LIT);
    }

    @Nonnull
    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pCtx) {
        // Facing copies the player's horizontal look direction unchanged, and a newly placed
        // brazier is always lit.
        return m_49966_().m_61124_(FACING, pCtx.m_8125_()).m_61124_(LIT, true);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && (pPlayer.m_21120_(pHand)).m_150930_(WHCItems.BUILD_HAMMER.get())) {
            // Flips LIT, so each hammer click alternates between lit and unlit. Flag 3 updates
            // neighbours and sends the change to clients.
            pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        // The registry name must exist, because both model names are built from it.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

        ResourceLocation textureLocLattice = WHCAethyr.rl("block/special_blocks/iron_lattice");
        ResourceLocation textureLocIron = WHCAethyr.rl("block/detail_blocks/iron");
        ResourceLocation textureLocFire = WHCAethyr.rl("block/terrain_blocks/fire");
        ResourceLocation textureLocCoalOn = WHCAethyr.rl("block/detail_blocks/smoldering_coal");
        ResourceLocation textureLocCoal = WHCAethyr.rl("block/detail_blocks/coal");

        provider.getVariantBuilder(this).forAllStates(state -> {
            // The lit model takes the bare registry name and puts fire and smouldering coal in
            // slots 2 and 3. The unlit model appends _off and puts plain coal in slot 2. Both keep
            // the lattice and iron textures, use cutout rendering and rotate by the facing's yaw.
            if (state.m_61143_(LIT)) {
                return new ConfiguredModel[]{
                        new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/brazier_model"))
                                .texture("0", textureLocLattice)
                                .texture("1", textureLocIron)
                                .texture("2", textureLocFire)
                                .texture("3", textureLocCoalOn)
                                .texture("particle", textureLocIron)
                                .renderType("cutout"),
                                0, (int) state.m_61143_(FACING).m_122435_(),
                                false)};
            }
            else {
                return new ConfiguredModel[]{
                        new ConfiguredModel(provider.models().withExistingParent(registryName.toString() + "_off", WHCAethyr.rl("block/brazier_off_model"))
                                .texture("0", textureLocLattice)
                                .texture("1", textureLocIron)
                                .texture("2", textureLocCoal)
                                .texture("particle", textureLocIron)
                                .renderType("cutout"),
                                0, (int) state.m_61143_(FACING).m_122435_(),
                                false)};
            }
        });
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item shows the lit parent model.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/brazier_model")));
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRand) {
        // Unlit braziers return here with no sound or particles.
        if (pState.m_61143_(LIT)) {
            // Roughly one call in 24 plays the sound at the block centre. Volume is 1 plus a
            // random float, so between 1 and 2. Pitch is a random float times 0.7 plus 0.3, so
            // between 0.3 and 1.0.
            if (pRand.m_188503_(24) == 0) {
                pLevel.m_7785_((double) pPos.m_123341_() + 0.5D, (double) pPos.m_123342_() + 0.5D, (double) pPos.m_123343_() + 0.5D, SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + pRand.m_188501_(), pRand.m_188501_() * 0.7F + 0.3F, false);
            }

            // Three particles per call, all with zero velocity.
            for (int i = 0; i < 3; ++i) {
                double d0 = (double) pPos.m_123341_() + pRand.m_188500_();
                // x and z fall anywhere across the cell, but y falls only in its upper half. A
                // random value of 0.2 gives y = base + 0.6.
                double d1 = (double) pPos.m_123342_() + pRand.m_188500_() * 0.5D + 0.5D;
                double d2 = (double) pPos.m_123343_() + pRand.m_188500_();
                pLevel.m_7106_(ParticleTypes.f_123755_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    public BlockCategory category() {
        // Hands back the category passed to the constructor.
        return category;
    }
}
