// Stand-in for Minecraft's ServerWorld (intermediary class_3218): not the real game class.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() { super(false); }

    private net.minecraft.server.MinecraftServer server;
    private final class_3215 chunkManager = new class_3215(this);

    public class_3218(net.minecraft.server.MinecraftServer server, class_5321<class_1937> key) {
        this();
        this.server = server;
        this.registryKey = key;
    }

    public net.minecraft.server.MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return server.persistentStates(); }
    public class_3215 method_14178() { return chunkManager; }
    public java.util.List<class_3222> method_18456() {
        java.util.List<class_3222> players = new java.util.ArrayList<>();
        for (class_1297 e : entityList()) if (e instanceof class_3222 p && !p.method_31481()) players.add(p);
        return players;
    }
    public class_1297 method_66347(java.util.UUID id) {
        for (class_1297 e : entityList()) if (e.method_5667().equals(id) && !e.method_31481()) return e;
        return null;
    }
    @Override public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) { chunkManager.method_14128(pos); }
    // spawnParticles: seen by every player (their number is returned); kept in the world's particle list
    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new AddedParticle(particle, x, y, z));
        return method_18456().size();
    }
    // spawnParticles for one player
    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, boolean important, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new AddedParticle(particle, x, y, z));
        return true;
    }
    // one server tick: entities (the removed ones leave), their block collisions, block entities, then the due block ticks
    public void tick() {
        for (class_1297 e : java.util.List.copyOf(entityList())) if (!e.method_31481() && !(e instanceof class_3222)) e.method_5773();
        entityList().removeIf(class_1297::method_31481);
        for (class_1297 e : java.util.List.copyOf(entityList())) collideWithBlocks(e);
        tickBlockEntities();
        tickScheduledBlocks();
    }
}
