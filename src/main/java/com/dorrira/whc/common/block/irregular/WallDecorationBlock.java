/*
 * Defines a thin plate that can face any of six directions, hold water, and show one of several
 * texture variants picked by the integer MODEL state. Placement sets FACING from the context and
 * picks a random variant from 1 to textureNumber; hitting the block with the build hammer in the
 * main hand steps through the variants and wraps back to 1. generateData maps every combination of
 * FACING and MODEL to a model named after the block plus the variant number, rotated by FACING,
 * and m_5940_ returns a one-sixteenth-thick box against the face opposite FACING.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.registry.WHCItems;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;
import java.util.Random;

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

public class WallDecorationBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * MODEL is declared with bounds 1 and 24, so textureNumber must not exceed 24 or placement and
     * cycling could ask for a value outside the property.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model", 1, 24);
    protected final BlockCategory category;
    protected final String modelName;
    /**
     * Number of texture variants this block really has; placement, cycling and generateData all
     * treat MODEL values from 1 up to this number as valid.
     */
    private final int textureNumber;

    public WallDecorationBlock(Properties properties, BlockCategory category, String modelnameIn, int textureNumber) {
        // Both constructors apply m_60955_ and m_60910_ to their properties and set the same
        // starting state, so they must be changed together.
        super(properties.m_60955_().m_60910_());
        this.category = category;
        this.textureNumber = textureNumber;
        this.modelName = modelnameIn;

        this.m_49959_(
            this.m_49965_().m_61090_()
                    .m_61124_(FACING, Direction.NORTH)
                    .m_61124_(WATERLOGGED, false)
                    .m_61124_(MODEL, 1)
        );
    }

    public WallDecorationBlock(Material material, SoundType soundType, BlockCategory category, String modelnameIn, int textureNumber) {
        // Builds the properties from the material with fixed values 1.5F and 6.0F and the given
        // sound type, then applies the same two calls as the other constructor.
        super(Properties.m_60939_(material).m_60913_(1.5F, 6.0F).m_60918_(soundType).m_155956_(100000000.0f).m_60955_().m_60910_());
        this.category = category;
        this.modelName = modelnameIn;
        this.textureNumber = textureNumber;

        this.m_49959_(
                this.m_49965_().m_61090_()
                        .m_61124_(FACING, Direction.NORTH)
                        .m_61124_(WATERLOGGED, false)
                        .m_61124_(MODEL, 1)
        );
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> container) {
        // FACING, WATERLOGGED and MODEL must all be listed here because the constructor,
        // placement, the hammer handler and generateData read or set each of them.
        container.m_61104_(FACING, WATERLOGGED, MODEL);
    }

    // returns a water source while the BlockState is waterlogged
    @Nonnull
    @Override
    public FluidState m_5888_(BlockState state) {
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The suffix _wall_decoration is stripped before the category lookup, and the variant
        // number is appended to this location later as text.
        ResourceLocation textureLoc = WHCAethyr.rl(
                category.getTextureName(
                        registryName.m_135815_().replaceAll("_wall_decoration", "")
                )
        );

        provider.getVariantBuilder(this).forAllStates(state -> {
            Direction value = state.m_61143_(FACING);
            int x = 0;
            // Only the vertical directions tilt the model: DOWN gives x 90, UP gives x 270, and
            // the four horizontal directions keep x at 0.
            if (value == Direction.DOWN) {
                x = 90;
            } else if (value == Direction.UP) {
                x = 270;
            }
            String model = state.m_61143_(MODEL).toString();
            String texture = state.m_61143_(MODEL).toString();
            if (state.m_61143_(MODEL) == 1) { // model 1 uses the plain registry name
                model = "";
            }
            // Values above textureNumber fall back to model and texture 1. With textureNumber 3:
            // MODEL 1 gives the plain registry name and texture suffix 1, MODEL 2 gives the name
            // plus 2 and texture 2, and MODEL 5 gives the name plus 1 and texture 1.
            if (state.m_61143_(MODEL) > textureNumber) {
                texture = "1";
                model = "1";
            }
            // With a single variant every state shares the plain registry name model and texture
            // suffix 1, whatever MODEL holds.
            if (textureNumber == 1) {
                return new ConfiguredModel[]{
                        new ConfiguredModel(
                                provider.models().withExistingParent(
                                        registryName.toString(),
                                        WHCAethyr.rl("block" + modelName)
                                ).texture(
                                        "0",
                                        textureLoc + "1"
                                ).texture(
                                        "particle",
                                        textureLoc + "1"
                                ),
                                x,
                                (int) value.m_122424_().m_122435_(),
                                true)
                };
            }
            // The parent is "block" joined directly to modelName with no separator, so modelName
            // has to bring its own leading slash.
            return new ConfiguredModel[]{
                    new ConfiguredModel(
                            provider.models().withExistingParent(
                                    registryName + model,
                                    WHCAethyr.rl("block" + modelName)
                            ).texture(
                                    "0",
                                    textureLoc + texture
                            ).texture(
                                    "particle",
                                    textureLoc + texture
                            ),
                            x,
                            (int) value.m_122424_().m_122435_(),
                            true)
            };
        });
        provider.simpleBlockItem(
                this,
                provider.itemModels().withExistingParent(
                        registryName.toString(),
                    WHCAethyr.rl("block" + modelName)
                )
        );
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The variant changes only when level.f_46443_ is false, the main hand is used and the
        // held item is the build hammer; any other hand or item leaves the state alone.
        if (!level.f_46443_ && hand == InteractionHand.MAIN_HAND && player.m_21120_(hand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
            // Wraps at the last variant: with textureNumber 3 the sequence is 1, 2, 3, then back
            // to 1 instead of going to 4.
            if (state.m_61143_(MODEL) != textureNumber) {
                level.m_7731_(pos, state.m_61122_(MODEL), 3);
            } else {
                level.m_7731_(pos, state.m_61124_(MODEL, 1), 3);
            }
        }
        // The super result is returned in every case, so a hammer hit does not change what this
        // method reports.
        return super.m_6227_(state, level, pos, player, hand, hit);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // nextInt gives 0 to textureNumber minus 1, so adding 1 yields 1 to textureNumber; a
        // textureNumber of 0 or less makes nextInt throw.
        int modelIndex = (new Random()).nextInt(textureNumber)+1;
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return this.m_49966_()
                .m_61124_(FACING, context.m_43719_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_)
                .m_61124_(MODEL, modelIndex);
    }

    @Override
    public BlockCategory category() {
        return category;
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        // Each box is one sixteenth thick and lies against the face opposite FACING: DOWN puts it
        // at the top (y 15 to 16), UP at the bottom (y 0 to 1).
        switch (state.m_61143_(FACING)) {
            case DOWN -> shape = m_49796_(0.0, 15.0, 0.0, 16.0, 16.0, 16.0);
            case UP -> shape = m_49796_(0.0, 0.0, 0.0, 16.0, 1.0, 16.0);
            case WEST -> shape = m_49796_(15.0, 0.0, 0.0, 16.0, 16.0, 16.0);
            case EAST -> shape = m_49796_(0.0, 0.0, 0.0, 1.0, 16.0, 16.0);
            case SOUTH -> shape = m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 1.0);
            case NORTH -> shape = m_49796_(0.0, 0.0, 15.0, 16.0, 16.0, 16.0);
            // All six directions are covered above, so this branch is reached only if the
            // Direction enum gains a value this switch does not handle.
            default -> throw new IncompatibleClassChangeError();
        }
        return shape;
    }
}
