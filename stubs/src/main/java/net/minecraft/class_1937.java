// Stand-in for Minecraft's World (intermediary class_1937): not the real game class.
// An in-memory world: a block-state map, block entities, entities, scheduled ticks, and the
// sounds, particles and game events it was asked to play (kept for tests to read).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_4538, class_10225 {
    public record PlayedSound(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {}
    public record AddedParticle(class_2394 type, double x, double y, double z) {}
    public record EmittedEvent(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {}
    private record ScheduledTick(class_2338 pos, Object target, long time) {}

    private final boolean isClient;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<ScheduledTick> ticks = new ArrayList<>();
    private final class_5819 random = class_5819.method_43047();

    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
    public final class_5819 field_9229 = random;
    protected class_5321<class_1937> registryKey = field_25179;
    private class_1267 difficulty = class_1267.field_5802;

    public class_5321<class_1937> method_27983() { return registryKey; }
    public long method_75260() { return time; }
    public long method_8532() { return time; }
    public class_1267 method_8407() { return difficulty; }
    // isChunkLoaded: the in-memory world is loaded everywhere
    public boolean method_8393(int chunkX, int chunkZ) { return true; }
    // updateListeners: the server tells its players (ServerWorld); the base world has no listeners
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {}
    // canPlayerModifyAt: inside the world border
    public boolean method_8505(class_1657 player, class_2338 pos) { return border.method_11952(pos); }
    public List<class_1297> entityList() { return entities; }
    public List<class_2586> blockEntities() { return List.copyOf(blockEntities.values()); }
    // runs each block entity's ticker (its block's getTicker), as the world does every tick
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (class_2586 be : blockEntities()) {
            class_2680 state = method_8320(be.method_11016());
            if (!be.method_11015() && state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, be.method_11017());
                if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
            }
        }
    }
    // isPosLoaded: the in-memory world is loaded everywhere
    public boolean method_22340(class_2338 pos) { return true; }
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // The excluded player is ignored and every sound is recorded, while the game's server
        // leaves that player out when sending the sound.
        sounds.add(new PlayedSound(x, y, z, sound, category, volume, pitch));
    }
    public void method_8465(class_1657 except, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch, long seed) {
        method_43128(except, x, y, z, sound.comp_349(), category, volume, pitch);
    }
    public List<class_1297> method_8333(class_1297 except, class_238 box, java.util.function.Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : method_8335(except, box)) if (predicate.test(e)) found.add(e);
        return found;
    }
    // isSpaceEmpty: no block's collision shape meets the box
    public boolean method_8587(class_1297 entity, class_238 box) {
        // Only block shapes are tested here; the game's check also counts entity collision shapes
        // and the world border.
        for (int x = (int) Math.floor(box.field_1323); x < Math.ceil(box.field_1320); x++)
            for (int y = (int) Math.floor(box.field_1322); y < Math.ceil(box.field_1325); y++)
                for (int z = (int) Math.floor(box.field_1321); z < Math.ceil(box.field_1324); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_3726 context = entity == null ? class_3726.method_16194() : new class_3727(entity);
                    for (class_238 b : method_8320(pos).method_26194(this, pos, context).method_1096(x, y, z).method_1090())
                        if (b.method_994(box)) return false;
                }
        return true;
    }
    private final class_2784 border = new class_2784(5.9999968E7);
    private final class_8109 damageSources = new class_8109();
    private long time;
    private int updateDepth;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    public final List<EmittedEvent> gameEvents = new ArrayList<>();

    protected class_1937(boolean isClient) { this.isClient = isClient; }

    public boolean method_8608() { return isClient; }
    public class_5819 method_8409() { return random; }
    @Override public class_2784 method_8621() { return border; }
    public class_8109 method_48963() { return damageSources; }

    @Override public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    @Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    // setBlockState: flag 1 sends neighbour updates, flag 16 skips the shape updates of the neighbours
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        class_2248 block = state.method_26204();
        if (old.method_26204() != block && blockEntities.containsKey(pos)) blockEntities.remove(pos).method_11012();
        class_2586 be = blockEntities.get(pos);
        if (be != null) be.method_31664(state);
        else if (block instanceof class_2343 provider && (be = provider.method_10123(pos, state)) != null) {
            be.method_31662(this);
            blockEntities.put(pos, be);
        }
        if (old.method_26204() != block) block.method_9615(state, this, pos, old, false);
        if ((flags & 2) != 0) method_8413(pos, old, state, flags);
        if ((flags & 1) != 0) {
            for (class_2350 d : class_2350.values()) {
                class_2338 n = pos.method_10093(d);
                class_2680 ns = method_8320(n);
                ns.method_26204().method_9612(ns, this, n, block, false);
            }
        }
        if ((flags & 16) == 0 && updateDepth < 512) {
            updateDepth++;
            try {
                for (class_2350 d : class_2350.values()) {
                    class_2338 n = pos.method_10093(d);
                    class_2680 ns = method_8320(n);
                    class_2680 updated = ns.method_26204().method_9559(ns, this, this, n, d.method_10153(), pos, method_8320(pos), random);
                    if (updated != ns) {
                        if (updated.method_26215() && !ns.method_26215()) method_22352(n, true);
                        else method_8652(n, updated, flags & ~1);
                    }
                }
            } finally {
                updateDepth--;
            }
        }
        return true;
    }

    // breakBlock: the block gives way to the fluid it held (air if none)
    public boolean method_22352(class_2338 pos, boolean drop) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        // The drop flag is ignored: nothing drops and no break effect or destroy game event is
        // recorded, unlike the game's breakBlock.
        return method_8652(pos, method_8316(pos).method_15759(), 3);
    }

    // the host's right-click on a block with a hand: the block's use with the item, then its use
    // without it, then the item's use on the block (a block item places its block)
    public class_1269 useBlock(class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        class_2680 state = method_8320(hit.method_17777());
        // Unlike the game, a sneaking player holding an item still uses the block first here.
        class_1269 result = state.method_26204().method_55765(stack, state, this, hit.method_17777(), player, hand, hit);
        if (result.method_23665()) return result;
        if (result == class_1269.field_52423 && hand == class_1268.field_5808) {
            result = state.method_26204().method_55766(state, this, hit.method_17777(), player, hit);
            if (result.method_23665()) return result;
        }
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7981(new class_1838(player, hand, hit));
    }

    // runs the block ticks that are due, then advances the time by one tick
    public void tickScheduledBlocks() {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = ticks.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.time() <= time) { due.add(t); it.remove(); }
        }
        // Only block ticks run; fluid ticks queued by method_64312 are removed when due but never
        // run, while the game ticks the fluid.
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (t.target() instanceof class_2248 block && state.method_27852(block) && this instanceof class_3218 server) {
                block.method_9588(state, server, t.pos(), random);
            }
        }
        time++;
    }

    // whether a block or fluid tick is waiting at pos (for tests to read)
    public boolean isTickScheduled(class_2338 pos, Object target) {
        for (ScheduledTick t : ticks) if (t.pos().equals(pos) && t.target() == target) return true;
        return false;
    }

    protected java.util.Set<class_2338> blockPositions() { return java.util.Set.copyOf(blocks.keySet()); }

    // the host's block-collision check: each block whose cell the entity's box is in acts on the entity
    public void collideWithBlocks(class_1297 entity) {
        class_238 box = entity.method_5829();
        double e = 1.0E-5;
        for (int x = (int) Math.floor(box.field_1323 + e); x <= (int) Math.floor(box.field_1320 - e); x++)
            for (int y = (int) Math.floor(box.field_1322 + e); y <= (int) Math.floor(box.field_1325 - e); y++)
                for (int z = (int) Math.floor(box.field_1321 + e); z <= (int) Math.floor(box.field_1324 - e); z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    class_2680 state = method_8320(pos);
                    state.method_26204().method_9548(state, this, pos, entity, new class_10774() {}, true);
                }
    }

    @Override public void method_64310(class_2338 pos, class_2248 block, int delay) { ticks.add(new ScheduledTick(pos, block, time + delay)); }
    @Override public void method_64312(class_2338 pos, class_3611 fluid, int delay) { ticks.add(new ScheduledTick(pos, fluid, time + delay)); }

    public boolean method_8649(class_1297 entity) {
        entity.world = this;
        return entities.add(entity);
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) if (e != except && e.method_5829().method_994(box)) found.add(e);
        return found;
    }

    // canPlace: the state's collision shape at pos meets no entity (not checked for an absent context)
    public boolean method_8628(class_2680 state, class_2338 pos, class_3726 context) {
        class_265 shape = state.method_26194(this, pos, context);
        // The game checks entities against the shape for every context.
        if (shape.method_1110() || !(context instanceof class_3727)) return true;
        for (class_238 box : shape.method_1096(pos.method_10263(), pos.method_10264(), pos.method_10260()).method_1090()) {
            if (!method_8335(null, box).isEmpty()) return false;
        }
        return true;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch));
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(new PlayedSound(x, y, z, sound, category, volume, pitch));
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new AddedParticle(particle, x, y, z));
    }

    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {
        gameEvents.add(new EmittedEvent(event, pos, emitter));
    }
}
