// Stand-in for Minecraft's Registries (intermediary class_7923): not the real game class.
package net.minecraft;

/**
 * The entity-type registry gets no default here, unlike the game's, whose default is the pig.
 */
public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254, class_2960.method_60655("minecraft", "air"));
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197, class_2960.method_60655("minecraft", "air"));
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>(class_7924.field_41255, null);
    public static final class_2378<class_1761> field_44687 = new class_2378<>(class_7924.field_44688, null);
    // registries the server side fills
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266, null);
    public static final class_2378<class_3414> field_41172 = new class_2378<>(class_7924.field_41225, null);

    private class_7923() {}
}
