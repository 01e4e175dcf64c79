// Stand-in for Minecraft's Resource (intermediary class_3298): not the real game class.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;

public class class_3298 {
    private final String path;

    class_3298(String path) {
        this.path = path;
    }

    public InputStream method_14482() throws IOException {
        InputStream in = class_3298.class.getClassLoader().getResourceAsStream(path);
        if (in == null) throw new IOException("Missing resource " + path);
        return in;
    }
}
