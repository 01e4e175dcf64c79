/*
 * Keeps a pointer style number from 0 to 3 in a text file in the config folder under the game's
 * run directory, loading it lazily on first use. getIndex returns the number, and cycleNext
 * advances it and writes it back; both call ensureLoaded first.
 */
package com.dorrira.whc.client.wheel;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public final class ArrowStyleManager {
    private static final String FILE_NAME = "whc_block_wheel_pointer.txt";
    private static final int POINTER_COUNT = 4;

    private static boolean loaded;
    private static int index;

    private ArrowStyleManager() {
    }

    private static Path configPath() {
        Path runDir = class_310.method_1551().field_1697.toPath();
        return runDir
                .resolve("config")
                .resolve(FILE_NAME);
    }

    /**
     * loaded is set before reading, so a failed read is not retried. A missing file or a number
     * outside 0 to 3 resets to 0 and writes that back. Non-numeric contents reset to 0 without
     * rewriting, because the parse exception skips save.
     */
    private static void ensureLoaded() {
        if (loaded) {
            return;
        }

        loaded = true;
        Path path = configPath();
        try {
            if (Files.exists(path)) {
                String value = Files.readString(path, StandardCharsets.UTF_8).trim();
                int parsed = Integer.parseInt(value);
                if (parsed >= 0 && parsed < POINTER_COUNT) {
                    index = parsed;
                    return;
                }
            }

            index = 0;
            save();
        } catch (Exception ignored) {
            index = 0;
        }
    }

    /**
     * Write failures are dropped, so the in-memory index still changes for this session.
     */
    private static void save() {
        try {
            Path path = configPath();
            Files.createDirectories(path.getParent());
            Files.writeString(path, Integer.toString(index), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }

    public static int getIndex() {
        ensureLoaded();
        return index;
    }

    public static void cycleNext() {
        ensureLoaded();
        // Wraps around: from 3 the next index is (3 + 1) % 4 = 0.
        index = (index + 1) % POINTER_COUNT;
        save();
    }
}
