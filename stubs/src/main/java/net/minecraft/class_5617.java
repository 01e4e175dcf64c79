// Stand-in for Minecraft's EntityRendererFactory (intermediary class_5617): not the real game class.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    // EntityRendererFactory.Context
    record class_5618(class_898 dispatcher, class_3300 resources, class_327 textRenderer) {
    }
}
