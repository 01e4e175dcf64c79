// Stand-in for Fabric API's BlockRenderLayerMap: not the real Fabric API. The last call for a block decides its layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_11515;
import net.minecraft.class_2248;

public final class BlockRenderLayerMap {
    private static final Map<class_2248, class_11515> LAYERS = new HashMap<>();

    private BlockRenderLayerMap() {
    }

    public static void putBlock(class_2248 block, class_11515 layer) {
        LAYERS.put(block, layer);
    }

    /** The layer a block renders in; blocks never put are solid. */
    public static class_11515 get(class_2248 block) { return LAYERS.getOrDefault(block, class_11515.field_60924); }
}
