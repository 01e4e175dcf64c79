// Stand-in for Minecraft's BlockState (intermediary class_2680): not the real game class.
// A block with one value per property; with() returns the shared state for the new values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each state is a map from property to value, and new combinations come from the owner's state
 * manager; tag membership is read from JSON on the classpath at every call, not from loaded tags
 * as in the game.
 */
public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) { this.block = block; this.values = values; }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    // isIn: the tag's members are listed in data/<namespace>/tags/block/<path>.json on the classpath
    public boolean method_26164(class_6862<class_2248> tag) {
        java.io.InputStream in = class_2680.class.getClassLoader().getResourceAsStream("data/" + tag.id().method_12836() + "/tags/block/" + tag.id().method_12832() + ".json");
        if (in == null) return false;
        try (java.io.Reader reader = new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)) {
            String id = String.valueOf(class_7923.field_41175.method_10221(block));
            // Entries are compared as plain id strings: unlike the game, a "#namespace:path" entry
            // naming another tag never matches here, and an object entry with an id field makes
            // getAsString throw.
            for (com.google.gson.JsonElement value : com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values"))
                if (value.getAsString().equals(id)) return true;
            return false;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
    public boolean method_28498(class_2769<?> p) { return values.containsKey(p); }
    public java.util.Collection<class_2769<?>> method_28501() { return values.keySet(); }

    public <T extends Comparable<T>> T method_11654(class_2769<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return p.method_11902().cast(v);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        if (!p.method_11898().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + block);
        Map<class_2769<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(p, value);
        return block.method_9595().state(next);
    }

    // cycle: the next value of the property, wrapping around
    public <T extends Comparable<T>> class_2680 method_28493(class_2769<T> p) {
        List<T> all = p.method_11898();
        return method_11657(p, all.get((all.indexOf(method_11654(p)) + 1) % all.size()));
    }

    public class_3610 method_26227() { return block.method_9545(this); }
    public boolean method_26215() { return block.field_23160.air; }
    public boolean method_45474() { return block.field_23160.replaceable; }
    public class_265 method_26218(class_1922 world, class_2338 pos) { return block.method_9530(this, world, pos, class_3726.method_16194()); }
    public class_265 method_26220(class_1922 world, class_2338 pos) { return block.method_9549(this, world, pos, class_3726.method_16194()); }
    public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 ctx) { return block.method_9549(this, world, pos, ctx); }
    public boolean method_26184(class_4538 world, class_2338 pos) { return block.method_9558(this, world, pos); }
    public boolean method_26166(class_1750 ctx) { return block.method_9616(this, ctx); }
    public class_2680 method_26186(class_2470 rotation) { return block.method_9598(this, rotation); }

    // isOpaqueFullCube: an opaque block whose outline fills the whole cube
    public boolean method_26216() {
        if (!block.field_23160.opaque) return false;
        class_265 shape = block.method_9530(this, null, class_2338.field_10980, class_3726.method_16194());
        for (class_2350 side : class_2350.values()) if (!shape.coversFace(side)) return false;
        return true;
    }

    // isSideSolidFullSquare: the collision shape covers the whole face on that side
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
        return method_26220(world, pos).coversFace(side);
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("Block{" + class_7923.field_41175.method_10221(block) + "}");
        if (!values.isEmpty()) {
            b.append('[');
            values.forEach((p, v) -> b.append(p.method_11899()).append('=').append(v instanceof class_3542 s ? s.method_15434() : v).append(','));
            b.setCharAt(b.length() - 1, ']');
        }
        return b.toString();
    }
}
