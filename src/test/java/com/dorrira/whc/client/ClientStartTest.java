/*
 * Starts a whole game through WhcLauncher and checks what the client start left behind: key
 * bindings by id and default key, HUD element ids, block entity and entity renderers, and two
 * render layer choices. It then follows the network path both ways: server payloads set the
 * client's access flags, and a key press sends an action back to the server. Registries are read
 * first, and the payloads only take effect after a tick. The launcher is stopped in a finally
 * block, so a failed assertion still shuts the game down.
 */
package com.dorrira.whc.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrira.whc.animal.AnimalAccessManager;
import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.block.entity.WhcBlockEntities;
import com.dorrira.whc.race.HorseRace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_11515;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** After the start, WhcModClient has set up every client feature, the animal and race clients included. */
class ClientStartTest {
    @Test
    void startSetsUpTheClient() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            // Collectors.toMap throws on a repeated id, and the map is compared whole, so a sixth
            // binding or a changed default key fails the test.
            Map<String, Integer> keys = KeyBindingHelper.registered().stream().collect(Collectors.toMap(class_304::getId, class_304::getKey));
            assertEquals(Map.of("key.whc.block_wheel.open", GLFW.GLFW_KEY_C, "key.whc.noclip.toggle", GLFW.GLFW_KEY_N,
                    "key.whc.race.open", GLFW.GLFW_KEY_J, "key.whc.race.ready", GLFW.GLFW_KEY_K,
                    "key.whc.ring_of_taal.config", GLFW.GLFW_KEY_V), keys);
            // containsAll lets other HUD elements exist beside these three.
            assertTrue(HudElementRegistry.ids().containsAll(List.of(class_2960.method_60655("whc", "horse_race"),
                    class_2960.method_60655("whc", "animal_editor"), class_2960.method_60655("whc", "horse_boosts"))));
            assertNotNull(BlockEntityRendererRegistry.get(WhcBlockEntities.ROAD_SIGN));
            assertNotNull(BlockEntityRendererRegistry.get(WhcBlockEntities.STREET_SIGN));
            assertNotNull(BlockEntityRendererRegistry.get(WhcBlockEntities.CANON_ROAD_SIGN));
            assertNotNull(BlockEntityRendererRegistry.get(AnimalFeature.CONTROLLER_ENTITY));
            assertNotNull(EntityRendererRegistry.get(AnimalFeature.ANIMAL));
            // The later call for a block wins: FROST is put on field_60925, then on field_60926.
            assertEquals(class_11515.field_60926, BlockRenderLayerMap.get(WhcBlocks.FROST));
            assertEquals(class_11515.field_60925, BlockRenderLayerMap.get(WhcBlocks.MOSS));

            // The client receivers take the server's access flags, and the J key then asks for the race menu.
            ServerPlayNetworking.send(game.player(), new AnimalAccessManager.AccessPayload(true));
            ServerPlayNetworking.send(game.player(), new HorseRace.AccessPayload(true));
            // One tick lets the client receivers handle both payloads before the flag is read.
            game.tick(1);
            // Only the animal flag is read directly; the race flag shows through the J key sending
            // an action below.
            assertTrue(AnimalAccessManager.clientEnabled());
            game.client().field_1774.press(GLFW.GLFW_KEY_J);
            // The tick falls between press and release, so the key is down while the client ticks.
            game.tick(1);
            game.client().field_1774.release(GLFW.GLFW_KEY_J);
            // sent() records traffic in both directions, and toClient false keeps only what went
            // to the server; an ActionPayload asking for "open" proves that the race access
            // reached the client.
            assertTrue(LocalConnection.sent().stream().anyMatch(sent -> !sent.toClient()
                    && sent.payload() instanceof HorseRace.ActionPayload action && action.action().equals("open")));
        } finally {
            game.stop();
        }
    }
}
