// Stand-in for Minecraft's ClientWorld (intermediary class_638): not the real game class. The client's copy of the world,
// kept up to date from the server's block and block-entity updates.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }

    // Stand-in for entity tracking: the integrated server's world whose living entities (other than players) the client also shows
    private class_1937 tracked;
    public void track(class_1937 serverWorld) { tracked = serverWorld; }

    public List<class_1297> entities() {
        if (tracked == null) return entityList();
        List<class_1297> all = new ArrayList<>(entityList());
        for (class_1297 e : tracked.entityList()) if (!(e instanceof class_1657) && !e.method_31481()) all.add(e);
        return all;
    }

    // randomDisplayTick (sounds, particles) of the blocks within 32 blocks of the player, once a client tick
    public void animateBlocksAround(class_2338 center) {
        for (class_2338 pos : blockPositions()) {
            if (pos.method_10262(center) > 32 * 32) continue;
            class_2680 state = method_8320(pos);
            state.method_26204().method_9496(state, this, pos, method_8409());
        }
    }

    /** The server sent a block entity's data. */
    void receiveBlockEntity(class_2338 pos, class_2487 nbt) {
        class_2586 blockEntity = method_8321(pos);
        if (blockEntity != null) blockEntity.method_11014(new class_11368(nbt));
    }
}
