/*
 * Defines a waterloggable block with FACING and WATERLOGGED whose shape is four full-height
 * pillars on a 0 to 16 grid. Together they form a back wall with a 4-unit slit and two short side
 * returns, turned per FACING. Placement stores the context's m_8125_ direction after m_122424_.
 * generateData textures one arrowslit parent model either through the mod's category texture or,
 * when vanilla is true, straight from a minecraft:block texture. category() always reports
 * SPECIAL_BLOCKS, while generateData reads the category field instead.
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

public class ArrowslitBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock{

	/**
	 * Set once at construction and read only by generateData, where it picks which namespace the
	 * texture comes from.
	 */
	public final boolean vanilla;
	
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
	
	public ArrowslitBlock(Material _material, SoundType _soundType, BlockCategory _category, boolean vanilla) {
		
		super(_material, _soundType, _category);
		this.vanilla = vanilla;
		
		// Both properties set here are declared in m_7926_. m_5573_ later sets FACING and sets
		// WATERLOGGED from the fluid at the placement position.
		this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));	
	}

	@Override
	public BlockCategory category()
	{
		// Ignores the constructor's category: callers of category() always get SPECIAL_BLOCKS,
		// although generateData still builds textures from the category field.
		return BlockCategory.SPECIAL_BLOCKS;
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
		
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
	public void generateData(BlockStateProvider _provider) {

		// Throws NullPointerException for an unregistered block, so generateData must run after
		// registration.
		ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
		
		// For example, a path "stone_bricks_arrowslit" gives minecraft:block/stone_bricks when
		// vanilla is true. Otherwise "stone_bricks" goes through category.getTextureName and
		// WHCAethyr.rl. The vanilla branch fetches the registry key again instead of reusing
		// registryName, to the same result.
		ResourceLocation textureLoc;
		
		// Vanilla variants reuse the base block's Minecraft texture
		if(!vanilla)
			textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_arrowslit", "")));
		else
			textureLoc = new ResourceLocation("minecraft:block/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_arrowslit", ""));
		
		// Every state shares one block/arch-slit child model named after the block. Only the y
		// rotation differs, taken from FACING's m_122435_; WATERLOGGED is ignored and uvLock is
		// true.
		_provider.getVariantBuilder(this).forAllStates(state ->
		{
						
			return new ConfiguredModel[] {
					new ConfiguredModel(_provider.models()
							.withExistingParent(registryName.toString(), WHCAethyr.rl("block/arrowslit"))
							.texture("0", textureLoc)
							.texture("particle", textureLoc),
							0, (int) state.m_61143_(FACING).m_122435_(), true)
			};
		});
		
		// The item model reuses the block's registry name with the block/arrowslit parent and no
		// texture override.
		_provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/arrowslit")));
		
	}
	
	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		
		// Stores m_122424_ of the context's m_8125_ direction, not the raw direction as ArchBlock
		// does. WATERLOGGED is set when the placement position holds water.
		FluidState fluid = context.m_43725_().m_6425_(context.m_8083_());
		return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, fluid.m_76152_() == Fluids.f_76193_);
	}

	@ParametersAreNonnullByDefault
	@Nonnull
	@Override
	public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
		
		VoxelShape shape;
		
		// Each horizontal FACING has its own shape; any other value falls back to the full
		// m_83144_ shape.
		switch(_state.m_61143_(FACING))
		{
		case NORTH:
			shape = north();
			break;
			
		case SOUTH:
			shape = south();
			break;
			
		case WEST:
			shape = west();
			break;
			
		case EAST:
			shape = east();
			break;
			
		default:
			shape = Shapes.m_83144_();
			break;
			
		}	
		
		return shape;
	}
	
	/**
	 * Four pillars span y 0 to 16. The back wall at z 13 to 16 is split into x 0 to 6 and x 10 to
	 * 16, leaving a 4-unit opening at x 6 to 10. Side pieces at x 0 to 3 and 13 to 16 cover z 8 to
	 * 13, and z 0 to 8 stays open.
	 */
	private VoxelShape north()
	{
		VoxelShape shape = Shapes.m_83040_();
		
		shape = Shapes.m_83113_(shape, Block.m_49796_(10, 0, 13, 16, 16, 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(13, 0, 8, 16, 16, 13), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 8, 3, 16, 13), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 13, 6, 16, 16), BooleanOp.f_82695_);
		
		return shape;
	}
	
	/**
	 * Mirrors north() across z: the back wall sits at z 0 to 3 with the opening at x 6 to 10, and
	 * the side pieces cover z 3 to 8.
	 */
	private VoxelShape south()
	{
		VoxelShape shape = Shapes.m_83040_();
		
		shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 0, 6, 16, 3), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 3, 3, 16, 8), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(13, 0, 3, 16, 16, 8), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(10, 0, 0, 16, 16, 3), BooleanOp.f_82695_);

		return shape;
	}
	
	/**
	 * Turns north() onto the x axis: the back wall sits at x 13 to 16 with the opening at z 6 to
	 * 10. The side pieces at x 8 to 13 lie along z 0 to 3 and 13 to 16.
	 */
	private VoxelShape west()
	{
		VoxelShape shape = Shapes.m_83040_();
		
		shape = Shapes.m_83113_(shape, Block.m_49796_(13, 0, 0, 16, 16, 6), BooleanOp.f_82695_);	
		shape = Shapes.m_83113_(shape, Block.m_49796_(8, 0, 0, 13, 16, 3), BooleanOp.f_82695_);	
		shape = Shapes.m_83113_(shape, Block.m_49796_(8, 0, 13, 13, 16, 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(13, 0, 10, 16, 16, 16), BooleanOp.f_82695_);
		
		return shape;
	}
	
	/**
	 * Mirrors west() across x: the back wall sits at x 0 to 3 with the opening at z 6 to 10, and
	 * the side pieces cover x 3 to 8.
	 */
	private VoxelShape east()
	{
		VoxelShape shape = Shapes.m_83040_();
		
		shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 10, 3, 16, 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(3, 0, 13, 8, 16, 16), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(3, 0, 0, 8, 16, 3), BooleanOp.f_82695_);
		shape = Shapes.m_83113_(shape, Block.m_49796_(0, 0, 0, 3, 16, 6), BooleanOp.f_82695_);
		
		return shape;
	}
	
}
