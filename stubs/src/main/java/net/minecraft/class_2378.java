// Stand-in for Minecraft's Registry (intermediary class_2378): not the real game class. Holds entries by id, in order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    private final class_2960 defaultId;

    public class_2378(class_5321<? extends class_2378<T>> key, class_2960 defaultId) { this.key = key; this.defaultId = defaultId; }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Only a repeated id is refused; reusing an entry overwrites its id, and registering never
        // stops, while Minecraft rejects duplicate values and any registration after freezing.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.method_29177());
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.method_29177(), entry);
    }

    public class_5321<? extends class_2378<T>> method_46765() { return key; }
    // getId: null when not registered (default id for a defaulted registry)
    public class_2960 method_10221(T entry) { class_2960 id = ids.get(entry); return id == null ? defaultId : id; }
    // get: null (or the default entry) when absent
    public T method_63535(class_2960 id) { T t = byId.get(id); return t == null && defaultId != null ? byId.get(defaultId) : t; }
    // getOrThrow(key)
    public class_6880<T> method_46747(class_5321<T> key) {
        T t = byId.get(key.method_29177());
        if (t == null) throw new IllegalStateException("Missing key " + key.method_29177());
        return class_6880.method_40223(t);
    }
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    public Stream<T> method_10220() { return byId.values().stream(); }
    public java.util.Set<class_2960> method_10235() { return byId.keySet(); }
    @Override public java.util.Iterator<T> iterator() { return byId.values().iterator(); }
}
