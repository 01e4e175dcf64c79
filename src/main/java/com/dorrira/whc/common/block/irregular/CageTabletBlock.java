/*
 * Defines a plate block that can face any of six directions and can hold water, and generates its
 * own block-state and item models. The constructor sets a default state of NORTH and dry, and
 * placement replaces only the facing with a direction from the placement context. The shape method
 * turns that facing into a 3/16-thick box, and model generation gives every state one parent model
 * that differs only by rotation.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.ModBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class CageTabletBlock extends ModBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
	
	/**
	 * FACING can take all six directions: the switch expression in the shape method covers six
	 * cases with no default, and model generation handles DOWN and UP.
	 */
	public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	
	public CageTabletBlock(Material _material, SoundType _soundType, BlockCategory _category)
    {
        super(BlockBehaviour.Properties.m_60939_(_material).m_60913_(1.5f, 6.0f).m_60918_(_soundType)
                .m_155956_(100000000f).m_60955_(), _category);
        
        // Both properties must also be registered in the state definition below, or setting them
        // on this default state would throw.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container)
    {
		_container.m_61104_(FACING, WATERLOGGED);
    }
    
    @Override
    @Nonnull
    public FluidState m_5888_(BlockState _state)
    {
        // The WATERLOGGED flag alone decides the fluid. A waterlogged state reports a fluid state
        // built from Fluids.f_76193_, and a dry state falls back to the superclass.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }
	
	@Override
	public void generateData(BlockStateProvider _provider) 
	{
		// requireNonNull stops generation at once if the block has no registry key, rather than
		// naming models after a null.
		ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLocLattice = WHCAethyr.rl("block/special_blocks/iron_lattice");
        ResourceLocation textureLocPlanks = WHCAethyr.rl("block/wood_blocks/dark_wood_planks");

        // Every state shares one model name, parent and texture set, so only the rotation differs.
        // For example, DOWN gives an x rotation of 90 and UP gives 270, while horizontal facings
        // keep x at 0.
        _provider.getVariantBuilder(this).forAllStates(state ->
        {
        	int x = 0;
        	Direction value = state.m_61143_(FACING);
        	
        	// Vertical facings tilt the model around the x axis
        	if (value == Direction.DOWN)
        		x = 90;
        	else
        		if (value == Direction.UP)
        			x = 270;
        	
            // The final true is ConfiguredModel's uvLock flag, which keeps textures aligned as the
            // model rotates.
            return new ConfiguredModel[]
            {
            	new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/cage_tablet_model"))
            			.texture("0", textureLocLattice).texture("1", textureLocPlanks).texture("particle", textureLocLattice)
                        .renderType("cutout"), x, (int) value.m_122424_().m_122435_(), true)
            };
        });

        // The item model is also generated here, from the same parent as the block states.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/cage_tablet_model")));
	}
    
    @Override
    public BlockState m_5573_(BlockPlaceContext context) 
    {
        // Only FACING comes from the context; WATERLOGGED keeps whatever the state from m_49966_
        // holds.
        return this.m_49966_().m_61124_(FACING, context.m_43719_());
    }
    
    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context)
    {
    	// Each case is a plate 0.1875 thick spanning the rest of the cell, on the side opposite
    	// the facing. For example, NORTH spans z 0.8125 to 1.0, DOWN spans y 0.8125 to 1.0 at the
    	// top, and UP spans y 0 to 0.1875 at the bottom.
    	return switch(_state.m_61143_(FACING))
    	{
			case DOWN -> Shapes.m_83048_(0.0D, 0.8125D, 0.0D, 1.0D, 1.0D, 1.00125D);    				
			case EAST -> Shapes.m_83048_(0.0D, 0.0D, 0.0D, 0.1875D, 1.0D, 0.99875D);
			case NORTH -> Shapes.m_83048_(0.0D, 0.0D, 0.8125D, 0.99875D, 1.0D, 1.0D);
			case SOUTH -> Shapes.m_83048_(0.0D, 0.0D, 0.0D, 1.00125D, 1.0D, 0.1875D);
			case UP -> Shapes.m_83048_(0.0D, 0.0D, 0.0D, 1.0D, 0.1875D, 1.00125D);
			case WEST -> Shapes.m_83048_(0.8125D, 0.0D, 0.0D, 1.0D, 1.0D, 1.00125D);
    	};
    }
}
