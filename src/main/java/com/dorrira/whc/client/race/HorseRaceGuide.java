/*
 * Keeps the guide segment from the latest Running snapshot and, on every fourth client tick,
 * spawns particle rails along the part of it around the rider. accept replaces the segment only
 * when its contents differ, so a repeated snapshot only refreshes the timestamp and the particles
 * already spawned stay. tick builds a polyline, finds the rider's nearest arc position and spawns
 * points at fixed 3.5 spacing within 48 of it. Every spawned particle is kept in live, so clear
 * can remove them all at once.
 */
package com.dorrira.whc.client.race;

import com.dorrira.whc.race.HorseRace;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_703;

/** Traces the current guide segment near the rider with client-side particles. Refreshed from the
 *  server HUD snapshot; cleared when the race is no longer running or the snapshot goes stale. */
@Environment(EnvType.CLIENT)
final class HorseRaceGuide {
	/** Light blue dust for the guide rails. */
	private static final class_2390 TRAIL = new class_2390(0x72E9FF, 1.2F);
	/**
	 * Entries for which method_3086 returns false are dropped on each spawn pass, so the list does
	 * not grow without bound.
	 */
	private static final List<class_703> live = new ArrayList<>();
	private static HorseRace.GuideSegment segment;
	private static long received;
	private static int ticks;

	private HorseRaceGuide() {
	}

	static void initialize() {
		ClientTickEvents.END_CLIENT_TICK.register(HorseRaceGuide::tick);
	}

	static void accept(HorseRace.HudState update) {
		var incoming = update != null && "Running".equals(update.phase) ? update.guide : null;
		if (incoming == null) {
			clear();
			return;
		}
		if (!same(segment, incoming)) {
			clear();
			segment = incoming;
		}
		received = System.nanoTime();
	}

	static void clear() {
		for (var particle : live) particle.method_3085();
		live.clear();
		segment = null;
		received = 0;
	}

	/**
	 * Compares by value: target with ==, then every point and the from and to coordinates. A null
	 * on either side counts as different, so the first segment always installs.
	 */
	private static boolean same(HorseRace.GuideSegment left, HorseRace.GuideSegment right) {
		if (left == null || right == null || left.target != right.target || left.points.size() != right.points.size()) return false;
		for (int index = 0; index < left.points.size(); index++) {
			var a = left.points.get(index);
			var b = right.points.get(index);
			if (a.x != b.x || a.y != b.y || a.z != b.z) return false;
		}
		return left.target == right.target
				&& left.from.x == right.from.x && left.from.y == right.from.y && left.from.z == right.from.z
				&& left.to.x == right.to.x && left.to.y == right.to.y && left.to.z == right.to.z;
	}

	private static void tick(class_310 client) {
		if (segment == null) return;
		// The segment is dropped after two seconds with no snapshot, or when field_1724 or
		// field_1687 is null.
		if (client.field_1724 == null || client.field_1687 == null || System.nanoTime() - received > 2_000_000_000L) {
			clear();
			return;
		}
		ticks++;
		if (ticks % 4 != 0) return;
		live.removeIf(particle -> !particle.method_3086());
		var polyline = new ArrayList<class_243>();
		polyline.add(new class_243(segment.from.x, segment.from.y + 1.2, segment.from.z));
		for (var point : segment.points) polyline.add(new class_243(point.x, point.y + 1.2, point.z));
		polyline.add(new class_243(segment.to.x, segment.to.y + 1.2, segment.to.z));
		var cumulative = new double[polyline.size()];
		// cumulative[i] is the arc length from the start to vertex i; every point is lifted 1.2
		// above its gate.
		for (int index = 1; index < polyline.size(); index++) cumulative[index] = cumulative[index - 1] + polyline.get(index).method_1022(polyline.get(index - 1));
		double total = cumulative[polyline.size() - 1];
		if (total < 0.1) return;
		var player = client.field_1724.method_73189();
		double nearest = 0;
		double nearestDistance = Double.POSITIVE_INFINITY;
		for (int index = 1; index < polyline.size(); index++) {
			var delta = polyline.get(index).method_1020(polyline.get(index - 1));
			double lengthSquared = delta.method_1027();
			if (lengthSquared < 0.0001) continue;
			// Projects the rider onto each leg with t clamped to 0..1. For example, a leg starting
			// at arc length 10 with length 8 and t = 0.5 gives nearest = 14.
			double t = Math.clamp(player.method_1020(polyline.get(index - 1)).method_1026(delta) / lengthSquared, 0.0, 1.0);
			double distance = player.method_1025(polyline.get(index - 1).method_1019(delta.method_1021(t)));
			if (distance < nearestDistance) {
				nearestDistance = distance;
				nearest = cumulative[index - 1] + t * Math.sqrt(lengthSquared);
			}
		}
		// Points sit at whole multiples of 3.5 along the arc, so they stay fixed on the path as
		// the rider moves. For example, nearest = 100 gives steps 15 through 42.
		double startDistance = Math.max(0, nearest - 48);
		double endDistance = Math.min(total, nearest + 48);
		double spacing = 3.5;
		int first = (int) Math.ceil(startDistance / spacing);
		int last = (int) Math.floor(endDistance / spacing);
		int segmentIndex = 1;
		for (int step = first; step <= last; step++) {
			double distance = step * spacing;
			while (segmentIndex < polyline.size() - 1 && cumulative[segmentIndex] < distance) segmentIndex++;
			double start = cumulative[segmentIndex - 1];
			double length = cumulative[segmentIndex] - start;
			if (length < 0.0001) continue;
			var previous = polyline.get(segmentIndex - 1);
			var delta = polyline.get(segmentIndex).method_1020(previous);
			var point = previous.method_1019(delta.method_1021((distance - start) / length));
			double playerDistanceSquared = point.method_1025(player);
			// Skips points closer than 6 or farther than 48 from the rider (36 and 2304 squared).
			if (playerDistanceSquared < 36 || playerDistanceSquared > 2304) continue;
			// Swapping the leg's two horizontal components and negating one turns it a quarter
			// turn; a leg with no horizontal run falls back to a fixed axis. Rails sit 0.85 either
			// side of the path.
			var side = new class_243(-delta.field_1350, 0, delta.field_1352);
			side = side.method_1027() < 0.001 ? new class_243(1, 0, 0) : side.method_1029();
			for (int lane = -1; lane <= 1; lane += 2) {
				var railPoint = point.method_1019(side.method_1021(lane * 0.85));
				var particle = client.field_1713.method_3056(TRAIL, railPoint.field_1352, railPoint.field_1351, railPoint.field_1350, 0, 0.005, 0);
				if (particle != null) live.add(particle);
			}
			// Every third step also gets a centre particle, slightly raised.
			if (step % 3 == 0) {
				var particle = client.field_1713.method_3056(class_2398.field_11207, point.field_1352, point.field_1351 + 0.22, point.field_1350, 0, 0.01, 0);
				if (particle != null) live.add(particle);
			}
		}
	}
}
