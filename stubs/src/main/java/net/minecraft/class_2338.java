// Stand-in for Minecraft's BlockPos (intermediary class_2338): not the real game class.
package net.minecraft;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) { super(x, y, z); }

    public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz); }
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }
    public class_2338 method_10079(class_2350 d, int n) { return method_10069(d.method_10148() * n, d.method_10164() * n, d.method_10165() * n); }
    public class_2338 method_10084() { return method_10093(class_2350.field_11036); }
    public class_2338 method_10074() { return method_10093(class_2350.field_11033); }
    public class_2338 method_10095() { return method_10093(class_2350.field_11043); }
    public class_2338 method_10072() { return method_10093(class_2350.field_11035); }
    public class_2338 method_10078() { return method_10093(class_2350.field_11034); }
    public class_2338 method_10067() { return method_10093(class_2350.field_11039); }
    public class_2338 method_10062() { return this; }

    // asLong / fromLong: 26 bits x, 26 bits z, 12 bits y
    public long method_10063() { return method_10064(method_10263(), method_10264(), method_10260()); }
    public static long method_10064(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }
    public static class_2338 method_10092(long l) {
        return new class_2338((int) (l >> 38), (int) (l << 52 >> 52), (int) (l << 26 >> 38));
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    // toShortString
    public String method_23854() { return method_10263() + ", " + method_10264() + ", " + method_10260(); }

    // add, subtract, the block's centre, and every position of a box
    public class_2338 method_10081(class_2382 o) { return method_10069(o.method_10263(), o.method_10264(), o.method_10260()); }
    public class_2338 method_10059(class_2382 o) { return method_10069(-o.method_10263(), -o.method_10264(), -o.method_10260()); }
    public class_243 method_46558() { return class_243.method_24953(this); }
    /**
     * Builds every position eagerly as a new object, y outermost then z then x; Minecraft's
     * iterate is lazy, reuses one mutable position and runs x fastest, then y, then z.
     */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        java.util.List<class_2338> all = new java.util.ArrayList<>();
        for (int y = Math.min(a.method_10264(), b.method_10264()); y <= Math.max(a.method_10264(), b.method_10264()); y++)
            for (int z = Math.min(a.method_10260(), b.method_10260()); z <= Math.max(a.method_10260(), b.method_10260()); z++)
                for (int x = Math.min(a.method_10263(), b.method_10263()); x <= Math.max(a.method_10263(), b.method_10263()); x++)
                    all.add(new class_2338(x, y, z));
        return all;
    }

    public static class_2338 method_49638(class_243 pos) { return method_49637(pos.field_1352, pos.field_1351, pos.field_1350); }

    // getSquaredDistance to another position
    public double method_10262(class_2382 o) {
        double dx = method_10263() - o.method_10263(), dy = method_10264() - o.method_10264(), dz = method_10260() - o.method_10260();
        return dx * dx + dy * dy + dz * dz;
    }

    @Override public String toString() { return "BlockPos{x=" + method_10263() + ", y=" + method_10264() + ", z=" + method_10260() + "}"; }
}
