// Stand-in for Minecraft's BlockTags (intermediary class_3481): not the real game class.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_21952 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "fire"));
    public static final class_6862<class_2248> field_22414 = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "climbable"));

    private class_3481() {
    }
}
