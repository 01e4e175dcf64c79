/*
 * Makes a horizontally facing, waterloggable decoration with two model variants, chosen by MODEL,
 * and a hitbox covering half the block on the side its FACING names. The constructor relies on
 * m_7926_ having declared WATERLOGGED, MODEL and FACING when it sets the default state.
 * Waterlogging is carried through m_5888_ and m_7417_. Right-clicking with the build hammer flips
 * MODEL, and generateData emits one rotated model per state, for both MODEL values.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.registry.WHCBlocks;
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
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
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

public class HangingGarlicBlock extends HorizontalRotateBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {

    public int modelNumber, textureNumber;
    public BlockCategory category;

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Only the values 1 and 2 are allowed, so cycling the property alternates between them.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 2);


    public HangingGarlicBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        this.category = _category;
        WHCBlocks.CUTOUT_BLOCKS.add(this);
        // Sets the default state to not waterlogged with the first model. Both properties must be
        // declared in m_7926_, or setting them would fail.
        this.m_49959_((this.m_49966_().m_61124_(WATERLOGGED, false)).m_61124_(MODEL, 1));
    }

    public float m_142740_() {
        return 10.0F;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Lists FACING itself and does not call super, so all three properties have to be named
        // here.
        builder.m_61104_(WATERLOGGED, MODEL, FACING);
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports the fluid from Fluids.f_76193_. Every other state defers to
        // the parent.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }


    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        if (pState.m_61143_(WATERLOGGED)) {
            // While waterlogged, any neighbour change schedules a fluid update at this position,
            // using that fluid's m_6718_ value for the level, before the normal update logic runs.
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }

        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }


    @Override
    public BlockCategory category() {
        return this.category;
    }
    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = WHCAethyr.rl("block/decor_blocks/cross_blocks/" + registryName.m_135815_());
        ResourceLocation textureLocHook = WHCAethyr.rl("block/decor_blocks/hook");
        // Produces one model per combination of WATERLOGGED, MODEL and FACING. The waterlogged
        // flag does not change the chosen model.
        _provider.getVariantBuilder(this).forAllStates(state -> {
            // The first model variant uses the plain registry name
            String model = state.m_61143_(MODEL).toString();
            // Example for the path "g": MODEL 1 gives a model named with the plain id and parent
            // "block/interior_decorations/g1". MODEL 2 gives the id + "2" and parent ".../g2".
            if(state.m_61143_(MODEL) == 1) model = "";
            return new ConfiguredModel[]{ new ConfiguredModel(_provider.models().withExistingParent(registryName + model,
                    WHCAethyr.rl("block/interior_decorations/" + registryName.m_135815_() + state.m_61143_(MODEL)))
                    .texture("1", textureLocHook).texture("0", textureLoc + "1").texture("particle", textureLoc + "1").renderType("cutout")
                    , 0, (int) state.m_61143_(FACING).m_122435_() ,false)
            };});
    }

    // Cycles the model variant when used with the build hammer
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Runs only when the level's f_46443_ flag is false and the main hand is used, so an
        // off-hand click never changes the model.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND) {
            if ((pPlayer.m_21120_(pHand)).m_150930_(WHCItems.BUILD_HAMMER.get())) {
                // Writes the cycled state with flag 3, so MODEL 1 becomes 2 and 2 becomes 1.
                // FACING and WATERLOGGED are kept.
                pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
            }
        }
        // The parent's result is returned whether or not the model changed.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey( this ));
        // The flat item uses the first-variant image, the path followed by "1".
        ResourceLocation textureLoc = WHCAethyr.rl("block/decor_blocks/cross_blocks/" + registryName.m_135815_() + "1");
        _provider.itemModels().withExistingParent(registryName.toString(), _provider.itemModels().mcLoc("item/generated")).texture("layer0", textureLoc);
    }


    @ParametersAreNonnullByDefault @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        VoxelShape shape;
        // Coordinates are fractions of a block. Each horizontal facing keeps the half on the
        // opposite side, for example WEST keeps x from 0.5 to 1. Any other direction gets the
        // shape from Shapes.m_83144_.
        switch((Direction) _state.m_61143_(FACING)) {
            case WEST:
                shape = Shapes.m_83048_( 0.5f, 0f, 0f, 1.0f, 1.0f, 1.0f);
                break;
            case EAST:
                shape = Shapes.m_83048_( 0f, 0f, 0f, 0.5f, 1.0f, 1.0f);
                break;
            case SOUTH:
                shape = Shapes.m_83048_( 0f, 0f, 0f, 1.0f, 1.0f, 0.5f);
                break;
            case NORTH:
                shape = Shapes.m_83048_( 0f, 0f, 0.5f, 1.0f, 1.0f, 1.0f);
                break;
            default:
                shape = Shapes.m_83144_();
                break;
        }
        return shape;
    }

    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // All six bounds are zero, so the box has no volume, whatever the state or context.
        return Block.m_49796_(0.0D, (double)0.0F, 0.0D, (double)0.0F, 0.0D, (double)0.0F);
    }
}
