// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): not the real game class. The local player on the client.
package net.minecraft;

public class class_746 extends class_1657 {
    public class_2561 actionBar; // the last action-bar message shown

    public class_746(class_638 world) {
        super(world);
    }

    /** The client's per-tick movement step (tickMovement); the client calls it every tick. */
    public void method_6007() {
        // the forward/back keys walk (or fly) the player along its yaw; the server is told the new position
        class_315 options = class_310.method_1551().field_1690;
        int forward = (options.field_1894.method_1434() ? 1 : 0) - (options.field_1881.method_1434() ? 1 : 0);
        if (forward != 0 && method_5854() == null) {
            double speed = forward * (method_31549().field_7479 ? 0.5 : 0.2), yaw = Math.toRadians(method_36454());
            method_5784(class_1313.field_6308, new class_243(-Math.sin(yaw) * speed, 0, Math.cos(yaw) * speed));
            if (class_636.link != null) class_636.link.move(method_73189());
        }
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) { if (overlay) actionBar = message; }

    // Stand-in for the passenger sync: the server's copy of this player, whose vehicle the client shows
    public class_1297 serverSelf;

    @Override
    public class_1297 method_5854() { return serverSelf != null ? serverSelf.method_5854() : super.method_5854(); }
}
