/*
 * Plays the race through from the start the way players do, using RaceGame: unlocking the menu
 * with a chat phrase, building and editing tracks with buttons, a pre-race with countdown and ride
 * to the finish, and paddock cheers. Assertions read three channels: payloads sent to a client
 * since the last g.mark(), chat text taken from each player's sent packets, and the menu's latest
 * View decoded from JSON. Two tests hand the same states map to a second RaceGame once the first
 * is closed, so what was written under whc_horse_race is loaded again. Waits are shortened with
 * skip, which moves the run's deadlines closer, and not with long tick loops.
 */
package com.dorrira.whc.race;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.animal.DecorativeAnimalEntity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_243;
import net.minecraft.class_2692;
import net.minecraft.class_2833;
import net.minecraft.class_3222;
import net.minecraft.class_7439;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The horse race, run from the start the way players run it. */
class HorseRaceTest {
    /**
     * Returns the text of each class_7439 packet sent to this player, in the order sent.
     */
    private static List<String> chat(class_3222 player) {
        return player.field_13987.sentPackets.stream().filter(p -> p instanceof class_7439)
                .map(p -> ((class_7439) p).comp_763().getString()).toList();
    }

    /**
     * The race state is stored as one JSON string under whc_horse_race; this throws if nothing was
     * saved there.
     */
    private static JsonObject saved(Map<String, JsonElement> states) {
        return JsonParser.parseString(states.get("whc_horse_race").getAsString()).getAsJsonObject();
    }

    @Test
    void unlockPhraseGrantsTheMenuAndJOpensIt() {
        try (RaceGame g = new RaceGame(new HashMap<>())) {
            class_3222 player = g.game.player();
            // Counting starts before Other joins, so the first AccessPayload found for Other is
            // the one sent when it joined.
            g.mark();
            class_3222 other = g.game.join("Other");
            assertFalse(g.sent(other, HorseRace.AccessPayload.class).findFirst().orElseThrow().allowed(), "access is synced on join");

            g.press(GLFW.GLFW_KEY_J);
            assertNull(g.screen(), "without access J opens nothing");

            // Counting starts again, so the AccessPayload found next is the answer to the phrase.
            g.mark();
            g.game.type(HorseRace.UNLOCK_PHRASE);
            assertTrue(g.sent(player, HorseRace.AccessPayload.class).findFirst().orElseThrow().allowed());
            assertTrue(chat(player).contains("Horse race menu unlocked. Press J to open it."));
            assertTrue(chat(other).stream().noneMatch(line -> line.startsWith("<Player>")), "the phrase is not shown in chat");
            assertTrue(chat(player).stream().noneMatch(line -> line.startsWith("<Player>")));

            g.press(GLFW.GLFW_KEY_J);
            assertEquals("Horse Race", g.screen());
            assertTrue(g.sent(player, HorseRace.ViewPayload.class).anyMatch(HorseRace.ViewPayload::open));
            assertTrue(g.view().organizer);

            // Typing the phrase a second time takes access away; one more tick lets the closing of
            // the menu reach the client.
            g.game.type(HorseRace.UNLOCK_PHRASE);
            g.game.tick(1);
            assertTrue(chat(player).contains("Horse race menu locked."));
            assertNull(g.screen(), "losing access closes the menu");
        }
    }

