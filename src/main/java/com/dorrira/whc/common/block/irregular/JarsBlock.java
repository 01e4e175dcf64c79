/*
 * Defines a horizontally rotating, waterloggable jars decoration whose MODEL state picks one of
 * eight arrangements. Placement always starts at arrangement 1, facing away from the player. On
 * the server, a build hammer in the main hand steps through the arrangements. Model generation
 * maps each MODEL value to a numbered parent model. The outline fills half the block by facing,
 * while collision is emptied.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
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
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("deprecation")
public class JarsBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
  public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
  /**
   * Arrangement index from 1 to 8; each value needs a parent model carrying the same number.
   */
  public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 8);

  public JarsBlock(Material material, SoundType soundType, BlockCategory category) {
    super(material, soundType, category);
    m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(MODEL, 1));
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
    container.m_61104_(FACING, WATERLOGGED, MODEL);
  }

  @Nonnull
  @Override
  public FluidState m_5888_(BlockState state) {
    return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
  }

  @Override
  public void generateData(BlockStateProvider provider) {
    ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

    // Slot 0 and the particle use the dark wood texture, slot 1 a texture named after this block's
    // registry path, and slot 2 the light wood texture.
    ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName("jars/wood_dark"));
    ResourceLocation textureWood1 = WHCAethyr.rl(category.getTextureName("jars/" + registryName.m_135815_()));
    ResourceLocation textureWood2 = WHCAethyr.rl(category.getTextureName("jars/wood_light"));

    provider.getVariantBuilder(this).forAllStates(state -> {
      // Generated model names get the MODEL number appended except for 1: value 1 keeps the plain
      // registry name, while value 3 appends "3".
      String model = state.m_61143_(MODEL).toString();

      // The first model keeps the plain registry name
      if (state.m_61143_(MODEL) == 1) model = "";

      // The parent path is interior_decorations plus the registry path plus the MODEL number,
      // including 1. UV lock is on here, unlike the iron fence.
      return new ConfiguredModel[]{
        new ConfiguredModel(provider.models().withExistingParent(registryName + model, WHCAethyr.rl("block/interior_decorations/" +
          ForgeRegistries.BLOCKS.getKey(this).m_135815_() + state.m_61143_(MODEL))).texture("0", textureLoc).texture("1", textureWood1).texture("2", textureWood2).texture("particle", textureLoc), 0, (int) state.m_61143_(FACING).m_122435_(), true)};
    });
  }

  @Override
  public void generateItem(BlockStateProvider provider) {
    ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

    // The item always uses the jars1 parent, whatever this block's registry path is.
    provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/interior_decorations/jars1")));
  }

  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    // Every placement resets to arrangement 1; no arrangement is carried over from the item.
    return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(MODEL, 1);
  }

  @Override
  public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
    // Only on the server, with the build hammer in the main hand, steps MODEL to the next value,
    // wrapping so that 8 returns to 1; the parent's result is returned.
    if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
      pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
    return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
  }

  @ParametersAreNonnullByDefault
  @Nonnull
  @Override
  public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
    VoxelShape shape;
    // Same half-block outline as the iron fence: the filled half lies opposite the facing, so
    // SOUTH covers z from 0 to 0.5.
    switch (state.m_61143_(FACING)) {
      case WEST -> shape = Shapes.m_83048_(0.5d, 0, 0d, 1d, 1d, 1d);
      case EAST -> shape = Shapes.m_83048_(0d, 0, 0d, 0.5d, 1d, 1d);
      case SOUTH -> shape = Shapes.m_83048_(0d, 0, 0d, 1d, 1d, 0.5d);
      case NORTH -> shape = Shapes.m_83048_(0d, 0, 0.5d, 1d, 1d, 1d);
      default -> shape = Shapes.m_83144_();
    }
    return shape;
  }

  @Override
  public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
    // A zero-size collision box leaves nothing to collide with, so entities pass through the jars
    // while the outline above still lets them be targeted.
    return Block.m_49796_(0, 0, 0, 0, 0, 0);
  }
}
