// Stand-in for Minecraft's ReadView (intermediary class_11368): not the real game class. Reads saved data from an NBT compound.
package net.minecraft;

public class class_11368 {
    private final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    public String method_71428(String key, String fallback) {
        return nbt.method_10558(key).orElse(fallback);
    }

    public boolean method_71433(String key, boolean fallback) {
        return nbt.method_10577(key).orElse(fallback);
    }

    public int method_71424(String key, int fallback) {
        return nbt.method_10550(key).orElse(fallback);
    }

    public long method_71425(String key, long fallback) {
        return nbt.method_10537(key).orElse(fallback);
    }
}
