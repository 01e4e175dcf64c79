// Stand-in for Minecraft's BlockEntityProvider (intermediary class_2343): not the real game class.
package net.minecraft;

public interface class_2343 {
    class_2586 method_10123(class_2338 pos, class_2680 state);

    // getTicker: what the server world runs for this block's block entity each tick
    default <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) { return null; }
}
