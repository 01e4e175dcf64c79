/*
 * Defines a waterloggable block with a horizontal facing and a LIT flag that a build hammer
 * switches, plus sound and particles emitted only while lit. Placement takes the facing from the
 * placement context and always starts lit. The interaction handler flips LIT when the level's
 * f_46443_ flag is false, and the effects method reads LIT on every call. Model generation maps
 * lit and unlit states to two different parent models, while the item model always uses the lit
 * one. The category passed in at construction is stored and returned unchanged through category().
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
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

public class CampfireBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider 
{
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
    
    /**
     * Set once in the constructor and returned unchanged by category().
     */
    protected final BlockCategory category;
    
    public CampfireBlock(BlockBehaviour.Properties properties, BlockCategory _category)
    {
        super(properties.m_60955_());
        this.category = _category;
        // All three properties must be registered in the state definition below for this default
        // state to set them.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false)
        		.m_61124_(LIT, true));
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container)
    {
        _container.m_61104_(FACING, WATERLOGGED, LIT);
    }
    
    @Override
    @Nonnull
    public FluidState m_5888_(BlockState _state)
    {
        // A waterlogged state reports a fluid state from Fluids.f_76193_; a dry state defers to
        // the superclass.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }
    
    @Override
    public BlockState m_5573_(BlockPlaceContext context) 
    {
        // LIT is set explicitly, so a newly placed block is lit whatever the default state holds.
        return this.m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(LIT, true);
    }
    
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) 
    {
        // The state changes only when f_46443_ is false, the hand is the main hand and the held
        // item is the build hammer; using the hammer from the off hand changes nothing here.
        if (!pLevel.f_46443_)
        {
        	if (pHand == InteractionHand.MAIN_HAND)
        	{
        		// The build hammer toggles the fire on and off
        		if (pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
        		{
                    // Writes back the same state with only LIT changed, so FACING and WATERLOGGED
                    // survive the toggle.
                    pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
        		}
        	}
        }
        
        // The superclass result is returned in every case, whether or not LIT was flipped.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }
    
    @Override
	public void generateData(BlockStateProvider _provider) 
	{
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        
        ResourceLocation textureLocCoalOn = WHCAethyr.rl("block/detail_blocks/smoldering_coal");
        ResourceLocation textureLocCoal = WHCAethyr.rl("block/detail_blocks/coal");
        ResourceLocation textureLocLogs = WHCAethyr.rl("block/wood_blocks/stripped_dark_wood");
        ResourceLocation textureLocFire = WHCAethyr.rl("block/terrain_blocks/fire");
        
        // Lit and unlit states use different parents and texture sets, so each needs its own model
        // name. The unlit name gets an "_off" suffix so the two models do not overwrite each
        // other. In both cases the facing is applied only as a y rotation, with uvLock off.
        _provider.getVariantBuilder(this).forAllStates(state ->
        {
        	boolean bool = state.m_61143_(LIT);
        	
        	if (bool)
                return new ConfiguredModel[]
                {
                	new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/campfire_model"))
                			.texture("0", textureLocCoalOn).texture("1", textureLocLogs).texture("2", textureLocFire).texture("particle", textureLocLogs)
                            .renderType("cutout"), 0, (int) state.m_61143_(FACING).m_122435_(), false)
                };
        	else
        		return new ConfiguredModel[]
                {
        			new ConfiguredModel(_provider.models().withExistingParent(registryName.toString() + "_off", WHCAethyr.rl("block/campfire_off_model"))
        					.texture("0", textureLocLogs).texture("1", textureLocCoal).texture("particle", textureLocLogs)
                            .renderType("cutout"), 0, (int) state.m_61143_(FACING).m_122435_(), false)
                };
        });
    }
    
    @Override
    public void generateItem(BlockStateProvider _provider)
    {
    	 ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
         // The item model takes the lit parent, so the item always looks like the burning version.
         _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/campfire_model")));
    }
    
    @Override
	public BlockCategory category() 
	{
		return category;
	}
    
    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context)
    {
        // The shape ignores the state: it is always the lower half of the cell, 8 of 16 units
        // high, for every facing and whether lit or not.
        return Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    }
    
    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) 
    {
        // Effects run only while LIT is true; an unlit block emits nothing.
        if (pState.m_61143_(LIT))
        {
            // A draw from m_188503_(24) must equal zero, so the sound plays only on some calls,
            // while the particle loop below runs on every lit call.
            if (pRandom.m_188503_(24) == 0) 
            {
                // The sound is centred in the block, offset by 0.5 on each axis.
                pLevel.m_7785_((double)pPos.m_123341_() + 0.5D, (double)pPos.m_123342_() + 0.5D, (double)pPos.m_123343_() + 0.5D, 
                		SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + pRandom.m_188501_(), pRandom.m_188501_() * 0.7F + 0.3F, false);
            }

            // Three particles are spawned per call. For a draw in [0,1) from m_188500_, x and z
            // fall anywhere across the cell and y falls in its upper half; for example, a y draw
            // of 0.4 gives pos.y + 0.7.
            for(int i = 0; i < 3; ++i) 
            {
                double d0 = (double)pPos.m_123341_() + pRandom.m_188500_();
                double d1 = (double)pPos.m_123342_() + pRandom.m_188500_() * 0.5D + 0.5D;
                double d2 = (double)pPos.m_123343_() + pRandom.m_188500_();
                pLevel.m_7106_(ParticleTypes.f_123755_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
            }
        }
    }
}
