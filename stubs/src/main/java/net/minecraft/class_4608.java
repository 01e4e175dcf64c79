// Stand-in for Minecraft's OverlayTexture (intermediary class_4608): not the real game class. Packs the hurt-flash overlay coordinates.
package net.minecraft;

public final class class_4608 {
    public static final int field_21444 = method_23625(0, 10);

    private class_4608() {
    }

    public static int method_23210(float u) { return (int) (u * 15.0F); }
    public static int method_23212(boolean hurt) { return hurt ? 3 : 10; }
    public static int method_23625(int u, int v) { return u | v << 16; }
}
