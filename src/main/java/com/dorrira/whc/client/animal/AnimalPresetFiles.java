/*
 * Stores animal presets as JSON files under config/whc/animal-presets in the game directory; each
 * file is a header (format tag, version 1, display name) wrapping serialized AnimalSettings. list
 * turns every .json regular file into an Entry and never fails on a single bad file. load and save
 * both pass through validate, so save writes only content that load would accept. Reads are capped
 * in size and refuse symbolic links.
 */
package com.dorrira.whc.client.animal;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrira.whc.animal.AnimalSettings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Lists, loads and saves animal preset JSON files. A preset is accepted only
 * when its header and its settings validate, both before and after sanitizing.
 */
@Environment(EnvType.CLIENT)
public final class AnimalPresetFiles {
    private static final String FORMAT = "whc:animal_preset";

    /**
     * problem is empty for a usable preset; otherwise it holds the error text and name falls back
     * to the file name.
     */
    @Environment(EnvType.CLIENT)
    public record Entry(Path path, String name, String problem) {}

    public static Path folder() {
        return FabricLoader.getInstance().getGameDir().resolve("config/whc/animal-presets");
    }

    public static List<Entry> list(Path folder) throws IOException {
        // Creates the folder first so that Files.list does not fail on first use.
        Files.createDirectories(folder);
        ArrayList<Entry> result = new ArrayList<>();
        try (Stream<Path> paths = Files.list(folder)) {
            // Links are excluded by NOFOLLOW_LINKS. Paths are sorted here and re-sorted by name
            // below; List.sort is stable, so entries with equal names keep their path order.
            for (Path file : paths
                .filter(p -> p.getFileName().toString().toLowerCase(Locale.ROOT).endsWith(".json"))
                .filter(p -> Files.isRegularFile(p, LinkOption.NOFOLLOW_LINKS))
                .sorted()
                .toList()) {
                try {
                    JsonObject root = read(file);
                    validate(root);
                    result.add(new Entry(file, root.get("name").getAsString(), ""));
                } catch (IOException | RuntimeException e) {
                    result.add(new Entry(file, file.getFileName().toString(), "Invalid or unsupported preset"));
                }
            }
        }
        result.sort(Comparator.comparing(Entry::name, String.CASE_INSENSITIVE_ORDER));
        return result;
    }

    private static JsonObject read(Path path) throws IOException {
        // The size limit is 512 KiB and is checked before any content is read.
        if (Files.isSymbolicLink(path) || Files.size(path) > 512L * 1024L)
            throw new IOException("Preset file is too large or is a link.");
        try {
            return JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new IOException("This file is not a valid preset.", e);
        }
    }

    private static AnimalSettings validate(JsonObject root) throws IOException {
        try {
            // A missing or wrongly typed field throws a RuntimeException, which the final catch
            // turns into an IOException. Names must be non-blank and at most 48 characters.
            if (!FORMAT.equals(root.get("format").getAsString())
                || root.get("version").getAsInt() != 1
                || root.get("name").getAsString().isBlank()
                || root.get("name").getAsString().length() > 48)
                throw new IOException("Unsupported preset format or name.");
            JsonObject raw = root.getAsJsonObject("settings");
            // The graph object and the species key must exist before deserializing.
            if (!raw.has("graph") || !raw.get("graph").isJsonObject() || !raw.has("species"))
                throw new IOException("Preset is missing its animal or graph.");
            String json = raw.toString();
            // Limits the re-serialized settings to 131072 characters.
            if (json.length() > AnimalSettings.MAX_JSON)
                throw new IOException("Preset is too large.");
            AnimalSettings settings = AnimalSettings.JSON.fromJson(json, AnimalSettings.class);
            if (settings == null || settings.graph == null || settings.graph.nodes == null)
                throw new IOException("Preset is missing its graph.");
            // An empty problem string means the graph is valid. It is checked on the raw settings
            // and again after sanitized().
            String problem = settings.graph.problem(settings);
            if (!problem.isEmpty())
                throw new IOException(problem);
            settings = settings.sanitized();
            problem = settings.graph.problem(settings);
            if (!problem.isEmpty())
                throw new IOException(problem);
            // Every loaded preset is forced to the graph behavior, whatever the file says.
            settings.behavior = "graph";
            return settings;
        } catch (RuntimeException e) {
            throw new IOException("This file is not a valid animal preset.", e);
        }
    }

    public static AnimalSettings load(Path path) throws IOException {
        return validate(read(path));
    }

    public static Path save(Path folder, String name, AnimalSettings settings) throws IOException {
        // The name is stripped before the length check, so surrounding spaces neither count nor
        // get stored.
        name = name.strip();
        if (name.isEmpty() || name.length() > 48)
            throw new IOException("Use a preset name of 1 to 48 characters.");
        JsonObject root = new JsonObject();
        root.addProperty("format", FORMAT);
        root.addProperty("version", 1);
        root.addProperty("name", name);
        root.add("settings", JsonParser.parseString(settings.toJson()));
        // Validates the exact document about to be written, so a bad preset throws before anything
        // touches the disk.
        validate(root);
        // Runs of other characters become one hyphen, and hyphens at either end are dropped: "Hen
        // & chicks!" becomes "Hen-chicks". A name made only of symbols falls back to "preset".
        String slug = name.replaceAll("[^a-zA-Z0-9_-]+", "-").replaceAll("^-+|-+$", "");
        if (slug.isBlank())
            slug = "preset";
        Files.createDirectories(folder);
        String json = new GsonBuilder().setPrettyPrinting().create().toJson(root) + "\n";
        // The content goes to a temporary file first, so a destination appears only once it is
        // complete.
        Path temporary = Files.createTempFile(folder, ".preset-", ".tmp");
        try {
            Files.writeString(temporary, json, StandardCharsets.UTF_8);
            // Tries preset-slug.json, then preset-slug-2.json and onward, up to suffix 10000.
            for (int suffix = 1; suffix <= 10_000; suffix++) {
                Path destination = folder.resolve("preset-" + slug + (suffix == 1 ? "" : "-" + suffix) + ".json");
                try {
                    Files.move(temporary, destination); // no-replace: never overwrites an existing preset
                    return destination;
                } catch (FileAlreadyExistsException ignored) {}
            }
            throw new IOException("Too many presets with this name.");
        } finally {
            // After a successful move the temporary file is gone and this does nothing; after a
            // failure it removes the leftover.
            Files.deleteIfExists(temporary);
        }
    }
}
