// Stand-in for Minecraft's SoundEvent (intermediary class_3414): not the real game class.
package net.minecraft;

public class class_3414 {
    private final class_2960 id;
    private final float range;

    private class_3414(class_2960 id, float range) {
        this.id = id;
        this.range = range;
    }

    public static class_3414 method_47908(class_2960 id) {
        // Minecraft leaves this range unset, so distance follows volume; here it is fixed at 16.
        return new class_3414(id, 16.0F);
    }

    public static class_3414 method_47909(class_2960 id, float range) {
        return new class_3414(id, range);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
