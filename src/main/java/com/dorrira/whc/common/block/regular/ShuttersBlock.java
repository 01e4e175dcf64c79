/*
 * Shutters block that sits as a thin panel against one horizontal side of its cell and swings open
 * or shut when used. FACING picks which side the panel takes for both shapes, and OPEN empties the
 * collision shape so entities pass through. WATERLOGGED is set at placement from the fluid found
 * there. Placement always gives a closed state with FACING taken from the placement context. Use
 * toggles OPEN and may turn the panel. generateData writes one model per state, swapping to an
 * open parent and rotating by FACING.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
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
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Relies on FACING from HorizontalRotateBlock, so the state definition below must list it
 * alongside OPEN and WATERLOGGED.
 */
public class ShuttersBlock extends HorizontalRotateBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Kept here as well as passed to the super constructor so that generateData and category() can
     * read it.
     */
    protected final BlockCategory category;

    public ShuttersBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        this.category = _category;
        // The default state is closed and dry; both properties must be declared in the builder
        // method below, or setting them here fails.
        this.m_49959_(this.m_49966_().m_61124_(OPEN, false).m_61124_(WATERLOGGED, false));
    }

    /**
     * Ignores OPEN and always returns the panel, 3 units thick on a 16-unit grid, pressed against
     * the FACING side; for example WEST spans x 0 to 3 and EAST spans x 13 to 16.
     */
    @Override
    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        VoxelShape shape;
        if (_state.m_61143_(FACING) == Direction.WEST) {
            shape = Block.m_49796_(0, 0, 0, 3, 16, 16);
        } else if (_state.m_61143_(FACING) == Direction.EAST) {
            shape = Block.m_49796_(13, 0, 0, 16, 16, 16);
        } else if (_state.m_61143_(FACING) == Direction.SOUTH) {
            shape = Block.m_49796_(0, 0, 13, 16, 16, 16);
        } else if (_state.m_61143_(FACING) == Direction.NORTH) {
            shape = Block.m_49796_(0, 0, 0, 16, 16, 3);
        } else {
            shape = Shapes.m_83144_();
        }
        return shape;
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel,
                                  BlockPos pCurrentPos, BlockPos pFacingPos) {
        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Open shutters can be walked through
        if (pState.m_61143_(OPEN)) {
            // A zero-size box, so nothing collides while OPEN is true.
            return Block.m_49796_(0, 0, 0, 0, 0, 0);
        } else {
            // The closed collision repeats the panel boxes of the shape method above, as doubles;
            // changing one without the other makes the two shapes disagree.
            VoxelShape shape;
            if (pState.m_61143_(FACING) == Direction.WEST) {
                shape = Block.m_49796_(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D);
            } else if (pState.m_61143_(FACING) == Direction.EAST) {
                shape = Block.m_49796_(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
            } else if (pState.m_61143_(FACING) == Direction.SOUTH) {
                shape = Block.m_49796_(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D);
            } else if (pState.m_61143_(FACING) == Direction.NORTH) {
                shape = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D);
            } else {
                shape = Shapes.m_83144_();
            }
            return shape;
        }
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Direction direction = pContext.m_43719_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        BlockState blockstate = this.m_49966_()
                .m_61124_(OPEN, false)
                .m_61124_(WATERLOGGED, Boolean.valueOf(fluidstate.m_76152_() == Fluids.f_76193_))
                .m_61124_(FACING, pContext.m_8125_());
        return direction != Direction.DOWN && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - (double) blockpos.m_123342_() > 0.5D)) ? blockstate : blockstate.m_61124_(OPEN, false);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Closing keeps FACING unchanged; only opening may turn the panel.
        if (pState.m_61143_(OPEN)) {
            pState = pState.m_61124_(OPEN, false);
            pLevel.m_7731_(pPos, pState, 10);
        } else {
            // Turn the shutters to open away from the player
            Direction direction = pPlayer.m_6350_();
            // Example: the player's direction is NORTH and FACING is SOUTH, its opposite, so
            // FACING becomes NORTH; with FACING EAST, or already NORTH, it stays as it is.
            if (pState.m_61143_(FACING) == direction.m_122424_()) {
                pState = pState.m_61124_(FACING, direction);
            }
            pState = pState.m_61124_(OPEN, true);
            pLevel.m_7731_(pPos, pState, 10);
        }
        // Read after the update, so it reflects the new state: true means the shutters were just
        // opened.
        boolean flag = pState.m_61143_(OPEN);
        // The event id and the game event both switch on that new OPEN value, so opening and
        // closing are reported differently.
        pLevel.m_5898_(pPlayer, flag ? 1008 : 1014, pPos, 0);
        pLevel.m_142346_(pPlayer, flag ? GameEvent.f_157796_ : GameEvent.f_157793_, pPos);
        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Declares every property that the constructor's default state and the placement state
        // set; a property left out here makes those setters throw.
        pBuilder.m_61104_(FACING, OPEN, WATERLOGGED);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        // Throws a NullPointerException if the block is not registered yet, because the texture
        // and model names depend on its registry path.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = new ResourceLocation("whc", this.category.getTextureName(registryName.m_135815_()));
        // Runs once per state combination; the parent defaults to block/shutters and the name
        // suffix defaults to empty.
        _provider.getVariantBuilder(this).forAllStates(state -> {
            String type = "";
            ModelFile model = new ModelFile(WHCAethyr.rl("block/shutters")) {
                @Override
                protected boolean exists() {
                    return true;
                }
            };

            // Reads FenceGateBlock.f_53341_ rather than OPEN; when it is true, the open parent is
            // used and the model name gets the _open suffix, giving <path>_open.
            if (state.m_61143_(FenceGateBlock.f_53341_)) {
                model = new ModelFile(WHCAethyr.rl("block/shutters_open")) {
                    @Override
                    protected boolean exists() {
                        return true;
                    }
                };
                type = "_open";
            }

            // Both texture slots use the same texture; x rotation is 0, y rotation comes from
            // FACING, and uvlock is on so the texture keeps its orientation when rotated.
            return new ConfiguredModel[]{new ConfiguredModel((_provider.models().withExistingParent(registryName + type,
                    model.getLocation()).texture("0", textureLoc)).texture("particle", textureLoc),
                    0, (int) state.m_61143_(FACING).m_122435_(), true)};
        });
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }
}
