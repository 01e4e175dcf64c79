// Stand-in for Minecraft's MinecraftClient (intermediary class_310): not the real game class. The client of the one local player:
// screens, options, input, HUD and world rendering, ticked by the launcher together with the integrated server.
package net.minecraft;

import java.io.File;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.impl.networking.LocalConnection;

public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_312 field_1729 = new class_312(this);
    public final class_309 field_1774 = new class_309(this);
    public final class_761 field_1769 = new class_761(this);
    public final class_702 field_1713 = new class_702();
    public class_746 field_1724;
    public class_638 field_1687;
    public class_636 field_1761;
    public class_437 field_1755;
    public class_239 field_1765;
    public boolean field_1730 = true;
    private int field_1752;
    private final class_1041 window = new class_1041(854, 480, 2.0);
    private final class_3300 resourceManager = new class_3300();
    private final class_898 entityRenderDispatcher = new class_898(this);
    private class_634 networkHandler;
    private int itemUses;

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return window; }
    public class_3300 method_1478() { return resourceManager; }
    public class_898 method_1561() { return entityRenderDispatcher; }
    public class_634 method_1562() { return networkHandler; }
    public int itemUses() { return itemUses; }

    /** The main loop starts; frames and ticks are then driven by the launcher. */
    public void method_1514() {
    }

    /** Host path: the player joins the world with this player, world and connection. */
    public void joinWorld(class_746 player, class_638 world, class_634 handler) {
        field_1724 = player;
        field_1687 = world;
        networkHandler = handler;
        if (player.serverSelf != null) handler.addPlayer(player.serverSelf.method_5667()); // the player list knows this player
        field_1761 = new class_636(this);
    }

    /** Host path: the connection ends. */
    public void disconnect() {
        if (networkHandler != null) networkHandler.onDisconnected();
        method_1507(null);
        field_1724 = null;
        field_1687 = null;
        field_1761 = null;
        networkHandler = null;
    }

    public void method_1507(class_437 screen) {
        class_437 old = field_1755;
        if (old != null && old != screen) old.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    /** Host path: one client tick (20 a second, after the server's tick). */
    public void tick() {
        LocalConnection.drainClient();
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (field_1752 > 0) field_1752--;
        if (field_1755 != null) field_1755.method_25393();
        if (field_1724 != null) field_1724.method_6007();
        if (field_1687 != null && field_1724 != null) field_1687.animateBlocksAround(field_1724.method_24515());
        if (field_1755 == null && field_1724 != null && field_1690.field_1904.method_1434() && field_1752 == 0) method_1583();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Use the held item (right mouse button); sets the delay before the next repeated use. */
    private void method_1583() {
        field_1752 = 4;
        if (field_1761 != null && field_1724 != null) {
            itemUses++;
            field_1761.use(field_1724, field_1765);
        }
    }

    /** Host path: one frame: the world, then the HUD, then the open screen, into a draw context that records it. */
    public class_332 render() {
        if (field_1687 != null) field_1769.method_74752();
        class_332 context = new class_332(this, window.method_4486(), window.method_4502());
        class_9779 tick = new class_9779(1.0F);
        if (field_1724 != null && !field_1690.field_1842) HudElementRegistry.render(context, tick);
        if (field_1755 != null) {
            int mouseX = (int) (field_1729.method_1603() / window.method_4495());
            int mouseY = (int) (field_1729.method_1604() / window.method_4495());
            field_1755.method_25394(context, mouseX, mouseY, tick.tickProgress());
        }
        return context;
    }
}
