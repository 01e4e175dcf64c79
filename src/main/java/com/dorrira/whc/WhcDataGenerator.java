/*
 * Client-side data-generation entry point that creates one pack and adds model, language, tag, loot
 * table and recipe providers to it. The model provider is built from the pack output alone, while the
 * others also receive the registry lookup.
 */
package com.dorrira.whc;

import com.dorrira.whc.data.WhcLanguageProvider;
import com.dorrira.whc.data.WhcLootTableGenerator;
import com.dorrira.whc.data.WhcModelProvider;
import com.dorrira.whc.data.WhcRecipeGenerator;
import com.dorrira.whc.data.WhcTagProvider;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class WhcDataGenerator implements DataGeneratorEntrypoint {

    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(WhcModelProvider::new);
        pack.addProvider(WhcLanguageProvider::new);
        pack.addProvider(WhcTagProvider::new);
        pack.addProvider(WhcLootTableGenerator::new);
        pack.addProvider(WhcRecipeGenerator::new);
    }

}
