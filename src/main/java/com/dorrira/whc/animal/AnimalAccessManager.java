/*
 * Keeps a per-player "animal access" switch that gates placing, breaking, targeting and editing
 * animal controllers. The server holds the switch as a set of player UUIDs. The client holds only
 * its own switch, which it gets through an S2C AccessPayload. The /animalaccess command changes
 * the server set and pushes the new value to the client. Connection and lifecycle events reset
 * access to disabled on join, on disconnect and when the server stops. The block-use and
 * block-break hooks then read hasAccess to refuse actions to players without access.
 */
package com.dorrira.whc.animal;

import com.mojang.brigadier.arguments.BoolArgumentType;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2626;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class AnimalAccessManager {
    /**
     * Server-side membership; a player whose UUID is absent has no access.
     */
    private static final Set<UUID> ENABLED = ConcurrentHashMap.newKeySet();
    /**
     * This client's own access as last reported by the server; volatile so a write from one thread
     * is seen by reads on another.
     */
    private static volatile boolean clientEnabled;

    private AnimalAccessManager() {
    }

    /**
     * Carries a single boolean, written with method_52964 and read back with readBoolean in the
     * same order.
     */
    public record AccessPayload(boolean enabled) implements class_8710 {
        public static final class_8710.class_9154<AccessPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("whc", "animal_access"));
        public static final class_9139<class_9129, AccessPayload> CODEC = class_9139.method_56438(
            (payload, buffer) -> buffer.method_52964(payload.enabled),
            buffer -> new AccessPayload(buffer.readBoolean())
        );

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * A null player gives false. The world's method_8608 flag chooses the source: true reads the
     * single clientEnabled value, false looks up the player's UUID in ENABLED.
     */
    public static boolean hasAccess(class_1657 player) {
        return player != null && (player.method_73183().method_8608()
            ? clientEnabled
            : ENABLED.contains(player.method_5667()));
    }

    public static boolean clientEnabled() {
        return clientEnabled;
    }

    public static void setClientEnabled(boolean enabled) {
        clientEnabled = enabled;
    }

    /**
     * Disabling also drops the player's AnimalNetworking session and route-wand selection, so no
     * open editor or selection outlives the access. Enabling leaves both untouched. The payload is
     * sent only if the client can receive that channel; otherwise the client flag stays unchanged.
     * The method always returns 1 as the command result.
     */
    private static int setAccess(class_3222 player, boolean enabled) {
        if (enabled) {
            ENABLED.add(player.method_5667());
        } else {
            ENABLED.remove(player.method_5667());
            AnimalNetworking.clearSession(player);
            AnimalRouteWand.clearSelection(player);
        }
        if (ServerPlayNetworking.canSend(player, AccessPayload.ID)) {
            ServerPlayNetworking.send(player, new AccessPayload(enabled));
        }
        player.method_7353(class_2561.method_43470("Animal access " + (enabled ? "enabled." : "disabled.")), false);
        return 1;
    }

    public static void initialize() {
        // The payload type must be registered before any send, so it is registered first, ahead of
        // the hooks that send it.
        PayloadTypeRegistry.playS2C().register(AccessPayload.ID, AccessPayload.CODEC);
        // With no argument, "/animalaccess" flips the current server value; "/animalaccess
        // true|false" sets it directly, so repeating the same value still resends the payload and
        // message.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("animalaccess")
            .executes(context -> {
                class_3222 player = context.getSource().method_9207();
                return setAccess(player, !hasAccess(player));
            })
            .then(class_2170.method_9244("enabled", BoolArgumentType.bool())
                .executes(context -> setAccess(context.getSource().method_9207(),
                    BoolArgumentType.getBool(context, "enabled"))))));
        // Access never survives a reconnect; the client is told it starts disabled.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ENABLED.remove(handler.field_14140.method_5667());
            if (ServerPlayNetworking.canSend(handler.field_14140, AccessPayload.ID)) {
                ServerPlayNetworking.send(handler.field_14140, new AccessPayload(false));
            }
        });
        // Leaving drops access, so the set does not keep UUIDs of absent players.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> ENABLED.remove(handler.field_14140.method_5667()));
        // Stopping the server wipes every grant.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> ENABLED.clear());
        // Only acts when the held stack is the controller item and the player lacks access. The
        // action-bar hint is sent only from the server world, so the player sees it once.
        // field_5814 stops the use, and field_5811 lets other handlers and normal use go on.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            if (player.method_5998(hand).method_31574(AnimalFeature.CONTROLLER_ITEM) && !hasAccess(player)) {
                if (!world.method_8608()) {
                    player.method_7353(class_2561.method_43470("Type /animalaccess to place animal controllers."), true);
                }
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });
        // Returns false, cancelling the break, only for a controller block broken by a player
        // without access; every other block passes.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, entity) ->
            !state.method_27852(AnimalFeature.CONTROLLER) || hasAccess(player));
        // Resend the block so the client does not keep a ghost break.
        PlayerBlockBreakEvents.CANCELED.register((world, player, pos, state, entity) -> {
            // Only server players have a connection through which the block update can be sent.
            if (state.method_27852(AnimalFeature.CONTROLLER) && player instanceof class_3222 serverPlayer) {
                serverPlayer.field_13987.method_14364(new class_2626(pos, state));
            }
        });
    }
}
