/*
 * Defines the "Skaven" creative tab. Its m_6151_ appends one stack, the CLAN_SKRYRE_BANNER entry
 * that is also passed to WHCItemTab, so the list grows by exactly one.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SkavenCreativeTab extends WHCItemTab {
    public static final SkavenCreativeTab INSTANCE = new SkavenCreativeTab();
    public SkavenCreativeTab() { super("skaven", "Skaven", WHCBlocks.CLAN_SKRYRE_BANNER); }

    @Override
    public void m_6151_(NonNullList<ItemStack> tab) {
        tab.add(new ItemStack(WHCBlocks.CLAN_SKRYRE_BANNER.get()));
    }
}
