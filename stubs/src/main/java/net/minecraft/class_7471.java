// Stand-in for Minecraft's SignedMessage (intermediary class_7471): not the real game class. A chat line as typed.
package net.minecraft;

public record class_7471(String method_44862) {
}
