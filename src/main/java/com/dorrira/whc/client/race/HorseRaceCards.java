/*
 * Keeps the latest race snapshot for one run and opens at most one track card and one results card
 * per run, each as a full-screen panel. accept updates the shared static fields and marks a card
 * pending. The registered end-of-tick callback opens a pending card only when field_1724 is
 * non-null and field_1755 is null. CardScreen reads the same static track and results fields on
 * every frame, so an open card redraws as new snapshots arrive. clear resets all of this and
 * closes any open card.
 */
package com.dorrira.whc.client.race;

import com.dorrira.whc.race.HorseRace;

import java.util.List;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;

/** Full-screen course and finish summary. */
@Environment(EnvType.CLIENT)
final class HorseRaceCards {
	/**
	 * Run the cached snapshots belong to; when an update carries a different id, all card state is
	 * reset so the new run gets fresh cards.
	 */
	private static String runId;
	/**
	 * Latest snapshot whose phase is Staging or StagingHold, otherwise null; the track card draws
	 * from it.
	 */
	private static HorseRace.HudState track;
	/**
	 * Latest snapshot whose phase was Complete; unlike track, an Off update leaves it in place,
	 * and only a new run id or clear drops it.
	 */
	private static HorseRace.HudState results;
	/**
	 * Latches that a card was already queued during this run, so later snapshots of the same phase
	 * never reopen a card the user has closed.
	 */
	private static boolean trackSeen;
	private static boolean resultSeen;
	/**
	 * Pending flags request a card on a coming tick; tick consumes them, and closing a card clears
	 * them too.
	 */
	private static boolean trackPending;
	private static boolean resultPending;
	/**
	 * System.nanoTime of the latest staging snapshot, used with stagingMillis so the countdown
	 * keeps moving between snapshots.
	 */
	private static long trackReceived;

	@Environment(EnvType.CLIENT)
	private enum Kind { TRACK, RESULTS }

	private HorseRaceCards() {
	}

	static void initialize() {
		ClientTickEvents.END_CLIENT_TICK.register(HorseRaceCards::tick);
	}

	/**
	 * Applies one snapshot. A null update or phase Off drops only the track side; results and the
	 * latches survive, so a finished run's summary can still open. The run-id check runs before
	 * the phase checks, so a snapshot from a new run is judged against a cleared state.
	 */
	static void accept(HorseRace.HudState update) {
		var client = class_310.method_1551();
		if (update == null || "Off".equals(update.phase)) {
			track = null;
			trackPending = false;
			if (client.field_1755 instanceof CardScreen screen && screen.kind == Kind.TRACK) client.method_1507(null);
			return;
		}
		// Objects.equals treats two nulls as equal, so the first snapshot with a null run id does
		// not trigger a reset.
		if (!Objects.equals(runId, update.runId)) {
			runId = update.runId;
			track = null;
			results = null;
			trackSeen = false;
			resultSeen = false;
			trackPending = false;
			resultPending = false;
			if (client.field_1755 instanceof CardScreen) client.method_1507(null);
		}
		// Every staging snapshot refreshes track and its timestamp, but only the first one in a
		// run raises trackPending. For example, three Staging snapshots with a close in between
		// leave the card closed.
		if ("Staging".equals(update.phase) || "StagingHold".equals(update.phase)) {
			track = update;
			trackReceived = System.nanoTime();
			if (!trackSeen) {
				trackSeen = true;
				trackPending = true;
			}
		} else {
			// Any other phase ends staging, so an open track card is closed at once.
			track = null;
			trackPending = false;
			if (client.field_1755 instanceof CardScreen screen && screen.kind == Kind.TRACK) client.method_1507(null);
		}
		// Checked separately from the staging branch, so repeated Complete snapshots keep
		// refreshing the data shown by an open results card.
		if ("Complete".equals(update.phase)) {
			results = update;
			if (!resultSeen) {
				resultSeen = true;
				resultPending = true;
			}
		}
	}

	static void clear() {
		runId = null;
		track = null;
		results = null;
		trackSeen = false;
		resultSeen = false;
		trackPending = false;
		resultPending = false;
		var client = class_310.method_1551();
		if (client.field_1755 instanceof CardScreen) client.method_1507(null);
	}

	/**
	 * Opens at most one card per tick, track first. If both are pending, the results card waits
	 * until the track card has closed and field_1755 is null again.
	 */
	private static void tick(class_310 client) {
		if (client.field_1724 == null || client.field_1755 != null) return;
		if (trackPending && track != null) {
			trackPending = false;
			client.method_1507(new CardScreen(Kind.TRACK));
		} else if (resultPending && results != null) {
			resultPending = false;
			client.method_1507(new CardScreen(Kind.RESULTS));
		}
	}

