// Stand-in for Minecraft's ClientWorld (intermediary class_638): not the real game class. The client's copy of the world,
// kept up to date from the server's block and block-entity updates.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_638 extends class_1937 {
    private final Set<class_2338> blockEntityPositions = new LinkedHashSet<>();
    private final List<class_1297> entities = new ArrayList<>();

    public class_638() {
        super(true);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        boolean changed = super.method_8652(pos, state, flags);
        if (method_8321(pos) != null) blockEntityPositions.add(pos); else blockEntityPositions.remove(pos);
        return changed;
    }

    @Override
    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return super.method_8649(entity);
    }

    public List<class_2586> blockEntities() {
        List<class_2586> found = new ArrayList<>();
        for (class_2338 pos : blockEntityPositions) {
            class_2586 blockEntity = method_8321(pos);
            if (blockEntity != null) found.add(blockEntity);
        }
        return found;
    }

    public List<class_1297> entities() { return entities; }

    /** The server sent a block entity's data. */
    void receiveBlockEntity(class_2338 pos, class_2487 nbt) {
        class_2586 blockEntity = method_8321(pos);
        if (blockEntity != null) blockEntity.method_11014(new class_11368(nbt));
    }
}
