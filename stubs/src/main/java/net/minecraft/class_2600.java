// Stand-in for Minecraft's NetworkThreadUtils (intermediary class_2600): not the real game class. The stand-in runs on one thread.
package net.minecraft;

public final class class_2600 {
    private class_2600() {
    }

    public static <T> void method_11073(class_2596<T> packet, T listener, class_3218 world) {
    }
}
