/*
 * Defines a creative-tab variant that fills a list with 143 terrain stacks in a fixed order. Two
 * vanilla Blocks entries come first, then the WHCBlocks families, then two vanilla Items entries
 * and a final WHC fire block. Most WHC families are objects with several shape fields, such as
 * block, slab or layer. The list takes one stack per chosen shape, and the add order is the order
 * shown. The constructor supplies the superclass with a tab id, a title and an icon holder.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class TerrainBlocksCreativeTab extends WHCItemTab {
	/**
	 * Shared instance built during class initialisation; the public constructor allows further
	 * instances.
	 */
	public static final TerrainBlocksCreativeTab INSTANCE = new TerrainBlocksCreativeTab();
	
	public TerrainBlocksCreativeTab() {
		// The icon holder is passed unresolved; the same LIGHT_GRAY_ROCK block also appears later
		// in the list, as the first rock-family entry.
		super("terrain_blocks", "Terrain", WHCBlocks.LIGHT_GRAY_ROCK.block);
	}
	
	/**
	 * Adds to the supplied list rather than replacing its contents. Each get() resolves a
	 * registered WHC block, so the call depends on registration having run. The vanilla Blocks and
	 * Items fields are used directly with no get(), because ItemStack accepts them as they are.
	 * Each stack is built with the single-argument ItemStack constructor, giving a count of one.
	 */
	public void m_6151_(NonNullList<ItemStack> items) {
		// These two vanilla entries are the first stacks this method appends.
		items.add(new ItemStack(Blocks.f_50440_));
		items.add(new ItemStack(Blocks.f_50493_));
		// The standalone dirt holders come before the family objects, and ROCKY_DIRT offers only a
		// block and a slab.
		items.add(new ItemStack(WHCBlocks.DIRT_SLAB.get()));
		items.add(new ItemStack(WHCBlocks.DIRT_PATH.get()));
		items.add(new ItemStack(WHCBlocks.DIRT_PATH_SLAB.get()));
		items.add(new ItemStack(WHCBlocks.DIRT_LAYER.get()));
		items.add(new ItemStack(WHCBlocks.ROCKY_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.ROCKY_DIRT.slab.get()));
		// Each rock family adds six shapes in the same order: block, stairs, slab, sideSlab,
		// verticalStairs, corner. Seven families follow this pattern (light gray, river light
		// gray, gray, snowy gray, red, white, tan), giving 7 × 6 = 42 stacks.
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_ROCK.block.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_ROCK.stairs.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_ROCK.slab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_ROCK.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_ROCK.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_ROCK.corner.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_LIGHT_GRAY_ROCK.block.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_LIGHT_GRAY_ROCK.stairs.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_LIGHT_GRAY_ROCK.slab.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_LIGHT_GRAY_ROCK.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_LIGHT_GRAY_ROCK.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_LIGHT_GRAY_ROCK.corner.get()));
		// Pubble and gravel families give only a block and a layer, and each follows the rock
		// family of its colour.
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_PUBBLES.block.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_PUBBLES.layer.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_LIGHT_GRAY_PUBBLES.block.get()));
		items.add(new ItemStack(WHCBlocks.RIVER_LIGHT_GRAY_PUBBLES.layer.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_GRAVEL.block.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_GRAVEL.layer.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK.block.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK.stairs.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK.slab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK.corner.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK_SNOWY.block.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK_SNOWY.stairs.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK_SNOWY.slab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK_SNOWY.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK_SNOWY.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_ROCK_SNOWY.corner.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_PUBBLES.block.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_PUBBLES.layer.get()));
		items.add(new ItemStack(WHCBlocks.RED_ROCK.block.get()));
		items.add(new ItemStack(WHCBlocks.RED_ROCK.stairs.get()));
		items.add(new ItemStack(WHCBlocks.RED_ROCK.slab.get()));
		items.add(new ItemStack(WHCBlocks.RED_ROCK.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.RED_ROCK.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.RED_ROCK.corner.get()));
		items.add(new ItemStack(WHCBlocks.RED_PUBBLES.block.get()));
		items.add(new ItemStack(WHCBlocks.RED_PUBBLES.layer.get()));
		items.add(new ItemStack(WHCBlocks.RED_GRAVEL.block.get()));
		items.add(new ItemStack(WHCBlocks.RED_GRAVEL.layer.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_ROCK.block.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_ROCK.stairs.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_ROCK.slab.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_ROCK.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_ROCK.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_ROCK.corner.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_PUBBLES.block.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_PUBBLES.layer.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_GRAVEL.block.get()));
		items.add(new ItemStack(WHCBlocks.WHITE_GRAVEL.layer.get()));
		items.add(new ItemStack(WHCBlocks.TAN_ROCK.block.get()));
		items.add(new ItemStack(WHCBlocks.TAN_ROCK.stairs.get()));
		items.add(new ItemStack(WHCBlocks.TAN_ROCK.slab.get()));
		items.add(new ItemStack(WHCBlocks.TAN_ROCK.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.TAN_ROCK.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.TAN_ROCK.corner.get()));
		// DRIPSTONE exposes more shapes than the rock families. Besides the six shared shapes it
		// adds wall, tablet and verticalCorner, inserted into the same sequence, for nine stacks.
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.block.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.stairs.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.slab.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.wall.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.tablet.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.sideSlab.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.verticalStairs.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.corner.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE.verticalCorner.get()));
		// Here verical_beam is added before horizontal_beam, the reverse of the beam order used in
		// SpecialBlocksCreativeTab.
		items.add(new ItemStack(WHCBlocks.DRIPSTONE_BEAMS.verical_beam.get()));
		items.add(new ItemStack(WHCBlocks.DRIPSTONE_BEAMS.horizontal_beam.get()));
		// Mud and dirt families add four shapes each: block, slab, path and pathSlab. Eight such
		// families appear (two mud, six dirt), giving 8 × 4 = 32 stacks.
		items.add(new ItemStack(WHCBlocks.LIGHT_MUD.block.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_MUD.slab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_MUD.path.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_MUD.pathSlab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_MUD.block.get()));
		items.add(new ItemStack(WHCBlocks.DARK_MUD.slab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_MUD.path.get()));
		items.add(new ItemStack(WHCBlocks.DARK_MUD.pathSlab.get()));
		// PEAT is a single holder with no shape variants.
		items.add(new ItemStack(WHCBlocks.PEAT.get()));
		items.add(new ItemStack(WHCBlocks.SAND.block.get()));
		items.add(new ItemStack(WHCBlocks.SAND.layer.get()));
		items.add(new ItemStack(WHCBlocks.WET_SAND.block.get()));
		items.add(new ItemStack(WHCBlocks.WET_SAND.layer.get()));
		// WET_SAND_PUBBLES pairs its block with a slab instead of the layer used by the other
		// pubble families.
		items.add(new ItemStack(WHCBlocks.WET_SAND_PUBBLES.block.get()));
		items.add(new ItemStack(WHCBlocks.WET_SAND_PUBBLES.slab.get()));
		items.add(new ItemStack(WHCBlocks.FALLEN_LEAVES.block.get()));
		items.add(new ItemStack(WHCBlocks.FALLEN_LEAVES.slab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_FALLEN_LEAVES.block.get()));
		items.add(new ItemStack(WHCBlocks.DARK_FALLEN_LEAVES.slab.get()));
		items.add(new ItemStack(WHCBlocks.FALLEN_NEEDLES.block.get()));
		items.add(new ItemStack(WHCBlocks.FALLEN_NEEDLES.slab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.DARK_DIRT.slab.get()));
		items.add(new ItemStack(WHCBlocks.DARK_DIRT.path.get()));
		items.add(new ItemStack(WHCBlocks.DARK_DIRT.pathSlab.get()));
		items.add(new ItemStack(WHCBlocks.MEDIUM_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.MEDIUM_DIRT.slab.get()));
		items.add(new ItemStack(WHCBlocks.MEDIUM_DIRT.path.get()));
		items.add(new ItemStack(WHCBlocks.MEDIUM_DIRT.pathSlab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_DIRT.slab.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_DIRT.path.get()));
		items.add(new ItemStack(WHCBlocks.LIGHT_DIRT.pathSlab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_DARK_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_DARK_DIRT.slab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_DARK_DIRT.path.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_DARK_DIRT.pathSlab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_DIRT.slab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_DIRT.path.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_DIRT.pathSlab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_LIGHT_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_LIGHT_DIRT.slab.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_LIGHT_DIRT.path.get()));
		items.add(new ItemStack(WHCBlocks.GRAY_LIGHT_DIRT.pathSlab.get()));
		items.add(new ItemStack(WHCBlocks.ROUGH_FIELD_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.ROUGH_FIELD_DIRT.layer.get()));
		items.add(new ItemStack(WHCBlocks.ROUGH_FIELD_DIRT_MOSS.block.get()));
		items.add(new ItemStack(WHCBlocks.ROUGH_FIELD_DIRT_MOSS.layer.get()));
		items.add(new ItemStack(WHCBlocks.THICK_MOSS.block.get()));
		items.add(new ItemStack(WHCBlocks.THICK_MOSS.layer.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_MOSS.block.get()));
		items.add(new ItemStack(WHCBlocks.GREEN_MOSS.layer.get()));
		// SNOW_STAIRS is a separate holder inserted between the SNOW family's block and layer, so
		// those two family fields are not adjacent in the list.
		items.add(new ItemStack(WHCBlocks.SNOW.block.get()));
		items.add(new ItemStack(WHCBlocks.SNOW_STAIRS.get()));
		items.add(new ItemStack(WHCBlocks.SNOW.layer.get()));
		items.add(new ItemStack(WHCBlocks.SNOWY_DIRT.block.get()));
		items.add(new ItemStack(WHCBlocks.SNOWY_DIRT.layer.get()));
		items.add(new ItemStack(WHCBlocks.SNOWY_DIRT_PATH.get()));
		items.add(new ItemStack(WHCBlocks.SNOWY_DIRT_PATH_SLAB.get()));
		// The two plowed-soil holders are separate blocks for the two axes, each listed once.
		items.add(new ItemStack(WHCBlocks.PLOWED_SOIL_NORTH_SOUTH.get()));
		items.add(new ItemStack(WHCBlocks.PLOWED_SOIL_EAST_WEST.get()));
		items.add(new ItemStack(WHCBlocks.WEB.get()));
		// These two vanilla Items fields are wrapped directly, with no registry lookup.
		items.add(new ItemStack(Items.f_42447_));
		items.add(new ItemStack(Items.f_42448_));
		// The WHC fire block is the last of the 143 stacks, so it always ends the list this method
		// appends.
		items.add(new ItemStack(WHCBlocks.FIRE.get()));
	}
}
