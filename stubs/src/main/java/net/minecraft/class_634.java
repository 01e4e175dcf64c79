// Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): not the real game class.
// Receives the server's packets for the client world in process.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

public class class_634 implements class_2602 {
    private final class_310 client;
    private final Map<UUID, class_640> players = new HashMap<>();

    public class_634(class_310 client) {
        this.client = client;
    }

    public class_640 method_2871(UUID id) { return players.get(id); }

    public void addPlayer(UUID id) { players.put(id, new class_640(id)); }

    /** Host path: a packet from the server arrives. */
    public void onPacket(class_2596<?> packet) {
        class_638 world = client.field_1687;
        if (world == null) return;
        if (packet instanceof class_2626 update) {
            world.method_8652(update.method_11309(), update.method_11308(), 3);
        } else if (packet instanceof class_2622 update) {
            world.receiveBlockEntity(update.method_11293(), update.method_11290());
        }
    }

    void onDisconnected() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(this, client);
    }
}
