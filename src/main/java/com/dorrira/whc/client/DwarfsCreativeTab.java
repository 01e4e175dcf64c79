/*
 * Fills a list supplied by the caller with a fixed, ordered set of ItemStacks built from WHCBlocks
 * entries, grouped by material family. A single shared instance is built when the class
 * initialises, and it hands a key, a display string and the dwarfs banner entry to the WHCItemTab
 * constructor. The one overriding method resolves each entry through get(), wraps the result in a
 * new ItemStack and appends it. The order of the add calls is therefore the order of the stacks in
 * the list. The class holds no mutable state of its own, so what it lists depends only on what
 * WHCBlocks returns when the method runs.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Subclass of WHCItemTab that adds only the fixed stack list below. It declares no fields apart
 * from INSTANCE, so any two instances fill identical lists.
 */
public class DwarfsCreativeTab extends WHCItemTab
{
    /**
     * Created during class initialisation, which runs the constructor and reads
     * WHCBlocks.DWARFS_BANNER. Loading this class therefore also initialises WHCBlocks if that has
     * not happened yet. The constructor stays public, so this is a shared instance rather than the
     * only one possible.
     */
    public static final DwarfsCreativeTab INSTANCE = new DwarfsCreativeTab();

    /**
     * Takes no arguments; every value the superclass receives is fixed here.
     */
    public DwarfsCreativeTab()
    {
        // The banner entry is passed as it is, without calling get(), so building this object does
        // not resolve the block. The same entry is resolved later, when the list is filled, and
        // appears among the last three stacks.
        super("dwarfs", "Dwarfs", WHCBlocks.DWARFS_BANNER);
    }

