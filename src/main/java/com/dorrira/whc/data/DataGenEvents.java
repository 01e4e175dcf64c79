/*
 * Hooks data generation on the mod event bus and adds the mod's providers. Language and blockstate
 * providers are added when client data is requested, and the block tags provider when server data
 * is requested.
 */
package com.dorrira.whc.data;

import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "whc", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenEvents {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent _event) {
        DataGenerator generator = _event.getGenerator();
        if (_event.includeClient()) {
            generator.m_236039_(true, new LanguageProvider(generator));
            generator.m_236039_(true, new BlockStateProvider(generator, _event.getExistingFileHelper()));
        }
        if (_event.includeServer()) {
            // This registry becomes the Registry<Block> that TagsProvider hands to its superclass.
            generator.m_236039_(true, new TagsProvider(generator, Registry.f_122824_, _event.getExistingFileHelper()));
        }
    }
}
