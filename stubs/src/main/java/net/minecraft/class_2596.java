// Stand-in for Minecraft's Packet (intermediary class_2596): not the real game class. Packets are plain objects handed over in process.
package net.minecraft;

public interface class_2596<T> {
}
