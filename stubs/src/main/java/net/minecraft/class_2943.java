// Stand-in for Minecraft's TrackedDataHandlerRegistry (intermediary class_2943): not the real game class.
package net.minecraft;

/**
 * Tracked-value kinds, each wrapping one Java type.
 */
public final class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>(Boolean.class);
    public static final class_2941<Float> field_13320 = new class_2941<>(Float.class);
    public static final class_2941<Integer> field_13327 = new class_2941<>(Integer.class);
    public static final class_2941<String> field_13326 = new class_2941<>(String.class);
    public static final class_2941<Long> field_39965 = new class_2941<>(Long.class);

    private class_2943() {
    }
}
