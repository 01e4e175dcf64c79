// Stand-in for Minecraft's DataTracker (intermediary class_2945): not the real game class.
// Each entity class's tracked values get ids after its superclasses'; setting a changed value tells the entity.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> NEXT_IDS = new HashMap<>();
    private final class_1297 entity;
    private final Object[] values;

    private class_2945(class_1297 entity, Object[] values) {
        this.entity = entity;
        this.values = values;
    }

    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> owner, class_2941<T> handler) {
        int id = nextId(owner);
        NEXT_IDS.put(owner, id + 1);
        return new class_2940<>(id, handler);
    }

    private static int nextId(Class<?> owner) {
        if (NEXT_IDS.containsKey(owner)) {
            return NEXT_IDS.get(owner);
        }
        Class<?> parent = owner.getSuperclass();
        return parent == null || !class_1297.class.isAssignableFrom(parent) ? 0 : nextId(parent);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        return (T) values[data.id()];
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        if (!value.equals(values[data.id()])) {
            values[data.id()] = value;
            entity.method_5674(data);
        }
    }

    // The builder an entity fills in its initDataTracker (method_5693).
    public static class class_9222 {
        private final class_1297 entity;
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) {
            this.entity = entity;
        }

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            values.put(data.id(), value);
            return this;
        }

        public class_2945 method_56914() {
            Object[] array = new Object[values.keySet().stream().mapToInt(Integer::intValue).max().orElse(-1) + 1];
            values.forEach((id, value) -> array[id] = value);
            return new class_2945(entity, array);
        }
    }

    // One tracked value as sent to clients.
    public record class_7834<T>() {
    }
}
