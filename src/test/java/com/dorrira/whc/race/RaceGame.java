package com.dorrira.whc.race;

import com.dorrira.whc.animal.AnimalBehaviorGraph;
import com.dorrira.whc.animal.AnimalControllerBlockEntity;
import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.animal.AnimalSettings;
import com.dorrira.whc.animal.DecorativeAnimalEntity;
import com.dorrira.whc.block.WhcBlocks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2833;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_8710;
import org.lwjgl.glfw.GLFW;

/** A started game with a stone field, driven the way a player drives the race: chat, keys, screen buttons, a horse. */
final class RaceGame implements AutoCloseable {
    final WhcLauncher game;
    private int mark;

    RaceGame(Map<String, JsonElement> saved) {
        game = WhcLauncher.start(saved);
        for (int x = -24; x <= 24; x++) for (int z = -40; z <= 60; z++) {
            game.world().method_8501(new class_2338(x, -1, z), WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block.method_9564());
        }
    }

    HorseRace race() {
        return game.world().method_17983().method_17924(HorseRace.TYPE);
    }

    /** Types the unlock phrase, then presses J and lets the menu arrive. */
    void openMenu() {
        game.type(HorseRace.UNLOCK_PHRASE);
        press(GLFW.GLFW_KEY_J);
    }

    void press(int key) {
        game.client().field_1774.press(key);
        game.client().field_1774.release(key);
        game.tick(2);
    }

    String screen() {
        return game.client().field_1755 == null ? null : game.client().field_1755.method_25440().getString();
    }

    /** Clicks the button whose label is (or begins with) this text on the open screen; a disabled button ignores it. */
    void click(String label) {
        List<class_4185> buttons = game.client().field_1755.method_25396().stream()
                .filter(child -> child instanceof class_4185).map(class_4185.class::cast).toList();
        class_4185 button = buttons.stream().filter(b -> b.method_25369().getString().equals(label)).findFirst()
                .or(() -> buttons.stream().filter(b -> b.method_25369().getString().startsWith(label)).findFirst())
                .orElseThrow(() -> new AssertionError("no button " + label + " on " + screen()));
        clickAt(button);
    }

    /** Clicks a text field on the open screen and types into it. */
    void type(String text) {
        clickAt((class_339) game.client().field_1755.method_25396().stream().filter(child -> child instanceof class_342).findFirst().orElseThrow());
        game.client().field_1774.type(text);
    }

    private void clickAt(class_339 widget) {
        game.client().field_1729.click(widget.method_46426() + widget.method_25368() / 2.0, widget.method_46427() + widget.method_25364() / 2.0);
        game.tick(2);
    }

    /** Closes the open screen with its Close button. */
    void closeScreen() {
        click("Close");
    }

    /** What the open screen (or the HUD, with none open) draws. */
    List<String> drawn() {
        return game.client().render().texts();
    }

    /** The race menu's latest view from the server. */
    HorseRace.View view() {
        HorseRace.ViewPayload last = null;
        for (LocalConnection.Sent s : List.copyOf(LocalConnection.sent())) {
            if (s.toClient() && s.player() == game.player() && s.payload() instanceof HorseRace.ViewPayload v) last = v;
        }
        return new Gson().fromJson(last.json(), HorseRace.View.class);
    }

    /** Through the menu's buttons: a new track with its start here, a checkpoint 20 blocks on, the finish at 40, all facing south. */
    void buildTrack() {
        click("Tracks");
        stand(game.player(), 0, 0, 0);
        click("New track here");
        click("Setup");
        stand(game.player(), 0, 20, 0);
        click("Add checkpoint");
        stand(game.player(), 0, 40, 0);
        click("Mark finish");
    }

    /** The racer mounts a controller horse; the host builds the track, picks the racer's roster row and starts the pre-race. */
    DecorativeAnimalEntity preRace(class_3222 racer, String row) {
        DecorativeAnimalEntity horse = mountHorse(racer);
        openMenu();
        buildTrack();
        click("Racers");
        click(row);
        click("Start pre-race");
        return horse;
    }

    /** With the pre-race started from the menu: closes screens until the paddock shows, readies, and lets the clock run to GO. */
    void readyAndGo() throws ReflectiveOperationException {
        while (!"Race paddock".equals(screen())) closeScreen();
        click("Ready");
        closeScreen();
        skip(50);
        game.tick(1);
        skip(10);
        game.tick(1);
    }

    /** The racer rides south through the start, the checkpoint and the finish, the client reporting each move. */
    void rideToFinish(class_3222 racer) {
        for (double z = -2; z <= 42; z += 4) {
            racer.field_13987.method_12078(new class_2833(new class_243(0.5, 0, z), 0, 0));
            game.tick(1);
        }
    }

    void stand(class_3222 player, double x, double z, float yaw) {
        player.method_5808(x, 0, z, yaw, 0);
    }

    /** A controller block set to a rideable horse; once the horse waits for a rider, the player right-clicks it. */
    private DecorativeAnimalEntity mountHorse(class_3222 player) {
        class_2338 at = new class_2338(10, 0, -10);
        player.field_13987.chat("/animalaccess true");
        player.method_6122(class_1268.field_5808, new class_1799(AnimalFeature.CONTROLLER_ITEM));
        player.field_13974.useBlock(at.method_10074(), class_2350.field_11036);
        AnimalSettings settings = new AnimalSettings();
        settings.species = "horse"; settings.behavior = "graph"; settings.graph = AnimalBehaviorGraph.ridingPreset();
        ((AnimalControllerBlockEntity) game.world().method_8321(at)).configure(settings);
        for (int i = 0; i < 400; i++) {
            game.tick(1);
            DecorativeAnimalEntity horse = game.world().entityList().stream().filter(e -> e instanceof DecorativeAnimalEntity a && a.method_6153() && !a.method_5782())
                    .map(DecorativeAnimalEntity.class::cast).findFirst().orElse(null);
            if (horse != null) {
                player.field_13974.useEntity(horse);
                game.tick(1);
                return horse;
            }
        }
        throw new AssertionError("no horse to ride");
    }

    /** Time passes on the run's clock (its deadlines move closer by this much). */
    void skip(double seconds) throws ReflectiveOperationException {
        Field runField = HorseRace.class.getDeclaredField("run");
        runField.setAccessible(true);
        Object run = runField.get(race());
        for (String name : List.of("stagingEnd", "holdStarted", "countdownEnd")) {
            Field field = run.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.setLong(run, field.getLong(run) - (long) (seconds * 1e9));
        }
    }

    /** Starts counting what is sent from here on. */
    void mark() {
        mark = LocalConnection.sent().size();
    }

    <T extends class_8710> Stream<T> sent(class_3222 to, Class<T> type) {
        List<LocalConnection.Sent> all = List.copyOf(LocalConnection.sent());
        return all.subList(mark, all.size()).stream().filter(s -> s.toClient() && s.player() == to && type.isInstance(s.payload()))
                .map(s -> type.cast(s.payload()));
    }

    @Override
    public void close() {
        game.stop();
    }
}
