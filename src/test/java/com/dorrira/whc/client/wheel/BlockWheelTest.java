/*
 * Drives the block wheel end to end in a launched game. Pressing C with a block in hand opens
 * WheelQuickScreen, and icons are dragged or scrolled into the hotbar. Inside the creative or
 * inventory screen, a click hands the choice back to that screen's cursor. The pointer style lives
 * in config/whc_block_wheel_pointer.txt under the game folder: startIn points the loader at a
 * temporary folder and clears ArrowStyleManager's private loaded flag so the file is read anew,
 * and stop undoes both. Inventory changes are checked on the client player and on the server
 * player alike.
 */
package com.dorrira.whc.client.wheel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.item.WhcItemGroups;
import com.dorrira.whc.mixin.client.CreativeInventoryScreenAccessor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_332.Drawn;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** The block wheel (C), driven by keys, the mouse and frames from the start. */
class BlockWheelTest {
    /**
     * Prefix of every GUI texture id the wheel draws; the file name after it tells the pointer
     * style.
     */
    private static final String TEXTURES = "whc:textures/gui/";
    /**
     * Item forms of the plank family's slab and fence, compared by identity with what lands in
     * inventory slots.
     */
    private final class_1792 slab = WhcBlocks.DARK_WOOD_PLANKS.slab.method_8389();
    private final class_1792 fence = WhcBlocks.DARK_WOOD_PLANKS.fence.method_8389();

    @Test
    void inTheWorldTheWheelPutsVariantsInTheHotbarAndKeepsThePointerStyle(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/whc_block_wheel_pointer.txt");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "2"); // saved by an earlier start
        WhcLauncher game = startIn(dir);
        try {
            class_310 client = game.client();
            client.field_1724.method_31549().field_7477 = true;
            // Holding the stairs still brings up the whole dark_wood_planks family, with the base
            // block listed first.
            client.field_1724.method_6122(class_1268.field_5808, new class_1799(WhcBlocks.DARK_WOOD_PLANKS.stairs));
            pressC(game);
            assertInstanceOf(WheelQuickScreen.class, client.field_1755);
            // The frame is kept, and its drawn positions serve as targets for the later drags and
            // moves.
            class_332 frame = client.render();
            // Every whc block item of the name stem: the base block first, then by name; an unknown suffix is another stem.
            List<String> icons = frame.drawn.stream().filter(d -> d.kind().equals("item")).map(Drawn::text).toList();
            assertEquals("whc:dark_wood_planks", icons.getFirst());
            // Everything after the base block must already be in sorted order, checked against a
            // sorted copy.
            assertEquals(icons.subList(1, icons.size()).stream().sorted().toList(), icons.subList(1, icons.size()));
            assertTrue(icons.containsAll(List.of("whc:dark_wood_planks_stairs", "whc:dark_wood_planks_slab", "whc:dark_wood_planks_fence",
                    "whc:dark_wood_planks_side_slab", "whc:dark_wood_planks_vertical_stairs", "whc:dark_wood_planks_full_shelf")));
            assertTrue(icons.stream().allMatch(id -> id.startsWith("whc:dark_wood_planks")));
            assertFalse(icons.contains("whc:dark_wood_planks_sword_rack"));
            // Every texture drawn ships in the jar; the pointer style is the one read from the file.
            frame.drawn.stream().filter(d -> d.kind().equals("texture")).forEach(d -> assertNotNull(
                    getClass().getClassLoader().getResource("assets/whc/" + d.text().substring(4)), d.text()));
            // The style read from the file ("2") shows as arrow2 on both the button and the
            // pointer.
            Drawn button = find(frame, "texture", TEXTURES + "button_pointer_arrow2.png");
            find(frame, "texture", TEXTURES + "pointer_arrow2.png");

            // Dragging the slab onto the first hotbar slot puts it there (and on the server: creative).
            Drawn hotbar = find(frame, "texture", TEXTURES + "widgets.png");
            // Slot 0 is the target, so the drop lands 11 pixels right of and 11 pixels below the
            // hotbar's corner.
            drag(client, find(frame, "item", "whc:dark_wood_planks_slab"), hotbar, 0);
            assertSame(slab, game.player().method_31548().method_5438(0).method_7909());

            // Scrolling over the fence puts it in the first empty slot.
            moveToCentre(client, find(frame, "item", "whc:dark_wood_planks_fence"));
            client.render();
            client.field_1729.scroll(-1);
            // The drag filled slot 0, so index 1 is the first empty slot, which the message
            // reports as hotbar 2.
            assertSame(fence, game.player().method_31548().method_5438(1).method_7909());
            assertEquals("Added to hotbar 2.", client.field_1724.actionBar.getString());

            // The pointer button cycles the style and saves it; releasing C closes the wheel.
            client.field_1729.click(button.x() + 8, button.y() + 8);
            // One click moves the style from 2 to 3 and writes it to the file at once.
            assertEquals("3", Files.readString(file));
            find(client.render(), "texture", TEXTURES + "button_pointer_arrow3.png");
            releaseC(game);
            assertNull(client.field_1755);
        } finally {
            stop(game);
        }
        // The next start reads the saved style back.
        game = startIn(dir);
        try {
            class_310 client = game.client();
            client.field_1724.method_6122(class_1268.field_5808, new class_1799(WhcBlocks.DARK_WOOD_PLANKS.block));
            pressC(game);
            Drawn button = find(client.render(), "texture", TEXTURES + "button_pointer_arrow3.png");
            client.field_1729.click(button.x() + 8, button.y() + 8); // 3 wraps to 0
            assertEquals("0", Files.readString(file));
            // Escape closes the wheel while C is still held; C is released afterwards, so the next
            // start begins with it up.
            client.field_1774.press(GLFW.GLFW_KEY_ESCAPE);
            client.field_1774.release(GLFW.GLFW_KEY_ESCAPE);
            assertNull(client.field_1755);
            releaseC(game);
        } finally {
            stop(game);
        }
    }

