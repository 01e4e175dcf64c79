/*
 * A beam block with a waterlogged flag and a model that can be flipped. Placement sets FACING from
 * the context and clears FLIPPED; later, a main-hand right-click with the build hammer toggles
 * FLIPPED. generateData maps FLIPPED to one of two parent models, while FACING sets both the Y
 * rotation and the 3-unit-thick box. All three properties must appear in m_7926_, because it
 * replaces the parent's list.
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

public class SignBeamBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * A boolean property defined only by this block, named flipped; the generated variants are
     * keyed on it together with FACING and WATERLOGGED.
     */
    public static final BooleanProperty FLIPPED = BooleanProperty.m_61465_("flipped");

    public SignBeamBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        // The default state is FACING NORTH, not waterlogged and not flipped.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)).m_61124_(FLIPPED, Boolean.valueOf(false)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        _container.m_61104_(FACING, WATERLOGGED, FLIPPED);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState _state) {
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {

        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // "_sign_beam" in the registry path becomes "_planks", so a path of oak_sign_beam points
        // at block/wood_blocks/oak_planks; a path without that suffix is used unchanged. The iron
        // and rope textures are the same for every beam.
        ResourceLocation textureLocWood = WHCAethyr.rl("block/wood_blocks/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_sign_beam", "_planks"));
        ResourceLocation textureLocIron = WHCAethyr.rl("block/detail_blocks/iron");
        ResourceLocation textureLocRope = WHCAethyr.rl(category.getTextureName( "rope"));

        _provider.getVariantBuilder(this).forAllStates(state ->
        {
            // A true FLIPPED adds "_flipped" to both the generated model name and the parent,
            // giving block/sign_beam_flipped_model; otherwise block/sign_beam_model is used, so
            // both parents must already exist.
            String model = "";
            if(state.m_61143_(FLIPPED))
                model = "_flipped";

            // Y rotation is read from FACING with uvlock on; X is always 0.
            return new ConfiguredModel[]{
                    new ConfiguredModel(_provider.models().withExistingParent(registryName + model, WHCAethyr.rl("block/sign_beam" + model + "_model"))
                            .texture("0", textureLocWood)
                            .texture("1", textureLocIron)
                            .texture("2", textureLocRope)
                            .texture("particle", textureLocWood),
                            0, (int) state.m_61143_(FACING).m_122435_(), true)
            };
        });
        // The item always uses the unflipped parent, with no texture overrides.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/sign_beam_model")));
    }

    // Right-clicking with the build hammer toggles the flipped model.
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The toggle needs all three conditions: f_46443_ false, the main hand, and a held item
        // that matches WHCItems.BUILD_HAMMER. Any other hand or item leaves the state as it is.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
            pLevel.m_7731_(pPos, pState.m_61122_(FLIPPED), 3);
        }
        // The parent's result is returned whether or not the toggle ran, so flipping never changes
        // the returned value.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FLIPPED is forced to false here, so every newly placed beam starts unflipped, whatever
        // the default state holds.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(FLIPPED, false);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {

        Direction direction = _state.m_61143_(FACING);

        // On a 0 to 16 grid, the box is 3 units thick and full height against the side FACING
        // names: NORTH z 13 to 16, SOUTH z 0 to 3, WEST x 13 to 16, EAST x 0 to 3. With no default
        // branch, UP and DOWN must stay listed; they return Shapes.m_83144_().
        return switch (direction) {
            case UP, DOWN -> Shapes.m_83144_();
            case NORTH -> Block.m_49796_(0, 0, 13.0D, 16.0D, 16.0D, 16.0D);
            case SOUTH -> Block.m_49796_(0, 0, 0.0D, 16.0D, 16.0D, 3.0D);
            case WEST -> Block.m_49796_(13.0D, 0, 0.0D, 16.0D, 16.0D, 16.0D);
            case EAST ->  Block.m_49796_(0, 0, 0, 3.0D, 16.0D, 16.0D);
        };
    }

}
