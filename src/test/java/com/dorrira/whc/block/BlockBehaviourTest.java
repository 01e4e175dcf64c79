/*
 * Places blocks as a player would on the world built by start, then checks the block states,
 * sounds, particles, game events, health and movement that follow. start, hold, place and played
 * are static so other tests in the package reuse them. Each test gets its own game from begin, and
 * end stops it again. The worlds keep sounds, particles and game events in lists, which played and
 * the assertions read after ticking.
 */
package com.dorrira.whc.block;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.block.custom.GroundNetBlock;
import com.dorrira.whc.block.custom.IronFenceBlock;
import com.dorrira.whc.block.custom.RopeBlock;
import com.dorrira.whc.block.custom.TableBlock;
import com.dorrira.whc.item.WhcItems;

import java.util.HashMap;
import java.util.List;

import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1313;
import net.minecraft.class_243;
import net.minecraft.class_3481;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2768;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3612;
import net.minecraft.class_5712;
import net.minecraft.class_638;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Block behaviours, run by the player on a world the test builds.
class BlockBehaviourTest {
    /**
     * Replaced before every test by begin; world is that game's world.
     */
    private WhcLauncher game;
    private class_3218 world;

    /** Starts the game with a brick floor under y 0 and the player standing aside. */
    static WhcLauncher start() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        // The floor spans x and z -5..5 at y -1, so blocks placed on it sit at y 0.
        for (int x = -5; x <= 5; x++) for (int z = -5; z <= 5; z++) game.world().method_8501(new class_2338(x, -1, z), WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block.method_9564());
        // The player stands at z 8.5, beyond the floor's edge at z 5.
        game.player().method_5814(0.5, 0, 8.5);
        return game;
    }

    @BeforeEach
    void begin() {
        game = start();
        world = game.world();
    }

    /**
     * Stops the game after failed tests too, since JUnit runs AfterEach either way.
     */
    @AfterEach
    void end() {
        game.stop();
    }

    static void hold(WhcLauncher game, class_1268 hand, class_1799 stack) {
        game.player().method_6122(hand, stack);
    }

    /** The player places the item of block on top of the block at on. */
    static void place(WhcLauncher game, class_2248 block, class_2338 on) {
        // Using the top face of on with the block's item in the main hand puts the block one above
        // on, which the checks at y 0 rely on.
        hold(game, class_1268.field_5808, new class_1799(block.method_8389()));
        game.use(on, class_2350.field_11036);
    }

    static boolean played(class_1937 world, Object sound) {
        // Compares by identity, so the argument must be the very sound object the world recorded.
        return world.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    @Test
    void tablesJoinFencesStackRopesRingBellsPathsRevertAndTheNetSlopes() {
        // Two tables side by side connect: the one at x 0 reports EAST, its neighbour at x 1
        // reports WEST.
        place(game, WhcBlocks.DARK_WOOD_PLANKS_TABLE, new class_2338(0, -1, 0));
        place(game, WhcBlocks.DARK_WOOD_PLANKS_TABLE, new class_2338(1, -1, 0));
        assertTrue(world.method_8320(new class_2338(0, 0, 0)).method_11654(TableBlock.EAST));
        assertTrue(world.method_8320(new class_2338(1, 0, 0)).method_11654(TableBlock.WEST));

        class_2338 fence = new class_2338(3, 0, 0);
        // The first fence goes on the floor and the second on top of it; only the lower one
        // carries BOTTOM.
        place(game, WhcBlocks.BLACK_IRON_FENCE, fence.method_10074());
        place(game, WhcBlocks.BLACK_IRON_FENCE, fence);
        assertTrue(world.method_8320(fence).method_11654(IronFenceBlock.BOTTOM));
        assertFalse(world.method_8320(fence.method_10084()).method_11654(IronFenceBlock.BOTTOM));

        class_2338 rope = new class_2338(-3, 0, 0);
        // The bell is placed on the rope, which then faces up; using the rope with an empty hand
        // records the sound checked below.
        place(game, WhcBlocks.ROPE, rope.method_10074());
        place(game, WhcBlocks.RUSTED_IRON_BELL, rope);
        assertEquals(class_2350.field_11036, world.method_8320(rope).method_11654(RopeBlock.FACING));
        hold(game, class_1268.field_5808, class_1799.field_8037);
        game.use(rope, class_2350.field_11043);
        assertTrue(played(world, class_3417.field_17265));

        // a path gives way to its dirt once something solid rests on it
        class_2338 path = new class_2338(0, 0, 3);
        place(game, WhcBlocks.DIRT_PATH, path.method_10074());
        // The brick is placed on the path; the path turns to dirt only after 2 ticks, with a game
        // event at its position.
        place(game, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block, path);
        assertTrue(world.method_8320(path).method_27852(WhcBlocks.DIRT_PATH));
        game.tick(2);
        assertTrue(world.method_8320(path).method_27852(class_2246.field_10566));
        assertTrue(world.gameEvents.stream().anyMatch(e -> e.event() == class_5712.field_28733 && e.pos().equals(path)));

        // the net lies flat, then slopes up to a solid block set beside it
        class_2338 net = new class_2338(3, 0, 3);
        place(game, WhcBlocks.GROUND_NET, net.method_10074());
        assertEquals(class_2768.field_12665, world.method_8320(net).method_11654(GroundNetBlock.field_11369));
        // The brick goes on the floor block next to the net, so it stands beside the net at the
        // same height.
        place(game, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block, net.method_10095().method_10074());
        assertEquals(class_2768.field_12670, world.method_8320(net).method_11654(GroundNetBlock.field_11369));
    }

    @Test
    void aPathPlacedUnderASolidBlockIsItsReplacementAtOnceAndASidewaysRopeRingsNothing() {
        // The brick is set above before the path exists, so placing the path yields dirt with no
        // ticks run.
        class_2338 path = new class_2338(0, 0, 0);
        world.method_8501(path.method_10084(), WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block.method_9564());
        place(game, WhcBlocks.DIRT_PATH, path.method_10074());
        assertTrue(world.method_8320(path).method_27852(class_2246.field_10566));

        class_2338 rope = new class_2338(2, 0, 0);
        // A rope facing sideways with a bell above it, used as in the first test, records no
        // sound.
        world.method_8501(rope, WhcBlocks.ROPE.method_9564().method_11657(RopeBlock.FACING, class_2350.field_11043));
        world.method_8501(rope.method_10084(), WhcBlocks.RUSTED_IRON_BELL.method_9564());
        hold(game, class_1268.field_5808, class_1799.field_8037);
        game.use(rope, class_2350.field_11043);
        assertFalse(played(world, class_3417.field_17265));
    }

    // The campfire, then (once the campfire is out) the brazier beside it.
    @Test
    void litCampfiresAndBraziersCrackleSmokeAndBurnUntilTheHammerPutsThemOut() {
        class_638 clientWorld = game.client().field_1687;
        class_3222 player = game.player();
        int x = -3;
        // x starts at -3, so the campfire goes to x 0 and the brazier to x 3; the campfire's pass
        // ends with both lists empty, so the brazier's checks see only its own effects.
        for (class_2248 fire : List.of(WhcBlocks.CAMPFIRE, WhcBlocks.BRAZIER)) {
            class_2338 pos = new class_2338(x += 3, 0, 0);
            place(game, fire, pos.method_10074());
            game.tick(200);
            assertTrue(played(clientWorld, class_3417.field_17483), fire + " crackles");
            assertTrue(clientWorld.particles.stream().anyMatch(p -> p.type() == class_2398.field_11239), fire + " smokes");

            // Standing on the lit fire for one tick costs exactly 1 health.
            player.method_5814(x + 0.5, 0, 0.5);
            float health = player.method_6032();
            game.tick(1);
            assertEquals(health - 1, player.method_6032());

            hold(game, class_1268.field_5808, new class_1799(WhcItems.BUILD_HAMMER));
            game.use(pos, class_2350.field_11036);
            // The tick after the hammer click runs before clearing, so only the next 200 ticks
            // decide whether the fire still makes sound, smoke or damage.
            game.tick(1);
            clientWorld.sounds.clear();
            clientWorld.particles.clear();
            health = player.method_6032();
            game.tick(200);
            assertTrue(clientWorld.sounds.isEmpty() && clientWorld.particles.isEmpty(), fire + " is out");
            assertEquals(health, player.method_6032());
        }
    }

    @Test
    void waterloggedBlocksKeepTheirWaterAndScheduleWaterTicksWhenANeighbourChanges() {
        class_2338 wet = new class_2338(0, 0, 0), dry = new class_2338(0, 0, 3);
        world.method_8501(wet, class_2246.field_10382.method_9564());
        // wet gets its table placed into water already set there, dry into air; placement alone
        // schedules no water tick.
        place(game, WhcBlocks.DARK_WOOD_PLANKS_TABLE, wet.method_10074());
        place(game, WhcBlocks.DARK_WOOD_PLANKS_TABLE, dry.method_10074());
        assertFalse(world.isTickScheduled(wet, class_3612.field_15910));
        // Each brick lands on the floor cell beside a table; only the waterlogged table answers
        // this neighbour change by scheduling a water tick.
        place(game, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block, wet.method_10078().method_10074());
        place(game, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block, dry.method_10078().method_10074());
        assertTrue(world.method_8320(wet).method_11654(TableBlock.WATERLOGGED));
        assertEquals(class_3612.field_15910, world.method_8316(wet).method_15772());
        assertTrue(world.isTickScheduled(wet, class_3612.field_15910));
        assertFalse(world.isTickScheduled(dry, class_3612.field_15910));

        // a furnace placed into water holds it; a fence stacked on a wet fence leaves it wet
        class_2338 furnace = new class_2338(-3, 0, 0), fence = new class_2338(3, 0, 0);
        world.method_8501(furnace, class_2246.field_10382.method_9564());
        place(game, WhcBlocks.LIGHT_GRAY_BRICKS_FURNACE, furnace.method_10074());
        assertEquals(class_3612.field_15910, world.method_8316(furnace).method_15772());
        place(game, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block, furnace.method_10067().method_10074());
        assertTrue(world.isTickScheduled(furnace, class_3612.field_15910));
        world.method_8501(fence, class_2246.field_10382.method_9564());
        // The lower fence, placed into water, keeps BOTTOM and its water after a second fence goes
        // on top.
        place(game, WhcBlocks.BLACK_IRON_FENCE, fence.method_10074());
        place(game, WhcBlocks.BLACK_IRON_FENCE, fence);
        assertTrue(world.method_8320(fence).method_11654(IronFenceBlock.BOTTOM));
        assertTrue(world.method_8320(fence).method_11654(IronFenceBlock.WATERLOGGED));
    }

    @Test
    void laddersAndRopesAreClimbable() {
        class_2338 ladder = new class_2338(0, 2, 0);
        // The ladder sits at y 2 with two empty cells between it and the floor.
        game.world().method_8501(ladder, WhcBlocks.DARK_WOOD_PLANKS_LADDER.method_9564());
        class_3222 player = game.player();
        player.method_5814(0.5, 2.2, 0.5);
        // Moving 1 down from 2.2 stops at 2.05 on the ladder, and field_6017 stays 0.
        player.method_5784(class_1313.field_6308, new class_243(0, -1, 0));
        assertEquals(2.05, player.method_23318(), 1.0E-6);
        assertEquals(0, player.field_6017);
        // Moving 0.5 sideways into the ladder lifts the player 0.2, to 2.25.
        player.method_5784(class_1313.field_6308, new class_243(0, 0, 0.5));
        assertEquals(2.25, player.method_23318(), 1.0E-6);

        // At x 3.5 there is no ladder, so the same move drops the full 1, to 1.2.
        player.method_5814(3.5, 2.2, 0.5);
        player.method_5784(class_1313.field_6308, new class_243(0, -1, 0));
        assertEquals(1.2, player.method_23318(), 1.0E-6);
        // The rope is checked only for its block tag, not by movement.
        assertTrue(WhcBlocks.ROPE.method_9564().method_26164(class_3481.field_22414));
    }
}
