// Stand-in for Minecraft's SimpleOption (intermediary class_7172): not the real game class. An option value with a change callback.
package net.minecraft;

import java.util.function.Consumer;

public class class_7172<T> {
    private final String key;
    private final class_7277<T> tooltip;
    private final Consumer<T> changeCallback;
    private T value;

    private class_7172(String key, class_7277<T> tooltip, T defaultValue, Consumer<T> changeCallback) {
        this.key = key;
        this.tooltip = tooltip;
        this.value = defaultValue;
        this.changeCallback = changeCallback;
    }

    public static <T> class_7277<T> method_42717(class_2561 text) { return value -> class_7919.method_47407(text); }

    public static class_7172<Boolean> method_41750(String key, class_7277<Boolean> tooltip, boolean defaultValue, Consumer<Boolean> changeCallback) {
        return new class_7172<>(key, tooltip, defaultValue, changeCallback);
    }

    public String key() { return key; }
    public class_7919 tooltip() { return tooltip.apply(value); }
    public T method_41753() { return value; }

    public void method_41748(T newValue) {
        // The new value is not validated first, unlike Minecraft's option, and a null value throws
        // here because equals is called on it.
        if (newValue.equals(value)) return;
        value = newValue;
        changeCallback.accept(newValue);
    }

    // SimpleOption.TooltipFactory
    @FunctionalInterface
    public interface class_7277<T> { class_7919 apply(T value); }
}
