// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): not the real game class. Slots and the cursor stack.
package net.minecraft;

public class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    private class_1799 cursor = class_1799.field_8037;
    private int revision;

    public class_1799 method_34255() { return cursor; }
    public void method_34254(class_1799 stack) { cursor = stack; }
    public void method_7623() { revision++; }
    public int revision() { return revision; }
}
