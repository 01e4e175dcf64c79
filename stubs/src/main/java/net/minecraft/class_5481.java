// Stand-in for Minecraft's OrderedText (intermediary class_5481): not the real game class. A line of text ready to draw.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    class_5481 field_26385 = () -> "";

    String asString();
}
