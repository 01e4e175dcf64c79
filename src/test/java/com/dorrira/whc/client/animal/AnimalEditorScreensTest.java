package com.dorrira.whc.client.animal;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.dorrira.whc.animal.AnimalBehaviorGraph;
import com.dorrira.whc.animal.AnimalControllerBlockEntity;
import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.animal.AnimalNetworking;
import com.dorrira.whc.animal.AnimalSettings;
import com.dorrira.whc.animal.DecorativeAnimalEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_332;
import net.minecraft.class_410;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

// The behaviour editor, presets and picker screens, driven by the player's clicks and keys.
class AnimalEditorScreensTest {
    static final class_2338 AT = new class_2338(0, 64, 0);
    static final Path HOME = FabricLoader.getInstance().getGameDir();

    // Starts the game in a fresh game folder, where the presets screen keeps its files; the video setting's
    // config path, fixed on its first use, is taken before, in the usual folder.
    static WhcLauncher start(Path gameDir) {
        AnimalRenderSettings.isEnabled();
        FabricLoader.getInstance().setGameDir(gameDir);
        return WhcLauncher.start(new HashMap<>());
    }

    static void stop(WhcLauncher game) {
        game.stop();
        FabricLoader.getInstance().setGameDir(HOME);
    }

    // The "Rideable horse" preset, saved from the editor, spawns a saddled brown horse near the player.
    static DecorativeAnimalEntity rideableHorse(WhcLauncher game) {
        openEditor(game);
        click(game, "Presets");
        game.client().field_1729.moveTo(50, 80);
        game.client().field_1729.scroll(-8);
        click(game, "Rideable horse");
        click(game, "Yes");
        click(game, "Save & close");
        game.tick(40);
        return (DecorativeAnimalEntity) game.world().entityList().stream().filter(e -> e instanceof DecorativeAnimalEntity).findFirst().orElseThrow();
    }

    // A creative player with animal access places a controller and right-clicks it: the server's EditorPayload opens the editor.
    static AnimalBehaviorScreen openEditor(WhcLauncher game) {
        game.world().method_8501(AT.method_10074(), class_2246.field_10566.method_9564());
        game.player().method_5814(0.5, 64, 3.5);
        game.player().method_31549().field_7477 = true;
        game.client().field_1724.method_31549().field_7477 = true;
        game.type("/animalaccess true");
        game.player().method_6122(class_1268.field_5808, new class_1799(AnimalFeature.CONTROLLER_ITEM));
        game.use(AT.method_10074(), class_2350.field_11036);
        game.player().method_6122(class_1268.field_5808, class_1799.field_8037);
        game.use(AT, class_2350.field_11035);
        game.tick(1);
        return assertInstanceOf(AnimalBehaviorScreen.class, game.client().field_1755);
    }

    static class_332.Drawn drawn(WhcLauncher game, String text) {
        return game.client().render().drawn.stream().filter(d -> text.equals(d.text())).findFirst()
                .orElseThrow(() -> new AssertionError("not drawn: " + text + " in " + game.client().render().texts()));
    }

    static void click(WhcLauncher game, String text) {
        class_332.Drawn at = drawn(game, text);
        game.client().field_1729.click(at.x() + 1, at.y() + 1);
    }

    static String footer(WhcLauncher game) {
        return game.client().render().drawn.stream().filter(d -> d.kind().equals("text") && d.y() == 240 - 41).findFirst().orElseThrow().text();
    }

    static int nodeCount(WhcLauncher game) {
        String header = game.client().render().texts().stream().filter(t -> t.contains(" / 128 · ")).findFirst().orElseThrow();
        return Integer.parseInt(header.substring(0, header.indexOf(' ')));
    }

    static AnimalSettings stored(WhcLauncher game) {
        return ((AnimalControllerBlockEntity) game.world().method_8321(AT)).settings();
    }

    // The editor opens at pan (20, 20) and zoom 0.8 on a 427 x 240 screen, with the canvas from (8, 78): graph to screen.
    static double sx(double x) { return 8 + 20 + x * 0.8; }
    static double sy(double y) { return 78 + 20 + y * 0.8; }

