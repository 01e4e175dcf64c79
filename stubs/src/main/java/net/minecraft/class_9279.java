// Stand-in for Minecraft's NbtComponent (intermediary class_9279): not the real game class. Custom NBT data on an item stack.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public class_2487 method_57461() {
        return nbt.method_10553();
    }

    public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> updater) {
        class_2487 copy = stack.method_58695(type, field_49302).method_57461();
        updater.accept(copy);
        method_57453(type, stack, copy);
    }

    public static void method_57453(class_9331<class_9279> type, class_1799 stack, class_2487 nbt) {
        stack.method_57379(type, nbt.method_33133() ? null : new class_9279(nbt.method_10553()));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 c && c.nbt.equals(nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }
}
