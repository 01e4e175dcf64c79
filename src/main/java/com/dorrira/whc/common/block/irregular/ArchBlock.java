/*
 * Defines a rotatable, waterloggable arch block whose state holds FACING and WATERLOGGED. The
 * constructor sets the default state, m_7926_ declares the two properties that state depends on,
 * and the placement, fluid and shape overrides read them back. m_5940_ switches on FACING to pick
 * one of four hand-built shapes, each a full-height wall on one edge joined to a slab across the
 * top quarter. generateData runs apart from gameplay, emitting one rotated model for every state
 * plus an item model, all textured through the inherited category field.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class ArchBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock{
	
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	
	public ArchBlock(Material _material, SoundType _soundType, BlockCategory _category) {
		
		super(_material, _soundType, _category);
		// Both properties set here must also be declared in m_7926_. m_5573_ later starts from
		// m_49966_ and sets FACING, and sets WATERLOGGED from the water at the placed position.
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
		
	}

	@Override
	public void generateData(BlockStateProvider _provider) {
		
		// Throws NullPointerException when the block has no registry key, so generateData must run
		// after registration.
		ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
		// Removes every "_arch" from the registry path before the lookup. For example, a path
		// "granite_arch" becomes "granite", which category.getTextureName maps to the name given
		// to WHCAethyr.rl.
		ResourceLocation textureLoc =
				WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_arch", "")));
		
		// Every state maps to the same block/arch child model, with x rotation 0, uvLock true, and
		// a y rotation taken from FACING's m_122435_ value cast to int. WATERLOGGED never changes
		// the model.
		_provider.getVariantBuilder(this).forAllStates(state ->
		{
						
			return new ConfiguredModel[] {
					new ConfiguredModel(_provider.models()
							.withExistingParent(registryName.toString(), WHCAethyr.rl("block/arch"))
							.texture("0", textureLoc)
							.texture("particle", textureLoc),
							0, (int) state.m_61143_(FACING).m_122435_(), true)
			};
		});
		
		// The item model reuses the block's registry name and the block/arch parent, with the
		// same texture bindings as the block models.
		_provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/arch")).texture("0", textureLoc).texture("particle", textureLoc));
		
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
		
		// Lists exactly the properties the constructor and the overrides set or read; leaving one
		// out would make those calls fail.
		_container.m_61104_(new Property[] {FACING, WATERLOGGED});
	}
	
	@Override
	@Nonnull
	public FluidState m_5888_(BlockState _state) {
		
		// A waterlogged state reports f_76193_'s m_76068_(false) fluid; otherwise the superclass
		// decides.
		return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
	}
	
	@Override
	public BlockState m_5573_(BlockPlaceContext context) 
	{
	    return m_49966_().m_61124_(FACING, context.m_8125_()).m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_);
	}

	
	@ParametersAreNonnullByDefault
	@Nonnull
	@Override
	public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
		
		VoxelShape shape;
		
		// Only SOUTH, EAST and WEST have their own cases. NORTH and any other FACING fall to the
		// default and get the north shape.
		switch(_state.m_61143_(FACING))
		{
		case SOUTH:
			shape = makeSouthShape();
			break;
		case EAST:
			shape = makeEastShape();
			break;
		case WEST:
			shape = makeWestShape();
			break;
		default:
			shape = makeNorthShape();
			break;
		}
		
		
		return shape;
	}
	
	/**
	 * Joins two boxes onto an empty start. The first is a full-height wall at z 0.75 to 1.00125,
	 * and the second is a top slab from y 0.75 across the whole depth. Both reach slightly past
	 * the 0 to 1 cell, with x running from -0.009375 to 1.009375.
	 */
	private VoxelShape makeSouthShape()
	{
		VoxelShape shape = Shapes.m_83040_();
		
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.009375, 0, 0.75, 1.009375, 1, 1.00125), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.00625, 0.75, 0, 1.00625, 1.00125, 1), BooleanOp.f_82695_);
		
		return shape;
	}
	
	/**
	 * Uses the same wall-plus-top-slab layout turned to the west edge. The wall spans x of about 0
	 * to 0.25 across all z, and the slab spans y 0.75 to 1.00125 across all x.
	 */
	private VoxelShape makeWestShape()
	{
		VoxelShape shape = Shapes.m_83040_();
		
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.0012499999999999734, 0, -0.009375000000000022, 0.25, 1, 1.009375), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(0, 0.75, -0.006249999999999978, 1, 1.00125, 1.00625), BooleanOp.f_82695_);
		
		return shape;
	}
	
	/**
	 * The wall lies along the north edge at z of about 0 to 0.25, and the top slab covers y 0.75
	 * to 1.00125.
	 */
	private VoxelShape makeNorthShape()
	{
		VoxelShape shape = Shapes.m_83040_();
		
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.009374999999999911, 0, -0.0012499999999999734, 1.009375, 1, 0.25), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(-0.006250000000000089, 0.75, 0, 1.00625, 1.00125, 1), BooleanOp.f_82695_);
		
		return shape;
	}
	
	/**
	 * The wall lies along the east edge at x 0.75 to 1.00125, and the top slab covers y 0.75 to
	 * 1.00125.
	 */
	private VoxelShape makeEastShape()
	{
		VoxelShape shape = Shapes.m_83040_();
		
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.75, 0, -0.009374999999999911, 1.00125, 1, 1.009375), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Shapes.m_83048_(0, 0.75, -0.006250000000000089, 1, 1.00125, 1.00625), BooleanOp.f_82695_);
		
		return shape;
	}

	
}
