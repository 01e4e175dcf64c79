/*
 * Puts each hammer-aware block at its default state on a world from start, uses it with an empty
 * hand and then with the Build Hammer, and compares states property by property. Each block
 * expects exactly one changed property: model, lit, top, bottom or noose. A second test follows a
 * model number through its wrap and checks an off-hand hammer on candles.
 */
package com.dorrira.whc.block;

import static com.dorrira.whc.block.BlockBehaviourTest.hold;
import static com.dorrira.whc.block.BlockBehaviourTest.start;
import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.block.custom.CandlesBlock;
import com.dorrira.whc.block.custom.PostModelsBlock;
import com.dorrira.whc.block.custom.TerrainStonesBlock;
import com.dorrira.whc.item.WhcItems;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

// The Build Hammer, right-clicked on the blocks that read it.
class BuildHammerTest {
    /**
     * One stack is shared by every use in both tests.
     */
    private static final class_1799 HAMMER = new class_1799(WhcItems.BUILD_HAMMER);

    private static class_2680 use(WhcLauncher game, class_2338 pos) {
        game.use(pos, class_2350.field_11036);
        // Reads the state back from the world at the clicked position after the click.
        return game.world().method_8320(pos);
    }

    @Test
    void theHammerCyclesTheModelOrTogglesAFlagOfEachBlockThatReadsIt() {
        Map<class_2248, String> changes = new LinkedHashMap<>();
        // LinkedHashMap keeps this order, which also fixes each block's x position.
        for (class_2248 block : List.of(WhcBlocks.SMALL_CANDLES, WhcBlocks.DWARF_ANVIL, WhcBlocks.ANVIL_OF_DOOM, WhcBlocks.CHEST,
                WhcBlocks.WOOD_PLATE, WhcBlocks.ARROW_BUNDLE, WhcBlocks.NET, WhcBlocks.FIREWOOD_SIDE_SLAB, WhcBlocks.GRAY_TERRAIN_STONES,
                WhcBlocks.NOTES, WhcBlocks.BONE_SPIKES)) changes.put(block, "model");
        for (class_2248 block : List.of(WhcBlocks.LIGHT_GRAY_BRICKS_FURNACE, WhcBlocks.CAMPFIRE, WhcBlocks.BRAZIER)) changes.put(block, "lit");
        changes.put(WhcBlocks.DARK_WOOD_PLANKS_RAILING, "top");
        changes.put(WhcBlocks.BLACK_IRON_FENCE, "bottom");
        changes.put(WhcBlocks.ROPE, "noose");

        WhcLauncher game = start();
        class_3218 world = game.world();
        try {
            int x = -6;
            for (Map.Entry<class_2248, String> entry : changes.entrySet()) {
                // Blocks go two apart from x -4, leaving an empty cell between neighbours.
                class_2338 pos = new class_2338(x += 2, 0, 0);
                class_2680 before = entry.getKey().method_9564();
                world.method_8501(pos, before);
                hold(game, class_1268.field_5808, class_1799.field_8037);
                // assertSame holds only if the empty-hand click left the very same state object.
                assertSame(before, use(game, pos), entry.getKey() + " changed by hand");
                hold(game, class_1268.field_5808, HAMMER);
                // A placeable brick in the off hand checks that the hammer's click is not passed
                // on to it: the cell above must stay empty.
                hold(game, class_1268.field_5810, new class_1799(WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block));
                class_2680 after = use(game, pos);
                hold(game, class_1268.field_5810, class_1799.field_8037);
                assertTrue(world.method_8320(pos.method_10084()).method_26215(), entry.getKey() + " let the off hand act on the hammer's click");
                List<String> changed = new ArrayList<>();
                // Collects the name of every property whose value differs, so the check passes
                // only when exactly the expected one changed.
                for (class_2769<?> property : before.method_28501()) if (!before.method_11654(property).equals(after.method_11654(property))) changed.add(property.method_11899());
                assertEquals(List.of(entry.getValue()), changed, entry.getKey().toString());
            }
        } finally {
            game.stop();
        }
        assertTrue(WhcItems.BUILD_HAMMER.method_7886(HAMMER));
        List<class_2561> tooltip = new ArrayList<>();
        // The tooltip is built with null arguments and only its first line is checked.
        WhcItems.BUILD_HAMMER.method_67187(HAMMER, null, null, tooltip::add, null);
        assertEquals("Use on supported blocks to cycle through model variants", tooltip.getFirst().getString());
    }

    @Test
    void modelsWrapAfterTheBlocksLastModelAndAnOffHandHammerLightsCandles() {
        WhcLauncher game = start();
        class_3218 world = game.world();
        try {
            class_2338 stones = new class_2338(0, 0, 0), post = new class_2338(2, 0, 0), candles = new class_2338(4, 0, 0);
            world.method_8501(stones, WhcBlocks.GRAY_TERRAIN_STONES.method_9564());
            world.method_8501(post, WhcBlocks.SKULL_SPIKE.method_9564());
            world.method_8501(candles, WhcBlocks.SMALL_CANDLES.method_9564());
            hold(game, class_1268.field_5808, HAMMER);
            List<Integer> models = new ArrayList<>();
            // Four clicks from the default give 2, 3, 4, 1: after model 4 it wraps back to 1.
            for (int i = 0; i < 4; i++) models.add(use(game, stones).method_11654(TerrainStonesBlock.MODEL));
            assertEquals(List.of(2, 3, 4, 1), models);
            // One click on the post lands on model 1.
            assertEquals(1, use(game, post).method_11654(PostModelsBlock.MODEL));

            boolean lit = world.method_8320(candles).method_11654(class_2741.field_12548);
            hold(game, class_1268.field_5808, class_1799.field_8037);
            // With the main hand empty and the hammer in the off hand, the click flips the
            // candles' lit flag and their model reads 1.
            hold(game, class_1268.field_5810, HAMMER);
            class_2680 state = use(game, candles);
            assertEquals(!lit, state.method_11654(class_2741.field_12548));
            assertEquals(1, state.method_11654(CandlesBlock.MODEL));
        } finally {
            game.stop();
        }
    }
}
