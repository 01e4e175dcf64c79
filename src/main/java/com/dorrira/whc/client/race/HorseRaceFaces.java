/*
 * Stateless helper that the race cards call once for each highscore row and each result row; every
 * call fills a single size-by-size square at x, y.
 */
package com.dorrira.whc.client.race;

import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1068;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_7532;
import net.minecraft.class_8685;

/** Renders racer faces from their UUID: the tab list entry's skin when there is one,
 *  otherwise the default skin for that UUID. Ids that can't be resolved get a plain square. */
@Environment(EnvType.CLIENT)
final class HorseRaceFaces {
	private HorseRaceFaces() {
	}

	static void draw(class_332 context, String rawId, int x, int y, int size) {
		// A malformed id makes UUID.fromString throw IllegalArgumentException, and a null id
		// throws NullPointerException; both fall back to the grey square, so callers can pass raw
		// ids unchecked.
		try {
			UUID id = UUID.fromString(rawId);
			class_310 client = class_310.method_1551();
			// method_1562 is checked for null first, so a face can still be drawn from the UUID
			// alone.
			class_640 entry = client.method_1562() == null ? null : client.method_1562().method_2871(id);
			class_8685 assets = entry == null ? class_1068.method_4648(id) : entry.method_52810();
			class_7532.method_52722(context, assets, x, y, size);
		} catch (IllegalArgumentException | NullPointerException ignored) {
			context.method_25294(x, y, x + size, y + size, 0xff657d87);
		}
	}
}
