// Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): not the real game class.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>("custom_data");
    // named after the field: a unit flag component
    public static final class_9331<class_3902> field_49630 = new class_9331<>("field_49630");
    public static final class_9331<class_3902> field_50077 = new class_9331<>("field_50077");

    private class_9334() {}
}
