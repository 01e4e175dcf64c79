/*
 * Checks single rules of the horse race, some through RaceGame, which drives a running game with
 * chat, keys and screen buttons, and some by calling HorseRace's static helpers with no game at
 * all. The game tests build state with preRace and readyAndGo, then read the server's answer from
 * the last ViewPayload through view(), or from the text the open screen draws. Each RaceGame sits
 * in try-with-resources, so the game stops even when an assertion fails.
 */
package com.dorrira.whc.race;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The horse race rules: access, start conditions, DNF and host finish, cheers, gates, old saves. */
class HorseRaceRulesTest {
    @Test
    void actionsWithoutAccessAreRefused() {
        try (RaceGame g = new RaceGame(new HashMap<>())) {
            // Counting starts here, so the ViewPayload count below covers only answers to the two
            // actions sent without access.
            g.mark();
            ClientPlayNetworking.send(new HorseRace.ActionPayload("new_course", ""));
            ClientPlayNetworking.send(new HorseRace.ActionPayload("open", ""));
            // Two ticks give the server time to receive and handle both payloads.
            g.game.tick(2);
            assertEquals(0, g.sent(g.game.player(), HorseRace.ViewPayload.class).count());
            // An encoded race with no tracks shows that new_course added nothing.
            assertEquals("{\"tracks\":[]}", g.race().encode());
        }
    }

    @Test
    void startNeedsACompleteTrackAndMountedRacers() {
        try (RaceGame g = new RaceGame(new HashMap<>())) {
            g.openMenu();
            g.click("Tracks");
            g.click("New track here");
            g.click("Racers");
            g.click("Start pre-race");
            // The conditions are checked in order, track first, so each click below clears one and
            // reaches the next message.
            assertEquals("Mark a start, at least one checkpoint, and a finish.", g.view().message);
            g.buildTrack();
            // buildTrack leaves the Tracks tab open, so the Racers tab is opened again.
            g.click("Racers");
            g.click("Start pre-race");
            assertEquals("Select at least one racer.", g.view().message);
            // click matches a label by prefix, so this picks the roster row whatever follows the
            // name.
            g.click("○ Player");
            g.click("Start pre-race");
            assertEquals("Every selected racer must mount a controller horse before pre-race starts.", g.view().message);
            assertEquals("Setup", g.view().phase);
        }
    }

    @Test
    void leavingTheHorseIsADnfAndTheHostCanFinishTheRace() throws Exception {
        try (RaceGame g = new RaceGame(new HashMap<>())) {
            class_3222 racer = g.game.player();
            var horse = g.preRace(racer, "○ Player");
            g.readyAndGo();
            racer.method_5848();
            g.game.tick(1);
            // One tick after the rider gets off, the race ends for lack of anyone still racing.
            assertEquals("Race results", g.screen());
            assertTrue(g.drawn().containsAll(List.of("NO FINISHERS", "DNF Player")));

            g.closeScreen();
            // The racer mounts again, because a pre-race only starts with every selected racer on
            // a horse.
            racer.field_13974.useEntity(horse);
            g.press(GLFW.GLFW_KEY_J);
            assertEquals("DNF: left horse or race", g.view().players.getFirst().status);
            g.click("Race again");
            g.readyAndGo();
            // J reopens the menu after GO, so the host can reach Finish race on the Racers tab.
            g.press(GLFW.GLFW_KEY_J);
            g.click("Racers");
            g.click("Finish race");
            assertEquals("Race finished by host. Remaining racers: DNF.", g.view().message);
            assertTrue(g.view().results.getFirst().dnf);
            assertEquals("DNF: race ended by host", g.view().players.getFirst().status);
        }
    }

    @Test
    void theGridKeepsRidersMountedAndCancelsWhenOneLeaves() {
        try (RaceGame g = new RaceGame(new HashMap<>())) {
            // A second player is joined as the rider, so the host stays in the game after the
            // rider leaves.
            class_3222 rider = g.game.join("Rider");
            var horse = g.preRace(rider, "○ Rider");
            rider.method_5848();
            g.game.tick(1);
            assertSame(horse, rider.method_5854(), "a rider who gets off is put back on the held horse");
            g.game.leave(rider);
            g.game.tick(22); // the open Racers tab asks for a fresh view every second
            assertEquals("Pre-race cancelled because a rider or horse left the starting grid.", g.view().message);
            assertFalse(horse.isRaceHeld());
        }
    }

    @Test
    void cheersAreJudgedByWholeWordCuesNegativeFirst() {
        assertTrue(HorseRace.reactToCheer("Go go go!").liked());
        // Negative cues are judged first, so nap makes the cheer unliked even though it also holds
        // go.
        assertFalse(HorseRace.reactToCheer("Go, or take a nap").liked(), "a tired cue outweighs go");
        // Gopher holds go only inside a word and is not liked; adding run gives a whole-word cue
        // that is.
        assertEquals(List.of(false, true), List.of(HorseRace.reactToCheer("Gopher").liked(), HorseRace.reactToCheer("Gopher, run").liked()));
    }

    @Test
    void aGateCountsOnlyAForwardCrossingWithinItsWidth() {
        HorseRace.Gate gate = new HorseRace.Gate(0, 0, 0, 0); // facing south (+z)
        // The move from z -1 to z 3 meets the gate plane at z 0, one of its four blocks, so
        // crossed returns 0.25.
        assertEquals(0.25, gate.crossed(new class_243(0, 0, -1), new class_243(0, 0, 3), 10));
        assertEquals(-1, gate.crossed(new class_243(0, 0, 3), new class_243(0, 0, -1), 10), "backwards");
        // x 6 is outside a gate 10 wide standing at x 0.
        assertEquals(-1, gate.crossed(new class_243(6, 0, -1), new class_243(6, 0, 1), 10), "outside the width");
        assertEquals(-1, gate.crossed(new class_243(0, 5, -1), new class_243(0, 5, 1), 10), "too high");
    }

    @Test
    void oldAndCorruptSavesLoad() {
        HorseRace old = HorseRace.decode("{\"dimension\":\"minecraft:overworld\",\"start\":{\"x\":1,\"y\":2,\"z\":3,\"yaw\":0},\"width\":50}");
        // The save has a start but no tracks list, so it is loaded as one track.
        assertTrue(old.method_79(), "a save without a track list is written again in the new form");
        // The old width of 50 comes back as 30; a default name and a single empty guide section
        // are filled in.
        assertTrue(old.encode().matches(".*\"name\":\"Horse race\",\"dimension\":\"minecraft:overworld\",\"width\":30,.*\"guidePoints\":\\[\\[\\]\\].*"));
        assertEquals("{\"tracks\":[]}", HorseRace.decode("{\"tracks\":[{\"dimension\":\"minecraft:overworld\"}]}").encode(), "a track without a start is dropped");
        assertEquals("{\"tracks\":[]}", HorseRace.decode("not json").encode());
    }
}
