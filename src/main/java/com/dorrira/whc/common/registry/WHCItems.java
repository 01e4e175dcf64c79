/*
 * Registers the mod's items under the whc namespace through a Forge DeferredRegister. Nothing is
 * registered until register is called with an event bus. The build hammer is a plain item. The
 * torch item places either the standing or the wall torch block from WHCBlocks, and its tooltip
 * tells players to cycle its model with the build hammer.
 */
package com.dorrira.whc.common.registry;

import com.dorrira.whc.client.DecorBlocksCreativeTab;
import com.dorrira.whc.client.PlanningCreativeTab;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class WHCItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "whc");

    public static final RegistryObject<Item> BUILD_HAMMER = ITEMS.register("build_hammer",
        () -> new Item(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON).m_41491_(PlanningCreativeTab.INSTANCE))
    );

    /**
     * The two blocks are read with get() inside the supplier, so they are looked up when the item
     * is constructed during registration, not when this class loads.
     */
    public static final RegistryObject<Item> TORCH = ITEMS.register("torch",
        () -> new StandingAndWallBlockItem((Block) WHCBlocks.BASE_TORCH.get(), (Block) WHCBlocks.BASE_WALL_TORCH.get(), new Item.Properties().m_41491_(DecorBlocksCreativeTab.INSTANCE)) {
            @Override
            public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
                pTooltip.add(Component.m_237113_("Right click with a Build Hammer to cycle model.").m_130940_(ChatFormatting.GOLD));
            }
        }
    );

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
