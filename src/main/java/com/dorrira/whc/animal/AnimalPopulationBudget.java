/*
 * Shares a capped number of animals among positions near players, per world. Each update call
 * finds the nearest counted player to a position, records or drops a lease under that position's
 * long key, then redistributes every lease's allowance in that world. Leases expire if not
 * refreshed within LEASE_TICKS, and release drops one without redistributing.
 */
package com.dorrira.whc.animal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

final class AnimalPopulationBudget {
    /**
     * Both caps come from system properties. The world cap is clamped to at least the per-player
     * cap, so one viewer can always reach its full share.
     */
    private static final int PER_PLAYER = Math.clamp(Integer.getInteger("whc.animals.maxPerPlayer", 320), 32, 2_048), WORLD_MAX = Math.clamp(Integer.getInteger("whc.animals.maxPerWorld", 1_280), PER_PLAYER, 8_192);
    private static final long LEASE_TICKS = 40L;
    /**
     * WeakHashMap lets a world's budget be dropped once the world object is no longer strongly
     * referenced.
     */
    private static final Map<class_3218, WorldBudget> WORLDS = new WeakHashMap<>();

    record Allowance(boolean nearby, int animals) {}

    private static final class WorldBudget {
        final Map<Long, Lease> leases = new HashMap<>();
    }

    private static final class Lease {
        final long key;
        UUID viewer;
        double distanceSquared;
        /**
         * desired is what the caller asked for. allowed is what recompute granted, never more than
         * desired.
         */
        int desired, allowed;
        long seen;

        Lease(long key) {
            this.key = key;
        }
    }

    private AnimalPopulationBudget() {}

    static Allowance update(class_3218 world, class_2338 pos, int requested, boolean wasNearby) {
        double nearest = Double.POSITIVE_INFINITY;
        UUID viewer = null;
        for (class_3222 player : world.method_18456()) {
            if (player.method_7325()) continue;
            // Squared distance, so the range test squares the limit instead of taking a root.
            double d = player.method_5707(pos.method_46558());
            if (d < nearest) {
                nearest = d;
                viewer = player.method_5667();
            }
        }
        // Leases already nearby keep a little extra range so they don't flicker at the edge.
        double limit = 128 + (wasNearby ? 16 : 0);
        WorldBudget budget = WORLDS.computeIfAbsent(world, ignored -> new WorldBudget());
        long posKey = pos.method_10063();
        long now = world.method_75260();
        // With the default limits this compares against 16384, or 20736 for an already nearby
        // lease.
        if (viewer == null || nearest >= limit * limit) {
            budget.leases.remove(posKey);
            recompute(budget, now);
            return new Allowance(false, 0);
        }
        Lease lease = budget.leases.computeIfAbsent(posKey, Lease::new);
        lease.viewer = viewer;
        lease.distanceSquared = nearest;
        // A negative request becomes 0, so the lease keeps its place but receives nothing.
        lease.desired = Math.max(0, requested);
        lease.seen = now;
        recompute(budget, now);
        return new Allowance(true, lease.allowed);
    }

    /**
     * Nothing is redistributed here, so freed animals reach other leases on the next update in
     * this world.
     */
    static void release(class_3218 world, class_2338 pos) {
        WorldBudget budget = WORLDS.get(world);
        if (budget != null) budget.leases.remove(pos.method_10063());
    }

    /**
     * Drops stale leases, then hands out animals one per lease per round, nearest leases first,
     * bounded by each viewer's share and the world total.
     */
    private static void recompute(WorldBudget budget, long now) {
        budget.leases.values().removeIf(lease -> now - lease.seen > LEASE_TICKS);
        ArrayList<Lease> ordered = new ArrayList<>(budget.leases.values());
        // Sorting by key after distance keeps the order fixed when distances tie.
        ordered.sort(Comparator.comparingDouble((Lease lease) -> lease.distanceSquared)
                .thenComparingLong(lease -> lease.key));
        ordered.forEach(lease -> lease.allowed = 0);
        Map<UUID, Integer> playerRemaining = new HashMap<>();
        ordered.forEach(lease -> playerRemaining.put(lease.viewer, PER_PLAYER));
        int worldRemaining = WORLD_MAX;
        // For example, one viewer with leases wanting 200 and 300 gets one animal each per round.
        // After 160 rounds its 320 share is used up, so each lease ends at 160.
        for (int layer = 1; worldRemaining > 0; layer++) {
            boolean assigned = false;
            for (Lease lease : ordered) {
                if (lease.desired < layer || worldRemaining <= 0
                        || playerRemaining.getOrDefault(lease.viewer, 0) <= 0) continue;
                lease.allowed++;
                worldRemaining--;
                playerRemaining.computeIfPresent(lease.viewer, (viewer, remaining) -> remaining - 1);
                assigned = true;
            }
            // Stops once every lease is full or blocked by its viewer's share.
            if (!assigned) break;
        }
    }
}
