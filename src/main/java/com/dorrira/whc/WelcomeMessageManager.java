/*
 * Registers a join listener, once, that sends each connecting player two formatted text lines: one
 * saying the block mod is active and one saying the block wheel opens with the C key.
 */
package com.dorrira.whc;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class WelcomeMessageManager {
    private static boolean initialized;

    private WelcomeMessageManager() {
    }

    public static void initialize() {
        // Later calls return here, so the listener is never registered twice and players never
        // receive the lines twice.
        if (initialized) {
            return;
        }

        initialized = true;

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            player.method_7353(
                class_2561.method_43470("WarhammerCraft Block Mod Active")
                    .method_27692(class_124.field_1065),
                false
            );
            player.method_7353(
                class_2561.method_43470("Open blockwheel with pressing \"C\"")
                    .method_27692(class_124.field_1054),
                false
            );
        });
    }
}
