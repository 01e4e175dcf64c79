/*
 * Subscribes to the mod event bus for mod "whc" on the client distribution only; its static setup
 * handler receives the client-setup event and runs no statements.
 */
package com.dorrira.whc.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "whc",bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientProxy {

    @SubscribeEvent
    public static void setup(final FMLClientSetupEvent event) {
    }
}
