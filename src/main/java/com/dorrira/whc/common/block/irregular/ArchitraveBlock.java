/*
 * Defines a waterloggable half-depth block with FACING, TYPE and WATERLOGGED. m_5573_ chooses TYPE
 * from the clicked face and hit height, WATERLOGGED from the fluid already at the position, and
 * FACING from the context. Rotation and mirroring afterwards only move FACING. m_5940_ derives a
 * half-cell box from FACING alone. generateData picks a bottom or a _top parent model by TYPE and
 * turns it by FACING's m_122424_ direction.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class ArchitraveBlock extends HorizontalRotateBlock implements SimpleWaterloggedBlock, IBlockDataContainer {

	public static final EnumProperty<SlabType> TYPE = BlockStateProperties.f_61397_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	
	public ArchitraveBlock(Material _material, SoundType _soundType, BlockCategory _category) {

		super(_material, _soundType, _category);
		
		// Only TYPE and WATERLOGGED are set here; FACING is left as m_49966_ already has it.
		this.m_49959_(this.m_49966_()
				.m_61124_(TYPE, SlabType.BOTTOM)
				.m_61124_(WATERLOGGED, false));
	}
	

	@Override
	public BlockState m_5573_(BlockPlaceContext pContext) {
	      BlockPos blockpos = pContext.m_8083_();
	      Direction direction = pContext.m_43719_();
	      // Reads the fluid already at the target cell, so placing into f_76193_, the same fluid
	      // m_5888_ reports, yields WATERLOGGED true.
	      FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
	      // Builds a BOTTOM candidate first; the return either keeps it or changes only TYPE, so
	      // WATERLOGGED and FACING are the same in both outcomes. For example, clicking a side
	      // face at hit y 70.7 on a block at y 70 gives 0.7 > 0.5 and TOP, while 70.3 stays
	      // BOTTOM. An UP face always keeps BOTTOM, and a DOWN face always gives TOP.
	      BlockState blockstate = this.m_49966_().m_61124_(TYPE, SlabType.BOTTOM).m_61124_(WATERLOGGED, Boolean.valueOf(fluidstate.m_76152_() == Fluids.f_76193_)).m_61124_(FACING, pContext.m_8125_());
	      
	      // Upper half when clicking a bottom face or the upper half of a side face
	      return direction != Direction.DOWN && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - (double)blockpos.m_123342_() > 0.5D)) ? blockstate : blockstate.m_61124_(TYPE, SlabType.TOP);
	      
	}
	
	@Override
	public BlockState m_6843_(BlockState blockState, Rotation rotation) {
		
		// Rotation maps only FACING through rotation.m_55954_; TYPE and WATERLOGGED carry over
		// unchanged.
		return blockState.m_61124_(FACING, rotation.m_55954_(blockState.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState blockState, Mirror mirror) {
		
		// Passes the current FACING to mirror.m_54846_ and feeds the result to the state's
		// m_60717_, so the outcome depends on which way the block faces.
		return blockState.m_60717_(mirror.m_54846_(blockState.m_61143_(FACING)));
	}
	
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// All three must be declared for the constructor and m_5573_ to set them. The variant
		// builder in generateData also walks every combination of them.
		builder.m_61104_(new Property[] { FACING, WATERLOGGED, TYPE });
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level,
			BlockPos pos, BlockPos neighborPos) {
		// Only waterlogged states pass f_76193_ and its m_6718_ value for this level to m_186469_.
		// The returned state always comes from the superclass.
		if (state.m_61143_(WATERLOGGED)) {
			level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);

	}
	
	 @SuppressWarnings("deprecation")
	@Override
	public FluidState m_5888_(BlockState p_51475_) {
	      return p_51475_.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(p_51475_);
	}

	
	@ParametersAreNonnullByDefault
	@Nonnull
	@Override
	public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
		// The box depends on FACING only. TYPE is ignored, so TOP and BOTTOM share one
		// full-height, half-depth box; WEST, for example, covers x 0 to 0.5 across all y and z.
		switch(_state.m_61143_(FACING)) {
		case WEST:
			return Shapes.m_83048_(0.0D, 0.0D, 0.0D, 0.5D, 1.0D, 1.0D);
		case EAST:
			return Shapes.m_83048_(0.5D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
		case SOUTH:
			return Shapes.m_83048_(0.0D, 0.0D, 0.5D, 1.0D, 1.0D, 1.0D);
		case NORTH:
			return Shapes.m_83048_(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 0.5D);
		default:
			// Reached only for a FACING outside the four horizontal cases, which gets the m_83144_
			// shape instead of a half box.
			return Shapes.m_83144_();
		}
	}


	@SuppressWarnings("unused")
	@Override
	public void generateData(BlockStateProvider _provider) {

		// Throws NullPointerException for an unregistered block, so this must run after
		// registration.
		ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
		// Removes every "_architrave" from the path. For example, "oak_architrave" becomes "oak"
		// before category.getTextureName.
		ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_architrave", "")));
		
		_provider.getVariantBuilder(this).forAllStates(state ->
		{
			Direction valueFacing = state.m_61143_(FACING);
			SlabType valueType = state.m_61143_(TYPE);

			// BOTTOM and DOUBLE keep the empty suffix and the base model. Only TOP produces a
			// model named registryName + "_top" with the block/architrave_top parent.
			String type = "";
			if(valueType.equals(SlabType.TOP))
				type = "_top";
			
			// The y rotation uses FACING's m_122424_ direction rather than FACING as stored,
			// unlike the other two blocks here. The x rotation is 0 and uvLock is true.
			return new ConfiguredModel[] {
					new ConfiguredModel(_provider.models()
							.withExistingParent(registryName.toString() + type, WHCAethyr.rl("block/architrave" + type))
							.texture("0", textureLoc)
							.texture("particle", textureLoc),
							0, (int) valueFacing.m_122424_().m_122435_(), true)
			};
		});
		
		// The item model always uses the bottom parent, block/architrave, whatever TYPE the placed
		// block later takes.
		_provider.simpleBlockItem(this, 
				_provider.itemModels()
				.withExistingParent(registryName.toString(),
				WHCAethyr.rl("block/architrave")));
		
	}

}
