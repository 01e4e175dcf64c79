/*
 * Defines a skull spike block that can be waterlogged and rotated horizontally, with three model
 * variants chosen by MODEL. Placement always starts at MODEL 1. An interaction through m_6227_
 * with the build hammer in the main hand replaces the state with pState.m_61122_(MODEL) and writes
 * it back to the level. generateData emits one block model per MODEL value, rotated by FACING,
 * plus one fixed item model. The outline is the same thin post for every state.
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

public class SkullSpikeBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Range is 1 to 3 inclusive. generateData expects a parent model block/skull_spike/<path><n>
     * for each value, so widening the range needs matching parent models.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 3);

    public SkullSpikeBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        // Besides FACING NORTH and not waterlogged, the default state pins MODEL to 1, the variant
        // whose model name has no suffix.
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(MODEL, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        // MODEL must be listed here alongside FACING and WATERLOGGED, or the constructor,
        // placement and the hammer step cannot set it.
        _container.m_61104_(FACING, WATERLOGGED, MODEL);
    }

    @Nonnull
    @Override
    public FluidState m_5888_(BlockState _state) {
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Both textures come from fixed names through category.getTextureName, so every skull
        // spike in a category shares them whatever its own registry path.
        ResourceLocation textureLocSpike = WHCAethyr.rl(category.getTextureName("skull_spikes"));
        ResourceLocation textureLocSkulls = WHCAethyr.rl(category.getTextureName("skulls"));
        // Example: a path "skull_spike" with MODEL 3 gives model name registryName + "3" and
        // parent block/skull_spike/skull_spike3. States that differ only in FACING reuse one model
        // name and differ just in y rotation.
        _provider.getVariantBuilder(this).forAllStates(state -> {
            // Model 1 keeps the plain registry name
            String model = state.m_61143_(MODEL).toString();
            if (state.m_61143_(MODEL) == 1)
                model = "";

            return new ConfiguredModel[] {
                    new ConfiguredModel(
                            _provider.models().withExistingParent(registryName.toString() + model, WHCAethyr.rl("block/skull_spike/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + state.m_61143_(MODEL)))
                                    .texture("1", textureLocSpike)
                                    .texture("2", textureLocSkulls)
                                    .texture("particle", textureLocSkulls),
                            0, (int) state.m_61143_(FACING).m_122435_(), false
                    )
            };
        });
        // The item always parents block/skull_spike/skull_spike1 with no texture overrides,
        // whatever this block's registry path.
        _provider.simpleBlockItem(this, _provider.itemModels()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/skull_spike/skull_spike1")));
    }

    //Build Hammer Functionality
    @Nonnull
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The branch needs pLevel.f_46443_ false, the main hand, and a held stack that m_150930_
        // matches to WHCItems.BUILD_HAMMER; m_7731_ gets flag 3. Off-hand use never changes MODEL.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get()))
            pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
        // The parent's result is returned whether or not MODEL changed, so the hammer step never
        // alters the InteractionResult.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Placement resets MODEL to 1 and takes FACING from the context's m_8125_() passed through
        // m_122424_().
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(MODEL, 1);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        // A centred post 3 units square (6.5 to 9.5 on x and z) at full height 0 to 16, identical
        // for every FACING and MODEL.
        return Block.m_49796_(6.5D, 0, 6.5D, 9.5D, 16, 9.5D);
    }

}
