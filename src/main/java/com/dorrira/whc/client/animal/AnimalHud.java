/*
 * Keeps the latest overlay payload from the server and draws it as a builder panel above the chat.
 * receive filters the payload and stores it with its parsed settings and arrival time. The
 * registered HUD element reads that shared static state every frame and shows the map and click
 * hints only while the route wand is held and the data is fresh.
 */
package com.dorrira.whc.client.animal;

import com.dorrira.whc.animal.AnimalAccessManager;
import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.animal.AnimalNetworking;
import com.dorrira.whc.animal.AnimalPlace;
import com.dorrira.whc.animal.AnimalSettings;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_2960;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
final class AnimalHud {
	private static AnimalNetworking.OverlayPayload selected;
	private static AnimalSettings settings;
	/**
	 * nanoTime of the last stored payload; the panel hides once this is more than three seconds
	 * old.
	 */
	private static long received;

	private AnimalHud() {
	}

	static void clear() { selected = null; settings = null; }

	static void receive(AnimalNetworking.OverlayPayload payload) {
		if (!AnimalAccessManager.clientEnabled()) return;
		var minecraft = class_310.method_1551();
		// An open behavior screen sees every payload, including the editor and graph_pause ones
		// that never reach the panel.
		if (minecraft.field_1755 instanceof AnimalBehaviorScreen screen) screen.updateStatus(payload);
		if (payload.mode().equals("editor") || payload.mode().equals("graph_pause")) return;
		selected = payload;
		settings = AnimalSettings.fromJson(payload.settings());
		received = System.nanoTime();
		// "place:<name>" shows that place's points and area instead of the animal's own.
		if (payload.mode().startsWith("place:")) {
			// Only the text after the first colon is used as the place name; an unknown name
			// leaves the animal's own settings in place.
			String[] parts = payload.mode().split(":");
			AnimalPlace place = parts.length > 1 ? settings.place(parts[1]) : null;
			if (place != null) {
				settings.route = new ArrayList<>(place.points);
				settings.areaShape = place.areaShape;
				settings.radius = place.radius;
				settings.areaMinX = place.minX; settings.areaMaxX = place.maxX; settings.areaMinZ = place.minZ; settings.areaMaxZ = place.maxZ;
				if (place.kind.equals("trigger")) { settings.behavior = "trigger"; settings.triggerMinX=place.minX; settings.triggerMaxX=place.maxX; settings.triggerMinZ=place.minZ; settings.triggerMaxZ=place.maxZ; }
			}
		}
	}

	static void initialize() {
		// Only selected is cleared; settings stays but is never read while selected is null.
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> selected = null);
		HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT, class_2960.method_60655("whc", "animal_editor"), (context, tick) -> {
			var client = class_310.method_1551(); var player = client.field_1724;
			if (!AnimalAccessManager.clientEnabled() || selected == null || player == null || !player.method_68878() || client.field_1755 != null
				|| !player.method_6047().method_31574(AnimalFeature.ROUTE_WAND)
				|| System.nanoTime() - received > 3_000_000_000L) return;
			int panel = 154, x = context.method_51421() - panel - 12, y = 12;
			// The map size follows screen height: 240 gives 80, and anything from 270 up is capped
			// at 110. The panel height of map plus 72 fits the title above and four text lines
			// below.
			int map = Math.clamp(context.method_51443() - 160, 60, 110);
			context.method_25294(x, y, x + panel, y + map + 72, 0xdf162027);
			var font = client.field_1772;
			context.method_25303(font, "ANIMAL BUILDER", x + 8, y + 7, 0xffe5c57d);
			AnimalAreaMap.draw(context, font, settings, x + (panel - map) / 2, y + 21, map);
			// Keeps the text after the last colon, or the whole mode when there is none, so a
			// place mode yields its name and falls through to the default hint.
			String mode = selected.mode().substring(selected.mode().lastIndexOf(':') + 1);
			String hint = switch (mode) {
				case "area_first" -> "Click first home corner";
				case "area_second" -> "Click opposite home corner";
				case "trigger_first" -> "Click first trigger corner";
				case "trigger_second" -> "Click opposite trigger corner";
				default -> "Click ground: add stop";
			};
			context.method_25303(font, font.method_27523(hint, panel - 14), x + 7, y + map + 28, 0xffd5dee0);
			context.method_25303(font, mode.equals("route") || mode.equals("location") ? "Shift-click: undo stop" : "Shift-click: cancel", x + 7, y + map + 39, 0xff9dafb6);
			context.method_25303(font, font.method_27523(selected.pos().method_23854(), panel - 14), x + 7, y + map + 50, 0xff9dafb6);
			context.method_25303(font, font.method_27523(selected.status(), panel - 14), x + 7, y + map + 61, 0xff9fc8a8);
		});
	}
}
