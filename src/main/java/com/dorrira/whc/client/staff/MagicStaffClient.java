/*
 * Client-side input handling for the magic staff, checked at the end of every client tick.
 * Pressing Ctrl+Z sends one undo packet per press while a staff is held. While the key checked
 * through field_1904 is held with a fast-mode staff aimed at a block, a paint packet is sent each
 * time the targeted position, hand or side changes. The static lastSent fields remember the last
 * target, and resetDrag clears them whenever painting stops. A received access packet sets the
 * local sign access, and disconnecting sets it to false.
 */
package com.dorrira.whc.client.staff;

import com.dorrira.whc.item.MagicStaffItem;
import com.dorrira.whc.network.WhcNetworking;
import com.dorrira.whc.sign.InfoRoadSignAccessManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1041;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3965;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class MagicStaffClient {
    private static boolean initialized;
    /**
     * These three fields hold the last target a paint packet was sent for. They are null when no
     * drag is in progress.
     */
    private static class_2338 lastSentPos;
    private static class_1268 lastSentHand;
    private static class_2350 lastSentSide;
    /**
     * This holds the Ctrl+Z state from the previous tick, so an undo fires only on the press edge.
     */
    private static boolean undoPressed;

    private MagicStaffClient() {
    }

    public static void initialize() {
        // The guard makes repeated calls register the receiver and the two event handlers only
        // once.
        if (initialized) {
            return;
        }

        initialized = true;
        ClientPlayNetworking.registerGlobalReceiver(WhcNetworking.MAGIC_STAFF_ACCESS_PACKET_ID, (payload, context) ->
                InfoRoadSignAccessManager.setLocalAccess(payload.access()));
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> InfoRoadSignAccessManager.setLocalAccess(false));
        ClientTickEvents.END_CLIENT_TICK.register(MagicStaffClient::tick);
    }

    private static void tick(class_310 client) {
        // Undo is checked before the paint conditions, so it works even when the paint key is not
        // held.
        handleUndoInput(client);

        if (client.field_1724 == null || client.field_1687 == null || client.field_1755 != null || !client.field_1690.field_1904.method_1434()) {
            resetDrag();
            return;
        }

        class_1268 hand = getHeldStaffHand(client);
        if (hand == null || !(client.field_1765 instanceof class_3965 hit) || hit.method_17783() != class_239.class_240.field_1332) {
            resetDrag();
            return;
        }

        if (!MagicStaffItem.isFastMode(client.field_1724.method_5998(hand))) {
            resetDrag();
            return;
        }

        class_2338 pos = hit.method_17777();
        class_2350 side = hit.method_17780();
        // Holding on one block face sends a single packet. Moving to a neighbouring block sends
        // another, and moving back to the first block sends again, because only the most recent
        // target is remembered.
        if (pos.equals(lastSentPos) && hand == lastSentHand && side == lastSentSide) {
            return;
        }

        sendPaintPacket(pos, hand, side);
        lastSentPos = pos.method_10062();
        lastSentHand = hand;
        lastSentSide = side;
    }

    private static void handleUndoInput(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null || client.field_1755 != null) {
            undoPressed = false;
            return;
        }

        class_1041 window = client.method_22683();
        boolean controlDown = class_3675.method_15987(window, GLFW.GLFW_KEY_LEFT_CONTROL)
                || class_3675.method_15987(window, GLFW.GLFW_KEY_RIGHT_CONTROL);
        boolean pressed = controlDown && class_3675.method_15987(window, GLFW.GLFW_KEY_Z);
        // undoPressed is updated even when no staff is held. So holding Ctrl+Z and then picking up
        // a staff does nothing until the keys are released and pressed again.
        if (pressed && !undoPressed && getHeldStaffHand(client) != null) {
            sendUndoPacket();
        }

        undoPressed = pressed;
    }

    private static class_1268 getHeldStaffHand(class_310 client) {
        // The field_5808 hand is checked first, so if both hands hold a staff, that hand is
        // returned. The method reads field_1724 without a null check, and both callers check it
        // before calling.
        if (client.field_1724.method_5998(class_1268.field_5808).method_7909() instanceof MagicStaffItem) {
            return class_1268.field_5808;
        }
        if (client.field_1724.method_5998(class_1268.field_5810).method_7909() instanceof MagicStaffItem) {
            return class_1268.field_5810;
        }
        return null;
    }

    private static void sendPaintPacket(class_2338 pos, class_1268 hand, class_2350 side) {
        ClientPlayNetworking.send(new WhcNetworking.MagicStaffPaintPayload(pos, hand, side));
    }

    private static void sendUndoPacket() {
        ClientPlayNetworking.send(WhcNetworking.MagicStaffUndoPayload.INSTANCE);
    }

    private static void resetDrag() {
        // Clearing the cache means the next valid target always sends a packet, even if it matches
        // the one before.
        lastSentPos = null;
        lastSentHand = null;
        lastSentSide = null;
    }
}
