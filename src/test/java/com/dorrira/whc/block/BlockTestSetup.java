package com.dorrira.whc.block;

import java.util.HashMap;

import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/** Starts the mod (WhcMod's registration order) once, and places blocks the way a player does. */
final class BlockTestSetup {
    static {
        WhcLauncher.start(new HashMap<>()).stop();
    }

    static void init() {}

    /** A world with a stone floor under y 0 around the origin, and a player looking with the yaw and pitch given. */
    static class_3222 player(float yaw, float pitch) {
        class_3218 world = new class_3218();
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) world.method_8501(new class_2338(x, -1, z), WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block.method_9564());
        class_3222 player = new class_3222(world);
        player.method_5814(0.5, 0, 3.5);
        player.method_36456(yaw);
        player.method_36457(pitch);
        return player;
    }

    /** Right-clicks the face of the block at clicked with the item of block, hitting at height hitY; returns the state at target. */
    static class_2680 place(class_3222 player, class_2248 block, class_2338 clicked, class_2350 face, double hitY, class_2338 target) {
        player.method_6122(class_1268.field_5808, new class_1799(block.method_8389()));
        class_243 hit = new class_243(clicked.method_10263() + 0.5 + face.method_10148() * 0.5, clicked.method_10264() + hitY, clicked.method_10260() + 0.5 + face.method_10165() * 0.5);
        player.method_73183().useBlock(player, class_1268.field_5808, new class_3965(hit, face, clicked, false));
        return player.method_73183().method_8320(target);
    }

    static boolean hasBlockItem(class_2248 block) {
        return block.method_8389() instanceof class_1747 item && item.method_7711() == block;
    }

    private BlockTestSetup() {}
}
