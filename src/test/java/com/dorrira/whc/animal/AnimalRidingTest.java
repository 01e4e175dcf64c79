/*
 * Runs one end-to-end test of riding a horse whose graph has an `allow_riding` node. The player
 * mounts it, and the client's key state travels as `RideInputPayload`s that make it gallop and
 * spend a boost shown on the HUD. A jump lifts and lands it, and the spent boost recharges. The
 * trip held by `AnimalMounts` is saved with its rider. Once the rider dismounts and the trip's
 * `lastNear` is aged, the horse is removed and later respawns at its slot with the same UUID.
 */
package com.dorrira.whc.animal;

import static com.dorrira.whc.animal.AnimalEditorTest.AT;
import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.animal.AnimalNetworking.RideInputPayload;
import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// A horse whose graph allows riding is mounted, driven by the rider's keys (gallop, boosts, HUD), and returns to its slot.
class AnimalRidingTest {
    /**
     * Collects every `RideInputPayload` sent from client to server, in send order.
     */
    private static List<RideInputPayload> sent() {
        return LocalConnection.sent().stream().filter(s -> !s.toClient() && s.payload() instanceof RideInputPayload)
                .map(s -> (RideInputPayload) s.payload()).toList();
    }

    @Test
    void rideAHorseThenItReturnsToItsSlot() {
        Map<String, JsonElement> saved = new HashMap<>();
        WhcLauncher game = AnimalEditorTest.controllerGame(saved);
        try {
            var controller = (AnimalControllerBlockEntity) game.world().method_8321(AT);
            AnimalSettings settings = new AnimalSettings();
            settings.species = "horse";
            settings.behavior = "graph";
            var start = new AnimalBehaviorGraph.Node(0, "start", 0, 0);
            start.next = 1;
            var ride = new AnimalBehaviorGraph.Node(1, "allow_riding", 0, 0);
            // The rider is later moved to (60, 64, 60), far beyond this distance of 16 from the
            // slot.
            ride.abandonDistance = 16;
            settings.graph.nodes.add(start);
            settings.graph.nodes.add(ride);
            controller.configure(settings);
            game.tick(60);
            var horse = AnimalControllerRuntimeTest.animals(game).getFirst();
            assertTrue(horse.isRideable());

            game.player().field_13974.useEntity(horse);
            assertSame(horse, game.player().method_5854());
            assertSame(horse, game.client().field_1724.method_5854());
            // The controller's horse is the only ridden animal, so the single trip belongs to it.
            var trip = AnimalMounts.get(game.world()).trips.values().iterator().next();
            assertSame(horse, trip.entity);
            double z0 = horse.method_23321(), x0 = horse.method_23317();
            // The client sends the forward, back and sprint keys on the first riding tick, when they change, and every 20 ticks.
            int before = sent().size();
            game.tick(1);
            assertEquals(new RideInputPayload(horse.method_5628(), false, false, false), sent().getLast());
            game.client().field_1774.press(GLFW.GLFW_KEY_W);
            game.tick(1);
            assertEquals(new RideInputPayload(horse.method_5628(), true, false, false), sent().getLast());
            game.tick(19);
            // The first riding tick and the W change each sent one payload (+2). Nineteen
            // unchanged ticks send nothing, and the next tick is the periodic send (+3).
            assertEquals(before + 2, sent().size());
            game.tick(1);
            assertEquals(before + 3, sent().size());
            game.client().field_1774.press(GLFW.GLFW_KEY_LEFT_CONTROL);
            game.tick(1);
            assertEquals(new RideInputPayload(horse.method_5628(), true, false, true), sent().getLast());
            // Pressing sprint while riding spends one boost charge.
            assertEquals(HorseRidingState.MAX_CHARGES - 1, horse.ridingState().charges());
            // The boosts HUD: five carrots, the spent one dimmed with its recharge bar under it.
            List<class_332.Drawn> carrots = game.client().render().drawn.stream().filter(d -> "whc:textures/gui/horse_boost.png".equals(d.text())).toList();
            // Four carrots are drawn with colour -1 (0xFFFFFFFF) and the fifth, the spent one,
            // with the darker 0xFF454545.
            assertEquals(List.of(-1, -1, -1, -1, 0xFF454545), carrots.stream().map(class_332.Drawn::color).toList());
            // The recharge bar is a fill drawn one pixel right of the fifth carrot's x.
            assertTrue(game.client().render().drawn.stream().anyMatch(d -> d.kind().equals("fill") && d.color() == 0xAA151515 && d.x() == carrots.get(4).x() + 1));
            game.tick(9);
            assertTrue(horse.ridingState().galloping());
            assertEquals("running", horse.action());
            // South is increasing z, so forward travel must raise z by over 2 while x stays within
            // 0.01.
            assertTrue(horse.method_23321() - z0 > 2 && Math.abs(horse.method_23317() - x0) < 0.01, "the horse carries its rider forward (south)");
            assertTrue(controller.graphStatus().contains("Being ridden - routine paused"));
            game.client().field_1774.release(GLFW.GLFW_KEY_W);
            game.client().field_1774.release(GLFW.GLFW_KEY_LEFT_CONTROL);
            game.tick(20);
            double y0 = horse.method_23318();
            game.player().field_13987.rideJump(90);
            game.tick(3);
            // Three ticks after the jump the horse is over a block higher, and 40 ticks later it
            // is back at its starting height.
            assertTrue(horse.method_23318() > y0 + 1, "the jump lifts the horse");
            assertTrue(game.world().sounds.stream().anyMatch(s -> s.sound().toString().equals("minecraft:entity.horse.jump")));
            game.tick(40);
            assertEquals(y0, horse.method_23318(), 1e-6);
            game.tick(20);
            // 92 ticks have passed since the sprint press, enough for the spent charge to return.
            assertEquals(HorseRidingState.MAX_CHARGES, horse.ridingState().charges(), "the spent boost recharges");
            // Writes persistent state into `saved`. The mounts entry under `whc_animal_mounts`
            // must record this player as the trip's rider.
            game.server().persistentStates().method_125();
            var stored = AnimalMounts.decode(saved.get("whc_animal_mounts").getAsString()).find(trip.key);
            assertEquals(game.player().method_5845(), stored.rider);

            game.player().method_5848();
            game.player().method_5814(60, 64, 60);
            trip.lastNear -= 200_000; // the rider has been away longer than the node's abandonSeconds (wall-clock)
            game.tick(2);
            // Two ticks after the aged timestamp the trip is marked returned, the horse is
            // removed, and no trips remain.
            assertTrue(trip.returned);
            assertTrue(horse.method_31481());
            assertTrue(AnimalMounts.get(game.world()).trips.isEmpty());
            game.player().method_5814(0.5, 64, 4.5);
            // With the player near again, a new entity with the horse's UUID appears within 2
            // blocks of the controller's block centre.
            game.tick(40);
            var back = AnimalControllerRuntimeTest.animals(game).getFirst();
            assertNotSame(horse, back);
            assertEquals(horse.method_5667(), back.method_5667());
            assertTrue(back.method_73189().method_1022(AT.method_46558()) < 2, "it is back at its slot by the controller");
        } finally {
            game.stop();
        }
    }
}
