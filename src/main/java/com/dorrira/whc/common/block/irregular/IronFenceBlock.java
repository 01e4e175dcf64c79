/*
 * Defines a horizontally rotating, waterloggable iron fence that can stand two high, with the
 * lower block shown by a shorter bottom model. Placement checks the block below and, if it is the
 * same fence, rewrites it into its bottom form. On the server, a build hammer in the main hand can
 * toggle that form later. FACING and BOTTOM drive both the generated models and the half-block
 * outline, so the state definition, the model generation and the shape switch must stay in step.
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
public class IronFenceBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
  public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
  /**
   * Marks the lower block of a stacked pair; false means an upper or lone fence with the full
   * spiked model.
   */
  public static final BooleanProperty BOTTOM = BooleanProperty.m_61465_("bottom");

  public IronFenceBlock(Material material, SoundType soundType, BlockCategory category) {
    super(material, soundType, category);
    // The default state may only use properties the state definition below registers.
    m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(BOTTOM, false));
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
    container.m_61104_(FACING, WATERLOGGED, BOTTOM);
  }

  @Nonnull
  @Override
  public FluidState m_5888_(BlockState state) {
    // A waterlogged fence reports a water source as its fluid; otherwise the parent's fluid
    // applies.
    return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
  }

  @Override
  public void generateData(BlockStateProvider provider) {
    ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

    ResourceLocation textureLocBlackIron = WHCAethyr.rl(category.getTextureName("black_iron"));
    ResourceLocation textureLocFenceDetails = WHCAethyr.rl(category.getTextureName("black_iron_fence_details"));
    ResourceLocation textureLocSmallSpikes = WHCAethyr.rl(category.getTextureName("black_iron_small_spikes"));


    // Every state gets one model, rotated about Y by its facing; WATERLOGGED adds no variation, so
    // wet and dry states share a model.
    provider.getVariantBuilder(this).forAllStates(state -> {
      // Bottom states use a separate model named with a "_small" suffix, which fills only texture
      // slot 1.
      if (state.m_61143_(BOTTOM)) {
        return new ConfiguredModel[] {new ConfiguredModel(provider.models()
          .withExistingParent(registryName.toString() + "_small", WHCAethyr.rl("block/black_iron_fence_bottom_model"))
          .texture("1", textureLocBlackIron)
          .texture("particle", textureLocBlackIron)
          .renderType("cutout"), 0, (int) state.m_61143_(FACING).m_122435_(), false)};
      }
      // An upper or lone fence uses the full parent with spike, black iron and detail textures; UV
      // lock is off, so textures turn with the model.
      return new ConfiguredModel[] {new ConfiguredModel(provider.models()
        .withExistingParent(registryName.toString(), WHCAethyr.rl("block/black_iron_fence_model"))
        .texture("0", textureLocSmallSpikes)
        .texture("1", textureLocBlackIron)
        .texture("2", textureLocFenceDetails)
        .texture("particle", textureLocBlackIron)
        .renderType("cutout"), 0, (int) state.m_61143_(FACING).m_122435_(), false)};
    });
  }

  @Override
  public void generateItem(BlockStateProvider provider) {
    ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

    // The item always shows the full fence model, never the bottom one.
    provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/black_iron_fence_model")));
  }

  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    BlockPos pos = context.m_8083_().m_7495_();
    // A fence placed on top of another fence turns the lower one into its bottom part
    if (context.m_43725_().m_8055_(pos).m_60713_(this)) {
      // The lower fence is rebuilt from the default state, so it loses any waterlogging and takes
      // the new fence's facing.
      context.m_43725_().m_7731_(pos, m_49966_().m_61124_(BOTTOM, true).m_61124_(FACING, context.m_8125_().m_122424_()), 3);
    }
    // Faces away from the player's horizontal direction: a player looking east places a fence
    // facing west.
    return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(BOTTOM, false);
  }

  @Override
  public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
    // Toggles BOTTOM only on the server and only with the build hammer in the main hand; the
    // parent's result is still returned afterwards.
    if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
      pLevel.m_7731_(pPos, pState.m_61122_(BOTTOM), 3);
    return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
  }

  @ParametersAreNonnullByDefault
  @Nonnull
  @Override
  public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
    VoxelShape shape;
    // Each facing fills the half of the block opposite that facing: WEST covers x from 0.5 to 1,
    // and NORTH covers z from 0.5 to 1.
    switch (state.m_61143_(FACING)) {
      case WEST -> shape = Shapes.m_83048_(0.5d, 0d, 0d, 1d, 1d, 1d);
      case EAST -> shape = Shapes.m_83048_(0d, 0d, 0d, 0.5d, 1d, 1d);
      case SOUTH -> shape = Shapes.m_83048_(0d, 0d, 0d, 1d, 1d, 0.5d);
      case NORTH -> shape = Shapes.m_83048_(0d, 0d, 0.5d, 1d, 1d, 1d);
      // A non-horizontal facing falls back to a full cube.
      default -> shape = Shapes.m_83144_();
    }
    return shape;
  }
}
