// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): not the real game class.
// One player's connection: what the player types arrives here; packets sent to the player are kept in order
// and handed to the in-process listeners (the client, the launcher's console).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public class_3222 field_14140;
    private final MinecraftServer server;
    public final List<class_2596<?>> sentPackets = new ArrayList<>();
    public final List<Consumer<class_2596<?>>> listeners = new ArrayList<>();

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
        player.field_13987 = this;
    }

    public class_3222 method_32311() {
        return field_14140;
    }

    public void method_14364(class_2596<?> packet) {
        sentPackets.add(packet);
        for (Consumer<class_2596<?>> listener : List.copyOf(listeners)) {
            listener.accept(packet);
        }
    }

    // A line the player typed: "/..." runs as a command; anything else is a chat message that,
    // if every ALLOW_CHAT_MESSAGE listener allows it, reaches every online player.
    public void chat(String line) {
        if (line.startsWith("/")) {
            server.method_3734().method_44252(new class_2168(field_14140), line);
            return;
        }
        class_7471 message = new class_7471(line);
        if (ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(message, field_14140, new class_2556.class_7602())) {
            class_2561 text = class_2561.method_43470("<" + field_14140.method_5820() + "> " + line);
            for (class_3222 player : server.method_3760().method_14571()) {
                player.method_7353(text, false);
            }
        }
    }

    // The client moved the player: the server moves it by the same offset, through its own collision
    public void move(class_243 to) {
        field_14140.method_5784(class_1313.field_6308, to.method_1020(field_14140.method_73189()));
    }

    // The player let go of the jump key while riding, with the jump bar's charge (0-100): a jumping mount that can
    // jump takes the strength and starts the jump.
    public void rideJump(int strength) {
        if (field_14140.method_5854() instanceof class_1316 mount && mount.method_6153() && strength > 0) {
            mount.method_6154(strength);
            mount.method_6155(strength);
        }
    }

    // The client moved the vehicle the player rides: the server moves it there.
    public void method_12078(class_2833 packet) {
        class_2600.method_11073(packet, this, field_14140.method_51469());
        class_1297 vehicle = field_14140.method_5854();
        if (vehicle != null && vehicle.method_5642() == field_14140) {
            class_243 to = packet.comp_3350();
            vehicle.method_5808(to.field_1352, to.field_1351, to.field_1350, packet.yaw(), packet.pitch());
        }
    }
}
