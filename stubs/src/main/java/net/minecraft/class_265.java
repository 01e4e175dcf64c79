// Stand-in for Minecraft's VoxelShape (intermediary class_265): not the real game class. A list of boxes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The boxes are kept as given, overlaps included, and are not merged into the voxel grid that the
 * game's shape uses.
 */
public final class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean method_1110() { return boxes.isEmpty(); }
    public List<class_238> method_1090() { return boxes; }

    public class_265 method_1096(double dx, double dy, double dz) {
        List<class_238> moved = new ArrayList<>();
        for (class_238 b : boxes) moved.add(b.method_989(dx, dy, dz));
        return new class_265(moved);
    }

    // raycast: the nearest box face the segment start..end meets, with the shape placed at pos
    public class_3965 method_1092(class_243 start, class_243 end, class_2338 pos) {
        double[] s = {start.field_1352, start.field_1351, start.field_1350}, d = {end.field_1352 - s[0], end.field_1351 - s[1], end.field_1350 - s[2]};
        double best = Double.MAX_VALUE;
        class_2350 bestSide = null;
        for (class_238 b : method_1096(pos.method_10263(), pos.method_10264(), pos.method_10260()).method_1090()) {
            double[] lo = {b.field_1323, b.field_1322, b.field_1321}, hi = {b.field_1320, b.field_1325, b.field_1324};
            double tMin = 0, tMax = 1;
            int axis = -1;
            boolean ok = true;
            for (int a = 0; a < 3 && ok; a++) {
                if (Math.abs(d[a]) < 1e-12) { ok = s[a] >= lo[a] && s[a] <= hi[a]; continue; }
                double t1 = (lo[a] - s[a]) / d[a], t2 = (hi[a] - s[a]) / d[a];
                if (Math.min(t1, t2) > tMin) { tMin = Math.min(t1, t2); axis = a; }
                tMax = Math.min(tMax, Math.max(t1, t2));
                ok = tMin <= tMax;
            }
            // A segment that starts inside a box never sets the axis and skips that box, while the
            // game's raycast gives a hit at the start, marked as inside.
            if (ok && axis >= 0 && tMin < best) {
                best = tMin;
                bestSide = axis == 0 ? (d[0] > 0 ? class_2350.field_11039 : class_2350.field_11034)
                        : axis == 1 ? (d[1] > 0 ? class_2350.field_11033 : class_2350.field_11036)
                        : (d[2] > 0 ? class_2350.field_11043 : class_2350.field_11035);
            }
        }
        if (bestSide == null) return null;
        return new class_3965(new class_243(s[0] + d[0] * best, s[1] + d[1] * best, s[2] + d[2] * best), bestSide, pos, false);
    }

    // the union of the boxes covers the whole unit face on this side
    boolean coversFace(class_2350 side) {
        double[][] covered = new double[16][16];
        for (class_238 b : boxes) {
            double lo = b.side(side.method_10166().ordinal(), false), hi = b.side(side.method_10166().ordinal(), true);
            if ((side.method_10148() + side.method_10164() + side.method_10165() > 0 ? hi : -lo) < (side.method_10148() + side.method_10164() + side.method_10165() > 0 ? 1 : 0)) continue;
            double[] faceBounds = side.method_10166() == class_2350.class_2351.field_11048 ? new double[]{b.field_1322, b.field_1325, b.field_1321, b.field_1324}
                    : side.method_10166() == class_2350.class_2351.field_11052 ? new double[]{b.field_1323, b.field_1320, b.field_1321, b.field_1324}
                    : new double[]{b.field_1323, b.field_1320, b.field_1322, b.field_1325};
            for (int i = 0; i < 16; i++) for (int j = 0; j < 16; j++)
                if ((i + 0.5) / 16 > faceBounds[0] && (i + 0.5) / 16 < faceBounds[1] && (j + 0.5) / 16 > faceBounds[2] && (j + 0.5) / 16 < faceBounds[3]) covered[i][j] = 1;
        }
        for (double[] row : covered) for (double c : row) if (c == 0) return false;
        return true;
    }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
