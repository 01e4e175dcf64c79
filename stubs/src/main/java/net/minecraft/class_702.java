// Stand-in for Minecraft's ParticleManager (intermediary class_702): not the real game class. Keeps the client's particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702 {
    public final List<class_703> particles = new ArrayList<>();

    public class_703 method_3056(Object effect, double x, double y, double z, double vx, double vy, double vz) {
        class_703 particle = new class_703(effect, x, y, z);
        particles.add(particle);
        return particle;
    }
}
