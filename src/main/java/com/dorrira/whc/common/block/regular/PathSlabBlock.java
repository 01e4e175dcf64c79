/*
 * Lower counterpart of PathBlock with the same constructors, cutout registration and generation
 * steps, but built on the block/path_slab template with a shape 7 units high. The suffix
 * "_path_slab" is stripped from the registry path to find the texture, so dirt_path_slab looks up
 * dirt, either from the category or, when vanilla is set, from minecraft:block/dirt.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class PathSlabBlock extends ModBlock implements IBlockDataContainer {

    /**
     * Unboxed in generateData, so a null value here makes that method throw.
     */
    private final Boolean vanilla;

    public PathSlabBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        WHCBlocks.CUTOUT_BLOCKS.add(this);
        vanilla = false;
    }

    public PathSlabBlock(Material _material, SoundType _soundType, BlockCategory _category, Boolean vanilla) {
        super(_material, _soundType, _category);
        this.vanilla = vanilla;
        WHCBlocks.CUTOUT_BLOCKS.add(this);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // replaceAll treats its argument as a regex, and this one has no special characters, so
        // each literal occurrence is removed.
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_path_slab", "")));

        if (vanilla) {
            textureLoc = new ResourceLocation("block/" + registryName.m_135815_().replaceAll("_path_slab", ""));
        }

        // An effectively final copy for the lambda, since textureLoc is reassigned when vanilla is
        // true.
        ResourceLocation finalTextureLoc = textureLoc;
        _provider.getVariantBuilder(this).forAllStates(state -> new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/path_slab")).texture("0", finalTextureLoc).texture("particle", finalTextureLoc), 0, 0, true)});

        // The parent is the template itself, not the block model registered above under the same
        // name.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/path_slab")));
    }

    @Nonnull
    @ParametersAreNonnullByDefault
    public VoxelShape m_5940_(BlockState _state, BlockGetter _level, BlockPos _pos, CollisionContext _context) {
        // 16 wide and deep and 7 high, less than half the 16 that a full cell spans.
        return Block.m_49796_(0.0, 0.0, 0.0, 16.0, 7.0, 16.0);
    }
}
