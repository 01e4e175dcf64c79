// Stand-in for Minecraft's RenderPipelines (intermediary class_10799): not the real game class. Only names the GUI pipeline.
package net.minecraft;

public final class class_10799 {
    public static final class_10799 field_56883 = new class_10799();

    private class_10799() {
    }
}
