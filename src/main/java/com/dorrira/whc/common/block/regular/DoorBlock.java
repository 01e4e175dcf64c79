/*
 * Wraps the vanilla door with properties copied from a given block and a BlockCategory that
 * decides texture names. For data generation, generateData passes a bottom and a top texture to
 * the provider's doorBlock helper. generateItem builds an item model from the mod's
 * "block/door_inventory" parent, using the same two images. Both need the door to be registered,
 * because the registry key is looked up with requireNonNull.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.ForgeRegistries;

public class DoorBlock extends net.minecraft.world.level.block.DoorBlock implements IBlockDataContainer, IBlockCategoryProvider {

    private final Block source;
    protected final BlockCategory category;

    public DoorBlock(Block _block, BlockCategory _category) {
        // Properties start from a copy of the given block's and then take the extra 1E08F setting.
        super(BlockBehaviour.Properties.m_60926_(_block).m_155956_(1E08F));
        this.category = _category;
        this.source = _block;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        // Here the "_bottom" and "_top" suffixes are appended after getTextureName. For example,
        // the path "d" becomes getTextureName("d") + "_bottom".
        _provider.doorBlock(this,
                WHCAethyr.rl(category.getTextureName(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this)).m_135815_()) + "_bottom"),
                WHCAethyr.rl(category.getTextureName(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this)).m_135815_()) + "_top"));
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey( this ));
        // Here the suffix is part of the name passed into getTextureName, that is,
        // getTextureName("d_top"), unlike in generateData.
        ResourceLocation textureLocTop = WHCAethyr.rl(category.getTextureName(registryName.m_135815_() + "_top"));
        ResourceLocation textureLocBottom = WHCAethyr.rl(category.getTextureName(registryName.m_135815_() + "_bottom"));
        // The builder is keyed by the bare registry path rather than the full id. Texture key "0"
        // takes the bottom image and "1" takes the top.
        _provider.itemModels().getBuilder(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this)).m_135815_())
                .parent(new ModelFile.ExistingModelFile(WHCAethyr.rl("block/door_inventory"), _provider.itemModels().existingFileHelper))
                .texture("0", textureLocBottom).texture("1", textureLocTop);
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }

    @Override
    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
            // Returns true for every state, level and position, in place of the inherited vanilla
            // door result.
            return true;
    }
}
