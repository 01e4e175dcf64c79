/*
 * Ground decoration block whose state holds a FACING direction, a WATERLOGGED flag and a MODEL
 * variant from 1 to 6, of which only the first textureNumber variants have their own texture.
 * Placement picks a random variant within that count, and using the build hammer steps through the
 * variants in place. generateData writes one block model per variant plus an item model, all
 * parented on block/ground_decoration. The reported fluid is water whenever WATERLOGGED is set,
 * and the returned shape is a full-width sliver at the bottom of the block.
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

public class GroundDecorationBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * The property only holds 1 to 6, so textureNumber is expected to stay within that range for
     * placement and the hammer to produce valid values.
     */
    public static final IntegerProperty MODEL = IntegerProperty.m_61631_("model",1,6);
    protected final BlockCategory category;
    /**
     * Count of variants with their own texture; it must be at least 1, and MODEL values above it
     * fall back to texture 1 in generated data.
     */
    private final int textureNumber;

    /**
     * Adds m_60955_ and m_60910_ to the caller's properties; the default state is NORTH, not
     * waterlogged, variant 1.
     */
    public GroundDecorationBlock(Properties _properties, BlockCategory _category, int textureNumber) {
        super(_properties
                .m_60955_()
                .m_60910_());
        this.category = _category;
        this.textureNumber = textureNumber;
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
                .m_61124_(MODEL,1));
    }

    /**
     * Builds properties from the material and sound, with m_60913_(1.5f, 6.0f),
     * m_155956_(100000000) and the same two extra calls as the other constructor, then sets the
     * same default state.
     */
    public GroundDecorationBlock(Material _material, SoundType _soundType, BlockCategory _category, int textureNumber) {
        super(Properties
                .m_60939_(_material)
                .m_60913_(1.5f, 6.0f)
                .m_60918_(_soundType)
                .m_155956_(100000000)
                .m_60955_()
                .m_60910_());
        this.category = _category;
        this.textureNumber = textureNumber;
        this.m_49959_(this.m_49965_().m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED,false)
                .m_61124_(MODEL,1));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        // All three properties must be registered here, or the default state and every later
        // with-call on FACING, WATERLOGGED or MODEL would hit an unknown property.
        _container.m_61104_(FACING,WATERLOGGED, MODEL);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState _state) {
        // Reports water's m_76068_(false) state while WATERLOGGED is set, otherwise whatever the
        // parent returns.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        var textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()));
        // Example with textureNumber 3: MODEL 1 gives model name registryName and texture suffix
        // "1", MODEL 2 gives registryName+"2" and suffix "2", and MODEL 5 falls back to
        // registryName+"1" with suffix "1".
        _provider.getVariantBuilder(this).forAllStates(blockState -> {
            String model = blockState.m_61143_(MODEL).toString();
            String texture = blockState.m_61143_(MODEL).toString();
            // Variant 1 uses the bare registry name so that it matches the item model's name.
            if (blockState.m_61143_(MODEL) == 1){
                model = "";
            }
            // Variants beyond the available textures fall back to the first one
            if (blockState.m_61143_(MODEL) > textureNumber){
                texture = "1";
                model = "1";
            }
            // With a single texture, every state shares one model named after the block and
            // textured with suffix "1", so the per-variant names are not used.
            if (textureNumber == 1){
                // X rotation stays 0, the Y rotation comes from FACING's m_122435_ value, and
                // uvlock is off.
                return new ConfiguredModel[]{new ConfiguredModel(
                        _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/ground_decoration"))
                                .texture("0", textureLoc+"1")
                                .texture("particle", textureLoc+"1"),
                        0,
                        (int) blockState.m_61143_(FACING).m_122435_(),
                        false)};
            } else{
                return new ConfiguredModel[]{new ConfiguredModel(
                        _provider.models().withExistingParent(registryName+model, WHCAethyr.rl("block/ground_decoration"))
                                .texture("0", textureLoc.toString()+texture)
                                .texture("particle", textureLoc.toString()+texture),
                        0,
                        (int) blockState.m_61143_(FACING).m_122435_(),
                        false)};
            }
        });
        // The item model only sets its parent and adds no textures of its own.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/ground_decoration")));
    }

    // The build hammer cycles through the model variants, wrapping back to the first
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Nothing changes unless the level's f_46443_ flag is false and the main hand is used.
        if (!pLevel.f_46443_ && pHand == InteractionHand.MAIN_HAND) {
            if (pPlayer.m_21120_(pHand).m_150930_(WHCItems.BUILD_HAMMER.get())) {
                // With textureNumber 3, variant 1 goes to 2, 2 goes to 3, and 3 resets to 1.
                if (pState.m_61143_(MODEL)!=this.textureNumber){
                    pLevel.m_7731_(pPos, pState.m_61122_(MODEL), 3);
                }else{
                    pLevel.m_7731_(pPos, pState.m_61124_(MODEL,1), 3);
                }
            }
        }
        // The parent's result is always returned, whether or not the hammer changed the variant.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context){
        // nextInt(textureNumber) yields 0 to textureNumber-1, so adding 1 gives 1 to
        // textureNumber; a textureNumber of 0 makes nextInt throw IllegalArgumentException.
        int random = new Random().nextInt(textureNumber)+1;
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return this.m_49966_()
                .m_61124_(FACING,context.m_8125_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_)
                .m_61124_(MODEL, random);
    }
    @Override
    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        // The box covers the full 16 by 16 footprint but rises only about 0.1 out of 16 units.
        return Block.m_49796_(0,0,0,16,0.09999999999999964,16);
    }

    @Override
    public BlockCategory category() {
        return category;
    }
}
