/*
 * Runs three game-level tests of the controller block entity. Each builds on
 * `AnimalEditorTest.controllerGame` and replaces the controller's settings with `configure`. The
 * first follows one controller through sleeping with no player near, spawning three wanderers,
 * respawning a killed one under its old UUID, a save/load round trip, and the disable property.
 * The second walls the controller in so its wanderer must use stuck recovery, and the third runs a
 * bear graph against the player. Results are read from `status()`, the `graphStatus` JSON history
 * and the live-animal list.
 */
package com.dorrira.whc.animal;

import static com.dorrira.whc.animal.AnimalEditorTest.AT;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_11368;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

// The controller's ticker spawns its animals near a player, runs them, respawns the dead, and saves and loads its settings.
class AnimalControllerRuntimeTest {
    /**
     * Keeps only animals for which `method_5805` is true, so a killed animal stops counting as
     * soon as that flag changes.
     */
    static List<DecorativeAnimalEntity> animals(WhcLauncher game) {
        return game.world().entityList().stream().filter(e -> e instanceof DecorativeAnimalEntity a && a.method_5805()).map(e -> (DecorativeAnimalEntity) e).toList();
    }

    @Test
    void controllerSpawnsNearAPlayerRunsRespawnsAndSaves() {
        WhcLauncher game = AnimalEditorTest.controllerGame();
        try {
            var controller = (AnimalControllerBlockEntity) game.world().method_8321(AT);
            AnimalSettings settings = new AnimalSettings();
            settings.behavior = "wander";
            settings.count = 3;
            settings.respawnSeconds = 5;
            controller.configure(settings);
            // About 200 blocks from the controller no animal appears within 40 ticks, and the
            // status says it is sleeping.
            game.player().method_5814(200.5, 64, 0.5);
            game.tick(40);
            assertEquals(List.of(), animals(game));
            assertEquals("Sleeping: no nearby players", controller.status());

            // Back within a few blocks, 60 ticks are enough for all three animals of `count` to
            // appear.
            game.player().method_5814(0.5, 64, 4.5);
            game.tick(60);
            assertEquals(3, animals(game).size());
            var wanderers = animals(game);
            var first = wanderers.getFirst();
            // Start positions are stored in the same order as `wanderers`, so the loop compares
            // each animal with its own start. `farthest` keeps the largest distance over 400
            // ticks, and anything above 1 shows at least one animal walked.
            List<class_243> from = wanderers.stream().map(DecorativeAnimalEntity::method_73189).toList();
            double farthest = 0;
            for (int tick = 0; tick < 400; tick++) {
                game.tick(1);
                for (int i = 0; i < wanderers.size(); i++) farthest = Math.max(farthest, wanderers.get(i).method_73189().method_1022(from.get(i)));
            }
            assertTrue(farthest > 1, "a wandering animal walks");
            assertTrue(game.world().sounds.stream().anyMatch(s -> s.sound().toString().equals("whc:animal.bull.step")), "its footsteps are heard");

            // After this hit on `first`, 20 ticks later only two animals remain and none has its
            // UUID.
            first.method_64397(game.world(), game.world().method_48963().method_48812(game.player()), 100);
            game.tick(20);
            assertEquals(2, animals(game).size());
            assertFalse(animals(game).stream().anyMatch(a -> a.method_5667().equals(first.method_5667())));
            // `respawnSeconds` of 5 is 100 ticks at 20 ticks a second. After these 100 further
            // ticks the slot is refilled and the animal keeps its old UUID.
            game.tick(100);
            assertEquals(3, animals(game).size());
            assertTrue(animals(game).stream().anyMatch(a -> a.method_5667().equals(first.method_5667())), "the dead animal's slot respawns it");

            // The saved data is loaded into a new entity at the same position. Settings JSON,
            // revision and the three-animal graph status must survive the round trip.
            var saved = controller.method_38244(null);
            var loaded = new AnimalControllerBlockEntity(AT, controller.method_11010());
            loaded.method_11014(new class_11368(saved));
            assertEquals(controller.settings().toJson(), loaded.settings().toJson());
            assertEquals(controller.revision(), loaded.revision());
            assertEquals(3, AnimalSettings.JSON.fromJson(loaded.graphStatus(), AnimalControllerBlockEntity.GraphStatus.class).animals().size());

            // The property is read while ticking, so within 20 ticks all animals are gone. It is
            // cleared in `finally` so later tests still spawn animals.
            System.setProperty("whc.animals.disabled", "true");
            game.tick(20);
            assertEquals(List.of(), animals(game));
        } finally {
            System.clearProperty("whc.animals.disabled");
            game.stop();
        }
    }
    @Test
    void aPennedWandererIsRecoveredHome() {
        WhcLauncher game = AnimalEditorTest.controllerGame();
        try {
            var controller = (AnimalControllerBlockEntity) game.world().method_8321(AT);
            // Builds a ring where |x| or |z| is 2, three blocks high from y 64 to 66, around the
            // controller so the wanderer cannot leave.
            for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) for (int y = 64; y <= 66; y++)
                if (Math.abs(x) == 2 || Math.abs(z) == 2) game.world().method_8501(new class_2338(x, y, z), class_2246.field_10566.method_9564());
            AnimalSettings settings = new AnimalSettings();
            settings.behavior = "wander";
            // Short stuck timers of 2 and 3 seconds let both recovery stages show up in the
            // history within 800 ticks (40 seconds).
            settings.stuckRetrySeconds = 2;
            settings.stuckReturnSeconds = 3;
            controller.configure(settings);
            game.tick(800);
            var history = AnimalSettings.JSON.fromJson(controller.graphStatus(), AnimalControllerBlockEntity.GraphStatus.class).animals().getFirst().history();
            assertTrue(history.containsAll(List.of("Stuck recovery: retrying with pathfinding", "Stuck recovery: returned to a clear home position; restarted main behaviour")), history.toString());
        } finally {
            game.stop();
        }
    }
    @Test
    void aBearGraphTargetsChasesAndAttacksASurvivalPlayer() {
        WhcLauncher game = AnimalEditorTest.controllerGame();
        try {
            var controller = (AnimalControllerBlockEntity) game.world().method_8321(AT);
            AnimalSettings settings = new AnimalSettings();
            settings.species = "grizzly_bear";
            settings.behavior = "graph";
            String[] types = {"start", "target_player", "chase_player", "attack_player"};
            for (int i = 0; i < types.length; i++) {
                var node = new AnimalBehaviorGraph.Node(i, types[i], 0, 0);
                // Links the nodes 0→1→2→3, and the attack node back to chase (id 2), so the bear
                // keeps chasing and attacking.
                node.next = i + 1 < types.length ? i + 1 : 2;
                settings.graph.nodes.add(node);
            }
            controller.configure(settings);
            game.player().method_31549().field_7477 = false;
            game.player().method_5814(0.5, 64, 6.5);
            game.tick(300);
            // A player's 20 health minus the logged 6-point hit leaves 14, hence the bound.
            assertTrue(game.player().method_6032() <= 14, "the bear hit the player");
            var history = AnimalSettings.JSON.fromJson(controller.graphStatus(), AnimalControllerBlockEntity.GraphStatus.class).animals().getFirst().history();
            assertTrue(history.containsAll(List.of("Target in attack range", "Attack hit for 6 damage")), history.toString());
        } finally {
            game.stop();
        }
    }
}
