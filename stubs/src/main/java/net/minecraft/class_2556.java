// Stand-in for Minecraft's MessageType (intermediary class_2556): not the real game class.
package net.minecraft;

public final class class_2556 {
    private class_2556() {
    }

    // Parameters: how a chat message is presented to its readers (the stand-in has one plain kind).
    public record class_7602() {
    }
}
