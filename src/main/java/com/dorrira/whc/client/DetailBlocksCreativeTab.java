/*
 * Builds the mod's "Detail Blocks" item tab, which lists frames, metal and coal shapes, bone
 * pieces and glass in one fixed order. A single shared instance is created when the class
 * initializes. Its constructor passes the superclass an id, a display label and the light gray
 * cross frame's block holder. The overriding method then resolves holders from WHCBlocks one at a
 * time and appends a one-count ItemStack for each to the list it is given. The list's order is
 * exactly the order of the add calls, and nothing is cached between calls.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

/**
 * Holds no state of its own: the tab's id, label and the holder passed up in the constructor all
 * live in WHCItemTab, and the item list is rebuilt from WHCBlocks on each call rather than stored
 * here.
 */
public class DetailBlocksCreativeTab extends WHCItemTab {
    /**
     * Created eagerly during class initialization, so the first touch of this class runs the
     * constructor. That constructor reads a static field of WHCBlocks, which forces WHCBlocks to
     * initialize first. The constructor stays public, so further instances with the same id and
     * label can still be made; nothing here stops that.
     */
    public static final DetailBlocksCreativeTab INSTANCE = new DetailBlocksCreativeTab();

    /**
     * Takes no arguments; every value the superclass needs is fixed here, so all instances are
     * configured identically.
     */
    public DetailBlocksCreativeTab() {
        // The holder object itself is handed over, not the result of get(), so looking up the
        // actual block is left to the superclass and can happen later. This differs from the
        // method below, which calls get() on every holder at the moment it runs. The string
        // arguments are an id and a human-readable label. Renaming the id may break anything keyed
        // on it elsewhere.
        super("detail_blocks", "Detail Blocks", WHCBlocks.LIGHT_GRAY_CROSS_FRAME.block);
    }

