// Stand-in for Minecraft's EnumProperty (intermediary class_2754): not the real game class.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike the game, an empty value list or duplicate value names are not rejected.
 */
public final class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;

    private class_2754(String name, Class<T> type, List<T> values) { super(name, type); this.values = values; }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, List.of(type.getEnumConstants()));
    }

    @SafeVarargs
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11849(String name, Class<T> type, T... values) {
        return new class_2754<>(name, type, Arrays.asList(values));
    }

    @Override public List<T> method_11898() { return values; }
}
