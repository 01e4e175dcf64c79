/*
 * Exercises the mod's three sign kinds end to end in a started game: placing and breaking under
 * the access rules, opening each edit screen, typing and clicking through it, and checking what
 * reaches the server world, the client world, chat and the network log. Each test gets a fresh
 * game from start(), which lays a stone floor and one wall block and places the player, and stop()
 * ends it. Access is switched by typing commands that toggle, so typing one twice turns it back
 * off. Tests tick once before they read the client's world or screens.
 */
package com.dorrira.whc.sign;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.block.custom.InfoRoadSignBlock;
import com.dorrira.whc.block.custom.RoadSignBlock;
import com.dorrira.whc.block.custom.StreetSignBlock;
import com.dorrira.whc.block.entity.InfoRoadSignBlockEntity;
import com.dorrira.whc.block.entity.RoadSignBlockEntity;
import com.dorrira.whc.block.entity.StreetSignBlockEntity;
import com.dorrira.whc.client.sign.InfoRoadSignScreen;
import com.dorrira.whc.client.sign.RoadSignScreen;
import com.dorrira.whc.client.sign.StreetSignScreen;
import com.dorrira.whc.item.WhcItems;
import com.dorrira.whc.network.WhcNetworking;

import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2626;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_339;
import net.minecraft.class_7439;
import net.minecraft.class_8710;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Road, street and canon road signs: access, editing through the screens, placing. */
class SignTest {
    /**
     * Each sign kind has its own place, two blocks apart on the row z = 0, one above the floor at
     * y = -1. FLOOR is the block under ROAD that a road sign is placed on.
     */
    private static final class_2338 FLOOR = new class_2338(0, -1, 0), ROAD = new class_2338(0, 0, 0),
            STREET = new class_2338(2, 0, 0), CANON = new class_2338(4, 0, 0);
    /**
     * One game per test, set in start() and ended in stop(). Every helper reads it, so the helpers
     * work only between those two calls.
     */
    private WhcLauncher game;

    @BeforeEach
    void start() {
        game = WhcLauncher.start(new HashMap<>());
        // Lays a floor of 9 by 5 = 45 blocks at y = -1, with x from -2 to 6 and z from -2 to 2. It
        // lies under all three sign places and reaches (6, -1, 2), which the last test clicks.
        for (int x = -2; x <= 6; x++) for (int z = -2; z <= 2; z++) game.world().method_8501(new class_2338(x, -1, z), stone());
        // This is the wall that street signs are placed against. The last test shows that with no
        // wall beside the place, nothing is put down.
        game.world().method_8501(STREET.method_10095(), stone());
        game.player().method_5814(2.5, 0, 5.5);
        game.player().method_36456(180); // looks north
    }

    @AfterEach
    void stop() {
        game.stop();
    }

    private static class_2680 stone() {
        return WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block.method_9564();
    }

    /**
     * A null item empties the hand. placeAll ends this way so that its later clicks on a sign are
     * made with nothing held.
     */
    private void hold(class_1935 item) {
        game.player().method_6122(class_1268.field_5808, item == null ? class_1799.field_8037 : new class_1799(item));
    }

    /**
     * Gives the text of each chat packet the server has sent this player since start, oldest
     * first. Nothing is cleared, so tests read getLast for the newest reply.
     */
    private List<String> chat() {
        return game.player().field_13987.sentPackets.stream().filter(p -> p instanceof class_7439).map(p -> ((class_7439) p).comp_763().getString()).toList();
    }

