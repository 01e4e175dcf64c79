// Stand-in for Minecraft's Blocks (intermediary class_2246): not the real game class.
// Each block but air and water gets a block item. Ids named after the fields where the stand-in
// does not know the vanilla id.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371().air()), false);
    /**
     * The game's water is a fluid block that flows and ticks; this one only reports a still water
     * fluid state.
     */
    public static final class_2248 field_10382 = register("water", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371()) {
        @Override public class_3610 method_9545(class_2680 state) { return class_3612.field_15910.method_15729(false); }
    }, false);
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637()), true);
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637()), true);
    public static final class_2248 field_10121 = sign("field_10121");
    public static final class_2248 field_40262 = sign("field_40262");
    public static final class_2248 field_10411 = sign("field_10411");
    public static final class_2248 field_40263 = sign("field_40263");
    public static final class_2248 field_10231 = sign("field_10231");
    public static final class_2248 field_40264 = sign("field_40264");
    public static final class_2248 field_10544 = sign("field_10544");
    public static final class_2248 field_40266 = sign("field_40266");
    public static final class_2248 field_10284 = sign("field_10284");
    public static final class_2248 field_40265 = sign("field_40265");
    public static final class_2248 field_10330 = sign("field_10330");
    public static final class_2248 field_40267 = sign("field_40267");

    // blocks a stuck animal is never put back onto
    public static final class_2248 field_10029 = register("field_10029", new class_2248(class_4970.class_2251.method_9637()), true);
    public static final class_2248 field_10092 = register("field_10092", new class_2248(class_4970.class_2251.method_9637()), true);
    public static final class_2248 field_16999 = register("field_16999", new class_2248(class_4970.class_2251.method_9637()), true);
    public static final class_2248 field_10606 = register("field_10606", new class_2248(class_4970.class_2251.method_9637()), true);
    public static final class_2248 field_17350 = register("field_17350", new class_2248(class_4970.class_2251.method_9637()), true);
    public static final class_2248 field_23860 = register("field_23860", new class_2248(class_4970.class_2251.method_9637()), true);
    public static final class_2248 field_27879 = register("field_27879", new class_2248(class_4970.class_2251.method_9637()), true);

    private static class_2248 sign(String name) {
        return register(name, new class_2248(class_4970.class_2251.method_9637().method_9634()), true);
    }

    private static class_2248 register(String name, class_2248 block, boolean withItem) {
        class_2960 id = class_2960.method_60655("minecraft", name);
        class_2378.method_10230(class_7923.field_41175, id, block);
        // In the game block items are registered by the items class with their own settings, not
        // here.
        if (withItem) class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    private class_2246() {}
}
