/*
 * Defines a single shared item tab whose listing holds only the greenskins banner, resolved from
 * its registry entry each time the list is filled.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class GreenskinsCreativeTab extends WHCItemTab {

	public static final GreenskinsCreativeTab INSTANCE = new GreenskinsCreativeTab();

	public GreenskinsCreativeTab() {
		super("greenskins", "Greenskins", WHCBlocks.GREENSKINS_BANNER);
	}

	@Override
	public void m_6151_(NonNullList<ItemStack> items) {
		items.add(new ItemStack(WHCBlocks.GREENSKINS_BANNER.get()));
		
	}
}
