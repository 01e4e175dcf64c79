/*
 * Defines a decorative block with seven model variants chosen by the MODEL state property, plus a
 * facing and a waterlogged flag. Placement takes the facing from the context and starts at variant
 * 1. Using the build hammer in the main hand advances MODEL, and the datagen maps each MODEL value
 * to its own model file. Every variant uses the axe texture from the category passed to the
 * constructor, and the two shape methods return a half-height shape and an empty one.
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
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class AxeBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    /**
     * MODEL runs from 1 to 7 inclusive. The datagen appends this number to a parent path, so every
     * value needs a matching model under block/interior_decorations.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 7);
    /**
     * Kept both for category() and for choosing the texture in generateData.
     */
    protected final BlockCategory category;

    public AxeBlock(Material material, SoundType sound, BlockCategory blockCategory) {
        super(BlockBehaviour.Properties.m_60939_(material)
                .m_60913_(1.5F, 6.0F)
                .m_60918_(sound)
                .m_155956_(100000000.0F)
                .m_60955_()
                .m_60910_()
        );
        this.category = blockCategory;
        // The default state faces NORTH, is not waterlogged and shows variant 1. Every property
        // set here must also be registered in m_7926_, because setting a property the state
        // definition lacks throws.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false).m_61124_(MODEL, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        // Any property added later must be listed here as well, or the m_61124_ calls in the
        // constructor and in placement fail.
        container.m_61104_(FACING, WATERLOGGED, MODEL);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state) {
        // A fluid from Fluids.f_76193_ is reported only while WATERLOGGED is true; otherwise the
        // parent's fluid state is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }


    @Override
    public void generateData(BlockStateProvider provider) {
        // Fails with NullPointerException if the block has no registry key, since every generated
        // model name is built from it.
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The texture name is requested for the literal "axe", not the registry path, so all
        // blocks of this class in one category share a texture.
        var texture = WHCAethyr.rl(category.getTextureName("axe"));
        var planksTexture = WHCAethyr.rl("block/wood_blocks/dark_wood_planks");

        provider.getVariantBuilder(this)
                .forAllStates(state -> {
                    String model = state.m_61143_(MODEL).toString();
                    // The first model variant uses the plain registry name
                    if(state.m_61143_(MODEL) == 1) model = "";

                    // Example for a block whose path is axe. MODEL 1 gives a model named after the
                    // registry name itself, with parent block/interior_decorations/axe1. MODEL 4
                    // gives registryName + "4" with parent axe4. The parent path always keeps the
                    // number; only the generated name drops it for 1. The x rotation is 0, the y
                    // rotation is FACING's m_122435_() cast to int, and uv lock is off.
                    return new ConfiguredModel[] {
                            new ConfiguredModel(provider.models()
                                    .withExistingParent(registryName + model, WHCAethyr.rl("block/interior_decorations/" + Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this)).m_135815_() + state.m_61143_(MODEL))
                                    ).texture("0", texture).texture("1", planksTexture).texture("particle", planksTexture).renderType("cutout"),
                                    0,
                                    (int)state.m_61143_(FACING).m_122435_(),
                                    false
                            )
                    };
                });
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item is always parented on axe1, so it matches variant 1 regardless of the block's
        // own path.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/interior_decorations/axe1")));
    }


    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // Only FACING comes from the context. MODEL is reset to 1, and WATERLOGGED keeps the
        // default false.
        return this.m_49966_()
                .m_61124_(FACING, ctx.m_8125_())
                .m_61124_(MODEL, 1);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Using the build hammer cycles through the model variants
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND && pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
            // This runs only while f_46443_ is false, the main hand is used and that hand holds
            // the build hammer. The new MODEL is written with flag 3, and a hammer in the off hand
            // changes nothing.
            pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
        }
        // The parent's result is returned whether or not the variant changed.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        // The shape spans 0 to 16 on the first and third axes and 0 to 8 on the second. It is the
        // same for every facing and variant.
        return Block.m_49796_(0, 0, 0, 16, 8, 16);
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Both corners are at the origin, so this shape is empty, unlike the half-height one from
        // m_5940_.
        return Block.m_49796_(0, 0, 0, 0, 0, 0);
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }
}
