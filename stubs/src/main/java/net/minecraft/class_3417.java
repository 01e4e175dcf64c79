// Stand-in for Minecraft's SoundEvents (intermediary class_3417): not the real game class.
package net.minecraft;

/**
 * Each sound is built here without entering the sound-event registry, and field_14622 is a direct
 * entry, unlike the game's registered references.
 */
public final class class_3417 {
    // ids named after the fields: the stand-in does not know the vanilla ids
    public static final class_3414 field_17265 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_17265"));
    public static final class_3414 field_14574 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_14574"));
    public static final class_3414 field_28391 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_28391"));
    public static final class_3414 field_17483 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_17483"));

    public static final class_3414 field_14947 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_14947"));
    public static final class_3414 field_14709 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_14709"));
    public static final class_3414 field_15188 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_15188"));
    public static final class_3414 field_14917 = class_3414.method_47908(class_2960.method_60655("minecraft", "field_14917"));
    public static final class_6880<class_3414> field_14622 = class_6880.method_40223(class_3414.method_47908(class_2960.method_60655("minecraft", "field_14622")));

    private class_3417() {}
}
