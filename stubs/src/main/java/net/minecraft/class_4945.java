// Stand-in for Minecraft's TextureKey (intermediary class_4945): not the real game class. Only the keys the project names.
package net.minecraft;

public final class class_4945 {
    public static final class_4945 field_23010 = new class_4945();
    public static final class_4945 field_23012 = new class_4945();
}
