// Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): not the real game class.
// What the client asks of the server goes through the link the launcher sets (in process, no packets).
package net.minecraft;

public class class_636 {
    /** The launcher's bridge to the server side of the local player. */
    public interface ServerLink {
        void use(class_239 target);
        void setCreativeSlot(int slot, class_1799 stack);
        void clickSlot(int syncId, int slotId, int button, class_1713 actionType);
        void move(class_243 to); // the local player moved there
    }

    public static ServerLink link;
    private final class_310 client;

    class_636(class_310 client) {
        this.client = client;
    }

    public void method_2909(class_1799 stack, int slotId) {
        if (link != null) link.setCreativeSlot(slotId, stack);
    }

    // clickSlot: applied to the client's handler at once, and to the server's through the link
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
        player.field_7512.method_7593(slotId, button, actionType, player);
        if (link != null) link.clickSlot(syncId, slotId, button, actionType);
    }

    void use(class_746 player, class_239 target) {
        if (link != null) link.use(target);
    }
}
