// Stand-in for Minecraft's StateManager (intermediary class_2689): not the real game class.
// Holds an owner's properties and hands out one shared state object per combination of values.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * States are made lazily, one per value map, and properties keep insertion order; the game makes
 * every state up front, sorts properties by name, and also rejects invalid names and properties
 * with fewer than two values.
 */
public class class_2689<O, S> {
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();
    private final S defaultState;

    private class_2689(O owner, Map<String, class_2769<?>> properties, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties.values()) values.put(p, p.method_11898().get(0));
        this.defaultState = state(values);
    }

    public S method_11664() { return defaultState; }

    S state(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> factory.apply(owner, new LinkedHashMap<>(values)));
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... props) {
            for (class_2769<?> p : props) {
                if (properties.containsKey(p.method_11899())) throw new IllegalArgumentException(owner + " has duplicate property " + p);
                properties.put(p.method_11899(), p);
            }
            return this;
        }

        public class_2689<O, S> build(BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, new LinkedHashMap<>(properties), factory);
        }
    }
}