	@Environment(EnvType.CLIENT)
	private static final class CardScreen extends class_437 {
		final Kind kind;
		/**
		 * Zero-based results page; the button handlers change it on the same screen object and
		 * call method_41843, and method_25426 reads it back.
		 */
		int page;

		CardScreen(Kind kind) {
			super(class_2561.method_43470(kind == Kind.TRACK ? "Race track" : "Race results"));
			this.kind = kind;
		}

		/**
		 * Panel size follows the window: at most 392 by 212, with a margin of at least 12 pixels
		 * left and right and 10 pixels top and bottom.
		 */
		private int panelWidth() { return Math.min(392, field_22789 - 24); }
		private int panelHeight() { return Math.min(212, field_22790 - 20); }
		private int left() { return (field_22789 - panelWidth()) / 2; }
		private int top() { return (field_22790 - panelHeight()) / 2; }
		/**
		 * Rows that fit between the 89-pixel header area and the footer at 17 pixels each, kept
		 * within 2..5; a full 212-pixel panel gives (212-115)/17 = 5.
		 */
		private int perPage() { return Math.max(2, Math.min(5, (panelHeight() - 115) / 17)); }

		@Override
		protected void method_25426() {
			int left = left(), top = top(), panelWidth = panelWidth(), panelHeight = panelHeight();
			method_37063(class_4185.method_46430(class_2561.method_43470("Close"), button -> method_25419())
					.method_46434(left + (panelWidth - 112) / 2, top + panelHeight - 25, 112, 20).method_46431());
			if (kind == Kind.RESULTS && results != null && results.rows != null && results.rows.size() > perPage()) {
				int pages = (results.rows.size() + perPage() - 1) / perPage();
				class_4185 previous = method_37063(class_4185.method_46430(class_2561.method_43470("\u25c0 Previous"), button -> {
					page = Math.max(0, page - 1);
					method_41843();
				}).method_46434(left + 8, top + panelHeight - 49, 90, 18).method_46431());
				class_4185 next = method_37063(class_4185.method_46430(class_2561.method_43470("Next \u25b6"), button -> {
					page = Math.min(pages - 1, page + 1);
					method_41843();
				}).method_46434(left + panelWidth - 98, top + panelHeight - 49, 90, 18).method_46431());
				// Enablement is fixed when the buttons are built, which is why each handler calls
				// method_41843 after changing page.
				previous.field_22763 = page > 0;
				next.field_22763 = page < pages - 1;
			}
		}

		@Override
		public boolean method_25421() {
			return false;
		}

		@Override
		public void method_25419() {
			if (kind == Kind.TRACK) trackPending = false;
			else resultPending = false;
			super.method_25419();
		}

		@Override
		public void method_25394(class_332 context, int mouseX, int mouseY, float tickDelta) {
			int left = left(), top = top(), panel = panelWidth(), height = panelHeight();
			// Dim backdrop, then the panel, then a 3-pixel gold strip along the top. super is
			// called last, so the buttons are drawn over the card content.
			context.method_25294(0, 0, field_22789, field_22790, 0xb0142027);
			context.method_25294(left, top, left + panel, top + height, 0xf023343e);
			context.method_25294(left, top, left + panel, top + 3, 0xffe1be74);
			if (kind == Kind.TRACK && track != null) renderTrack(context, left, top, panel, height);
			else if (kind == Kind.RESULTS && results != null) renderResults(context, left, top, panel, height);
			super.method_25394(context, mouseX, mouseY, tickDelta);
		}

