/*
 * Builds the High Elves item tab as one shared instance. When asked for its contents, it appends
 * one stack per block variant in a fixed order: large bricks, columns, pillars, three engraving
 * sets, planks, then the banner. Each set is read through named variant fields, and only the
 * variants listed here are shown.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class HighElvesCreativeTab extends WHCItemTab {

	/**
	 * Built once, when the class is first initialized.
	 */
	public static final HighElvesCreativeTab INSTANCE = new HighElvesCreativeTab();

	public HighElvesCreativeTab() {
		// The banner entry is passed on unresolved; its get() is called only inside m_6151_, not
		// while INSTANCE is being built.
		super("high_elves", "High Elves", WHCBlocks.HIGHELF_BANNER);
	}

	/**
	 * Appends to the caller's list without clearing it, so these stacks land after any existing
	 * entries; the shown calls add 42 stacks: 9 + 7 + 7 + 3 + 3 + 3 + 9 + 1.
	 */
	@Override
	public void m_6151_(NonNullList<ItemStack> items) {
		// Highelves block set
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.block.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.stairs.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.slab.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.wall.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.tablet.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.corner.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_LARGE_BRICKS.verticalCorner.get()));

		// The column and pillar sets list a fence but no stairs, slab or vertical stairs, giving
		// seven stacks each.
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_COLUMN.block.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_COLUMN.wall.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_COLUMN.fence.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_COLUMN.tablet.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_COLUMN.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_COLUMN.corner.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_COLUMN.verticalCorner.get()));
		
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PILLAR.block.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PILLAR.wall.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PILLAR.fence.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PILLAR.tablet.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PILLAR.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PILLAR.corner.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PILLAR.verticalCorner.get()));

		// Each of the three engraving sets lists only its full block, tablet and side slab.
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_MARBLE_ENGRAVING.block.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_MARBLE_ENGRAVING.tablet.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_MARBLE_ENGRAVING.sideSlab.get()));

		items.add(new ItemStack(WHCBlocks.HIGH_ELF_MARBLE_JEWEL_ENGRAVING.block.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_MARBLE_JEWEL_ENGRAVING.tablet.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_MARBLE_JEWEL_ENGRAVING.sideSlab.get()));

		items.add(new ItemStack(WHCBlocks.HIGH_ELF_VINEL_ENGRAVING.block.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_VINEL_ENGRAVING.tablet.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_VINEL_ENGRAVING.sideSlab.get()));

		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.block.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.stairs.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.slab.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.fence.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.tablet.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.corner.get()));
		items.add(new ItemStack(WHCBlocks.HIGH_ELF_PLANKS.verticalCorner.get()));

		// The banner comes last, after every block set.
		items.add(new ItemStack(WHCBlocks.HIGHELF_BANNER.get()));
		
	}
}
