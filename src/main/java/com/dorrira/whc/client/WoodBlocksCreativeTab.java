/*
 * Defines the tab for wood building blocks, shared through INSTANCE, whose icon entry is the plain
 * dark wood plank block. Its list method appends one stack per block in a fixed order: six plank
 * sets with nine shapes each, two panelled sets with four, six stripped sets with three, then
 * sixteen painted sets with three, 128 stacks in all. Every entry is read from WHCBlocks field
 * groups that expose shapes such as block, sideSlab and verticalStairs. Each entry is resolved
 * through get() when the list is filled, not when the tab is built.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class WoodBlocksCreativeTab extends WHCItemTab
{
    /**
     * Built once during class initialization; the constructor passes the names and icon entry up
     * to WHCItemTab, which adds the suffix and gives the label "wood_blocks_tab".
     */
    public static final WoodBlocksCreativeTab INSTANCE = new WoodBlocksCreativeTab();

    public WoodBlocksCreativeTab()
    {
        // The icon entry is the same block that is appended first to the list, so the icon matches
        // the leading stack.
        super("wood_blocks", "Wood Blocks", WHCBlocks.DARK_WOOD_PLANKS.block);
    }

    /**
     * Only appends to the supplied list and never clears or reads it, so any stacks already in it
     * stay ahead of these; the order of the add calls below is the order of the resulting list.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> items)
    {
        // Each of the six plain plank sets adds nine shapes in the same sequence: block, stairs,
        // slab, fence, tablet, sideSlab, verticalStairs, corner, verticalCorner; the dark set
        // fills indices 0 to 8.
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.fence.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS.verticalCorner.get()));

        // Brown plank shapes take indices 9 to 17, nine after the dark set; keeping the nine-shape
        // order lets each set line up with the others.
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.fence.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS.verticalCorner.get()));

        // Light plank shapes occupy indices 18 to 26 in the same nine-shape order.
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.fence.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS.verticalCorner.get()));

        // Red plank shapes occupy indices 27 to 35.
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.fence.get()));
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.RED_WOOD_PLANKS.verticalCorner.get()));

        // Gray plank shapes occupy indices 36 to 44.
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.fence.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_WOOD_PLANKS.verticalCorner.get()));

        // White plank shapes occupy indices 45 to 53, closing the plain planks at 6 × 9 = 54
        // stacks.
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.slab.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.fence.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.corner.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_WOOD_PLANKS.verticalCorner.get()));

        // Panelled sets add only four shapes, block, tablet, sideSlab and verticalStairs, with no
        // stairs, slab, fence or corner entries; the dark panelled set takes indices 54 to 57.
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PANELLED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PANELLED_PLANKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PANELLED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.DARK_WOOD_PANELLED_PLANKS.verticalStairs.get()));

        // Brown panelled shapes take indices 58 to 61, bringing the running total to 54 + 8 = 62.
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PANELLED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PANELLED_PLANKS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PANELLED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_WOOD_PANELLED_PLANKS.verticalStairs.get()));

        // Stripped sets list block, wall and sideSlab, and they are the only groups here that add
        // a wall shape; the six stripped sets follow the same colour order as the plain planks and
        // take indices 62 to 79.
        items.add(new ItemStack(WHCBlocks.STRIPPED_DARK_WOOD.block.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_DARK_WOOD.wall.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_DARK_WOOD.sideSlab.get()));

        // Stripped brown shapes take indices 65 to 67.
        items.add(new ItemStack(WHCBlocks.STRIPPED_BROWN_WOOD.block.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_BROWN_WOOD.wall.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_BROWN_WOOD.sideSlab.get()));

        // Stripped light shapes take indices 68 to 70.
        items.add(new ItemStack(WHCBlocks.STRIPPED_LIGHT_WOOD.block.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_LIGHT_WOOD.wall.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_LIGHT_WOOD.sideSlab.get()));

        // Stripped red shapes take indices 71 to 73.
        items.add(new ItemStack(WHCBlocks.STRIPPED_RED_WOOD.block.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_RED_WOOD.wall.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_RED_WOOD.sideSlab.get()));

        // Stripped gray shapes take indices 74 to 76.
        items.add(new ItemStack(WHCBlocks.STRIPPED_GRAY_WOOD.block.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_GRAY_WOOD.wall.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_GRAY_WOOD.sideSlab.get()));

        // Stripped white takes indices 77 to 79, bringing the total to 62 + 18 = 80.
        items.add(new ItemStack(WHCBlocks.STRIPPED_WHITE_WOOD.block.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_WHITE_WOOD.wall.get()));
        items.add(new ItemStack(WHCBlocks.STRIPPED_WHITE_WOOD.sideSlab.get()));

        // Painted sets each add block, sideSlab and verticalStairs, and the sixteen colours appear
        // in alphabetical order of their names; black takes indices 80 to 82.
        items.add(new ItemStack(WHCBlocks.BLACK_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.BLACK_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BLACK_PAINTED_PLANKS.verticalStairs.get()));

        // Blue takes indices 83 to 85; each painted set starts three indices after the previous
        // one, at 80 + 3 × n for the n-th colour counting from zero.
        items.add(new ItemStack(WHCBlocks.BLUE_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.BROWN_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.CYAN_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.CYAN_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.CYAN_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.GRAY_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.GREEN_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_PAINTED_PLANKS.verticalStairs.get()));

        // Light blue sits after green and before light gray, in keeping with the alphabetical
        // order of the names; it is colour 6, so it starts at 80 + 18 = 98.
        items.add(new ItemStack(WHCBlocks.LIGHT_BLUE_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_BLUE_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_BLUE_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_PAINTED_PLANKS.verticalStairs.get()));

        // Lime is colour 8, starting at 80 + 24 = 104.
        items.add(new ItemStack(WHCBlocks.LIME_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.LIME_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.LIME_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.MAGENTA_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.MAGENTA_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.MAGENTA_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.ORANGE_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.ORANGE_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.ORANGE_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.PINK_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.PINK_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.PINK_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.PURPLE_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.PURPLE_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.PURPLE_PAINTED_PLANKS.verticalStairs.get()));

        // Red is colour 13, starting at 80 + 39 = 119.
        items.add(new ItemStack(WHCBlocks.RED_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.RED_PAINTED_PLANKS.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.WHITE_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_PAINTED_PLANKS.verticalStairs.get()));

        // Yellow is the last colour, number 15, filling indices 125 to 127, so the list ends with
        // 128 stacks, each of count one.
        items.add(new ItemStack(WHCBlocks.YELLOW_PAINTED_PLANKS.block.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_PAINTED_PLANKS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_PAINTED_PLANKS.verticalStairs.get()));
    }
}
