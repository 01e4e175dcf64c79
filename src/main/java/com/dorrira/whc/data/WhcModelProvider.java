/*
 * Generates item models for Fabric data generation. Each registry entry in the "whc" namespace
 * gets a model, and no block-state models are generated. The client-only annotation keeps this
 * provider out of dedicated-server runs.
 */
package com.dorrira.whc.data;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.datagen.v1.provider.FabricModelProvider;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7923;

/**
 * FabricModelProvider comes from Fabric's client datagen API, so this class is limited to the
 * client environment.
 */
@Environment(EnvType.CLIENT)
public class WhcModelProvider extends FabricModelProvider {
    public WhcModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 blockStateModelGenerator) {
    }

    // Picks the texture folder for a block from keywords in its registry path
    private static String getTextureFolder (class_2248 block) {
        String path = class_7923.field_41175.method_10221(block).method_12832();
        if (path.contains("roof") || path.contains("slate") || path.contains("thatch") || path.contains("tiles")) {
            return "roof_blocks";
        } else if (path.contains("wool") || path.contains("fabric") || path.contains("fur") || path.contains("leather") || path.contains("straw")) {
            return "cloth_blocks";
        } else if (path.contains("kislev") || path.contains("shingle")) {
            return "kislev";
        } else if (path.contains("wood") || path.contains("planks")) {
            return "wood_blocks";
        } else {
            return "stone_blocks";
        }
    }

    @Override
    public void generateItemModels(class_4915 itemModelGenerator) {
        // Streams the registry and keeps only entries whose identifier namespace is "whc", then
        // passes each one to the generator's method_65426. An item whc:foo gets a model, while
        // minecraft:stick is skipped.
        class_7923.field_41178.method_10220()
                .filter((item) -> (class_7923.field_41178.method_10221(item)).method_12836().equals("whc"))
                .forEach(itemModelGenerator::method_65426);
    }
}
