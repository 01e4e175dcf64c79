/*
 * Supplies a fixed, hand-ordered list of block items to a tab type defined elsewhere. The
 * constructor hands the parent a key string, a display string and the large light gray brick
 * holder. The overriding fill method resolves each block holder with get(), wraps the result in a
 * new ItemStack and appends it to the caller's list. Entries go family by family: red bricks, then
 * the light gray, gray and tan groups, then white and brown plaster, then three gray paving
 * families. Nothing is cached between calls, so each fill builds fresh stacks in the same order.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Subclass of WHCItemTab whose behaviour beyond the constructor is the overridden fill method; it
 * declares no fields apart from the static instance.
 */
public class StoneBlocksCreativeTab extends WHCItemTab {

    /**
     * Built when the class is initialised, which runs the constructor below; that constructor
     * reads a static field of WHCBlocks, so initialising this class also initialises WHCBlocks.
     */
    public static final StoneBlocksCreativeTab INSTANCE = new StoneBlocksCreativeTab();

    public StoneBlocksCreativeTab() {
        // The block field is passed as it stands, without get(), unlike in the fill method below,
        // so this line performs no block lookup. The same large light gray brick block also
        // appears as an entry in the list.
        super("stone_blocks", "Stone Blocks", WHCBlocks.LIGHT_GRAY_LARGE_BRICKS.block);
    }

    /**
     * Appends one ItemStack per listed block to pItems in a fixed order, after whatever the list
     * already holds; the list is never cleared here. A full call appends 195 stacks: 27 red, 53
     * light gray, 49 gray, 42 tan, 9 white and brown plaster, and 15 paving. Each get() runs at
     * call time rather than at construction, so every entry must be resolvable whenever this
     * method runs; NonNullList does not accept null elements.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> pItems) {
        // Each family follows one variant order: block, stairs, slab, wall, tablet, sideSlab,
        // verticalStairs, corner, verticalCorner. Families that lack some variants skip them but
        // keep the rest in this order. Red bricks list all nine, and a stack built from a single
        // block has a count of one.
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS.verticalCorner.get()));
        // Weathered red bricks repeat the plain red family's full nine-variant sequence, so the
        // two families sit side by side in matching slots, 18 stacks so far.
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.WEATHERED_RED_BRICKS.verticalCorner.get()));

        // Small red bricks close the red section with another nine, bringing the red total to 27
        // before the light gray group begins.
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_BRICKS.verticalCorner.get()));


        /* =============== LIGHT GRAY BLOCKS ================== */


        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_BRICKS.block.get()));
        // Large light gray bricks go from block straight to slab. This family lists no stairs and
        // no verticalStairs, yet keeps corner and verticalCorner, giving seven entries.
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_BRICKS.verticalCorner.get()));

        // Medium light gray bricks are the reverse of the large ones: stairs and verticalStairs
        // are present but corner and verticalCorner are not, again seven entries.
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_BRICKS.verticalStairs.get()));

        // Small bricks and the large and medium cobble families after them each carry all nine
        // variants, taking the light gray count from 14 to 41.
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_BRICKS.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LARGE_COBBLE.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_MEDIUM_COBBLE.verticalCorner.get()));

        // Small light gray cobble stops at verticalStairs, giving seven entries, the same pattern
        // as the medium bricks.
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_COBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_COBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_COBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_COBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_COBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_COBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_COBBLE.verticalStairs.get()));

        // Each clean plaster family, here and in every later colour, lacks stairs, verticalStairs,
        // corner and verticalCorner. This one lists five entries, ending the light gray group at
        // 53 stacks.
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CLEAN_PLASTER.block.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CLEAN_PLASTER.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CLEAN_PLASTER.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CLEAN_PLASTER.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CLEAN_PLASTER.sideSlab.get()));

        // The gray group differs from light gray in three ways. Large gray bricks list only the
        // five plaster-style variants and drop the corners that large light gray bricks keep. No
        // large gray cobble is listed, and mossy bricks sit between small bricks and medium
        // cobble.
        pItems.add(new ItemStack(WHCBlocks.GRAY_LARGE_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_LARGE_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_LARGE_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_LARGE_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_LARGE_BRICKS.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_BRICKS.verticalStairs.get()));

        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_BRICKS.verticalCorner.get()));


        // Mossy gray bricks follow the seven-entry medium-brick pattern, with stairs and
        // verticalStairs but no corners.
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_BRICKS.verticalStairs.get()));

        // Gray medium cobble lists all nine variants, while the small gray cobble after it stops
        // at seven.
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MEDIUM_COBBLE.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_COBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_COBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_COBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_COBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_COBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_COBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_SMALL_COBBLE.verticalStairs.get()));

        // Gray clean plaster closes the gray group at 49 stacks: 5 + 7 + 9 + 7 + 9 + 7 + 5.
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PLASTER.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PLASTER.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PLASTER.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PLASTER.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PLASTER.sideSlab.get()));


        // The tan group repeats the gray layout without a mossy family: large bricks 5, medium
        // bricks 7, small bricks 9, medium cobble 9, small cobble 7 and plaster 5, for 42 stacks.
        pItems.add(new ItemStack(WHCBlocks.TAN_LARGE_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_LARGE_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_LARGE_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_LARGE_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_LARGE_BRICKS.sideSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_BRICKS.verticalStairs.get()));

        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_BRICKS.verticalCorner.get()));


        // Tan lists no large cobble, so medium cobble, with all nine variants, follows the small
        // bricks directly.
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_MEDIUM_COBBLE.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_COBBLE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_COBBLE.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_COBBLE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_COBBLE.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_COBBLE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_COBBLE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_SMALL_COBBLE.verticalStairs.get()));

        pItems.add(new ItemStack(WHCBlocks.TAN_CLEAN_PLASTER.block.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_CLEAN_PLASTER.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_CLEAN_PLASTER.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_CLEAN_PLASTER.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.TAN_CLEAN_PLASTER.sideSlab.get()));



        // White and brown plaster are listed with no brick or cobble families of the same colour;
        // white keeps the usual five plaster variants.
        pItems.add(new ItemStack(WHCBlocks.WHITE_CLEAN_PLASTER.block.get()));
        pItems.add(new ItemStack(WHCBlocks.WHITE_CLEAN_PLASTER.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.WHITE_CLEAN_PLASTER.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.WHITE_CLEAN_PLASTER.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.WHITE_CLEAN_PLASTER.sideSlab.get()));

        // Brown plaster is the only plaster family without a tablet entry, so it adds four stacks
        // where the others add five.
        pItems.add(new ItemStack(WHCBlocks.BROWN_CLEAN_PLASTER.block.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_CLEAN_PLASTER.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_CLEAN_PLASTER.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_CLEAN_PLASTER.sideSlab.get()));




        // Paving families use a different variant set from the families above: block, stairs,
        // slab, path and pathSlab, with no wall, tablet or sideSlab. Each of the three adds five
        // stacks, so the last 15 entries bring the list to 195.
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PAVEL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PAVEL.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PAVEL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PAVEL.path.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_CLEAN_PAVEL.pathSlab.get()));

        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_PAVEL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_PAVEL.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_PAVEL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_PAVEL.path.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MOSSY_PAVEL.pathSlab.get()));

        // Mud paving is the last family appended; after its pathSlab the method returns and adds
        // nothing else.
        pItems.add(new ItemStack(WHCBlocks.GRAY_MUD_PAVEL.block.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MUD_PAVEL.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MUD_PAVEL.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MUD_PAVEL.path.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MUD_PAVEL.pathSlab.get()));


    }
}
