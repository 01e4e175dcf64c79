/*
 * Decorative block that faces a horizontal direction, can hold water, and shows one of six models
 * chosen by its MODEL property. Using it with BUILD_HAMMER in the main hand while f_46443_ is
 * false changes MODEL, and generateData writes one model per MODEL value, so every reachable state
 * has a model file. Its m_5940_ shape is the half of the cell opposite FACING, its m_5939_ shape
 * is empty, and each instance adds itself to WHCBlocks.CUTOUT_BLOCKS when constructed.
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

@SuppressWarnings("deprecation")
public class HangingSacksBlock extends HorizontalRotateBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {

    public int modelNumber;
    public int textureNumber;
    /**
     * Hides the protected final category of HorizontalRotateBlock; the constructor sets both to
     * the same value, but category() here reads this one.
     */
    public BlockCategory category;
    public static final BooleanProperty WATERLOGGED; // Whether it's in the water
    /**
     * Bounds 1 and 6 are set in the static block, and generateData builds a separate model for
     * each value.
     */
    public static final IntegerProperty MODEL;

    public HangingSacksBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        this.category = _category;
        WHCBlocks.CUTOUT_BLOCKS.add(this);
        // m_7926_ registers WATERLOGGED, MODEL and FACING, and this default sets the first two;
        // MODEL starts at 1, the value generateData names with no numeric suffix.
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false).m_61124_(MODEL, 1));
    }

    public float m_142740_() {
        return 10.0F;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Does not call super, so FACING, which the parent adds, must be listed here as well.
        builder.m_61104_(WATERLOGGED, MODEL, FACING);
    }

    public FluidState m_5888_(BlockState blockState) {
        // Water is reported only while WATERLOGGED is true; otherwise the parent decides the fluid
        // state.
        return (Boolean) blockState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(blockState);
    }

    // When a neighboring block changes, schedule a water tick if this block is waterlogged.
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        // Throws if the block has no registry key yet, so this must run after block registration.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Example: path sacks gives the base block/decor_blocks/cross_blocks/sacks, to which the
        // digits 1 to 5 are appended below.
        ResourceLocation textureLoc = WHCAethyr.rl("block/decor_blocks/cross_blocks/" + registryName.m_135815_());

        ResourceLocation textureLocHook = WHCAethyr.rl("block/decor_blocks/hook");

        _provider.getVariantBuilder(this).forAllStates(state -> {

            String model = ((Integer)state.m_61143_(MODEL)).toString();
            // MODEL 1 keeps the bare registry name, so for path sacks MODEL 1 writes model
            // ns:sacks and MODEL 3 writes ns:sacks3, while the parent always carries the number,
            // e.g. interior_decorations/sacks1.
            if (state.m_61143_(MODEL) == 1)
                model = "";


            // Texture slots 2 to 6 take the cross-block textures ending 4, 5, 1, 2, 3; the y
            // rotation follows FACING via m_122435_, with no x rotation and uvLock false.
            return new ConfiguredModel[] {
                    new ConfiguredModel(_provider.models()
                            .withExistingParent(registryName + model, WHCAethyr.rl("block/interior_decorations/" + registryName.m_135815_() + (state.m_61143_(MODEL))))
                            .texture("1", textureLocHook)
                            .texture("2", textureLoc + "4")
                            .texture("3", textureLoc + "5")
                            .texture("4", textureLoc + "1")
                            .texture("5", textureLoc + "2")
                            .texture("6", textureLoc + "3")
                            .texture("particle", textureLoc + "1")
                            .renderType("cutout"), 0, (int) state.m_61143_(FACING).m_122435_(), false)
            };
        });
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // The state is replaced through m_61122_ on MODEL only when f_46443_ is false, the main
        // hand is used, and that hand holds BUILD_HAMMER; the off hand never triggers it, and
        // super's result is returned either way.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
            pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
        }
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The int 1 is appended to the path, so the item shows the texture the block model uses
        // for slot 4 and particle, e.g. cross_blocks/sacks1.
        ResourceLocation textureLoc = WHCAethyr.rl("block/decor_blocks/cross_blocks/" + registryName.m_135815_() + 1);

        _provider.itemModels().withExistingParent(registryName.toString(), _provider.itemModels().mcLoc("item/generated")).texture("layer0", textureLoc);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        // Keeps the half of the cell opposite FACING: WEST spans x 0.5 to 1.0, and NORTH spans z
        // 0.5 to 1.0; any other direction gets m_83144_.
        return switch ((Direction)_state.m_61143_(FACING)) {
            case WEST -> Shapes.m_83048_(0.5, 0, 0, 1.0, 1.0, 1.0);
            case EAST -> Shapes.m_83048_(0, 0, 0, 0.5, 1.0, 1.0);
            case SOUTH -> Shapes.m_83048_(0, 0, 0, 1.0, 1.0, 0.5);
            case NORTH -> Shapes.m_83048_(0, 0, 0.5, 1.0, 1.0, 1.0);
            default -> Shapes.m_83144_();
        };
    }

    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // All six bounds are 0, so this shape encloses no volume, unlike the half-cell box from
        // m_5940_.
        return m_49796_(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    }

    static {
        // Both fields are assigned in a static initializer, which completes before any constructor
        // runs, so the default state in the constructor can use them.
        WATERLOGGED = BlockStateProperties.f_61362_;
        MODEL = IntegerProperty.m_61631_("model", 1, 6);
    }
}