    @Test
    void screenButtonsOrganiseTracksAndTheyAreSaved() {
        Map<String, JsonElement> states = new HashMap<>();
        try (RaceGame g = new RaceGame(states)) {
            class_3222 player = g.game.player();
            g.openMenu();
            g.buildTrack();
            // This checkpoint at z 30 is undone at once, so only the one at z 20 from buildTrack
            // is saved.
            g.stand(player, 0, 30, 0);
            g.click("Add checkpoint");
            g.click("Undo checkpoint");
            // The start moves to x 2, z 1 facing yaw 90, which is the saved start checked below.
            g.stand(player, 2, 1, 90);
            g.click("Mark start");
            // From the default width of 10, +2, +2 and −2 give the saved 12.
            g.click("Width +2");
            g.click("Width +2");
            g.click("Width −2");
            // The typed text is appended to the name already in the field, giving Horse race 1 at
            // Dawn.
            g.type(" at Dawn");
            g.click("Save name");

            g.click("Guides");
            g.stand(player, 0, 10, 0);
            // One checkpoint splits the track into two sections; the guide point at z 10 goes into
            // the first, and the point added in the second is undone, so the saved list is one
            // point followed by an empty list.
            g.click("Add guide point here");
            g.click("Next section");
            g.click("Add guide point here");
            g.click("Undo guide point");
            assertTrue(g.drawn().contains("Section 2/2: CP 1 → Finish"));

            g.click("Racers");
            g.click("○ Player");
            assertTrue(g.view().players.getFirst().selected);

            g.click("Tracks");
            // The copy gets the prefix Copy of and becomes the course shown.
            g.click("Duplicate selected");
            assertEquals("Copy of Horse race 1 at Dawn", g.view().course.name);
            // An unselected row is labelled with three leading spaces and a selected one with ▶,
            // so the prefix match in click picks a row by its state as well as its name.
            g.click("   Horse race 1 at Dawn");
            assertEquals("Horse race 1 at Dawn", g.view().course.name);
            g.click("▶ Horse race 1 at Dawn");
            g.click("   Copy of");
            g.click("Delete selected");
            assertEquals(List.of("Horse race 1 at Dawn"), g.view().tracks.stream().map(t -> t.name).toList());
        }
        // Reading happens after the try block, once closing the game has written the state.
        JsonObject track = saved(states).getAsJsonArray("tracks").get(0).getAsJsonObject();
        assertEquals("Horse race 1 at Dawn", track.get("name").getAsString());
        assertEquals(12, track.get("width").getAsInt());
        assertEquals("{\"x\":2.0,\"y\":0.0,\"z\":1.0,\"yaw\":90.0}", track.get("start").toString());
        assertEquals("[{\"x\":0.0,\"y\":0.0,\"z\":20.0,\"yaw\":0.0}]", track.get("checkpoints").toString());
        assertEquals("{\"x\":0.0,\"y\":0.0,\"z\":40.0,\"yaw\":0.0}", track.get("finish").toString());
        assertEquals("[[{\"x\":0.0,\"y\":0.0,\"z\":10.0}],[]]", track.get("guidePoints").toString());
    }

    @Test
    void oneRiderRacesAWhcHorseThroughTheGatesToTheFinish() throws Exception {
        Map<String, JsonElement> states = new HashMap<>();
        try (RaceGame g = new RaceGame(states)) {
            class_3222 racer = g.game.player();
            class_3222 watcher = g.game.join("Watcher");
            // The roster row for a mounted racer names the horse after the player.
            DecorativeAnimalEntity horse = g.preRace(racer, "○ Player  • horse");
            assertTrue(horse.isRaceHeld());
            // The grid spot is 6 blocks behind the start at z 0, which faces +z.
            assertEquals(new class_243(0, 0, -6), horse.method_73189(), "the horse stands on its grid spot");
            racer.field_13987.method_12078(new class_2833(new class_243(3, 0, 3), 0, 0));
            assertEquals(new class_243(0, 0, -6), horse.method_73189(), "the held horse ignores the rider's moves");
            // The server answers the ignored move with a class_2692, the last packet sent to the
            // rider.
            assertInstanceOf(class_2692.class, racer.field_13987.sentPackets.getLast(), "and the rider's client is put back");

            // Closing the menu shows the race track screen, and closing that shows the paddock
            // beneath it.
            g.closeScreen();
            assertEquals("Race track", g.screen());
            assertTrue(g.drawn().contains("Horse race 1"));
            g.closeScreen();
            assertEquals("Race paddock", g.screen());
            // Skipping 50 seconds ends the staging time; the four ticks let the server hold the
            // race and the HUD update.
            g.skip(50);
            g.game.tick(4);
            assertTrue(g.drawn().stream().anyMatch(line -> line.startsWith("Held at 10 seconds  \u2022  0/1")), "staging ends in a hold while a rider is not ready");
            g.click("Ready");
            g.closeScreen();
            g.press(GLFW.GLFW_KEY_J);
            g.click("Racers");
            // A held countdown resumes only at the host's command from the Racers tab.
            g.click("Resume countdown");
            assertEquals("Countdown", g.view().phase);
            g.closeScreen();
            assertTrue(g.drawn().contains("GET READY"));
            g.skip(10);
            g.game.tick(1);
            assertFalse(horse.isRaceHeld(), "GO releases the horse");

            g.mark();
            // Eight ticks at one HUD payload every 4 ticks give 2 payloads to the watcher.
            g.game.tick(8);
            assertEquals(2, g.sent(watcher, HorseRace.HudPayload.class).count(), "watchers get the HUD every 4 ticks");
            assertTrue(g.drawn().containsAll(List.of("Cross start", "RACE  Horse race 1", "1. Player")));

            // Steps of 4 blocks from z −2 to z 42 pass the start at z 0, the checkpoint at z 20
            // and the finish at z 40.
            g.rideToFinish(racer);
            assertTrue(chat(racer).stream().anyMatch(line -> line.startsWith("Checkpoint 1 — 0:")));
            assertTrue(chat(racer).stream().anyMatch(line -> line.startsWith("Finished Horse race 1 in 0:")));
            assertEquals("Race results", g.screen());
            assertTrue(g.drawn().containsAll(List.of("WINNER", "Player", "#1 Player")));
            g.closeScreen();
            g.press(GLFW.GLFW_KEY_J);
            assertEquals("Complete", g.view().phase);
            HorseRace.ResultView result = g.view().results.getFirst();
            // A track with one checkpoint gives a single split time.
            assertTrue(result.place == 1 && result.trackBest && result.splits.size() == 1);
        }
        JsonObject record = saved(states).getAsJsonArray("tracks").get(0).getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("Player", record.get("name").getAsString());
        assertEquals(1, record.getAsJsonArray("splits").size());
        assertTrue(record.get("bestMillis").getAsLong() > 0);
        // A new game loaded from the same states must show the saved record as the track's best
        // time.
        try (RaceGame g = new RaceGame(states)) {
            g.openMenu();
            assertNotNull(g.view().tracks.getFirst().bestTime, "the record survives a save and load");
        }
    }

