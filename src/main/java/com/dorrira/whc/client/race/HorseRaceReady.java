/*
 * Keeps paddock state for a player who is racing in a staging race and shows a screen for toggling
 * ready and sending one cheer. HorseRaceHud passes every snapshot to accept. accept keeps the
 * state only while selfRacer is set and the phase is Staging or StagingHold, and closes the screen
 * otherwise. A client tick opens the screen once per run id, or when the bound key is pressed. The
 * screen reads the shared static state on each update and each frame.
 */
package com.dorrira.whc.client.race;

import com.dorrira.whc.WhcModClient;
import com.dorrira.whc.race.HorseRace;

import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * The paddock screen shown to racers while their race is staging. Ready and
 * cheer actions are sent to the server, which decides what they do.
 */
@Environment(EnvType.CLIENT)
final class HorseRaceReady {
    private static class_304 openKey;
    private static HorseRace.HudState state;
    /**
     * shownRunId is the run already auto-opened, draft keeps the typed cheer across screen
     * rebuilds, and pending asks the next tick to open the screen.
     */
    private static String shownRunId; private static String draft = ""; private static boolean pending;
    /** When the current state arrived, in System.nanoTime() units. */
    private static long received;

    private HorseRaceReady() {}

    /**
     * Registering the tick here ensures openKey is set before tick ever reads it.
     */
    static void initialize() {
        // The default key is K.
        openKey = KeyBindingHelper.registerKeyBinding(new class_304("key.whc.race.ready", class_3675.class_307.field_1668, GLFW.GLFW_KEY_K, WhcModClient.KEY_CATEGORY));
        ClientTickEvents.END_CLIENT_TICK.register(HorseRaceReady::tick);
    }

    static void accept(HorseRace.HudState next) {
        class_310 client = class_310.method_1551();
        if (next == null || !next.selfRacer || (!"Staging".equals(next.phase) && !"StagingHold".equals(next.phase))) {
            state = null; pending = false;
            // Only this class's own screen is closed; any other open screen is left alone.
            if (client.field_1755 instanceof ReadyScreen) client.method_1507(null);
            return;
        }
        state = next; received = System.nanoTime();
        // A new run id resets the draft and asks for one auto-open. Later snapshots of the same
        // run do not reopen a screen the player has closed.
        if (!Objects.equals(shownRunId, next.runId)) { shownRunId = next.runId; draft = ""; pending = true; }
        // An open screen is refreshed in place, and the queued auto-open is cancelled.
        if (client.field_1755 instanceof ReadyScreen screen) { pending = false; screen.update(); }
    }

    /** Forgets the paddock state and closes the screen if it is open. */
    static void clear() {
        state = null; shownRunId = null; draft = ""; pending = false; received = 0L;
        class_310 client = class_310.method_1551();
        if (client.field_1755 instanceof ReadyScreen) client.method_1507(null);
    }

    static boolean isOpen() { return class_310.method_1551().field_1755 instanceof ReadyScreen; }

    private static void tick(class_310 client) {
        if (state == null) return;
        // Loops until method_1436 returns false, so any number of presses counts as one.
        boolean pressed = false; while (openKey.method_1436()) pressed = true;
        // Auto-open once per run; the key reopens it while no other screen is open.
        if (client.field_1755 == null && (pending || pressed)) { pending = false; client.method_1507(new ReadyScreen()); }
    }

    @Environment(EnvType.CLIENT)
    private static final class ReadyScreen extends class_437 {
        private class_342 quoteField;
        private class_4185 readyButton, quoteButton;

        ReadyScreen() { super(class_2561.method_43470("Race paddock")); }

        @Override
        protected void method_25426() {
            // The panel origin must match the x and y used in method_25394.
            int x = 8, y = field_22790 / 2 - 83;
            quoteField = new class_342(field_22793, x + 12, y + 78, 176, 20, class_2561.method_43470("Encourage your horse"));
            quoteField.method_1880(80);
            quoteField.method_1852(draft);
            quoteField.method_47404(class_2561.method_43470("Your cheer (one per race)"));
            // Each edit is copied to draft, so the text survives closing and reopening the screen
            // within the same run.
            quoteField.method_1863(value -> draft = value);
            this.method_37063(quoteField);
            quoteButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Send encouragement"), button -> {
                // Blank text is not sent. The button is disabled at once, and a later update
                // re-enables it only if the snapshot still shows cheers open and no quote
                // submitted.
                if (!draft.isBlank()) { HorseRaceClient.send("quote", draft); quoteButton.field_22763 = false; }
            }).method_46434(x + 12, y + 105, 176, 20).method_46431());
            // The same "ready" message is sent whichever label is shown; update picks the label
            // from selfReady.
            readyButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Ready"), button -> HorseRaceClient.send("ready", ""))
                    .method_46434(x + 12, y + 131, 84, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Close"), button -> method_25419()).method_46434(x + 104, y + 131, 84, 20).method_46431());
            // Applies the current state to the newly built widgets.
            update();
        }

        void update() {
            // quoteField is null until method_25426 has run, so an earlier call from accept does
            // nothing.
            if (state == null || quoteField == null) return;
            // Cheers are accepted only in Staging; StagingHold locks the field and button.
            boolean cheersOpen = "Staging".equals(state.phase);
            quoteField.method_1888(cheersOpen && !state.quoteSubmitted);
            quoteButton.field_22763 = cheersOpen && !state.quoteSubmitted;
            readyButton.method_25355(class_2561.method_43470(state.selfReady ? "Not ready" : "Ready"));
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            int x = 8, y = field_22790 / 2 - 83, center = x + 100;
            // Dim the whole screen behind the panel.
            context.method_25294(0, 0, field_22789, field_22790, 0xA0142027);
            context.method_25294(x, y, x + 200, y + 160, 0xF023343E);
            context.method_25294(x, y, x + 200, y + 3, 0xFFE1BE74);
            super.method_25394(context, mouseX, mouseY, delta);
            // Drawn after super so the pre-race clock sits above the widgets.
            HorseRaceHud.renderPreRaceClock(context, state, received);
            context.method_25300(field_22793, "RACE PADDOCK", center, y + 10, 0xFFFFD36E);
            if (state != null) {
                String line = state.course + "  \u2022  Lane " + state.selfLane;
                context.method_25300(field_22793, field_22793.method_27523(line, 184), center, y + 30, 0xFFFFFFFF);
                // The clamp comes after the ceiling, so an overdue staging time still reads 10
                // seconds rather than less.
                int seconds = 10 + Math.max(0, (int) Math.ceil((state.stagingMillis - (System.nanoTime() - received) / 1_000_000.0) / 1000.0));
                // A hold stops the clock at ten seconds.
                String time = "StagingHold".equals(state.phase) ? "Held at 10 seconds"
                        : "Race starts in " + seconds + "s";
                context.method_25300(field_22793, field_22793.method_27523(time + "  \u2022  " + state.readyCount + "/" + state.racerCount + " ready", 184), center, y + 45, 0xFFB9C9CF);
            }
            context.method_25303(field_22793, field_22793.method_27523("Stay on your horse. Wait for GO.", 176), x + 12, y + 62, 0xFFB9C9CF);
            // The quote cards are drawn here because the HUD skips them while a screen is open.
            HorseRaceHud.renderQuote(context);
        }

        @Override public boolean method_25421() { return false; } // The game keeps running behind this screen.
    }
}
