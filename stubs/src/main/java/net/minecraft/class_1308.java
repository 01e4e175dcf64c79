// Stand-in for Minecraft's MobEntity (intermediary class_1308): not the real game class.
// On the server each tick runs the navigation, the move control, then walks the mob by its forward speed.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected class_1335 field_6207;
    private final class_1408 navigation;
    private final class_1333 lookControl = new class_1333(this);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6207 = new class_1335(this);
        this.navigation = new class_1408(this);
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719);
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    // setPersistent: the stand-in never despawns mobs
    public void method_5971() {
    }

    // setSidewaysSpeed
    public void method_5938(float speed) {
        field_6212 = speed;
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_73183().method_8608() && method_5805()) {
            navigation.method_6360();
            field_6207.method_6240();
            float speed = method_6029();
            if (speed != 0.0F) {
                double yaw = Math.toRadians(method_36454());
                method_5784(class_1313.field_6308, new class_243(-Math.sin(yaw) * speed, 0.0, Math.cos(yaw) * speed));
            }
        }
    }
}
