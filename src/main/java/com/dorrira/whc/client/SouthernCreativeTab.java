/*
 * Defines the "Southern Realms" creative tab, keyed "southern". Its m_6151_ override adds nothing,
 * so the supplied list is left exactly as the caller passed it.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SouthernCreativeTab extends WHCItemTab {
    public static final SouthernCreativeTab INSTANCE = new SouthernCreativeTab();
    public SouthernCreativeTab() { super("southern", "Southern Realms", WHCBlocks.DARK_WOOD_PLANKS_TABLE); }

    @Override
    public void m_6151_(NonNullList<ItemStack> tab) {

    }
}
