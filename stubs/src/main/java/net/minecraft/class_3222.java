// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): not the real game class.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_3218 world) { super(world); }

    public class_3244 field_13987; // networkHandler
    public final class_3225 field_13974 = new class_3225(this); // interactionManager
    private String name = "Player";

    /**
     * The name is kept here instead of in a game profile as in Minecraft; the one-argument
     * constructor leaves it "Player".
     */
    public class_3222(class_3218 world, java.util.UUID uuid, String name) {
        this(world);
        method_5826(uuid);
        this.name = name;
    }

    public class_3218 method_51469() { return (class_3218) world; }
    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    public String method_5820() { return name; }
    // canModifyAt
    public boolean method_36971(class_3218 world, class_2338 pos) { return world.method_8505(this, pos); }
    @Override public void method_7353(class_2561 message, boolean overlay) { field_13987.method_14364(new class_7439(message, overlay)); }
}
