// Stand-in for Minecraft's InputUtil (intermediary class_3675): not the real game class.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    public static boolean method_15987(class_1041 window, int key) {
        return window.pressedKeys.contains(key);
    }

    // InputUtil.Type
    public enum class_307 { field_1668, field_1672, field_1671 }
}
