// Stand-in for Minecraft's ComponentMap (intermediary class_9323): not the real game class. A read-only view of components.
package net.minecraft;

import java.util.Map;

public record class_9323(Map<class_9331<?>, Object> components) {
    public class_9323 { components = Map.copyOf(components); }

    public boolean method_57832(class_9331<?> type) { return components.containsKey(type); }
}
