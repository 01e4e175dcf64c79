// Stand-in for Minecraft's TrackedData (intermediary class_2940): not the real game class. A key into an entity's data tracker.
package net.minecraft;

public record class_2940<T>(int id, class_2941<T> handler) {
}
