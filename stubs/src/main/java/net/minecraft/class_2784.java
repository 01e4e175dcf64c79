// Stand-in for Minecraft's WorldBorder (intermediary class_2784): not the real game class.
package net.minecraft;

public class class_2784 {
    private final double size;

    public class_2784(double size) { this.size = size; }

    // contains(Box)
    public boolean method_11966(class_238 box) {
        return Math.max(Math.abs(box.field_1323), Math.abs(box.field_1320)) < size / 2 && Math.max(Math.abs(box.field_1321), Math.abs(box.field_1324)) < size / 2;
    }

    public boolean method_11952(class_2338 pos) {
        return Math.abs(pos.method_10263() + 0.5) < size / 2 && Math.abs(pos.method_10260() + 0.5) < size / 2;
    }
}
