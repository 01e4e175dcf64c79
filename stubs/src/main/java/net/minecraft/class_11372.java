// Stand-in for Minecraft's WriteView (intermediary class_11372): not the real game class. Writes saved data into an NBT compound.
package net.minecraft;

public class class_11372 {
    private final class_2487 nbt;

    public class_11372(class_2487 nbt) {
        this.nbt = nbt;
    }

    public void method_71469(String key, String value) {
        nbt.method_10582(key, value);
    }

    public void method_71472(String key, boolean value) {
        nbt.method_10556(key, value);
    }

    public void method_71465(String key, int value) {
        nbt.method_10569(key, value);
    }

    public void method_71466(String key, long value) {
        nbt.method_10544(key, value);
    }
}
