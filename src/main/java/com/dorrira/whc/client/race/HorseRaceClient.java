/*
 * Client side of the horse-race feature: it registers a J key binding, listens for access and view
 * payloads from the server, and shows a tabbed race screen whose buttons send action strings back.
 * An access payload sets a flag that gates both the key and incoming views, and disconnecting
 * clears it. Each view payload is decoded from JSON into HorseRace.View and either refreshes the
 * open screen in place or opens a new one when the payload asks for it. The screen rebuilds all
 * its widgets from the latest view whenever it changes tab, scrolls or receives an update, so
 * lasting state lives in its own fields rather than in the widgets.
 */
package com.dorrira.whc.client.race;

import com.google.gson.Gson;
import com.dorrira.whc.WhcModClient;
import com.dorrira.whc.race.HorseRace;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class HorseRaceClient {
    /**
     * One shared Gson instance decodes every view payload; decoding a View keeps no state between
     * calls.
     */
    private static final Gson JSON = new Gson();
    /**
     * Set once by initialize and polled on every client tick.
     */
    private static class_304 openKey;
    // Granted or revoked by the server and cleared on disconnect; while set,
    // the open key asks the server for the race screen when no screen is open.
    private static boolean menuAccess;

    private HorseRaceClient() {
    }

    /**
     * Must run once during client start-up, before any payload arrives, because it registers the
     * receivers that fill menuAccess and open the screen.
     */
    public static void initialize() {
        HorseRaceHud.initialize();
        openKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.whc.race.open", class_3675.class_307.field_1668, GLFW.GLFW_KEY_J, WhcModClient.KEY_CATEGORY));
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick, so presses don't pile up
            // while the player is in another screen or lacks access; each allowed press sends its
            // own open request.
            while (openKey.method_1436()) {
                // Requests are sent only in a world (a player exists) and with no other screen
                // open, so the key never replaces a screen that is already shown.
                if (menuAccess && client.field_1724 != null && client.field_1755 == null) {
                    send("open", "");
                }
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(HorseRace.AccessPayload.ID,
                (payload, context) -> {
                    menuAccess = payload.allowed();
                    // Losing access also closes a race screen that is already open, so the player
                    // can't keep sending actions from it.
                    if (!menuAccess && context.client().field_1755 instanceof RaceScreen) {
                        context.client().method_1507(null);
                    }
                });
        // Resetting on disconnect keeps access from one server from carrying over to the next.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> menuAccess = false);
        ClientPlayNetworking.registerGlobalReceiver(HorseRace.ViewPayload.ID,
                (payload, context) -> {
                    // Views that arrive without access are dropped before decoding, so they can
                    // neither open nor update a screen.
                    if (!menuAccess) return;
                    HorseRace.View view;
                    // Malformed JSON throws a runtime exception from Gson; the payload is
                    // discarded silently and the current screen stays as it was.
                    try {
                        view = JSON.fromJson(payload.json(), HorseRace.View.class);
                    } catch (RuntimeException ignored) {
                        return;
                    }
                    class_310 client = context.client();
                    // Gson can return null, for example for empty input, so a null view is
                    // discarded like a failed parse.
                    if (view == null) return;
                    class_437 currentScreen = client.field_1755;
                    // An open race screen is always updated in place, keeping its tab and scroll;
                    // a view without the open flag never opens a new screen.
                    if (currentScreen instanceof RaceScreen screen) screen.update(view);
                    else if (payload.open()) client.method_1507(new RaceScreen(view));
                });
    }

    /**
     * Every screen action goes through this one payload as an action word plus a string value;
     * actions that need no argument pass an empty string.
     */
    static void send(String action, String value) {
        ClientPlayNetworking.send(new HorseRace.ActionPayload(action, value));
    }

    @Environment(EnvType.CLIENT)
    private enum Tab {
        TRACKS, SETUP, GUIDES, PREVIEW, RACERS, RESULTS
    }

    @Environment(EnvType.CLIENT)
    private static final class RaceScreen extends class_437 {
        private HorseRace.View view;
        private Tab tab;
        /**
         * One scroll offset, measured in rows, is shared by the Tracks, Racers and Results lists
         * and is reset to 0 whenever a tab button is pressed.
         */
        private int scroll;
        /**
         * Counts ticks toward the next automatic refresh request on the Racers and Results tabs.
         */
        private int refreshTicks;
        /**
         * One-based index of the course section edited on the Guides tab; section 1 runs from the
         * start gate to the first checkpoint or to the finish.
         */
        private int guideLeg = 1;
        /**
         * The track name being typed. It is kept here because every rebuild recreates the text
         * field and seeds it from this value.
         */
        private String name = "";
        private class_342 nameField;

        RaceScreen(HorseRace.View view) {
            super(class_2561.method_43470("Horse Race"));
            this.view = view;
            tab = "Complete".equals(view.phase) ? Tab.RESULTS : Tab.SETUP;
            if (view.course != null) name = view.course.name;
        }

        /**
         * Swaps in a new view from the server and rebuilds the widgets so that button states
         * follow the new phase.
         */
        void update(HorseRace.View next) {
            // Completing the race should immediately reveal the final ranking.
            if (!"Complete".equals(view.phase) && "Complete".equals(next.phase)
                    && tab == Tab.RACERS) tab = Tab.RESULTS;
            view = next;
            // The name is refreshed from the server only while the field is absent or unfocused,
            // so a rebuild never overwrites text the organizer is typing.
            if (nameField == null || !nameField.method_25370()) {
                name = next.course == null ? "" : next.course.name;
            }
            method_41843();
        }

        /**
         * Adds a 20-pixel-high button to the screen; each rebuild creates it fresh, so the
         * returned widget may be changed afterwards, as editButton and the callers do.
         */
        private class_4185 button(int x, int y, int w, String label, Runnable task) {
            return method_37063(class_4185.method_46430(class_2561.method_43470(label),
                    ignored -> task.run()).method_46434(x, y, w, 20).method_46431());
        }
        private class_4185 editButton(int x, int y, int w, String label, Runnable task) {
            class_4185 result = button(x, y, w, label, task);
            // Editing controls are enabled only for the organizer and only in the Setup or
            // Complete phases; callers may narrow this further with &=.
            result.field_22763 = view.organizer && ("Setup".equals(view.phase) || "Complete".equals(view.phase));
            return result;
        }

        private void action(String action) {
            HorseRaceClient.send(action, "");
        }

        /**
         * Centres a panel at most 388 wide, with a 12-pixel minimum margin: a 480-wide screen
         * gives 480/2 − 194 = 46, while a 300-wide screen would give −44 and is raised to 12.
         */
        private int left() {
            return Math.max(12, field_22789 / 2 - 194);
        }

        private int panelWidth() {
            // Pairs with left(): a 480-wide screen gets 388 and a 300-wide screen gets 300 − 24 =
            // 276, so the panel fits between the margins.
            return Math.min(field_22789 - 24, 388);
        }

        /**
         * Counts how many list rows fit between top and a reserved 80-pixel footer. With height
         * 300, top 84 and rows 23 high this is (300 − 84 − 80) / 23 = 5, and never less than 1 on
         * tiny screens.
         */
        private int rows(int top, int rowHeight) {
            return Math.max(1, (field_22790 - top - 80) / rowHeight);
        }

        @Override
        protected void method_25426() {
            // Cleared first because only the Setup tab creates the field; update then treats other
            // tabs as having no focused name field.
            nameField = null;
            int left = left();
            int panelWidth = panelWidth();
            int gap = 4;
            String[] tabs = {"Tracks", "Setup", "Guides", "Preview", "Racers", "Results"};
            // For example, a 388 panel gives (388 − 20) / 6 = 61 pixels per tab, each placed 65
            // pixels after the one before.
            int tabWidth = (panelWidth - gap * (tabs.length - 1)) / tabs.length;
            for (int i = 0; i < tabs.length; i++) {
                Tab target = Tab.values()[i];
                button(left + i * (tabWidth + gap), 31, tabWidth, tabs[i], () -> {
                    tab = target;
                    scroll = 0;
                    method_41843();
                });
            }
            switch (tab) {
                case TRACKS -> initTracks(left, panelWidth);
                case SETUP -> initSetup(left, panelWidth);
                case GUIDES -> initGuides(left, panelWidth);
                case RACERS -> initRacers(left, panelWidth);
                case RESULTS -> initResults(left, panelWidth);
                // Preview has no widgets of its own; it is drawn entirely in render.
                default -> {}
            }
            button(left, field_22790 - 26, panelWidth, "Close", this::method_25419);
        }

        private void initTracks(int left, int width) {
            editButton(left, 58, width / 2 - 2, "New track here",
                    () -> action("new_course"));
            class_4185 duplicate = editButton(left + width / 2 + 2, 58, width / 2 - 2,
                    "Duplicate selected", () -> action("duplicate_course"));
            // Duplicating needs a selected course as well as edit rights.
            duplicate.field_22763 &= view.course != null;
            List<HorseRace.TrackView> tracks = view.tracks == null
                    ? List.of() : view.tracks;
            int rows = rows(84, 23);
            // The offset is clamped again on every rebuild because the track list can shrink
            // between updates: 12 tracks with 5 visible rows allow offsets 0 to 7.
            scroll = Math.clamp(scroll, 0, Math.max(0, tracks.size() - rows));
            for (int i = 0; i < rows && scroll + i < tracks.size(); i++) {
                HorseRace.TrackView track = tracks.get(scroll + i);
                // A leading marker shows the active track; the rest is padded with spaces so names
                // stay roughly aligned, and the label is trimmed to the row width minus 12.
                String label = (track.active ? "▶ " : "   ")
                        + track.name + "  •  " + track.checkpoints + " CP"
                        + (track.bestTime == null ? "" : "  •  " + track.bestTime);
                class_4185 row = button(left, 84 + i * 23, width,
                        field_22793.method_27523(label, width - 12),
                        () -> HorseRaceClient.send("select_course", track.id));
                // Track rows follow the same organizer and phase rule as editButton, so only the
                // organizer can switch tracks.
                row.field_22763 = view.organizer && ("Setup".equals(view.phase) || "Complete".equals(view.phase));
            }
            class_4185 delete = editButton(left, field_22790 - 52, width / 2 - 2,
                    "Delete selected", () -> action("delete"));
            delete.field_22763 &= view.course != null;
            button(left + width / 2 + 2, field_22790 - 52, width / 2 - 2, "Refresh",
                    () -> action("refresh"));
        }

        private void initSetup(int left, int width) {
            // Non-organizers get no setup controls, only the tabs and Close.
            if (!view.organizer) return;
            int gap = 4;
            // Three buttons with two 4-pixel gaps share the row: a 388 panel gives (388 − 8) / 3 =
            // 126 each.
            int third = (width - gap * 2) / 3;
            nameField = new class_342(field_22793, left, 58,
                    width - 88, 20, class_2561.method_43470("Track name"));
            nameField.method_1880(48);
            nameField.method_1852(name);
            nameField.method_47404(class_2561.method_43470("Track name"));
            // The listener copies every keystroke into name, so the text survives the next rebuild
            // and the Save button sends what is currently typed.
            nameField.method_1863(value -> name = value);
            method_37063(nameField);
            // Text can be typed only when a course is selected and its phase allows editing.
            nameField.method_1888(view.course != null && ("Setup".equals(view.phase) || "Complete".equals(view.phase)));
            class_4185 save = editButton(left + width - 84, 58, 84, "Save name",
                    () -> HorseRaceClient.send("name", name));
            save.field_22763 &= view.course != null;
            editButton(left, 86, third, "Mark start", () -> action("start_gate"));
            editButton(left + third + gap, 86, third, "Add checkpoint", () -> action("checkpoint"));
            editButton(left + (third + gap) * 2, 86, third, "Mark finish", () -> action("finish_gate"));
            editButton(left, 112, third, "Undo checkpoint", () -> action("undo_checkpoint"));
            // The gate width changes in steps of 2, sent as a signed string that the server
            // interprets.
            editButton(left + third + gap, 112, third, "Width −2", () -> HorseRaceClient.send("width", "-2"));
            editButton(left + (third + gap) * 2, 112, third, "Width +2", () -> HorseRaceClient.send("width", "2"));
            button(left, field_22790 - 52, width / 2 - 2, "View route", () -> {
                tab = Tab.PREVIEW;
                method_41843();
            });
            button(left + width / 2 + 2, field_22790 - 52, width / 2 - 2, "Track list", () -> {
                tab = Tab.TRACKS;
                method_41843();
            });
        }

        private void initGuides(int left, int width) {
            HorseRace.Course c = view.course;
            // One section per checkpoint plus one for the finish if it is set: 2 checkpoints and a
            // finish give 3 sections, namely Start→CP1, CP1→CP2 and CP2→Finish.
            int sections = c == null ? 0 : c.checkpoints.size()
                    + (c.finish == null ? 0 : 1);
            // Keeps the leg within range after checkpoints are removed; with no sections it stays
            // at 1 and the edit buttons are disabled below.
            guideLeg = Math.clamp(guideLeg, 1, Math.max(1, sections));
            class_4185 previous = button(left, 84, width / 2 - 2, "Previous section", () -> {
                guideLeg = Math.max(1, guideLeg - 1);
                method_41843();
            });
            class_4185 next = button(left + width / 2 + 2, 84, width / 2 - 2, "Next section", () -> {
                // sections is captured when the widgets are built, which is safe because every
                // change to the course leads to a rebuild.
                guideLeg = Math.min(sections, guideLeg + 1);
                method_41843();
            });
            previous.field_22763 = guideLeg > 1;
            next.field_22763 = guideLeg < sections;
            class_4185 add = editButton(left, 112, width / 2 - 2, "Add guide point here",
                    () -> HorseRaceClient.send("guide_point", Integer.toString(guideLeg)));
            class_4185 undo = editButton(left + width / 2 + 2, 112, width / 2 - 2, "Undo guide point",
                    () -> HorseRaceClient.send("undo_guide_point", Integer.toString(guideLeg)));
            add.field_22763 &= sections > 0;
            // Undo is enabled only when the current section already has at least one guide point;
            // the checks short-circuit so that a missing list or entry is never read.
            undo.field_22763 &= sections > 0 && c.guidePoints != null && c.guidePoints.size() >= guideLeg
                    && c.guidePoints.get(guideLeg - 1) != null && !c.guidePoints.get(guideLeg - 1).isEmpty();
            button(left, field_22790 - 52, width, "View route", () -> {
                tab = Tab.PREVIEW;
                method_41843();
            });
        }

        private void initRacers(int left, int width) {
            List<HorseRace.PlayerView> players = view.players == null ? List.of() : view.players;
            int rows = rows(77, 23);
            // Same row clamping as the track list, starting at 77 so the status line at 58 stays
            // visible.
            scroll = Math.clamp(scroll, 0, Math.max(0, players.size() - rows));
            for (int i = 0; i < rows && scroll + i < players.size(); i++) {
                HorseRace.PlayerView p = players.get(scroll + i);
                // Racers with a place show their rank; others show a tick when selected for the
                // race and an open circle otherwise.
                String label = (p.place > 0 ? "#" + p.place + " " : p.selected ? "✓ " : "○ ")
                        + p.name
                        + (p.mounted ? "  • horse" : "  • not mounted")
                        + (p.status == null || p.status.isEmpty() ? "" : "  • " + p.status);
                class_4185 row = button(left, 77 + i * 23, width,
                        field_22793.method_27523(label, width - 12),
                        () -> HorseRaceClient.send("roster", p.id));
                row.field_22763 = view.organizer && ("Setup".equals(view.phase) || "Complete".equals(view.phase));
            }
            boolean held = "StagingHold".equals(view.phase);
            boolean running = "Running".equals(view.phase);
            // Which main button appears depends on the phase: Running offers Finish race,
            // StagingHold offers Resume countdown, and any other phase offers an edit button
            // labelled Race again after a completed race or Start pre-race otherwise, both sending
            // start.
            class_4185 start = running
                    ? button(left, field_22790 - 52, width / 2 - 2,
                            "Finish race", () -> action("finish_race"))
                    : held
                    ? button(left, field_22790 - 52, width / 2 - 2, "Resume countdown", () -> action("resume"))
                    : editButton(left, field_22790 - 52, width / 2 - 2, "Complete".equals(view.phase)
                    ? "Race again" : "Start pre-race",
                    () -> action("start"));
            // Finish and Resume are plain buttons, so their state is set outright to
            // organizer-only; the start button keeps the edit rule and also needs a selected
            // course.
            start.field_22763 = running || held ? view.organizer
                    : start.field_22763 && view.course != null;
            if (running) {
                start.method_47400(class_7919.method_47407(
                        class_2561.method_43470("Keep finished results and mark riders still racing as DNF.")));
            }
            // While a race is in progress in any form the right-hand slot becomes Cancel;
            // otherwise it offers Refresh.
            if (running || "Countdown".equals(view.phase)
                    || "Staging".equals(view.phase) || held) {
                class_4185 cancel = button(left + width / 2 + 2, field_22790 - 52,
                        width / 2 - 2, "Cancel race", () -> action("cancel"));
                cancel.field_22763 = view.organizer;
            } else {
                button(left + width / 2 + 2, field_22790 - 52, width / 2 - 2, "Refresh",
                        () -> action("refresh"));
            }
        }

        private void initResults(int left, int width) {
            class_4185 again = editButton(left, field_22790 - 52, width / 2 - 2, "Race again",
                    () -> action("start"));
            // Racing again from here also requires a completed race, even in the Setup phase that
            // editButton would allow.
            again.field_22763 &= view.course != null && "Complete".equals(view.phase);
            button(left + width / 2 + 2, field_22790 - 52, width / 2 - 2, "Refresh",
                    () -> action("refresh"));
        }

        @Override
        public void method_25393() {
            // Ticks the screen's own widgets before the refresh timer runs.
            super.method_25393();
            // Only the live lists poll the server; at the game's 20 ticks per second this asks for
            // a fresh view about once a second, and the counter pauses on other tabs.
            if ((tab == Tab.RACERS || tab == Tab.RESULTS)
                    && ++refreshTicks >= 20) {
                refreshTicks = 0;
                action("refresh");
            }
        }

        @Override
        public boolean method_25421() {
            // Returning false keeps the game running behind the screen, so races continue while it
            // is open.
            return false;
        }

        @Override
        public boolean method_25401(double mouseX, double mouseY,
                                    double horizontalAmount, double verticalAmount) {
            // Tabs without a scrolling list pass the wheel to the default handling.
            if (tab != Tab.TRACKS && tab != Tab.RACERS && tab != Tab.RESULTS) {
                return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
            }
            int size = tab == Tab.TRACKS ? view.tracks.size()
                    : tab == Tab.RACERS ? view.players.size() : view.results.size();
            // Row counts must use the same tops and heights as the matching init and render code,
            // or the clamp would allow scrolling past the last row.
            int rows = tab == Tab.TRACKS ? rows(84, 23)
                    : tab == Tab.RACERS ? rows(77, 23) : rows(78, 29);
            // Wheel up is positive and lowers the offset; the amount is truncated to whole rows,
            // so 1.0 moves one row.
            scroll = Math.clamp(scroll - (int) verticalAmount, 0, Math.max(0, size - rows));
            // The lists are built from buttons, so scrolling rebuilds the widgets to show the new
            // slice.
            method_41843();
            return true;
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // The background is filled before super draws the widgets, so buttons appear on top of
            // it and the text below is drawn over both.
            context.method_25294(0, 0, field_22789, field_22790, 0xFF142027);
            context.method_25294(0, 0, field_22789, 2, 0xFFE1BE74);
            super.method_25394(context, mouseX, mouseY, delta);
            int left = left();
            int panelWidth = panelWidth();
            context.method_27534(field_22793, field_22785, field_22789 / 2, 11, 0xFFF3E6CB);
            switch (tab) {
                case TRACKS -> renderTracks(context, left, panelWidth);
                case SETUP -> renderSetup(context, left, panelWidth);
                case GUIDES -> renderGuides(context, left, panelWidth);
                case PREVIEW -> renderPreview(context, left, panelWidth);
                case RACERS -> {
                    context.method_25303(field_22793,
                            "Status: " + view.phase
                                    + (view.countdown > 0 ? " " + view.countdown : ""),
                            left, 58, 0xFFE1BE74);
                    if (view.players.isEmpty()) {
                        context.method_25303(field_22793, "No players online.", left, 82, 0xFFBECBD0);
                    }
                }
                case RESULTS -> renderResults(context, left, panelWidth);
                default -> {}
            }
            // A null message is drawn as an empty line, trimmed to the panel width.
            String message = view.message == null ? "" : view.message;
            context.method_25303(field_22793, field_22793.method_27523(message, panelWidth),
                    left, field_22790 - 69, 0xFFE1BE74);
            // Drawn last so it sits above everything else on the screen.
            HorseRaceHud.renderQuote(context);
        }

        private void renderTracks(class_332 context, int left, int width) {
            if (view.tracks.isEmpty()) {
                context.method_25303(field_22793, "No saved tracks. Choose New track here.",
                        left, 89, 0xFFBECBD0);
            } else {
                // Details are shown only for the track flagged as active; if none is active, only
                // the list is visible.
                HorseRace.TrackView selected = view.tracks.stream().filter(t -> t.active)
                        .findFirst().orElse(null);
                if (selected != null) {
                    String detail = selected.dimension
                            + (selected.bestTime == null ? ""
                            : "  •  Best " + selected.bestTime + " " + selected.bestName)
                            + (selected.personalTime == null ? "" : "  •  Your best " + selected.personalTime);
                    context.method_25303(field_22793,
                            field_22793.method_27523(detail, width), left, field_22790 - 83, 0xFFB9C9CF);
                }
            }
        }

        private void renderSetup(class_332 context, int left, int width) {
            HorseRace.Course c = view.course;
            String summary = c == null ? "No track selected"
                    : "Start " + position(c.start) + "   •   "
                    + c.checkpoints.size() + " checkpoints";
            // The second line names the finish and the gate width, or gives the first setup step
            // when no track is selected.
            String finish = c == null ? "Mark the start here or create a new track."
                    : "Finish " + position(c.finish) + "   •   Gate width " + c.width;
            context.method_25303(field_22793, field_22793.method_27523(summary, width),
                    left, 145, 0xFFE1BE74);
            context.method_25303(field_22793, field_22793.method_27523(finish, width),
                    left, 159, 0xFFBECBD0);
        }

        private void renderGuides(class_332 context, int left, int width) {
            HorseRace.Course c = view.course;
            // Without a start gate no section can exist, so only a hint is shown.
            if (c == null || c.start == null) {
                context.method_25303(field_22793, "Select a track and mark its start first.",
                        left, 60, 0xFFBECBD0);
                return;
            }
            int sections = c.checkpoints.size() + (c.finish == null ? 0 : 1);
            context.method_25303(field_22793, "Stand on the road and add points in travel order.",
                    left, 58, 0xFFBECBD0);
            if (sections == 0) {
                context.method_25303(field_22793, "Mark a checkpoint or finish to create a section.",
                        left, 145, 0xFFE1BE74);
                return;
            }
            String from = guideLeg == 1 ? "Start" : "CP " + (guideLeg - 1);
            // Legs up to the checkpoint count end at that checkpoint and the final leg ends at the
            // finish: with 2 checkpoints, leg 3 is CP 2 → Finish.
            String to = guideLeg <= c.checkpoints.size() ? "CP " + guideLeg : "Finish";
            int count = c.guidePoints != null && c.guidePoints.size() >= guideLeg
                    ? c.guidePoints.get(guideLeg - 1).size() : 0;
            context.method_25303(field_22793,
                    "Section " + guideLeg + "/" + sections + ": " + from + " → " + to,
                    left, 145, 0xFFE1BE74);
            context.method_25303(field_22793,
                    count + " guide points (24 max)", left, 159, 0xFFBECBD0);
        }

        private void renderResults(class_332 context, int left, int width) {
            List<HorseRace.ResultView> results = view.results == null
                    ? List.of() : view.results;
            context.method_25303(field_22793, "Results • " + view.phase, left, 58, 0xFFE1BE74);
            if (results.isEmpty()) {
                context.method_25303(field_22793, "No race results yet.", left, 82, 0xFFBECBD0);
                return;
            }
            // Result rows are 29 pixels high to fit the name line and a splits line under a
            // 16-pixel face.
            int rows = rows(78, 29);
            for (int i = 0; i < rows && scroll + i < results.size(); i++) {
                HorseRace.ResultView r = results.get(scroll + i);
                int y = 78 + i * 29;
                context.method_25294(left, y - 2, left + width, y + 25,
                        i % 2 == 0 ? 0x80314550 : 0x8023323B);
                HorseRaceFaces.draw(context, r.id, left + 4, y + 1, 16);
                // The first three places each get their own text colour; every other place,
                // including unplaced racers, shares one default.
                int color = r.place == 1 ? 0xFFFFD36E
                        : r.place == 2 ? 0xFFD6E3EB
                        : r.place == 3 ? 0xFFDBA879 : 0xFFF1E9D7;
                context.method_25303(field_22793, field_22793.method_27523(
                                (r.place > 0 ? "#" + r.place : "—") + " " + r.name, width - 119),
                        left + 25, y, color);
                context.method_25303(field_22793, r.time == null ? "" : r.time,
                        left + width - 73, y, color);
                String splits = r.splits == null || r.splits.isEmpty()
                        ? (r.dnf ? "Did not finish" : "No checkpoints yet")
                        : "Splits  " + String.join("  •  ", r.splits);
                // A track record takes precedence, so a run that is both is labelled only as the
                // record.
                if (r.trackBest) splits += "  •  TRACK RECORD";
                else if (r.personalBest) splits += "  •  PERSONAL BEST";
                context.method_25303(field_22793, field_22793.method_27523(splits, width - 28),
                        left + 25, y + 12, 0xFFB9C9CF);
            }
        }

        private void renderPreview(class_332 context, int left, int width) {
            HorseRace.Course c = view.course;
            if (c == null || c.start == null) {
                context.method_25303(field_22793, "Select a track and mark its start first.",
                        left, 62, 0xFFBECBD0);
                return;
            }
            int top = 58;
            // The map reaches down to the 80-pixel footer but is never shorter than 55 pixels.
            int bottom = Math.max(top + 55, field_22790 - 80);
            int mapHeight = bottom - top;
            context.method_25294(left, top, left + width, bottom, 0xFF23343E);
            context.method_25303(field_22793,
                    field_22793.method_27523(c.name + "  •  N ↑", width - 12),
                    left + 6, top + 5, 0xFFE1BE74);
            // gates holds the start, the checkpoints and the optional finish in race order; path
            // adds each section's guide points before the gate that ends that section.
            List<HorseRace.Gate> gates = new ArrayList<>();
            gates.add(c.start);
            if (c.checkpoints != null) gates.addAll(c.checkpoints);
            if (c.finish != null) gates.add(c.finish);
            List<HorseRace.Gate> path = new ArrayList<>();
            path.add(c.start);
            for (int i = 1; i < gates.size(); i++) {
                if (c.guidePoints != null && c.guidePoints.size() >= i
                        && c.guidePoints.get(i - 1) != null) {
                    for (HorseRace.GuidePoint point : c.guidePoints.get(i - 1)) {
                        // Guide points are wrapped as gates with yaw 0 so that gates and guide
                        // points share one projection.
                        path.add(new HorseRace.Gate(point.x, point.y, point.z, 0.0F));
                    }
                }
                path.add(gates.get(i));
            }
            // The top-down map uses world blocks in absolute orientation:
            // north is always up, east is always right.
            double minX = path.stream().mapToDouble(p -> p.x).min().orElse(0.0D);
            double maxX = path.stream().mapToDouble(p -> p.x).max().orElse(0.0D);
            double minZ = path.stream().mapToDouble(p -> p.z).min().orElse(0.0D);
            double maxZ = path.stream().mapToDouble(p -> p.z).max().orElse(0.0D);
            // A single scale keeps the map's proportions true, leaving 21 pixels of margin on each
            // side, and Math.max(1, …) avoids dividing by zero when every point shares an x or z.
            // With width 388, map height 162, x spanning 200 and z spanning 50, the scale is
            // min(346/200, 120/50) = 1.73.
            double scale = Math.min((width - 42.0D) / Math.max(1.0D, maxX - minX),
                    (mapHeight - 42.0D) / Math.max(1.0D, maxZ - minZ));
            int[] pathX = new int[path.size()];
            int[] pathY = new int[path.size()];
            for (int i = 0; i < path.size(); i++) {
                HorseRace.Gate g = path.get(i);
                // Points are placed relative to the centre of their bounding box; z increases
                // downward on screen, which puts north at the top.
                pathX[i] = left + width / 2
                        + (int) Math.round((g.x - (minX + maxX) / 2.0D) * scale);
                pathY[i] = top + mapHeight / 2 + 6
                        + (int) Math.round((g.z - (minZ + maxZ) / 2.0D) * scale);
            }
            for (int i = 1; i < path.size(); i++) {
                dottedLine(context, pathX[i - 1], pathY[i - 1],
                        pathX[i], pathY[i], 0xFF8DA8B2);
            }
            // Gate positions are projected again with the same formula so their markers line up
            // with the path.
            int[] xs = new int[gates.size()];
            int[] ys = new int[gates.size()];
            for (int i = 0; i < gates.size(); i++) {
                HorseRace.Gate g = gates.get(i);
                xs[i] = left + width / 2
                        + (int) Math.round((g.x - (minX + maxX) / 2.0D) * scale);
                ys[i] = top + mapHeight / 2 + 6
                        + (int) Math.round((g.z - (minZ + maxZ) / 2.0D) * scale);
            }
            // The first and last path entries are always gates; gates.contains skips every entry
            // that equals a gate, leaving only the guide points to be drawn as small squares.
            for (int i = 1; i < path.size() - 1; i++) {
                HorseRace.Gate point = path.get(i);
                if (!gates.contains(point)) {
                    context.method_25294(pathX[i] - 2, pathY[i] - 2,
                            pathX[i] + 3, pathY[i] + 3, 0xFF72E9FF);
                }
            }
            for (int i = 0; i < gates.size(); i++) {
                HorseRace.Gate g = gates.get(i);
                // Index 0 is always the start; the last index counts as the finish only when a
                // finish exists, otherwise it is just the last checkpoint.
                int color = i == 0 ? 0xFF55E89A : i == gates.size() - 1 && c.finish != null
                        ? 0xFFFF748A : 0xFFF5C96B;
                // Converts the gate's yaw into an 18-pixel direction on the map: yaw 0 points down
                // (south) and yaw 90 gives dx = −18, pointing left (west).
                int directionX = (int) Math.round(-Math.sin(Math.toRadians(g.yaw)) * 18.0D);
                int directionY = (int) Math.round(Math.cos(Math.toRadians(g.yaw)) * 18.0D);
                // The arrow is drawn before the marker squares so that the marker covers its base.
                arrow(context, xs[i], ys[i], directionX, directionY, color);
                context.method_25294(xs[i] - 7, ys[i] - 7, xs[i] + 8, ys[i] + 8, 0xFF142027);
                context.method_25294(xs[i] - 6, ys[i] - 6, xs[i] + 7, ys[i] + 7, color);
                String label = i == 0 ? "S" : i == gates.size() - 1 && c.finish != null
                        ? "F" : Integer.toString(i);
                context.method_25300(field_22793, label,
                        xs[i], ys[i] - 4, 0xFF142027);
            }
            context.method_25303(field_22793,
                    "S → checkpoints → F  •  cyan dots guide the trail",
                    left, bottom + 4, 0xFFBECBD0);
        }

        /**
         * Draws a 2×2 square every 4 pixels along the longer axis: (0,0) to (10,5) covers distance
         * 10 and draws at (0,0), (4,2) and (8,4). The end point is reached only when the distance
         * is a multiple of 4.
         */
        private void dottedLine(class_332 context, int x1, int y1, int x2, int y2, int color) {
            int distance = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1));
            if (distance == 0) return;
            for (int step = 0; step <= distance; step += 4) {
                int x = x1 + (x2 - x1) * step / distance;
                int y = y1 + (y2 - y1) * step / distance;
                context.method_25294(x, y, x + 2, y + 2, color);
            }
        }

        /**
         * Two wings run from the tip back to a point 55% of the way along the shaft, offset
         * sideways by a third of the shaft: dx 0 and dy 18 give a tip at (x, y+18) and wing ends
         * at (x−6, y+10) and (x+6, y+10).
         */
        private void arrow(class_332 context, int x, int y, int dx, int dy, int color) {
            dottedLine(context, x, y, x + dx, y + dy, color);
            int wingX = (int) Math.round(dx * 0.55D);
            int wingY = (int) Math.round(dy * 0.55D);
            dottedLine(context, x + dx, y + dy,
                    x + wingX - dy / 3, y + wingY + dx / 3, color);
            dottedLine(context, x + dx, y + dy,
                    x + wingX + dy / 3, y + wingY - dx / 3, color);
        }

        /**
         * Coordinates are cast to int, which truncates toward zero, so −3.7 is shown as −3.
         */
        private String position(HorseRace.Gate gate) {
            return gate == null ? "unset"
                    : (int) gate.x + ", " + (int) gate.y + ", " + (int) gate.z;
        }
    }
}
