/*
 * Checks the creative tabs in the registry: titles and order against TITLES, a whc icon on each,
 * no empty tab and no item in two tabs. A map from item to tab title gathers every entry, then
 * answers where chosen items sit. constants lists by reflection every block WhcBlocks exposes so
 * each can be matched to a tab.
 */
package com.dorrira.whc.block;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.item.WhcItems;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class CreativeTabsTest {
    static { BlockTestSetup.init(); }

    /**
     * The registry's tab list must match this list position for position.
     */
    private static final List<String> TITLES = List.of("Wood Blocks", "Stone Blocks", "Special Blocks", "Detail Blocks", "Decor Blocks",
            "Roof Blocks", "Cloths & Fibers", "Terrain", "Nature", "Creatures & Corpses", "Signs & Symbols", "Planning & Markers",
            "Empire", "Dwarfs", "Chaos", "High Elves", "Wood Elves", "Greenskins", "Kislev", "Skaven", "Bretonnia", "Vampire Counts",
            "Dark Elves", "Tomb Kings", "Ogre Kingdoms");

    @Test
    void tabsHaveTheirTitlesIconsAndEveryItemOnce() {
        List<class_1761> tabs = class_7923.field_44687.method_10220().toList();
        assertEquals(TITLES, tabs.stream().map(tab -> tab.method_7737().getString()).toList());
        Map<class_1792, String> tabOf = new HashMap<>();
        for (class_1761 tab : tabs) {
            assertFalse(tab.method_7747().method_7960(), tab.method_7737().getString());
            // The icon's item must be registered in the whc namespace.
            assertEquals("whc", class_7923.field_41178.method_10221(tab.method_7747().method_7909()).method_12836());
            tab.method_47306(new class_1761.class_8128(true)); // refuses a stack added twice
            assertFalse(tab.method_47313().isEmpty(), tab.method_7737().getString() + " is empty");
            for (class_1799 stack : tab.method_47313()) {
                // put returns the tab already recorded for the item, which must be null for it to
                // be listed once.
                String other = tabOf.put(stack.method_7909(), tab.method_7737().getString());
                assertNull(other, stack + " is in " + other + " and " + tab.method_7737().getString());
            }
        }
        List<class_1792> terrain = tabs.get(TITLES.indexOf("Terrain")).method_47313().stream().map(class_1799::method_7909).toList();
        assertEquals(class_2246.field_10219.method_8389(), terrain.get(0));
        List<class_1792> planning = tabs.get(TITLES.indexOf("Planning & Markers")).method_47313().stream().map(class_1799::method_7909).toList();
        assertTrue(planning.containsAll(List.of(WhcItems.BUILD_HAMMER, WhcItems.MAGIC_STAFF, WhcItems.RING_OF_TAAL, WhcItems.ARMING_SWORD)));
        assertEquals("Decor Blocks", tabOf.get(WhcItems.TORCH));

        // Every named block must be registered under whc, and its item must appear in some tab.
        for (class_2248 block : constants()) {
            assertEquals("whc", class_7923.field_41175.method_10221(block).method_12836(), block.toString());
            assertNotNull(tabOf.get(block.method_8389()), block + " has no item in a tab");
        }
    }

    /** Every block WhcBlocks names, the variants of its families included. */
    static List<class_2248> constants() {
        List<class_2248> blocks = new ArrayList<>();
        try {
            for (Field f : WhcBlocks.class.getFields()) {
                // getFields lists public fields only; instance fields are skipped so get(null)
                // reads statics.
                if (!Modifier.isStatic(f.getModifiers())) continue;
                Object value = f.get(null);
                if (value instanceof class_2248 block) blocks.add(block);
                // A family's public fields holding blocks are added as its variants.
                if (value instanceof WhcBlocks.MultiSupplier family) {
                    for (Field v : WhcBlocks.MultiSupplier.class.getFields()) if (v.get(family) instanceof class_2248 block) blocks.add(block);
                }
            }
        } catch (IllegalAccessException e) {
            // Wrapping in AssertionError fails the test instead of declaring a checked exception.
            throw new AssertionError(e);
        }
        return blocks;
    }
}
