// Stand-in for Minecraft's Util (intermediary class_156): not the real game class.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class class_156 {
    private class_156() {
    }

    public static class_158 method_668() { return class_158.field_1133; }

    // Util.OperatingSystem: opening a path is recorded, not handed to a desktop.
    public enum class_158 {
        field_1133;

        public final List<Path> opened = new ArrayList<>();

        public void method_60932(Path path) { opened.add(path); }
    }
}
