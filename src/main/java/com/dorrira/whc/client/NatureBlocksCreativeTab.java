/*
 * Fills a creative-menu item tab with the mod's nature blocks. The constructor passes a tab key, a
 * display title and the light wood block holder to WHCItemTab. The overridden m_6151_ then appends
 * one stack per block to the list it receives: wood sets grouped by colour first, then foliage,
 * ground plants and crops. The list order follows the order of the add calls, and nothing is kept
 * between calls apart from the shared INSTANCE.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Adds only the list of entries; everything else about the tab comes from WHCItemTab through the
 * three constructor arguments.
 */
public class NatureBlocksCreativeTab extends WHCItemTab {
	/**
	 * Built once when the class is initialised. The constructor is public, so calling it again
	 * creates a separate tab object with the same arguments instead of reusing this one.
	 */
	public static final NatureBlocksCreativeTab INSTANCE = new NatureBlocksCreativeTab();
	
	public NatureBlocksCreativeTab() {
		// Reading WHCBlocks.LIGHT_WOOD.block forces WHCBlocks to be initialised before this
		// constructor finishes. Only the holder is passed, not the result of its get(), so the
		// block itself is not looked up here.
		super("nature_blocks", "Nature", WHCBlocks.LIGHT_WOOD.block);
	}
	
