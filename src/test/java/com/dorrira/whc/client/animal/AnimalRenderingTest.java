/*
 * Checks how animals reach the render queue. A rideable horse, spawned from the editor's preset,
 * is inspected vertex by vertex. BlockbenchAnimalModel is driven directly on a fresh queue to
 * compare animation clips, and the renderer must give a preview for every catalog species and
 * variant. The builder HUD and the video option are toggled from the client side. The helpers
 * reuse AnimalEditorScreensTest to open the controller editor and click drawn labels, and tests
 * that change the game folder or the client config put them back in finally blocks.
 */
package com.dorrira.whc.client.animal;

import static com.dorrira.whc.client.animal.AnimalEditorScreensTest.AT;
import static com.dorrira.whc.client.animal.AnimalEditorScreensTest.click;
import static com.dorrira.whc.client.animal.AnimalEditorScreensTest.drawn;
import static com.dorrira.whc.client.animal.AnimalEditorScreensTest.openEditor;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dorrira.whc.animal.AnimalCatalog;
import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.animal.DecorativeAnimalEntity;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_12249;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_446;
import net.minecraft.class_4608;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Animals drawn from the Blockbench models into the render queue, the controller's renderer, and the builder HUD.
class AnimalRenderingTest {
    /**
     * Renders once before reading, because lastQueue holds only what the latest render submitted.
     */
    static List<class_11659.Submitted> frame(WhcLauncher game) {
        game.client().render();
        return game.client().field_1769.lastQueue.submitted;
    }

    /**
     * Gives null when nothing used that texture, so callers either assert it is not null or fail
     * on the first dereference.
     */
    static class_11659.Submitted drawnWith(List<class_11659.Submitted> frame, String texture) {
        return frame.stream().filter(s -> s.text().equals(texture)).findFirst().orElse(null);
    }

    @Test
    void rideableHorseIsDrawnWithItsModelTextureScaleSaddleAndHurtOverlay(@TempDir Path dir) {
        // start(dir) keeps the preset files in the temporary folder, which the preset-based horse
        // spawn goes through.
        WhcLauncher game = AnimalEditorScreensTest.start(dir);
        try {
            DecorativeAnimalEntity entity = AnimalEditorScreensTest.rideableHorse(game);
            List<class_11659.Submitted> frame = frame(game);
            // The single block_model submission is the controller, as the count of zero after
            // access is lost shows below.
            assertEquals(1, frame.stream().filter(s -> s.kind().equals("block_model")).count());
            class_11659.Submitted horse = drawnWith(frame, "whc:textures/entity/animal/horse_brown.png");
            // Each cube has 6 faces of 4 vertices, so the three cubes give 3 × 6 × 4 = 72
            // vertices.
            assertEquals(3 * 6 * 4, horse.vertices()); // three cubes of horse.json
            // The pose's y scale is 3.2 / 16 = 0.2, which is the same factor the saddle's bounds
            // use.
            assertEquals(3.2F / 16, horse.pose().getScale(new Vector3f()).y, 1e-5);
            // The saddle cube hangs on the horse's "body" group: y 12..13 in model units, scaled like the horse.
            class_11659.Submitted saddle = drawnWith(frame, "whc:textures/entity/animal/horse_saddle.png");
            assertEquals(24, saddle.vertices());
            // Index 1 of each vertex is its height: model y 13 gives 13 × 0.2 = 2.6 at the top,
            // and y 12 gives 2.4 at the bottom.
            assertEquals(13 * 3.2F / 16, (float) saddle.mesh().stream().mapToDouble(v -> v[1]).max().orElseThrow(), 1e-4);
            assertEquals(12 * 3.2F / 16, (float) saddle.mesh().stream().mapToDouble(v -> v[1]).min().orElseThrow(), 1e-4);
            // Before the hit, slot 3 of every vertex holds field_21444; after it, slot 3 must hold
            // the value that method_23625 builds with method_23212(true).
            assertTrue(horse.mesh().stream().allMatch(v -> v[3] == class_4608.field_21444));

            // Hit by the player, it flashes red (the hurt overlay).
            entity.method_64397(game.world(), entity.method_48923().method_48812(game.player()), 1);
            // frame(game) renders again, so the mesh read here reflects the state after the hit.
            assertTrue(drawnWith(frame(game), "whc:textures/entity/animal/horse_brown.png").mesh().stream().allMatch(v -> v[3] == class_4608.method_23625(0, class_4608.method_23212(true))));

            // Without animal access the controller block is no longer drawn; the animal still is.
            game.type("/animalaccess false");
            // The tick lets the access change from the command reach the client before drawing.
            game.tick(1);
            frame = frame(game);
            assertEquals(0, frame.stream().filter(s -> s.kind().equals("block_model")).count());
            assertNotNull(drawnWith(frame, "whc:textures/entity/animal/horse_brown.png"));
        } finally {
            // Goes through the editor test's stop, which also puts the game folder back.
            AnimalEditorScreensTest.stop(game);
        }
    }

