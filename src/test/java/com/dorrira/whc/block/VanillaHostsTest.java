/*
 * Places the mod's barrel, furnace and torch blocks with BlockTestSetup's place helper and checks
 * what ends up in the world at AT. The barrel and each of the seven furnaces must carry the
 * vanilla block entity types. One torch item must give the standing block when a floor's top face
 * is clicked, and the wall block, facing the clicked face, when a wall is clicked.
 */
package com.dorrira.whc.block;

import static com.dorrira.whc.block.BlockTestSetup.place;
import static com.dorrira.whc.block.BlockTestSetup.player;
import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.item.WhcItems;

import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2591;
import net.minecraft.class_2741;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class VanillaHostsTest {
    static { BlockTestSetup.init(); }

    /**
     * FLOOR sits one below AT, so clicking FLOOR's field_11036 face puts each placed block at AT.
     */
    private static final class_2338 FLOOR = new class_2338(0, -1, 0), AT = new class_2338(0, 0, 0);

    @Test
    void barrelAndFurnacesGetTheVanillaBlockEntities() {
        class_3222 player = player(180, 45);
        place(player, WhcBlocks.BARREL, FLOOR, class_2350.field_11036, 1.0, AT);
        assertSame(class_2591.field_16411, player.method_73183().method_8321(AT).method_11017());
        for (class_2248 furnace : List.of(WhcBlocks.LIGHT_GRAY_BRICKS_FURNACE, WhcBlocks.LIGHT_GRAY_COBBLE_FURNACE, WhcBlocks.GRAY_COBBLE_FURNACE,
                WhcBlocks.RED_BRICKS_FURNACE, WhcBlocks.WEATHERED_RED_BRICKS_FURNACE, WhcBlocks.TAN_COBBLE_FURNACE, WhcBlocks.DWARF_MEDIUM_BRICKS_FURNACE)) {
            player = player(180, 45);
            place(player, furnace, FLOOR, class_2350.field_11036, 1.0, AT);
            // The furnace's name is the failure message, so a mismatch tells which of the seven
            // furnaces broke.
            assertSame(class_2591.field_11903, player.method_73183().method_8321(AT).method_11017(), furnace.toString());
        }
    }

    @Test
    void theTorchStandsOnAFloorAndHangsOnAWall() {
        class_3222 player = player(180, 45);
        assertSame(WhcBlocks.BASE_TORCH, place(player, WhcBlocks.BASE_TORCH, FLOOR, class_2350.field_11036, 1.0, AT).method_26204());
        // The wall block hands back the same TORCH item, so the one item stands for both forms.
        assertSame(WhcItems.TORCH, WhcBlocks.BASE_WALL_TORCH.method_8389());

        player = player(180, 0);
        class_2338 wall = new class_2338(0, 0, -2);
        // A brick block at z -2 serves as the wall, and the torch is expected on the neighbour
        // that method_10072 gives.
        player.method_73183().method_8501(wall, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block.method_9564());
        var state = place(player, WhcBlocks.BASE_TORCH, wall, class_2350.field_11035, 0.5, wall.method_10072());
        assertSame(WhcBlocks.BASE_WALL_TORCH, state.method_26204());
        assertEquals(class_2350.field_11035, state.method_11654(class_2741.field_12481));
    }
}
