// Stand-in for Minecraft's render layer of an entity texture (intermediary class_12249): not the real game class.
package net.minecraft;

public record class_12249(String name, class_2960 texture) {
    public static class_12249 method_75994(class_2960 texture) { return new class_12249("entity_cutout", texture); }
}
