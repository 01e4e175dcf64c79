// Stand-in for Minecraft's ShapeContext (intermediary class_3726): not the real game class.
// The context a shape is asked in: for an entity (class_3727) or absent; placement checks
// entities only for an entity context.
package net.minecraft;

public interface class_3726 {
    static class_3726 method_16194() { return Absent.INSTANCE; }

    static class_3726 method_16195(class_1297 entity) { return entity == null ? method_16194() : new class_3727(entity); }

    // ofPlacement: the context for a player placing a block
    static class_3726 method_67715(class_1657 player) { return method_16195(player); }

    final class Absent implements class_3726 {
        private static final Absent INSTANCE = new Absent();

        private Absent() {}
    }
}