    /**
     * Reads the model from the class path; a missing file gives a null stream, and
     * InputStreamReader then throws NullPointerException.
     */
    static JsonObject model(String name) throws Exception {
        try (var in = new InputStreamReader(AnimalRenderingTest.class.getClassLoader().getResourceAsStream("assets/whc/animals/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * A fresh queue with a new matrix stack and a fixed texture holds only this model's vertices,
     * for the given action and time, passed as both of draw's action and time pairs; the first
     * submission's mesh is returned.
     */
    static List<float[]> draw(BlockbenchAnimalModel model, String action, float seconds) {
        class_11659 queue = new class_11659();
        queue.method_73483(new class_4587(), class_12249.method_75994(class_2960.method_60655("whc", "t.png")),
                (entry, vertices) -> model.draw(entry, vertices, 0, 0, action, seconds, action, seconds, 1, 0));
        return queue.submitted.getFirst().mesh();
    }

    @Test
    void modelsPlayTheirClipFallBackToIdleAndRejectUnknownInterpolation() throws Exception {
        BlockbenchAnimalModel horse = new BlockbenchAnimalModel(model("horse.json"));
        // Walking swings the legs; an action without a clip plays idle.
        assertFalse(Arrays.deepEquals(draw(horse, "walking", 0.25F).toArray(), draw(horse, "idle", 0.25F).toArray()));
        // "gallop" has no clip in horse.json, so at 0.5 s it must match idle vertex for vertex.
        assertArrayEquals(draw(horse, "idle", 0.5F).toArray(), draw(horse, "gallop", 0.5F).toArray());

        // A second copy of the model is changed, so the horse model loaded above stays untouched.
        JsonObject stepped = model("horse.json");
        stepped.getAsJsonArray("animations").get(0).getAsJsonObject().getAsJsonObject("animators").getAsJsonObject("head")
                .getAsJsonArray("keyframes").get(0).getAsJsonObject().addProperty("interpolation", "step");
        // Setting only the first head keyframe to "step" is enough for the constructor to reject
        // the whole model with this exact message.
        assertEquals("Animal models require linear or Catmull-Rom keyframes",
                assertThrows(IllegalArgumentException.class, () -> new BlockbenchAnimalModel(stepped)).getMessage());
    }

    @Test
    void everySpeciesAndVariantHasAnAppearance() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            AnimalRenderer.State state = new AnimalRenderer.State();
            state.field_58171 = AnimalFeature.ANIMAL;
            // The renderer is looked up from a state whose field_58171 is ANIMAL, and the cast
            // requires an AnimalRenderer.
            AnimalRenderer renderer = (AnimalRenderer) game.client().method_1561().method_68832(state);
            for (AnimalCatalog.Species species : AnimalCatalog.all())
                for (String variant : species.variants()) assertNotNull(renderer.preview(species.id(), variant), species.id() + "/" + variant);
        } finally {
            game.stop();
        }
    }

    @Test
    void builderHudDrawsTheOverlayAndTheVideoOptionHidesAnimals() throws Exception {
        // The user's config file and whether its folder existed are recorded here, so the finally
        // block can restore or remove them.
        Path config = FabricLoader.getInstance().getConfigDir().resolve("whc-client.json");
        String saved = Files.exists(config) ? Files.readString(config) : null;
        boolean hadFolder = Files.isDirectory(config.getParent());
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            openEditor(game);
            // Saving the editor's default graph leaves a controller that spawns the bull drawn
            // after the 20 ticks below.
            click(game, "Save & close");
            assertFalse(game.client().render().texts().contains("ANIMAL BUILDER"));
            // Holding the route wand (on both sides), the player right-clicks the controller: the server's OverlayPayload fills the HUD.
            game.player().method_6122(class_1268.field_5808, new class_1799(AnimalFeature.ROUTE_WAND));
            game.client().field_1724.method_6122(class_1268.field_5808, new class_1799(AnimalFeature.ROUTE_WAND));
            // The server handles the use, while the HUD reads the client's hand, which is why the
            // wand goes in both hands.
            game.use(AT, class_2350.field_11035);
            game.tick(1);
            List<String> hud = game.client().render().texts();
            // The first five HUD lines are compared, with the last one being the controller's
            // position AT as text.
            assertEquals(List.of("ANIMAL BUILDER", "N", "Click ground: add stop", "Shift-click: undo stop", "0, 64, 0"), hud.subList(0, 5));
            // Putting the wand away hides it.
            game.client().field_1724.method_6122(class_1268.field_5808, class_1799.field_8037);
            assertFalse(game.client().render().texts().contains("ANIMAL BUILDER"));

            game.tick(20);
            assertNotNull(drawnWith(frame(game), "whc:textures/entity/animal/bull_brown.png"));
            // Video Settings lists "WHC Animals" (VideoOptionsScreenMixin); switching it off is saved and hides the animals.
            game.client().method_1507(new class_446(null, game.client().field_1690));
            click(game, "options.whc.renderAnimals: ON");
            drawn(game, "options.whc.renderAnimals: OFF");
            // The OFF value is already in the file before Done is clicked.
            assertFalse(JsonParser.parseString(Files.readString(config)).getAsJsonObject().get("renderAnimals").getAsBoolean());
            click(game, "Done");
            // With the option off, no submission of kind custom remains in the frame.
            assertTrue(frame(game).stream().noneMatch(s -> s.kind().equals("custom")));
        } finally {
            // Turns the option back on before stopping, so later tests in the process still draw
            // animals.
            AnimalRenderSettings.option().method_41748(true);
            game.stop();
            // The config file is restored to its earlier text, or deleted if there was none; the
            // folder is then removed only if this test created it.
            if (saved == null) Files.deleteIfExists(config); else Files.writeString(config, saved);
            if (!hadFolder) Files.deleteIfExists(config.getParent());
        }
    }
}
