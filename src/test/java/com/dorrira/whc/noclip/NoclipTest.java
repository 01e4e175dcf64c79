package com.dorrira.whc.noclip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.client.noclip.NoclipClient;
import java.util.HashMap;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// N toggles noclip from the client to the server; while flying, the player moves through
// blocks and may place a block inside itself (EntityMixin, ClientPlayerEntityMixin, BlockItemMixin, WorldRendererMixin).
class NoclipTest {
    private static final class_2680 BRICKS = WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block.method_9564();
    private WhcLauncher game;

    private static void press(WhcLauncher game, int key, int ticks) {
        game.client().field_1774.press(key);
        game.tick(ticks);
        game.client().field_1774.release(key);
    }

    // Starts the game with the player flying, on the server and on the client.
    @BeforeEach
    void start() {
        game = WhcLauncher.start(new HashMap<>());
        for (class_1657 player : new class_1657[] {game.player(), game.client().field_1724}) {
            player.method_31549().field_7478 = true;
            player.method_31549().field_7479 = true;
        }
    }

    // Stops the game, and lets the client tick once more without a world, which turns its noclip off.
    @AfterEach
    void stop() {
        class_310 client = game.client();
        game.stop();
        client.tick();
    }

    @Test
    void pressingNTogglesNoclipOnTheServer() {
        press(game, GLFW.GLFW_KEY_N, 1); // the client toggles at the end of its tick and sends the payload
        assertTrue(NoclipClient.isEnabled());
        assertEquals("Noclip enabled.", game.client().field_1724.actionBar.getString());
        assertFalse(NoclipManager.isEnabled(game.player()));
        game.tick(1); // the server receives it, and re-applies the state at the end of its tick
        assertTrue(NoclipManager.isEnabled(game.player()));
        assertTrue(game.player().field_5960);
        assertTrue(game.client().field_1724.field_5960);

        game.client().render(); // chunk culling is off while the world renders, and back on after
        assertFalse(game.client().field_1769.lastFrameChunkCulling);
        assertTrue(game.client().field_1730);

        game.player().method_31549().field_7479 = false; // landing ends the noclip, the toggle stays
        game.tick(1);
        assertFalse(game.player().field_5960);
        assertTrue(NoclipManager.isEnabled(game.player()));

        press(game, GLFW.GLFW_KEY_N, 2);
        assertEquals("Noclip disabled.", game.client().field_1724.actionBar.getString());
        assertFalse(NoclipManager.isEnabled(game.player()));

        press(game, GLFW.GLFW_KEY_N, 2);
        class_3222 player = game.player();
        game.leave(player); // leaving clears the server's state
        assertFalse(NoclipManager.isEnabled(player));
    }

    @Test
    void flyingWithNoclipPassesThroughAWallThatStopsItOtherwise() {
        class_2338 feet = game.player().method_24515();
        for (int x = -1; x <= 1; x++) for (int y = 0; y <= 1; y++) game.world().method_8652(feet.method_10069(x, y, 2), BRICKS, 3);
        game.player().field_6017 = 4.0; // fall distance from before

        press(game, GLFW.GLFW_KEY_W, 8); // forward (yaw 0 faces +z): 0.5 a tick while flying
        double face = feet.method_10260() + 2 - 0.3;
        assertEquals(face, game.client().field_1724.method_23321(), 1.0E-6);
        assertEquals(face, game.player().method_23321(), 1.0E-6);
        assertTrue(game.client().field_1724.field_5976);
        assertEquals(4.0, game.player().field_6017);

        press(game, GLFW.GLFW_KEY_N, 1);
        press(game, GLFW.GLFW_KEY_W, 4);
        assertEquals(face + 2.0, game.client().field_1724.method_23321(), 1.0E-6);
        assertEquals(face + 2.0, game.player().method_23321(), 1.0E-6);
        assertEquals(0.0, game.player().field_6017);
        assertTrue(game.player().method_5829().field_1321 > feet.method_10260() + 3); // beyond the wall
    }

    @Test
    void aBlockGoesInsideThePlayerOnlyWithNoclip() {
        class_2338 feet = game.player().method_24515();
        game.world().method_8652(feet.method_10074(), BRICKS, 3);
        game.player().method_6122(class_1268.field_5808, new class_1799(BRICKS.method_26204().method_8389(), 2));

        game.use(feet.method_10074(), class_2350.field_11036); // refused: the player stands there
        assertTrue(game.world().method_8320(feet).method_26215());

        press(game, GLFW.GLFW_KEY_N, 2);
        game.use(feet.method_10074(), class_2350.field_11036);
        assertEquals(BRICKS, game.world().method_8320(feet));
    }
}
