// Stand-in for Minecraft's EntityTrackerEntry (intermediary class_3231): not the real game class.
package net.minecraft;

public class class_3231 {
}
