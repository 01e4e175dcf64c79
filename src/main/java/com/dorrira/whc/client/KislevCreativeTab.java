/*
 * Builds the Kislev item tab as one shared instance. When asked for its contents, it appends each
 * shingle colour in turn (blue, brown, green, purple, red and yellow), followed by the banner.
 * Each colour set contributes the same ten variants in the same order, from full block through
 * vertical corner, so one fill adds 61 stacks. The order of the add calls is the order in which
 * the stacks appear in the list.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class KislevCreativeTab extends WHCItemTab {

	/**
	 * Built once, when the class is first initialized.
	 */
	public static final KislevCreativeTab INSTANCE = new KislevCreativeTab();

	public KislevCreativeTab() {
		// The banner entry is handed over unresolved; get() is only called on it when the item
		// list is filled, so building INSTANCE does not resolve the banner block.
		super("kislev", "Kislev", WHCBlocks.KISLEV_BANNER);
	}

	/**
	 * Each call creates fresh stacks and appends them after whatever the list already holds, with
	 * nothing cleared or deduplicated, so filling the same list twice doubles every entry.
	 */
	@Override
	public void m_6151_(NonNullList<ItemStack> items) {
		// Kislev block set
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.block.get()));
		// Unlike the High Elves sets, every shingle set lists stairs, slab, wall and fence
		// together, giving ten variants per colour.
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.stairs.get()));
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.slab.get()));
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.wall.get()));
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.fence.get()));
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.tablet.get()));
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.corner.get()));
		items.add(new ItemStack(WHCBlocks.BLUE_SHINGLE.verticalCorner.get()));

		// Brown repeats the blue sequence field for field, so like variants sit ten apart: blue
		// stairs at offset 1 of the appended run, brown stairs at 11.
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.block.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.stairs.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.slab.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.wall.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.fence.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.tablet.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.corner.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_SHINGLE.verticalCorner.get()));

		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.block.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.stairs.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.slab.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.wall.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.fence.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.tablet.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.corner.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_SHINGLE.verticalCorner.get()));
		
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.block.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.stairs.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.slab.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.wall.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.fence.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.tablet.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.corner.get()));
		items.add(new ItemStack(WHCBlocks.PURPLE_SHINGLE.verticalCorner.get()));
		
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.block.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.stairs.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.slab.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.wall.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.fence.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.tablet.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.corner.get()));
		items.add(new ItemStack(WHCBlocks.RED_SHINGLE.verticalCorner.get()));
		
		// Yellow fills appended offsets 50 to 59.
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.block.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.stairs.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.slab.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.wall.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.fence.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.tablet.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.corner.get()));
		items.add(new ItemStack(WHCBlocks.YELLOW_SHINGLE.verticalCorner.get()));

		// The banner is appended last, at offset 60 of the run, after all six colours.
		items.add(new ItemStack(WHCBlocks.KISLEV_BANNER.get()));
	}
}
