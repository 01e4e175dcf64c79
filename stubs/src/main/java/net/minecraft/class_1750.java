// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750): not the real game class.
// The placement position is the clicked block if it can be replaced, else the block beside the clicked face.
package net.minecraft;

import java.util.Arrays;
import java.util.Comparator;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    protected boolean field_7904 = true;

    public class_1750(class_1838 ctx) {
        this(ctx.method_8045(), ctx.method_8036(), ctx.method_20287(), ctx.method_8041(), ctx.method_30344());
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.placementPos = hit.method_17777().method_10093(hit.method_17780());
        this.field_7904 = world.method_8320(hit.method_17777()).method_26166(this);
    }

    @Override public class_2338 method_8037() { return field_7904 ? super.method_8037() : placementPos; }
    public boolean method_7716() { return field_7904 || method_8045().method_8320(method_8037()).method_26166(this); }
    public boolean method_7717() { return field_7904; }

    // getPlacementDirections: the directions ordered by how closely the player looks along them;
    // unless the clicked block is replaced, the direction into the clicked face comes first
    public class_2350[] method_7718() {
        class_2350[] dirs = lookOrder();
        if (field_7904) return dirs;
        class_2350 into = method_8038().method_10153();
        class_2350[] out = new class_2350[6];
        out[0] = into;
        int i = 1;
        for (class_2350 d : dirs) if (d != into) out[i++] = d;
        return out;
    }

    public class_2350 method_7715() { return lookOrder()[0]; }

    private class_2350[] lookOrder() {
        class_1657 p = method_8036();
        double yaw = Math.toRadians(p == null ? 0 : p.method_36454()), pitch = Math.toRadians(p == null ? 0 : p.method_36455());
        double x = -Math.sin(yaw) * Math.cos(pitch), y = -Math.sin(pitch), z = Math.cos(yaw) * Math.cos(pitch);
        class_2350[] dirs = class_2350.values();
        Arrays.sort(dirs, Comparator.comparingDouble(d -> -(d.method_10148() * x + d.method_10164() * y + d.method_10165() * z)));
        return dirs;
    }
}
