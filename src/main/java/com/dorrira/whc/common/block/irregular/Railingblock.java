/*
 * Defines a thin wall-like railing that can hold water and has a horizontal facing plus a boolean
 * TOP flag. Placement fills FACING, WATERLOGGED and TOP from the placement context, and rotate,
 * mirror and the outline shape all follow FACING. A main-hand click with BUILD_HAMMER flips TOP in
 * place. generateData builds one model per state from the parent model
 * "block/railing_<railingType>", choosing a "_top" model by TOP and picking which extra texture
 * slot to fill by railingType.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.ModBlock;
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
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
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

@SuppressWarnings("deprecation")
public class Railingblock extends ModBlock implements SimpleWaterloggedBlock, IBlockDataContainer{

    /**
     * Selects the parent models "block/railing_<n>" and "block/railing_<n>_top". A value of 1
     * fills texture slot "1" with the brown planks, and any other value fills slot "2" with the
     * dark planks.
     */
    public final int railingType;
    /**
     * Chooses the model: states with TOP false use the "_top" model variant, and states with TOP
     * true use the plain one.
     */
    public static final BooleanProperty TOP = BooleanProperty.m_61465_("top");

    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public Railingblock(Material _material, SoundType _soundType, BlockCategory _category, int railingType) {
        super(BlockBehaviour.Properties
                .m_60939_(_material)
                .m_60913_(1.5F, 6.0F)
                .m_60918_(_soundType)
                .m_155956_(100000000.0F)
                .m_60955_(),
                _category);

        this.railingType = railingType;

        // The default state fixes TOP true and WATERLOGGED false; FACING keeps whatever default
        // the state definition gives it.
        m_49959_(this.m_49966_().m_61124_(TOP, true).m_61124_(WATERLOGGED, false));
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        Direction direction = pContext.m_43719_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        // WATERLOGGED is true only when the fluid already at the target position is water, so
        // placing into water keeps the water in the block.
        BlockState blockstate = this.m_49966_()
                .m_61124_(TOP, true)
                .m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_)
                .m_61124_(FACING, pContext.m_8125_());
        // The test passes for an UP face, or a side face whose hit height above the block base is
        // at most 0.5. For example, f_82480_ 64.7 with m_123342_ 64 gives 0.7, which fails the
        // test, as does a DOWN face. Either branch leaves TOP true.
        return direction != Direction.DOWN && (direction == Direction.UP || !(pContext.m_43720_().f_82480_ - (double)blockpos.m_123342_() > 0.5D)) ? blockstate : blockstate.m_61124_(TOP, true);
    }

    @ParametersAreNonnullByDefault
    public BlockState m_6843_(BlockState blockState, Rotation rotation) {
        // Only FACING changes under rotation; TOP and WATERLOGGED carry over unchanged.
        return blockState.m_61124_(FACING, rotation.m_55954_((Direction)blockState.m_61143_(FACING)));
     }

    @ParametersAreNonnullByDefault
    public BlockState m_6943_(BlockState blockState, Mirror mirror) {
        // The current FACING is passed to the mirror, and what it returns is applied back to the
        // whole state.
        return blockState.m_60717_(mirror.m_54846_((Direction)blockState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // All three properties must be registered here, or the setValue-style calls on FACING,
        // WATERLOGGED and TOP elsewhere in this class would have no property to act on.
        builder.m_61104_(FACING,WATERLOGGED,TOP);
    }

    @ParametersAreNonnullByDefault
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // While the block holds water, each neighbour update schedules water at this position
        // using water's own delay for this level, before the super update runs.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    public FluidState m_5888_(BlockState state) {
        // A waterlogged state reports water with the argument false; otherwise the fluid comes
        // from ModBlock.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        VoxelShape base;
        // The outline is a 2-pixel slab against the side FACING names, at full height and full
        // width. For example, EAST gives the box x 14..16, y 0..16, z 0..16.
        switch ((Direction) _state.m_61143_(FACING)) {
            case WEST :
                base =  Block.m_49796_(0, 0, 0, 2, 16, 16);
                break;
            case EAST:
                base = Block.m_49796_(14, 0, 0, 16, 16, 16);
                break;
            case SOUTH:
                base = Block.m_49796_(0, 0, 14, 16, 16, 16);
                break;
            case NORTH:
                base =  Block.m_49796_(0, 0, 0, 16, 16, 2);
                break;
            default:
                // Any FACING other than the four horizontals falls back to the full-cube shape.
                base = Shapes.m_83144_();
        }
        return base;
    }

    public InteractionResult m_6227_(BlockState pState,
                                     Level pLevel,
                                     BlockPos pPos, Player pPlayer,
                                     InteractionHand pHand,
                                     BlockHitResult pHit) {
        // Requires the f_46443_ flag to be false and the main hand to be used, so the toggle runs
        // at most once per click even though both hands may trigger the callback.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND) {
            if (pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
                // Writes the state with TOP flipped using flag 3. The super result is still
                // returned whether or not the hammer was held.
                pLevel.m_7731_(pPos, pState.m_61122_(TOP), 3);
            }
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The texture name is the registry path with every "_railing" removed, so a path such as
        // "oak_railing" maps to block/wood_blocks/oak. A path without that text is used unchanged.
        ResourceLocation textureLoc = WHCAethyr.rl("block/wood_blocks/"+registryName.m_135815_().replaceAll("_railing",""));
        ResourceLocation textureLoc2 = WHCAethyr.rl("block/wood_blocks/brown_wood_panelled_planks");
        ResourceLocation textureLoc3 = WHCAethyr.rl("block/wood_blocks/dark_wood_panelled_planks");
        // The two branches differ only in which extra texture slot they bind: "1" with the brown
        // planks for type 1, or "2" with the dark planks for every other type.
        if (railingType == 1) {
            _provider.getVariantBuilder(this).forAllStates(state -> {
                Direction valueFacing = state.m_61143_(FACING);
                Boolean valueType = state.m_61143_(TOP);
                String type = "";
                // The suffix is added when TOP is false, so TOP false states use "<registry
                // name>_top" with parent railing_<n>_top.
                if (!valueType)
                    type="_top";
                return new ConfiguredModel[] {
                        new ConfiguredModel(
                                _provider.models().withExistingParent(registryName.toString()+type, WHCAethyr.rl("block/railing_"+railingType+type))
                                        .texture("0",textureLoc)
                                        .texture("1",textureLoc2)
                                        .texture("particle",textureLoc),
                                0,
                                (int) (valueFacing.m_122424_()).m_122435_(),
                                true )
                };
            });
        }else {
            _provider.getVariantBuilder(this).forAllStates(state -> {
                Direction valueFacing = state.m_61143_(FACING);
                Boolean valueType = state.m_61143_(TOP);
                String type = "";
                if (!valueType)
                    type="_top";
                return new ConfiguredModel[] {
                        new ConfiguredModel(
                                _provider.models().withExistingParent(registryName.toString()+type, WHCAethyr.rl("block/railing_"+railingType+type))
                                        .texture("0",textureLoc)
                                        .texture("2",textureLoc3)
                                        .texture("particle",textureLoc),
                                0,
                                (int) valueFacing.m_122424_().m_122435_(),
                                true )
                };
            });
        }



        // The item model uses the plain railing_<n> parent with no textures of its own bound here.
        _provider.simpleBlockItem(this,_provider.itemModels().withExistingParent(registryName.toString(),WHCAethyr.rl("block/railing_"+railingType)));
    }
}