		private void renderTrack(class_332 context, int left, int top, int panel, int height) {
			context.method_25300(field_22793, field_22793.method_27523(track.course, panel - 20), left + panel / 2, top + 11, 0xffffd36e);
			context.method_25300(field_22793, track.checkpoints + " checkpoints  \u2022  " + track.readyCount + "/" + track.racerCount + " riders ready", left + panel / 2, top + 26, 0xffffffff);
			boolean showCheers = HorseRaceHud.hasQuotes();
			int mapLeft = left + 10, mapTop = top + 48, mapHeight = height - 90;
			// With a cheers column, the map takes a quarter of the inner width (at least 80) and
			// the list 38% (at least 100), and cheers gets the remainder. Without it, the map
			// takes half and the list the rest. For a 392 panel: map 90, list 137, cheers 127.
			int mapWidth = showCheers ? Math.max(80, (panel - 30) / 4) : (panel - 30) / 2;
			int listLeft = mapLeft + mapWidth + 10;
			int listWidth = showCheers ? Math.max(100, (panel - 30) * 38 / 100) : left + panel - 10 - listLeft;
			int cheersLeft = listLeft + listWidth + 8;
			int cheersWidth = left + panel - 10 - cheersLeft;
			context.method_25294(mapLeft, mapTop, mapLeft + mapWidth, mapTop + mapHeight, 0xff172a33);
			context.method_25294(listLeft, mapTop, listLeft + listWidth, mapTop + mapHeight, 0xff172a33);
			// On narrow panels the minimum widths can squeeze the cheers column to 20 pixels or
			// less, and then its box, heading and quote are all skipped.
			if (showCheers && cheersWidth > 20) context.method_25294(cheersLeft, mapTop, cheersLeft + cheersWidth, mapTop + mapHeight, 0xff172a33);
			context.method_25303(field_22793, "TRACK MAP", mapLeft + 5, mapTop + 4, 0xffe1be74);
			context.method_25303(field_22793, showCheers ? "HIGH SCORES" : "TRACK HIGHSCORES", listLeft + 5, mapTop + 4, 0xffe1be74);
			if (showCheers && cheersWidth > 20) context.method_25303(field_22793, "CHEERS", cheersLeft + 3, mapTop + 4, 0xffe1be74);
			drawRoute(context, track.route, mapLeft + 7, mapTop + 18, mapWidth - 14, mapHeight - 24);
			if (track.highscores != null && !track.highscores.isEmpty()) {
				// As many 13-pixel rows as fit under the heading, never fewer than one.
				int rows = Math.min(track.highscores.size(), Math.max(1, (mapHeight - 22) / 13));
				for (int index = 0; index < rows; index++) {
					var row = track.highscores.get(index);
					int y = mapTop + 21 + index * 13;
					HorseRaceFaces.draw(context, row.id, listLeft + 5, y, 11);
					String time = row.time == null ? "" : row.time;
					int timeLeft = listLeft + listWidth - 5 - field_22793.method_1727(time);
					// The name is trimmed to leave room for the face, the rank and the
					// right-aligned time, but never to less than 8 pixels.
					context.method_25303(field_22793, "#" + (index + 1) + " " + field_22793.method_27523(row.name == null ? "?" : row.name, Math.max(8, timeLeft - listLeft - 36)), listLeft + 20, y + 1, index == 0 ? 0xffffd36e : 0xfff1e9d7);
					context.method_25303(field_22793, time, timeLeft, y + 1, 0xffb9c9cf);
				}
			} else context.method_25303(field_22793, field_22793.method_27523("No recorded times yet", listWidth - 10), listLeft + 5, mapTop + 23, 0xffb9c9cf);
			if (showCheers && cheersWidth > 20) HorseRaceHud.renderQuote(context, cheersLeft + 3, mapTop + 18, cheersWidth - 6, mapHeight - 22);
			// Adds 10 to the remaining staging time, estimated locally from trackReceived and
			// rounded up. For example, stagingMillis 4200 received 1.5 s ago gives ceil(2.7) = 3,
			// shown as 13 seconds; once the estimate passes zero it stays at 10.
			String countdown = "StagingHold".equals(track.phase) ? "Waiting for riders \u2014 held at 10 seconds" : "Race starts in " + (10 + Math.max(0, (int) Math.ceil((track.stagingMillis - (System.nanoTime() - trackReceived) / 1_000_000.0) / 1000.0))) + " seconds";
			context.method_25300(field_22793, field_22793.method_27523(countdown, panel - 20), left + panel / 2, top + height - 37, 0xffffd36e);
		}