    @Test
    void paddockReadiesAndCheersAndTracksSurviveSaveAndLoad() {
        Map<String, JsonElement> states = new HashMap<>();
        try (RaceGame g = new RaceGame(states)) {
            class_3222 racer = g.game.player();
            class_3222 watcher = g.game.join("Watcher");
            DecorativeAnimalEntity horse = g.preRace(racer, "○ Player");
            // Three closes shut the menu, the race track screen and the paddock, leaving no screen
            // open.
            g.closeScreen();
            g.closeScreen();
            g.closeScreen();
            assertNull(g.screen());
            g.press(GLFW.GLFW_KEY_K);
            assertEquals("Race paddock", g.screen());

            // Counting starts here, so the first QuotePayload found for each viewer is this cheer.
            g.mark();
            g.type("Go, you can win!");
            g.click("Send encouragement");
            for (class_3222 viewer : List.of(racer, watcher)) {
                HorseRace.QuotePayload cheer = g.sent(viewer, HorseRace.QuotePayload.class).findFirst().orElseThrow();
                assertEquals("Player", cheer.author());
                assertEquals("Go, you can win!", cheer.words());
                // Go is a whole-word cue here and there is no negative cue, so the cheer is liked.
                assertTrue(cheer.liked());
            }
            assertTrue(g.drawn().contains("\u201cGo, you can win!\u201d"), "the cheer card shows in the paddock");
            g.click("Ready");
            g.game.tick(4);
            // After Ready the button offers Not ready, which shows the server accepted the rider
            // as ready.
            assertTrue(g.drawn().contains("Not ready"), "the server took the rider as ready");
            assertTrue(g.drawn().stream().anyMatch(line -> line.startsWith("Race starts in ") && line.contains("1/1")));

            g.closeScreen();
            g.press(GLFW.GLFW_KEY_J);
            g.click("Racers");
            g.click("Cancel race");
            assertEquals("Race cancelled.", g.view().message);
            assertFalse(horse.isRaceHeld(), "cancelling releases the horse");
        }
        try (RaceGame g = new RaceGame(states)) {
            g.openMenu();
            g.click("Tracks");
            // The ▶ marks the saved track as still the active one, with its one checkpoint.
            assertTrue(g.drawn().contains("▶ Horse race 1  •  1 CP"), "the saved track is back and active");
            assertEquals(40.0, g.view().course.finish.z);
        }
    }
}
