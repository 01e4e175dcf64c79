/*
 * Base tab that keeps a display name and a block registry entry, builds a fresh stack from that
 * entry on demand, and derives its label by adding a suffix to the given name. Subclasses supply
 * only the names, the entry and the list of stacks they add.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.data.ICreativeTabData;

import javax.annotation.Nonnull;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public abstract class WHCItemTab extends CreativeModeTab implements ICreativeTabData
{
    private final String localized;
    private final RegistryObject<Block> icon;

    public WHCItemTab(String unlocalizedName, String localizedName, RegistryObject<Block> block)
    {
        // The label gets a fixed suffix, so "vampires" becomes "vampires_tab".
        super(CreativeModeTab.f_40748_.length, unlocalizedName + "_tab");
        this.localized = localizedName;
        this.icon = block;
    }

    @Override
    public boolean hasSearchBar()
    {
        return false;
    }

    @Override
    public boolean m_40789_()
    {
        return true;
    }


    @Nonnull
    @Override
    public ItemStack m_6976_()
    {
        // A new stack is built on each call, so the registry entry is resolved only when this
        // stack is asked for, not when the tab is constructed.
        return new ItemStack(this.icon.get());
    }

    @Override
    public String getLocalizedName()
    {
        return localized;
    }

    @Override
    public String getUnlocalizedName()
    {
        return m_40783_();
    }
}