    @Test
    void inTheCreativeScreenTheChoiceGoesOnTheCursorAndTabAndScrollComeBack(@TempDir Path dir) throws Exception {
        WhcLauncher game = startIn(dir);
        try {
            class_310 client = game.client();
            client.field_1724.method_31549().field_7477 = true;
            // A creative inventory screen is opened directly on the client player.
            class_481 screen = new class_481(client.field_1724);
            client.method_1507(screen);
            // The player picks the Detail Blocks tab and scrolls down.
            Drawn tab = find(client.render(), "text", "Detail Blocks");
            client.field_1729.click(tab.x() + 4, tab.y() + 4);
            client.field_1729.scroll(-1);
            // The scroll position is read through the accessor mixin, so it can be compared after
            // the wheel closes.
            float scroll = ((CreativeInventoryScreenAccessor) screen).whc$getScrollPosition();
            assertTrue(scroll > 0);

            Drawn hovered = client.render().drawn.stream().filter(d -> d.kind().equals("item")).findFirst().orElseThrow();
            moveToCentre(client, hovered);
            client.render();
            // Inside a screen, the wheel opens on the key press alone, with no tick, after the
            // hovered item has been rendered.
            client.field_1774.press(GLFW.GLFW_KEY_C);
            assertInstanceOf(WheelQuickScreen.class, client.field_1755);
            List<Drawn> icons = client.render().drawn.stream().filter(d -> d.kind().equals("item")).toList();
            // The last icon is chosen, so the pick differs from the base block the wheel starts
            // with.
            Drawn chosen = icons.getLast();
            client.field_1729.click(chosen.x() + 8, chosen.y() + 8);
            client.field_1774.release(GLFW.GLFW_KEY_C);

            assertSame(screen, client.field_1755);
            // The item on the cursor must have the id that the chosen icon was drawn with.
            assertEquals(chosen.text(), class_7923.field_41178.method_10221(screen.method_17577().method_34255().method_7909()).toString());
            // The selected tab must still be Detail Blocks, and the scroll position is compared
            // exactly, so the wheel must not reset either one.
            assertSame(class_7923.field_44687.method_46747(WhcItemGroups.DETAIL_BLOCKS).comp_349(), CreativeInventoryScreenAccessor.whc$getSelectedTab());
            assertEquals(scroll, ((CreativeInventoryScreenAccessor) screen).whc$getScrollPosition());
        } finally {
            stop(game);
        }
    }

