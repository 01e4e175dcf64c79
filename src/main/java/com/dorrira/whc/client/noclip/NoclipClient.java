/*
 * Drives a client-side noclip toggle. initialize registers the N key binding and an end-of-tick
 * handler once, and each tick the handler drains key presses and reapplies noclip to the local
 * player. Noclip takes effect only while the toggle is on and the player passes isFlying, and each
 * toggle sends the new value to the server in a NoclipTogglePayload. Shared static flags track the
 * toggle and the last culling state given to the renderer, so method_3292 runs only when that
 * state changes.
 */
package com.dorrira.whc.client.noclip;

import com.dorrira.whc.WhcModClient;
import com.dorrira.whc.network.WhcNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_4050;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class NoclipClient {
    private static boolean initialized;
    private static boolean enabled;
    private static boolean chunkCullingSuppressed;
    private static class_304 toggleNoclipKey;

    private NoclipClient() {
    }

    public static void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;

        toggleNoclipKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.whc.noclip.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_N,
                WhcModClient.KEY_CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no player or level, both flags reset without sending a packet, so noclip starts
            // off again the next time a world is joined.
            if (client.field_1724 == null || client.field_1687 == null) {
                enabled = false;
                chunkCullingSuppressed = false;
                return;
            }

            // Each queued press toggles once. Two presses in one tick flip the toggle twice,
            // ending where it started but sending two packets.
            while (toggleNoclipKey.method_1436()) {
                toggle(client);
            }

            // Noclip is reapplied every tick, not only on a toggle, because isFlying can change
            // without a key press.
            applyClientState(client);
        });
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean shouldDisableChunkCulling() {
        class_310 client = class_310.method_1551();
        return client.field_1724 != null && shouldEnableFor(client.field_1724);
    }

    public static boolean shouldEnableFor(class_1657 player) {
        return enabled && isFlying(player);
    }

    public static void applyClientNoclipState(class_1657 player) {
        if (player == null) {
            return;
        }

        // Players for whom method_7325 is true get noclip even with the toggle off. isFlying
        // returns false for them, so the swimming-pose step below does nothing for them.
        boolean shouldNoclip = shouldEnableFor(player) || player.method_7325();
        player.field_5960 = shouldNoclip;
        if (shouldNoclip) {
            // This reset runs only while noclip is on. When noclip is off, field_5960 is set false
            // and field_6017 is left alone.
            player.field_6017 = 0.0f;
            suppressSwimmingPose(player);
        }

        if (player.method_68878() || player.method_7325()) {
        }
    }

    public static void suppressSwimmingPose(class_1657 player) {
        if (player == null || !shouldEnableFor(player)) {
            return;
        }

        // Clear the swimming state and leave the swimming pose.
        player.method_5796(false);
        if (player.method_18376() == class_4050.field_18079) {
            player.method_18380(class_4050.field_18076);
        }
    }

    private static boolean isFlying(class_1657 player) {
        if (player == null || player.method_7325()) {
            return false;
        }
        class_1656 abilities = player.method_31549();
        return abilities.field_7478 && abilities.field_7479;
    }

    private static void toggle(class_310 client) {
        enabled = !enabled;
        applyClientState(client);
        sendTogglePacket(enabled);

        if (client.field_1724 != null) {
            client.field_1724.method_7353(
                    class_2561.method_43470(enabled ? "Noclip enabled." : "Noclip disabled."),
                    true
            );
        }
    }

    private static void sendTogglePacket(boolean enabled) {
        ClientPlayNetworking.send(new WhcNetworking.NoclipTogglePayload(enabled));
    }

    private static void applyClientState(class_310 client) {
        applyClientNoclipState(client.field_1724);
        updateRendererCullingState(client);
    }

    private static void updateRendererCullingState(class_310 client) {
        // Compares against the last applied value so that method_3292 runs only on a change, for
        // example when flight stops while the toggle stays on.
        boolean shouldSuppress = shouldDisableChunkCulling();
        if (chunkCullingSuppressed == shouldSuppress) {
            return;
        }

        chunkCullingSuppressed = shouldSuppress;
        if (client.field_1769 != null) {
            client.field_1769.method_3292();
        }
    }
}
