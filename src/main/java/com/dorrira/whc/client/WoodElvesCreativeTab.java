/*
 * Defines a tab, shared through INSTANCE, with ATHEL_LOREN_BANNER as its icon entry and two banner
 * stacks listed.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class WoodElvesCreativeTab extends WHCItemTab
{
    public static final WoodElvesCreativeTab INSTANCE = new WoodElvesCreativeTab();

    public WoodElvesCreativeTab()
    {
        super("wood_elves", "Wood Elves", WHCBlocks.ATHEL_LOREN_BANNER);
    }

    @Override
    public void m_6151_(NonNullList<ItemStack> items)
    {

        // Stacks keep their add order, so ATHEL_LOREN_BANNER comes before LAURELORN_BANNER.
        items.add(new ItemStack(WHCBlocks.ATHEL_LOREN_BANNER.get()));
        items.add(new ItemStack(WHCBlocks.LAURELORN_BANNER.get()));
    }
}
