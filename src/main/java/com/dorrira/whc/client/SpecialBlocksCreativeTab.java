/*
 * Defines a creative-tab variant that lists 49 special-shape and utility blocks from the WHCBlocks
 * registry in one fixed order. The constructor passes the superclass a tab id, a display title and
 * an icon holder. m_6151_ then fills a caller-supplied list by resolving each registry holder and
 * wrapping it in an ItemStack. The block groups run from arrowslits, shelves, railings and doors
 * through fences, wheels, beams, shutters, chains and ropes, and end with pipes and ladders.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SpecialBlocksCreativeTab extends WHCItemTab {
	/**
	 * Shared instance created when the class is initialised; the constructor stays public, so
	 * other instances can also be made.
	 */
	public static final SpecialBlocksCreativeTab INSTANCE = new SpecialBlocksCreativeTab();
	
	public SpecialBlocksCreativeTab() {
		// Passes the arrowslit holder itself, not its get() result, as the icon; the same block is
		// also the first entry that m_6151_ appends.
		super("special_blocks", "Special Blocks", WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.arrowslit);
	}
	
	/**
	 * Appends to the list it is given without clearing it, so existing entries stay ahead of these
	 * 49. The order of the add calls is the display order. Each get() resolves a registered block
	 * at call time, so this runs only after registration has filled those holders.
	 */
	public void m_6151_(NonNullList<ItemStack> items) {
		// The seven arrowslit entries are listed by material family; the light gray, gray and tan
		// families each give a small-bricks variant followed by a medium-cobble variant.
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.arrowslit.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.arrowslit.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.arrowslit.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.arrowslit.get()));
		items.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.arrowslit.get()));
		items.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.arrowslit.get()));
		items.add(new ItemStack(WHCBlocks.RED_BRICKS.arrowslit.get()));
		// Each wood tone contributes its shelf, then its full shelf; only the dark and brown tones
		// add a railing.
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS_SHELF.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS_FULL_SHELF.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS_RAILING.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS_SHELF.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS_FULL_SHELF.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS_RAILING.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS_SHELF.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS_FULL_SHELF.get()));
		items.add(new ItemStack(WHCBlocks.SIMPLE_LIGHT_WOOD_DOOR.get()));
		items.add(new ItemStack(WHCBlocks.RED_WOOD_DOOR.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_DOOR.get()));
		items.add(new ItemStack(WHCBlocks.FANCY_BROWN_DOOR.get()));
		items.add(new ItemStack(WHCBlocks.FANCY_RED_DOOR.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WATTLE_FENCE.get()));
		items.add(new ItemStack(WHCBlocks.SHORT_DARK_WATTLE_FENCE.get()));
		items.add(new ItemStack(WHCBlocks.WHEEL.get()));
		items.add(new ItemStack(WHCBlocks.BIG_WHEEL.get()));
		// Beam families expose two fields, and this tab lists horizontal_beam before verical_beam
		// for each family.
		items.add(new ItemStack(WHCBlocks.STRIPPED_DARK_WOOD_BEAMS.horizontal_beam.get()));
		items.add(new ItemStack(WHCBlocks.STRIPPED_DARK_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.STRIPPED_LIGHT_WOOD_BEAMS.horizontal_beam.get()));
		items.add(new ItemStack(WHCBlocks.STRIPPED_LIGHT_WOOD_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.DARK_SHUTTERS.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_SHUTTERS.get()));
		items.add(new ItemStack(WHCBlocks.FANCY_SHUTTTERS.get()));
		items.add(new ItemStack(WHCBlocks.FANCY_BLUE_SHUTTTERS.get()));
		items.add(new ItemStack(WHCBlocks.FANCY_GREEN_SHUTTTERS.get()));
		items.add(new ItemStack(WHCBlocks.FANCY_RED_SHUTTTERS.get()));
		items.add(new ItemStack(WHCBlocks.FANCY_YELLOW_SHUTTTERS.get()));
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_SIGN_BEAM.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_SIGN_BEAM.get()));
		items.add(new ItemStack(WHCBlocks.IRON_CHAINS.get()));
		items.add(new ItemStack(WHCBlocks.BRONZE_CHAINS.get()));
		items.add(new ItemStack(WHCBlocks.ROPE.get()));
		items.add(new ItemStack(WHCBlocks.GROUND_ROPE.get()));
		items.add(new ItemStack(WHCBlocks.THICK_ROPE_BEAMS.horizontal_beam.get()));
		items.add(new ItemStack(WHCBlocks.THICK_ROPE_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.BRONZE_PIPE.get()));
		items.add(new ItemStack(WHCBlocks.BRONZE_PIPE_ANGLE.get()));
		items.add(new ItemStack(WHCBlocks.CAGE_TABLET.get()));
		// The ladders follow the same dark, brown, light wood order as the shelves above.
		items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS_LADDER.get()));
		items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS_LADDER.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS_LADDER.get()));
	}
}
