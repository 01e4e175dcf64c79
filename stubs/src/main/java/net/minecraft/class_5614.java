// Stand-in for Minecraft's BlockEntityRendererFactory (intermediary class_5614): not the real game class.
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T, ?> create(class_5615 context);

    // BlockEntityRendererFactory.Context
    record class_5615(class_776 comp_4535, class_327 comp_4540) {
    }
}
