/*
 * Keeps one client-side on/off setting for drawing decorative animals and stores it as the
 * renderAnimals key in a JSON file in the config directory. The option is built once when the
 * class loads, taking its starting value from the file and save as its callback. Each save
 * re-reads the file and rewrites it so that other keys survive. Read and write failures are
 * logged, not thrown, and reading falls back to an empty object.
 */
package com.dorrira.whc.client.animal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrira.whc.WhcMod;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_7172;

@Environment(EnvType.CLIENT)
public final class AnimalRenderSettings {
	private static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("whc-client.json");
	/**
	 * The starting value is read from disk only here, at class initialisation, so later edits to
	 * the file are not picked up until the next load.
	 */
	private static final class_7172<Boolean> RENDER_ANIMALS = class_7172.method_41750(
			"options.whc.renderAnimals",
			class_7172.method_42717(class_2561.method_43471("options.whc.renderAnimals.tooltip")),
			readEnabled(),
			AnimalRenderSettings::save
	);

	private AnimalRenderSettings() {
	}

	public static boolean isEnabled() {
		return RENDER_ANIMALS.method_41753();
	}

	public static class_7172<Boolean> option() {
		return RENDER_ANIMALS;
	}

	private static JsonObject readConfig() {
		if (!Files.exists(CONFIG)) return new JsonObject();

		try {
			// A top-level value that is not an object, such as an array, makes getAsJsonObject
			// throw a RuntimeException, which the catch turns into an empty object.
			return JsonParser.parseString(Files.readString(CONFIG, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException | RuntimeException error) {
			WhcMod.LOGGER.warn("Could not read WHC client video settings; using defaults", error);
			return new JsonObject();
		}
	}

	private static boolean readEnabled() {
		JsonElement value = readConfig().get("renderAnimals");
		// Only an explicit boolean false disables rendering: a missing key, a non-primitive or a
		// non-boolean such as "no" all give true.
		return value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean() || value.getAsBoolean();
	}

	private static void save(boolean enabled) {
		try {
			// Re-reading before adding the property keeps any other keys already in the file.
			JsonObject json = readConfig();
			json.addProperty("renderAnimals", enabled);
			Files.createDirectories(CONFIG.getParent());
			Files.writeString(CONFIG, json + "\n", StandardCharsets.UTF_8);
		} catch (IOException | RuntimeException error) {
			WhcMod.LOGGER.warn("Could not save WHC client video settings", error);
		}
	}
}
