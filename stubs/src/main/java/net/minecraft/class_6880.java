// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): not the real game class. Holds one value.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    static <T> class_6880<T> method_40223(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T comp_349) implements class_6880<T> {
    }
}
