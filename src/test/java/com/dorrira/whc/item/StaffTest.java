package com.dorrira.whc.item;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.client.ring.RingOfTaalConfigScreen;
import com.dorrira.whc.client.staff.MagicStaffConfigScreen;
import com.dorrira.whc.network.WhcNetworking;
import com.dorrira.whc.sign.InfoRoadSignAccessManager;

import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.fabricmc.loader.impl.mixin.MixinLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_3218;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.class_7439;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

// The Magic Staff and the Runestaff, driven by the player's clicks, keys and screens from the start.
class StaffTest {
    private static final class_2338 BRICK = new class_2338(3, 0, 0), STAIRS = new class_2338(2, 0, 0);
    private WhcLauncher game;
    private class_3218 world;

    static class_2487 data(class_1799 stack) {
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    static String actionBar(class_3222 player) {
        List<class_7439> lines = player.field_13987.sentPackets.stream().filter(p -> p instanceof class_7439 m && m.comp_765()).map(p -> (class_7439) p).toList();
        return lines.isEmpty() ? "" : lines.getLast().comp_763().getString();
    }

    // The item is given to the player; the client's copy of the hand shows the same stack.
    static class_1799 hold(WhcLauncher game, class_1799 stack) {
        game.player().method_6122(class_1268.field_5808, stack);
        game.client().field_1724.method_6122(class_1268.field_5808, stack.method_7972());
        return stack;
    }

    @BeforeEach
    void start() {
        game = WhcLauncher.start(new HashMap<>());
        world = game.world();
        game.tick(1); // the join's queued work runs
    }

    // Leaving, the player loses the access a test gave it (server and client).
    @AfterEach
    void stop() {
        game.stop();
    }

    // The access phrase typed in chat toggles the player's access; the flag reaches the client.
    static void togglePhrase(WhcLauncher game) {
        game.type(InfoRoadSignAccessManager.UNLOCK_PHRASE);
        game.tick(1);
    }

    static void pressV(WhcLauncher game) {
        game.client().field_1774.press(GLFW.GLFW_KEY_V);
        game.client().field_1774.release(GLFW.GLFW_KEY_V);
        game.tick(1);
    }

    // Clicks the open screen's widget with this label, at this fraction of its width.
    static void click(WhcLauncher game, String label, double at) {
        class_339 widget = game.client().field_1755.method_25396().stream().filter(c -> c instanceof class_339 w && w.method_25369().getString().equals(label))
                .map(c -> (class_339) c).findFirst().orElseThrow(() -> new AssertionError("no widget " + label));
        game.client().field_1729.click(widget.method_46426() + 4 + (widget.method_25368() - 8) * at, widget.method_46427() + widget.method_25364() / 2.0);
    }

    static void ctrlZ(WhcLauncher game) {
        game.client().field_1774.press(GLFW.GLFW_KEY_LEFT_CONTROL);
        game.client().field_1774.press(GLFW.GLFW_KEY_Z);
        game.tick(1);
        game.client().field_1774.release(GLFW.GLFW_KEY_Z);
        game.client().field_1774.release(GLFW.GLFW_KEY_LEFT_CONTROL);
        game.tick(1);
    }

    static void aim(WhcLauncher game, class_2338 pos) {
        game.client().field_1765 = new class_3965(class_243.method_24953(pos).method_1031(0, 0.5, 0), class_2350.field_11036, pos, false);
    }

    static void floor(class_3218 world, WhcBlocks.MultiSupplier family, int y, int radius) {
        for (int x = -radius; x <= radius; x++) for (int z = -radius; z <= radius; z++) world.method_8501(new class_2338(x, y, z), family.block.method_9564());
    }

    // Left-click binds Red Bricks without breaking the block, right-click repaints the stair as a Red Bricks stair with the
    // same facing, half and water, with a sound and a message; Ctrl+Z on the client undoes it.
    @Test
    void magicStaffBindsPaintsAndUndoes() {
        class_1799 staff = hold(game, new class_1799(WhcItems.MAGIC_STAFF));
        world.method_8501(BRICK, WhcBlocks.RED_BRICKS.block.method_9564());
        class_2680 before = WhcBlocks.DARK_WOOD_PLANKS.stairs.method_9564().method_11657(class_2741.field_12481, class_2350.field_11034)
                .method_11657(class_2741.field_12518, class_2760.field_12619).method_11657(class_2741.field_12508, true);
        world.method_8501(STAIRS, before);

        game.attack(BRICK, class_2350.field_11036);
        assertTrue(world.method_8320(BRICK).method_27852(WhcBlocks.RED_BRICKS.block));
        assertEquals("whc:red_bricks", data(staff).method_10558("ActiveFamily").orElse(null));

        int sounds = world.sounds.size();
        game.use(STAIRS, class_2350.field_11036);
        assertEquals(WhcBlocks.RED_BRICKS.stairs.method_9564().method_11657(class_2741.field_12481, class_2350.field_11034)
                .method_11657(class_2741.field_12518, class_2760.field_12619).method_11657(class_2741.field_12508, true), world.method_8320(STAIRS));
        assertEquals(sounds + 1, world.sounds.size());
        assertTrue(actionBar(game.player()).startsWith("Painted as"));

        ctrlZ(game);
        assertEquals(before, world.method_8320(STAIRS));
        assertEquals("Undid Magic Staff paint: 1 blocks", actionBar(game.player()));
    }

    // With access, V opens the settings screen; brush mode and size 2 are chosen and sent on Done; the server stores them
    // and the next right-click paints the 3x3 brush area.
    @Test
    void magicStaffSettingsScreenDrivesTheNextPaint() {
        togglePhrase(game);
        class_1799 staff = hold(game, new class_1799(WhcItems.MAGIC_STAFF));
        world.method_8501(BRICK, WhcBlocks.RED_BRICKS.block.method_9564());
        game.attack(BRICK, class_2350.field_11036);
        hold(game, staff);
        floor(world, WhcBlocks.DARK_WOOD_PLANKS, -1, 2);

        pressV(game);
        assertInstanceOf(MagicStaffConfigScreen.class, game.client().field_1755);
        assertTrue(game.client().render().texts().containsAll(List.of("Magic Staff", "Family: block.whc.red_bricks", "Nature Targeting: Normal")));
        click(game, "Mode: Single", 0.5);
        click(game, "Brush Size: 1", 0.25);
        click(game, "Done", 0.5);
        assertNull(game.client().field_1755);
        game.tick(1);
        assertEquals(2, MagicStaffItem.getBrushSize(staff));
        assertTrue(MagicStaffItem.isBrushMode(staff));

        game.use(new class_2338(0, -1, 0), class_2350.field_11036);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                boolean inBrush = Math.abs(x) <= 1 && Math.abs(z) <= 1;
                assertEquals(inBrush ? WhcBlocks.RED_BRICKS.block : WhcBlocks.DARK_WOOD_PLANKS.block, world.method_8320(new class_2338(x, -1, z)).method_26204());
            }
        }
    }

    // With access, left-click binds the Runestaff to Red Bricks; right-click on a 3x3 Red Bricks floor adds a slab
    // above its middle and corner pieces above its edges.
    @Test
    void runestaffBindsAndGrowsTheShell() {
        togglePhrase(game);
        class_1799 ring = hold(game, new class_1799(WhcItems.RING_OF_TAAL));
        floor(world, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS, -2, 3);
        floor(world, WhcBlocks.RED_BRICKS, -1, 1);
        game.attack(new class_2338(0, -1, 0), class_2350.field_11036);
        assertEquals("whc:red_bricks", RingOfTaalItem.getActiveFamilyId(ring));

        game.use(new class_2338(0, -1, 0), class_2350.field_11036);
        assertEquals("Grew outward by 5 block(s) of block.whc.red_bricks", actionBar(game.player()));
        assertEquals(WhcBlocks.RED_BRICKS.slab.method_9564().method_11657(class_2741.field_12485, class_2771.field_12681), world.method_8320(new class_2338(0, 0, 0)));
        for (class_2350 side : List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034)) {
            class_2680 edge = world.method_8320(new class_2338(side.method_10148(), 0, side.method_10165()));
            assertTrue(edge.method_27852(WhcBlocks.RED_BRICKS.corner));
            assertEquals(side.method_10153(), edge.method_11654(class_2741.field_12481));
        }
        assertTrue(world.method_8320(new class_2338(1, 0, 1)).method_26215());
    }

    // In the inner corner of an L-shaped Red Bricks wall, the Runestaff adds a vertical corner that fills the quarter
    // touching both walls.
    @Test
    void runestaffVerticalCornerFillsTheInnerCorner() {
        togglePhrase(game);
        hold(game, new class_1799(WhcItems.RING_OF_TAAL));
        floor(world, WhcBlocks.LIGHT_GRAY_LARGE_BRICKS, -1, 3);
        for (int y = 0; y <= 2; y++) for (int x = -2; x <= 0; x++) for (int z = -2; z <= 0; z++) if (x < 0 || z < 0) world.method_8501(new class_2338(x, y, z), WhcBlocks.RED_BRICKS.block.method_9564());
        game.attack(new class_2338(0, 1, -1), class_2350.field_11036);
        game.use(new class_2338(0, 1, -1), class_2350.field_11035);
        class_2338 corner = new class_2338(0, 1, 0);
        class_2680 state = world.method_8320(corner);
        assertTrue(state.method_27852(WhcBlocks.RED_BRICKS.verticalCorner));
        class_238 box = state.method_26218(world, corner).method_1090().getFirst();
        assertArrayEquals(new double[] {0, 0.5, 0, 0.5}, new double[] {box.field_1323, box.field_1320, box.field_1321, box.field_1324});
    }

    // With access, V opens the Runestaff screen; radius 4 and safe mode off are sent on Done and written to the stack.
    @Test
    void runestaffSettingsScreenWritesTheStack() {
        togglePhrase(game);
        class_1799 ring = hold(game, new class_1799(WhcItems.RING_OF_TAAL));
        pressV(game);
        assertInstanceOf(RingOfTaalConfigScreen.class, game.client().field_1755);
        assertTrue(game.client().render().texts().containsAll(List.of("Runestaff", "Family: None", "Shape-aware outward smoothing brush.")));
        click(game, "Brush Size: 2", 0.75);
        click(game, "Safe Mode: On", 0.5);
        click(game, "Done", 0.5);
        game.tick(1);
        assertEquals(4, RingOfTaalItem.getSettings(ring).radius());
        assertFalse(RingOfTaalItem.getSettings(ring).safeMode());
    }

    // Fast mode (chosen on the screen) paints along a drag: with the use button held, the client sends a paint for each newly
    // aimed block and the server fills the line between them. MinecraftClientMixin, when in force, lets the use repeat every tick.
    @Test
    void fastModePaintsAlongTheDrag() {
        togglePhrase(game);
        class_1799 staff = hold(game, new class_1799(WhcItems.MAGIC_STAFF));
        world.method_8501(BRICK, WhcBlocks.RED_BRICKS.block.method_9564());
        game.attack(BRICK, class_2350.field_11036);
        for (int x = -2; x <= 2; x++) world.method_8501(new class_2338(x, -1, 1), WhcBlocks.DARK_WOOD_PLANKS.block.method_9564());
        pressV(game);
        click(game, "Speed: Normal", 0.5);
        click(game, "Done", 0.5);
        game.tick(1);
        assertTrue(MagicStaffItem.isFastMode(staff));
        hold(game, staff);

        int uses = game.client().itemUses();
        aim(game, new class_2338(-2, -1, 1));
        game.client().field_1729.press(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        game.tick(1);
        aim(game, new class_2338(2, -1, 1));
        game.tick(2);
        game.client().field_1729.release(GLFW.GLFW_MOUSE_BUTTON_RIGHT);
        for (int x = -2; x <= 2; x++) assertTrue(world.method_8320(new class_2338(x, -1, 1)).method_27852(WhcBlocks.RED_BRICKS.block), "x=" + x);
        boolean mixinsApplied = class_310.class.getClassLoader() == MixinLoader.create();
        assertEquals(mixinsApplied ? 3 : 1, game.client().itemUses() - uses);
    }

    // Without access the Magic Staff screen offers only nature targeting, and the server locks the advanced settings of a
    // config payload (brush mode stays off) while keeping the nature choice.
    @Test
    void withoutAccessTheMagicStaffKeepsOnlyBasicSettings() {
        class_1799 staff = hold(game, new class_1799(WhcItems.MAGIC_STAFF));
        pressV(game);
        assertEquals(List.of("Nature Targeting: Normal", "Done"), game.client().field_1755.method_25396().stream()
                .map(c -> ((class_339) c).method_25369().getString()).toList());
        game.client().field_1774.press(GLFW.GLFW_KEY_ESCAPE);
        assertNull(game.client().field_1755);
        ClientPlayNetworking.send(new WhcNetworking.MagicStaffConfigPayload(new MagicStaffItem.StaffSettings(true, true, 4, false, true,
                MagicStaffItem.BrushVariantMask.SLAB, 50, true), class_1268.field_5808));
        game.tick(1);
        assertEquals(new MagicStaffItem.StaffSettings(false, false, 1, true, false, MagicStaffItem.BrushVariantMask.ALL, 100, true),
                MagicStaffItem.getSettings(staff));
    }

    // Without access the Runestaff neither binds, nor brushes, nor takes settings; each refusal tells the player.
    @Test
    void withoutAccessTheRunestaffIsRefused() {
        class_1799 ring = hold(game, new class_1799(WhcItems.RING_OF_TAAL));
        floor(world, WhcBlocks.RED_BRICKS, -1, 1);
        game.attack(new class_2338(0, -1, 0), class_2350.field_11036);
        assertNull(RingOfTaalItem.getActiveFamilyId(ring));
        assertEquals("You do not have permission to use this.", actionBar(game.player()));
        assertTrue(world.method_8320(new class_2338(0, -1, 0)).method_27852(WhcBlocks.RED_BRICKS.block));

        game.player().field_13987.sentPackets.clear();
        game.use(new class_2338(0, -1, 0), class_2350.field_11036);
        assertEquals("You do not have permission to use this.", actionBar(game.player()));
        assertTrue(world.method_8320(new class_2338(0, 0, 0)).method_26215());

        game.player().field_13987.sentPackets.clear();
        pressV(game);
        click(game, "Brush: Enabled", 0.5);
        click(game, "Done", 0.5);
        game.tick(1);
        assertEquals("You do not have permission to use this.", actionBar(game.player()));
        assertTrue(data(ring).method_33133());
    }

    // Undo keeps the last 20 paints of a player: after 21 paints, 20 Ctrl+Z restore 20 blocks and the 21st has nothing left.
    @Test
    void undoKeepsTheLastTwentyPaints() {
        hold(game, new class_1799(WhcItems.MAGIC_STAFF));
        world.method_8501(BRICK, WhcBlocks.RED_BRICKS.block.method_9564());
        game.attack(BRICK, class_2350.field_11036);
        for (int x = -10; x <= 10; x++) {
            world.method_8501(new class_2338(x, -1, 1), WhcBlocks.DARK_WOOD_PLANKS.block.method_9564());
            game.use(new class_2338(x, -1, 1), class_2350.field_11036);
        }
        for (int undo = 0; undo < 21; undo++) ctrlZ(game);
        assertEquals("Nothing to undo", actionBar(game.player()));
        assertTrue(world.method_8320(new class_2338(-10, -1, 1)).method_27852(WhcBlocks.RED_BRICKS.block));
        for (int x = -9; x <= 10; x++) assertTrue(world.method_8320(new class_2338(x, -1, 1)).method_27852(WhcBlocks.DARK_WOOD_PLANKS.block));
    }

    // Leaving drops a player's undo history, and joining clears the session settings of the staffs in the inventory
    // (the bound family stays).
    @Test
    void leavingDropsTheHistoryAndJoiningResetsTheSettings() {
        class_3222 alex = game.join("Alex");
        game.tick(1);
        class_1799 staff = new class_1799(WhcItems.MAGIC_STAFF);
        alex.method_6122(class_1268.field_5808, staff);
        world.method_8501(BRICK, WhcBlocks.RED_BRICKS.block.method_9564());
        world.method_8501(STAIRS, WhcBlocks.DARK_WOOD_PLANKS.block.method_9564());
        alex.field_13974.attackBlock(BRICK, class_2350.field_11036);
        alex.field_13974.useBlock(STAIRS, class_2350.field_11036);
        assertTrue(world.method_8320(STAIRS).method_27852(WhcBlocks.RED_BRICKS.block));
        game.leave(alex);

        MagicStaffItem.writeSettings(staff, new MagicStaffItem.StaffSettings(true, true, 3, false, true, MagicStaffItem.BrushVariantMask.SLAB, 40, true));
        class_3222 back = game.join("Alex");
        back.method_31548().method_5447(0, staff);
        back.method_6122(class_1268.field_5808, staff);
        game.tick(1);
        assertEquals(new MagicStaffItem.StaffSettings(false, false, 1, true, false, MagicStaffItem.BrushVariantMask.ALL, 100, false),
                MagicStaffItem.getSettings(back.method_31548().method_5438(0)));
        assertEquals("whc:red_bricks", data(back.method_31548().method_5438(0)).method_10558("ActiveFamily").orElse(null));
        MagicStaffItem.undoLastPaint(back);
        assertTrue(world.method_8320(STAIRS).method_27852(WhcBlocks.RED_BRICKS.block));
    }
}
