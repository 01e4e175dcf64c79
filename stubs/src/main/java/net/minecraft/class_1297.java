// Stand-in for Minecraft's Entity (intermediary class_1297): not the real game class.
package net.minecraft;

public class class_1297 {
    protected class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    protected float width = 0.6F, height = 1.8F;
    public boolean field_5960;

    protected class_1297(class_1937 world) { this.world = world; }

    private class_1299<?> type;
    protected class_2945 field_6011;
    private static int nextId;
    private final int id = ++nextId;
    private java.util.UUID uuid = java.util.UUID.randomUUID();
    private class_243 velocity = class_243.field_1353;
    private boolean onGround, removed, sneaking, silent;
    private class_4050 pose = class_4050.field_18076;
    private class_1297 vehicle;
    private final java.util.List<class_1297> passengers = new java.util.ArrayList<>();
    public int field_6012; // age in ticks
    public boolean field_5976; // horizontalCollision
    public double field_6017; // fallDistance
    public float field_5982; // lastYaw
    public boolean field_64356; // velocityDirty

    protected class_1297(class_1299<?> type, class_1937 world) {
        this(world);
        this.type = type;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        field_6011 = builder.method_56914();
        method_18382();
    }

    protected void method_5693(class_2945.class_9222 builder) {}
    public void method_5674(class_2940<?> data) {}
    public void method_31471(class_2604 packet) {}
    public void method_48850(java.util.List<class_2945.class_7834<?>> entries) {}
    protected void method_5652(class_11372 view) {}
    protected void method_5749(class_11368 view) {}
    public static double method_5824() { return 1.0; }
    /**
     * Averages width and height, where the game averages all three box sides, (2 × width + height)
     * / 3.
     */
    public boolean method_5640(double distance) { double d = (width + height) / 2 * 64.0 * method_5824(); return distance < d * d; }

    public class_1299<?> method_5864() { return type; }
    public int method_5628() { return id; }
    public java.util.UUID method_5667() { return uuid; }
    public String method_5845() { return uuid.toString(); }
    public void method_5826(java.util.UUID uuid) { this.uuid = uuid; }
    public class_2561 method_5477() { return class_2561.method_43470(String.valueOf(type)); }
    public class_1937 method_73183() { return world; }
    public class_243 method_73189() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public class_243 method_33571() { return new class_243(x, y + height * 0.85, z); }
    public double method_5649(double x, double y, double z) { return method_73189().method_1025(new class_243(x, y, z)); }
    public double method_5707(class_243 pos) { return method_73189().method_1025(pos); }
    public double method_5858(class_1297 other) { return method_5707(other.method_73189()); }
    public void method_18382() { if (type != null) { class_4048 d = type.method_18386(); width = d.comp_2185(); height = d.comp_2186(); } }

