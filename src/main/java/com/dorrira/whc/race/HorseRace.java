/*
 * Runs horse races on a server. Players with menu access build named tracks from a start gate, up
 * to twelve checkpoints, a finish and optional guide points. They pick riders and start a run that
 * moves through Staging, StagingHold, Countdown, Running and Complete. Client actions arrive
 * through the receiver set up in initialize and go to act or racerAction, which change the shared
 * track list or the current Run; each menu reply is a JSON View. The server tick drives tick,
 * which pins riders to the grid, advances phases, finds gate crossings between position samples,
 * stores best times and pushes HUD JSON to watching players. Tracks and records persist as one
 * JSON string through encode and decode, while the roster, run, HUD audience and status message
 * live only in memory.
 */
package com.dorrira.whc.race;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.dorrira.whc.animal.DecorativeAnimalEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10741;
import net.minecraft.class_124;
import net.minecraft.class_18;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5454;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/**
 * One instance holds every track and the active race. get fetches it through TYPE, so the chat,
 * network, connection and tick handlers registered in initialize all work on the same object.
 */
public final class HorseRace extends class_18 {
    /**
     * Used for the saved string, for the View and HUD payloads, and for deep copies made by a
     * toJson/fromJson round trip in duplicate_course and view.
     */
    private static final Gson JSON = new Gson();
    /**
     * A chat line equal to this after trimming toggles menu access for its sender, and the chat
     * handler cancels that line so it is not sent on.
     */
    public static final String UNLOCK_PHRASE = "./UNLOCK_PHRASE_PLACEHOLDER";
    /**
     * Static, so it lives apart from any saved state. It is a concurrent set written by the chat
     * handler and cleared by the disconnect and server-stopped handlers, so access never survives
     * a reconnect or a restart.
     */
    private static final Set<UUID> MENU_ACCESS = ConcurrentHashMap.newKeySet();
    /**
     * The same limits are checked on load in addLoaded and normalizeGuidePoints and again while
     * editing; the menu messages spell out 12, 24 and 32, so those texts need changing along with
     * these values.
     */
    private static final int MAX_CHECKPOINTS = 12, MAX_GUIDE_POINTS_PER_LEG = 24, MAX_TRACKS = 32;
    /**
     * Once a race has been Running this long, every racer not yet done is marked "DNF: time
     * limit".
     */
    private static final long LIMIT_NANOS = 30L * 60_000_000_000L;
    /**
     * Pre-race grid time before tick decides between Countdown and StagingHold.
     */
    private static final long STAGING_NANOS = 50L * 1_000_000_000L;
    private static final long COUNTDOWN_NANOS = 10L * 1_000_000_000L;
    /**
     * How long StagingHold may wait for riders before cancelPreRace ends the pre-race.
     */
    private static final long HOLD_LIMIT_NANOS = 3L * 60_000_000_000L;
    /**
     * How long the Complete HUD keeps being broadcast before clearHud turns it off.
     */
    private static final long RESULT_HUD_NANOS = 8L * 1_000_000_000L;
    /**
     * START_DUST and READY_DUST are built from identical arguments, so start gates and ready grid
     * spots look the same.
     */
    private static final class_2390 START_DUST = new class_2390(0x55E89A, 1.2f);
    private static final class_2390 CHECKPOINT_DUST = new class_2390(0xF5C96B, 1.2f);
    private static final class_2390 FINISH_DUST = new class_2390(0xFF748A, 1.3f);
    private static final class_2390 READY_DUST = new class_2390(0x55E89A, 1.2f);
    /**
     * The whole state is stored as one string: Codec.STRING.xmap turns it into a HorseRace with
     * decode and back with encode.
     */
    public static final class_10741<HorseRace> TYPE = new class_10741<>(
            "whc_horse_race",
            HorseRace::new,
            Codec.STRING.xmap(HorseRace::decode, HorseRace::encode),
            null);

    /**
     * Kept in creation or load order; when no track is active or the active one is deleted, the
     * first entry becomes active.
     */
    private final List<Course> tracks = new ArrayList<>();
    /**
     * The active track. Every path that assigns it picks an element of tracks or null, so edits to
     * course also change the saved list.
     */
    private Course course;
    /**
     * Roster picked in the menu. Insertion order fixes lane numbers in start, and view drops ids
     * of players who are offline each time it runs.
     */
    private transient Set<UUID> selected = new LinkedHashSet<>();
    /**
     * null means setup. A Complete run is kept so its results stay visible, and editing() still
     * allows changes while it exists.
     */
    private transient Run run;
    /**
     * Players sent a HUD on the last broadcast; broadcastHud and clearHud use it to send an "Off"
     * HUD to players who stop watching.
     */
    private transient Set<UUID> hudAudience = new java.util.HashSet<>();
    /**
     * Last status line shown in every View. Like selected, run and hudAudience it is not written
     * by encode, so it resets on load.
     */
    private transient String message = "Mark the start line to create a course.";

    /**
     * Accepts either the current shape, with a "tracks" array and "activeId", or a single bare
     * Course. Each track goes through addLoaded to be repaired or dropped. Any runtime failure
     * while parsing leaves an empty state rather than throwing.
     */
    static HorseRace decode(String saved) {
        HorseRace state = new HorseRace();
        try {
            JsonObject root = JsonParser.parseString(saved).getAsJsonObject();
            if (root.has("tracks")) {
                Saved data = JSON.fromJson(root, Saved.class);
                // A "tracks" key holding null still parses, so the list is null-checked before
                // use.
                if (data.tracks != null) {
                    for (Course track : data.tracks) state.addLoaded(track);
                }
                // The saved active id picks the track; if it is missing or matches nothing, the
                // first loaded track is used, and an empty list gives null.
                state.course = state.tracks.stream().filter(c -> c.id.equals(data.activeId)).findFirst()
                        .orElse(state.tracks.isEmpty() ? null : state.tracks.getFirst());
            } else {
                // Saves without a track list hold a single bare Course.
                Course old = JSON.fromJson(root, Course.class);
                state.addLoaded(old);
                state.course = state.tracks.isEmpty() ? null : state.tracks.getFirst();
                // Only the single-course shape leads to this method_80 call after loading.
                state.method_80();
            }
        } catch (RuntimeException ignored) {
            // Corrupt saved race data loads as an empty state.
            state.tracks.clear();
            state.course = null;
        }
        return state;
    }

    /**
     * Repairs a loaded track and appends it. Tracks without a dimension or start, or beyond
     * MAX_TRACKS, are skipped silently. Ids that are missing or already taken get a fresh random
     * UUID, so select_course always matches exactly one track.
     */
    private void addLoaded(Course track) {
        if (track == null || track.dimension == null || track.start == null || tracks.size() >= MAX_TRACKS) return;
        if (track.id == null || tracks.stream().anyMatch(c -> c.id.equals(track.id))) {
            track.id = UUID.randomUUID().toString();
        }
        if (track.name == null || track.name.isBlank()) track.name = "Horse race";
        // Out-of-range saved widths are pulled into 4..30; for example 2 becomes 4 and 40 becomes
        // 30.
        track.width = Math.clamp(track.width, 4, 30);
        if (track.checkpoints == null) track.checkpoints = new ArrayList<>();
        track.checkpoints.removeIf(g -> g == null);
        // Extra checkpoints past the twelfth are cut from the end, and normalizeGuidePoints then
        // resizes the guide lists to match the shorter list.
        if (track.checkpoints.size() > MAX_CHECKPOINTS) {
            track.checkpoints = new ArrayList<>(track.checkpoints.subList(0, MAX_CHECKPOINTS));
        }
        normalizeGuidePoints(track);
        if (track.records == null) track.records = new ArrayList<>();
        // Records need a player id and a positive time. recordFinish always stores at least 1 ms,
        // so records it wrote always pass this filter.
        track.records.removeIf(r -> r == null || r.playerId == null || r.bestMillis <= 0L);
        for (Record record : track.records) {
            if (record.name == null) record.name = "Rider";
            if (record.splits == null) record.splits = new ArrayList<>();
        }
        tracks.add(track);
    }

    /**
     * Makes guidePoints hold exactly checkpoints+1 lists, one per leg. With 2 checkpoints there
     * are 3: start to checkpoint 1, checkpoint 1 to checkpoint 2, and checkpoint 2 to the finish.
     * Extra lists are removed from the end and missing ones are added empty. Every list is then
     * stripped of null or non-finite points and capped at 24.
     */
    private static void normalizeGuidePoints(Course track) {
        if (track.guidePoints == null) track.guidePoints = new ArrayList<>();
        // Guarantee exactly one guide list per route leg.
        while (track.guidePoints.size() > track.checkpoints.size() + 1) {
            track.guidePoints.removeLast();
        }
        while (track.guidePoints.size() < track.checkpoints.size() + 1) {
            track.guidePoints.add(new ArrayList<>());
        }
        for (int i = 0; i < track.guidePoints.size(); i++) {
            List<GuidePoint> points = track.guidePoints.get(i);
            if (points == null) points = new ArrayList<>();
            points.removeIf(p -> p == null
                    || !Double.isFinite(p.x)
                    || !Double.isFinite(p.y)
                    || !Double.isFinite(p.z));
            if (points.size() > MAX_GUIDE_POINTS_PER_LEG) {
                // Capping keeps the first 24 points in marking order.
                points = new ArrayList<>(points.subList(0, MAX_GUIDE_POINTS_PER_LEG));
            }
            track.guidePoints.set(i, points);
        }
    }

    /**
     * Writes every track plus the active track's id; the roster, run and message are left out.
     */
    String encode() {
        Saved data = new Saved();
        data.tracks.addAll(tracks);
        data.activeId = course == null ? null : course.id;
        return JSON.toJson(data);
    }

