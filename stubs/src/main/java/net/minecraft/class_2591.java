// Stand-in for Minecraft's BlockEntityType (intermediary class_2591): not the real game class.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityType;

public class class_2591<T extends class_2586> implements FabricBlockEntityType {
    /**
     * These types support no blocks here and build plain block entities, while the game's types
     * build furnace and barrel entities for their own blocks.
     */
    public static final class_2591<class_2586> field_11903 = vanilla("furnace");
    public static final class_2591<class_2586> field_16411 = vanilla("barrel");

    private final class_5614<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5614<? extends T> factory, Set<class_2248> blocks) { this.factory = factory; this.blocks = new HashSet<>(blocks); }

    private static class_2591<class_2586> vanilla(String name) {
        class_2591<class_2586>[] self = new class_2591[1];
        self[0] = new class_2591<>((pos, state) -> new class_2586(self[0], pos, state), Set.of());
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("minecraft", name), self[0]);
    }

    // supports
    public boolean method_20526(class_2680 state) { return blocks.contains(state.method_26204()); }

    @Override public void addSupportedBlock(class_2248 block) { blocks.add(block); }

    // BlockEntityType.BlockEntityFactory
    @FunctionalInterface
    public interface class_5614<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
