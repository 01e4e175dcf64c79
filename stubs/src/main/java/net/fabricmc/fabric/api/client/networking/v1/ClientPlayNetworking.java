// Stand-in for Fabric API's ClientPlayNetworking: not the real Fabric API. Delivery: LocalConnection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return LocalConnection.registerClientReceiver(id, handler);
    }

    public static void send(class_8710 payload) {
        LocalConnection.sendToServer(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Holds only the client in this stub, whereas Fabric API's context also gives the player and a
     * response sender.
     */
    public record Context(class_310 client) {
    }
}
