// Stand-in for Minecraft's Direction (intermediary class_2350): not the real game class.
package net.minecraft;

import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public enum class_2350 implements class_3542 {
    field_11033("down", 0, -1, 0),
    field_11036("up", 0, 1, 0),
    field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1),
    field_11039("west", -1, 0, 0),
    field_11034("east", 1, 0, 0);

    private final String name;
    private final int dx, dy, dz;

    class_2350(String name, int dx, int dy, int dz) { this.name = name; this.dx = dx; this.dy = dy; this.dz = dz; }

    public int method_10148() { return dx; }
    public int method_10164() { return dy; }
    public int method_10165() { return dz; }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036; case field_11036 -> field_11033;
            case field_11043 -> field_11035; case field_11035 -> field_11043;
            case field_11039 -> field_11034; case field_11034 -> field_11039;
        };
    }

    // rotateYClockwise: north -> east -> south -> west
    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034; case field_11034 -> field_11035;
            case field_11035 -> field_11039; case field_11039 -> field_11043;
            default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }

    public class_2350 method_10160() { return method_10170().method_10153(); }

    public class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }

    public static class_2350 method_10139(int horizontal) {
        // floorMod maps negatives up, so -1 gives east here; Minecraft takes the absolute
        // remainder, so -1 gives west.
        return new class_2350[]{field_11035, field_11039, field_11043, field_11034}[Math.floorMod(horizontal, 4)];
    }

    // fromRotation: the horizontal direction a yaw (degrees) looks along
    public static class_2350 method_10150(double yaw) { return method_10139((int) Math.floor(yaw / 90.0 + 0.5) & 3); }

    @Override public String method_15434() { return name; }
    @Override public String toString() { return name; }

    public enum class_2351 implements class_3542, Predicate<class_2350> {
        field_11048("x"), field_11052("y"), field_11051("z");

        private final String name;
        class_2351(String name) { this.name = name; }

        public boolean method_10178() { return this == field_11052; }
        public boolean method_10179() { return this != field_11052; }
        @Override public boolean test(class_2350 d) { return d != null && d.method_10166() == this; }
        @Override public String method_15434() { return name; }
    }

    /**
     * Only the horizontal type exists here; Minecraft also defines a vertical one.
     */
    public enum class_2353 implements Iterable<class_2350>, Predicate<class_2350> {
        field_11062(List.of(field_11043, field_11034, field_11035, field_11039));

        private final List<class_2350> directions;
        class_2353(List<class_2350> directions) { this.directions = directions; }

        @Override public Iterator<class_2350> iterator() { return directions.iterator(); }
        @Override public boolean test(class_2350 d) { return directions.contains(d); }
    }
}
