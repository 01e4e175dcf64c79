/*
 * Defines a thin, waterloggable rope block that points along one of six directions and can switch
 * between a plain and a noose form. Placement takes the facing from the placement context. The
 * shape override turns that facing into a centred 3-by-3 bar along the matching axis. generateData
 * maps each state to one of two rope models rotated to its facing. Using the block with the build
 * hammer in the main hand flips NOOSE when f_46443_ is false, and the model mapping then reflects
 * the change.
 */
package com.dorrira.whc.common.block.regular;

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
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class RopeBlock extends ModBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Kept here as well as passed to ModBlock, so category() answers from this copy.
     */
    protected final BlockCategory category;
    /**
     * Custom property that selects the noose model; false means the plain rope.
     */
    public static final BooleanProperty NOOSE = BooleanProperty.m_61465_("noose");

    public RopeBlock(Material material, SoundType soundType, BlockCategory category) {
        super(BlockBehaviour.Properties.m_60939_(material).m_60955_().
                m_60918_(soundType).m_60910_(), category);
        this.category = category;
        // All three properties are declared in m_7926_; a new rope faces north, is dry and has no
        // noose.
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false)
                .m_61124_(FACING, Direction.NORTH).m_61124_(NOOSE, false));
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Facing comes from the context's m_43719_ and NOOSE is reset; WATERLOGGED keeps its
        // default false.
        return this.m_49966_().m_61124_(FACING, pContext.m_43719_()).m_61124_(NOOSE, false);
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, WATERLOGGED, NOOSE);
    }

    @Override
    public BlockCategory category() {
        return category;
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel,
                                  BlockPos pCurrentPos, BlockPos pFacingPos) {
        // As in the plant block, only a waterlogged rope passes the fluid and its level-derived
        // delay to m_186469_, and the returned state is always the parent's.
        if (pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = WHCAethyr.rl("block/special_blocks/rope");

        // WATERLOGGED is never read here, so wet and dry states with the same FACING and NOOSE
        // share one model.
        provider.getVariantBuilder(this).forAllStates(state -> {
            int rotation;
            // Vertical facings keep the x rotation at 0, and horizontal ones tilt the model 90
            // degrees. The y rotation from the facing's m_122435_ then turns it, with uvlock on;
            // for example, FACING UP gives x 0.
            if (state.m_61143_(FACING) == Direction.UP || state.m_61143_(FACING) == Direction.DOWN)
                 rotation = 0;
            else rotation = 90;

            // Every noose state reuses one model named <key>_noose with parent
            // block/rope_noose_model; plain states use <key> with parent block/rope_model.
            if (state.m_61143_(NOOSE))
                return new ConfiguredModel[]{new ConfiguredModel(provider.models().withExistingParent(registryName + "_noose", WHCAethyr.rl("block/rope_noose_model"))
                        .texture("0", textureLoc).texture("particle", textureLoc), rotation, (int) state.m_61143_(FACING).m_122435_(), true)};
            else
                return new ConfiguredModel[]{new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/rope_model"))
                        .texture("0", textureLoc).texture("particle", textureLoc), rotation, (int) state.m_61143_(FACING).m_122435_(), true)};
        });
    }

    // Using the build hammer toggles the noose variant.
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The toggle runs only when f_46443_ is false and only for the main hand. m_61122_ cycles
        // the boolean NOOSE, and the new state goes to m_7731_ with flag 3. The parent's result is
        // returned whether or not the toggle happened.
        if (!pLevel.f_46443_) {
            if (pHand == InteractionHand.MAIN_HAND) {
                if (pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
                    pLevel.m_7731_(pPos, pState.m_61122_(NOOSE), 3);
                }
            }
        }

        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Nonnull
    @ParametersAreNonnullByDefault
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        VoxelShape collisionShape;
        // Each shape is a 3-unit-wide square bar from 6.5 to 9.5 on both cross axes, spanning 0 to
        // 16 along the facing's axis; for example, NORTH and SOUTH run along z. The six cases
        // cover every Direction, so the default branch is not reached.
        switch (state.m_61143_(FACING)) {
            case UP, DOWN -> collisionShape = m_49796_(6.5, 0, 6.5, 9.5, 16, 9.5);
            case NORTH, SOUTH -> collisionShape = m_49796_(6.5, 6.5, 0, 9.5, 9.5, 16);
            case WEST, EAST -> collisionShape = m_49796_(0, 6.5, 6.5, 16, 9.5, 9.5);
            default -> collisionShape = Shapes.m_83144_();
        }
        return collisionShape;
    }
}