		private void renderResults(class_332 context, int left, int top, int panel, int height) {
			context.method_25300(field_22793, field_22793.method_27523(results.course, panel - 20), left + panel / 2, top + 9, 0xffe1be74);
			// The winner is the first finished row in list order.
			var winner = results.rows == null ? null : results.rows.stream().filter(row -> row.finished).findFirst().orElse(null);
			context.method_25300(field_22793, winner == null ? "RACE COMPLETE" : "WINNER", left + panel / 2, top + 25, 0xffffffff);
			String winnerName = winner == null ? "NO FINISHERS" : winner.name;
			// Fits the winner name into the panel width minus 30, capped at 2.5 times; Math.max(1,
			// ...) keeps an empty name from dividing by zero.
			float scale = Math.min(2.5F, (float) (panel - 30) / Math.max(1, field_22793.method_1727(winnerName)));
			Matrix3x2fStack stack = context.method_51448();
			stack.pushMatrix();
			stack.translate(left + panel / 2, top + 39);
			stack.scale(scale, scale);
			// Drawn at minus half its width in the translated, scaled space, so it is centred on
			// the panel at any scale.
			context.method_25303(field_22793, winnerName, -field_22793.method_1727(winnerName) / 2, 0, 0xffffd36e);
			stack.popMatrix();
			context.method_25294(left + 10, top + 72, left + panel - 10, top + 74, 0xffe1be74);
			context.method_25303(field_22793, "FINISH ORDER", left + 12, top + 76, 0xffb9c9cf);
			context.method_25303(field_22793, "TIME", left + panel - 62, top + 76, 0xffb9c9cf);
			int perPage = perPage();
			// Draws only the current page's rows; y is measured from that page's first row.
			if (results.rows != null) for (int index = page * perPage; index < Math.min(results.rows.size(), (page + 1) * perPage); index++) {
				var row = results.rows.get(index);
				int y = top + 89 + (index - page * perPage) * 17;
				context.method_25294(left + 10, y - 2, left + panel - 10, y + 14, index % 2 == 0 ? 0x80314550 : 0x8023323b);
				HorseRaceFaces.draw(context, row.id, left + 15, y, 13);
				// The rank is the row's list index plus one; unfinished rows show DNF and a dash
				// in place of the time.
				String position = row.finished ? "#" + (index + 1) : "DNF";
				int color = index == 0 && row.finished ? 0xffffd36e : row.dnf ? 0xff9ea4a7 : 0xfff1e9d7;
				context.method_25303(field_22793, position + " " + field_22793.method_27523(row.name, panel - 130), left + 35, y + 2, color);
				context.method_25303(field_22793, row.finished ? row.time : "\u2014", left + panel - 63, y + 2, color);
			}
			if (results.rows != null && results.rows.size() > perPage) {
				int pages = (results.rows.size() + perPage - 1) / perPage;
				context.method_25300(field_22793, (page + 1) + " / " + pages, left + panel / 2, top + height - 44, 0xffb9c9cf);
			}
		}

		/**
		 * Maps gate x and z into the box with one uniform scale, a 10-pixel margin on each side,
		 * and the centre of the gates' bounding box at the centre of the box, so the route keeps
		 * its shape. Math.max(1, ...) keeps a flat span from blowing up the scale: gates spanning
		 * 200 by 0 in a 150 by 80 box give min(130/200, 60/1) = 0.65.
		 */
		private void drawRoute(class_332 context, List<HorseRace.Gate> points, int left, int top, int width, int height) {
			if (points == null || points.size() < 2 || width <= 0 || height <= 0) return;
			double minX = points.stream().mapToDouble(point -> point.x).min().orElse(0);
			double maxX = points.stream().mapToDouble(point -> point.x).max().orElse(0);
			double minZ = points.stream().mapToDouble(point -> point.z).min().orElse(0);
			double maxZ = points.stream().mapToDouble(point -> point.z).max().orElse(0);
			double scale = Math.min((width - 20.0) / Math.max(1, maxX - minX), (height - 20.0) / Math.max(1, maxZ - minZ));
			int[] xs = new int[points.size()], ys = new int[points.size()];
			for (int index = 0; index < points.size(); index++) {
				var point = points.get(index);
				xs[index] = left + width / 2 + (int) Math.round((point.x - (minX + maxX) / 2.0) * scale);
				ys[index] = top + height / 2 + (int) Math.round((point.z - (minZ + maxZ) / 2.0) * scale);
			}
			// Lines are drawn first and markers over them; the first gate is labelled S, the last
			// F, and the others by their index.
			for (int index = 1; index < points.size(); index++) dotted(context, xs[index - 1], ys[index - 1], xs[index], ys[index], 0xff8da8b2);
			for (int index = 0; index < points.size(); index++) {
				int color = index == 0 ? 0xff55e89a : index == points.size() - 1 ? 0xffff748a : 0xfff5c96b;
				// A dark 13-pixel square behind an 11-pixel coloured one leaves a one-pixel
				// outline.
				context.method_25294(xs[index] - 6, ys[index] - 6, xs[index] + 7, ys[index] + 7, 0xff142027);
				context.method_25294(xs[index] - 5, ys[index] - 5, xs[index] + 6, ys[index] + 6, color);
				String label = index == 0 ? "S" : index == points.size() - 1 ? "F" : Integer.toString(index);
				context.method_25300(field_22793, label, xs[index], ys[index] - 4, 0xff142027);
			}
		}

		/** Dotted line between two map points. */
		private void dotted(class_332 context, int x1, int y1, int x2, int y2, int colour) {
			// Steps along the longer axis and places a 2-pixel dot every 4 steps. For example,
			// (0,0) to (10,3) gives dots at (0,0), (4,1) and (8,2), so the far end may get no dot.
			int steps = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1));
			// Coincident points draw nothing, which also avoids dividing by zero.
			if (steps == 0) return;
			for (int step = 0; step <= steps; step += 4) {
				int x = x1 + (x2 - x1) * step / steps;
				int y = y1 + (y2 - y1) * step / steps;
				context.method_25294(x, y, x + 2, y + 2, colour);
			}
		}
	}
}
