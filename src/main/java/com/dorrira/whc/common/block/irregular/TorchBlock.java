/*
 * Defines a torch block that can be lit or unlit and can hold water, with lit and unlit models and
 * particles that appear only while lit. The constructor stores the particle and category, and
 * generateData reads that category to pick textures for each LIT value. Right-clicking with the
 * build hammer in the main hand flips LIT on the server side. m_214162_ then emits flame particles
 * only for lit states. FACING is part of the state but changes neither the model nor the shape.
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
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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

public class TorchBlock extends Block implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock
{
    /**
     * Supplies the texture names used by generateData and is returned by category().
     */
    protected final BlockCategory category;

    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * The second particle spawned by m_214162_ each time it runs on a lit torch.
     */
    protected final ParticleOptions flameParticle;
    /**
     * One column centred on the block, running 6 to 10 on both horizontal axes and 0 to 10
     * vertically.
     */
    protected static final VoxelShape AABB = Block.m_49796_(6.0D, 0.0D, 6.0D, 10.0D, 10.0D, 10.0D);

    public TorchBlock(BlockBehaviour.Properties pProperties, ParticleOptions pFlameParticle, BlockCategory category)
    {
        super(pProperties);
        this.category = category;
        this.flameParticle = pFlameParticle;

        // New torches start facing NORTH, not waterlogged, and lit.
        this.m_49959_(this.m_49965_().m_61090_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(WATERLOGGED, false)
            .m_61124_(LIT, true));
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext)
    {
        // The same shape is returned whatever FACING, LIT or WATERLOGGED hold.
        return AABB;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container)
    {
        // Lists every property the constructor's default state sets; dropping one here would make
        // that default state impossible to build.
        container.m_61104_(FACING, WATERLOGGED, LIT);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state)
    {
        // While WATERLOGGED is true the block reports a fluid state from Fluids.f_76193_;
        // otherwise the parent's fluid state is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider)
    {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Both textures come from category by fixed names, so every torch of one category shares
        // the same lit and unlit textures.
        ResourceLocation textureLocLit = WHCAethyr.rl(category.getTextureName("torch_lit"));
        ResourceLocation textureLocUnlit = WHCAethyr.rl(category.getTextureName("torch_unlit"));

        // Only LIT decides the model; FACING and WATERLOGGED are ignored, and both models use
        // rotation 0.
        provider.getVariantBuilder(this).forAllStates(state -> {
            if (state.m_61143_(LIT))
            {
                // The lit model gets a "_lit" suffix so it does not overwrite the unlit model
                // stored under the plain registry name.
                return new ConfiguredModel[] { new ConfiguredModel(
                        provider.models().withExistingParent(registryName + "_lit", WHCAethyr.rl("block/torch_model"))
                            .texture("torch", textureLocLit)
                            .texture("particle", textureLocLit.toString())
                            .renderType("cutout"), 0, 0, false) };
            }
            else
            {
                return new ConfiguredModel[] { new ConfiguredModel(
                        provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/torch_model"))
                        .texture("torch", textureLocUnlit)
                        .texture("particle", textureLocUnlit)
                        .renderType("cutout"), 0, 0, false) };
            }
        });
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit)
    {
        // Using the build hammer toggles the torch on and off
        if(pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
        {
            // The state is only written when pLevel.f_46443_ is false; the new state comes from
            // m_61122_ applied to LIT.
            if(!pLevel.f_46443_)
            {
                pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
            }
            // Both sides return here, so a hammer use in the main hand never reaches the parent's
            // handling.
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }

        // Other items, and any use from the off hand, fall through to the parent's handling.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockCategory category()
    {
        return this.category;
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom)
    {
        // Unlit torches spawn nothing.
        if (pState.m_61143_(LIT))
        {
            // The particle point sits at the horizontal centre and 0.7 up the block, so a torch at
            // (10, 64, -3) spawns at (10.5, 64.7, -2.5).
            double d0 = (double)pPos.m_123341_() + 0.5D;
            double d1 = (double)pPos.m_123342_() + 0.7D;
            double d2 = (double)pPos.m_123343_() + 0.5D;
            // Two particles spawn at the same point with zero velocity: ParticleTypes.f_123762_
            // first, then the particle given to the constructor.
            pLevel.m_7106_(ParticleTypes.f_123762_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
            pLevel.m_7106_(this.flameParticle, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }
}
