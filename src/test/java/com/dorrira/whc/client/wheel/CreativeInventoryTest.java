/*
 * Starts a game, opens the creative inventory, and checks each rendered frame's recorded draw
 * calls for tab label positions and for exactly which texts appear. It pages through the tabs by
 * clicking, then types into the search box and reads the item ids the screen's handler lists.
 * Finally it forces a tab outside the allowed ones and checks the selection after a render. The
 * game is stopped in finally, so a failed assertion still shuts it down.
 */
package com.dorrira.whc.client.wheel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrira.whc.item.WhcItemGroups;
import com.dorrira.whc.mixin.client.CreativeInventoryScreenAccessor;
import com.dorrira.whc.mixin.client.HandledScreenAccessor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1761;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_332.Drawn;
import net.minecraft.class_481;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The creative screen shows the whc tabs ten a page, opens on Wood Blocks and searches whc items. */
class CreativeInventoryTest {
    @Test
    void creativeScreenShowsWhcTabsTenAPageAndSearchesWhcItems() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            class_310 client = game.client();
            class_481 screen = new class_481(client.field_1724);
            client.method_1507(screen);
            // Left and top edge of the screen, read through the accessor; every expected position
            // below is an offset from them.
            int x = ((HandledScreenAccessor) screen).whc$getX(), y = ((HandledScreenAccessor) screen).whc$getY();
            // The whc tabs in id order, two rows of five a page, beside search and inventory.
            List<String> whcTabs = class_7923.field_44687.method_10220().filter(tab -> class_7923.field_44687.method_10221(tab).method_12836().equals("whc"))
                    .sorted(Comparator.comparing(tab -> class_7923.field_44687.method_10221(tab).toString())).map(tab -> tab.method_7737().getString()).toList();
            for (int page = 0; page < 3; page++) {
                class_332 frame = client.render();
                List<String> expected = new ArrayList<>();
                // Only this page's slice of the sorted list is expected: with 23 tabs, page 2
                // covers indexes 20 to 22.
                for (int i = page * 10; i < Math.min(whcTabs.size(), page * 10 + 10); i++) {
                    Drawn tab = text(frame, whcTabs.get(i));
                    // Columns are 27 pixels apart, so i = 17 gives column 2 at x + 54.
                    assertEquals(x + 27 * (i % 5), tab.x(), whcTabs.get(i));
                    // The first five of a page sit at y - 28 and the next five at y + 132, so i =
                    // 17 (17 % 10 = 7) is in the lower row.
                    assertEquals(i % 10 < 5 ? y - 28 : y + 136 - 4, tab.y(), whcTabs.get(i));
                    expected.add(whcTabs.get(i));
                }
                expected.addAll(List.of("Search Items", "Survival Inventory"));
                // Both lists are sorted, so drawing order does not matter. Texts at heights y - 50
                // and y + 6 are excluded, so any stray tab label from another page makes the lists
                // differ.
                assertEquals(expected.stream().sorted().toList(), frame.drawn.stream()
                        .filter(d -> d.kind().equals("text") && d.y() != y - 50 && d.y() != y + 6).map(Drawn::text).sorted().toList());
                // Only the first frame is checked for the default tab, which must be drawn fully
                // opaque white.
                if (page == 0) assertEquals(0xFFFFFFFF, text(frame, "Wood Blocks").color()); // the default tab
                // The click follows the checks, so the next loop pass renders the following page;
                // it also happens after the last page.
                client.field_1729.click(x + 195 - 5, y - 45); // Fabric's next-page button
            }

            // Search lists whc items plus the allowed vanilla ones.
            Drawn search = text(client.render(), "Search Items");
            // Clicking 4 pixels inside the label's origin focuses the search box before typing.
            client.field_1729.click(search.x() + 4, search.y() + 4);
            client.field_1774.type("dark_wood_planks_s");
            assertTrue(shown(screen).containsAll(List.of("whc:dark_wood_planks_stairs", "whc:dark_wood_planks_slab", "whc:dark_wood_planks_side_slab")));
            assertTrue(shown(screen).stream().allMatch(id -> id.startsWith("whc:dark_wood_planks_s")));
            // C pressed while the search box has focus is typing: the wheel stays shut and nothing is said.
            client.field_1774.press(GLFW.GLFW_KEY_C);
            client.field_1774.release(GLFW.GLFW_KEY_C);
            assertSame(screen, client.field_1755);
            assertNull(client.field_1724.actionBar);
            // One backspace per typed character empties the box; the keys are pressed but not
            // released.
            for (int i = 0; i < "dark_wood_planks_s".length(); i++) client.field_1774.press(GLFW.GLFW_KEY_BACKSPACE);
            client.field_1774.type("field_");
            // One vanilla id with this prefix must be listed and another must not, so a prefix
            // match alone cannot pass.
            assertTrue(shown(screen).contains("minecraft:field_8705"));
            assertFalse(shown(screen).contains("minecraft:field_8688"));
            assertTrue(shown(screen).stream().allMatch(id -> id.startsWith("whc:") || id.startsWith("minecraft:field_")));

            // A tab outside the allowed ones falls back to Wood Blocks on the next frame.
            ((CreativeInventoryScreenAccessor) screen).whc$invokeSetSelectedTab(new class_1761.class_7913(class_1761.class_7915.field_41049, 0).method_47324());
            client.render();
            // The selected tab is read statically from the screen class and compared by identity
            // with the registry entry for Wood Blocks.
            assertSame(class_7923.field_44687.method_46747(WhcItemGroups.WOOD_BLOCKS).comp_349(), CreativeInventoryScreenAccessor.whc$getSelectedTab());
        } finally {
            game.stop();
        }
    }

    private static List<String> shown(class_481 screen) {
        // Ids as namespace:path strings, in the order of the handler's item list.
        return screen.method_17577().field_2897.stream().map(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()).toList();
    }

    private static Drawn text(class_332 frame, String text) {
        // An exact-text match; if none is found, it fails with an AssertionError naming the text
        // rather than returning null.
        return frame.drawn.stream().filter(d -> d.kind().equals("text") && d.text().equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError(text + " not drawn"));
    }
}
