/*
 * Fills a tab labelled by the strings "empire" and "Empire" with building blocks, decorations and
 * banners. The constructor hands both strings and the REIKLAND_BANNER entry to WHCItemTab, and one
 * shared instance is built when the class initializes. Each time m_6151_ runs it calls get() on
 * every entry again, wraps each result in a new stack, and appends 176 stacks to the caller's list
 * in a fixed order. The class keeps no state of its own between calls, so the caller's list is the
 * only thing a call changes.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Adds to WHCItemTab only the constructor arguments and the list contents; all other behaviour is
 * inherited unchanged.
 */
public class EmpireCreativeTab extends WHCItemTab
{
    /**
     * Built during class initialization, so the constructor runs once when this class is first
     * used. Because the constructor reads WHCBlocks.REIKLAND_BANNER, touching INSTANCE also
     * initializes WHCBlocks first. The constructor stays public, so other instances can still be
     * made, and each runs super with the same three arguments.
     */
    public final static EmpireCreativeTab INSTANCE = new EmpireCreativeTab();

    public EmpireCreativeTab()
    {
        // The banner entry is passed as the entry object itself, with no get() call, so building
        // the tab does not resolve it. The same entry is resolved later in m_6151_ as the first of
        // the banners.
        super("empire", "Empire", WHCBlocks.REIKLAND_BANNER);
    }

