/*
 * Drives the route wand on a game from AnimalEditorTest.controllerGame, with chat lines and
 * payloads as the checks. Using the wand on the controller at AT selects it and switches the
 * overlay to route mode. Later modes come from editor edits sent with the controller's current
 * revision. Each following pair of ground clicks then writes route stops, the home rectangle, the
 * player trigger box or a named location into the controller's settings.
 */
package com.dorrira.whc.animal;

import static com.dorrira.whc.animal.AnimalEditorTest.AT;
import static com.dorrira.whc.animal.AnimalEditorTest.edit;
import static com.dorrira.whc.animal.AnimalEditorTest.last;
import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.animal.AnimalNetworking.EditorPayload;
import com.dorrira.whc.animal.AnimalNetworking.OverlayPayload;
import java.util.List;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import org.junit.jupiter.api.Test;

// The route wand selects a controller, then marks route stops, areas, triggers and locations on the clicked ground.
class AnimalRouteWandTest {
    /**
     * Uses the top face of the block at height 63, so every mark is made on the same ground level;
     * the settings store these clicks with y 0, as the expected points show.
     */
    static void click(WhcLauncher game, int x, int z) {
        game.use(new class_2338(x, 63, z), class_2350.field_11036);
    }

    @Test
    void wandMarksRouteStopsAreasTriggersAndLocations() {
        WhcLauncher game = AnimalEditorTest.controllerGame();
        try {
            var controller = (AnimalControllerBlockEntity) game.world().method_8321(AT);
            game.player().method_6122(class_1268.field_5808, new class_1799(AnimalFeature.ROUTE_WAND));
            // A click before any controller is selected changes nothing and only answers with a
            // chat hint.
            click(game, 3, 0);
            assertEquals("Select a nearby animal controller first.", AnimalAccessTest.lines(game, true).getLast());

            game.use(AT, class_2350.field_11036);
            assertEquals("route", last(game, OverlayPayload.class).mode());
            click(game, 3, 0);
            click(game, 3, 5);
            assertEquals("Route: 2 stops. Choose Repeat route or scheduled trips in the controller.", AnimalAccessTest.lines(game, true).getLast());
            assertEquals(List.of(new AnimalSettings.Point(3, 0, 0), new AnimalSettings.Point(3, 0, 5)), controller.settings().route);
            // With method_5660 set to true, clicking the existing stop at (3, 5) removes a stop
            // instead of adding a third, leaving one; it is reset to false before any later click.
            game.player().method_5660(true);
            click(game, 3, 5);
            game.player().method_5660(false);
            assertEquals(1, controller.settings().route.size());

            // After 20 ticks the overlay payload is sent again with the route in its settings
            // JSON, and the world has recorded particles.
            game.tick(20);
            assertTrue(last(game, OverlayPayload.class).settings().contains("\"route\":[{\"x\":3"));
            assertFalse(game.world().particles.isEmpty());

            // An empty hand on the controller opens the editor; its settings JSON is parsed into a
            // draft, given a water location and sent back with the select_area action.
            game.player().method_6122(class_1268.field_5808, class_1799.field_8037);
            game.use(AT, class_2350.field_11036);
            AnimalSettings draft = AnimalSettings.fromJson(last(game, EditorPayload.class).settings());
            draft.places.add(new AnimalPlace("water", "Water", "location"));
            assertTrue(edit(game, controller.revision(), draft, "select_area").accepted());
            // The clicks below are made with the stack found in the first inventory slot.
            game.player().method_6122(class_1268.field_5808, game.player().method_31548().method_5438(0));
            click(game, -3, 1);
            // Corners (-3, 1) and (2, 6) are stored as min and max per axis: x -3..2, z 1..6.
            click(game, 2, 6);
            assertEquals("Home area marked. Reopen the controller to set its routine.", AnimalAccessTest.lines(game, true).getLast());
            assertEquals(List.of("rectangle", -3, 2, 1, 6), List.of(controller.settings().areaShape, controller.settings().areaMinX, controller.settings().areaMaxX, controller.settings().areaMinZ, controller.settings().areaMaxZ));

            assertTrue(edit(game, controller.revision(), controller.settings(), "select_trigger").accepted());
            click(game, 1, 1);
            // These corners give a trigger box over x 1..2 and z 1..3, with both y bounds at 0.
            click(game, 2, 3);
            assertEquals("Player trigger marked. Enter it to start the animal route.", AnimalAccessTest.lines(game, true).getLast());
            assertEquals(List.of(1, 2, 0, 0, 1, 3), List.of(controller.settings().triggerMinX, controller.settings().triggerMaxX, controller.settings().triggerMinY, controller.settings().triggerMaxY, controller.settings().triggerMinZ, controller.settings().triggerMaxZ));

            assertTrue(edit(game, controller.revision(), controller.settings(), "mark:water").accepted());
            click(game, -4, 2);
            // A location keeps one point: the second click at (-5, 3) replaces the first at (-4,
            // 2).
            click(game, -5, 3);
            assertEquals(List.of(new AnimalSettings.Point(-5, 0, 3)), controller.settings().place("water").points);
            assertEquals("place:water:location", last(game, OverlayPayload.class).mode());
        } finally {
            game.stop();
        }
    }
}
