/*
 * Block one unit lower than a full cell whose model comes from the shared block/path template,
 * retextured per block. The texture is the category's texture for the registry path without
 * "_path", or, when vanilla is set, the texture of the same-named block in the default namespace.
 * Both constructors add it to WHCBlocks.CUTOUT_BLOCKS.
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

public class PathBlock extends ModBlock implements IBlockDataContainer {

    /**
     * Must not be null, since generateData unboxes it in an if.
     */
    private final Boolean vanilla;

    public PathBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        WHCBlocks.CUTOUT_BLOCKS.add(this);
        vanilla = false;
    }

    public PathBlock(Material _material, SoundType _soundType, BlockCategory _category, Boolean vanilla) {
        super(_material, _soundType, _category);
        this.vanilla = vanilla;
        WHCBlocks.CUTOUT_BLOCKS.add(this);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replace("_path", "")));

        if (vanilla) {
            // Example: stone_path becomes new ResourceLocation("block/stone"), which takes the
            // minecraft namespace because none is given.
            textureLoc = new ResourceLocation("block/" + registryName.m_135815_().replaceAll("_path", ""));
        }

		// The lambda below needs an effectively final copy, because textureLoc may be reassigned
		// above.
		ResourceLocation finalTextureLoc = textureLoc;
		_provider.getVariantBuilder(this).forAllStates(state -> new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/path")).texture("0", finalTextureLoc).texture("particle", finalTextureLoc), 0, 0, true)});

        // The item model uses the path template itself as its parent, not the retextured block
        // model.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/path")));
    }

    @Nonnull
    @ParametersAreNonnullByDefault
    public VoxelShape m_5940_(BlockState _state, BlockGetter _level, BlockPos _pos, CollisionContext _context) {
        // Full 16 by 16 footprint, 15 high, one unit short of a full cell.
        return Block.m_49796_(0.0, 0.0, 0.0, 16.0, 15.0, 16.0);
    }
}
