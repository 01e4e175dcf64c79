/*
 * Defines a wall block built from a source block and a category, which also writes its own
 * blockstate and item model during data generation. generateData and generateItem pick a texture
 * location the same way: non-vanilla walls take it from the category's texture name, and vanilla
 * walls from a minecraft:block path named after this block. The item model uses
 * minecraft:block/wall_inventory as its parent, with that texture bound to the wall slot.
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

public class WallBlock extends net.minecraft.world.level.block.WallBlock
    implements IBlockDataContainer, IBlockCategoryProvider
{
    /**
     * Block whose registry name gives the texture base in generateData; it is also passed to the
     * super constructor.
     */
    private final Block source;
    protected final BlockCategory category;
    /**
     * When true, both generators build the texture as minecraft:block/ plus this block's own
     * registry path and ignore the category.
     */
    public final boolean vanilla;

    public WallBlock(Block _block, BlockCategory _category, boolean vanilla) {
        super(BlockBehaviour.Properties.m_60926_(_block).m_155956_(100000000.0F));
        this.category = _category;
        this.source = _block;
        this.vanilla = vanilla;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(source));
        ResourceLocation textureLoc;
        // For a source registered as stone_wall, the name becomes stone before it goes to
        // getTextureName. replaceAll drops every _wall in the name, not only a trailing one.
        if (!this.vanilla) {
            textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_().replaceAll("_wall", "")));
        } else {
            textureLoc = new ResourceLocation("minecraft:block/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_());
        }
        _provider.wallBlock(this, textureLoc);
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        // Unlike generateData, the non-vanilla branch here strips _wall from this block's own
        // registry name, not from the source block's name.
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc;
        if (!this.vanilla) {
            textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_().replaceAll("_wall", "")));
        } else {
            textureLoc = new ResourceLocation("minecraft:block/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_());
        }
        _provider.itemModels().getBuilder(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this)).m_135815_())
            .parent(new ModelFile.ExistingModelFile(new ResourceLocation("minecraft:block/wall_inventory"), _provider.itemModels().existingFileHelper))
            .texture("wall", textureLoc);
    }

    @Override
    public BlockCategory category() {
        return category;
    }
}