    /**
     * All callers reach the same instance through TYPE on the server's method_17983 storage.
     */
    private static HorseRace get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE);
    }

    /**
     * True only when the player's vehicle is a DecorativeAnimalEntity of species "horse",
     * method_6153 returns true, and its method_5642 is this same player.
     */
    private static boolean mounted(class_3222 player) {
        return player.method_5854() instanceof DecorativeAnimalEntity horse
                && horse.species().equals("horse")
                && horse.method_6153()
                && horse.method_5642() == player;
    }

    /**
     * Returns the player's horse only when mounted passes; otherwise null, which start,
     * racerAction and tick treat as "no horse".
     */
    private static DecorativeAnimalEntity horse(class_3222 player) {
        return mounted(player) ? (DecorativeAnimalEntity) player.method_5854() : null;
    }

    /**
     * Organizing needs menu access and method_7325 to be false; a player with access but failing
     * the second check still receives Views but their edits are ignored.
     */
    private static boolean canOrganize(class_3222 player) {
        return hasMenuAccess(player) && !player.method_7325();
    }

    private static boolean hasMenuAccess(class_3222 player) {
        return MENU_ACCESS.contains(player.method_5667());
    }

    /**
     * Tells the client whether its menu is unlocked; sent on join and after each unlock-phrase
     * toggle.
     */
    private static void syncMenuAccess(class_3222 player) {
        ServerPlayNetworking.send(player, new AccessPayload(hasMenuAccess(player)));
    }

    /**
     * Edits are refused while a run is in Staging, StagingHold, Countdown or Running.
     */
    private boolean editing() {
        return run == null || run.phase.equals("Complete");
    }

    /**
     * Compares the player's dimension id string with the one stored on the active track; always
     * false when there is no active track.
     */
    private boolean sameWorld(class_3222 player) {
        return course != null && course.dimension.equals(player.method_51469().method_27983().method_29177().toString());
    }

    /**
     * Only stores the text; players see it the next time a View is sent.
     */
    private void say(String value) {
        message = value;
    }

    /**
     * Registers the five payload types and the chat, join, disconnect, server-stopped, action and
     * tick handlers. Every handler calls get, so state is looked up per server rather than held
     * here.
     */
    public static void initialize() {
        PayloadTypeRegistry.playC2S().register(ActionPayload.ID, ActionPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ViewPayload.ID, ViewPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(HudPayload.ID, HudPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(AccessPayload.ID, AccessPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(QuotePayload.ID, QuotePayload.CODEC);
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            // Any other chat line passes through unchanged (true); only the exact phrase after
            // trimming is handled.
            if (!UNLOCK_PHRASE.equals(message.method_44862().trim())) return true;
            if (MENU_ACCESS.remove(sender.method_5667())) {
                sender.method_7353(class_2561.method_43470("Horse race menu locked.").method_27692(class_124.field_1054), false);
            } else {
                MENU_ACCESS.add(sender.method_5667());
                sender.method_7353(class_2561.method_43470("Horse race menu unlocked. Press J to open it.")
                        .method_27692(class_124.field_1060), false);
            }
            syncMenuAccess(sender);
            // Returning false keeps the phrase out of chat.
            return false;
        });
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            syncMenuAccess(handler.field_14140);
            get(server).sendQuotes(handler.field_14140);
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> MENU_ACCESS.remove(handler.method_32311().method_5667()));
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> MENU_ACCESS.clear());
        ServerPlayNetworking.registerGlobalReceiver(ActionPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            String action = payload.action();
            // Racers ready up and cheer without menu access; racerAction does its own phase and
            // roster checks.
            if (action.equals("ready") || action.equals("quote")) {
                get(player.method_51469().method_8503()).racerAction(player, action, payload.value());
                return;
            }
            // Without access nothing is sent back, not even a View.
            if (!hasMenuAccess(player)) return;
            HorseRace race = get(player.method_51469().method_8503());
            // "open" and "refresh" only fetch a View; other actions change state only for
            // organizers, yet every access holder still gets a fresh View below.
            if (!action.equals("open") && !action.equals("refresh") && canOrganize(player)) {
                race.act(player, action, payload.value());
            }
            // open is true only for "open"; every other action answers with open false.
            race.send(player, action.equals("open"));
        });
        ServerTickEvents.END_SERVER_TICK.register(server -> get(server).tick(server));
    }

    /**
     * The race-control actions finish_race, cancel and resume are handled first because they must
     * work while a run is live; all other actions require editing() to be true. Unknown action
     * names do nothing.
     */
    private void act(class_3222 player, String action, String value) {
        if (action.equals("finish_race")) {
            // Only a Running race can be finished early; racers still on course are turned into
            // DNFs before completeRace so done() holds for everyone.
            if (run != null && run.phase.equals("Running")) {
                for (Racer racer : run.racers.values()) {
                    if (!racer.done()) racer.status = "DNF: race ended by host";
                }
                completeRace(player.method_51469().method_8503(), System.nanoTime(),
                        "Race finished by host. Remaining racers: DNF.");
            }
            return;
        }
        if (action.equals("cancel")) {
            // Cancel works in any phase except Complete, including mid-race; the run is dropped
            // without writing any records.
            if (run != null && !run.phase.equals("Complete")) {
                releaseGrid(player.method_51469().method_8503());
                clearHud(player.method_51469().method_8503());
                clearQuote(player.method_51469().method_8503());
                run = null; say("Race cancelled.");
            }
            return;
        }
        if (action.equals("resume")) {
            // Ready flags are rechecked first so a rider who left the grid since readying blocks
            // the countdown.
            if (run != null && run.phase.equals("StagingHold")) {
                refreshReady(player.method_51469().method_8503());
                if (!allReady()) {
                    say("Wait for all riders to ready up.");
                } else {
                    beginCountdown(player.method_51469().method_8503(), System.nanoTime());
                }
            }
            return;
        }
        if (!editing()) { say("Cancel the current race before editing the course."); return; }
        switch (action) {
            case "new_course" -> {
                // A full list leaves the current track untouched.
                if (tracks.size() >= MAX_TRACKS) { say("Track list is full (32)."); break; }
                clearHud(player.method_51469().method_8503());
                course = new Course();
                course.dimension = player.method_51469().method_27983().method_29177().toString();
                // A Gate taken from a player stores that player's position and yaw, so the facing
                // when marking sets the race direction.
                course.start = new Gate(player);
                course.name = "Horse race " + (tracks.size() + 1);
                // A new track starts with only a start gate; setting run to null also drops any
                // Complete run and its results.
                tracks.add(course); run = null; method_80();
                say("New track saved. Mark its checkpoints and finish.");
            }
            case "select_course" -> {
                // Unknown ids change nothing and set no message.
                Course chosen = tracks.stream().filter(c -> c.id.equals(value)).findFirst().orElse(null);
                if (chosen != null) {
                    clearHud(player.method_51469().method_8503());
                    course = chosen; run = null; method_80();
                    say("Selected " + course.name + ".");
                }
            }
            case "duplicate_course" -> {
                if (course == null) { say("Select a track first."); break; }
                if (tracks.size() >= MAX_TRACKS) { say("Track list is full (32)."); break; }
                // The JSON round trip gives the copy its own gate, guide and record lists, so
                // later edits to either track leave the other alone.
                Course copy = JSON.fromJson(JSON.toJson(course), Course.class);
                copy.id = UUID.randomUUID().toString();
                copy.name = "Copy of " + course.name;
                // Names are capped at 48 characters, so "Copy of " plus a 45-character name is cut
                // to 48.
                if (copy.name.length() > 48) copy.name = copy.name.substring(0, 48);
                copy.records = new ArrayList<>();
                clearHud(player.method_51469().method_8503());
                tracks.add(copy); course = copy; run = null; method_80();
                say("Track duplicated. Its records start fresh.");
            }
            case "start_gate" -> {
                clearHud(player.method_51469().method_8503());
                // With no active track a new one is created here without the MAX_TRACKS check, the
                // name counter or the usual name.
                if (course == null) { course = new Course(); tracks.add(course); }
                course.dimension = player.method_51469().method_27983().method_29177().toString();
                // Moving the start wipes the track's records; normalizeGuidePoints runs first so
                // the start leg's list exists before it is cleared.
                course.start = new Gate(player); course.records.clear();
                normalizeGuidePoints(course);
                course.guidePoints.getFirst().clear();
                // The roster is emptied along with the run.
                selected.clear(); run = null; method_80();
                say("Start marked. Face the direction racers should travel.");
            }
            case "checkpoint" -> {
                if (course == null) {
                    say("Mark a start line first.");
                } else if (!sameWorld(player)) {
                    say("Mark all gates in the same dimension.");
                } else if (course.checkpoints.size() >= MAX_CHECKPOINTS) {
                    say("Maximum of 12 checkpoints reached.");
                } else {
                    normalizeGuidePoints(course);
                    // Replace the finish section with two fresh sections around the new gate.
                    course.guidePoints.removeLast();
                    course.checkpoints.add(new Gate(player));
                    course.guidePoints.add(new ArrayList<>());
                    course.guidePoints.add(new ArrayList<>());
                    course.records.clear(); run = null; method_80();
                    say("Checkpoint " + course.checkpoints.size() + " marked.");
                }
            }
            case "undo_checkpoint" -> {
                // With no checkpoints there is nothing to undo and no message is set.
                if (course != null && !course.checkpoints.isEmpty()) {
                    normalizeGuidePoints(course);
                    course.guidePoints.removeLast(); // drop the finish section's guides
                    course.guidePoints.removeLast(); // and the removed gate's section
                    course.checkpoints.removeLast();
                    course.guidePoints.add(new ArrayList<>()); // fresh section to the finish
                    course.records.clear(); run = null; method_80(); say("Last checkpoint removed.");
                }
            }
            case "finish_gate" -> {
                if (course == null) { say("Mark a start line first."); break; }
                if (!sameWorld(player)) { say("Mark all gates in the same dimension."); break; }
                // Setting or moving the finish clears records and drops a Complete run;
                // normalizeGuidePoints runs after the gate is stored.
                course.finish = new Gate(player); course.records.clear(); run = null; method_80();
                normalizeGuidePoints(course);
                course.guidePoints.getLast().clear(); // the section to the new finish starts empty
                say("Finish marked.");
            }
            // value is a 1-based section number. Adding uses the player's own position and is
            // capped at 24 per section; undo removes the newest point and does nothing on an empty
            // section.
            case "guide_point", "undo_guide_point" -> {
                if (course == null || !sameWorld(player)) {
                    say("Select a track in this dimension first.");
                    break;
                }
                final int leg;
                // A value that is not a number ends the action silently.
                try { leg = Integer.parseInt(value) - 1; } catch (NumberFormatException e) { break; }
                // With 3 checkpoints the valid sections are 1 to 4, and section 4 (leg 3) needs a
                // finish; 0, negatives or 5 get the message below.
                if (leg < 0 || leg > course.checkpoints.size()
                        || (leg == course.checkpoints.size() && course.finish == null)) {
                    say("Choose a section with a marked destination gate.");
                    break;
                }
                normalizeGuidePoints(course);
                List<GuidePoint> points = course.guidePoints.get(leg);
                if (action.equals("guide_point")) {
                    if (points.size() >= MAX_GUIDE_POINTS_PER_LEG) {
                        say("Maximum of 24 guide points for this section reached.");
                    } else {
                        // The point is taken from the player's coordinates, not the horse's.
                        points.add(new GuidePoint(player.method_23317(), player.method_23318(), player.method_23321()));
                        method_80();
                        say("Guide point " + points.size() + " added to section " + (leg + 1) + ".");
                    }
                } else if (!points.isEmpty()) {
                    points.removeLast();
                    method_80();
                    say("Last guide point removed from section " + (leg + 1) + ".");
                }
            }
            // value is a signed step added to the current width. For example 10 + 2 gives 12 and
            // 28 + 5 is clamped to 30. Any width change clears records; a non-number is ignored.
            case "width" -> {
                if (course != null) try {
                    course.width = Math.clamp(course.width + Integer.parseInt(value), 4, 30);
                    course.records.clear(); method_80(); say("Gate width: " + course.width + " blocks.");
                } catch (NumberFormatException ignored) { }
            }
            case "name" -> {
                if (course != null) {
                    // Control characters are removed, not replaced; a name that is empty after
                    // trimming leaves the old name in place.
                    String safe = value.replaceAll("[\\p{Cntrl}]", "").trim();
                    if (!safe.isEmpty()) { course.name = safe.substring(0, Math.min(48, safe.length())); method_80(); say("Course renamed."); }
                }
            }
            // Toggles one online player in or out of the roster; an unparsable UUID or an offline
            // player changes nothing.
            case "roster" -> {
                try {
                    UUID id = UUID.fromString(value);
                    if (player.method_51469().method_8503().method_3760().method_14602(id) != null) {
                        if (!selected.remove(id)) selected.add(id);
                        say(selected.size() + " racer(s) selected.");
                    }
                } catch (IllegalArgumentException ignored) { }
            }
            case "start" -> start(player.method_51469().method_8503());
            // Deletes the active track, makes the first remaining track active and clears the
            // roster; with no active track only the clearing happens.
            case "delete" -> {
                clearHud(player.method_51469().method_8503());
                if (course != null) tracks.remove(course);
                course = tracks.isEmpty() ? null : tracks.getFirst(); run = null; selected.clear(); method_80();
                say("Track deleted.");
            }
            default -> { }
        }
    }

    /**
     * Checks the track, roster, grid size, world and every rider before creating a Run. Any failed
     * check returns before run is replaced, so no partial race is left behind. On success every
     * horse is held and placed on its grid spot and the phase starts as Staging.
     */
    private void start(MinecraftServer server) {
        if (course == null || course.start == null || course.finish == null || course.checkpoints.isEmpty()) {
            say("Mark a start, at least one checkpoint, and a finish.");
            return;
        }
        if (selected.isEmpty()) { say("Select at least one racer."); return; }
        // The starting grid holds at most five full rows.
        int maximumRacers = gridColumns(course.width) * 5;
        if (selected.size() > maximumRacers) {
            say("Too many riders for this starting grid. Widen the start gate or select fewer racers.");
            return;
        }
        if (courseWorld(server) == null) { say("The track's dimension is not available."); return; }
        Run next = new Run(); Map<UUID, DecorativeAnimalEntity> mounts = new LinkedHashMap<>();
        // Lanes follow the roster's insertion order, so the first selected rider gets lane 1.
        for (UUID id : selected) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player == null || !sameWorld(player)) {
                say("Every selected racer must be online and in the track's dimension.");
                return;
            }
            DecorativeAnimalEntity mount = horse(player);
            if (mount == null) {
                say("Every selected racer must mount a controller horse before pre-race starts.");
                return;
            }
            Racer racer = new Racer(player, next.racers.size() + 1);
            racer.horse = mount.method_5667();
            // The total roster size is passed so the last, partly filled row can be centred.
            racer.grid = gridPosition(course.start, course.width, racer.lane, selected.size());
            next.racers.put(id, racer);
            mounts.put(id, mount);
        }
        next.stagingEnd = System.nanoTime() + STAGING_NANOS;
        // The old HUD audience is cleared before run is replaced, since it belongs to the previous
        // run.
        clearHud(server);
        clearQuote(server);
        run = next;
        // Horses come from the mounts map, found during the checks, so no lookup happens between
        // checking and placing.
        for (Racer racer : run.racers.values()) {
            DecorativeAnimalEntity mount = mounts.get(racer.player);
            placeOnGrid(mount, racer.grid);
            server.method_3760().method_14602(racer.player).method_64578(course.start.yaw, false, 0.0f, false);
        }
        say("Pre-race started. Riders are held on the grid for 50 seconds; ready up and cheer.");
    }

    /**
     * At least 8 columns, otherwise half the gate width rounded down; width 10 gives 8 and width
     * 24 gives 12.
     */
    private static int gridColumns(int width) {
        return Math.max(8, width / 2);
    }

    private void placeOnGrid(DecorativeAnimalEntity mount, class_243 position) {
        // Hold the horse facing down the course, then teleport it onto its grid spot.
        mount.holdForRace(course.start.yaw);
        mount.method_5731(new class_5454((class_3218) mount.method_73183(), position, class_243.field_1353,
                course.start.yaw, 0, class_5454.field_52245));
        mount.field_6017 = 0.0;
    }

    /**
     * Lanes fill rows left to right across the gate. For example width 10, lane 10 of 12 riders: 8
     * columns, so row 1, column 1, and 4 riders in that row. lateral = (1 + 0.5 - 2) * 10 / 4 =
     * -1.25, and back = 6 + 4 = 10.
     */
    static class_243 gridPosition(Gate start, int width, int lane, int racers) {
        int columns = gridColumns(width), row = (lane - 1) / columns, column = (lane - 1) % columns;
        int inRow = Math.min(columns, racers - row * columns);
        // Spreads the riders of a row evenly over the gate width, centred on the gate.
        double lateral = (column + 0.5 - inRow / 2.0) * width / inRow;
        double back = 6 + row * 4;
        // Moves back along the gate's forward direction and sideways along (forwardZ, -forwardX),
        // the same sideways axis Gate.lateral measures.
        return new class_243(
                start.x - start.forwardX() * back + start.forwardZ() * lateral,
                start.y,
                start.z - start.forwardZ() * back - start.forwardX() * lateral);
    }

    /**
     * Handles the two actions open to racers without menu access, and only in Staging or
     * StagingHold for racers in the current run who are in the track's dimension. "ready" toggles;
     * "quote" accepts one cheer per racer, during Staging only.
     */
    private void racerAction(class_3222 player, String action, String value) {
        if (run == null || (!run.phase.equals("Staging") && !run.phase.equals("StagingHold"))) return;
        Racer racer = run.racers.get(player.method_5667());
        if (racer == null || !sameWorld(player)) return;
        if (action.equals("ready")) {
            // A second ready press always un-readies, with no position checks.
            if (racer.ready) {
                racer.ready = false; racer.status = "Not ready"; return;
            }
            DecorativeAnimalEntity mount = horse(player);
            // Readying needs the assigned horse, not just any horse, standing in the area
            // behindStart accepts.
            if (mount == null || !mount.method_5667().equals(racer.horse)
                    || !behindStart(mount.method_73189())) {
                player.method_7353(class_2561.method_43470("Stay on your assigned horse in the starting grid to ready up."), true);
                return;
            }
            racer.ready = true; racer.status = "Ready";
        } else if (action.equals("quote") && run.phase.equals("Staging") && racer.encouragement == null) {
            // Control characters become spaces, and the text is cut to 80 characters, the same
            // limit QuotePayload uses when writing words.
            String words = value.replaceAll("[\\p{Cntrl}]", " ").trim();
            if (words.isEmpty()) return;
            if (words.length() > 80) words = words.substring(0, 80);
            racer.encouragement = words;
            DecorativeAnimalEntity mount = horse(player);
            HorseReaction reaction = reactToCheer(words);
            // A cheer can only be liked while its author is mounted, but the reaction text is kept
            // either way.
            boolean liked = mount != null && reaction.liked();
            Quote cheer = new Quote(racer.player, racer.name, words, liked, reaction.message());
            // Quotes are stored per racer so sendQuotes can replay them to players who join during
            // pre-race.
            run.quotes.put(racer.player, cheer);
            QuotePayload payload = new QuotePayload(cheer.author, cheer.text, cheer.liked, cheer.reaction);
            // Every online player gets the cheer, not only racers or watchers.
            for (class_3222 viewer : player.method_51469().method_8503().method_3760().method_14571()) {
                ServerPlayNetworking.send(viewer, payload);
            }
            if (liked) {
                class_3218 world = courseWorld(player.method_51469().method_8503());
                world.method_43128(null, mount.method_23317(), mount.method_23318(), mount.method_23321(),
                        class_3417.field_14947, class_3419.field_15248, 1.6f, 1.05f);
                world.method_65096(class_2398.field_11201, mount.method_23317(), mount.method_23318() + 1.8,
                        mount.method_23321(), 8, 0.4, 0.3, 0.4, 0.04);
            }
            player.method_7353(class_2561.method_43470("Your cheer is on the board!"), true);
        }
    }

    /**
     * Matches whole words only because the text and each cue are padded with spaces: " go " is
     * found in " go horse " but not in " going ".
     */
    private static boolean hasCue(String words, String... cues) {
        for (String cue : cues) {
            if (words.contains(" " + cue + " ")) return true;
        }
        return false;
    }

    /**
     * The line is picked from the text's hashCode with floorMod, so the same cheer always gets the
     * same reply and a negative hash still gives a valid index.
     */
    private static HorseReaction reaction(String words, boolean liked, String... lines) {
        return new HorseReaction(liked, lines[Math.floorMod(words.hashCode(), lines.length)]);
    }

    /**
     * Checks four cue groups in a fixed order and returns on the first match, so the tired group
     * wins over the others. "let's go, not today" hits "not today" first and is not liked, while
     * "Go go go!" matches "go" and is liked. Text with no cue gets a neutral, unliked reply.
     */
    static HorseReaction reactToCheer(String words) {
        // Cues match whole words only, and negative cues are checked before positive ones.
        String normalized = " " + words.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N}']+", " ").trim() + " ";
        if (hasCue(normalized, "tired", "sleep", "sleepy", "nap", "rest", "lazy", "slow", "take it easy", "not today", "exhausted")) {
            return reaction(normalized, false, "The horse feels tired today.", "Your horse considers a nap.", "The horse gives a sleepy snort.");
        }
        if (hasCue(normalized, "whatever", "meh", "i guess", "if you must", "do your thing", "don't care", "sure horse")) {
            return reaction(normalized, false, "The horse did not feel the authenticity in that.", "Your horse hears the words, but isn't convinced.", "The horse wants a little more heart than that.");
        }
        if (hasCue(normalized, "useless", "loser", "stupid", "bad horse", "hate", "weak")) {
            return reaction(normalized, false, "The horse pins its ears at that.", "Your horse huffs at your tone.", "The horse seems unimpressed.");
        }
        if (hasCue(normalized, "go", "run", "fast", "win", "brave", "champion", "believe", "proud", "love", "trust", "you can", "we can", "you got", "you've got", "good luck", "let's")) {
            return reaction(normalized, true, "The horse likes that!", "Your horse perks up and neighs!", "The horse tosses its head, ready to race!");
        }
        return reaction(normalized, false, "The horse tilts its head, listening.", "Your horse gives a curious snort.", "The horse is still deciding what you meant.");
    }

    /**
     * Drops the ready flag from any racer who went offline, changed dimension, lost their assigned
     * horse or left the area behindStart accepts. Racers not ready are skipped.
     */
    private void refreshReady(MinecraftServer server) {
        for (Racer racer : run.racers.values()) {
            if (!racer.ready) continue;
            class_3222 player = server.method_3760().method_14602(racer.player);
            DecorativeAnimalEntity mount = player == null ? null : horse(player);
            if (player == null || !sameWorld(player) || mount == null
                    || !mount.method_5667().equals(racer.horse)
                    || !behindStart(mount.method_73189())) {
                racer.ready = false; racer.status = "Not ready";
            }
        }
    }

    /**
     * An empty racer map never counts as all ready.
     */
    private boolean allReady() {
        return run != null && !run.racers.isEmpty()
                && run.racers.values().stream().allMatch(r -> r.ready);
    }

    /**
     * Resetting lastCountdownNumber to -1 makes the first Countdown tick play a sound for the
     * opening number.
     */
    private void beginCountdown(MinecraftServer server, long now) {
        run.phase = "Countdown";
        run.countdownEnd = now + COUNTDOWN_NANOS;
        run.lastCountdownNumber = -1;
        clearQuote(server);
        say("All riders ready. Ten-second countdown started.");
    }

    /**
     * A point counts as behind the start when it is between 0.5 and 24 blocks behind the line, at
     * most half the width plus 1 to either side, and within 4 blocks of the gate's height. With
     * width 10 the side limit is 6.
     */
    private boolean behindStart(class_243 point) {
        return course.start.distance(point) < -0.5
                && course.start.distance(point) > -24.0
                && Math.abs(course.start.lateral(point)) <= course.width / 2.0 + 1.0
                && Math.abs(point.field_1351 - course.start.y) <= 4.0;
    }

    /**
     * Builds the menu model for one viewer: the active track without records, a summary per track,
     * one row per online player and per offline racer, and results. Results are live standings
     * during a run, otherwise the active track's top 30 records.
     */
    private View view(MinecraftServer server, class_3222 viewer) {
        // Building a View also drops offline players from the roster.
        selected.removeIf(id -> server.method_3760().method_14602(id) == null);
        View result = new View();
        // The course copy is sent without records; track summaries carry the best times.
        result.course = course == null ? null : JSON.fromJson(JSON.toJson(course), Course.class);
        if (result.course != null) result.course.records.clear();
        result.organizer = canOrganize(viewer); result.message = message;
        result.phase = run == null ? "Setup" : run.phase;
        for (Course track : tracks) {
            TrackView item = new TrackView();
            item.id = track.id; item.name = track.name; item.dimension = track.dimension;
            item.checkpoints = track.checkpoints.size(); item.active = track == course;
            // The best record is the lowest bestMillis; on a tie the earlier record in the list
            // wins.
            Record best = track.records.stream().min(Comparator.comparingLong(r -> r.bestMillis)).orElse(null);
            if (best != null) { item.bestName = best.name; item.bestTime = formatMillis(best.bestMillis); }
            // Personal bests are matched by comparing the stored playerId with the viewer's
            // method_5845 string.
            Record personal = track.records.stream().filter(r -> r.playerId.equals(viewer.method_5845())).findFirst().orElse(null);
            if (personal != null) item.personalTime = formatMillis(personal.bestMillis);
            result.tracks.add(item);
        }
        if (run != null && run.phase.equals("Countdown")) {
            // Whole seconds left, rounded up and never below 1: 2.3 s left shows 3.
            result.countdown = Math.max(1, (int) Math.ceil((run.countdownEnd - System.nanoTime()) / 1_000_000_000.0));
        } else if (run != null && run.phase.equals("Staging")) {
            // Adds 10 to the seconds left in Staging: 4.2 s left shows 5 + 10 = 15.
            result.countdown = Math.max(0, (int) Math.ceil((run.stagingEnd - System.nanoTime()) / 1_000_000_000.0) + 10);
        }
        // Places are given only to finishers, in order of interpolated finish time; everyone else
        // gets place 0.
        Map<UUID, Integer> placing = new LinkedHashMap<>();
        if (run != null) {
            List<Racer> finishers = run.racers.values().stream().filter(r -> r.finished > 0)
                    .sorted(Comparator.comparingLong(r -> r.finished)).toList();
            for (int i = 0; i < finishers.size(); i++) placing.put(finishers.get(i).player, i + 1);
        }
        for (class_3222 online : server.method_3760().method_14571()) {
            PlayerView item = new PlayerView();
            item.id = online.method_5845(); item.name = online.method_5477().getString();
            item.selected = selected.contains(online.method_5667()); item.mounted = mounted(online);
            Racer racer = run == null ? null : run.racers.get(online.method_5667());
            item.status = racer == null ? "" : racer.status;
            item.place = placing.getOrDefault(online.method_5667(), 0);
            // A finisher shows their race time, a racer still on course after the start shows live
            // elapsed time, and everyone else shows an empty string.
            item.time = racer == null ? "" : racer.finished > 0 ? format(racer.finished - run.started)
                    : run.started > 0 && !racer.done() ? format(System.nanoTime() - run.started) : "";
            result.players.add(item);
        }
        // Racers who are offline still get a row.
        if (run != null) {
            for (Racer racer : run.racers.values()) {
                if (server.method_3760().method_14602(racer.player) != null) continue;
                PlayerView item = new PlayerView();
                // Offline racers keep their last status and any finish time but never show live
                // elapsed time.
                item.id = racer.player.toString(); item.name = racer.name; item.selected = selected.contains(racer.player);
                item.status = racer.status; item.place = placing.getOrDefault(racer.player, 0);
                item.time = racer.finished > 0 ? format(racer.finished - run.started) : "";
                result.players.add(item);
            }
        }
        // In Complete, finishers come first by place, then selected players before the rest.
        if (run != null && run.phase.equals("Complete")) {
            result.players.sort((a, b) -> {
                if (a.place > 0 && b.place > 0) return Integer.compare(a.place, b.place);
                if (a.place > 0) return -1;
                if (b.place > 0) return 1;
                return Boolean.compare(b.selected, a.selected);
            });
        }
        if (run != null) {
            // standings keeps lane order before Running, so pre-race results list riders by lane.
            for (Racer racer : standings(server)) {
                ResultView item = new ResultView();
                item.id = racer.player.toString(); item.name = racer.name;
                item.place = placing.getOrDefault(racer.player, 0);
                // A racer who is done without a finish time is a DNF.
                item.dnf = racer.done() && racer.finished == 0;
                item.personalBest = racer.personalBest; item.trackBest = racer.trackBest;
                item.time = racer.finished > 0 ? format(racer.finished - run.started)
                        : item.dnf ? "DNF" : run.phase.equals("Staging") || run.phase.equals("StagingHold") ? "Pre-race" : "Racing";
                for (long split : racer.splits) item.splits.add(format(split));
                result.results.add(item);
            }
        } else if (course != null) {
            // Stored splits are already in milliseconds, so formatMillis is used here instead of
            // format.
            List<Record> records = course.records.stream()
                    .sorted(Comparator.comparingLong(r -> r.bestMillis)).limit(30).toList();
            for (int i = 0; i < records.size(); i++) {
                Record record = records.get(i);
                ResultView item = new ResultView();
                item.id = record.playerId; item.name = record.name; item.place = i + 1;
                item.time = formatMillis(record.bestMillis); item.trackBest = i == 0;
                for (long split : record.splits) item.splits.add(formatMillis(split));
                result.results.add(item);
            }
        }
        return result;
    }

    /**
     * Serialises a fresh View and sends it; open tells the client whether this reply came from an
     * "open" action.
     */
    private void send(class_3222 player, boolean open) {
        ServerPlayNetworking.send(player,
                new ViewPayload(JSON.toJson(view(player.method_51469().method_8503(), player)), open));
    }

    /**
     * Nanoseconds to whole milliseconds, rounding toward zero, with negative values shown as
     * 0:00.000.
     */
    private static String format(long nanos) {
        return formatMillis(Math.max(0, nanos / 1_000_000));
    }

    /**
     * Minutes are not wrapped: 83456 ms gives "1:23.456" and 3725000 ms gives "62:05.000".
     */
    private static String formatMillis(long millis) {
        return String.format(Locale.ROOT, "%d:%02d.%03d",
                millis / 60_000, (millis / 1_000) % 60, millis % 1_000);
    }

    /**
     * Stores a finisher's time on the active track only if it is their first record or faster than
     * their stored best. A new personal best also replaces the splits and sets personalBest;
     * trackBest is set when the time beats every record from before this call.
     */
    private void recordFinish(Racer racer) {
        // At least 1 ms, so every stored record passes the bestMillis > 0 check in addLoaded.
        long millis = Math.max(1, (racer.finished - run.started) / 1_000_000);
        // Taken before any change so the comparison below is against the old track best; with no
        // records every time is a track best.
        long oldTrackBest = course.records.stream().mapToLong(r -> r.bestMillis).min().orElse(Long.MAX_VALUE);
        Record personal = course.records.stream()
                .filter(r -> r.playerId.equals(racer.player.toString())).findFirst().orElse(null);
        if (personal == null) {
            personal = new Record(); personal.playerId = racer.player.toString();
            course.records.add(personal);
        } else if (millis >= personal.bestMillis) {
            return;
        }
        personal.name = racer.name; personal.bestMillis = millis; personal.splits.clear();
        // Splits are stored as whole milliseconds from the race start.
        for (long split : racer.splits) personal.splits.add(Math.max(0, split / 1_000_000));
        racer.personalBest = true;
        racer.trackBest = millis < oldTrackBest;
        method_80();
    }

    /**
     * The next gate a racer must cross: 0 is the start, 1 to N are the checkpoints, and N + 1 (or
     * more) is the finish.
     */
    private Gate expected(Racer racer) {
        if (racer.next == 0) return course.start;
        if (racer.next <= course.checkpoints.size()) return course.checkpoints.get(racer.next - 1);
        return course.finish;
    }

    /**
     * Describes the leg toward gate number next, using the numbering in expected. With 2
     * checkpoints, next 1 runs start to checkpoint 1, next 2 checkpoint 1 to checkpoint 2, and
     * next 3 checkpoint 2 to the finish. Returns null for next 0, out-of-range numbers or a
     * missing gate.
     */
    static GuideSegment guideSegment(Course course, int next) {
        if (course == null || course.start == null || course.checkpoints == null
                || next < 1 || next > course.checkpoints.size() + 1) return null;
        Gate from = next == 1 ? course.start : course.checkpoints.get(next - 2);
        Gate to = next <= course.checkpoints.size() ? course.checkpoints.get(next - 1) : course.finish;
        if (from == null || to == null) return null;
        GuideSegment segment = new GuideSegment(from, to, next);
        // Copy this section's guide points, if any were marked.
        if (course.guidePoints != null && course.guidePoints.size() >= next && course.guidePoints.get(next - 1) != null) {
            segment.points.addAll(course.guidePoints.get(next - 1));
        }
        return segment;
    }

    /**
     * Finds the loaded world whose dimension id string equals the active track's; null when there
     * is no track or no such world.
     */
    private class_3218 courseWorld(MinecraftServer server) {
        if (course == null) return null;
        for (class_3218 world : server.method_3738()) {
            if (world.method_27983().method_29177().toString().equals(course.dimension)) return world;
        }
        return null;
    }

    /**
     * The method_5649 value from the racer's horse to the next gate's centre, used only to order
     * racers on the same leg; no horse or the wrong horse gives positive infinity, which ranks
     * last.
     */
    private double distanceToNext(MinecraftServer server, Racer racer) {
        class_3222 player = server.method_3760().method_14602(racer.player);
        DecorativeAnimalEntity mount = player == null ? null : horse(player);
        if (mount == null || !mount.method_5667().equals(racer.horse)) return Double.POSITIVE_INFINITY;
        Gate gate = expected(racer);
        return mount.method_5649(gate.x, gate.y, gate.z);
    }

    /**
     * Before Running, racers stay in lane order. In Running and Complete, finishers come first by
     * finish time, then riders still on course by progress with name as tie-break, then DNFs.
     */
    private List<Racer> standings(MinecraftServer server) {
        List<Racer> order = new ArrayList<>(run.racers.values());
        if (!run.phase.equals("Running") && !run.phase.equals("Complete")) return order;
        order.sort((a, b) -> {
            if (a.finished > 0 && b.finished > 0) return Long.compare(a.finished, b.finished);
            if (a.finished > 0) return -1; if (b.finished > 0) return 1;
            if (a.done() != b.done()) return a.done() ? 1 : -1;
            // Two DNFs also reach this comparison, so they are ordered by their last gate as well.
            int byProgress = compareActiveProgress(a.next, distanceToNext(server, a),
                    b.next, distanceToNext(server, b));
            return byProgress != 0 ? byProgress : a.name.compareToIgnoreCase(b.name);
        });
        return order;
    }

    /**
     * A higher gate number always ranks ahead. At equal gates the smaller distance ranks ahead.
     * For example gate 3 beats gate 2 whatever the distances, and at gate 2 a distance of 40 beats
     * one of 90.
     */
    static int compareActiveProgress(int aGate, double aDistance, int bGate, double bDistance) {
        // A rider further along the gate sequence is ahead regardless of distance to the next gate.
        int byGate = Integer.compare(bGate, aGate);
        return byGate != 0 ? byGate : Double.compare(aDistance, bDistance);
    }

    /**
     * Builds one viewer's HUD from the shared standings list, so all viewers in a broadcast see
     * the same order. Course route and top-8 records are filled only in the two staging phases,
     * and the guide only for a racer still on course while Running.
     */
    private HudState hudState(MinecraftServer server, class_3222 viewer, long now, List<Racer> order) {
        HudState hud = new HudState();
        hud.course = course.name; hud.phase = run.phase; hud.runId = run.id;
        hud.checkpoints = course.checkpoints.size(); hud.racerCount = run.racers.size();
        hud.readyCount = (int) run.racers.values().stream().filter(r -> r.ready).count();
        // Milliseconds left in Staging, never negative, and 0 in every other phase.
        hud.stagingMillis = run.phase.equals("Staging") ? Math.max(0, (run.stagingEnd - now) / 1_000_000) : 0;
        Record best = course.records.stream().min(Comparator.comparingLong(r -> r.bestMillis)).orElse(null);
        if (best != null) {
            hud.recordName = best.name; hud.recordTime = formatMillis(best.bestMillis);
        }
        if (run.phase.equals("Staging") || run.phase.equals("StagingHold")) {
            hud.route.add(course.start);
            hud.route.addAll(course.checkpoints);
            hud.route.add(course.finish);
            course.records.stream().sorted(Comparator.comparingLong(r -> r.bestMillis)).limit(8).forEach(record -> {
                HighScoreRow row = new HighScoreRow();
                row.id = record.playerId; row.name = record.name; row.time = formatMillis(record.bestMillis);
                hud.highscores.add(row);
            });
        }
        hud.countdownMillis = run.phase.equals("Countdown") ? Math.max(0, (run.countdownEnd - now) / 1_000_000) : 0;
        // Once the race is complete the clock stops at completedAt; before the start it shows 0.
        hud.elapsedMillis = run.started > 0
                ? Math.max(0, ((run.completedAt > 0 ? run.completedAt : now) - run.started) / 1_000_000) : 0;
        Racer self = run.racers.get(viewer.method_5667());
        hud.selfStatus = self == null ? "" : self.status;
        hud.selfRacer = self != null;
        hud.selfReady = self != null && self.ready;
        hud.quoteSubmitted = self != null && self.encouragement != null;
        hud.selfLane = self == null ? 0 : self.lane;
        // Racers whose next gate is still 0 get a null guide, because guideSegment rejects next
        // below 1.
        if (self != null && !self.done() && run.phase.equals("Running") ) {
            hud.guide = guideSegment(course, self.next);
        }
        Racer ahead = null;
        for (Racer racer : order) {
            HudRow row = new HudRow();
            row.id = racer.player.toString(); row.name = racer.name;
            row.self = racer.player.equals(viewer.method_5667());
            row.finished = racer.finished > 0; row.dnf = racer.done() && !row.finished;
            // With 3 checkpoints and next 2 the label is "CP 2/3"; next 4 (the finish) shows
            // "FINISH" even before the finish is crossed.
            row.progress = run.phase.equals("Staging") || run.phase.equals("StagingHold")
                    ? racer.ready ? "READY" : "WAITING"
                    : row.finished ? "FINISH" : row.dnf ? "DNF"
                    : racer.next == 0 ? "START"
                    : racer.next <= course.checkpoints.size() ? "CP " + racer.next + "/" + course.checkpoints.size() : "FINISH";
            // In staging phases the time column shows the lane, DNFs show a dash, and racers show
            // elapsed time once the race has started.
            row.time = run.phase.equals("Staging") || run.phase.equals("StagingHold") ? "LANE " + racer.lane
                    : row.finished ? format(racer.finished - run.started)
                    : row.dnf ? "—" : run.started > 0 ? format(now - run.started) : "READY";
            // Two finishers compare finish times with the finisher just ahead in the list.
            if (ahead != null && racer.finished > 0 && ahead.finished > 0) {
                row.gap = "+" + format(racer.finished - ahead.finished);
            } else if (ahead != null && !racer.done() && !ahead.done() && racer.next == ahead.next && racer.next > 1
                    && racer.splits.size() >= racer.next - 1 && ahead.splits.size() >= ahead.next - 1) {
                // Both split lists are indexed at next - 2: with next 3, a split of 62.4 s against
                // 61.0 s ahead shows "+0:01.400". A gap of zero or less is not shown.
                long gap = racer.splits.get(racer.next - 2) - ahead.splits.get(ahead.next - 2);
                if (gap > 0) row.gap = "+" + format(gap);
            }
            hud.rows.add(row); ahead = racer;
        }
        return hud;
    }

    /**
     * Every online player watches in the staging phases, Countdown and Complete. While Running,
     * only players in the track's dimension who are racers, or whose method_5649 to a gate is
     * under 96*96, or whose method_5858 to an online racer is under 96*96, are counted.
     */
    private boolean watchesRace(MinecraftServer server, class_3222 viewer) {
        if (run.phase.equals("Staging") || run.phase.equals("StagingHold")
                || run.phase.equals("Countdown") || run.phase.equals("Complete")) return true;
        if (!sameWorld(viewer)) return false;
        if (run.racers.containsKey(viewer.method_5667())) return true;
        if (viewer.method_5649(course.start.x, course.start.y, course.start.z) < 96 * 96) return true;
        if (viewer.method_5649(course.finish.x, course.finish.y, course.finish.z) < 96 * 96) return true;
        for (Gate gate : course.checkpoints) {
            if (viewer.method_5649(gate.x, gate.y, gate.z) < 96 * 96) return true;
        }
        for (Racer racer : run.racers.values()) {
            class_3222 player = server.method_3760().method_14602(racer.player);
            if (player != null && viewer.method_5858(player) < 96 * 96) return true;
        }
        return false;
    }

    /**
     * Sends each watcher their own HUD, sends "Off" to previous watchers who stopped watching,
     * then makes the current set the new audience.
     */
    private void broadcastHud(MinecraftServer server, long now) {
        List<Racer> order = standings(server);
        Set<UUID> current = new java.util.HashSet<>();
        for (class_3222 player : server.method_3760().method_14571()) {
            if (!watchesRace(server, player)) continue;
            current.add(player.method_5667());
            ServerPlayNetworking.send(player, new HudPayload(JSON.toJson(hudState(server, player, now, order))));
        }
        HudPayload off = new HudPayload("{\"phase\":\"Off\"}");
        for (UUID id : hudAudience) {
            if (current.contains(id)) continue;
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) ServerPlayNetworking.send(player, off);
        }
        hudAudience = current;
    }

    /**
     * Sends "Off" to the whole audience and empties it; later calls send nothing until
     * broadcastHud fills it again.
     */
    private void clearHud(MinecraftServer server) {
        HudPayload off = new HudPayload("{\"phase\":\"Off\"}");
        for (UUID id : hudAudience) {
            class_3222 player = server.method_3760().method_14602(id);
            if (player != null) ServerPlayNetworking.send(player, off);
        }
        hudAudience.clear();
    }

    /**
     * An all-empty QuotePayload goes to every online player and marks the cheer board as cleared.
     */
    private void clearQuote(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, new QuotePayload("", "", false, ""));
        }
    }

    /**
     * Does nothing outside Staging and StagingHold, so a player joining mid-race gets no old
     * cheers.
     */
    private void sendQuotes(class_3222 player) {
        if (run == null || (!run.phase.equals("Staging") && !run.phase.equals("StagingHold"))) return;
        for (Quote quote : run.quotes.values()) {
            ServerPlayNetworking.send(player,
                    new QuotePayload(quote.author, quote.text, quote.liked, quote.reaction));
        }
    }

    /**
     * Lets every racer's horse found in the track's world move freely again; it does nothing with
     * no run or no world.
     */
    private void releaseGrid(MinecraftServer server) {
        if (run == null) return;
        class_3218 world = courseWorld(server); if (world == null) return;
        for (Racer racer : run.racers.values()) {
            if (racer.horse == null || !(world.method_66347(racer.horse) instanceof DecorativeAnimalEntity mount)) continue;
            mount.setRaceHeld(false);
        }
    }

    /**
     * The grid is released first, then the phase and finish time are set before the HUD broadcast,
     * so the first results HUD already shows Complete with a stopped clock.
     */
    private void completeRace(MinecraftServer server, long now, String message) {
        releaseGrid(server);
        clearQuote(server);
        run.phase = "Complete"; run.completedAt = now; say(message); broadcastHud(server, now);
    }

    /**
     * Releases the horses, clears HUD and cheers, sends the reason to each online racer, and drops
     * the run without recording anything.
     */
    private void cancelPreRace(MinecraftServer server, String reason) {
        releaseGrid(server);
        clearHud(server);
        clearQuote(server);
        for (Racer racer : run.racers.values()) {
            class_3222 player = server.method_3760().method_14602(racer.player);
            if (player != null) player.method_7353(class_2561.method_43470(reason), false);
        }
        run = null;
        say(reason);
    }

    /**
     * Called on every pre-race tick. For each racer it remounts the rider if needed, calls
     * holdForRace, puts the horse back on its grid spot when needed, and calls method_18799 with
     * class_243.field_1353. A missing world, offline player, wrong dimension, or a horse that is
     * missing or fails method_5805 returns false, which leads tick to cancel the pre-race.
     */
    private boolean holdGrid(MinecraftServer server) {
        // Keep every racer mounted and pinned to their grid spot; false if any of them cannot be.
        class_3218 world = courseWorld(server);
        if (world == null) return false;
        for (Racer racer : run.racers.values()) {
            class_3222 player = server.method_3760().method_14602(racer.player);
            if (player == null || !sameWorld(player)
                    || !(world.method_66347(racer.horse) instanceof DecorativeAnimalEntity mount)
                    || !mount.method_5805()) return false;
            boolean remounted = player.method_5854() != mount;
            // Put a dismounted rider back on their horse.
            if (remounted && !player.method_5873(mount, true, true)) return false;
            mount.holdForRace(course.start.yaw);
            // Teleport only after a remount or when the horse has drifted off its spot.
            if (remounted || mount.method_73189().method_1025(racer.grid) > 0.0025) {
                placeOnGrid(mount, racer.grid);
            }
            mount.method_18799(class_243.field_1353);
        }
        return true;
    }

    /**
     * Pitch rises as the count falls: 10 gives 0.8 and 1 gives 0.8 + 9 * 0.06 = 1.34.
     */
    private void countdownSound(class_3218 world, int number) {
        if (world == null) return;
        world.method_43128(null, course.start.x, course.start.y + 1.0, course.start.z,
                class_3417.field_14622.comp_349(), class_3419.field_15248, 2.0f, 0.8f + (10 - number) * 0.06f);
    }

    private void goSound(class_3218 world) {
        if (world == null) return;
        world.method_43128(null, course.start.x, course.start.y + 1.0, course.start.z,
                class_3417.field_14709, class_3419.field_15248, 2.3f, 1.15f);
    }

    /**
     * Drives the race once per server tick. Complete only keeps the results HUD alive. The
     * pre-race phases hold the grid, then check the hold timeout, staging end and countdown.
     * Countdown end starts Running, and Running checks gate crossings and the end of the race. The
     * HUD and particle refreshes run last.
     */
    private void tick(MinecraftServer server) {
        if (run == null) return;
        long now = System.nanoTime();
        if (run.phase.equals("Complete")) {
            // After the results time runs out, clearHud empties the audience, so later ticks in
            // Complete send nothing until the run is replaced.
            if (now - run.completedAt >= RESULT_HUD_NANOS) {
                clearHud(server);
            } else if (server.method_3780() % 4 == 0) {
                broadcastHud(server, now);
            }
            return;
        }
        class_3218 effectWorld = courseWorld(server);
        // The grid check runs before any phase change, so one rider leaving cancels the whole
        // pre-race for everyone.
        if ((run.phase.equals("Staging") || run.phase.equals("StagingHold") || run.phase.equals("Countdown"))
                && !holdGrid(server)) {
            cancelPreRace(server, "Pre-race cancelled because a rider or horse left the starting grid.");
            return;
        }
        if (run.phase.equals("StagingHold") && now - run.holdStarted >= HOLD_LIMIT_NANOS) {
            cancelPreRace(server, "Pre-race timed out after waiting three minutes for riders to ready up.");
            return;
        }
        if (run.phase.equals("Staging") || run.phase.equals("StagingHold")) {
            refreshReady(server);
            // At staging end the countdown starts only if every rider is ready; otherwise the run
            // waits in StagingHold for resume, or times out.
            if (run.phase.equals("Staging") && now >= run.stagingEnd) {
                if (allReady()) {
                    beginCountdown(server, now);
                } else {
                    run.phase = "StagingHold";
                    run.holdStarted = now;
                    say("Pre-race held at 10 seconds. Ready riders, then resume in the menu.");
                }
            }
        }
        if (run.phase.equals("Countdown")) {
            // The number never drops below 1, so no sound plays for 0; 9.4 s left gives 10 and 0.2
            // s gives 1.
            int number = Math.max(1, (int) Math.ceil((run.countdownEnd - now) / 1_000_000_000.0));
            // The sound plays once per number, because lastCountdownNumber remembers the last one
            // played.
            if (number != run.lastCountdownNumber) {
                countdownSound(effectWorld, number);
                run.lastCountdownNumber = number;
            }
        }
        if (run.phase.equals("Countdown") && now >= run.countdownEnd) {
            for (Racer racer : run.racers.values()) {
                class_3222 player = server.method_3760().method_14602(racer.player);
                if (player != null) player.method_64578(course.start.yaw, false, 0, false);
            }
            // Horses are released before Running starts so riders can move at once.
            releaseGrid(server);
            run.phase = "Running"; run.started = now; goSound(effectWorld);
            for (Racer racer : run.racers.values()) {
                class_3222 player = server.method_3760().method_14602(racer.player);
                DecorativeAnimalEntity mount = player == null ? null : horse(player);
                // At the start every racer is checked again; anyone not ready, not on their
                // assigned horse, or outside the area behindStart accepts is a DNF from the first
                // Running tick.
                if (player != null && racer.ready && mount != null && sameWorld(player)
                        && mount.method_5667().equals(racer.horse) && behindStart(mount.method_73189())) {
                    // The first position sample is taken here; racer.next is still 0, so the start
                    // line is the first gate to cross.
                    racer.last = mount.method_73189(); racer.sampled = now; racer.status = "Cross start";
                } else {
                    racer.status = "DNF: false start or missing horse";
                }
            }
        }
        if (run.phase.equals("Running")) {
            // Noted before this tick's crossings, so the winner burst only goes to the first
            // finisher of the whole race.
            boolean alreadyFinished = run.racers.values().stream().anyMatch(r -> r.finished > 0);
            List<Racer> newFinishers = new ArrayList<>();
            for (Racer racer : run.racers.values()) {
                if (racer.done()) continue;
                class_3222 player = server.method_3760().method_14602(racer.player);
                DecorativeAnimalEntity mount = player == null ? null : horse(player);
                // Losing the assigned horse, changing dimension or going offline ends that racer's
                // race.
                if (player == null || mount == null || !sameWorld(player) || !mount.method_5667().equals(racer.horse)) {
                    racer.status = "DNF: left horse or race"; continue;
                }
                class_243 current = mount.method_73189();
                // When method_1025 between the last and current sample reaches 64, no crossing is
                // tested this tick, though the sample is still updated below.
                if (current.method_1025(racer.last) < 64.0) {
                    double crossed = expected(racer).crossed(racer.last, current, course.width);
                    if (crossed >= 0.0) {
                        // The crossing time is interpolated between samples: sampled 1000 ns ago
                        // with fraction 0.25 gives at = sampled + 250 ns.
                        long at = racer.sampled + (long) ((now - racer.sampled) * crossed);
                        // Crossing the start records no split and only updates the status.
                        if (racer.next == 0) racer.status = "Checkpoint 1 / " + course.checkpoints.size();
                        else if (racer.next <= course.checkpoints.size()) {
                            // Splits are nanoseconds from run.started, one per checkpoint, so
                            // split k - 1 belongs to checkpoint k.
                            racer.splits.add(at - run.started);
                            racer.status = racer.next == course.checkpoints.size() ? "Finish line"
                                    : "Checkpoint " + (racer.next + 1) + " / " + course.checkpoints.size();
                            player.method_7353(class_2561.method_43470("Checkpoint " + racer.next + " — " + format(at - run.started)), false);
                            fireworkBurst(effectWorld, course.checkpoints.get(racer.next - 1), 1, false);
                        } else {
                            racer.finished = at; racer.status = "Finished";
                            player.method_7353(class_2561.method_43470("Finished " + course.name + " in " + format(at - run.started)), false);
                            newFinishers.add(racer);
                        }
                        // Every accepted crossing moves the racer on by one gate, so gates must be
                        // crossed in order.
                        racer.next++;
                    }
                }
                // The sample is updated whether or not a gate was crossed, so each test covers
                // only the movement since the previous tick.
                racer.last = current; racer.sampled = now;
            }
            // Finishers from the same tick are ordered by interpolated time, so the earliest of
            // them gets the winner burst and records are written in finish order.
            newFinishers.sort(Comparator.comparingLong(r -> r.finished));
            for (int i = 0; i < newFinishers.size(); i++) {
                recordFinish(newFinishers.get(i));
                boolean winner = !alreadyFinished && i == 0;
                fireworkBurst(effectWorld, course.finish, winner ? 5 : 2, winner);
            }
            // Checked after this tick's crossings, so a racer who finishes on the limit tick keeps
            // their finish.
            if (now - run.started >= LIMIT_NANOS) {
                for (Racer racer : run.racers.values()) if (!racer.done()) racer.status = "DNF: time limit";
            }
            // When everyone is finished or DNF the race completes and the method returns before
            // the periodic HUD send below.
            if (run.racers.values().stream().allMatch(Racer::done)) {
                completeRace(server, now, "Race complete. Results are in the menu.");
                return;
            }
        }
        // Every fourth server tick, in every phase except Complete, which has its own branch
        // above.
        if (server.method_3780() % 4 == 0) broadcastHud(server, now);
        if (server.method_3780() % 6 == 0 && course != null && !run.phase.equals("Complete")) {
            particles(effectWorld);
        }
    }

    /**
     * During pre-race the grid spots are drawn too. Each pass draws every other gate, and only
     * gates that some player in the world is near (method_5649 under 48*48), as an arch of nine
     * dust points across the width plus two posts.
     */
    private void particles(class_3218 world) {
        if (world == null) return;
        if (run.phase.equals("Staging") || run.phase.equals("StagingHold")
                || run.phase.equals("Countdown")) {
            gridParticles(world);
        }
        List<Gate> gates = new ArrayList<>();
        gates.add(course.start); gates.addAll(course.checkpoints); gates.add(course.finish);
        for (int index = 0; index < gates.size(); index++) {
            Gate gate = gates.get(index);
            // Draw alternating gates on each pass, and only near a player.
            if (((world.method_75260() / 6L) + index) % 2L != 0 || gate == null) continue;
            boolean anyoneNear = world.method_18456().stream().anyMatch(p -> p.method_5649(gate.x, gate.y, gate.z) < 48.0 * 48.0);
            if (!anyoneNear) continue;
            // Index 0 is the start and the last index is the finish; everything between uses
            // CHECKPOINT_DUST.
            class_2390 color = index == 0 ? START_DUST : index == gates.size() - 1 ? FINISH_DUST : CHECKPOINT_DUST;
            // side runs from -width/2 to +width/2 in eighths; the arch is 2.6 + 0.55 = 3.15 above
            // the gate in the middle and 2.6 at both ends.
            for (int step = -4; step <= 4; step++) {
                double side = step * course.width / 8.0;
                double x = gate.x + gate.forwardZ() * side;
                double z = gate.z - gate.forwardX() * side;
                double arch = gate.y + 2.6 + 0.55 * Math.cos((step * Math.PI) / 8.0);
                world.method_65096(color, x, arch, z, 1, 0.04, 0.04, 0.04, 0.015);
                world.method_65096(class_2398.field_11248, x, gate.y + 0.25, z, 1, 0.04, 0.06, 0.04, 0.03);
            }
            // Four particles per side post, 0.65 apart, starting 0.4 above the gate.
            for (int edge : new int[]{-1, 1}) for (int level = 0; level < 4; level++) {
                double side = edge * course.width / 2.0;
                double x = gate.x + gate.forwardZ() * side;
                double z = gate.z - gate.forwardX() * side;
                world.method_65096(class_2398.field_11207, x, gate.y + 0.4 + level * 0.65, z, 1, 0.03, 0.03, 0.03, 0.02);
            }
        }
    }

    /**
     * Marks every racer's grid spot with three particles across the line, coloured by ready state,
     * plus one above. Nothing is drawn unless some player is near the start (method_5649 under
     * 48*48).
     */
    private void gridParticles(class_3218 world) {
        Gate start = course.start;
        boolean anyoneNear = !run.racers.isEmpty() && world.method_18456().stream().anyMatch(
                p -> p.method_5649(start.x, start.y, start.z) < 48.0 * 48.0);
        if (!anyoneNear) return;
        for (Racer racer : run.racers.values()) {
            class_2390 color = racer.ready ? READY_DUST : CHECKPOINT_DUST;
            class_243 grid = racer.grid;
            for (int side = -1; side <= 1; side++) {
                double x = grid.field_1352 + start.forwardZ() * side;
                double z = grid.field_1350 - start.forwardX() * side;
                world.method_65096(color, x, grid.field_1351 + 0.15, z, 2, 0.06, 0.02, 0.06, 0.015);
            }
            world.method_65096(class_2398.field_11207, grid.field_1352, grid.field_1351 + 2.4, grid.field_1350,
                    2, 0.12, 0.05, 0.12, 0.01);
        }
    }

    /**
     * Spreads the bursts evenly across the gate. With 5 bursts and width 10, side = (i - 2) * 10 /
     * 6, from about -3.33 to +3.33, and heights alternate 2.9 and 4.0 above the gate. The winner
     * gets more particles, FINISH_DUST and its own sound.
     */
    private void fireworkBurst(class_3218 world, Gate gate, int bursts, boolean winner) {
        if (world == null || gate == null) return;
        for (int i = 0; i < bursts; i++) {
            double side = bursts == 1 ? 0 : (i - (bursts - 1) / 2.0) * course.width / (bursts + 1.0);
            double x = gate.x + gate.forwardZ() * side;
            double z = gate.z - gate.forwardX() * side;
            double y = gate.y + 2.9 + (i % 2) * 1.1;
            world.method_65096(class_2398.field_11236, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            world.method_65096(class_2398.field_11248, x, y, z,
                    winner ? 50 : 34, 0.35, 0.4, 0.35, winner ? 0.27 : 0.2);
            world.method_65096(winner ? FINISH_DUST : CHECKPOINT_DUST, x, y, z,
                    winner ? 22 : 12, 0.5, 0.4, 0.5, 0.14);
        }
        world.method_43128(null, gate.x, gate.y + 2.5, gate.z,
                winner ? class_3417.field_15188 : class_3417.field_14917, class_3419.field_15248,
                winner ? 2.5f : 1.6f, winner ? 0.9f : 1.15f);
    }

    /**
     * A line across the course through (x, y, z), with yaw giving the direction riders cross it.
     * yaw 0 gives forward (0, 1) in x and z, and yaw 90 gives (-1, 0).
     */
    public static final class Gate {
        public double x, y, z; public float yaw;
        Gate() { }
        Gate(class_3222 player) { this(player.method_23317(), player.method_23318(), player.method_23321(), player.method_36454()); }
        public Gate(double x, double y, double z, float yaw) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; }
        double forwardX() { return -Math.sin(Math.toRadians(yaw)); }
        double forwardZ() { return Math.cos(Math.toRadians(yaw)); }
        /**
         * Signed distance along the forward direction; negative means behind the line.
         */
        double distance(class_243 point) { return (point.field_1352 - x) * forwardX() + (point.field_1350 - z) * forwardZ(); }
        /**
         * Signed sideways offset from the gate centre, measured at right angles to the forward
         * direction.
         */
        double lateral(class_243 point) { return (point.field_1352 - x) * forwardZ() - (point.field_1350 - z) * forwardX(); }
        /**
         * Returns the fraction of the way from from to to where the line is crossed going forward,
         * or -1. With distance -1 at from and 3 at to, the fraction is 0.25, accepted only if that
         * point is within width/2 sideways and 4 blocks vertically of the gate.
         */
        double crossed(class_243 from, class_243 to, int width) {
            double a = distance(from), b = distance(to);
            // Rejects moves that start on or past the line, end behind it, or barely move forward,
            // so backward crossings never count.
            if (a >= 0 || b < 0 || b - a < 0.001) return -1;
            double fraction = -a / (b - a);
            class_243 point = from.method_35590(to, fraction);
            return Math.abs(lateral(point)) <= width / 2.0 && Math.abs(point.field_1351 - y) <= 4.0 ? fraction : -1;
        }
    }

    /**
     * A saved track. checkpoints are crossed in list order between start and finish, and finish
     * stays null until marked.
     */
    public static final class Course {
        public String id = UUID.randomUUID().toString();
        public String name = "Horse race", dimension; public int width = 10;
        public Gate start, finish; public List<Gate> checkpoints = new ArrayList<>();
        /** Guide geometry from one gate to the next. Index 0 is start to checkpoint 1 (or finish). */
        public List<List<GuidePoint>> guidePoints = new ArrayList<>();
        /**
         * At most one record per player, written by recordFinish; any change to the gates or the
         * width clears them.
         */
        public List<Record> records = new ArrayList<>();
    }
    /**
     * A guide position marked at a player's coordinates and sent to the HUD in a GuideSegment.
     */
    public static final class GuidePoint {
        public double x, y, z; GuidePoint() { }
        GuidePoint(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    }
    /**
     * playerId is the UUID's string form; bestMillis and splits are whole milliseconds from the
     * race start.
     */
    public static final class Record { public String playerId, name; public long bestMillis; public List<Long> splits = new ArrayList<>(); }
    /**
     * The saved shape read by decode and written by encode; activeId may be null.
     */
    private static final class Saved { List<Course> tracks = new ArrayList<>(); String activeId; }
    public static final class TrackView { public String id, name, dimension, bestName, bestTime, personalTime; public int checkpoints; public boolean active; }
    public static final class ResultView { public String id, name, time; public int place; public boolean dnf, personalBest, trackBest; public List<String> splits = new ArrayList<>(); }
    /**
     * Live state of one rider in a run. next is the number of the next gate as in expected. last
     * and sampled hold the previous horse position and its time for crossing tests. finished stays
     * 0 until the finish is crossed.
     */
    private static final class Racer {
        final UUID player; UUID horse; final String name; final int lane; class_243 grid, last; long sampled; int next;
        String status = "Not ready"; String encouragement; boolean ready;
        final List<Long> splits = new ArrayList<>(); long finished; boolean personalBest, trackBest;
        /**
         * The first sample is the player's position; tick replaces it with the horse position when
         * the race starts.
         */
        Racer(class_3222 player, int lane) { this.player = player.method_5667(); name = player.method_5477().getString(); this.lane = lane; last = player.method_73189(); }
        /**
         * DNF is stored only as a status text starting with "DNF", so every DNF status must keep
         * that prefix for done() to see it.
         */
        boolean done() { return finished > 0 || status.startsWith("DNF"); }
    }
    /**
     * Phases are plain strings compared with equals, so a misspelled phase name matches no check
     * at all.
     */
    private static final class Run {
        /**
         * Times are System.nanoTime values, meaningful only as differences; 0 means not yet set,
         * which is why started and completedAt are checked against 0.
         */
        String phase = "Staging"; final String id = UUID.randomUUID().toString(); long stagingEnd, holdStarted, countdownEnd, started, completedAt;
        int lastCountdownNumber = -1;
        /**
         * Keyed by player id in lane order, which standings keeps before Running.
         */
        final Map<UUID, Racer> racers = new LinkedHashMap<>();
        final Map<UUID, Quote> quotes = new LinkedHashMap<>();
    }
    private record Quote(UUID player, String author, String text, boolean liked, String reaction) { }
    /**
     * Returned by reactToCheer; liked marks a cheer the horse likes.
     */
    record HorseReaction(boolean liked, String message) { }
    /**
     * One HUD standings row; gap stays null unless a positive gap was found.
     */
    public static final class HudRow { public String id, name, progress, time, gap; public boolean self, finished, dnf; }
    public static final class HighScoreRow { public String id, name, time; }
    /** One course leg sent to the player's HUD. */
    public static final class GuideSegment {
        /**
         * target is the gate number the leg leads to, as used by guideSegment.
         */
        public Gate from, to; public int target;
        public List<GuidePoint> points = new ArrayList<>();
        GuideSegment(Gate from, Gate to, int target) { this.from = from; this.to = to; this.target = target; }
    }
    /**
     * Serialised to JSON for HudPayload; a HUD whose phase is "Off" tells the client to hide it.
     */
    public static final class HudState {
        public String course, phase, selfStatus, runId, recordName, recordTime;
        public long elapsedMillis, countdownMillis, stagingMillis; public int checkpoints, readyCount, racerCount, selfLane;
        public boolean selfRacer, selfReady, quoteSubmitted;
        public List<HudRow> rows = new ArrayList<>();
        public List<Gate> route = new ArrayList<>();
        public List<HighScoreRow> highscores = new ArrayList<>();
        public GuideSegment guide;
    }
    /**
     * One roster row; place is 0 for anyone who has not finished.
     */
    public static final class PlayerView { public String id, name, status, time; public boolean selected, mounted; public int place; }
    /**
     * Serialised to JSON for ViewPayload; countdown stays 0 outside Staging and Countdown.
     */
    public static final class View {
        public Course course; public String phase, message; public boolean organizer; public int countdown;
        public List<PlayerView> players = new ArrayList<>(); public List<TrackView> tracks = new ArrayList<>();
        public List<ResultView> results = new ArrayList<>();
    }
    /**
     * Sent by clients; action and value are limited to 32 and 96 characters on both sides of the
     * codec.
     */
    public record ActionPayload(String action, String value) implements class_8710 {
        public static final class_8710.class_9154<ActionPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("whc", "race_action"));
        /**
         * Writer and reader must list the fields in the same order with the same numbers; change
         * both together.
         */
        public static final class_9139<class_9129, ActionPayload> CODEC = class_9139.method_56438(
                (value, buf) -> { buf.method_10788(value.action, 32); buf.method_10788(value.value, 96); },
                buf -> new ActionPayload(buf.method_10800(32), buf.method_10800(96)));
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
    /**
     * The View JSON must fit the 65536 figure used on both sides.
     */
    public record ViewPayload(String json, boolean open) implements class_8710 {
        public static final class_8710.class_9154<ViewPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("whc", "race_view"));
        public static final class_9139<class_9129, ViewPayload> CODEC = class_9139.method_56438(
                (value, buf) -> { buf.method_10788(value.json, 65536); buf.method_52964(value.open); },
                buf -> new ViewPayload(buf.method_10800(65536), buf.readBoolean()));
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
    /**
     * HUD JSON is limited by the 32768 figure used by both writer and reader.
     */
    public record HudPayload(String json) implements class_8710 {
        public static final class_8710.class_9154<HudPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("whc", "race_hud"));
        public static final class_9139<class_9129, HudPayload> CODEC = class_9139.method_56438(
                (value, buf) -> buf.method_10788(value.json, 32768), buf -> new HudPayload(buf.method_10800(32768)));
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
    /**
     * Carries only whether the menu is unlocked for this player.
     */
    public record AccessPayload(boolean allowed) implements class_8710 {
        public static final class_8710.class_9154<AccessPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("whc", "race_access"));
        public static final class_9139<class_9129, AccessPayload> CODEC = class_9139.method_56438(
                (value, buf) -> buf.method_52964(value.allowed), buf -> new AccessPayload(buf.readBoolean()));
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
    /**
     * Limits of 32, 80 and 96 for author, words and reaction; words matches the 80-character cap
     * in racerAction.
     */
    public record QuotePayload(String author, String words, boolean liked, String reaction) implements class_8710 {
        public static final class_8710.class_9154<QuotePayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("whc", "race_quote"));
        public static final class_9139<class_9129, QuotePayload> CODEC = class_9139.method_56438(
                (value, buf) -> {
                    // Field order here must match the reader below: author, words, liked,
                    // reaction.
                    buf.method_10788(value.author, 32);
                    buf.method_10788(value.words, 80);
                    buf.method_52964(value.liked);
                    buf.method_10788(value.reaction, 96);
                },
                buf -> new QuotePayload(buf.method_10800(32), buf.method_10800(80), buf.readBoolean(), buf.method_10800(96)));
        public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
}
