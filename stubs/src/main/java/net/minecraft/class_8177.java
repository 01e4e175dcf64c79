// Stand-in for Minecraft's BlockSetType (intermediary class_8177): not the real game class.
package net.minecraft;

public final class class_8177 {
    public static final class_8177 field_42823 = new class_8177("oak", true);

    private final String name;
    private final boolean canOpenByHand;

    private class_8177(String name, boolean canOpenByHand) { this.name = name; this.canOpenByHand = canOpenByHand; }

    public boolean method_49231() { return canOpenByHand; }
    @Override public String toString() { return name; }
}
