// Stand-in for Minecraft's LivingEntity (intermediary class_1309): not the real game class.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20.0F;

    protected class_1309(class_1937 world) { super(world); }

    public int field_6235; // hurtTime
    public int field_6213; // deathTime: counts ticks once health is 0
    public float field_6241; // headYaw
    public float field_6283; // bodyYaw
    public float field_6212; // sidewaysSpeed
    private float movementSpeed;
    private final java.util.Map<class_6880<class_1320>, class_1324> attributes = new java.util.HashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    // getAttributeInstance: starts at the entity type's default (FabricDefaultAttributeRegistry), else the attribute's
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        // Never null in this stub: a missing instance is created on first request, where the game
        // gives null for an attribute the entity lacks.
        return attributes.computeIfAbsent(attribute, a -> {
            class_5132 defaults = net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry.DEFAULTS.get(method_5864());
            return new class_1324(defaults == null ? a.comp_349().comp_2183() : defaults.value(a));
        });
    }
    public float method_6063() { return (float) method_5996(class_5134.field_23716).method_6194(); }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public void method_6125(float speed) { movementSpeed = speed; }
    public float method_6029() { return movementSpeed; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    @Override public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }
    @Override public void method_5847(float headYaw) { field_6241 = headYaw; }
    public class_4048 method_55694(class_4050 pose) { return method_5864() == null ? class_4048.method_18384(width, height) : method_5864().method_18386(); }
    @Override public void method_18382() { class_4048 d = method_55694(method_18376()); width = d.comp_2185(); height = d.comp_2186(); }
    // jump
    public void method_6043() { method_18800(method_18798().field_1352, 0.42, method_18798().field_1350); }
    // canSee: same world, within 128 blocks
    public boolean method_6057(class_1297 other) { return other.method_73183() == method_73183() && method_5858(other) < 128 * 128; }

    // damage: hurts, plays the hurt sound, and dies at zero health
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // No invulnerability, hurt cooldown or armor applies in this stub, unlike the game: every
        // hit on a live entity subtracts its full amount.
        if (!method_5805()) return false;
        method_64419(source, amount);
        field_6235 = 10;
        method_6013(source);
        if (health <= 0) method_6078(source);
        return true;
    }
    /**
     * Empty in this stub, so no hurt sound plays, unlike the game.
     */
    protected void method_6013(class_1282 source) {}
    public void method_6078(class_1282 source) {}

    // a player riding and controlling this entity steers it
    protected void method_49481(class_1657 player, class_243 movementInput) {}
    protected class_243 method_49482(class_1657 player, class_243 movementInput) { return movementInput; }
    protected float method_49485(class_1657 player) { return method_6029(); }

    @Override
    public void method_5773() {
        super.method_5773();
        // gravity on the server: 0.08 a tick with drag 0.98; standing on the ground keeps a small downward push
        if (!world.method_8608() && method_5854() == null && !field_5960) {
            class_243 v = method_18798();
            method_18800(v.field_1352, method_24828() && v.field_1351 <= 0 ? -0.08 : (v.field_1351 - 0.08) * 0.98, v.field_1350);
        }
        if (field_6235 > 0) field_6235--;
        // deathTime only counts here; the game removes the dead entity once it reaches 20.
        if (health <= 0) field_6213++;
        if (method_5642() instanceof class_1657 player) {
            class_243 input = method_49482(player, new class_243(player.field_6212, 0, player.field_6250));
            method_49481(player, input);
            double speed = method_49485(player), yaw = Math.toRadians(method_36454());
            method_5784(class_1313.field_6308, new class_243((input.field_1352 * Math.cos(yaw) - input.field_1350 * Math.sin(yaw)) * speed, 0,
                (input.field_1350 * Math.cos(yaw) + input.field_1352 * Math.sin(yaw)) * speed));
        }
    }
    public float field_6250; // forwardSpeed

    public float method_6032() { return health; }

    @Override
    public void method_64419(class_1282 source, float amount) { health = Math.max(0, health - amount); }
}
