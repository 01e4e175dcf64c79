/*
 * A block built on SnowLayerBlock that stores a layer value and a waterlogged flag in its state,
 * and writes its own blockstate and models through generateData. Both constructors build the same
 * properties and default state. The extra Boolean in the second constructor decides whether
 * textures come from this mod's category or from the default namespace's block folder. The fluid
 * query reads the waterlogged flag, and the last override returns true for any input.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.VariantBlockStateBuilder;
import net.minecraftforge.registries.ForgeRegistries;

public class LayerBlock extends SnowLayerBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    private final BlockCategory category;
    /**
     * When true, generateData takes the texture from the default namespace instead of the
     * category. The three-argument constructor sets it to false.
     */
    private final Boolean vanilla;

    public LayerBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(_material).m_60913_(1.5F, 6.0F).m_60918_(_soundType).m_155956_(1.0E8F));
        this.vanilla = false;
        this.category = _category;
        // The default state has f_56581_ at 1 and is not waterlogged. Both values must be among
        // the properties listed in m_7926_.
        this.m_49959_((BlockState) ((BlockState) ((BlockState) this.m_49965_().m_61090_()).m_61124_(f_56581_, 1)).m_61124_(WATERLOGGED, false));
    }

    public LayerBlock(Material _material, SoundType _soundType, BlockCategory _category, Boolean vanilla) {
        super(BlockBehaviour.Properties.m_60939_(_material).m_60913_(1.5F, 6.0F).m_60918_(_soundType).m_155956_(1.0E8F));
        this.vanilla = vanilla;
        this.category = _category;
        this.m_49959_((BlockState) ((BlockState) ((BlockState) this.m_49965_().m_61090_()).m_61124_(f_56581_, 1)).m_61124_(WATERLOGGED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        // Both properties are listed because the constructors give each one a default and m_5888_
        // reads WATERLOGGED.
        _container.m_61104_(new Property[]{f_56581_, WATERLOGGED});
    }

    @Nonnull
    public FluidState m_5888_(BlockState _state) {
        // A waterlogged state reports the fluid from Fluids.f_76193_, and any other state keeps
        // the parent's fluid.
        return (Boolean)_state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    public BlockCategory category() {
        return this.category;
    }

    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = (ResourceLocation) Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Every "_layer" is removed from the registry path before the category is asked. So
        // "sand_layer" becomes "sand", and the category turns that into the texture name.
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_().replaceAll("_layer", "")));
        if (this.vanilla) {
            // Vanilla blocks skip the category: "sand_layer" gives "block/sand" in the default
            // namespace.
            textureLoc = new ResourceLocation("block/" + registryName.m_135815_().replaceAll("_layer", ""));
        }

        // One variant builder collects a model for each value 1 to 8 of f_61417_.
        VariantBlockStateBuilder builder = _provider.getVariantBuilder(this);

        // Layers 1-7 reuse the vanilla snow height models, a full stack is a plain cube
        for(int height = 1; height <= 8; ++height) {
            if (height == 8) {
                // Height 8 uses cubeAll, named as the path plus "8", with textureLoc on all faces.
                builder.partialState().with(BlockStateProperties.f_61417_, height).addModels(new ConfiguredModel[]{new ConfiguredModel(_provider.models().cubeAll(registryName.m_135815_() + height, (ResourceLocation)textureLoc))});
            } else {
                // The model for height 1 is named by the bare path, and heights 2 to 7 add the
                // number. The parent is twice the height, so height 3 uses snow_height6. Both
                // "texture" and "particle" point at textureLoc.
                builder.partialState().with(BlockStateProperties.f_61417_, height).addModels(new ConfiguredModel[]{new ConfiguredModel(((BlockModelBuilder)_provider.models().withExistingParent(registryName.m_135815_() + (height == 1 ? "" : Integer.toString(height)), new ResourceLocation("minecraft", "snow_height" + 2 * height)).texture("texture", textureLoc)).texture("particle", (ResourceLocation)textureLoc))});
            }
        }

    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Returns true for every state, level and position, so the parent's version of this check
        // is never used.
        return true;
    }
}
