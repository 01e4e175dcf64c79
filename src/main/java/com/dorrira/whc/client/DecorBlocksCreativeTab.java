/*
 * Fills a second tab with furniture, containers, props and ambient decor, using the same pattern
 * as the cloth tab. One shared instance is built at class load, and its constructor forwards an
 * id, a title and a block holder to WHCItemTab. An override appends one ItemStack per entry in a
 * fixed order, 78 entries in all. The entries come mostly from WHCBlocks, with one from WHCItems.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.common.registry.WHCItems;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class DecorBlocksCreativeTab extends WHCItemTab {
    /**
     * Created during class initialisation, like the cloth tab's instance. The public constructor
     * still allows more instances, each repeating the superclass setup.
     */
    public static final DecorBlocksCreativeTab INSTANCE = new DecorBlocksCreativeTab();

    /**
     * Hands over the DARK_WOOD_PLANKS_TABLE holder itself, unresolved. The same holder is resolved
     * later, at the table entry in the list.
     */
    public DecorBlocksCreativeTab() {
        super("decor_blocks", "Decor Blocks", WHCBlocks.DARK_WOOD_PLANKS_TABLE);
    }

    /**
     * Appends without clearing pItems and calls get() on every holder when the method runs. The
     * sequence below is the order entries land in, so moving a line reorders the list.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> pItems) {
        // Crate shapes come first, then three filled crate variants. The crate set offers block,
        // slab, tablet and side slab, while drawers and cabinet further down have no slab entry.
        pItems.add(new ItemStack(WHCBlocks.CRATE.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CRATE.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CRATE.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.CRATE.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CRATE_APPLES.get()));
        pItems.add(new ItemStack(WHCBlocks.CRATE_CARROTS.get()));
        pItems.add(new ItemStack(WHCBlocks.CRATE_POTATOES.get()));
        // Firewood contributes only block, slab and side slab.
        pItems.add(new ItemStack(WHCBlocks.FIREWOOD.block.get()));
        pItems.add(new ItemStack(WHCBlocks.FIREWOOD.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.FIREWOOD.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.BARREL.get()));
        pItems.add(new ItemStack(WHCBlocks.BARREL_EMPTY.get()));
        pItems.add(new ItemStack(WHCBlocks.BARREL_FISH.get()));
        pItems.add(new ItemStack(WHCBlocks.BARREL_GRAIN.get()));
        // Tables and stools are paired per wood tone, dark, then brown, then light, six entries.
        pItems.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS_TABLE.get()));
        pItems.add(new ItemStack(WHCBlocks.DARK_WOOD_PLANKS_STOOL.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS_TABLE.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_WOOD_PLANKS_STOOL.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS_TABLE.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS_STOOL.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_BRICKS_FURNACE.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_GRAY_SMALL_COBBLE_FURNACE.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_BRICKS_FURNACE.get()));
        pItems.add(new ItemStack(WHCBlocks.DRAWERS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.DRAWERS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.DRAWERS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CABINET.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CABINET.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.CABINET.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.JARS.get()));
        pItems.add(new ItemStack(WHCBlocks.BOTTLES.get()));
        pItems.add(new ItemStack(WHCBlocks.SMALL_SHELF_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.BREAD.get()));
        pItems.add(new ItemStack(WHCBlocks.LIGHT_WOOD_PLANKS_SWORD_RACK.get()));
        pItems.add(new ItemStack(WHCBlocks.NOTES.get()));
        pItems.add(new ItemStack(WHCBlocks.WOOD_PLATE.get()));
        pItems.add(new ItemStack(WHCBlocks.CLAY_PLATE.get()));
        pItems.add(new ItemStack(WHCBlocks.METAL_PLATE.get()));
        pItems.add(new ItemStack(WHCBlocks.KITCHEN_TOOLS.get()));
        pItems.add(new ItemStack(WHCBlocks.WORKSHOP_TOOLS.get()));
        pItems.add(new ItemStack(WHCBlocks.COINS.get()));
        pItems.add(new ItemStack(WHCBlocks.SHIELD.get()));
        pItems.add(new ItemStack(WHCBlocks.SKULLS.get()));
        pItems.add(new ItemStack(WHCBlocks.SKULL_SPIKE.get()));
        pItems.add(new ItemStack(WHCBlocks.SMOKE.get()));
        pItems.add(new ItemStack(WHCBlocks.VAPOR.get()));
        pItems.add(new ItemStack(WHCBlocks.RAT_BLOCK.get()));
        pItems.add(new ItemStack(WHCBlocks.NEST.get()));
        pItems.add(new ItemStack(WHCBlocks.GREAT_TIT.get()));
        pItems.add(new ItemStack(WHCBlocks.FLIES.get()));
        pItems.add(new ItemStack(WHCBlocks.BEES.get()));
        pItems.add(new ItemStack(WHCBlocks.BLOOD_SPLATTER.get()));
        pItems.add(new ItemStack(WHCBlocks.HOOK.get()));
        pItems.add(new ItemStack(WHCBlocks.HANGING_SACKS.get()));
        pItems.add(new ItemStack(WHCBlocks.HANGING_GARLIC.get()));
        // This is the only entry taken from WHCItems instead of WHCBlocks. The ItemStack
        // constructor accepts any ItemLike, so the same call shape works for both.
        pItems.add(new ItemStack(WHCItems.TORCH.get()));         // Item
        pItems.add(new ItemStack(WHCBlocks.SMALL_LANTERN.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_SMALL_LANTERN.get()));
        pItems.add(new ItemStack(WHCBlocks.SHOVEL.get()));
        pItems.add(new ItemStack(WHCBlocks.AXE.get()));
        pItems.add(new ItemStack(WHCBlocks.HORSESHOES.get()));
        // Beds run as one thatch bed, then six middle-class and four upper-class colourways,
        // eleven entries.
        pItems.add(new ItemStack(WHCBlocks.BROWN_THATCH_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.BLACK_MIDDLE_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.BROWN_PURPLE_MIDDLE_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.CYAN_MIDDLE_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.GRAY_MIDDLE_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.GREEN_RED_MIDDLE_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_MIDDLE_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.BLUE_UPPER_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.GREEN_UPPER_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.RED_UPPER_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.YELLOW_UPPER_CLASS_BED.get()));
        pItems.add(new ItemStack(WHCBlocks.SMALL_CANDLES.get()));
        pItems.add(new ItemStack(WHCBlocks.SMALL_CANDLE_PLATE.get()));
        pItems.add(new ItemStack(WHCBlocks.MEDIUM_PAINTINGS.get()));
        pItems.add(new ItemStack(WHCBlocks.CAMPFIRE.get()));
        pItems.add(new ItemStack(WHCBlocks.BRAZIER.get()));
        // The clothing line is the 78th and last entry, so decor appended after it lands at the
        // end of the list.
        pItems.add(new ItemStack(WHCBlocks.CLOTHING_LINE.get()));

    }
}
