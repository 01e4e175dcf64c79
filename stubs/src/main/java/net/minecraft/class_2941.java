// Stand-in for Minecraft's TrackedDataHandler (intermediary class_2941): not the real game class. The kind of a tracked value.
package net.minecraft;

public record class_2941<T>(Class<T> type) {
}
