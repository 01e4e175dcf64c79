// Stand-in for Minecraft's VoxelShapes (intermediary class_259): not the real game class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL = method_1081(0, 0, 0, 1, 1, 1);

    public static class_265 method_1073() { return EMPTY; }
    public static class_265 method_1077() { return FULL; }

    // cuboid: a box in block units; a box without volume gives the empty shape
    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        if (x1 >= x2 || y1 >= y2 || z1 >= z2) return EMPTY;
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    public static class_265 method_1084(class_265 a, class_265 b) { return method_17786(a, b); }

    public static class_265 method_17786(class_265 first, class_265... others) {
        List<class_238> all = new ArrayList<>(first.method_1090());
        for (class_265 s : others) all.addAll(s.method_1090());
        return new class_265(all);
    }

    // combine: only the union (OR) is kept as a list of boxes
    public static class_265 method_1082(class_265 a, class_265 b, class_247 function) {
        if (function != class_247.field_1366) throw new UnsupportedOperationException("Stand-in combines shapes by OR only");
        return method_17786(a, b);
    }

    private class_259() {}
}
