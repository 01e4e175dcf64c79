/*
 * Models a furnace-looking block that faces horizontally, can hold fluid through WATERLOGGED, and
 * has a LIT look that players switch by hand. Using it with WHCItems.BUILD_HAMMER in the main hand
 * flips LIT when pLevel.f_46443_ is false. generateData maps each state to a lit or unlit model
 * whose textures come from the stored BlockCategory and the registry path. The category given to
 * the constructor is kept for those paths and handed out through category().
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

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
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
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class FurnaceBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final BooleanProperty LIT = BooleanProperty.m_61465_("lit");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    protected final BlockCategory category;

    public FurnaceBlock(BlockBehaviour.Properties properties, BlockCategory blockCategory) {
        super(properties);

        this.category = blockCategory;

        // Every property registered in m_7926_ gets a starting value here: FACING NORTH,
        // WATERLOGGED false and LIT false.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(LIT, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // LIT must be registered here for m_61122_ in the use handler and the lit branch of
        // generateData to work on it.
        pBuilder.m_61104_(FACING, WATERLOGGED, LIT);
    }

    @Override
    public @Nonnull FluidState m_5888_(BlockState pState) {
        // While WATERLOGGED is true the block reports the m_76068_(false) state of
        // Fluids.f_76193_; otherwise it defers to Block.
        return (Boolean) pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @SuppressWarnings("deprecation")
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Placement faces the block toward the player's horizontal facing and always starts it
        // unlit. WATERLOGGED is set when the block is placed into water.
        boolean water = pContext.m_43725_().m_6425_(pContext.m_8083_()).m_76152_() == Fluids.f_76193_;
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_()).m_61124_(LIT, false).m_61124_(WATERLOGGED, water);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The f_46443_ check limits the toggle to one side, and the MAIN_HAND check stops a second
        // toggle when the same click also reaches this method for the off hand.
        if(!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND){
            if(pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())){
                // m_61122_ cycles the boolean, so each hammer use turns false to true or true to
                // false; flag 3 is passed with the new state.
                pLevel.m_7731_(pPos, pState.m_61122_(LIT), 3);
            }
        }
        // The result still comes from the superclass, even after a toggle.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

        // Texture paths are built from the registry path and resolved by the category. For
        // example, path stone_furnace asks for furnace/stone_furnace_front, _front_on, _side and
        // _top.
        var textureLocFront = WHCAethyr.rl(category.getTextureName("furnace/" + registryName.m_135815_() + "_front"));
        var textureLocFrontOn = WHCAethyr.rl(category.getTextureName("furnace/" + registryName.m_135815_() + "_front_on"));

        var textureLocSide = WHCAethyr.rl(category.getTextureName("furnace/" + registryName.m_135815_() + "_side"));
        var textureLocTop = WHCAethyr.rl(category.getTextureName("furnace/" + registryName.m_135815_() + "_top"));

        // The coal textures are fixed paths, the same for every furnace.
        var textureLocCoal = WHCAethyr.rl("block/detail_blocks/coal");
        var textureLocCoalOn = WHCAethyr.rl("block/detail_blocks/smoldering_coal");


        _provider.getVariantBuilder(this).forAllStates((state) -> {
            // Lit states use a separate model named by appending "lit" directly to the full
            // registry name. The two models differ only in the "4" texture (smoldering coal versus
            // coal) and the front texture.
            if(state.m_61143_(LIT)){
                return new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName + "lit", WHCAethyr.rl("block/furnace_model"))
                        .texture("4", textureLocCoalOn)
                        .texture("top", textureLocTop)
                        .texture("front", textureLocFrontOn)
                        .texture("side", textureLocSide).texture("particle", textureLocSide),
                        0, (int) state.m_61143_(FACING).m_122435_(), false)};
            }

            // Both branches turn only about y, by the FACING angle, with no x rotation and uvlock
            // off.
            return new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/furnace_model"))
                    .texture("4", textureLocCoal)
                    .texture("top", textureLocTop)
                    .texture("front", textureLocFront)
                    .texture("side", textureLocSide).texture("particle", textureLocSide),
                    0, (int) state.m_61143_(FACING).m_122435_(), false)};
        });

        // The item model parents furnace_model without setting any textures.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/furnace_model")));
    }

    @Override
    public BlockCategory category() {
        return category;
    }
}