    // refreshPositionAndAngles
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); method_5710(yaw, pitch); field_5982 = yaw; }
    // requestTeleport
    public void method_5859(double x, double y, double z) { method_5814(x, y, z); }
    public class_1297 method_5731(class_5454 target) {
        if (target.comp_2820() != world) { world.method_8649(this); }
        method_5808(target.comp_2821().field_1352, target.comp_2821().field_1351, target.comp_2821().field_1350, target.comp_2823(), target.comp_2824());
        velocity = target.comp_2822();
        target.comp_3183().onTransition(this);
        return this;
    }
    // rotate: absolute or relative yaw and pitch
    public void method_64578(float yaw, boolean relativeYaw, float pitch, boolean relativePitch) {
        method_5710(relativeYaw ? this.yaw + yaw : yaw, relativePitch ? this.pitch + pitch : pitch);
        method_5847(method_36454());
    }
    public void method_5710(float yaw, float pitch) { method_36456(yaw); method_36457(pitch); }
    public void method_5636(float bodyYaw) {}
    public void method_5847(float headYaw) {}
    /**
     * tickDelta is ignored and the current yaw and pitch are used, where the game interpolates
     * both.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public boolean method_24828() { return onGround; }
    // isLogicalSideForUpdatingMovement: the server moves its entities
    public boolean method_66247() { return !world.method_8608(); }
    // move: by the given offset; unless noClip (field_5960) each axis, y then x then z, stops at the first block
    // collision box in the way; moving down adds to the fall distance, landing clears it
    public void method_5784(class_1313 type, class_243 movement) {
        // Climbing: a living entity in a #minecraft:climbable block falls at most 0.15 a tick and climbs 0.2 when pushing into a wall.
        boolean climbing = this instanceof class_1309 && world.method_8320(method_24515()).method_26164(class_3481.field_22414);
        // Only downward speed is limited; the game also clamps horizontal speed to 0.15 on
        // climbables.
        if (climbing) movement = new class_243(movement.field_1352, Math.max(movement.field_1351, -0.15), movement.field_1350);
        double[] d = {movement.field_1352, movement.field_1351, movement.field_1350};
        if (!field_5960) {
            class_238 box = method_5829();
            java.util.List<class_238> solids = blockBoxes(box.method_1009(Math.abs(d[0]), Math.abs(d[1]), Math.abs(d[2])));
            // x always goes before z, whereas the game moves along the larger of x and z first and
            // can step up onto low blocks, which never happens here.
            for (int a : new int[] {1, 0, 2}) {
                for (class_238 b : solids) {
                    if (!overlaps(box, b, (a + 1) % 3) || !overlaps(box, b, (a + 2) % 3)) continue;
                    if (d[a] > 0 && b.side(a, false) >= box.side(a, true) - 1.0E-7) d[a] = Math.min(d[a], b.side(a, false) - box.side(a, true));
                    if (d[a] < 0 && b.side(a, true) <= box.side(a, false) + 1.0E-7) d[a] = Math.max(d[a], b.side(a, true) - box.side(a, false));
                }
                box = box.method_989(a == 0 ? d[0] : 0, a == 1 ? d[1] : 0, a == 2 ? d[2] : 0);
            }
        }
        field_5976 = d[0] != movement.field_1352 || d[2] != movement.field_1350;
        if (movement.field_1351 != 0) onGround = movement.field_1351 < 0 && d[1] != movement.field_1351; // a level move keeps it
        if (onGround) field_6017 = 0; else if (d[1] < 0) field_6017 -= d[1];
        method_5814(x + d[0], y + d[1], z + d[2]);
        if (climbing) {
            field_6017 = 0;
            boolean pushed = field_5976;
            if (pushed) method_5784(type, new class_243(0, 0.2, 0));
            field_5976 = pushed;
        }
    }
    private java.util.List<class_238> blockBoxes(class_238 region) {
        java.util.List<class_238> boxes = new java.util.ArrayList<>();
        for (int bx = (int) Math.floor(region.field_1323); bx <= (int) Math.floor(region.field_1320); bx++)
            for (int by = (int) Math.floor(region.field_1322); by <= (int) Math.floor(region.field_1325); by++)
                for (int bz = (int) Math.floor(region.field_1321); bz <= (int) Math.floor(region.field_1324); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    boxes.addAll(world.method_8320(pos).method_26194(world, pos, new class_3727(this)).method_1096(bx, by, bz).method_1090());
                }
        return boxes;
    }
    private static boolean overlaps(class_238 a, class_238 b, int axis) { return a.side(axis, false) < b.side(axis, true) && a.side(axis, true) > b.side(axis, false); }
    /**
     * Every entity moves by its velocity here with no gravity or drag; the game's base Entity.tick
     * does not move it at all.
     */
    public void method_5773() {
        field_6012++;
        if (!velocity.equals(class_243.field_1353)) method_5784(class_1313.field_6308, velocity);
    }

    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; method_5772(); method_5848(); }
    public class_4050 method_18376() { return pose; }
    public void method_18380(class_4050 pose) { this.pose = pose; }
    /**
     * The pose changes at once, whereas in the game this only sets the swimming flag.
     */
    public void method_5796(boolean swimming) { if (swimming) pose = class_4050.field_18079; else if (pose == class_4050.field_18079) pose = class_4050.field_18076; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; } // setSneaking
    public boolean method_5701() { return silent; }
    public boolean method_7325() { return false; }
    public class_8109 method_48923() { return world.method_48963(); }

    public boolean method_5782() { return !passengers.isEmpty(); }
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }
    public class_1309 method_5642() { return null; }
    public class_1297 method_5854() { return vehicle; }
    public class_1297 method_5668() { return vehicle == null ? this : vehicle.method_5668(); }
    public boolean method_5804(class_1297 entity) { return method_5873(entity, false, true); }
    public boolean method_5873(class_1297 entity, boolean force, boolean emitEvent) {
        // force and emitEvent are ignored and there is no passenger limit or riding-loop check,
        // unlike the game.
        if (entity == this || entity == null || entity.method_31481()) return false;
        method_5848();
        vehicle = entity;
        entity.passengers.add(this);
        return true;
    }
    public void method_5848() { if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; } }
    public void method_5772() { for (class_1297 p : java.util.List.copyOf(passengers)) p.method_5848(); }
    protected class_243 method_52533(class_1297 passenger, class_4048 dimensions, float scaleFactor) { return new class_243(0, height, 0); }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public float method_36454() { return yaw; }
    // getYaw(tickDelta): lerped from lastYaw
    public float method_5705(float tickDelta) { return field_5982 + (yaw - field_5982) * tickDelta; }
    // isTouchingWater
    public boolean method_5799() { return world.method_8316(method_24515()).method_15767(class_3486.field_15517); }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public class_2350 method_5735() { return class_2350.method_10150(yaw); }

    public class_238 method_5829() { return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }

    // serverDamage: entities without health ignore damage
    public void method_64419(class_1282 source, float amount) {}
}
