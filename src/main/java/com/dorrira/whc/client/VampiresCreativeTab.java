/*
 * Defines a tab, shared through INSTANCE, whose icon entry and only listed stack both come from
 * SYLVANIA_BANNER.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class VampiresCreativeTab extends WHCItemTab
{
    public static final VampiresCreativeTab INSTANCE = new VampiresCreativeTab();

    public VampiresCreativeTab()
    {
        super("vampires", "Vampires", WHCBlocks.SYLVANIA_BANNER);
    }

    @Override
    public void m_6151_(NonNullList<ItemStack> items)
    {

        // Adds one stack; get() resolves the banner entry at call time, so it must already be
        // registered.
        items.add(new ItemStack(WHCBlocks.SYLVANIA_BANNER.get()));
    }
}
