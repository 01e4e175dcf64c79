/*
 * Defines a waterloggable candle plate with a horizontal facing, a LIT flag and a MODEL number
 * from 1 to 3 that selects one of three layouts. Holding a build hammer, the player switches these
 * while the level's f_46443_ flag is false: the off hand flips LIT and the main hand steps MODEL.
 * Model generation builds one model per MODEL and LIT pair, with a parent named from the block's
 * registry path. Textures come from the stored category's getTextureName, so they depend on the
 * category the block was built with.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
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

public class CandlePlateBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider
{
	/**
	 * Set once in the constructor; it is used both to pick texture paths and as the value returned
	 * by category().
	 */
	protected final BlockCategory category;
	
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	/**
	 * Each value of MODEL needs its own existing parent model named with that number, because
	 * generation asks for one per value.
	 */
	public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 3);
	public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	
    public CandlePlateBlock(BlockBehaviour.Properties properties, BlockCategory _category) 
    {
        super(properties);
        this.category = _category;
        // All four properties must be registered in the state definition below before this default
        // state can set them.
        this.m_49959_
        (
            this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH)
            	.m_61124_(WATERLOGGED, false)
            	.m_61124_(MODEL, 1).m_61124_(LIT, true)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container)
    {
		_container.m_61104_(FACING, WATERLOGGED, MODEL, LIT);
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
	public void generateData(BlockStateProvider _provider) 
	{
        // requireNonNull fails generation at once if the block has no registry key.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        
        ResourceLocation textureLocCandlePlateTwo = WHCAethyr.rl(category.getTextureName("candles/candle_plate2"));
        ResourceLocation textureLocCandles = WHCAethyr.rl(category.getTextureName("candles/candles"));
        ResourceLocation textureLocCandleFire = WHCAethyr.rl(category.getTextureName("candles/candle_fire"));

        // Model names and parents are built from MODEL and LIT. For example, with MODEL 2 and lit,
        // the model is named the registry name plus "2_lit", and its parent is
        // block/interior_decorations/ plus the registry path plus "2_lit". With MODEL 1 and unlit,
        // the model takes the bare registry name, but its parent still ends in "1".
        _provider.getVariantBuilder(this).forAllStates(state ->
        {        	
        	// The first model variant keeps the plain registry name
        	String model = ((Integer) state.m_61143_(MODEL)).toString();
        	if (((Integer) state.m_61143_(MODEL)).intValue() == 1)
        		model = "";
        	
        	// Lit and unlit states share the same textures and differ only in model name and
        	// parent, which both gain "_lit".
        	if (((Boolean) state.m_61143_(LIT)).booleanValue())
                return new ConfiguredModel[]
                {
                	new ConfiguredModel(_provider.models().withExistingParent(registryName + model + "_lit",
                			WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + state.m_61143_(MODEL) + "_lit"))
        					.texture("1", textureLocCandles).texture("2", textureLocCandleFire)
        					.texture("3", textureLocCandlePlateTwo).texture("particle", textureLocCandles)
        					.renderType("cutout"), 0, (int) state.m_61143_(FACING).m_122435_(), false)
                };
        	else
        		return new ConfiguredModel[]
                {
        			new ConfiguredModel(_provider.models().withExistingParent(registryName + model, 
        					WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + state.m_61143_(MODEL)))
        					.texture("1", textureLocCandles).texture("2", textureLocCandleFire)
        					.texture("3", textureLocCandlePlateTwo).texture("particle", textureLocCandles)
        					.renderType("cutout"), 0, (int) state.m_61143_(FACING).m_122435_(), false)
                };
        });
    }

	@Override
	public void generateItem(BlockStateProvider _provider) 
	{
		ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
		// The item parent is a fixed path rather than being built from this block's registry path,
		// unlike the block-state parents.
		_provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/interior_decorations/small_candles1_lit")));
    }

	@Override
	public BlockState m_5573_(BlockPlaceContext context)
	{
	    // Placement resets MODEL to 1 and LIT to true, so every newly placed plate starts with the
	    // first layout burning.
	    return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
        		.m_61124_(MODEL, 1).m_61124_(LIT, true);
	}
    
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) 
    {
        // With the build hammer, the off hand toggles the flame and the main hand cycles the model
        if (!pLevel.f_46443_ && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
        {
        	// Only the hand holding the hammer is acted on. Because MODEL ranges from 1 to 3,
        	// stepping it moves through the three layouts, while LIT simply flips. Either write
        	// keeps FACING and WATERLOGGED unchanged.
        	if (pHand == InteractionHand.OFF_HAND)
        		pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
        	else
        		if (pHand == InteractionHand.MAIN_HAND)
        			pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
        }

        // The superclass result is returned whether or not the state changed.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }
    
    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context)
    {
        // The shape is the same for every state: the lower half of the cell, 8 of 16 units high.
        return Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    }

	@Override
	public BlockCategory category() 
	{
		return category;
	}
}
