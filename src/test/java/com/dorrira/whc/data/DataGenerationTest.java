/*
 * Runs the launcher's main with a temporary folder as its only argument, then parses the written
 * JSON and checks chosen entries. It also checks that no recipe folder was written. The helpers
 * resolve paths under that folder, and any missing file, key or array element throws and fails the
 * test.
 */
package com.dorrira.whc.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The start, given an output folder, runs WhcDataGenerator and writes the lang file, tags, item models and loot tables.
class DataGenerationTest {
    private static JsonObject read(Path out, String file) throws IOException {
        // The file must hold a JSON object at top level, or getAsJsonObject throws.
        return JsonParser.parseString(Files.readString(out.resolve(file))).getAsJsonObject();
    }

    private static boolean tagged(Path out, String tag, String id) throws IOException {
        // Looks only in the values array of a block tag under the minecraft namespace, comparing
        // each entry as a plain JSON string.
        return read(out, "data/minecraft/tags/block/" + tag + ".json").getAsJsonArray("values").contains(new JsonPrimitive(id));
    }

    private static String drop(Path out, String block) throws IOException {
        // Only the name of the first entry of the first pool is read; other pools or entries are
        // not checked.
        return read(out, "data/whc/loot_table/blocks/" + block + ".json").getAsJsonArray("pools").get(0).getAsJsonObject()
            .getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString();
    }

    @Test
    void dataGenerationWritesTheGeneratedFiles(@TempDir Path out) throws IOException {
        WhcLauncher.main(new String[] {out.toString()});

        JsonObject lang = read(out, "assets/whc/lang/en_us.json");
        assertEquals("Druid Staff", lang.get("item.whc.animal_route_wand").getAsString());
        assertEquals("Runestaff", lang.get("item.whc.ring_of_taal").getAsString());
        assertEquals("Torch", lang.get("item.whc.torch").getAsString());
        // The torch blocks get no lang keys, while the torch item does.
        assertFalse(lang.has("block.whc.base_torch") || lang.has("block.whc.base_wall_torch"));
        // generateName: a trailing "_block" is cut and every word starts with a capital
        assertEquals("Rat", lang.get("block.whc.rat_block").getAsString());
        assertEquals("Dark Wood Planks Ladder", lang.get("block.whc.dark_wood_planks_ladder").getAsString());

        assertTrue(tagged(out, "climbable", "whc:rope"));
        assertTrue(tagged(out, "fences", "whc:dark_wood_planks_tablet"));
        assertTrue(tagged(out, "walls", "whc:red_bricks_vertical_stairs"));
        assertTrue(tagged(out, "stairs", "whc:red_bricks_stairs"));
        // The vertical stairs are tagged as walls and must not also be tagged as stairs.
        assertFalse(tagged(out, "stairs", "whc:red_bricks_vertical_stairs"));

        assertEquals("whc:item/build_hammer",
            read(out, "assets/whc/models/item/build_hammer.json").getAsJsonObject("textures").get("layer0").getAsString());
        assertTrue(Files.exists(out.resolve("assets/whc/models/item/rope.json")));

        assertEquals("whc:rope", drop(out, "rope"));
        // The wall torch block drops the torch item, not a block of its own.
        assertEquals("whc:torch", drop(out, "base_wall_torch"));
        assertFalse(Files.exists(out.resolve("data/whc/recipe")));
    }
}
