/*
 * Tests the editor round trip over the in-process networking. Using the controller sends an
 * `EditorPayload` with position, revision and settings JSON. The client answers with an
 * `EditPayload` carrying the revision it edited, settings JSON and an operation name.
 * `controllerGame` builds the fixture the other animal tests share, `last` picks this player's
 * newest payload of a type, and `edit` sends one edit, ticks once so the server handles it, then
 * returns the reply. Cases cover saving, stale revisions, validation, the operation names and
 * losing permission.
 */
package com.dorrira.whc.animal;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.animal.AnimalNetworking.EditPayload;
import com.dorrira.whc.animal.AnimalNetworking.EditResultPayload;
import com.dorrira.whc.animal.AnimalNetworking.EditorPayload;
import com.google.gson.JsonElement;
import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2767;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;

// Right-clicking a controller with access opens the editor; the EditPayloads the client sends are carried out.
class AnimalEditorTest {
    /**
     * The controller sits one block above the floor at y 63. Other test classes import this
     * position statically.
     */
    static final class_2338 AT = new class_2338(0, 64, 0);

    /** A started game with a dirt floor at y 63, a controller at AT, and the player in creative with access beside it. */
    static WhcLauncher controllerGame() {
        return controllerGame(new HashMap<>());
    }

    static WhcLauncher controllerGame(Map<String, JsonElement> saved) {
        WhcLauncher game = WhcLauncher.start(saved);
        // A 25 by 25 floor from -12 to 12 gives spawned animals ground around the controller.
        for (int x = -12; x <= 12; x++) for (int z = -12; z <= 12; z++) game.world().method_8501(new class_2338(x, 63, z), class_2246.field_10566.method_9564());
        game.player().method_5814(0.5, 64, 4.5);
        game.player().method_31549().field_7477 = true;
        // Access must be granted before the placing use below `AT` succeeds. The hand is then
        // emptied so later uses on `AT` reach the controller instead of placing again.
        game.type("/animalaccess true");
        game.player().method_6122(class_1268.field_5808, new class_1799(AnimalFeature.CONTROLLER_ITEM));
        game.use(AT.method_10074(), class_2350.field_11036);
        game.player().method_6122(class_1268.field_5808, class_1799.field_8037);
        return game;
    }

