/*
 * Places blocks from their items through BlockTestSetup, each placement on a fresh world with a
 * player of given yaw and pitch, and checks the resulting state. Floor placement is tried first,
 * with a wall as fallback. shape turns an outline into text so boxes compare as strings.
 */
package com.dorrira.whc.block;

import static com.dorrira.whc.block.BlockTestSetup.place;
import static com.dorrira.whc.block.BlockTestSetup.player;
import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.block.custom.WhcSlabPlantBlock;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2771;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class BlockPlacementTest {
    static { BlockTestSetup.init(); }

    /**
     * FLOOR is the clicked brick, AT the cell above it where placed blocks land.
     */
    private static final class_2338 FLOOR = new class_2338(0, -1, 0), AT = new class_2338(0, 0, 0);

    private static String shape(class_2680 state) {
        // Reads the outline with no world given; each box becomes its six coordinates, boxes
        // joined by " | ".
        return state.method_26218(null, AT).method_1090().stream()
                .map(b -> b.field_1323 + " " + b.field_1322 + " " + b.field_1321 + " " + b.field_1320 + " " + b.field_1325 + " " + b.field_1324)
                .collect(Collectors.joining(" | "));
    }

    @Test
    void everyBlockClassPlacesFromItsItemOnAFloorOrAWall() {
        Map<Class<?>, class_2248> byClass = new LinkedHashMap<>();
        // putIfAbsent keeps the first block of each class in BLOCKS_LIST order, and blocks whose
        // item places some other block are skipped.
        for (class_2248 block : WhcBlocks.BLOCKS_LIST) if (BlockTestSetup.hasBlockItem(block)) byClass.putIfAbsent(block.getClass(), block);
        class_2338 wall = new class_2338(0, 0, -1);
        for (class_2248 block : byClass.values()) {
            class_2680 state = place(player(180, 45), block, FLOOR, class_2350.field_11036, 1.0, AT);
            // An empty cell means the floor placement failed; player builds a new world, so the
            // wall attempt starts with AT empty and clicks the wall's face at mid height.
            if (state.method_26215()) {
                class_3222 player = player(180, 0);
                player.method_73183().method_8501(wall, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block.method_9564());
                state = place(player, block, wall, class_2350.field_11035, 0.5, AT);
            }
            assertTrue(state.method_27852(block), block + " (" + block.getClass().getSimpleName() + ") placed " + state);
            assertFalse(shape(state).isEmpty(), block + " has no outline");
        }
    }

    @Test
    void facingHalfAndShapeComeFromThePlacement() {
        // The hit is at height 1.0, the top of the floor block, with yaw 180.
        class_2680 corner = place(player(180, 45), WhcBlocks.DARK_WOOD_PLANKS.corner, FLOOR, class_2350.field_11036, 1.0, AT);
        assertEquals(class_2350.field_11043, corner.method_11654(class_2741.field_12481));
        assertEquals(class_2771.field_12681, corner.method_11654(class_2741.field_12485));
        assertEquals("0.0 0.0 0.0 1.0 0.5 0.5", shape(corner));

        // The side slab gets the same facing from the opposite yaw and fills the other half of the
        // cell.
        class_2680 sideSlab = place(player(0, 45), WhcBlocks.DARK_WOOD_PLANKS.sideSlab, FLOOR, class_2350.field_11036, 1.0, AT);
        assertEquals(class_2350.field_11043, sideSlab.method_11654(class_2741.field_12481));
        assertEquals("0.0 0.0 0.5 1.0 1.0 1.0", shape(sideSlab));

        class_2680 tablet = place(player(180, 45), WhcBlocks.DARK_WOOD_PLANKS.tablet, FLOOR, class_2350.field_11036, 1.0, AT);
        // The tablet's facing is the clicked face, and its box is 0.1875 high.
        assertEquals(class_2350.field_11036, tablet.method_11654(class_2741.field_12525));
        assertEquals("0.0 0.0 0.0 1.0 0.1875 1.0", shape(tablet));
    }

    @Test
    void placementReadsTheWorldAroundIt() {
        class_3222 player = player(180, 45);
        // Water set at AT before placing turns on the corner's field_12508 flag.
        player.method_73183().method_8501(AT, class_2246.field_10382.method_9564());
        assertTrue(place(player, WhcBlocks.DARK_WOOD_PLANKS.corner, FLOOR, class_2350.field_11036, 1.0, AT).method_11654(class_2741.field_12508));

        // a plant on a bottom slab uses its slab model
        player = player(180, 45);
        player.method_73183().method_8501(AT, WhcBlocks.DARK_WOOD_PLANKS.slab.method_9564());
        // The plant is placed by clicking AT at height 0.5, the slab's top, so it lands above the
        // slab.
        class_2680 plant = place(player, WhcBlocks.LORE_OF_FIRE, AT, class_2350.field_11036, 0.5, AT.method_10084());
        assertTrue(plant.method_11654(WhcSlabPlantBlock.ON_SLAB));
    }
}