    @Test
    void wheelRules(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/whc_block_wheel_pointer.txt");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "7");
        WhcLauncher game = startIn(dir);
        try {
            class_310 client = game.client();
            class_746 player = client.field_1724;
            // Only a block in the hand opens the wheel.
            player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8705));
            pressC(game);
            assertNull(client.field_1755);
            assertEquals("Hold a block in your hand and press C.", player.actionBar.getString());
            // C is released even when nothing opened, so the next press counts as a fresh one.
            releaseC(game);

            player.method_6122(class_1268.field_5808, new class_1799(slab));
            pressC(game);
            class_332 frame = client.render();
            // A style outside 0..3 falls back to 0 and is written again.
            find(frame, "texture", TEXTURES + "button_pointer_arrow.png");
            assertEquals("0", Files.readString(file));

            // Survival: a block not in the inventory is refused; one in it is swapped into the hotbar.
            Drawn hotbar = find(frame, "texture", TEXTURES + "widgets.png");
            Drawn slabIcon = find(frame, "item", "whc:dark_wood_planks_slab");
            // No creative flag is set in this test, so the player is in survival and holds no slab
            // yet.
            drag(client, slabIcon, hotbar, 2);
            assertEquals("You do not have that block in survival.", player.actionBar.getString());
            // Five slabs go into slot 20 on both the client and the server player, so each side
            // can make the swap on its own.
            player.method_31548().method_5447(20, new class_1799(slab, 5));
            game.player().method_31548().method_5447(20, new class_1799(slab, 5));
            drag(client, slabIcon, hotbar, 2);
            assertEquals(5, player.method_31548().method_5438(2).method_7947());
            // A swap, not a copy: the five slabs leave slot 20 for slot 2.
            assertTrue(player.method_31548().method_5438(20).method_7960());
            assertEquals(5, game.player().method_31548().method_5438(2).method_7947(), "the server makes the same swap");

            // Scrolling a block already in the hotbar does not add it twice; a full hotbar has no room.
            moveToCentre(client, slabIcon);
            client.render();
            client.field_1729.scroll(1);
            assertEquals("Already in hotbar.", player.actionBar.getString());
            // Fills the other eight hotbar slots with the non-block item, while slot 2 keeps its
            // slabs, leaving no room for the fence.
            for (int i = 0; i < 9; i++) if (i != 2) player.method_31548().method_5447(i, new class_1799(class_1802.field_8705));
            moveToCentre(client, find(frame, "item", "whc:dark_wood_planks_fence"));
            client.render();
            client.field_1729.scroll(1);
            assertEquals("No empty hotbar slot.", player.actionBar.getString());
            releaseC(game);

            // Survival, in the inventory screen: one item of the choice goes onto the cursor, on the server too.
            class_465<class_1703> inventory = new class_465<>(player.field_7498, class_2561.method_43473());
            client.method_1507(inventory);
            moveToCentre(client, find(client.render(), "item", "whc:dark_wood_planks_slab"));
            client.render();
            client.field_1774.press(GLFW.GLFW_KEY_C);
            Drawn slabChoice = find(client.render(), "item", "whc:dark_wood_planks_slab");
            client.field_1729.click(slabChoice.x() + 8, slabChoice.y() + 8);
            client.field_1774.release(GLFW.GLFW_KEY_C);
            assertSame(inventory, client.field_1755);
            // One of the five slabs moves to the cursor, leaving 4 in slot 2; the server's handler
            // field_7512 must show the same.
            assertEquals(List.of(1, 4), List.of(inventory.method_17577().method_34255().method_7947(), player.method_31548().method_5438(2).method_7947()));
            assertEquals(List.of(1, 4), List.of(game.player().field_7512.method_34255().method_7947(), game.player().method_31548().method_5438(2).method_7947()));