    /** The last payload of the type that went between this game's player and the server. */
    static <T extends class_8710> T last(WhcLauncher game, Class<T> type) {
        // The sent list is walked newest first, so `findFirst` yields the latest match from this
        // game's player. The result is null when none was sent.
        return LocalConnection.sent().reversed().stream().filter(s -> s.player() == game.player()).map(LocalConnection.Sent::payload)
            .filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    static EditResultPayload edit(WhcLauncher game, int revision, AnimalSettings settings, String operation) {
        ClientPlayNetworking.send(new EditPayload(AT, revision, settings.toJson(), operation));
        // One tick lets the server handle the payload; without it the reply read next would be an
        // older one or null.
        game.tick(1);
        return last(game, EditResultPayload.class);
    }

    @Test
    void rightClickOpensTheEditorAndASavedGraphIsRun() {
        WhcLauncher game = controllerGame();
        try {
            var controller = (AnimalControllerBlockEntity) game.world().method_8321(AT);
            game.use(AT, class_2350.field_11036);
            EditorPayload editor = last(game, EditorPayload.class);
            assertEquals(AT, editor.pos());
            AnimalSettings draft = AnimalSettings.fromJson(editor.settings());
            // The editor offers a graph draft although the saved behaviour is still `stationary`.
            assertEquals("graph", draft.behavior);
            assertEquals("stationary", controller.settings().behavior);

            var start = draft.graph.nodes.getFirst();
            draft.graph.nodes.clear();
            draft.graph.nodes.add(start);
            var hold = new AnimalBehaviorGraph.Node(1, "hold", 0, 0);
            hold.animation = "eating";
            draft.graph.nodes.add(hold);
            start.next = 1;
            draft.count = 2;
            EditResultPayload saved = edit(game, editor.revision(), draft, "save");
            assertTrue(saved.accepted(), saved.message());
            assertEquals("Animal controller saved.", saved.message());
            // A successful save raises the revision by exactly one.
            assertEquals(editor.revision() + 1, controller.revision());
            assertEquals(2, controller.settings().count);
            assertEquals("hold", controller.settings().graph.find(1).type);

            game.tick(60);
            var animals = AnimalControllerRuntimeTest.animals(game);
            assertEquals(2, animals.size());
            // Both animals of `count` 2 run the hold node, so each shows the `eating` animation
            // and the status names node #1.
            assertTrue(animals.stream().allMatch(a -> a.action().equals("eating")));
            assertEquals("Active | #1 Hold activity", controller.status());

            // The editor's revision is now one behind the controller's, so the same save is
            // refused and the draft is kept.
            EditResultPayload stale = edit(game, editor.revision(), draft, "save");
            assertFalse(stale.accepted());
            assertEquals("Controller changed. Your draft is kept; copy it before reopening.", stale.message());
        } finally {
            game.stop();
        }
    }
    @Test
    void editOperationsAreCheckedAndAnswered() {
        WhcLauncher game = controllerGame();
        try {
            var controller = (AnimalControllerBlockEntity) game.world().method_8321(AT);
            // Revision 0, sent before any editor was opened, is answered as an expired session.
            assertEquals("Editor session expired. Copy your draft before reopening the controller.", edit(game, 0, controller.settings(), "save").message());
            game.tick(40);
            var animal = AnimalControllerRuntimeTest.animals(game).getFirst();
            // Using an animal with the `method_5660` flag set also sends an `EditorPayload`, which
            // the rest of the test edits against.
            game.player().method_5660(true);
            game.player().field_13974.useEntity(animal);
            game.player().method_5660(false);
            EditorPayload editor = last(game, EditorPayload.class);
            AnimalSettings draft = AnimalSettings.fromJson(editor.settings());

            // `status` and `graph_pause` need no settings, so an empty string is sent.
            ClientPlayNetworking.send(new EditPayload(AT, editor.revision(), "", "status"));
            game.tick(1);
            assertEquals("editor", last(game, AnimalNetworking.OverlayPayload.class).mode());
            ClientPlayNetworking.send(new EditPayload(AT, editor.revision(), "", "graph_pause"));
            game.tick(1);
            assertTrue(controller.settings().paused);
            assertEquals("Paused — animals stay in place", last(game, AnimalNetworking.OverlayPayload.class).status());
            // Later edits use the revision read after the pause.
            int revision = controller.revision();

            AnimalSettings broken = AnimalSettings.fromJson(editor.settings());
            broken.graph.nodes.clear();
            assertEquals("Add exactly one On spawn node.", edit(game, revision, broken, "save").message());
            // An operation name the server does not know is refused and the draft is kept.
            assertEquals("Unknown controller operation. Your draft has been kept.", edit(game, revision, draft, "fly").message());
            ClientPlayNetworking.send(new EditPayload(AT, revision, draft.toJson(), "sound_call"));
            game.tick(1);
            // `sound_call` answers with a `class_2767` packet rather than an edit result.
            assertInstanceOf(class_2767.class, game.player().field_13987.sentPackets.getLast());
            assertEquals("Only routes and destinations have stops to remove.", edit(game, revision, draft, "clear:home").message());
            assertEquals("That place no longer exists. Choose a place before saving.", edit(game, revision, draft, "undo:pen").message());
            // `mark:<place id>` saves and puts the route wand in inventory slot 0.
            EditResultPayload marked = edit(game, revision, draft, "mark:legacy_route");
            assertTrue(marked.accepted());
            assertEquals("Saved. Mark this place with the wand.", marked.message());
            assertTrue(game.player().method_31548().method_5438(0).method_31574(AnimalFeature.ROUTE_WAND));
            // The mark saved the settings, so the current revision is read again. `graph_preview`
            // saves too and reopens the editor at that revision.
            ClientPlayNetworking.send(new EditPayload(AT, controller.revision(), draft.toJson(), "graph_preview"));
            game.tick(1);
            assertEquals(controller.revision(), last(game, EditorPayload.class).revision(), "graph_preview saves and reopens the editor");
            // `disable` is accepted, and within 20 ticks the animal is gone and the status starts
            // with `Disabled`.
            assertTrue(edit(game, controller.revision(), draft, "disable").accepted());
            game.tick(20);
            assertFalse(animal.method_5805());
            assertTrue(controller.status().startsWith("Disabled: animals removed"));

            game.type("/animalaccess false");
            // Once access is revoked, a save is refused with the message listing what is required.
            assertEquals("Cannot save here. Stay near the controller with Creative mode and animal access enabled.", edit(game, revision, draft, "save").message());
        } finally {
            game.stop();
        }
    }
}
