package com.dorrira.whc.client.animal;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.animal.AnimalNetworking;
import com.dorrira.whc.animal.DecorativeAnimalEntity;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

// A6 (client): riding a horse sends the forward, back and sprint keys when they change and every 20 ticks, and draws the boosts.
class HorseRidingClientTest {
    static List<AnimalNetworking.RideInputPayload> sent() {
        return LocalConnection.sent().stream().filter(s -> !s.toClient() && s.payload() instanceof AnimalNetworking.RideInputPayload)
                .map(s -> (AnimalNetworking.RideInputPayload) s.payload()).toList();
    }

    @Test
    void ridingSendsInputAndDrawsTheBoosts(@TempDir Path dir) {
        WhcLauncher game = AnimalEditorScreensTest.start(dir);
        try {
            DecorativeAnimalEntity horse = AnimalEditorScreensTest.rideableHorse(game);
            game.player().field_13974.useEntity(horse);
            assertSame(horse, game.client().field_1724.method_5854());

            int before = sent().size();
            game.tick(1); // the first riding tick sends at once
            assertEquals(new AnimalNetworking.RideInputPayload(horse.method_5628(), false, false, false), sent().getLast());
            game.client().field_1774.press(GLFW.GLFW_KEY_W);
            game.tick(1);
            assertEquals(new AnimalNetworking.RideInputPayload(horse.method_5628(), true, false, false), sent().getLast());
            game.tick(19);
            assertEquals(before + 2, sent().size());
            game.tick(1); // unchanged for 20 ticks: sent again
            assertEquals(before + 3, sent().size());
            game.client().field_1774.press(GLFW.GLFW_KEY_LEFT_CONTROL);
            game.tick(1);
            assertEquals(new AnimalNetworking.RideInputPayload(horse.method_5628(), true, false, true), sent().getLast());
            assertEquals(4, horse.ridingState().charges());

            // The boosts HUD: five carrots, the spent one dimmed with its recharge bar under it.
            List<class_332.Drawn> carrots = game.client().render().drawn.stream().filter(d -> "whc:textures/gui/horse_boost.png".equals(d.text())).toList();
            assertEquals(List.of(-1, -1, -1, -1, 0xFF454545), carrots.stream().map(class_332.Drawn::color).toList());
            assertTrue(game.client().render().drawn.stream().anyMatch(d -> d.kind().equals("fill") && d.color() == 0xAA151515 && d.x() == carrots.get(4).x() + 1));
        } finally {
            AnimalEditorScreensTest.stop(game);
        }
    }
}