    /**
     * The log holds both the updates this player's client sends and the access payloads sent to
     * it, so the type filter also picks the direction.
     */
    private <T extends class_8710> List<T> sent(Class<T> type) {
        return LocalConnection.sent().stream().filter(s -> s.player() == game.player()).map(LocalConnection.Sent::payload).filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Places one sign of each kind at ROAD, STREET and CANON. Sign access must be on beforehand,
     * because the first test shows that without it no sign is placed; the tests that call this
     * also turn on canon access.
     */
    private void placeAll() {
        hold(WhcBlocks.ROAD_SIGN);
        game.use(FLOOR, class_2350.field_11036);
        hold(WhcBlocks.STREET_SIGN);
        game.use(STREET.method_10095(), class_2350.field_11035);
        hold(WhcBlocks.CANON_ROAD_SIGN);
        // The block under CANON is clicked on the same face as FLOOR, so the canon sign lands at
        // CANON just as the road sign lands at ROAD.
        game.use(CANON.method_10074(), class_2350.field_11036);
        hold(null);
        game.tick(1);
    }

    /** Clicks the widget of the open screen whose label starts with the text given, through the mouse. */
    private void click(String label) {
        // Matching only the start of the label finds buttons such as "Preset:" and "Model:"
        // whatever their labels show after that. orElseThrow fails the test when no such widget
        // exists.
        class_339 widget = game.client().field_1755.method_25396().stream().filter(w -> w instanceof class_339 c && c.method_25369().getString().startsWith(label))
                .map(w -> (class_339) w).findFirst().orElseThrow();
        game.client().field_1729.click(widget.method_46426() + 2, widget.method_46427() + 2);
    }

    /** The window is resized: the open screen is set up anew at the window's size. */
    private void resize() {
        game.client().field_1755.method_25423(game.client(), game.client().method_22683().method_4486(), game.client().method_22683().method_4502());
    }

    private List<String> renderedTexts() {
        // Rendering first makes lastQueue hold the texts of a fresh frame.
        game.client().render();
        return game.client().field_1769.lastQueue.texts();
    }

    @Test
    void roadSignAccessGatesPlacingAndBreakingSigns() {
        // Without access a road sign is not placed and the player is told how to get it. The
        // street sign that follows is refused the same way.
        hold(WhcBlocks.ROAD_SIGN);
        game.use(FLOOR, class_2350.field_11036);
        assertTrue(game.world().method_8320(ROAD).method_26215());
        assertEquals("Type /roadsignaccess to get access.", chat().getLast());
        hold(WhcBlocks.STREET_SIGN);
        game.use(STREET.method_10095(), class_2350.field_11035);
        assertTrue(game.world().method_8320(STREET).method_26215());
        hold(WhcBlocks.ROAD_SIGN);

        game.type("/roadsignaccess");
        assertEquals("Road sign access enabled.", chat().getLast());
        game.use(FLOOR, class_2350.field_11036);
        assertTrue(game.world().method_8320(ROAD).method_27852(WhcBlocks.ROAD_SIGN));
        game.tick(1);
        assertTrue(game.client().field_1687.method_8320(ROAD).method_27852(WhcBlocks.ROAD_SIGN));

        game.type("/roadsignaccess");
        assertEquals("Road sign access disabled.", chat().getLast());
        // This is the live list, so the size before the break marks where this break's packets
        // begin, and later packets show up in it without a new lookup.
        List<class_2596<?>> sentToPlayer = game.player().field_13987.sentPackets;
        int before = sentToPlayer.size();
        // With access off the break is refused: breakBlock returns false and the server keeps the
        // sign.
        assertFalse(game.breakBlock(ROAD));
        assertTrue(game.world().method_8320(ROAD).method_27852(WhcBlocks.ROAD_SIGN));
        // the block and its data are sent again at once, and once more on the next tick
        int atBreak = sentToPlayer.size();
        assertTrue(sentToPlayer.subList(before, atBreak).stream().anyMatch(p -> p instanceof class_2626 u && u.method_11309().equals(ROAD)));
        assertTrue(sentToPlayer.subList(before, atBreak).stream().anyMatch(p -> p instanceof class_2622 u && u.method_11293().equals(ROAD)));
        game.tick(1);
        assertTrue(sentToPlayer.subList(atBreak, sentToPlayer.size()).stream().anyMatch(p -> p instanceof class_2622 u && u.method_11293().equals(ROAD)));
        // After the resends the client's world still holds the sign, so the refused break left no
        // gap on the client.
        assertTrue(game.client().field_1687.method_8320(ROAD).method_27852(WhcBlocks.ROAD_SIGN));

        // A third toggle turns access on again, and now the break succeeds.
        game.type("/roadsignaccess");
        assertTrue(game.breakBlock(ROAD));
        assertTrue(game.world().method_8320(ROAD).method_26215());
    }

    @Test
    void thePhraseTogglesCanonAccessQuietlyAndSyncsIt() {
        hold(WhcItems.RING_OF_TAAL);
        game.use(FLOOR, class_2350.field_11036);
        assertEquals("You do not have permission to use this.", chat().getLast());

        game.type("./onlyadminknows");
        game.tick(1);
        assertEquals("Canon road sign access granted.", chat().getLast());
        assertTrue(chat().stream().noneMatch(line -> line.contains("onlyadminknows")));
        // The server also tells this player's client that access is granted, and the client-side
        // checks below agree.
        assertEquals(new WhcNetworking.MagicStaffAccessPayload(true), sent(WhcNetworking.MagicStaffAccessPayload.class).getLast());
        assertTrue(InfoRoadSignAccessManager.hasLocalAccess());
        assertTrue(InfoRoadSignAccessManager.canUseMagicStaffAdvancedSettings(game.player()));
        game.use(FLOOR, class_2350.field_11036);
        // With access the ring acts instead of refusing, and asks for a block family to be picked
        // first.
        assertEquals("Left-click a compatible block family first", chat().getLast());

        // A player who joins later is sent the access payload with false, so that client is told
        // it has no canon access.
        var other = game.join("Other");
        assertTrue(LocalConnection.sent().stream().anyMatch(s -> s.player() == other && s.payload().equals(new WhcNetworking.MagicStaffAccessPayload(false))));

        game.type("./onlyadminknows");
        game.tick(1);
        assertEquals("Canon road sign access removed.", chat().getLast());
        assertFalse(InfoRoadSignAccessManager.hasLocalAccess());
        assertFalse(InfoRoadSignAccessManager.canUseMagicStaffAdvancedSettings(game.player()));
    }

    @Test
    void eachSignIsEditedThroughItsScreenAndDrawn() {
        // Both accesses are turned on, since placing the signs and opening their screens need
        // them.
        game.type("/roadsignaccess");
        game.type("./onlyadminknows");
        placeAll();

        game.use(ROAD, class_2350.field_11036);
        game.tick(1);
        assertInstanceOf(RoadSignScreen.class, game.client().field_1755);
        assertTrue(game.client().render().texts().contains("Edit Road Sign"));
        // The saved "Main St" checked below shows that text typed before the resize survives the
        // screen being set up anew.
        game.client().field_1774.type("Main St");
        resize();
        click("Preset:");
        // Enter closes the road sign screen. On the canon screen below, Enter starts a new line
        // instead.
        game.client().field_1774.press(GLFW.GLFW_KEY_ENTER);
        assertNull(game.client().field_1755);

        game.use(STREET, class_2350.field_11035);
        game.tick(1);
        assertInstanceOf(StreetSignScreen.class, game.client().field_1755);
        assertTrue(game.client().render().texts().contains("Edit Street Sign"));
        game.client().field_1774.type("Elm");
        // One click moves the model from STREET_SIGN_01_DIRECTION_RIGHT, which an untouched street
        // sign keeps in the next test, to STREET_SIGN_02_DIRECTION_DOUBLE_RIGHT.
        click("Model:");
        // This moves typing to the second field, so "Oak" becomes the secondary text.
        click("Second sign text");
        game.client().field_1774.type("Oak");
        resize();
        click("Done");

        game.use(CANON, class_2350.field_11036);
        game.tick(1);
        assertInstanceOf(InfoRoadSignScreen.class, game.client().field_1755);
        assertTrue(game.client().render().texts().contains("Edit Canon Road Sign"));
        game.client().field_1774.type("Line one");
        // Here Enter adds a newline, so the saved text is "Line one" and "two" joined by a line
        // break.
        game.client().field_1774.press(GLFW.GLFW_KEY_ENTER);
        game.client().field_1774.type("two");
        click("Glow Letters");
        resize();
        click("Text:");
        // Escape closes the screen and still sends the edit, as the saved text, glow and alignment
        // show.
        game.client().field_1774.press(GLFW.GLFW_KEY_ESCAPE);
        assertNull(game.client().field_1755);
        game.tick(1);

        // Each screen sends exactly one update, even though each was typed in, clicked and
        // resized.
        assertEquals(1, sent(WhcNetworking.UpdateRoadSignPayload.class).size());
        assertEquals(1, sent(WhcNetworking.UpdateStreetSignPayload.class).size());
        assertEquals(1, sent(WhcNetworking.UpdateInfoRoadSignPayload.class).size());
        assertEquals(RoadSignBlock.RoadSignPreset.PAINTED, game.world().method_8320(ROAD).method_11654(RoadSignBlock.PRESET));
        assertEquals(StreetSignBlock.StreetSignModel.STREET_SIGN_02_DIRECTION_DOUBLE_RIGHT, game.world().method_8320(STREET).method_11654(StreetSignBlock.MODEL));
        InfoRoadSignBlockEntity canon = (InfoRoadSignBlockEntity) game.world().method_8321(CANON);
        assertEquals(List.of("Line one\ntwo", true, InfoRoadSignBlockEntity.TextAlignment.LEFT), List.of(canon.getText(), canon.isGlow(), canon.getAlignment()));
        // the client's copies are loaded from the data the server's block entities saved
        RoadSignBlockEntity road = (RoadSignBlockEntity) game.client().field_1687.method_8321(ROAD);
        StreetSignBlockEntity street = (StreetSignBlockEntity) game.client().field_1687.method_8321(STREET);
        InfoRoadSignBlockEntity canonCopy = (InfoRoadSignBlockEntity) game.client().field_1687.method_8321(CANON);
        assertEquals(List.of("Main St", "Elm", "Oak", "Line one\ntwo", true), List.of(road.getText(), street.getText(), street.getSecondaryText(), canonCopy.getText(), canonCopy.isGlow()));
        // The canon text is drawn as two separate lines, split at the newline.
        assertTrue(renderedTexts().containsAll(List.of("Main St", "Elm", "Oak", "Line one", "two")), renderedTexts().toString());
    }

    @Test
    void editsAreRefusedWithoutAccessOrWhereThePlayerMayNotBuild() {
        game.type("/roadsignaccess");
        game.type("./onlyadminknows");
        placeAll();
        game.type("/roadsignaccess");
        game.type("./onlyadminknows");

        // Without access, using a sign opens no screen, and no open payload is logged for this
        // player.
        game.use(ROAD, class_2350.field_11036);
        game.use(CANON, class_2350.field_11036);
        game.tick(1);
        assertNull(game.client().field_1755);
        assertTrue(sent(WhcNetworking.OpenRoadSignPayload.class).isEmpty() && sent(WhcNetworking.OpenInfoRoadSignPayload.class).isEmpty());
        // a client that sends edits anyway changes nothing
        ClientPlayNetworking.send(new WhcNetworking.UpdateStreetSignPayload(STREET, "Hacked", "", StreetSignBlock.StreetSignModel.STREET_SIGN_05_DIRECTION_LEFT, StreetSignBlock.StreetSignPreset.PAINTED));
        ClientPlayNetworking.send(new WhcNetworking.UpdateInfoRoadSignPayload(CANON, "Hacked", true, InfoRoadSignBlockEntity.TextAlignment.LEFT, InfoRoadSignBlock.InfoRoadSignModel.DIAGONAL_CANON_ROAD_SIGN, InfoRoadSignBlock.InfoRoadSignPreset.BASIC));
        game.tick(1);
        // The server kept each sign's empty text and default model, and the last chat line is the
        // refusal.
        assertEquals("", ((StreetSignBlockEntity) game.world().method_8321(STREET)).getText());
        assertEquals("", ((InfoRoadSignBlockEntity) game.world().method_8321(CANON)).getText());
        assertEquals(StreetSignBlock.StreetSignModel.STREET_SIGN_01_DIRECTION_RIGHT, game.world().method_8320(STREET).method_11654(StreetSignBlock.MODEL));
        assertEquals(InfoRoadSignBlock.InfoRoadSignModel.CANON_ROAD_SIGN, game.world().method_8320(CANON).method_11654(InfoRoadSignBlock.MODEL));
        assertTrue(chat().getLast().startsWith("You do not have permission"));

        // with access, a sign the player may not modify (beyond the world border) is not changed either
        game.type("/roadsignaccess");
        class_2338 far = new class_2338(30_000_000, 0, 0);
        // The sign is set directly in the server world rather than placed by the player. The check
        // below reads its block entity, so that entity exists.
        game.world().method_8501(far, WhcBlocks.ROAD_SIGN.method_9564());
        ClientPlayNetworking.send(new WhcNetworking.UpdateRoadSignPayload(far, "Far", "", "", RoadSignBlock.RoadSignModel.ROAD_SIGN_01_RIGHT, RoadSignBlock.RoadSignPreset.BASIC));
        game.tick(1);
        assertEquals("", ((RoadSignBlockEntity) game.world().method_8321(far)).getText());
    }

    @Test
    void aStreetSignHangsOnTheWallThatWasClicked() {
        game.type("/roadsignaccess");
        // a corner: walls to the north and to the west of the sign's place
        game.world().method_8501(STREET.method_10067(), stone());
        hold(WhcBlocks.STREET_SIGN);
        game.use(STREET.method_10095(), class_2350.field_11035);
        // The sign faces along the clicked face of the north wall, not toward the west wall that
        // also stands beside it.
        assertEquals(class_2350.field_11035, game.world().method_8320(STREET).method_11654(class_2741.field_12481));
        // with no wall to hang on, nothing is placed
        hold(WhcBlocks.STREET_SIGN);
        // The place above (6, -1, 2) has floor below it but no wall beside it, so no street sign
        // is placed there.
        game.use(new class_2338(6, -1, 2), class_2350.field_11036);
        assertTrue(game.world().method_8320(new class_2338(6, 0, 2)).method_26215());
    }
}