    /**
     * Appends 274 stacks to pItems and returns nothing. It never clears or reads the list, so any
     * existing contents stay in front, and calling it twice on one list yields every stack twice.
     * Each call builds new ItemStack objects and calls get() again on every entry, so nothing
     * carries over between calls. If any get() throws, the method stops at that line and the
     * stacks already added stay in the list. Starting from an empty list, the first stack lands at
     * index 0 and the last at index 273.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> pItems)
    {
        // Each family below is read through named fields such as block, stairs and slab. The set
        // of fields read differs from family to family, so adding a shape to one family here does
        // not add it to any other. This first family gives ten shapes plus its architrave: eleven
        // stacks, at indices 0 to 10 of an initially empty list.
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE.arrowslit.get()));
        // The architrave is a standalone WHCBlocks entry rather than a field of the family, placed
        // right after the family so the two sit next to each other in the list.
        pItems.add(new ItemStack(WHCBlocks.WORN_DWARF_STONE_ARCHITRAVE.get()));

        // Reads the same ten shapes as the family above, in the same field order. Keeping that
        // order across families puts matching shapes at the same relative position within each
        // run.
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_STONE.arrowslit.get()));

        // Ten stacks again, bringing the running total to 31 after the two families above.
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_DARK_RUBBLE.arrowslit.get()));

        // Ten shapes followed by a second standalone architrave, eleven stacks, for a running
        // total of 42.
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE.arrowslit.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_RUBBLE_ARCHITRAVE.get()));

        // Ten shapes with no architrave after them, which closes the stone and rubble part of the
        // list at 52 stacks.
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LIGHT_RUBBLE.arrowslit.get()));

        // The large and medium brick families and their rubble forms skip the arrowslit field, so
        // each of these four runs adds nine stacks. Together they add 36, starting at index 52.
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_RUBBLE.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_RUBBLE.verticalCorner.get()));

        // The small bricks and their rubble form read arrowslit again, ten stacks each, which ends
        // the brick families at a running total of 108.
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS.arrowslit.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_RUBBLE.arrowslit.get()));

        // Column-shaped families read fence instead of stairs, slab and verticalStairs, and skip
        // arrowslit, giving seven stacks each. The five such runs (column, pillar, their rubble
        // forms and the bronze column) add 35 stacks, reaching 143.
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN_RUBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN_RUBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN_RUBBLE.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN_RUBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN_RUBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN_RUBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_COLUMN_RUBBLE.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR_RUBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR_RUBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR_RUBBLE.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR_RUBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR_RUBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR_RUBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_PILLAR_RUBBLE.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_COLUMN.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_COLUMN.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_COLUMN.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_COLUMN.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_COLUMN.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_COLUMN.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_COLUMN.verticalCorner.get()));

        // Bronze-capped families read stairs, slab and verticalStairs but not tablet, fence or
        // arrowslit. That gives eight stacks per family and 32 across the four runs, for a running
        // total of 175.
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_LARGE_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_LARGE_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_LARGE_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_LARGE_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_LARGE_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_LARGE_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_LARGE_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_LARGE_BRICKS.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_MEDIUM_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_MEDIUM_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_MEDIUM_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_MEDIUM_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_MEDIUM_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_MEDIUM_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_MEDIUM_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_MEDIUM_BRICKS.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_SMALL_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_SMALL_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_SMALL_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_SMALL_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_SMALL_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_SMALL_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_SMALL_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_SMALL_BRICKS.verticalCorner.get()));


        // Unlike the column and pillar runs above, this pillar family is read with the same eight
        // fields as the bronze-capped bricks, including stairs and slab.
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_PILLAR.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_PILLAR.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_PILLAR.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_PILLAR.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_PILLAR.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_PILLAR.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_PILLAR.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_CAPPED_PILLAR.verticalCorner.get()));

        // This family and the next read both fence and the full stair and slab set, ten fields
        // each, reaching a running total of 195 after the second.
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_GREEN_COPPER.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.GROMRIL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.GROMRIL.verticalCorner.get()));

        // Window families read only block, sideSlab and tablet, in that order. This differs from
        // the block, tablet, sideSlab order used by the carving and mosaic runs further down.
        // Three stacks per family, nine in all, gives a running total of 204.
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_WINDOW.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_WINDOW.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_LARGE_BRICKS_WINDOW.tablet.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_WINDOW.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_WINDOW.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MEDIUM_BRICKS_WINDOW.tablet.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_WINDOW.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_WINDOW.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_SMALL_BRICKS_WINDOW.tablet.get()));

        // The two engraving families use the same seven fields as the column runs, bringing the
        // running total to 218.
        pItems.add(new ItemStack(WHCBlocks.DWARF_ARROW_ENGRAVING.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_ARROW_ENGRAVING.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_ARROW_ENGRAVING.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_ARROW_ENGRAVING.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_ARROW_ENGRAVING.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_ARROW_ENGRAVING.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_ARROW_ENGRAVING.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_ENGRAVING.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_ENGRAVING.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_ENGRAVING.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_ENGRAVING.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_ENGRAVING.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_ENGRAVING.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BRONZE_ENGRAVING.verticalCorner.get()));

        // Three floor families follow with no blank line between them. The first two read four
        // fields each and the third adds sideSlab for five, which is 13 stacks in all and a
        // running total of 231.
        pItems.add(new ItemStack(WHCBlocks.DWARF_FLOORING.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_FLOORING.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_FLOORING.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_FLOORING.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BOX_FLOORING.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BOX_FLOORING.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BOX_FLOORING.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_BOX_FLOORING.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_FANCY_TILES.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_FANCY_TILES.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_FANCY_TILES.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_FANCY_TILES.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_FANCY_TILES.sideSlab.get()));

        // Carved runes and carvings read only block, tablet and sideSlab, three stacks each, for
        // 237 so far.
        pItems.add(new ItemStack(WHCBlocks.DWARF_CARVED_RUNES.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_CARVED_RUNES.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_CARVED_RUNES.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_CARVINGS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_CARVINGS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_CARVINGS.sideSlab.get()));

        // Eleven mosaic colours follow, each reading the same three fields in the same order, 33
        // stacks together. The list therefore repeats the pattern block, tablet, sideSlab every
        // three stacks from index 237 to 269.
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_BLUE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_BLUE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_BLUE.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_BROWN.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_BROWN.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_BROWN.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_CYAN.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_CYAN.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_CYAN.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_DARK_RED.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_DARK_RED.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_DARK_RED.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_GRAY.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_GRAY.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_GRAY.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_GREEN.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_GREEN.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_GREEN.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_MIXED.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_MIXED.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_MIXED.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_ORANGE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_ORANGE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_ORANGE.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_PINK.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_PINK.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_PINK.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_RED.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_RED.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_RED.sideSlab.get()));

        // Yellow is the last mosaic; its side slab is the final stack of the mosaic run, at index
        // 269 when the list started empty.
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_YELLOW.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_YELLOW.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DWARF_MOSAIC_YELLOW.sideSlab.get()));

        // A standalone entry rather than a family field, added as a single stack at index 270 of
        // an initially empty list.
        pItems.add(new ItemStack(WHCBlocks.DWARF_SHIELD.get()));

        // The banner passed to the superclass constructor is also listed here, so it is used in
        // both places. It and the two banners after it fill indices 271 to 273.
        pItems.add(new ItemStack(WHCBlocks.DWARFS_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.KARAK_KADRIN_BANNER.get()));
        // Last add of the method. Any stack appended after this line would follow the three
        // banners and raise the count per call above 274.
        pItems.add(new ItemStack(WHCBlocks.SLAYER_CLAN_BANNER.get()));
    }
}
