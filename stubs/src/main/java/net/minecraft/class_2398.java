// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): not the real game class.
package net.minecraft;

public final class class_2398 {
    // named after the field: the stand-in does not know the vanilla id
    public static final class_2400 field_11239 = new class_2400("field_11239");
    public static final class_2400 field_11240 = new class_2400("field_11240");

    public static final class_2400 field_11207 = new class_2400("field_11207");
    public static final class_2400 field_11211 = new class_2400("field_11211");
    public static final class_2400 field_11201 = new class_2400("field_11201");
    public static final class_2400 field_11236 = new class_2400("field_11236");
    public static final class_2400 field_11248 = new class_2400("field_11248");

    private class_2398() {}
}
