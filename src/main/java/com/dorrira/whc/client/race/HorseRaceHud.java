/*
 * Draws the client-side horse race overlay from JSON snapshots the server sends. It shows a
 * pre-race clock, a countdown number, a running or final timer with a GO flash, a standings panel
 * and a board of quote cards. The HudPayload receiver parses each snapshot into the shared state
 * field and stamps received with System.nanoTime(). It then forwards the snapshot to
 * HorseRaceGuide, HorseRaceCards and HorseRaceReady, so every view works from the same data.
 * Between packets the renderer extends the clocks from received, and it drops the state after two
 * seconds without updates. Quotes are kept per author, and a disconnect resets everything.
 */
package com.dorrira.whc.client.race;

import com.google.gson.Gson;
import com.dorrira.whc.race.HorseRace;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
final class HorseRaceHud {
    private static final Gson JSON = new Gson();
    /**
     * Segment masks indexed by digit value 0 to 9; digit() reads each mask bit by bit.
     */
    private static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    /**
     * Latest snapshot, or null when no race is shown. The receiver sets it, and render clears it
     * after a two-second silence.
     */
    private static HorseRace.HudState state;
    /**
     * Keyed by author, so a second quote from the same author replaces the first but keeps its
     * original slot. The insertion order sets the card order on the board.
     */
    private static final Map<String, HorseRace.QuotePayload> quotes = new LinkedHashMap<>();
    /**
     * Arrival time of state in System.nanoTime() units. The countdown and elapsed clocks add the
     * time passed since this moment.
     */
    private static long received;
    /**
     * nanoTime deadline for drawing the GO overlay; 0 means no overlay is pending.
     */
    private static long goUntil;

    private HorseRaceHud() {}

