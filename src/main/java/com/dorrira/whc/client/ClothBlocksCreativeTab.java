/*
 * Builds the fixed list of cloth, banner, fabric and straw entries for one tab, as a subclass of
 * WHCItemTab. One shared instance is created when the class loads. Its constructor gives the
 * superclass an id string, a title and the black wool block holder. The overriding method then
 * resolves each registry holder with get() and appends one ItemStack per entry to the caller's
 * list, 100 in all, grouped by material.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ClothBlocksCreativeTab extends WHCItemTab {
    /**
     * Built during class initialisation, so the superclass constructor runs as soon as this class
     * is first touched. The constructor is public, so more instances can still be made, and each
     * one repeats the same setup.
     */
    public static final ClothBlocksCreativeTab INSTANCE = new ClothBlocksCreativeTab();

    /**
     * Passes the holder BLACK_WOOL.block itself, not its get() result, so no block is resolved
     * while INSTANCE is being built. "cloth_blocks" and "Cloths and Fibers" go to WHCItemTab
     * unchanged.
     */
    public ClothBlocksCreativeTab() {
        super("cloth_blocks", "Cloths and Fibers", WHCBlocks.BLACK_WOOL.block);
    }

    /**
     * Appends to pItems without clearing it, so anything already in the list stays ahead of these
     * 100 entries. The append order below is the order the list ends up in. Each get() runs when
     * this method runs, not when the tab is constructed.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> pItems) {
        // Each of the 16 dye colours, black through yellow in alphabetical order, adds four
        // entries in the same order: full block, slab, side slab, then carpet. That gives 16 × 4 =
        // 64 wool entries.
        pItems.add(new ItemStack(WHCBlocks.BLACK_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.BLACK_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.BLACK_WOOL.sideSlab.get()));
        // Carpets come from their own WHCBlocks fields, not from the colour's block set. Adding a
        // colour here therefore means touching both a set and a carpet field.
        pItems.add(new ItemStack(WHCBlocks.BLACK_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.BLUE_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.BLUE_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.BLUE_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.BLUE_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.BROWN_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.CYAN_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CYAN_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CYAN_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CYAN_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.GRAY_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.GREEN_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GREEN_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GREEN_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.GREEN_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.LIGHT_BLUE_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_BLUE_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_BLUE_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_BLUE_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.LIME_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIME_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIME_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIME_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.MAGENTA_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.MAGENTA_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.MAGENTA_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.MAGENTA_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.ORANGE_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.ORANGE_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.ORANGE_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.ORANGE_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.PINK_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.PINK_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.PINK_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.PINK_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.PURPLE_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.PURPLE_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.PURPLE_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.PURPLE_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.RED_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.WHITE_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.WHITE_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.WHITE_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.WHITE_WOOL_CARPET.get()));

        pItems.add(new ItemStack(WHCBlocks.YELLOW_WOOL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_WOOL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_WOOL.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_WOOL_CARPET.get()));

        // Banners follow as one run of 16, in the same colour order as the wool groups. They fill
        // positions 64 to 79 of the entries this method appends, counting from zero.
        pItems.add(new ItemStack(WHCBlocks.BLACK_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.BLUE_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.CYAN_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.GREEN_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_BLUE_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.LIME_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.MAGENTA_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.ORANGE_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.PINK_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.PURPLE_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.WHITE_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_BANNER.get()));

        // Yellow is the only fabric colour listed, and it has more shapes than wool: block, slab,
        // tablet, side slab, corner and vertical corner. A separate layer block and two beams from
        // the beam set follow, nine entries in all.
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC.block.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC_LAYER.get()));
        // verical_beam is used exactly as the beam set declares it, so renaming that field means
        // editing this line too.
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC_BEAMS.verical_beam.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_FABRIC_BEAMS.horizontal_beam.get()));

        // Straw lists its full shape family of ten, including stairs, wall and fence. The
        // standalone scattered straw follows it and closes the list at 100 entries.
        pItems.add(new ItemStack(WHCBlocks.STRAW.block.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.STRAW.verticalCorner.get()));
        pItems.add(new ItemStack(WHCBlocks.SCATTERED_STRAW.get()));
    }
}
