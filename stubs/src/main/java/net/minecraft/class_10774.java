// Stand-in for Minecraft's EntityCollisionHandler (intermediary class_10774): not the real game class.
package net.minecraft;

public interface class_10774 {
}
