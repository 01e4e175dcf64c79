// Stand-in machinery of the loader's launcher (not part of the real Fabric loader): the local player's client.
// It gets its own copy of the world, receives the server's packets for that player, talks to the server in
// process (LocalConnection, class_636's link) and ticks after every server tick.
package net.fabricmc.loader.impl.launch;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class LocalClient {
    private LocalClient() {
    }

    /** Runs the client entrypoints (after the main ones). */
    static void initializeClients() {
        for (String name : WhcLauncher.entrypoints("client")) {
            ((ClientModInitializer) WhcLauncher.instantiate(name)).onInitializeClient();
        }
    }

    /** Starts a client for the player who just joined. */
    static class_310 attach(class_3222 player) {
        class_310 client = new class_310(FabricLoader.getInstance().getGameDir().toFile());
        class_638 world = new class_638();
        class_746 local = new class_746(world);
        local.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
        world.method_8649(local);
        world.track(player.method_51469()); // the server's entities and the player's vehicle are shown
        local.serverSelf = player;
        class_634 handler = new class_634(client);
        client.joinWorld(local, world, handler);
        player.field_13987.listeners.add(handler::onPacket);
        LocalConnection.connect(player, client);
        class_636.link = new class_636.ServerLink() {
            @Override
            public void use(class_239 target) {
                if (target instanceof class_3965 hit) player.field_13974.useBlock(hit.method_17777(), hit.method_17780());
            }

            @Override
            public void setCreativeSlot(int slot, class_1799 stack) {
                if (slot >= 36 && slot < 45) player.method_31548().method_5447(slot - 36, stack.method_7972());
            }

            @Override
            public void clickSlot(int syncId, int slotId, int button, class_1713 actionType) {
                if (player.field_7512.field_7763 == syncId) player.field_7512.method_7593(slotId, button, actionType, player);
            }

            @Override
            public void move(class_243 to) {
                player.field_13987.move(to);
            }
        };
        client.method_1514();
        return client;
    }

    /** The player leaves: the client disconnects. */
    static void detach(class_310 client) {
        client.disconnect();
        LocalConnection.disconnect();
        class_636.link = null;
    }
}
