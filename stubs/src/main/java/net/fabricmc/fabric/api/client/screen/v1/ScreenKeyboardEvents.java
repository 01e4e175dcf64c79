// Stand-in for Fabric API's ScreenKeyboardEvents: not the real Fabric API. Per-screen events, reset each time the screen is initialised.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_11908;
import net.minecraft.class_437;

public final class ScreenKeyboardEvents {
    private static final Map<class_437, Event<AfterKeyPress>> AFTER_KEY_PRESS = new WeakHashMap<>();

    private ScreenKeyboardEvents() {
    }

    public static Event<AfterKeyPress> afterKeyPress(class_437 screen) {
        return AFTER_KEY_PRESS.computeIfAbsent(screen, s -> EventFactory.createArrayBacked(AfterKeyPress.class,
                listeners -> (current, input) -> { for (AfterKeyPress l : listeners) l.afterKeyPress(current, input); }));
    }

    /** Host path: the screen is being initialised again, so its listeners start over. */
    public static void reset(class_437 screen) {
        AFTER_KEY_PRESS.remove(screen);
    }

    @FunctionalInterface
    public interface AfterKeyPress { void afterKeyPress(class_437 screen, class_11908 input); }
}
