/*
 * Wraps the vanilla fence, copying properties from a source block and taking textures from that
 * source's registry name instead of the fence's own. generateData hands one texture to the
 * provider's fenceBlock helper. generateItem builds an item model from vanilla
 * "block/fence_inventory". Both the source block and this fence must be registered before data
 * generation.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.ForgeRegistries;

public class FenceBlock extends net.minecraft.world.level.block.FenceBlock implements IBlockDataContainer, IBlockCategoryProvider {

    private final Block source;
    protected final BlockCategory category;

    public FenceBlock(Block _block, BlockCategory _category) {
        // Both the properties and the textures come from _block, which is kept as `source`.
        super(BlockBehaviour.Properties.m_60926_(_block).m_155956_(1E08F));
        this.category = _category;
        this.source = _block;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        _provider.fenceBlock(this,
                WHCAethyr.rl(category.getTextureName(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(source)).m_135815_())));
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey( source ));
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(
                registryName.m_135815_().replaceAll("_fence", "")));
        // The item model itself is named after this fence's own registry path, not the source's.
        _provider.itemModels().getBuilder(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this)).m_135815_())
                .parent(new ModelFile.ExistingModelFile(new ResourceLocation("minecraft:block/fence_inventory"), _provider.itemModels().existingFileHelper))
                .texture("texture", textureLoc);
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }

}
