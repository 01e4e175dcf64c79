/*
 * Defines a horizontally rotating, waterloggable ladder that keeps its own category reference for
 * category(). Model generation derives the wood texture from the registry path and writes both the
 * block-state variants and the item model in one pass. Facing comes straight from the player's
 * horizontal direction, and the outline is a thin slab against the matching side.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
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
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("deprecation")
public class LadderBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {
  public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
  /**
   * Holds the same category passed to the parent constructor; category() returns this field.
   */
  protected final BlockCategory category;

  public LadderBlock(Material material, SoundType soundType, BlockCategory category) {
    super(material, soundType, category);
    this.category = category;
    m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
    container.m_61104_(FACING, WATERLOGGED);
  }

  @Nonnull
  @Override
  public FluidState m_5888_(BlockState state) {
    return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
  }

  @Override
  public void generateData(BlockStateProvider provider) {
    ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));


    // Removes every "_ladder" from the registry path to find the wood texture, so oak_ladder reads
    // block/wood_blocks/oak; replaceAll treats its first argument as a regular expression.
    ResourceLocation textureLoc = WHCAethyr.rl("block/wood_blocks/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_ladder",""));

    provider.getVariantBuilder(this).forAllStates(state -> {
      // One model for every state, rotated about Y by facing with UV lock on; wet and dry states
      // share it.
      return new ConfiguredModel[]{new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/ladder_model"))
        .texture("1", textureLoc).texture("particle", textureLoc), 0, (int) state.m_61143_(FACING).m_122435_(), true)};
    });

    // The item model is generated here, from the same ladder parent, alongside the block states.
    provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(),
      WHCAethyr.rl("block/ladder_model")).texture("1", textureLoc).texture("particle", textureLoc));
  }

  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    // Unlike the fence and jars, facing is not reversed: a player looking north places a ladder
    // facing north.
    return m_49966_().m_61124_(FACING, context.m_8125_());
  }

  @ParametersAreNonnullByDefault
  @Nonnull
  @Override
  public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
    VoxelShape shape;
    switch (state.m_61143_(FACING)) {
      // Box units are sixteenths of a block; each facing puts a 3-unit slab on that side, so WEST
      // spans x from 0 to 3 and EAST spans x from 13 to 16.
      case WEST -> shape = Block.m_49796_(0, 0, 0, 3, 16, 16);
      case EAST -> shape = Block.m_49796_(13, 0, 0, 16, 16, 16);
      case SOUTH -> shape = Block.m_49796_(0, 0, 13, 16, 16, 16);
      case NORTH -> shape = Block.m_49796_(0, 0, 0, 16, 16, 3);
      // A non-horizontal facing yields a full cube.
      default -> shape = Shapes.m_83144_();
    }
    return shape;
  }

  @Override
  public BlockCategory category() {
    return category;
  }
}
