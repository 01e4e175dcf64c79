// Stand-in for Minecraft's Mouse (intermediary class_312): not the real game class. Host path for pointer moves, clicks and scrolls.
package net.minecraft;

public class class_312 {
    private final class_310 client;
    private double x;
    private double y;

    class_312(class_310 client) {
        this.client = client;
    }

    public double method_1603() { return x; }
    public double method_1604() { return y; }

    private double scale() { return client.method_22683().method_4495(); }

    /** Host path: the pointer moves to a point in scaled (screen) coordinates; drags when a button is held. */
    public void moveTo(double sx, double sy, int heldButton) {
        double dx = sx - x / scale();
        double dy = sy - y / scale();
        x = sx * scale();
        y = sy * scale();
        if (heldButton >= 0 && client.field_1755 != null) {
            client.field_1755.method_25403(new class_11909(sx, sy, heldButton), dx, dy);
        }
    }

    public void moveTo(double sx, double sy) { moveTo(sx, sy, -1); }

    // In the world (no screen) a button drives the key bindings bound to it, e.g. key.use on button 1.
    public void press(int button) {
        if (client.field_1755 != null) client.field_1755.method_25402(new class_11909(x / scale(), y / scale(), button), false);
        else class_304.onKey(button, true);
    }

    public void release(int button) {
        if (client.field_1755 != null) client.field_1755.method_25406(new class_11909(x / scale(), y / scale(), button));
        else class_304.onKey(button, false);
    }

    public void click(double sx, double sy) {
        moveTo(sx, sy);
        press(0);
        release(0);
    }

    public void scroll(double vertical) {
        if (client.field_1755 != null) client.field_1755.method_25401(x / scale(), y / scale(), 0, vertical);
    }
}
