/*
 * Registers a client key binding, checked at the end of every client tick, that opens a settings
 * screen for the configurable item the player is holding. initialize must run before any press is
 * handled, and a second call registers nothing. openConfig looks for a ring first and then a
 * staff, checking the main hand before the off hand in each case. When neither item is held, it
 * shows a hint message instead.
 */
package com.dorrira.whc.client.ring;

import com.dorrira.whc.WhcModClient;
import com.dorrira.whc.client.staff.MagicStaffConfigScreen;
import com.dorrira.whc.item.MagicStaffItem;
import com.dorrira.whc.item.RingOfTaalItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class RingOfTaalClient {
    /**
     * Set on the first initialize call so the key and the tick listener are registered only once.
     */
    private static boolean initialized;
    private static class_304 openConfigKey;

    private RingOfTaalClient() {
    }

    public static void initialize() {
        if (initialized) {
            return;
        }

        initialized = true;
        openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.whc.ring_of_taal.config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                WhcModClient.KEY_CATEGORY
        ));

        // The loop runs once for each press counted since the last check, so several presses
        // between two ticks are all handled.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openConfigKey.method_1436()) {
                openConfig(client);
            }
        });
    }

    private static void openConfig(class_310 client) {
        // Does nothing without a player or while any screen is already open, so pressing the key
        // inside another screen never replaces it.
        if (client.field_1724 == null || client.field_1755 != null) {
            return;
        }

        // A held ring wins over a held staff, even when the staff is in the main hand and the ring
        // is in the off hand.
        class_1268 hand = findHeldRing(client.field_1724);
        if (hand != null) {
            class_1799 stack = client.field_1724.method_5998(hand);
            client.method_1507(new RingOfTaalConfigScreen(hand, stack.method_7972()));
            return;
        }

        hand = findHeldMagicStaff(client.field_1724);
        if (hand != null) {
            class_1799 stack = client.field_1724.method_5998(hand);
            client.method_1507(new MagicStaffConfigScreen(hand, stack.method_7972()));
            return;
        }

        // The second argument, true, shows the hint as an overlay message rather than as a chat
        // line.
        client.field_1724.method_7353(
                class_2561.method_43470("Hold the Runestaff or Magic Staff to configure it."),
                true
        );
    }

    /**
     * Returns the hand holding a RingOfTaalItem, checking the main hand first, or null if neither
     * hand has one; findHeldMagicStaff below uses the same order for MagicStaffItem.
     */
    private static class_1268 findHeldRing(class_1657 player) {
        if (player.method_6047().method_7909() instanceof RingOfTaalItem) {
            return class_1268.field_5808;
        }

        if (player.method_6079().method_7909() instanceof RingOfTaalItem) {
            return class_1268.field_5810;
        }

        return null;
    }

    private static class_1268 findHeldMagicStaff(class_1657 player) {
        if (player.method_6047().method_7909() instanceof MagicStaffItem) {
            return class_1268.field_5808;
        }

        if (player.method_6079().method_7909() instanceof MagicStaffItem) {
            return class_1268.field_5810;
        }

        return null;
    }
}
