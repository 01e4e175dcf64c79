/*
 * Drives one started game through the animal access command. First, use on the floor with the
 * controller item leaves the space above empty and shows an action-bar hint. After `/animalaccess`
 * the same use produces a controller with its block entity. With access set false, `breakBlock`
 * fails and the controller stays; with it set true again, the break succeeds. Each step depends on
 * the world state left by the one before, so the order of calls matters, and a fresh join ends
 * with no access.
 */
package com.dorrira.whc.animal;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2626;
import net.minecraft.class_7439;
import org.junit.jupiter.api.Test;

// /animalaccess grants or revokes access; placing or breaking a controller without it is refused.
class AnimalAccessTest {
    /**
     * Returns the text of every `class_7439` packet sent to the player whose `comp_765` flag
     * equals `actionBar`, in send order, so `getLast` is always the newest line of that kind.
     */
    static List<String> lines(WhcLauncher game, boolean actionBar) {
        return game.player().field_13987.sentPackets.stream().filter(p -> p instanceof class_7439 m && m.comp_765() == actionBar)
            .map(p -> ((class_7439) p).comp_763().getString()).toList();
    }

    @Test
    void accessCommandGatesPlacingAndBreakingControllers() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            class_2338 floor = new class_2338(0, 63, 0), at = floor.method_10084();
            game.world().method_8501(floor, class_2246.field_10566.method_9564());
            game.player().method_5814(0.5, 64, 3.5);
            game.player().method_6122(class_1268.field_5808, new class_1799(AnimalFeature.CONTROLLER_ITEM));
            game.use(floor, class_2350.field_11036);
            assertTrue(game.world().method_8320(at).method_26215());
            // Without access the refusal arrives as an action-bar line (flag true), while the
            // later command replies are read with the flag false.
            assertEquals("Type /animalaccess to place animal controllers.", lines(game, true).getLast());

            game.type("/animalaccess");
            assertEquals("Animal access enabled.", lines(game, false).getLast());
            // Enabling access also sends an `AccessPayload(true)` through `LocalConnection`, the
            // newest payload there at this point.
            assertEquals(new AnimalAccessManager.AccessPayload(true), LocalConnection.sent().getLast().payload());
            game.use(floor, class_2350.field_11036);
            assertTrue(game.world().method_8320(at).method_27852(AnimalFeature.CONTROLLER));
            assertInstanceOf(AnimalControllerBlockEntity.class, game.world().method_8321(at));

            game.type("/animalaccess false");
            assertEquals("Animal access disabled.", lines(game, false).getLast());
            // While access is off the break is refused: `breakBlock` returns false, the controller
            // is still there, and the last packet sent to the player is a `class_2626`.
            assertFalse(game.breakBlock(at));
            assertTrue(game.world().method_8320(at).method_27852(AnimalFeature.CONTROLLER));
            assertInstanceOf(class_2626.class, game.player().field_13987.sentPackets.getLast());

            game.type("/animalaccess true");
            // Enabling twice in a row must not toggle access back off; `hasAccess` stays true
            // after the second command.
            game.type("/animalaccess true");
            assertTrue(AnimalAccessManager.hasAccess(game.player()));
            assertTrue(game.breakBlock(at));
            assertTrue(game.world().method_8320(at).method_26215());
            // Access is not kept across joins, so the assertion after rejoining expects it to be
            // gone.
            game.join(game.player().method_5820());
            assertFalse(AnimalAccessManager.hasAccess(game.player()), "joining again resets access");
        } finally {
            game.stop();
        }
    }
}
