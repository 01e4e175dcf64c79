/*
 * Keeps a server-side set of player UUIDs with noclip turned on and writes each online player's
 * state into field_5960 at the end of every server tick. A player gets the state only while
 * enabled and flying, meaning both ability flags field_7478 and field_7479 are set, or whenever
 * method_7325 is true, whether or not they are in the set. setEnabled updates the set and applies
 * the state at once. Disconnect removes the player and server stop empties the set.
 */
package com.dorrira.whc.noclip;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1656;
import net.minecraft.class_3222;
import net.minecraft.class_4050;

public final class NoclipManager {
    private static final Set<UUID> ENABLED_PLAYERS = ConcurrentHashMap.newKeySet();
    /**
     * Set by the first initialize call; later calls return without registering the handlers a
     * second time.
     */
    private static boolean initialized;

    private NoclipManager() {
    }

    public static void initialize() {
        if (initialized) {
            return;
        }

        initialized = true;

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                applyServerState(player, isEnabled(player));
            }
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            ENABLED_PLAYERS.remove(player.method_5667());
            // Applying false clears field_5960 unless method_7325 holds, so a departing player is
            // not left in the noclip state.
            applyServerState(player, false);
        });

        ServerLifecycleEvents.SERVER_STOPPED.register(server -> ENABLED_PLAYERS.clear());
    }

    public static void setEnabled(class_3222 player, boolean enabled) {
        if (enabled) {
            ENABLED_PLAYERS.add(player.method_5667());
        } else {
            ENABLED_PLAYERS.remove(player.method_5667());
        }

        applyServerState(player, enabled);
    }

    public static boolean isEnabled(class_3222 player) {
        return ENABLED_PLAYERS.contains(player.method_5667());
    }

    /**
     * Ignores method_7325, so for such players this can be false while field_5960 is true.
     */
    public static boolean shouldNoclip(class_3222 player) {
        return isEnabled(player) && isFlying(player);
    }

    private static void applyServerState(class_3222 player, boolean enabled) {
        // Enabled but not flying gives false. Landing therefore drops the player out of noclip on
        // the next tick, even though the UUID stays in the set.
        boolean shouldNoclip = (enabled && isFlying(player)) || player.method_7325();
        player.field_5960 = shouldNoclip;

        if (shouldNoclip) {
            // These resets run every tick the player stays in noclip, not just once when it turns
            // on.
            player.field_6017 = 0.0F;
            player.method_5796(false);

            if (player.method_18376() == class_4050.field_18079) {
                player.method_18380(class_4050.field_18076);
            }
        }

        if (player.method_68878() || player.method_7325()) {
            return;
        }
    }

    private static boolean isFlying(class_3222 player) {
        if (player == null || player.method_7325()) {
            return false;
        }

        class_1656 abilities = player.method_31549();
        return abilities.field_7478 && abilities.field_7479;
    }
}
