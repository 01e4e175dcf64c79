/*
 * Generates block tag files for the whc namespace. m_6577_ fetches four tag builders through
 * m_206424_, one per BlockTags constant. It passes three of them to WHCBlocks.registerTags and one
 * to WHCBlocks.registerFloraTags, which decide the tag members. getPath hands output path
 * resolution to f_236439_.
 */
package com.dorrira.whc.data;

import com.dorrira.whc.common.registry.WHCBlocks;

import java.nio.file.Path;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;

public class TagsProvider extends net.minecraft.data.tags.TagsProvider<Block> {

    /**
     * Protected, so it is built from within this package, as DataGenEvents does, with the registry
     * and file helper supplied there.
     */
    protected TagsProvider(DataGenerator _generator, Registry<Block> _registry, @Nullable ExistingFileHelper _fileHelper) {
        super(_generator, _registry, "whc", _fileHelper);
    }

    @Override
    protected void m_6577_() {
        WHCBlocks.registerTags(m_206424_(BlockTags.f_13030_), m_206424_(BlockTags.f_13032_), m_206424_(BlockTags.f_13039_));
        WHCBlocks.registerFloraTags(m_206424_(BlockTags.f_13041_));
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    protected Path getPath(ResourceLocation _location) {
        return this.f_236439_.m_236048_(_location);
    }

    /**
     * Returns a constant label for this provider, prefixed with the whc namespace.
     */
    @Nonnull
    public String m_6055_() {
        return "whc:Block Tags";
    }
}
