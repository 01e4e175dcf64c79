/*
 * Registers the mod's items under the "whc" namespace as static fields and adds them to creative
 * item groups. Each field calls itemName first, which stores the item's registry key in a
 * thread-local. The FabricItemSettings built in the next argument then copies that key into
 * itself. This works because Java evaluates arguments left to right, so the key is always set
 * before the settings object is built. registerModItems runs the item callbacks and the group
 * additions.
 */
package com.dorrira.whc.item;

import com.dorrira.whc.WhcMod;
import com.dorrira.whc.block.WhcBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_1827;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3902;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class WhcItems {
    /**
     * Never cleared, so a FabricItemSettings built outside these initialisers picks up the last
     * key set on that thread, or null if none was set.
     */
    private static final ThreadLocal<class_5321<class_1792>> PENDING_ITEM_KEY = new ThreadLocal<>();

    // Remembers the registry key so the next settings object can carry it
    private static String itemName(String name) {
        PENDING_ITEM_KEY.set(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("whc", name)));
        return name;
    }

    private static final class FabricItemSettings extends class_1792.class_1793 {
        private FabricItemSettings() {
            this.method_63686(PENDING_ITEM_KEY.get());
        }
    }

    /**
     * For example, "build_hammer" is stored as whc:build_hammer before new FabricItemSettings()
     * reads it. The same name is then used again for registration.
     */
    public static final class_1792 BUILD_HAMMER = registerItem(itemName("build_hammer"), new BuildHammerItem(new FabricItemSettings().method_7889(1).method_7894(class_1814.field_8904)));

    public static final class_1792 MAGIC_STAFF = registerItem(itemName("magic_staff"), new MagicStaffItem(new FabricItemSettings().method_7889(1).method_7894(class_1814.field_8904)));

    public static final class_1792 RING_OF_TAAL = registerItem(itemName("ring_of_taal"), new RingOfTaalItem(new FabricItemSettings().method_7889(1).method_7894(class_1814.field_8904)));

    public static final class_1792 ARMING_SWORD = registerItem(itemName("arming_sword"), new class_1792(
            new FabricItemSettings()
                    .method_66333(class_9886.field_52586, 0.5F, -2.4F)
                    .method_57349(class_9334.field_49630, class_3902.field_17274)
    ));

    /**
     * Uses the torch blocks from WhcBlocks, so that class is initialised no later than this field.
     */
    public static final class_1792 TORCH = registerItem(itemName("torch"), new class_1827(WhcBlocks.BASE_TORCH, WhcBlocks.BASE_WALL_TORCH, class_2350.field_11033,
            new FabricItemSettings()));

    private static class_1792 registerItem(String name, class_1792 item) {
        // Registers under the same "whc" id that itemName put into the key, which keeps the key
        // and the registry entry the same.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("whc", name), item);
    }

    public static void addItemToItemGroup() {
        addToItemGroup(WhcItemGroups.PLANNING_BLOCKS, ARMING_SWORD);
        addToItemGroup(WhcItemGroups.DECOR_BLOCKS, TORCH);
    }

    private static void addToItemGroup(class_5321<class_1761> group, class_1792 item) {
        // Each call registers its own listener, which appends the item whenever that group's
        // entries are built.
        ItemGroupEvents.modifyEntriesEvent(group).register(entries -> entries.method_45421(item));
    }

    /**
     * The item fields are registered during class initialisation, which happens no later than this
     * first call, so they exist before the callbacks and group entries refer to them.
     */
    public static void registerModItems() {
        WhcMod.LOGGER.info("Registering Mod Items for whc");
        MagicStaffItem.registerCallbacks();
        RingOfTaalItem.registerCallbacks();

        addItemToItemGroup();
    }
}