            // In the creative screen, Escape closes the wheel without handing over the selection.
            player.method_31549().field_7477 = true;
            class_481 screen = new class_481(player);
            client.method_1507(screen);
            moveToCentre(client, client.render().drawn.stream().filter(d -> d.kind().equals("item")).findFirst().orElseThrow());
            client.render();
            client.field_1774.press(GLFW.GLFW_KEY_C);
            Drawn icon = client.render().drawn.stream().filter(d -> d.kind().equals("item")).findFirst().orElseThrow();
            client.field_1729.click(icon.x() + 8, icon.y() + 8);
            // Escape is pressed after an icon was clicked; the wheel stays open until the key is
            // released, and the selection is then dropped.
            client.field_1774.press(GLFW.GLFW_KEY_ESCAPE);
            assertInstanceOf(WheelQuickScreen.class, client.field_1755);
            client.field_1774.release(GLFW.GLFW_KEY_ESCAPE);
            assertSame(screen, client.field_1755);
            // An empty cursor shows that Escape handed nothing over.
            assertTrue(screen.method_17577().method_34255().method_7960());
            releaseC(game);
        } finally {
            stop(game);
        }
    }

    private static void pressC(WhcLauncher game) {
        // Each key change is followed by one tick, so the game sees it before the test checks
        // anything.
        game.client().field_1774.press(GLFW.GLFW_KEY_C);
        game.tick(1);
    }

    private static void releaseC(WhcLauncher game) {
        game.client().field_1774.release(GLFW.GLFW_KEY_C);
        game.tick(1);
    }

    /**
     * Press, move with the left button held, then release. The target is slot's centre on the
     * hotbar texture: 1 + 20 × slot + 10 pixels across, so slot 2 is 51 to the right, and 11 down.
     */
    private static void drag(class_310 client, Drawn icon, Drawn hotbar, int slot) {
        moveToCentre(client, icon);
        client.field_1729.press(GLFW.GLFW_MOUSE_BUTTON_LEFT);
        client.field_1729.moveTo(hotbar.x() + 1 + 20 * slot + 10, hotbar.y() + 11, GLFW.GLFW_MOUSE_BUTTON_LEFT);
        client.field_1729.release(GLFW.GLFW_MOUSE_BUTTON_LEFT);
    }

    private static void moveToCentre(class_310 client, Drawn drawn) {
        // Aims 8 pixels right of and 8 pixels below the drawn corner, the same offset used for
        // clicks on icons and buttons.
        client.field_1729.moveTo(drawn.x() + 8, drawn.y() + 8);
    }

    private static Drawn find(class_332 frame, String kind, String text) {
        // The failure names the kind and text sought, so a missing icon or texture shows which one
        // it was.
        return frame.drawn.stream().filter(d -> d.kind().equals(kind) && d.text().equals(text)).findFirst()
                .orElseThrow(() -> new AssertionError(kind + " " + text + " not drawn"));
    }

    // Each start runs in its own run folder and reads the pointer style anew (the style is read once a process).
    private static WhcLauncher startIn(Path dir) throws ReflectiveOperationException {
        // The folder is set before the start, so the config, the pointer file included, is read
        // from dir.
        FabricLoader.getInstance().setGameDir(dir);
        var loaded = ArrowStyleManager.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // setBoolean with a null target only works because loaded is static; clearing it makes the
        // next start read the file again.
        loaded.setBoolean(null, false);
        return WhcLauncher.start(new HashMap<>());
    }

    private static void stop(WhcLauncher game) throws ReflectiveOperationException {
        // Skipped when the game has no client, since C can only be released through the client's
        // keyboard.
        if (game.client() != null) releaseC(game); // C is up again for the next start
        game.stop();
        // Path.of("") points the game folder back to the working directory for the next test.
        FabricLoader.getInstance().setGameDir(Path.of(""));
        var loaded = ArrowStyleManager.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        // Clears the flag again, so no read style carries over into another test's start.
        loaded.setBoolean(null, false);
    }
}
