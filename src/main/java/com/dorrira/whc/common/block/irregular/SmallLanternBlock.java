/*
 * Defines a lantern block with up to eight alternate models and an on/off light, both switched in
 * place with the build hammer. MODEL and LIT live in the block state. The use handler changes them
 * on the server, and generateData turns every MODEL/LIT pair into a model path, so the hammer
 * cycle and the model naming must agree on modelNumber. Placement, shape and collision ignore the
 * state, so every lantern is the same thin full-height column.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class SmallLanternBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    /**
     * MODEL always spans 1 to 8, whatever modelNumber is; values above modelNumber still exist as
     * states and fall back to the unnumbered model in generateData.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 8);
    /**
     * This is how many MODEL values have their own model for this lantern; the hammer cycle wraps
     * back to 1 after reaching it.
     */
    private final int modelNumber;
    protected final BlockCategory category;

    public SmallLanternBlock(BlockBehaviour.Properties properties, BlockCategory category, int modelNumber) {
        super(properties);
        this.category = category;
        this.modelNumber = modelNumber;

        // The default is dry, first model and lit, so a freshly placed lantern glows.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(WATERLOGGED, false).m_61124_(MODEL, 1).m_61124_(LIT, true));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        // All three properties must be registered here, or the setValue calls in the constructor
        // and the use handler would throw.
        container.m_61104_(WATERLOGGED, MODEL, LIT);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state) {
        // A waterlogged lantern reports a water source state; otherwise the parent's fluid state
        // is used.
        return (Boolean) state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider)
    {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Texture names are fixed and resolved through the category, while the particle texture is
        // the same iron detail texture for every category.
        ResourceLocation textureLocLantern = WHCAethyr.rl(this.category.getTextureName("lanterns/lantern"));
        ResourceLocation textureLocGlow = WHCAethyr.rl(this.category.getTextureName("lanterns/lantern_glow"));
        ResourceLocation textureLocGlowOff = WHCAethyr.rl(this.category.getTextureName("lanterns/lantern_glow_off"));
        ResourceLocation textureLocMetal = WHCAethyr.rl("block/detail_blocks/iron");

        provider.getVariantBuilder(this).forAllStates(blockState -> {

            // The suffix is the number as text. For example, with modelNumber 3, MODEL 2 and 3
            // keep "2" and "3", while 1 and 4 to 8 become "" and share the base model.
            String model = blockState.m_61143_(MODEL).toString();

            // The first model and any beyond this lantern's model count use the unnumbered model
            if(blockState.m_61143_(MODEL) == 1 || blockState.m_61143_(MODEL) > this.modelNumber)
            {
                model = "";
            }

            if(blockState.m_61143_(LIT))
            {
                // The lit variant model is named registry name plus suffix and parented on
                // interior_decorations/<path><suffix>_lit. For example, path lantern_a with suffix
                // 2 gives parent block/interior_decorations/lantern_a2_lit. Slot 1 gets the
                // glowing texture, and the model has no rotation or uvlock.
                return new ConfiguredModel[] {new ConfiguredModel(provider.models().withExistingParent(registryName + model, WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + model + "_lit"))
                        .texture("0", textureLocLantern)
                        .texture("1", textureLocGlow)
                        .texture("particle", textureLocMetal)
                        .renderType("cutout"), 0, 0, false)};
            }
            else
            {
                // The unlit variant reuses the same _lit parent and differs only by the _off model
                // name and the glow_off texture in slot 1, so lit and unlit share geometry.
                return new ConfiguredModel[] {new ConfiguredModel(provider.models().withExistingParent(registryName + model + "_off", WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + model + "_lit"))
                        .texture("0", textureLocLantern)
                        .texture("1", textureLocGlowOff)
                        .texture("particle", textureLocMetal)
                        .renderType("cutout"), 0, 0, false)};
            }
        });
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        // The item model is parented on the unnumbered _lit model with no texture overrides set
        // here.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(
                registryName.toString(), WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + "_lit")));
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only the server changes the state, and flag 3 both updates neighbours and sends the
        // change to clients.
        if(!pLevel.f_46443_)
        {
            // Hammer in the off hand toggles the light; in the main hand it cycles the model, wrapping back to the first
            if(pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
            {
                if(pHand == InteractionHand.OFF_HAND)
                {
                    // Cycling LIT flips it between true and false.
                    pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
                }
                else if(pHand == InteractionHand.MAIN_HAND && pState.m_61143_(MODEL) != modelNumber)
                {
                    // Below modelNumber the main hand steps to the next value; with modelNumber 3,
                    // 1 goes to 2 and 2 goes to 3.
                    pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
                }
                else
                {
                    // This branch is reached in the main hand when MODEL equals modelNumber, so
                    // with modelNumber 3 the value 3 goes back to 1.
                    pLevel.m_7731_(pPos, pState.m_61124_(MODEL, 1), 3);
                }
            }
        }
        // A hammer click is reported as consumed on both sides; otherwise the parent's result is returned.
        if(pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
        {
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // MODEL 1 already matches the default, so the placed state is exactly the default: lit and
        // not waterlogged, regardless of surroundings.
        return this.m_49966_().m_61124_(MODEL, 1);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        // Box arguments are in sixteenths of a block, so x and z from 5 to 11 give a 6/16 (0.375)
        // wide column centred in the cell, spanning the full height from 0 to 16.
        return Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 16.0D, 11.0D);
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Collision uses the same column, so entities are stopped only by the lantern body, not
        // the whole cell.
        return Block.m_49796_(5.0D, 0.0D, 5.0D, 11.0D, 16.0D, 11.0D);
    }

    @Override
    public BlockCategory category() {
        return category;
    }
}