    @Test
    void editorAddsLinksMovesUndoesPastesAndSaves() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            AnimalBehaviorScreen screen = openEditor(game);
            drawn(game, "2 / 128 · 80%");
            // Add: search the action library for "wait" and pick it; the new node #2 lands at graph (44, 9), selected.
            click(game, "Add");
            click(game, "Search actions…");
            game.client().field_1774.type("wait");
            click(game, "Wait");
            drawn(game, "3 / 128 · 80%");
            // Edit: name it in the side panel.
            class_332.Drawn label = drawn(game, "Node name");
            game.client().field_1729.click(label.x() + 2, label.y() + 20);
            game.client().field_1774.type("Drink");
            assertEquals((int) Math.round(sy(9 + 8)), drawn(game, "Drink").y());
            // Link: drag from #2's output port to the input port of #1 (graph (220, 40)).
            var mouse = game.client().field_1729;
            mouse.moveTo(sx(44 + 158), sy(9 + 20));
            mouse.press(GLFW.GLFW_MOUSE_BUTTON_LEFT);
            mouse.moveTo(sx(220), sy(40 + 20), GLFW.GLFW_MOUSE_BUTTON_LEFT);
            mouse.release(GLFW.GLFW_MOUSE_BUTTON_LEFT);
            // Move: drag #2's body 16 pixels down (20 graph units), then undo the move with Ctrl+Z.
            mouse.moveTo(sx(100), sy(50));
            mouse.press(GLFW.GLFW_MOUSE_BUTTON_LEFT);
            mouse.moveTo(sx(100), sy(50) + 16, GLFW.GLFW_MOUSE_BUTTON_LEFT);
            mouse.release(GLFW.GLFW_MOUSE_BUTTON_LEFT);
            assertEquals((int) Math.round(sy(29 + 8)), drawn(game, "Drink").y());
            click(game, "Copy");
            game.client().field_1774.press(GLFW.GLFW_KEY_Z, GLFW.GLFW_MOD_CONTROL);
            assertEquals((int) Math.round(sy(9 + 8)), drawn(game, "Drink").y());
            // Selecting #2 without moving it keeps the move to redo with Ctrl+Y; undo it again.
            mouse.moveTo(sx(100), sy(50));
            mouse.press(GLFW.GLFW_MOUSE_BUTTON_LEFT);
            mouse.release(GLFW.GLFW_MOUSE_BUTTON_LEFT);
            game.client().field_1774.press(GLFW.GLFW_KEY_Y, GLFW.GLFW_MOD_CONTROL);
            assertEquals((int) Math.round(sy(29 + 8)), drawn(game, "Drink").y());
            game.client().field_1774.press(GLFW.GLFW_KEY_Z, GLFW.GLFW_MOD_CONTROL);
            // Paste the copied graph back after confirming.
            click(game, "Paste");
            assertInstanceOf(class_410.class, game.client().field_1755);
            click(game, "Yes");
            assertSame(screen, game.client().field_1755);
            assertEquals("Imported draft. Mark new places in this world before running.", footer(game));

