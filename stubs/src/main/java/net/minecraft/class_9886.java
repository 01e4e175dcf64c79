// Stand-in for Minecraft's ToolMaterial (intermediary class_9886): not the real game class.
package net.minecraft;

public final class class_9886 {
    public static final class_9886 field_52586 = new class_9886();

    private class_9886() {}
}
