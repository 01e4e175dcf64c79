/*
 * Defines a low decorative block that shows one of nine bread arrangements, faces one of four
 * horizontal directions and can hold water. The arrangement lives in the MODEL state: placement
 * resets it to 1, and a main-hand click with the build hammer on the server advances it.
 * generateData turns every state into its own model variant, parented on a numbered model and
 * rotated by facing. The outline is the lower half of the cell, and there is no collision.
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
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class BreadBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Values run from 1 to 9 inclusive. Each value needs a numbered parent model under
     * interior_decorations for generateData.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 9);

    public BreadBlock(Material material, SoundType type, BlockCategory _category) {
        super(material, type, _category);
        // Fresh blocks start facing north, dry and on arrangement 1.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(MODEL, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        container.m_61104_(FACING, WATERLOGGED, MODEL);
    }

    @Nonnull
    @Override
    public FluidState m_5888_(BlockState state) {
        // When waterlogged, the block reports a still water source, so the cell renders and
        // behaves as water-filled.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLocBread = WHCAethyr.rl(category.getTextureName("bread"));
        ResourceLocation textureLocPlanks = WHCAethyr.rl("block/wood_blocks/brown_wood_planks");
        ResourceLocation textureLocGrass = WHCAethyr.rl("block/nature_blocks/plants/dry_grass1");
        provider.getVariantBuilder(this).forAllStates(state ->
        {
            String model = state.m_61143_(MODEL).toString();
            // The number is dropped only from the generated model's name, not from the parent
            // path. State 1 maps model <name> to parent <path>1, and state 5 maps <name>5 to
            // <path>5.
            if (state.m_61143_(MODEL) == 1) model = "";

            // The bread texture fills slot 0 and the particle, planks fill slot 1 and dry grass
            // fills slot 2. Cutout rendering keeps transparent texels see-through.
            return new ConfiguredModel[]{
                    new ConfiguredModel(provider.models().withExistingParent(registryName + model, WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + state.m_61143_(MODEL)))
                            .texture("0", textureLocBread)
                            .texture("1", textureLocPlanks)
                            .texture("2", textureLocGrass)
                            .texture("particle", textureLocBread)
                            .renderType("cutout"),
                            0, (int) state.m_61143_(FACING).m_122435_(),
                            false)};
        });
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item model reuses the generated block model for arrangement 1, textures included.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/" + registryName.m_135815_())));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Faces opposite the player's look, so the front points back at the placer. Every
        // placement starts on arrangement 1.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(MODEL, 1);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Only a main-hand hammer click on the server changes anything, and the inherited result
        // is returned either way.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && (pPlayer.m_21120_(pHand)).m_150930_(WHCItems.BUILD_HAMMER.get())) {
            // Advances MODEL, wrapping from 9 back to 1. Flag 3 updates neighbours and sends the
            // new state to clients.
            pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }


    @ParametersAreNonnullByDefault
    @Override
    @Nonnull
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        // Coordinates are in sixteenths of a block, so this covers the full footprint up to half
        // height, whatever the facing.
        return Block.m_49796_(0, 0, 0, 16, 8, 16);
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // An empty box lets entities pass through, while the outline above still lets players aim
        // at the block.
        return Block.m_49796_(0, 0, 0, 0, 0, 0);
    }

}
