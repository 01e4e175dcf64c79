// Stand-in for Minecraft's PositionInterpolator (intermediary class_10584): not the real game class.
// The stand-in's clients take the server's positions as they come, so there is nothing to smooth.
package net.minecraft;

public class class_10584 {
    public class_10584(class_1297 entity, int steps) {
    }
}