    /**
     * Initializes the three helper classes first, because the receiver registered below forwards
     * snapshots to them.
     */
    static void initialize() {
        HorseRaceGuide.initialize();
        HorseRaceCards.initialize();
        HorseRaceReady.initialize();
        ClientPlayNetworking.registerGlobalReceiver(HorseRace.HudPayload.ID, (payload, context) -> {
            HorseRace.HudState next;
            // A malformed payload is dropped and the previous state is kept.
            try { next = JSON.fromJson(payload.json(), HorseRace.HudState.class); } catch (RuntimeException ignored) { return; }
            // A null parse result or phase Off ends the race display. Cards still receives the
            // snapshot, which may be null, while Guide and Ready are cleared.
            if (next == null || "Off".equals(next.phase)) {
                state = null;
                HorseRaceCards.accept(next);
                HorseRaceGuide.clear();
                HorseRaceReady.clear();
                return;
            }
            long now = System.nanoTime();
            // Show the GO overlay briefly when the countdown turns into the running race.
            if (state != null && "Countdown".equals(state.phase) && "Running".equals(next.phase)) goUntil = now + 1_100_000_000L;
            // The GO check above must read the previous phase, so state may only be overwritten
            // after it.
            state = next;
            received = now;
            HorseRaceGuide.accept(next);
            HorseRaceCards.accept(next);
            HorseRaceReady.accept(next);
        });
        ClientPlayNetworking.registerGlobalReceiver(HorseRace.QuotePayload.ID, (payload, context) -> {
            // An empty words field clears every card, not just the one from that author.
            if (payload.words().isEmpty()) quotes.clear(); else quotes.put(payload.author(), payload);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            // Resetting goUntil stops a pending GO flash from appearing in the next session.
            state = null; quotes.clear(); goUntil = 0L;
            HorseRaceGuide.clear(); HorseRaceCards.clear(); HorseRaceReady.clear();
        });
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, class_2960.method_60655("whc", "horse_race"), (context, tick) -> render(context));
    }

    /**
     * Formats milliseconds as m:ss.mmm and clamps negatives to zero; for example, 83456 gives
     * 1:23.456. Minutes are not capped, so 3600000 gives 60:00.000.
     */
    private static String time(long millis) {
        millis = Math.max(0L, millis);
        return String.format(Locale.ROOT, "%d:%02d.%03d", millis / 60_000, millis / 1000 % 60, millis % 1000);
    }

    /**
     * Scales about (x, y) and centres the text horizontally by starting at minus half its unscaled
     * width. It draws each character separately and advances the cursor by that character's own
     * width.
     */
    private static void large(class_332 context, class_327 font, String text, int x, int y, float scale, int color) {
        Matrix3x2fStack matrices = context.method_51448();
        matrices.pushMatrix();
        matrices.translate(x, y); matrices.scale(scale, scale);
        int cursor = -font.method_1727(text) / 2;
        for (int i = 0; i < text.length(); i++) {
            String glyph = text.substring(i, i + 1);
            context.method_25303(font, glyph, cursor, 0, color); cursor += font.method_1727(glyph);
        }
        matrices.popMatrix();
    }

    private static void segment(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + height, color);
    }

    /**
     * Draws one 16x27 digit at (x, y). Bits 1, 8 and 64 are the top, bottom and middle horizontal
     * bars, and the other four bits are the vertical bars. A value outside 0 to 9 throws on the
     * DIGITS lookup.
     */
    private static void digit(class_332 context, int x, int y, int value, int color) {
        int mask = DIGITS[value];
        if ((mask & 1) != 0) segment(context, x + 3, y, 10, 3, color);
        if ((mask & 2) != 0) segment(context, x + 13, y + 3, 3, 9, color);
        if ((mask & 4) != 0) segment(context, x + 13, y + 15, 3, 9, color);
        if ((mask & 8) != 0) segment(context, x + 3, y + 24, 10, 3, color);
        if ((mask & 16) != 0) segment(context, x, y + 15, 3, 9, color);
        if ((mask & 32) != 0) segment(context, x, y + 3, 3, 9, color);
        if ((mask & 64) != 0) segment(context, x + 3, y + 12, 10, 3, color);
    }

    /**
     * Centres the string on center, giving 19 px to each digit and 9 px to anything else. For
     * example, "1:23.456" has 6 digits and 2 marks, so it is 6*19 + 2*9 = 132 px wide and starts
     * at center - 66. A colon becomes two stacked dots, and any other non-digit becomes one dot on
     * the bottom line.
     */
    private static void digitalTime(class_332 context, String time, int center, int y, int color) {
        int width = 0;
        for (int i = 0; i < time.length(); i++) width += Character.isDigit(time.charAt(i)) ? 19 : 9;
        int x = center - width / 2;
        for (int i = 0; i < time.length(); i++) {
            char c = time.charAt(i);
            if (Character.isDigit(c)) { digit(context, x, y, c - '0', color); x += 19; }
            else if (c == ':') { segment(context, x + 3, y + 7, 3, 3, color); segment(context, x + 3, y + 18, 3, 3, color); x += 9; }
            else { segment(context, x + 3, y + 24, 3, 3, color); x += 9; }
        }
    }

    private static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn while any screen is open; the ready screen draws the quote cards
        // itself.
        if (client.field_1724 == null || client.field_1755 != null) return;
        long now = System.nanoTime();
        // Drop the race HUD when no update has arrived for two seconds.
        if (state != null && now - received > 2_000_000_000L) { state = null; HorseRaceReady.clear(); }
        if (state != null) renderRace(context, client, now);
        // The quote cards are drawn even when no race state exists.
        renderQuote(context);
    }

    private static void renderRace(class_332 context, class_310 client, long now) {
        class_327 font = client.field_1772; int center = context.method_51421() / 2;
        if ("Staging".equals(state.phase) || "StagingHold".equals(state.phase)) {
            // The pre-race clock works out its own remaining time from received.
            renderPreRaceClock(context, state, received);
        } else if ("Countdown".equals(state.phase)) {
            // Extends the server countdown by the local elapsed milliseconds. For example,
            // countdownMillis 3000 received 1200 ms ago leaves 1800, which shows as ceil(1.8) = 2.
            long remaining = Math.max(0L, state.countdownMillis - (now - received) / 1_000_000L);
            // The countdown never shows 0; the GO overlay follows the last "1".
            String number = Integer.toString(Math.max(1, (int) Math.ceil(remaining / 1000.0)));
            int y = context.method_51443() / 2 - 42;
            context.method_25294(center - 53, y - 12, center + 53, y + 66, 0xC8142028);
            large(context, font, number, center, y, 6.0f, 0xFFFFD36E);
            context.method_25300(font, "GET READY", center, y + 52, 0xFFFFFFFF);
        } else {
            // Only Running adds the time since the snapshot arrived; any other phase here shows
            // the server's elapsedMillis frozen.
            long elapsed = state.elapsedMillis + ("Running".equals(state.phase) ? (now - received) / 1_000_000L : 0L);
            String label = time(elapsed);
            context.method_25294(center - 108, 7, center + 108, 54, 0xC8142028);
            digitalTime(context, label, center, 12, 0xFFFFD36E);
            if (state.selfStatus != null && !state.selfStatus.isEmpty()) context.method_25300(font, font.method_27523(state.selfStatus, 200), center, 44, 0xFFF4F0E4);
            // goUntil is set only on a Countdown-to-Running change, so the GO flash lasts 1.1 s
            // from that packet.
            if (now < goUntil) {
                int y = context.method_51443() / 2 - 36;
                context.method_25294(center - 93, y - 12, center + 93, y + 57, 0xC8142028);
                large(context, font, "GO!", center, y, 5.0f, 0xFF67F5A7);
            }
        }
        if (state.rows == null || state.rows.isEmpty()) return;
        int screenHeight = context.method_51443();
        // The panel is a third of the screen width, clamped between 120 and 184 px.
        int panelWidth = Math.min(184, Math.max(120, context.method_51421() / 3));
        // Each row takes 25 px, and 90 px are kept for the area above and below. At least two rows
        // are shown when that many exist; for example, a 340 px screen fits (340-90)/25 = 10 rows.
        int shown = Math.min(state.rows.size(), Math.max(2, (screenHeight - 90) / 25));
        // 27 px goes to the heading, plus 12 px for the "+N more" line when rows are cut off.
        int panelHeight = 27 + shown * 25 + (state.rows.size() > shown ? 12 : 0);
        context.method_25294(7, 58, 7 + panelWidth, 58 + panelHeight, 0xCF142027);
        context.method_25294(7, 58, 7 + panelWidth, 60, 0xFFE3BA6A);
        String heading = "RACE  " + (state.course == null ? "" : state.course);
        context.method_25303(font, font.method_27523(heading, panelWidth - 12), 13, 66, 0xFFFFD36E);
        for (int i = 0; i < shown; i++) {
            HorseRace.HudRow row = state.rows.get(i);
            int y = 83 + i * 25;
            // Highlight this player's own row.
            if (row.self) context.method_25294(10, y - 2, 4 + panelWidth, y + 21, 0x704A6771);
            HorseRaceFaces.draw(context, row.id, 14, y + 1, 15);
            int color = row.dnf ? 0xFF9EA4A7 : row.finished ? 0xFF75E8A3 : 0xFFF1E9D7;
            // Places are numbered by list order, so the rows must arrive already sorted.
            String name = (i + 1) + ". " + (row.name == null ? "?" : row.name);
            String gap = row.gap == null ? "" : row.gap;
            // The gap text is right-aligned 5 px inside the panel edge, and the name width is
            // narrowed so the name ends 38 px before the gap.
            int gapX = 7 + panelWidth - 5 - font.method_1727(gap);
            context.method_25303(font, font.method_27523(name, gap.isEmpty() ? panelWidth - 34 : gapX - 38), 34, y, color);
            if (!gap.isEmpty()) context.method_25303(font, gap, gapX, y, 0xFFFFD36E);
            context.method_25303(font, font.method_27523((row.progress == null ? "" : row.progress) + "   " + (row.time == null ? "" : row.time), panelWidth - 36), 34, y + 10, 0xFFB9C9CF);
        }
        // For example, 12 rows with 10 shown prints "+2 more" just below the last drawn row.
        if (state.rows.size() > shown) context.method_25303(font, "+" + (state.rows.size() - shown) + " more", 14, 83 + shown * 25, 0xFFB9C9CF);
    }

    /** Shared by the HUD and the ready screen, so both show the same pre-race clock. */
    static void renderPreRaceClock(class_332 context, HorseRace.HudState snapshot, long receivedAt) {
        // Returns unless the snapshot is in a staging phase, so callers may pass any state,
        // including null.
        if (snapshot == null || (!"Staging".equals(snapshot.phase) && !"StagingHold".equals(snapshot.phase))) return;
        int center = context.method_51421() / 2;
        boolean held = "StagingHold".equals(snapshot.phase);
        // The milliseconds elapsed since receivedAt are subtracted from stagingMillis and clamped
        // at zero.
        long remaining = Math.max(0L, snapshot.stagingMillis - (System.nanoTime() - receivedAt) / 1_000_000L);
        // The clock shows ten seconds on top of the remaining staging time;
        // a hold freezes it at 0:10.
        int seconds = held ? 10 : 10 + (int) Math.ceil(remaining / 1000.0);
        // For example, 4200 ms left gives 10 + ceil(4.2) = 15 seconds, shown as 0:15.
        String clock = String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
        context.method_25294(center - 96, 5, center + 96, 55, 0xD5142028);
        // The top strip is gold while held and blue while counting, matching the digit colour
        // below.
        context.method_25294(center - 96, 5, center + 96, 7, held ? 0xFFE3BA6A : 0xFF67D8F5);
        context.method_25300(class_310.method_1551().field_1772, held ? "WAITING FOR RIDERS" : "RACE STARTS IN", center, 10, 0xFFF1E9D7);
        digitalTime(context, clock, center, 23, held ? 0xFFFFD36E : 0xFF67D8F5);
    }

    static boolean hasQuotes() { return !quotes.isEmpty(); }

    /** Draws the quote cards in the region left free by the current screen. */
    static void renderQuote(class_332 context) {
        class_310 client = class_310.method_1551();
        boolean inScreen = client.field_1755 != null;
        // The paddock screen keeps its panel on the left, so the cards start to its right.
        boolean paddock = HorseRaceReady.isOpen();
        // Because render() returns while a screen is open, its call always takes the plain-HUD
        // offsets of 156 and 75.
        int left = paddock ? 216 : inScreen ? 6 : 156;
        int top = paddock ? 65 : inScreen ? 5 : 75;
        renderQuote(context, left, top, context.method_51421() - left - 6,
                context.method_51443() - top - 8);
    }

    /** Lays the quote cards out in up to three columns, scaled to fit the given region. */
    static void renderQuote(class_332 context, int left, int top, int availableWidth, int availableHeight) {
        // An empty or negative region draws nothing, which also keeps availableWidth positive for
        // the scale division.
        if (quotes.isEmpty() || availableWidth <= 0 || availableHeight <= 0) return;
        class_327 font = class_310.method_1551().field_1772;
        List<HorseRace.QuotePayload> cards = new ArrayList<>(quotes.values());
        List<List<String>> lines = new ArrayList<>();
        List<List<String>> reactions = new ArrayList<>();
        List<Integer> heights = new ArrayList<>();
        for (HorseRace.QuotePayload card : cards) {
            List<String> wrapped = new ArrayList<>();
            // Wraps the quoted words into 192 px lines by cutting off successive prefixes. An
            // empty prefix stops the loop, because the substring would otherwise never shrink.
            String remaining = "\u201c" + card.words() + "\u201d";
            while (!remaining.isEmpty()) {
                String part = font.method_27523(remaining, 192);
                if (part.isEmpty()) break;
                wrapped.add(part);
                remaining = remaining.substring(part.length());
            }
            lines.add(wrapped);
            // The reaction wraps under the author line and counts toward the card height.
            List<String> response = new ArrayList<>();
            remaining = card.reaction() == null ? "" : card.reaction();
            while (!remaining.isEmpty()) {
                String part = font.method_27523(remaining, 192);
                if (part.isEmpty()) break;
                response.add(part);
                remaining = remaining.substring(part.length());
            }
            reactions.add(response);
            // Card height is 11 px per quote line and per reaction line, plus 24 px for padding
            // and the author line. For example, 2 quote lines and 1 reaction give 22 + 24 + 11 =
            // 57.
            heights.add(11 * wrapped.size() + 24 + 11 * response.size());
        }

        // Choose the column count that gives the largest scale; on a tie the
        // fewer columns win.
        int columns = 1;
        float scale = 0f;
        // Example with 4 cards of height 57 in a 400x200 region. One column is 4*63 = 252 tall,
        // giving a scale of min(400/216, 200/252) = 0.79. Two columns are 126 tall, giving
        // min(400/432, 1.59) = 0.93. Three columns are also 126 tall but give 400/648 = 0.62, so
        // two columns win.
        for (int candidate = 1; candidate <= Math.min(3, cards.size()); candidate++) {
            // Ceiling division; 4 cards in 3 columns gives 2 per column, which leaves the third
            // column empty.
            int perColumn = (cards.size() + candidate - 1) / candidate;
            int tallest = 0;
            for (int column = 0; column < candidate; column++) {
                int height = 0;
                for (int index = column * perColumn; index < Math.min(cards.size(), (column + 1) * perColumn); index++) {
                    height += heights.get(index) + 6;
                }
                tallest = Math.max(tallest, height);
            }
            // Each column takes 216 unscaled px, a 210 px card plus a 6 px gap. The scale is
            // capped at 1, so cards are never enlarged.
            float candidateScale = Math.min(1f, Math.min(
                    (float) availableWidth / (candidate * 216),
                    (float) availableHeight / tallest));
            if (candidateScale > scale) { scale = candidateScale; columns = candidate; }
        }

        // Cards fill each column top to bottom; the board is aligned to the
        // right edge of the region.
        int perColumn = (cards.size() + columns - 1) / columns;
        int boardWidth = Math.round(columns * 216 * scale);
        // Any leftover width is placed on the left, so the board is pushed against the region's
        // right edge.
        int x = left + Math.max(0, availableWidth - boardWidth);
        Matrix3x2fStack matrices = context.method_51448();
        int[] columnHeight = new int[columns];
        for (int index = 0; index < cards.size(); index++) {
            HorseRace.QuotePayload quote = cards.get(index);
            // The column is chosen by integer division, matching the perColumn split used when the
            // scale was chosen.
            int column = index / perColumn;
            matrices.pushMatrix();
            // Tilt each card slightly around its corner.
            matrices.translate(x + column * 216 * scale, top + columnHeight[column] * scale);
            matrices.scale(scale, scale);
            // The angle is in radians, as JOML uses, so the tilt is about 2.6 degrees.
            matrices.rotate(-0.045f);
            context.method_25294(0, 0, 210, heights.get(index), 0xEC142027);
            // The top strip is green for a liked quote and gold otherwise; the reaction lines use
            // the same rule.
            context.method_25294(0, 0, 210, 3, quote.liked() ? 0xFF66EAA8 : 0xFFE1BE74);
            for (int line = 0; line < lines.get(index).size(); line++)
                context.method_25303(font, lines.get(index).get(line), 8, 7 + line * 11, 0xFFFFFFFF);
            // The author line sits 4 px below the last quote line, and reactions start 12 px below
            // it, which fits the 24 px allowed in heights.
            int authorY = 7 + lines.get(index).size() * 11 + 4;
            context.method_25303(font, "\u2014 " + font.method_27523(quote.author(), 170), 8, authorY, 0xFFFFD36E);
            for (int line = 0; line < reactions.get(index).size(); line++)
                context.method_25303(font, reactions.get(index).get(line), 8, authorY + 12 + line * 11,
                        quote.liked() ? 0xFF75E8A3 : 0xFFE1BE74);
            matrices.popMatrix();
            // Advances in unscaled units because the translate above multiplies columnHeight by
            // scale.
            columnHeight[column] += heights.get(index) + 6;
        }
    }
}
