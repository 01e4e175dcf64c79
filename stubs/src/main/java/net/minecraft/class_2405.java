// Stand-in for Minecraft's DataProvider (intermediary class_2405): not the real game class.
package net.minecraft;

import java.io.IOException;

public interface class_2405 {
    // Generates and writes this provider's files.
    void run() throws IOException;

    String method_10321();
}
