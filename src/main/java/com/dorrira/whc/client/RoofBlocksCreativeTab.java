/*
 * Supplies the "Roof Blocks" creative tab, which lists eleven roofing materials. Each material is
 * the same ten-shape family read from the fields of one WHCBlocks set: block, stairs, slab, wall,
 * fence, tablet, sideSlab, verticalStairs, corner and verticalCorner. The shared INSTANCE is built
 * at class initialisation and hands WHCItemTab the BLUE_SLATE.block entry without resolving it.
 * When m_6151_ runs, it resolves each entry with get() and appends 110 stacks of one, so each
 * material's ten shapes stay next to each other. The list's order follows the order of the calls
 * below.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class RoofBlocksCreativeTab extends WHCItemTab {
    /**
     * Created by the class initialiser the first time the class is used. Only this object is built
     * here, but the public constructor still permits more instances with the same key.
     */
    public static final RoofBlocksCreativeTab INSTANCE = new RoofBlocksCreativeTab();
    /**
     * The entry passed on is the first one m_6151_ appends, so the block given to WHCItemTab also
     * heads the list.
     */
    public RoofBlocksCreativeTab() { super("roof_blocks", "Roof Blocks", WHCBlocks.BLUE_SLATE.block); }

    /**
     * Appends without clearing, so existing contents stay first. The material runs start at
     * offsets 0, 10, 20 and so on up to 100, and each run holds exactly ten stacks.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> tab) {
        // Blue slate fills offsets 0 to 9. The shape order used here repeats for every later
        // material. A new shape field has to go into all eleven runs to keep them the same length,
        // or the offsets below stop lining up.
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.block.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.slab.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.wall.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.fence.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.corner.get()));
        tab.add(new ItemStack(WHCBlocks.BLUE_SLATE.verticalCorner.get()));

        // Green slate, offsets 10 to 19, with the same ten shapes in the same order as blue slate.
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.block.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.slab.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.wall.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.fence.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.corner.get()));
        tab.add(new ItemStack(WHCBlocks.GREEN_SLATE.verticalCorner.get()));

        // Gray slate, offsets 20 to 29. It is a separate set from GRAY_THATCH further down, even
        // though both names share a colour.
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.block.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.slab.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.wall.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.fence.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.corner.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_SLATE.verticalCorner.get()));

        // Red slate, offsets 30 to 39.
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.block.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.slab.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.wall.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.fence.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.corner.get()));
        tab.add(new ItemStack(WHCBlocks.RED_SLATE.verticalCorner.get()));

        // Yellow slate, offsets 40 to 49: the last of the five slate sets. Five sets of ten give
        // the 50 slate stacks.
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.block.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.slab.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.wall.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.fence.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.corner.get()));
        tab.add(new ItemStack(WHCBlocks.YELLOW_SLATE.verticalCorner.get()));

        // Dark roof planks, offsets 50 to 59, where the wooden materials begin. Reordering whole
        // runs only moves materials relative to each other; the ten-shape grouping inside each run
        // is unaffected.
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.block.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.slab.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.wall.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.fence.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.corner.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_ROOF_PLANKS.verticalCorner.get()));

        // Dark wood tiles, offsets 60 to 69.
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.block.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.slab.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.wall.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.fence.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.corner.get()));
        tab.add(new ItemStack(WHCBlocks.DARK_WOOD_TILES.verticalCorner.get()));

        // Wood tiles, offsets 70 to 79: the last of the three wooden sets.
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.block.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.slab.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.wall.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.fence.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.corner.get()));
        tab.add(new ItemStack(WHCBlocks.WOOD_TILES.verticalCorner.get()));

        // Tan thatch, offsets 80 to 89, the first of the three thatch sets that close the list.
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.block.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.slab.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.wall.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.fence.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.corner.get()));
        tab.add(new ItemStack(WHCBlocks.TAN_THATCH.verticalCorner.get()));

        // Brown thatch, offsets 90 to 99.
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.block.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.slab.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.wall.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.fence.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.corner.get()));
        tab.add(new ItemStack(WHCBlocks.BROWN_THATCH.verticalCorner.get()));

        // Gray thatch fills offsets 100 to 109, the final ten stacks. One full call therefore
        // leaves the list 11 × 10 = 110 entries longer than it was.
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.block.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.stairs.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.slab.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.wall.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.fence.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.tablet.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.sideSlab.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.verticalStairs.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.corner.get()));
        tab.add(new ItemStack(WHCBlocks.GRAY_THATCH.verticalCorner.get()));

    }
}