    /**
     * Overrides a WHCItemTab method that receives a caller-owned list and fills it. Entries are
     * only appended, never cleared or replaced, so anything already in the list stays in front of
     * these 317 stacks. Each call appends the full set again, so calling twice on one list yields
     * every entry twice; the list allows duplicates.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> items) {
        // The frame section runs from index 0 to 157 of the appended entries, grouped by colour in
        // the order light gray, gray, tan, brown, white, red, blue, green, yellow and brick. A
        // full colour set has 17 entries: open frame block, tablet and side slab (3), cross frame
        // block, tablet, side slab and vertical stairs (4), then block and side slab for each of
        // the left, right, fancy, curve-left and curve-right frames (10). Light gray therefore
        // fills indices 0 to 16.
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_OPEN_FRAME.sideSlab.get()));

        // Cross frame is the only frame style whose vertical stairs are listed. This holds in all
        // ten colours, so a new colour set should keep the four cross entries together to match.
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CROSS_FRAME.verticalStairs.get()));

        // Left and right frames, and the fancy and curved frames after them, list only block and
        // side slab, with no tablet. This two-entry pattern repeats for every colour below.
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_RIGHT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_FANCY_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_FANCY_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CURVE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CURVE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CURVE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.LIGHT_GRAY_CURVE_RIGHT_FRAME.sideSlab.get()));

        // Gray repeats the light gray layout exactly and occupies indices 17 to 33. Its 17 entries
        // start at 17 because light gray contributed 17 before it.
        items.add(new ItemStack(WHCBlocks.GRAY_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GRAY_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.GRAY_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GRAY_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_RIGHT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GRAY_FANCY_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_FANCY_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GRAY_CURVE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_CURVE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GRAY_CURVE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GRAY_CURVE_RIGHT_FRAME.sideSlab.get()));

        // Tan is one of only two colours without fancy or curved frames, giving 3 + 4 + 2 + 2 = 11
        // entries, which sit at indices 34 to 44. Adding the missing styles here would shift every
        // later index by 6.
        items.add(new ItemStack(WHCBlocks.TAN_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.TAN_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.TAN_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.TAN_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.TAN_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.TAN_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.TAN_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.TAN_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.TAN_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.TAN_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.TAN_RIGHT_FRAME.sideSlab.get()));

        // Brown follows tan's shortened 11-entry layout, with no fancy or curved frames, and
        // occupies indices 45 to 55.
        items.add(new ItemStack(WHCBlocks.BROWN_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BROWN_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.BROWN_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BROWN_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BROWN_RIGHT_FRAME.sideSlab.get()));

        // White returns to the full 17-entry layout at indices 56 to 72. The offset is 17 + 17 +
        // 11 + 11 = 56.
        items.add(new ItemStack(WHCBlocks.WHITE_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.WHITE_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.WHITE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.WHITE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_RIGHT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.WHITE_FANCY_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_FANCY_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.WHITE_CURVE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_CURVE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.WHITE_CURVE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_CURVE_RIGHT_FRAME.sideSlab.get()));

        // Red is a full 17-entry colour set at indices 73 to 89.
        items.add(new ItemStack(WHCBlocks.RED_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.RED_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.RED_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.RED_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.RED_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.RED_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.RED_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_RIGHT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.RED_FANCY_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_FANCY_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.RED_CURVE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_CURVE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.RED_CURVE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.RED_CURVE_RIGHT_FRAME.sideSlab.get()));

        // Blue is a full 17-entry colour set at indices 90 to 106.
        items.add(new ItemStack(WHCBlocks.BLUE_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BLUE_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.BLUE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BLUE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_RIGHT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BLUE_FANCY_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_FANCY_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BLUE_CURVE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_CURVE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BLUE_CURVE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BLUE_CURVE_RIGHT_FRAME.sideSlab.get()));

        // Green is a full 17-entry colour set at indices 107 to 123.
        items.add(new ItemStack(WHCBlocks.GREEN_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GREEN_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.GREEN_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GREEN_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_RIGHT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GREEN_FANCY_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_FANCY_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GREEN_CURVE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_CURVE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.GREEN_CURVE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.GREEN_CURVE_RIGHT_FRAME.sideSlab.get()));

        // Yellow is a full 17-entry colour set at indices 124 to 140.
        items.add(new ItemStack(WHCBlocks.YELLOW_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.YELLOW_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.YELLOW_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.YELLOW_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_RIGHT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.YELLOW_FANCY_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_FANCY_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.YELLOW_CURVE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_CURVE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.YELLOW_CURVE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.YELLOW_CURVE_RIGHT_FRAME.sideSlab.get()));

        // Brick is the last frame group, a full 17-entry set at indices 141 to 157. That closes
        // the frame section at 8 × 17 + 2 × 11 = 158 entries.
        items.add(new ItemStack(WHCBlocks.BRICK_OPEN_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_OPEN_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_OPEN_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BRICK_CROSS_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_CROSS_FRAME.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_CROSS_FRAME.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_CROSS_FRAME.verticalStairs.get()));

        items.add(new ItemStack(WHCBlocks.BRICK_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BRICK_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_RIGHT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BRICK_FANCY_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_FANCY_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BRICK_CURVE_LEFT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_CURVE_LEFT_FRAME.sideSlab.get()));

        items.add(new ItemStack(WHCBlocks.BRICK_CURVE_RIGHT_FRAME.block.get()));
        items.add(new ItemStack(WHCBlocks.BRICK_CURVE_RIGHT_FRAME.sideSlab.get()));

        // Metal sets begin at index 158 and use a ten-shape layout: block, stairs, slab, wall,
        // fence, tablet, side slab, vertical stairs, corner and vertical corner, always in that
        // order. The order is iron, bronze, silver, gold, copper, oxidized copper, brass and
        // steel, giving 8 × 10 = 80 entries at indices 158 to 237.
        items.add(new ItemStack(WHCBlocks.IRON.block.get()));
        items.add(new ItemStack(WHCBlocks.IRON.stairs.get()));
        items.add(new ItemStack(WHCBlocks.IRON.slab.get()));
        items.add(new ItemStack(WHCBlocks.IRON.wall.get()));
        items.add(new ItemStack(WHCBlocks.IRON.fence.get()));
        items.add(new ItemStack(WHCBlocks.IRON.tablet.get()));
        items.add(new ItemStack(WHCBlocks.IRON.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.IRON.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.IRON.corner.get()));
        items.add(new ItemStack(WHCBlocks.IRON.verticalCorner.get()));

        // Bronze follows the same ten-shape order, at indices 168 to 177.
        items.add(new ItemStack(WHCBlocks.BRONZE.block.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.stairs.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.slab.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.wall.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.fence.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.corner.get()));
        items.add(new ItemStack(WHCBlocks.BRONZE.verticalCorner.get()));

        // Silver follows the same ten-shape order, at indices 178 to 187.
        items.add(new ItemStack(WHCBlocks.SILVER.block.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.stairs.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.slab.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.wall.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.fence.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.corner.get()));
        items.add(new ItemStack(WHCBlocks.SILVER.verticalCorner.get()));

        // Gold follows the same ten-shape order, at indices 188 to 197.
        items.add(new ItemStack(WHCBlocks.GOLD.block.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.stairs.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.slab.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.wall.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.fence.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.tablet.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.corner.get()));
        items.add(new ItemStack(WHCBlocks.GOLD.verticalCorner.get()));

        // Copper follows the same ten-shape order, at indices 198 to 207. It is kept next to its
        // oxidized variant, which comes immediately after.
        items.add(new ItemStack(WHCBlocks.COPPER.block.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.stairs.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.slab.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.wall.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.fence.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.corner.get()));
        items.add(new ItemStack(WHCBlocks.COPPER.verticalCorner.get()));

        // Oxidized copper follows the same ten-shape order, at indices 208 to 217.
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.block.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.stairs.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.slab.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.wall.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.fence.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.tablet.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.corner.get()));
        items.add(new ItemStack(WHCBlocks.OXIDIZED_COPPER.verticalCorner.get()));

        // Brass follows the same ten-shape order, at indices 218 to 227.
        items.add(new ItemStack(WHCBlocks.BRASS.block.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.stairs.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.slab.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.wall.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.fence.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.corner.get()));
        items.add(new ItemStack(WHCBlocks.BRASS.verticalCorner.get()));

        // Steel is the last metal, at indices 228 to 237, which ends the metal section.
        items.add(new ItemStack(WHCBlocks.STEEL.block.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.stairs.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.slab.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.wall.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.fence.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.corner.get()));
        items.add(new ItemStack(WHCBlocks.STEEL.verticalCorner.get()));

        // Coal lists only block, stairs and slab from its set, at indices 238 to 240. These are
        // followed by COAL_LAYER at 241, which is a separate WHCBlocks field called with get()
        // directly rather than a member of the COAL set.
        items.add(new ItemStack(WHCBlocks.COAL.block.get()));
        items.add(new ItemStack(WHCBlocks.COAL.stairs.get()));
        items.add(new ItemStack(WHCBlocks.COAL.slab.get()));
        // Unlike the set members above, COAL_LAYER is read straight from WHCBlocks, so it must
        // expose get() itself. Any rename of that field must be made here as well.
        items.add(new ItemStack(WHCBlocks.COAL_LAYER.get()));

        // Smoldering coal mirrors coal's four-entry pattern at indices 242 to 245, again ending
        // with a standalone layer field.
        items.add(new ItemStack(WHCBlocks.SMOLDERING_COAL.block.get()));
        items.add(new ItemStack(WHCBlocks.SMOLDERING_COAL.stairs.get()));
        items.add(new ItemStack(WHCBlocks.SMOLDERING_COAL.slab.get()));
        items.add(new ItemStack(WHCBlocks.SMOLDERING_COAL_LAYER.get()));

        // Skull pile uses the same four-entry pattern at indices 246 to 249: three set members and
        // then the standalone SKULL_PILE_LAYER.
        items.add(new ItemStack(WHCBlocks.SKULL_PILE.block.get()));
        items.add(new ItemStack(WHCBlocks.SKULL_PILE.stairs.get()));
        items.add(new ItemStack(WHCBlocks.SKULL_PILE.slab.get()));
        items.add(new ItemStack(WHCBlocks.SKULL_PILE_LAYER.get()));

        // Bone has eight shapes at indices 250 to 257. It takes the metal layout minus wall and
        // fence, so tablet directly follows slab here.
        items.add(new ItemStack(WHCBlocks.BONE.block.get()));
        items.add(new ItemStack(WHCBlocks.BONE.stairs.get()));
        items.add(new ItemStack(WHCBlocks.BONE.slab.get()));
        items.add(new ItemStack(WHCBlocks.BONE.tablet.get()));
        items.add(new ItemStack(WHCBlocks.BONE.sideSlab.get()));
        items.add(new ItemStack(WHCBlocks.BONE.verticalStairs.get()));
        items.add(new ItemStack(WHCBlocks.BONE.corner.get()));
        items.add(new ItemStack(WHCBlocks.BONE.verticalCorner.get()));

        // The bone beams set has two members, listed vertical then horizontal at indices 258 and
        // 259. The field names must be used exactly as spelled, including verical_beam, or the
        // call will not compile.
        items.add(new ItemStack(WHCBlocks.BONE_BEAMS.verical_beam.get()));
        items.add(new ItemStack(WHCBlocks.BONE_BEAMS.horizontal_beam.get()));

        // Glass sets fill the tail at indices 260 to 316. There are 19 sets of three entries each:
        // block, tablet and side slab. Sixteen plain colours come first in alphabetical order of
        // their names, starting with black at 260 to 262.
        items.add(new ItemStack(WHCBlocks.STAINED_BLACK_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_BLACK_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_BLACK_GLASS.sideSlab.get()));

        // Blue glass, at indices 263 to 265.
        items.add(new ItemStack(WHCBlocks.STAINED_BLUE_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_BLUE_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_BLUE_GLASS.sideSlab.get()));

        // Brown glass, at indices 266 to 268.
        items.add(new ItemStack(WHCBlocks.STAINED_BROWN_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_BROWN_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_BROWN_GLASS.sideSlab.get()));

        // Cyan glass, at indices 269 to 271.
        items.add(new ItemStack(WHCBlocks.STAINED_CYAN_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_CYAN_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_CYAN_GLASS.sideSlab.get()));

        // Gray glass, at indices 272 to 274.
        items.add(new ItemStack(WHCBlocks.STAINED_GRAY_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_GRAY_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_GRAY_GLASS.sideSlab.get()));

        // Green glass, at indices 275 to 277.
        items.add(new ItemStack(WHCBlocks.STAINED_GREEN_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_GREEN_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_GREEN_GLASS.sideSlab.get()));

        // Light blue glass, at indices 278 to 280. Its position comes from the alphabetical order
        // of the colour names, not from any colour grouping.
        items.add(new ItemStack(WHCBlocks.STAINED_LIGHT_BLUE_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_LIGHT_BLUE_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_LIGHT_BLUE_GLASS.sideSlab.get()));

        // Light gray glass, at indices 281 to 283.
        items.add(new ItemStack(WHCBlocks.STAINED_LIGHT_GRAY_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_LIGHT_GRAY_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_LIGHT_GRAY_GLASS.sideSlab.get()));

        // Lime glass, at indices 284 to 286.
        items.add(new ItemStack(WHCBlocks.STAINED_LIME_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_LIME_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_LIME_GLASS.sideSlab.get()));

        // Magenta glass, at indices 287 to 289.
        items.add(new ItemStack(WHCBlocks.STAINED_MAGENTA_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_MAGENTA_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_MAGENTA_GLASS.sideSlab.get()));

        // Orange glass, at indices 290 to 292.
        items.add(new ItemStack(WHCBlocks.STAINED_ORANGE_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_ORANGE_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_ORANGE_GLASS.sideSlab.get()));

        // Pink glass, at indices 293 to 295.
        items.add(new ItemStack(WHCBlocks.STAINED_PINK_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_PINK_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_PINK_GLASS.sideSlab.get()));

        // Purple glass, at indices 296 to 298.
        items.add(new ItemStack(WHCBlocks.STAINED_PURPLE_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_PURPLE_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_PURPLE_GLASS.sideSlab.get()));

        // Red glass, at indices 299 to 301.
        items.add(new ItemStack(WHCBlocks.STAINED_RED_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_RED_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_RED_GLASS.sideSlab.get()));

        // White glass, at indices 302 to 304.
        items.add(new ItemStack(WHCBlocks.STAINED_WHITE_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_WHITE_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_WHITE_GLASS.sideSlab.get()));

        // Yellow glass closes the sixteen plain colours at indices 305 to 307. The alphabetical
        // run ends here.
        items.add(new ItemStack(WHCBlocks.STAINED_YELLOW_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_YELLOW_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_YELLOW_GLASS.sideSlab.get()));

        // Two framed glass sets follow the plain colours and sit outside the alphabetical order:
        // wood frame at indices 308 to 310, then brown frame at 311 to 313.
        items.add(new ItemStack(WHCBlocks.STAINED_WOOD_FRAME_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_WOOD_FRAME_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_WOOD_FRAME_GLASS.sideSlab.get()));

        // Brown frame glass is kept separate from the plain brown glass at indices 266 to 268. The
        // two are distinct sets in WHCBlocks.
        items.add(new ItemStack(WHCBlocks.STAINED_BROWN_FRAME_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_BROWN_FRAME_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.STAINED_BROWN_FRAME_GLASS.sideSlab.get()));

        // White cross glass is the final group, at indices 314 to 316. Anything added after it
        // lands at index 317 and beyond, while anything inserted earlier shifts these indices up.
        items.add(new ItemStack(WHCBlocks.WHITE_CROSS_GLASS.block.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_CROSS_GLASS.tablet.get()));
        items.add(new ItemStack(WHCBlocks.WHITE_CROSS_GLASS.sideSlab.get()));
    }
}