	/**
	 * Appends to the given list without clearing it, so anything already in items stays ahead of
	 * these entries, and passing the same list twice yields every entry twice. All get() calls run
	 * only when this method runs, so every holder referenced must resolve by then. If one get()
	 * throws, the method stops partway and the stacks added before it remain in the list.
	 */
	@Override
	public void m_6151_(NonNullList<ItemStack> items) {
		// Each wood colour follows the same fourteen-entry pattern. First come block, slab,
		// sideSlab, corner and verticalCorner from the plain set, then verical_beam and
		// horizontal_beam from the matching _BEAMS set, then the same seven from the _MOSSY and
		// _MOSSY_BEAMS sets. Every stack holds a single item of its block.
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD.block.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD.slab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD.corner.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_BEAMS.horizontal_beam.get()));
		// The mossy half of light wood starts here, repeating the seven plain entries above in the
		// same order.
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_MOSSY.block.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_MOSSY.slab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_MOSSY.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_MOSSY.corner.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_MOSSY.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_MOSSY_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_MOSSY_BEAMS.horizontal_beam.get()));
		
		// Dark wood repeats the light wood pattern, as do brown, red, gray and white below. Six
		// colours at fourteen entries each give 84 stacks before burned wood.
		items.add(new ItemStack(WHCBlocks.DARK_WOOD.block.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD.slab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD.corner.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_BEAMS.horizontal_beam.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_MOSSY.block.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_MOSSY.slab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_MOSSY.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_MOSSY.corner.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_MOSSY.verticalCorner.get()));	
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_MOSSY_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_MOSSY_BEAMS.horizontal_beam.get()));
		
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD.block.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD.slab.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD.corner.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_BEAMS.horizontal_beam.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_MOSSY.block.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_MOSSY.slab.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_MOSSY.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_MOSSY.corner.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_MOSSY.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_MOSSY_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_MOSSY_BEAMS.horizontal_beam.get()));
		
		items.add(new ItemStack(WHCBlocks.RED_WOOD.block.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD.slab.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD.corner.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_BEAMS.horizontal_beam.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_MOSSY.block.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_MOSSY.slab.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_MOSSY.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_MOSSY.corner.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_MOSSY.verticalCorner.get()));	
		items.add(new ItemStack(WHCBlocks.RED_WOOD_MOSSY_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_MOSSY_BEAMS.horizontal_beam.get()));
		
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD.block.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD.slab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD.corner.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_BEAMS.horizontal_beam.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_MOSSY.block.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_MOSSY.slab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_MOSSY.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_MOSSY.corner.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_MOSSY.verticalCorner.get()));	
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_MOSSY_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_MOSSY_BEAMS.horizontal_beam.get()));
		
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD.block.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD.slab.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD.corner.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_BEAMS.horizontal_beam.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_MOSSY.block.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_MOSSY.slab.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_MOSSY.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_MOSSY.corner.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_MOSSY.verticalCorner.get()));	
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_MOSSY_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_MOSSY_BEAMS.horizontal_beam.get()));
		
		// Burned wood has only the seven plain entries and no mossy sets, bringing the wood
		// section to 91 stacks.
		items.add(new ItemStack(WHCBlocks.BURNED_WOOD.block.get()));
		items.add(new ItemStack(WHCBlocks.BURNED_WOOD.slab.get()));
		items.add(new ItemStack(WHCBlocks.BURNED_WOOD.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.BURNED_WOOD.corner.get()));
		items.add(new ItemStack(WHCBlocks.BURNED_WOOD.verticalCorner.get()));
		items.add(new ItemStack(WHCBlocks.BURNED_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.BURNED_WOOD_BEAMS.horizontal_beam.get()));
		
		// Foliage follows, grouped by colour with leaves or needles and their seasonal variants.
		// These are single holders on WHCBlocks rather than members of a wood set, so get() is
		// called on them directly. The foliage section adds 21 stacks.
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_LEAVES.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_LEAVES_AUTUMN.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_LEAVES_LATE_AUTUMN.get()));
		
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_NEEDLES.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_NEEDLES_SNOW.get()));
		
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_LEAVES.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_LEAVES_AUTUMN.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_LEAVES_LATE_AUTUMN.get()));
		
		items.add(new ItemStack(WHCBlocks.RED_WOOD_LEAVES.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_LEAVES_AUTUMN.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_LEAVES_LATE_AUTUMN.get()));
		// Red is the only colour here with both leaves and needles, so its group has four entries.
		items.add(new ItemStack(WHCBlocks.RED_WOOD_NEEDLES.get()));
		
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_NEEDLES.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_WOOD_NEEDLES_AUTUMN.get()));
		
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_LEAVES.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_LEAVES_AUTUMN.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WOOD_LEAVES_LATE_AUTUMN.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_BLOOMING_LEAVES.get()));
		
		// Apple leaves, and the dry and dead needles below, belong to no colour group.
		items.add(new ItemStack(WHCBlocks.APPLE_LEAVES.get()));
		
		items.add(new ItemStack(WHCBlocks.DRY_NEEDLES.get()));
		items.add(new ItemStack(WHCBlocks.DEAD_NEEDLES.get()));
		
		// Ground cover, grasses, flowers, bushes and fungi add 32 single stacks, ordered only by
		// these lines. DEAD_LEAVES and DEAD_LEAVES_GROUND are separate holders, each giving its
		// own entry.
		items.add(new ItemStack(WHCBlocks.DEAD_LEAVES.get()));
		items.add(new ItemStack(WHCBlocks.RED_ROSE.get()));
		items.add(new ItemStack(WHCBlocks.MOSS.get()));
		items.add(new ItemStack(WHCBlocks.MOSS_THIN.get()));
		items.add(new ItemStack(WHCBlocks.MUD.get()));
		items.add(new ItemStack(WHCBlocks.DEAD_LEAVES_GROUND.get()));
		items.add(new ItemStack(WHCBlocks.LICHEN.get()));
		items.add(new ItemStack(WHCBlocks.COLD_MOOR_GRASS.get()));
		items.add(new ItemStack(WHCBlocks.FOREST_FERN.get()));
		items.add(new ItemStack(WHCBlocks.TALL_MOOR_GRASS.get()));		
		items.add(new ItemStack(WHCBlocks.SHORT_MOOR_GRASS.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_GRASS.get()));
		items.add(new ItemStack(WHCBlocks.RED_WILD_FLOWER.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_WILD_FLOWER.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_WILD_FLOWER.get()));
		items.add(new ItemStack(WHCBlocks.LUSH_BUSH.get()));
		items.add(new ItemStack(WHCBlocks.AUTUMN_LUSH_BUSH.get()));
		items.add(new ItemStack(WHCBlocks.DEAD_BUSH.get()));
		items.add(new ItemStack(WHCBlocks.DARK_NEEDLE_BUSH.get()));
		items.add(new ItemStack(WHCBlocks.RED_ROSE_BUSH.get()));
		items.add(new ItemStack(WHCBlocks.SHORT_WEED.get()));
		items.add(new ItemStack(WHCBlocks.DRY_GRASS.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_GRASS.get()));
		items.add(new ItemStack(WHCBlocks.COW_PARSLEY.get()));
		items.add(new ItemStack(WHCBlocks.SEDGE.get()));
		items.add(new ItemStack(WHCBlocks.BRACKEN.get()));
		items.add(new ItemStack(WHCBlocks.BRACKEN_AUTUMN.get()));
		items.add(new ItemStack(WHCBlocks.COTTON_GRASS.get()));
		items.add(new ItemStack(WHCBlocks.HANGING_MOSS.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_FUNGI.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_FUNGI.get()));
		items.add(new ItemStack(WHCBlocks.RED_FUNGI.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_FUNGI.get()));
		
		// Crops close the list with eight stacks, for 152 entries per call. Nothing here sorts or
		// removes duplicates, so a new nature block appears exactly where its add line is placed.
		items.add(new ItemStack(WHCBlocks.TALL_WHEAT.get()));
		items.add(new ItemStack(WHCBlocks.BARLEY.get()));
		items.add(new ItemStack(WHCBlocks.CABBAGE.get()));
		items.add(new ItemStack(WHCBlocks.TOMATOES.get()));
		items.add(new ItemStack(WHCBlocks.PEAS.get()));
		items.add(new ItemStack(WHCBlocks.POTATOES.get()));
		items.add(new ItemStack(WHCBlocks.CARROTS.get()));
		items.add(new ItemStack(WHCBlocks.ONIONS.get()));
	}
}
