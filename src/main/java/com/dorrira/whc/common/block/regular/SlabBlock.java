/*
 * Slab built from a source block's properties with fixed strength values. Its texture name comes
 * from this block's own registry path with _slab removed. That name is looked up through the
 * category under the mod's location helper, or in the default namespace's block folder when
 * vanilla is true.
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
import net.minecraftforge.registries.ForgeRegistries;

public class SlabBlock extends net.minecraft.world.level.block.SlabBlock implements IBlockDataContainer, IBlockCategoryProvider {
	private final Block source;
	protected final BlockCategory category;
	private final Boolean vanilla;

	/**
	 * Shorthand for vanilla false, so textures always come from the mod's category path.
	 */
	public SlabBlock(Block _block, BlockCategory _category) {
		super(Properties.m_60926_(_block).m_60913_(1.5f, 6).m_155956_(1E08F));
		this.vanilla = false;
		this.category = _category;
		this.source = _block;
	}

	public SlabBlock(Block _block, BlockCategory _category, Boolean vanilla) {
		super(Properties.m_60926_(_block).m_60913_(1.5f, 6).m_155956_(1E08F));
		this.vanilla = vanilla;
		this.category = _category;
		this.source = _block;
	}

	@Override
	public void generateData(BlockStateProvider _provider) {
		ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

		// replaceAll is regex-based and removes every _slab, so oak_slab becomes oak.
		ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_().replaceAll("_slab", "")));

		// Unboxes vanilla, so a null passed to the second constructor throws here.
		if (vanilla) {
			textureLoc = new ResourceLocation("block/" + registryName.m_135815_().replaceAll("_slab", ""));
		}

		// The source block's registry key goes to the provider together with the chosen texture.
		_provider.slabBlock(this, ForgeRegistries.BLOCKS.getKey(source), textureLoc);
	}

	@Override
	public BlockCategory category() {
		return this.category;
	}
}
