// Stand-in for Fabric API's ServerPlayNetworking: not the real Fabric API. Delivery: LocalConnection.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return LocalConnection.registerServerReceiver(id, handler);
    }

    public static boolean canSend(class_3222 player, class_8710.class_9154<?> id) {
        return LocalConnection.canSendToClient(player, id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        LocalConnection.sendToClient(player, payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Carries only the player; Fabric API's Context also gives the server and a response sender.
     */
    public record Context(class_3222 player) {
    }
}
