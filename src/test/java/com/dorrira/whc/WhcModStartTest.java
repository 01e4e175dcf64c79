/*
 * Starts the game through WhcLauncher with an empty map, then checks that the whc entries are in
 * place in several registries and that both commands exist. It also checks that the joined player
 * received exactly two chat lines, and finally stops the game.
 */
package com.dorrira.whc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.block.entity.WhcBlockEntities;
import java.util.HashMap;
import java.util.List;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1747;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7439;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

// The start runs WhcMod.onInitialize and a player joins.
class WhcModStartTest {
    /**
     * Counts the ids from method_10235 whose namespace (method_12836) is "whc".
     */
    private static long whcIdCount(class_2378<?> registry) {
        return registry.method_10235().stream().filter(id -> id.method_12836().equals("whc")).count();
    }

    /**
     * Keeps only the class_7439 packets sent to the player, in send order, and turns each into its
     * text.
     */
    private static List<String> chat(WhcLauncher game) {
        return game.player().field_13987.sentPackets.stream()
            .filter(p -> p instanceof class_7439).map(p -> ((class_7439) p).comp_763().getString()).toList();
    }

    @Test
    void startRegistersTheModAndWelcomesThePlayer() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        class_2960 roadSign = class_2960.method_60655("whc", "road_sign");

        assertSame(WhcBlocks.ROAD_SIGN, class_7923.field_41175.method_63535(roadSign));
        // The item under the same id is a class_1747 whose method_7711 is the very same block.
        assertSame(WhcBlocks.ROAD_SIGN, ((class_1747) class_7923.field_41178.method_63535(roadSign)).method_7711());
        // There are more than 100 whc blocks, and strictly more whc items than whc blocks.
        assertTrue(whcIdCount(class_7923.field_41175) > 100 && whcIdCount(class_7923.field_41178) > whcIdCount(class_7923.field_41175));
        // This registry must hold exactly 25 whc ids.
        assertEquals(25, whcIdCount(class_7923.field_44687));
        assertSame(WhcBlockEntities.ROAD_SIGN, class_7923.field_41181.method_63535(roadSign));
        assertTrue(class_7923.field_41181.method_10250(class_2960.method_60655("whc", "animal_controller")));
        assertSame(AnimalFeature.ANIMAL, class_7923.field_41177.method_63535(class_2960.method_60655("whc", "decorative_animal")));
        var commands = game.server().method_3734().method_9235().getRoot();
        assertNotNull(commands.getChild("roadsignaccess"));
        assertNotNull(commands.getChild("animalaccess"));
        // The whole list is compared, so an extra, missing or reordered message fails the test.
        assertEquals(List.of("WarhammerCraft Block Mod Active", "Open blockwheel with pressing \"C\""), chat(game));
        game.stop();
    }
}
