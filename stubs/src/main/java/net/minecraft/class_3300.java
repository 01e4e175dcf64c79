// Stand-in for Minecraft's ResourceManager (intermediary class_3300): not the real game class. Reads assets from the classpath.
package net.minecraft;

import java.io.FileNotFoundException;

public class class_3300 {
    public class_3298 getResourceOrThrow(class_2960 id) throws FileNotFoundException {
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        if (class_3300.class.getClassLoader().getResource(path) == null) throw new FileNotFoundException(id.toString());
        return new class_3298(path);
    }
}
