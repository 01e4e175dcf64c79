/*
 * Forwards riding input while the player sits on a rideable DecorativeAnimalEntity and shows its
 * boost charges on the HUD. A start-of-tick handler reads three keys, feeds them to the horse
 * locally through ridingInput, and sends a RideInputPayload whenever the input or horse changes or
 * twenty ticks pass. The static fields keep the last sent horse and flags plus the heartbeat
 * count; they are reset as soon as the player is not riding, so a new ride sends at once.
 * initialize() must run once to register both the tick handler and the HUD element.
 */
package com.dorrira.whc.client.animal;

import com.dorrira.whc.animal.AnimalNetworking;
import com.dorrira.whc.animal.DecorativeAnimalEntity;
import com.dorrira.whc.animal.HorseRidingState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
final class HorseRidingClient {
    private static final class_2960 CARROT = class_2960.method_60655(
            "whc", "textures/gui/horse_boost.png");
    private static DecorativeAnimalEntity previousHorse;
    /**
     * -1 never equals a real flag set (0..7), so the first riding tick always sends.
     */
    private static int previousFlags = -1;
    /**
     * Counts unchanged ticks since the last send.
     */
    private static int heartbeat;

    static void initialize() {
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // Whenever field_1724 is null or its method_5854() value is not a rideable
            // DecorativeAnimalEntity, all send state is cleared.
            if (client.field_1724 == null || !(client.field_1724.method_5854() instanceof DecorativeAnimalEntity horse)
                    || !horse.isRideable()) {
                previousHorse = null;
                previousFlags = -1;
                heartbeat = 0;
                return;
            }

            // With a screen open or the race held, all three inputs read false, and that change is
            // itself sent.
            boolean menuClosed = client.field_1755 == null && !horse.isRaceHeld();
            boolean forward = menuClosed && client.field_1690.field_1894.method_1434();
            boolean backward = menuClosed && client.field_1690.field_1881.method_1434();
            boolean boost = menuClosed && client.field_1690.field_1867.method_1434();
            horse.ridingInput(forward, backward, boost);
            // Input is resent whenever it changes, and at least once every 20 ticks.
            int flags = (forward ? 1 : 0) | (backward ? 2 : 0) | (boost ? 4 : 0);
            // ++heartbeat only runs when nothing changed; after a send it restarts at 0, so steady
            // input is resent on every twentieth tick.
            if (horse != previousHorse || flags != previousFlags || ++heartbeat >= 20) {
                ClientPlayNetworking.send(new AnimalNetworking.RideInputPayload(horse.method_5628(), forward,
                        backward, boost));
                previousHorse = horse;
                previousFlags = flags;
                heartbeat = 0;
            }
        });
        // Registered before the chat layer, so chat draws over the charge row.
        HudElementRegistry.attachElementBefore(VanillaHudElements.CHAT,
                class_2960.method_60655("whc", "horse_boosts"), (context, tick) -> render(context));
    }

    /**
     * Renders a row of carrot charge icons with a recharge bar under the next missing charge,
     * or under every slot while no charge is left.
     */
    private static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        // Hidden when field_1842 is set, a screen is open, or the player is not on a rideable
        // horse.
        if (client.field_1724 == null || client.field_1690.field_1842 || client.field_1755 != null
                || !(client.field_1724.method_5854() instanceof DecorativeAnimalEntity horse) || !horse.isRideable()) {
            return;
        }
        HorseRidingState state = horse.ridingState();
        // Five 18-pixel icons at a 20-pixel pitch span 98 pixels, so subtracting 49 centres the
        // row.
        int left = context.method_51421() / 2 - 49;
        int top = context.method_51443() - 82;
        for (int index = 0; index < HorseRidingState.MAX_CHARGES; index++) {
            boolean available = index < state.charges();
            int tint = available ? 0xFFFFFFFF : 0xFF454545;
            context.method_25293(class_10799.field_56883, CARROT, left + index * 20, top, 0.0F, 0.0F,
                    18, 18, 32, 32, 32, 32, tint);
            // With charges 2 only slot 2 shows the bar; with charges 0 all five slots show it.
            boolean showsCharge = state.charges() == 0 || index == state.charges();
            if (!available && showsCharge) {
                // Bar width is 16 times recoveryProgress rounded, e.g. 0.5 fills 8 pixels.
                int filled = Math.round(16 * state.recoveryProgress());
                int chargeLeft = left + index * 20 + 1;
                int chargeTop = top + 20;
                context.method_25294(chargeLeft, chargeTop, chargeLeft + 16, chargeTop + 2, 0xAA151515);
                if (filled > 0) {
                    // The fill colour differs when no charge is left at all.
                    context.method_25294(chargeLeft, chargeTop, chargeLeft + filled, chargeTop + 2,
                            state.charges() == 0 ? 0xFFE3A64D : 0xFF91C75B);
                }
            }
        }
    }
}