            // Save & run: the server stores the graph and reopens the editor on the new revision.
            click(game, "Save & run");
            game.tick(1);
            AnimalBehaviorGraph.Node drink = stored(game).graph.find(2);
            assertEquals(List.of("Drink", "wait", 1, 44, 29), List.of(drink.name, drink.type, drink.next, drink.x, drink.y));
            AnimalBehaviorScreen reopened = assertInstanceOf(AnimalBehaviorScreen.class, game.client().field_1755);
            assertNotSame(screen, reopened);
            assertEquals("Draft · Save & run to preview · Connect ports to an input", footer(game));
            // The status poll (every 10 ticks) brings the controller's status into the footer.
            game.tick(10);
            assertEquals(((AnimalControllerBlockEntity) game.world().method_8321(AT)).status(), footer(game));
            // Save & close: accepted, so the editor closes.
            click(game, "Save & close");
            game.tick(1);
            assertNull(game.client().field_1755);
        } finally {
            game.stop();
        }
    }

    @Test
    void presetsListBuiltInsSaveAFileAndLoadItBack(@TempDir Path dir) throws Exception {
        WhcLauncher game = start(dir);
        try {
            openEditor(game);
            click(game, "Presets");
            assertInstanceOf(AnimalPresetsScreen.class, game.client().field_1755);
            // Three rows fit on this screen: scrolling the left list shows all 11 built-in presets.
            Set<String> shown = new LinkedHashSet<>();
            game.client().field_1729.moveTo(50, 80);
            for (int i = 0; i < 10; i++) {
                shown.addAll(game.client().render().texts());
                game.client().field_1729.scroll(-1);
            }
            shown.retainAll(AnimalPresetsScreen.DEFAULTS);
            assertEquals(Set.copyOf(AnimalPresetsScreen.DEFAULTS), shown);
            // Save the current draft under a name: a preset file appears in config/whc/animal-presets.
            click(game, "Name this preset");
            game.client().field_1774.type("Hen & chicks!");
            click(game, "Save preset");
            Path file = dir.resolve("config/whc/animal-presets/preset-Hen-chicks.json");
            assertEquals("Hen & chicks!", JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("name").getAsString());
            drawn(game, "Your presets (1)");
            // A built-in preset replaces the draft's graph (Player reaction adds a trigger chain) ...
            game.client().field_1729.moveTo(50, 80);
            game.client().field_1729.scroll(10);
            click(game, "Player reaction");
            click(game, "Yes");
            assertInstanceOf(AnimalBehaviorScreen.class, game.client().field_1755);
            assertTrue(nodeCount(game) > 2);
            // ... and loading the saved file brings back the saved draft's two nodes.
            click(game, "Presets");
            click(game, "Hen & chicks!");
            click(game, "Yes");
            assertEquals("Preset loaded into draft. Check places before Save & run.", footer(game));
            assertEquals(2, nodeCount(game));
        } finally {
            stop(game);
        }
    }

    @Test
    void pickerFiltersSpeciesBySearchAndPicksOne() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            openEditor(game);
            click(game, "Animals");
            click(game, "Animal: Bull ▦");
            assertInstanceOf(AnimalPickerScreen.class, game.client().field_1755);
            drawn(game, "12 / 12 animals");
            // The search box has the focus: typing filters by label or id, and each tile draws its model preview.
            game.client().field_1774.type("GOAT");
            drawn(game, "2 / 12 animals");
            assertEquals(2, game.client().render().drawn.stream().filter(d -> d.kind().equals("entity")).count());
            game.client().field_1774.press(GLFW.GLFW_KEY_BACKSPACE);
            game.client().field_1774.type("x");
            drawn(game, "No animals match your search.");
            for (int i = 0; i < 4; i++) game.client().field_1774.press(GLFW.GLFW_KEY_BACKSPACE);
            game.client().field_1774.type("fem");
            click(game, "Female Goat");
            assertInstanceOf(AnimalBehaviorScreen.class, game.client().field_1755);
            drawn(game, "Animal: Female Goat ▦");
        } finally {
            game.stop();
        }
    }

    @Test
    void refusedSavesAreShownAndTheEditorNeedsAccess() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            openEditor(game);
            // Too far from the controller: the server refuses the save, the editor stays open with the reason.
            game.player().method_5814(0.5, 64, 20.5);
            click(game, "Save & run");
            game.tick(1);
            assertInstanceOf(AnimalBehaviorScreen.class, game.client().field_1755);
            assertTrue(footer(game).startsWith("Cannot save here."), footer(game));
            // Losing access closes the editor; an editor payload arriving without access opens nothing.
            game.type("/animalaccess false");
            game.tick(1);
            assertNull(game.client().field_1755);
            ServerPlayNetworking.send(game.player(), new AnimalNetworking.EditorPayload(AT, 0, "{}", "Ready"));
            game.tick(1);
            assertNull(game.client().field_1755);
        } finally {
            game.stop();
        }
    }
}
