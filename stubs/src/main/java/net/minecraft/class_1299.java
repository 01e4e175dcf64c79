// Stand-in for Minecraft's EntityType (intermediary class_1299): not the real game class.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4048 dimensions;
    private final class_5321<class_1299<?>> key;

    private class_1299(class_4048 dimensions, class_5321<class_1299<?>> key) {
        this.dimensions = dimensions;
        this.key = key;
    }

    public class_4048 method_18386() {
        return dimensions;
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }

    // EntityFactory
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    // Builder
    public static class class_1300<T extends class_1297> {
        private class_4048 dimensions = class_4048.method_18384(0.6F, 1.8F);

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>();
        }

        public class_1300<T> method_17687(float width, float height) {
            dimensions = class_4048.method_18384(width, height);
            return this;
        }

        // Tracking range and interval: the stand-in sends every change to every client at once.
        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1300<T> method_27300(int interval) {
            return this;
        }

        // Fire immunity: the stand-in has no fire damage.
        public class_1300<T> method_5901() {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(dimensions, key);
        }
    }
}
