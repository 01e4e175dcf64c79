/*
 * Restricts placing and breaking CANON_ROAD_SIGN to a per-player access set. A player toggles
 * their access by sending the exact unlock phrase as a chat message, which is then not broadcast.
 * The use-block and before-break hooks refuse players without access and send them DENIED_MESSAGE.
 * A cancelled break resends the block and its block entity data to the player at once and again at
 * the next end-of-tick through PENDING_SYNCS. Each toggle and each join sends a
 * MagicStaffAccessPayload with the current access, while localAccess answers for players that are
 * not class_3222.
 */
package com.dorrira.whc.sign;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.network.WhcNetworking;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2626;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public final class InfoRoadSignAccessManager {
    /**
     * Compared with the trimmed chat text, so surrounding spaces still match, but case and inner
     * spacing must be exact.
     */
    public static final String UNLOCK_PHRASE = "./onlyadminknows";

    /**
     * Membership changes only through the chat toggle, disconnect and server stop.
     */
    private static final Set<UUID> ENABLED_PLAYERS = ConcurrentHashMap.newKeySet();
    private static final class_2561 DENIED_MESSAGE = class_2561.method_43470("You do not have permission to use this.")
        .method_27692(class_124.field_1061);
    private static final class_2561 GRANTED_MESSAGE = class_2561.method_43470("Canon road sign access granted.")
        .method_27692(class_124.field_1060);
    private static final class_2561 REVOKED_MESSAGE = class_2561.method_43470("Canon road sign access removed.")
        .method_27692(class_124.field_1054);
    /**
     * Entries are records, so repeated cancels for the same player, world and position collapse
     * into one entry.
     */
    private static final Set<PendingSync> PENDING_SYNCS = ConcurrentHashMap.newKeySet();
    /**
     * Written only through setLocalAccess; read by hasLocalAccess and for non-class_3222 players
     * in canUseMagicStaffAdvancedSettings.
     */
    private static boolean localAccess;
    private static boolean initialized;

    private InfoRoadSignAccessManager() {
    }

    public static void initialize() {
        if (initialized) {
            return;
        }

        initialized = true;

        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register((message, sender, params) -> {
            if (!UNLOCK_PHRASE.equals(message.method_44862().trim())) {
                return true;
            }

            // The set changes before syncAccess runs, so the payload carries the new state.
            if (hasAccess(sender)) {
                revokeAccess(sender);
                syncAccess(sender);
                sender.method_7353(REVOKED_MESSAGE, false);
            } else {
                grantAccess(sender);
                syncAccess(sender);
                sender.method_7353(GRANTED_MESSAGE, false);
            }

            // Both branches return false, so the phrase never reaches other players.
            return false;
        });

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Nothing is checked for a client-side world; the server-side call is where the player
            // can be a class_3222 and be tested.
            if (world.method_8608()) {
                return class_1269.field_5811;
            }

            class_1799 stack = player.method_5998(hand);
            // canAccess is false for any player that is not class_3222, so such a player holding
            // the sign item is always refused.
            if (isCanonRoadSignItem(stack) && !canAccess(player)) {
                sendDenied(player);
                return class_1269.field_5814;
            }

            return class_1269.field_5811;
        });

        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (state.method_27852(WhcBlocks.CANON_ROAD_SIGN) && !canAccess(player)) {
                sendDenied(player);
                return false;
            }

            return true;
        });

        PlayerBlockBreakEvents.CANCELED.register((world, player, pos, state, blockEntity) -> {
            // Packets can only go to a class_3222, so other players and other blocks are ignored.
            if (!(player instanceof class_3222 serverPlayer) || !state.method_27852(WhcBlocks.CANON_ROAD_SIGN)) {
                return;
            }

            // The world is passed as null when it is not a class_3218; syncCanceledBreak then
            // skips the world update and only sends packets.
            syncCanceledBreak(serverPlayer, world instanceof class_3218 serverWorld ? serverWorld : null, pos, state, blockEntity);

            if (world instanceof class_3218 serverWorld) {
                // Queued so the same position is resent to this player once more when the next
                // end-of-tick handler runs.
                PENDING_SYNCS.add(new PendingSync(serverPlayer.method_5667(), serverWorld.method_27983(), pos.method_10062()));
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (PENDING_SYNCS.isEmpty()) {
                return;
            }

            // Taking a snapshot and removing only its members, rather than clearing, keeps any
            // entry added during the loop queued for the next tick.
            Set<PendingSync> pending = Set.copyOf(PENDING_SYNCS);
            PENDING_SYNCS.removeAll(pending);

            for (PendingSync sync : pending) {
                class_3222 player = server.method_3760().method_14602(sync.playerUuid());
                class_3218 world = server.method_3847(sync.worldKey());
                // An offline player or missing world drops the entry; it is not retried.
                if (player == null || world == null) {
                    continue;
                }

                class_2680 state = world.method_8320(sync.pos());
                // If the sign is no longer there, nothing is resent.
                if (!state.method_27852(WhcBlocks.CANON_ROAD_SIGN)) {
                    continue;
                }

                syncCanceledBreak(player, world, sync.pos(), state, world.method_8321(sync.pos()));
            }
        });

        // Disconnect removes the UUID, so access never survives a reconnect, and each join reports
        // the current state.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> syncAccess(handler.field_14140));
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> ENABLED_PLAYERS.remove(handler.method_32311().method_5667()));
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> {
            ENABLED_PLAYERS.clear();
            PENDING_SYNCS.clear();
        });
    }

    /**
     * The class_1657 overload is false for anything that is not class_3222; the class_3222
     * overload reads the set directly.
     */
    public static boolean hasAccess(class_1657 player) {
        return player instanceof class_3222 serverPlayer && ENABLED_PLAYERS.contains(serverPlayer.method_5667());
    }

    public static boolean hasAccess(class_3222 player) {
        return ENABLED_PLAYERS.contains(player.method_5667());
    }

    /**
     * Delegates down to hasAccess, so canAccess and hasAccess give the same answer for every
     * player.
     */
    public static boolean canAccess(class_1657 player) {
        return player instanceof class_3222 serverPlayer && canAccess(serverPlayer);
    }

    public static boolean canAccess(class_3222 player) {
        return hasAccess(player);
    }

    /**
     * Server players are answered from the set. Any other player type falls back to localAccess.
     */
    public static boolean canUseMagicStaffAdvancedSettings(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            return hasAccess(serverPlayer);
        }

        return localAccess;
    }

    public static boolean hasLocalAccess() {
        return localAccess;
    }

    public static void setLocalAccess(boolean access) {
        localAccess = access;
    }

    /**
     * Returns false without a message when method_36971 fails. Non-sign blocks are then allowed,
     * and only a refused sign sends DENIED_MESSAGE.
     */
    public static boolean canModify(class_3222 player, class_2680 state, class_2338 pos) {
        if (!player.method_36971(player.method_51469(), pos)) {
            return false;
        }

        if (!state.method_27852(WhcBlocks.CANON_ROAD_SIGN)) {
            return true;
        }

        if (canAccess(player)) {
            return true;
        }

        sendDenied(player);
        return false;
    }

    private static void grantAccess(class_3222 player) {
        ENABLED_PLAYERS.add(player.method_5667());
    }

    private static void revokeAccess(class_3222 player) {
        ENABLED_PLAYERS.remove(player.method_5667());
    }

    private static void syncAccess(class_3222 player) {
        ServerPlayNetworking.send(player, new WhcNetworking.MagicStaffAccessPayload(hasAccess(player)));
    }

    /**
     * True only for a class_1747 whose method_7711 is CANON_ROAD_SIGN.
     */
    private static boolean isCanonRoadSignItem(class_1799 stack) {
        return stack.method_7909() instanceof class_1747 blockItem && blockItem.method_7711() == WhcBlocks.CANON_ROAD_SIGN;
    }

    /**
     * Resends a block to one player. When a world is given, method_8413 is called with the same
     * state as old and new, and method_14128 is called on the chunk source if a block entity
     * exists. A class_2626 packet then goes to this player, followed by the block entity's own
     * packet. A null blockEntity argument is replaced by a lookup at pos.
     */
    private static void syncCanceledBreak(class_3222 player, class_3218 world, class_2338 pos, class_2680 state, class_2586 blockEntity) {
        class_2586 actualBlockEntity = blockEntity;
        if (actualBlockEntity == null && world != null) {
            actualBlockEntity = world.method_8321(pos);
        }

        if (world != null) {
            world.method_8413(pos, state, state, 2);
            if (actualBlockEntity != null) {
                world.method_14178().method_14128(pos);
            }
        }

        // Sent even when the world is null, so the player always gets the block state back.
        player.field_13987.method_14364(new class_2626(pos, state));

        if (actualBlockEntity == null) {
            return;
        }

        // When method_38235 gives null, only the state packet is sent.
        class_2596<?> packet = actualBlockEntity.method_38235();
        if (packet != null) {
            player.field_13987.method_14364(packet);
        }
    }

    private record PendingSync(UUID playerUuid, class_5321<class_1937> worldKey, class_2338 pos) {
    }

    public static void sendDenied(class_1657 player) {
        player.method_7353(DENIED_MESSAGE, true);
    }
}
