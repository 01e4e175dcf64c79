// Stand-in for Minecraft's MathHelper (intermediary class_3532): not the real game class.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static int method_15357(double v) {
        return (int) Math.floor(v);
    }

    /**
     * Exact Math.atan2 here, unlike the game's table-based approximation, so angles may differ
     * slightly.
     */
    public static double method_15349(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float method_15393(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static float method_15388(float from, float to, float max) {
        float delta = method_15393(to - from);
        return from + Math.max(-max, Math.min(max, delta));
    }

    public static float method_15348(float from, float to, float max) {
        return from < to ? Math.min(from + max, to) : Math.max(from - max, to);
    }
}
