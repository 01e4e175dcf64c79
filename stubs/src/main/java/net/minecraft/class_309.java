// Stand-in for Minecraft's Keyboard (intermediary class_309): not the real game class. Host path for key presses and the clipboard.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;

public class class_309 {
    private final class_310 client;
    private String clipboard = "";

    class_309(class_310 client) {
        this.client = client;
    }

    public String method_1460() { return clipboard; }
    public void method_1455(String text) { clipboard = text; }

    /** Host path: a key goes down (with GLFW modifier bits). */
    public void press(int key, int modifiers) {
        client.method_22683().pressedKeys.add(key);
        class_11908 input = new class_11908(key, 0, modifiers);
        class_437 screen = client.field_1755;
        if (screen == null) {
            class_304.onKey(key, true);
            return;
        }
        screen.method_25404(input);
        ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, input);
    }

    public void press(int key) { press(key, 0); }

    /** Host path: a key comes up. */
    public void release(int key) {
        client.method_22683().pressedKeys.remove(key);
        class_304.onKey(key, false);
        if (client.field_1755 != null) client.field_1755.method_16803(new class_11908(key, 0, 0));
    }

    /** Host path: the player types text into the open screen. */
    public void type(String text) {
        if (client.field_1755 == null) return;
        text.chars().forEach(c -> client.field_1755.charTyped((char) c));
    }
}
