// Stand-in for Minecraft's ItemStack (intermediary class_1799): not the real game class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        if (this.item != null) components.putAll(this.item.components);
    }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    // isOf
    public boolean method_31574(class_1792 item) { return method_7909() == item; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7934(int amount) { count -= amount; }
    // decrementUnlessCreative
    public void method_57008(int amount, class_1309 entity) {
        if (!(entity instanceof class_1657 p && p.method_68878())) method_7934(amount);
    }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    /**
     * This always builds an item-prefixed key, even for an item set to the block prefix in
     * method_7876, and it reads no custom name; the game's name follows the item's own key and any
     * custom name.
     */
    public class_2561 method_7964() { class_2960 id = class_7923.field_41178.method_10221(method_7909()); return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832()); }
    public class_9323 method_57353() { return new class_9323(components); }
    public class_1799 method_46651(int count) { class_1799 copy = method_7972(); if (!copy.method_7960()) copy.count = count; return copy; }
    public class_1799 method_7971(int amount) { class_1799 part = method_46651(Math.min(amount, method_7947())); method_7934(part.method_7947()); return part; }
    public static boolean method_7984(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909() && a.components.equals(b.components); }

    // useOnBlock
    public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) { return (T) components.get(type); }
    public <T> T method_58695(class_9331<? extends T> type, T fallback) { T v = method_57824(type); return v == null ? fallback : v; }
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
