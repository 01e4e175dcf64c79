/*
 * Registers the animal feature's content under the "whc" namespace: a controller block with its
 * block item, a single-stack route wand, the controller's block entity type and the decorative
 * animal entity type. All registrations happen in static initializers, which run in declaration
 * order the first time the class is touched, so each later field can reference earlier ones.
 * initialize() then wires the runtime parts: the entity's default attributes, the per-tick trip
 * driver in AnimalMounts, the planning item group entries and the sound, networking, wand and
 * access subsystems.
 */
package com.dorrira.whc.animal;

import com.dorrira.whc.item.WhcItemGroups;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class AnimalFeature {
    /**
     * Each identifier serves as both the registry name and the registry key of the objects built
     * from it, so the block, its item and its block entity type all share "animal_controller".
     */
    private static final class_2960 CONTROLLER_ID = class_2960.method_60655("whc", "animal_controller");
    private static final class_2960 WAND_ID = class_2960.method_60655("whc", "animal_route_wand");
    private static final class_2960 ANIMAL_ID = class_2960.method_60655("whc", "decorative_animal");
    /**
     * CONTROLLER must stay declared before CONTROLLER_ITEM and CONTROLLER_ENTITY, because both
     * read it during their own static initialization.
     */
    public static final class_2248 CONTROLLER = class_2378.method_10230(class_7923.field_41175, CONTROLLER_ID, new AnimalControllerBlock(class_4970.class_2251.method_9637().method_9632(1F).method_22488().method_9634().method_63500(class_5321.method_29179(class_7924.field_41254, CONTROLLER_ID))));
    public static final class_1792 CONTROLLER_ITEM = class_2378.method_10230(class_7923.field_41178, CONTROLLER_ID, new class_1747(CONTROLLER, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, CONTROLLER_ID)).method_63685()));
    public static final class_1792 ROUTE_WAND = class_2378.method_10230(class_7923.field_41178, WAND_ID, new AnimalRouteWand(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8904).method_63686(class_5321.method_29179(class_7924.field_41197, WAND_ID))));
    public static final class_2591<AnimalControllerBlockEntity> CONTROLLER_ENTITY = class_2378.method_10230(class_7923.field_41181, CONTROLLER_ID, FabricBlockEntityTypeBuilder.create(AnimalControllerBlockEntity::new, CONTROLLER).build());
    public static final class_1299<DecorativeAnimalEntity> ANIMAL = class_2378.method_10230(class_7923.field_41177, ANIMAL_ID, class_1299.class_1300.method_5903(DecorativeAnimalEntity::new, class_1311.field_17715).method_17687(1.5F, 2.2F).method_27299(8).method_27300(3).method_5901().method_5905(class_5321.method_29179(class_7924.field_41266, ANIMAL_ID)));

    private AnimalFeature() {
    }

    /**
     * Call once at mod startup; reading ANIMAL here forces the static registrations above to run
     * first, and a second call would register the tick handler and item group entries again.
     */
    public static void initialize() {
        // A living entity type needs its default attributes registered before any instance is
        // created; here the builder gets 20 and 0.2 for the two attributes.
        FabricDefaultAttributeRegistry.register(ANIMAL, class_1308.method_26828().method_26868(class_5134.field_23716, 20).method_26868(class_5134.field_23719, 0.2));
        AnimalSounds.initialize();
        // Every ongoing trip is advanced from this single handler at the end of each server tick.
        ServerTickEvents.END_SERVER_TICK.register(AnimalMounts::tick);
        ItemGroupEvents.modifyEntriesEvent(WhcItemGroups.PLANNING_BLOCKS).register(entries -> {
            entries.method_45421(CONTROLLER_ITEM);
            entries.method_45421(ROUTE_WAND);
        });
        AnimalNetworking.initialize();
        AnimalRouteWand.initialize();
        AnimalAccessManager.initialize();
    }
}
