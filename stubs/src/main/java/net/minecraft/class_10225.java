// Stand-in for Minecraft's ScheduledTickView (intermediary class_10225): not the real game class.
package net.minecraft;

public interface class_10225 {
    void method_64310(class_2338 pos, class_2248 block, int delay);
    void method_64312(class_2338 pos, class_3611 fluid, int delay);
}
