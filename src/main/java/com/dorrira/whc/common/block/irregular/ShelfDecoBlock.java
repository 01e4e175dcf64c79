/*
 * Defines a half-depth decoration that shows one of five models, chosen by the MODEL property and
 * switched in the world by right-clicking with the build hammer. Placement sets FACING from the
 * player's direction and resets MODEL to 1. The outline shape depends only on FACING, while the
 * second shape method returns an empty box whatever the state. Data generation maps each MODEL
 * value to its own block model, all filling the same ten texture slots, and gives the item one
 * fixed model.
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

public class ShelfDecoBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * MODEL is limited to the five values 1 through 5. Each value must have a matching parent
     * model file, as built in generateData.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 5);

    public ShelfDecoBlock(Material materialIn, SoundType soundIn, BlockCategory category) {
        super(materialIn, soundIn, category);

        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(MODEL, 1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        // FACING, WATERLOGGED and MODEL must all be registered here for the constructor defaults
        // and the hammer cycling to work on this state.
        container.m_61104_(FACING, WATERLOGGED, MODEL);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

        // Nine of the ten textures are resolved through category.getTextureName, so they follow
        // the block's category. textureLoc8 is a fixed path shared by every category.
        ResourceLocation textureLoc1 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_banner1"));
        ResourceLocation textureLoc2 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_banner2"));
        ResourceLocation textureLoc3 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_banner3"));
        ResourceLocation textureLoc4 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_banner4"));
        ResourceLocation textureLoc5 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_banner5"));
        ResourceLocation textureLoc6 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_goods_01"));
        ResourceLocation textureLoc7 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_goods_02"));
        ResourceLocation textureLoc8 = WHCAethyr.rl("block/decor_blocks/skulls");
        ResourceLocation textureLoc9 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_candles_01"));
        ResourceLocation textureLoc10 = WHCAethyr.rl(category.getTextureName("shelf_deco/shelf_plate_01"));

        provider.getVariantBuilder(this).forAllStates(state -> {

            // Model 1 uses the plain registry name, the others get their number appended
            String model = state.m_61143_(MODEL).toString();
            // For example, MODEL 3 produces the name registryName + "3", while MODEL 1 keeps the
            // bare registry name. The parent path always appends the number, so MODEL 1 still
            // reads from "<path>1".
            if (state.m_61143_(MODEL) == 1) {
                model = "";
            }

            // All ten numbered slots are filled for every model, whether or not that parent uses
            // them. The particle texture is textureLoc7, the second goods texture. The x rotation
            // is fixed at 0.
            return new ConfiguredModel[]{new ConfiguredModel(provider.models()
                    .withExistingParent(registryName + model,
                            WHCAethyr.rl("block/interior_decorations/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + state.m_61143_(MODEL))).texture("0", textureLoc1)
                    .texture("1", textureLoc2)
                    .texture("2", textureLoc3)
                    .texture("3", textureLoc4)
                    .texture("4", textureLoc5)
                    .texture("5", textureLoc6)
                    .texture("6", textureLoc7)
                    .texture("7", textureLoc8)
                    .texture("8", textureLoc9)
                    .texture("9", textureLoc10)
                    .texture("particle", textureLoc7),
                    0, (int) state.m_61143_(FACING).m_122435_(), false)};
        });

    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

        // Every ShelfDecoBlock's item uses the small_shelf_banner parent, whatever its registry
        // name or category.
        provider.simpleBlockItem(this, provider.itemModels()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/interior_decorations/small_shelf_banner")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // WATERLOGGED is not set here, so a placed block keeps the default false from the
        // constructor even when placed in water. FACING is the result of m_122424_ applied to the
        // context's horizontal direction.
        return this.m_49966_()
                .m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(MODEL, 1);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult result) {
        // Right-clicking with the build hammer cycles through the models
        if (!level.f_46443_ && hand == InteractionHand.MAIN_HAND
                && player.m_21120_(hand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
            // The change happens only when f_46443_ is false, the main hand is used and that hand
            // holds the build hammer. Flag 3 is passed to m_7731_. MODEL then moves on to the next
            // of its five values. The parent's result is returned either way.
            level.m_7731_(pos, state.m_61122_(MODEL), 3);
        }

        return super.m_6227_(state, level, pos, player, hand, result);
    }

    @Override
    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        VoxelShape shape;

        // Each facing gets the half of the block, measured in 0–1 units, along its own axis. NORTH
        // keeps z 0.5–1 and SOUTH keeps z 0–0.5; EAST keeps x 0–0.5 and WEST keeps x 0.5–1. Any
        // other value gets the m_83144_ shape.
        switch (state.m_61143_(FACING)) {
            case NORTH -> shape = Shapes.m_83048_(0, 0,0.5, 1, 1, 1);
            case SOUTH -> shape = Shapes.m_83048_(0, 0, 0, 1, 1, 0.5);
            case EAST -> shape = Shapes.m_83048_(0, 0, 0, 0.5, 1, 1);
            case WEST -> shape = Shapes.m_83048_(0.5, 0, 0, 1, 1, 1);
            default -> shape = Shapes.m_83144_();
        }

        return shape;
    }

    @Override
    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Both corners are at the origin, so the box has zero size in every dimension, whatever
        // the state or position.
        return Block.m_49796_(0.0D, 0.0D, 0.0D, 0.0, 0.0, 0.0);
    }
}
