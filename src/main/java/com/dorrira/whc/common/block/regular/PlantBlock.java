/*
 * Defines a bush-derived plant block that can hold water and that builds its own block-state and
 * item models. The constructor adds each instance to WHCBlocks.CUTOUT_BLOCKS and sets a default
 * state with WATERLOGGED false. The fluid and shape-update overrides read that flag, so a
 * waterlogged plant reports its fluid and passes it on for ticking. At data-generation time,
 * generateData builds modelNumber models, each bound to textureNumber textures. generateItem
 * builds a flat item model from the first texture or, for cow_parsley, from a separate gui
 * texture.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class PlantBlock extends BushBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {
    /**
     * Count of models generateData emits; for each i from 1 to this value, the model's parent is
     * block/plants/<path>i.
     */
    public int modelNumber;
    /**
     * Number of texture slots bound per model; only values 1 to 6 produce a model in generateData.
     */
    public int textureNumber;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public PlantBlock(int models, int textures) {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60910_().m_60966_().m_60918_(SoundType.f_56740_));
        this.modelNumber = models;
        this.textureNumber = textures;
        // Construction has a side effect: every plant instance is added to the shared
        // WHCBlocks.CUTOUT_BLOCKS collection.
        WHCBlocks.CUTOUT_BLOCKS.add(this);
        // WATERLOGGED must be declared in m_7926_, which has run by this point, or setting it here
        // fails; new plants start dry.
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    public float m_142740_() {
        return 10.0f;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // WATERLOGGED is the only property declared here, so a plant has exactly two states.
        pBuilder.m_61104_(WATERLOGGED);
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        // The fluid returned depends only on WATERLOGGED: true yields the non-falling state of
        // Fluids.f_76193_, and false yields the parent's result.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    public BlockState m_7417_(BlockState pState, Direction pFacing, BlockState pFacingState, LevelAccessor pLevel, BlockPos pCurrentPos, BlockPos pFacingPos) {
        // Only a waterlogged plant hands the fluid and its level-derived delay to m_186469_ at its
        // own position; the returned state always comes from the parent.
        if (pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pCurrentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        return super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    // Plants can be placed on any block.
    @ParametersAreNonnullByDefault
    protected boolean m_6266_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }

    @Override
    public BlockCategory category() {
        return BlockCategory.NATURE_BLOCKS;
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        // requireNonNull makes generation fail at once if the block has no registry key.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Base texture path; appending a digit selects texture n, e.g. path fern with "1" gives
        // <namespace>:block/nature_blocks/plants/fern1.
        ResourceLocation textureLoc = WHCAethyr.rl("block/nature_blocks/plants/" + registryName.m_135815_());
        // Each pass appends one model to the same property-free partial state, so the block ends
        // up with modelNumber alternative models. For example, modelNumber 2 and textureNumber 2
        // give models <key>1 and <key>2. Their parents are block/plants/<path>1 and <path>2, and
        // each maps slot 0 to texture 1 and slot 1 to texture 2.
        for (int i = 1; i <= this.modelNumber; i++) {
            // The six branches differ only in how many slots they fill. Slot k gets texture k+1,
            // particle always uses texture 1, and a textureNumber outside 1 to 6 adds no model on
            // that pass.
            if (this.textureNumber == 1)
                provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString() + i, WHCAethyr.rl("block/plants/" + registryName.m_135815_() + i))
                        .texture("0", textureLoc + "1").texture("particle", textureLoc + "1").renderType("cutout")));
            if (this.textureNumber == 2)
                provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString() + i, WHCAethyr.rl("block/plants/" + registryName.m_135815_() + i))
                        .texture("0", textureLoc + "1").texture("1", textureLoc + "2").texture("particle", textureLoc + "1").renderType("cutout")));
            if (this.textureNumber == 3)
                provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString() + i, WHCAethyr.rl("block/plants/" + registryName.m_135815_() + i))
                        .texture("0", textureLoc + "1").texture("1", textureLoc + "2").texture("2", textureLoc + "3")
                        .texture("particle", textureLoc + "1").renderType("cutout")));
            if (this.textureNumber == 4)
                provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString() + i, WHCAethyr.rl("block/plants/" + registryName.m_135815_() + i))
                        .texture("0", textureLoc + "1").texture("1", textureLoc + "2").texture("2", textureLoc + "3").texture("3", textureLoc + "4")
                        .texture("particle", textureLoc + "1").renderType("cutout")));
            if (this.textureNumber == 5)
                provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString() + i, WHCAethyr.rl("block/plants/" + registryName.m_135815_() + i))
                        .texture("0", textureLoc + "1").texture("1", textureLoc + "2").texture("2", textureLoc + "3").texture("3", textureLoc + "4").texture("4", textureLoc + "5")
                        .texture("particle", textureLoc + "1").renderType("cutout")));
            if (this.textureNumber == 6)
                provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel(provider.models().withExistingParent(registryName.toString() + i, WHCAethyr.rl("block/plants/" + registryName.m_135815_() + i))
                        .texture("0", textureLoc + "1").texture("1", textureLoc + "2").texture("2", textureLoc + "3").texture("3", textureLoc + "4").texture("4", textureLoc + "5").texture("5", textureLoc + "6")
                        .texture("particle", textureLoc + "1").renderType("cutout")));
        }
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc;
        // cow_parsley is the only plant whose item icon comes from a separate <path>_gui texture
        // under nature_blocks rather than from its first plant texture.
        if (registryName.m_135815_().equals("cow_parsley"))
            textureLoc = WHCAethyr.rl("block/nature_blocks/" + registryName.m_135815_() + "_gui");
        else
            textureLoc = WHCAethyr.rl("block/nature_blocks/plants/" + registryName.m_135815_() + "1");

        // The item model is named by the full registry key, uses item/generated as its parent, and
        // has a single layer0 set to the chosen texture.
        provider.itemModels().withExistingParent(registryName.toString(), provider.itemModels().mcLoc("item/generated"))
                .texture("layer0", textureLoc);
    }
}
