/*
 * Defines a decorative block that shows one of ten bottle arrangements, faces one of four
 * horizontal directions and can hold water. The arrangement lives in the MODEL state: placement
 * resets it to 1, and a main-hand click with the build hammer on the server advances it.
 * generateData turns every state into its own model variant, parented on a numbered model and
 * rotated by facing. The outline covers only the back half of the cell, and there is no collision.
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

public class BottlesBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Values run from 1 to 10 inclusive, and generateData needs a numbered parent model for each
     * one, so widening the range needs matching model files.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 10);

    public BottlesBlock(Material material, SoundType type, BlockCategory _category) {
        super(material, type, _category);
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
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName("bottles/shelf_goods_02"));
        ResourceLocation textureLoc2 = WHCAethyr.rl(category.getTextureName("bottles/shelf_goods_04"));
        provider.getVariantBuilder(this).forAllStates(state ->
        {
            String model = state.m_61143_(MODEL).toString();
            // Only the generated model's name drops the number for the first arrangement; the
            // parent path keeps it. State 1 maps model <name> to parent <path>1, and state 4 maps
            // <name>4 to <path>4.
            if (state.m_61143_(MODEL) == 1) model = "";

            // The y rotation is the facing's yaw in whole degrees, so all four facings share one
            // parent turned about the vertical axis. Slot 0 and the particle use shelf_goods_04,
            // and slot 1 uses shelf_goods_02.
            return new ConfiguredModel[]{
                    new ConfiguredModel(provider.models().withExistingParent(registryName + model, WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + state.m_61143_(MODEL)))
                            .texture("0", textureLoc2)
                            .texture("1", textureLoc)
                            .texture("particle", textureLoc2),
                            0, (int) state.m_61143_(FACING).m_122435_(),
                            false)};
        });
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item model uses the jars1 parent rather than a bottle arrangement.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/interior_decorations/jars1")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Facing is set opposite the player's horizontal look, so the front points back at the
        // placer.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(MODEL, 1);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Nothing changes on the client, in the off hand or without the hammer. The inherited
        // result is returned in every case.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && (pPlayer.m_21120_(pHand)).m_150930_(WHCItems.BUILD_HAMMER.get())) {
            // Steps MODEL to its next value, wrapping from 10 back to 1. Flag 3 updates neighbours
            // and sends the new state to clients.
            pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }


    @ParametersAreNonnullByDefault
    @Override
    @Nonnull
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        // Each box keeps the half of the cell behind the front. Facing west it spans x 0.5 to 1,
        // and facing north it spans z 0.5 to 1.
        switch (state.m_61143_(FACING)) {
            case WEST -> //-x
                    shape = Shapes.m_83048_(0.5f, 0, 0, 1, 1, 1);
            case EAST -> //+x
                    shape = Shapes.m_83048_(0, 0, 0, 0.5f, 1, 1);
            case SOUTH -> //+z
                    shape = Shapes.m_83048_(0, 0, 0, 1, 1, 0.5f);
            case NORTH -> //-z
                    shape = Shapes.m_83048_(0, 0, 0.5f, 1, 1, 1);

            default -> shape = Shapes.m_83144_();
        }
        return shape;
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // A zero-size box gives no collision, so entities walk through while the outline above
        // still lets players target the block.
        return Block.m_49796_(0, 0, 0, 0, 0, 0);
    }

}