    /**
     * Appends stacks to items and never clears or reads it, so anything already in the list stays
     * ahead of these, and a second call adds all 176 stacks again as duplicates. The append order
     * is the statement order below, so moving a line moves its stack in the list. items is a
     * NonNullList, which refuses null elements; every add here passes a newly built stack.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> items)
    {
        // Each EMPIRE_... family field groups several entries, and each is turned into a stack
        // with a count of one. Full families keep the same order: block, stairs, slab, wall,
        // tablet, sideSlab, verticalStairs, corner, verticalCorner. That gives nine stacks per
        // family, so worn stone covers the first nine places in the list.
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_WORN_STONE.verticalCorner.get()));

        // Large bricks follow in the same nine-entry layout, taking places 10 to 18.
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_BRICKS.verticalCorner.get()));

        // Medium bricks take places 19 to 27, with the same nine entries in the same order.
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_BRICKS.verticalCorner.get()));

        // Small bricks add arrowslit as a tenth entry after verticalCorner, so this family takes
        // places 28 to 37 instead of nine.
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.verticalCorner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_BRICKS.arrowslit.get()));

        // Flooring goes back to the nine-entry layout, taking places 38 to 46.
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_FLOORING.verticalCorner.get()));

        // Capped pillar also has nine entries, taking places 47 to 55.
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CAPPED_PILLAR.verticalCorner.get()));

        // The polished families copy the unpolished order: large polished takes places 56 to 64
        // and medium polished takes 65 to 73.
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_LARGE_POLISHED_BRICKS.verticalCorner.get()));

        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_MEDIUM_POLISHED_BRICKS.verticalCorner.get()));

        // Small polished bricks, like unpolished small bricks, end with arrowslit, so they take
        // ten places, 74 to 83.
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.verticalCorner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_SMALL_POLISHED_BRICKS.arrowslit.get()));

        // Wallpaper families add only block, tablet and sideSlab, grouped by colour rather than by
        // shape. Six colours of three stacks each add 18, taking places 84 to 101.
        items.add(new ItemStack(WHCBlocks.FANCY_BLUE_EMPIRE_WALLPAPER.block.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_BLUE_EMPIRE_WALLPAPER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_BLUE_EMPIRE_WALLPAPER.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_BROWN_EMPIRE_WALLPAPER.block.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_BROWN_EMPIRE_WALLPAPER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_BROWN_EMPIRE_WALLPAPER.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_GRAY_EMPIRE_WALLPAPER.block.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_GRAY_EMPIRE_WALLPAPER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_GRAY_EMPIRE_WALLPAPER.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_GREEN_EMPIRE_WALLPAPER.block.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_GREEN_EMPIRE_WALLPAPER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_GREEN_EMPIRE_WALLPAPER.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_LIME_GREEN_EMPIRE_WALLPAPER.block.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_LIME_GREEN_EMPIRE_WALLPAPER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_LIME_GREEN_EMPIRE_WALLPAPER.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_YELLOW_EMPIRE_WALLPAPER.block.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_YELLOW_EMPIRE_WALLPAPER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.FANCY_YELLOW_EMPIRE_WALLPAPER.sideSlab.get()));

        // Three carved or engraved families, three stacks each, take places 102 to 110 in the same
        // block, tablet, sideSlab order.
        items.add(new ItemStack(WHCBlocks.EMPIRE_CARVED_SKULL.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CARVED_SKULL.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CARVED_SKULL.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CARVED_CROSS.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CARVED_CROSS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_CARVED_CROSS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BRASS_CROSS_ENGRAVING.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BRASS_CROSS_ENGRAVING.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BRASS_CROSS_ENGRAVING.sideSlab.get()));

        // Five MORR_ families with the same three entries add 15 stacks, taking places 111 to 125.
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_STATUE.block.get()));
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_STATUE.tablet.get()));
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_STATUE.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.MORR_SKULL_PILLAR.block.get()));
        items.add(new ItemStack(WHCBlocks.MORR_SKULL_PILLAR.tablet.get()));
        items.add(new ItemStack(WHCBlocks.MORR_SKULL_PILLAR.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.MORR_SKULLS.block.get()));
        items.add(new ItemStack(WHCBlocks.MORR_SKULLS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.MORR_SKULLS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_SKULL.block.get()));
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_SKULL.tablet.get()));
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_SKULL.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_CROSS.block.get()));
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_CROSS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.MORR_CARVED_CROSS.sideSlab.get()));

        // Tile families also include fence, placed between wall and tablet. That makes ten entries
        // per family, so these tiles take places 126 to 135.
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.block.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.stairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.slab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.wall.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.fence.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.tablet.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.corner.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_BLUE_AND_RED_TILES.verticalCorner.get()));

        // Roof tiles use the same ten-entry layout with fence, taking places 136 to 145.
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.block.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.stairs.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.slab.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.wall.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.fence.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.tablet.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.corner.get()));
        items.add(new ItemStack(WHCBlocks.MORR_ROOF_TILES.verticalCorner.get()));

        // From here on, each WHCBlocks field is a single entry, so get() is called on it directly
        // and gives one stack. These four take places 146 to 149, and the two roses after them
        // take 150 and 151.
        items.add(new ItemStack(WHCBlocks.EMPIRE_ROOF_SPIKES.get()));
        items.add(new ItemStack(WHCBlocks.EMPIRE_ROOF_FENCE.get()));
        items.add(new ItemStack(WHCBlocks.BLACK_IRON_SPIKES.get()));
        items.add(new ItemStack(WHCBlocks.BLACK_IRON_FENCE.get()));

        items.add(new ItemStack(WHCBlocks.BLACK_ROSE.get()));
        items.add(new ItemStack(WHCBlocks.BLACK_ROSE_BUSH.get()));

        // Eight weather vanes take places 152 to 159, followed by the postbox and seal at 160 and
        // 161.
        items.add(new ItemStack(WHCBlocks.WEATHER_VANE_SIGMAR.get()));
        items.add(new ItemStack(WHCBlocks.WEATHER_VANE_COMET.get()));
        items.add(new ItemStack(WHCBlocks.WEATHER_VANE_SKULL.get()));
        items.add(new ItemStack(WHCBlocks.WEATHER_VANE_HAMMER.get()));
        items.add(new ItemStack(WHCBlocks.WEATHER_VANE_GRYPHON.get()));
        items.add(new ItemStack(WHCBlocks.WEATHER_VANE_EAGLE.get()));
        items.add(new ItemStack(WHCBlocks.WEATHER_VANE_SUN.get()));
        items.add(new ItemStack(WHCBlocks.WEATHER_VANE_MOON.get()));

        items.add(new ItemStack(WHCBlocks.POSTBOX.get()));
        items.add(new ItemStack(WHCBlocks.PURITY_SEAL.get()));

        // This is the same entry passed to the constructor. The fifteen banners from here to the
        // end take places 162 to 176, which completes the list.
        items.add(new ItemStack(WHCBlocks.REIKLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.AVERLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.HOCHLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.MARIENBURG_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.MIDDENLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.MOOTLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.NORDLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.OSTERMARK_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.OSTLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.SIGMAR_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.STIRLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.TAAL_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.TALABECLAND_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.ULRIC_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.WISSENLAND_BANNER.get()));
    }
}
