/*
 * Defines a creative tab with one shared instance built at class load, using the couronne banner
 * entry for the parent tab; its list-filling method adds exactly one banner stack.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class BretonniaCreativeTab extends WHCItemTab {

    public static final BretonniaCreativeTab INSTANCE = new BretonniaCreativeTab();

    public BretonniaCreativeTab(){
        super("bretonnia","Bretonnia", WHCBlocks.COURONNE_BANNER);
    }

    @Override
    public void m_6151_(NonNullList<ItemStack> pItems) {
        pItems.add(new ItemStack(WHCBlocks.COURONNE_BANNER.get()));
    }
}
