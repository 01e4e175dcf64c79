/*
 * Defines the creative tab keyed "planning" with the label "Planning/Markers". Its m_6151_
 * override appends a fixed set of item stacks to the list it is handed. A single shared INSTANCE
 * is built when the class initialises, and the WHCItemTab constructor receives the MARKER_APPROVED
 * entry itself rather than a resolved block. Each call to m_6151_ resolves every entry through
 * get() and appends 64 stacks of one in four runs: two leading items, then markers, signs and
 * lores. The list's order follows the order of the calls.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.common.registry.WHCItems;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PlanningCreativeTab extends WHCItemTab {
    /**
     * Built once by the class initialiser. The constructor calls no get(), so creating this object
     * resolves no WHCBlocks entry itself.
     */
    public static final PlanningCreativeTab INSTANCE = new PlanningCreativeTab();
    /**
     * The third argument is the same MARKER_APPROVED entry that m_6151_ later appends, so the
     * entry handed to WHCItemTab is also one of the listed stacks.
     */
    public PlanningCreativeTab() { super("planning", "Planning/Markers", WHCBlocks.MARKER_APPROVED); }

    /**
     * Appends to the supplied list and never clears it, so anything already in it stays ahead of
     * these 64 stacks. Calling it twice on the same list adds every entry twice.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> tab) {
        tab.add(new ItemStack(WHCItems.BUILD_HAMMER.get()));
        // Vanilla entry from Items, placed at offset 1, between the hammer and the first marker.
        tab.add(new ItemStack(Items.f_42438_));

        // Markers fill offsets 2 to 23 of the appended stacks: 22 entries, ending with PLACEHOLDER
        // and REPLACE_ME. Inserting one here shifts every later sign and lore by one position.
        tab.add(new ItemStack(WHCBlocks.MARKER.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_APPROVED.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_CANON.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_INDUSTRY.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_LOWER_CLASS.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_LOWMID_CLASS.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_MIDDLE_CLASS.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_MIDUPP_CLASS.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_NOT_APPROVED.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_SPECIAL.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_TIER_1.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_TIER_2.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_TIER_3.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_UPPER_CLASS.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_WAITING_APPROVAL.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_WIP.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_YARD.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_TREE.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_ENTITIES.get()));
        tab.add(new ItemStack(WHCBlocks.MARKER_NOTE.get()));
        tab.add(new ItemStack(WHCBlocks.PLACEHOLDER.get()));
        tab.add(new ItemStack(WHCBlocks.REPLACE_ME.get()));

        // Thirty-two sign blocks follow at offsets 24 to 55, in alphabetical order of their field
        // names. A new sign keeps that pattern by going into its sorted place, from ARMORER
        // through WITCH_HUNTER.
        tab.add(new ItemStack(WHCBlocks.SIGN_ARMORER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_BAKER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_BARD.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_BLACKSMITH.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_BOATSMAN.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_BUTCHER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_CARPENTER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_CHANDLER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_COBBLER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_COOPER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_ENGINEER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_FISHMONGER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_FLETCHER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_GROCER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_HEDGE_WITCH.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_HERBALIST.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_INN.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_INN_MOON.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_INN_SUN.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_JEWELLER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_LAWYER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_PHYSICIAN.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_RATCATCHER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_SCRIBE.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_STABLES.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_TAILOR.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_TANNER.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_TAVERN.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_TAX_COLLECTOR.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_WEAPONSMITH.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_WINE_MERCHANT.get()));
        tab.add(new ItemStack(WHCBlocks.SIGN_WITCH_HUNTER.get()));

        // The eight lore blocks close the list at offsets 56 to 63 (2 + 22 + 32 = 56). Unlike the
        // signs, they are not sorted by name.
        tab.add(new ItemStack(WHCBlocks.LORE_OF_LIGHT.get()));
        tab.add(new ItemStack(WHCBlocks.LORE_OF_METAL.get()));
        tab.add(new ItemStack(WHCBlocks.LORE_OF_LIFE.get()));
        tab.add(new ItemStack(WHCBlocks.LORE_OF_HEAVENS.get()));
        tab.add(new ItemStack(WHCBlocks.LORE_OF_SHADOWS.get()));
        tab.add(new ItemStack(WHCBlocks.LORE_OF_DEATH.get()));
        tab.add(new ItemStack(WHCBlocks.LORE_OF_FIRE.get()));
        tab.add(new ItemStack(WHCBlocks.LORE_OF_BEASTS.get()));
    }
}
