// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): not the real game class.
package net.minecraft;

public class class_1657 extends class_1309 {
    /**
     * Both hands are plain fields, apart from the inventory's slots, whereas the game keeps them
     * in the player's inventory.
     */
    private class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;

    public class_1657(class_1937 world) { super(world); }

    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();
    public final class_1703 field_7498 = class_1703.ofPlayer(inventory); // playerScreenHandler
    public class_1703 field_7512 = field_7498; // currentScreenHandler

    public class_1656 method_31549() { return abilities; }
    public class_1661 method_31548() { return inventory; }
    // giveItemStack
    public boolean method_7270(class_1799 stack) { return inventory.method_7379(stack); }
    public class_1799 method_6079() { return method_5998(class_1268.field_5810); }
    // sendMessage: a chat line, or an action-bar line when overlay
    public void method_7353(class_2561 message, boolean overlay) {}

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
    public void method_6122(class_1268 hand, class_1799 stack) { if (hand == class_1268.field_5808) mainHand = stack; else offHand = stack; }
    public class_1799 method_6047() { return mainHand; }
    // isCreative
    public boolean method_68878() { return abilities.field_7477; }
}
