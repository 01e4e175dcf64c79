/*
 * Keeps the persistent record of ridden animal "trips", one per controller slot, stored as a
 * single JSON string in a server-wide state object. begin() copies a controller's settings and
 * behavior node into a Trip and links the live entity to it, and tick() then drives every trip
 * once per server tick. Each tick drops trips whose controller is gone, disabled or no longer owns
 * them, ends trips whose animal died or whose rider stayed away too long, and respawns the animal
 * under its saved UUID when a player is near its last position. It also schedules calls, picks
 * idle wander targets, sets the animation action and plays footsteps. Ended trips stay in the map
 * flagged returned until remove() or the controller check deletes them.
 */
package com.dorrira.whc.animal;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_10741;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

final class AnimalMounts extends class_18 {
    /**
     * The whole state round-trips through one JSON string; decode() repairs a null result or a
     * missing map.
     */
    static final class_10741<AnimalMounts> TYPE = new class_10741<>("whc_animal_mounts", AnimalMounts::new, Codec.STRING.xmap(AnimalMounts::decode, AnimalMounts::encode), null);
    /**
     * Keys come from key(), so one map can hold trips from every dimension without collisions.
     */
    Map<String, Trip> trips = new LinkedHashMap<>();

    static final class Trip {
        String key;
        String dimension;
        String uuid;
        String rider;
        /**
         * Packed block position of the owning controller, unpacked again in tick() with
         * method_10092.
         */
        long controller;
        /**
         * Wall-clock milliseconds of the last time the rider was riding or close enough; compared
         * against abandonSeconds.
         */
        long lastNear;
        double x;
        double y;
        double z;
        float yaw;
        float health;
        /**
         * The default of 5 only lasts until the first capture() overwrites it with the entity's
         * snapshot.
         */
        int ridingBoosts = HorseRidingState.MAX_CHARGES;
        boolean returned;
        boolean died;
        AnimalSettings settings;
        AnimalBehaviorGraph.Node node;
        /**
         * These runtime fields are rebuilt while ticking, e.g. idleCenter is re-taken from the
         * animal when null and nextCall is rescheduled when 0.
         */
        transient DecorativeAnimalEntity entity;
        transient double stepDistance;
        transient double motion;
        transient class_243 idleCenter;
        transient int idleTicks;
        transient class_243 walkStart;
        transient int walkCheckTicks;
        transient long nextCall;
    }

    /**
     * Always resolves through the server's method_30002 world, whatever world is passed, so every
     * dimension shares one instance.
     */
    static AnimalMounts get(class_3218 world) {
        return world.method_8503().method_30002().method_17983().method_17924(TYPE);
    }

    /**
     * Combines the dimension id, the packed controller position and the slot, giving keys like
     * "minecraft:overworld:123456:a".
     */
    static String key(class_3218 world, class_2338 controller, String slot) {
        return world.method_27983().method_29177() + ":" + controller.method_10063() + ":" + slot;
    }

    static AnimalMounts decode(String json) {
        var data = AnimalSettings.JSON.fromJson(json, AnimalMounts.class);
        if (data == null) data = new AnimalMounts();
        if (data.trips == null) data.trips = new LinkedHashMap<>();
        return data;
    }

    String encode() {
        return AnimalSettings.JSON.toJson(this);
    }

    Trip find(String key) {
        return trips.get(key);
    }

    /**
     * Settings and node are deep-copied by a JSON round trip, so later edits on the controller
     * don't change a running trip. Variant is pinned to this animal and mixedAppearances is
     * cleared so a respawn looks the same. capture() runs before put so position and health exist
     * before the first tick.
     */
    void begin(String key, AnimalControllerBlockEntity host, DecorativeAnimalEntity horse, class_3222 rider, AnimalBehaviorGraph.Node node) {
        var trip = new Trip();
        trip.key = key;
        trip.controller = host.method_11016().method_10063();
        trip.dimension = horse.method_73183().method_27983().method_29177().toString();
        trip.uuid = horse.method_5845();
        trip.rider = rider.method_5845();
        trip.lastNear = System.currentTimeMillis();
        trip.settings = AnimalSettings.fromJson(host.settings().toJson());
        trip.settings.variant = horse.variant();
        trip.settings.mixedAppearances = false;
        trip.node = AnimalSettings.JSON.fromJson(AnimalSettings.JSON.toJson(node), AnimalBehaviorGraph.Node.class);
        trip.entity = horse;
        capture(trip);
        trips.put(key, trip);
        horse.tripKey = key;
        horse.owner = null;
        horse.ridingNode(trip.node);
        method_80();
    }

    /**
     * motion is measured before x and z are overwritten, giving the horizontal distance since the
     * previous capture, capped at 1.5. Moving from (0,0) to (3,4) gives hypot 5, stored as 1.5.
     * Since tick() captures once per tick, this is per-tick speed, and a fresh trip's first value
     * is measured from (0,0).
     */
    private static void capture(Trip trip) {
        trip.ridingBoosts = trip.entity.ridingState().snapshot();
        var horse = trip.entity;
        trip.motion = Math.min(1.5, Math.hypot(horse.method_23317() - trip.x, horse.method_23321() - trip.z));
        trip.x = horse.method_23317();
        trip.y = horse.method_23318();
        trip.z = horse.method_23321();
        trip.yaw = horse.method_36454();
        trip.health = horse.method_6032();
    }

    /**
     * The trip stays in the map with returned set. The live entity gets a final capture, then
     * method_5772 and method_31472 are called on it and the reference is dropped.
     */
    void end(Trip trip, boolean died) {
        trip.returned = true;
        trip.died = died;
        if (trip.entity != null) {
            capture(trip);
            trip.entity.method_5772();
            trip.entity.method_31472();
            trip.entity = null;
        }
        method_80();
    }

    /**
     * The entry leaves the map first, then end() still cleans up any live entity.
     */
    void remove(String key) {
        var trip = trips.remove(key);
        if (trip != null) {
            end(trip, false);
            method_80();
        }
    }

    /**
     * Iterates a copy because remove() changes the map. Both the packed position and the dimension
     * must match, since the same position exists in every dimension.
     */
    void cancel(class_3218 world, class_2338 pos) {
        String dim = world.method_27983().method_29177().toString();
        for (var trip : List.copyOf(trips.values())) {
            if (trip.controller == pos.method_10063() && trip.dimension.equals(dim)) remove(trip.key);
        }
    }

    /**
     * Iterates a copy because end() and remove() change the map mid-loop. A trip whose dimension
     * is not loaded on the server is skipped and kept.
     */
    static void tick(MinecraftServer server) {
        var data = get(server.method_30002());
        long now = System.currentTimeMillis();
        for (var trip : List.copyOf(data.trips.values())) {
            var world = server.method_3847(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(trip.dimension)));
            if (world == null) continue;
            var home = class_2338.method_10092(trip.controller);
            // An unloaded controller keeps its trip; a loaded one must still be an enabled controller owning it.
            boolean anchored = !Boolean.getBoolean("whc.animals.disabled")
                    && (!world.method_22340(home)
                    || world.method_8320(home).method_27852(AnimalFeature.CONTROLLER)
                    && (!(world.method_8321(home) instanceof AnimalControllerBlockEntity host)
                    || (host.settings().enabled && host.ownsTrip(trip.key))));
            // Setting the system property whc.animals.disabled to true removes every trip. A
            // loaded controller block whose block entity is not an AnimalControllerBlockEntity
            // still keeps its trip.
            if (!anchored) {
                data.remove(trip.key);
                continue;
            }
            // Returned trips are only kept so the anchor check above can remove them later.
            if (trip.returned) continue;
            var horse = trip.entity;
            if (horse != null) {
                // Refreshes the saved position every tick. An entity that was removed is only
                // forgotten, so it can respawn later. One that is not alive but not removed ends
                // the trip with died set.
                capture(trip);
                if (horse.method_31481()) {
                    trip.entity = null;
                    horse = null;
                } else if (!horse.method_5805()) {
                    data.end(trip, true);
                    continue;
                }
            }
            // Whoever currently controls the animal becomes the rider. Otherwise the saved rider
            // counts as near only in the same world within abandonDistance, compared squared, e.g.
            // 16 becomes 256.
            var player = server.method_3760().method_14602(UUID.fromString(trip.rider));
            if (horse != null && horse.method_5642() instanceof class_3222 active) {
                trip.rider = active.method_5845();
                trip.lastNear = now;
            } else if (player != null && player.method_5805() && player.method_51469() == world
                    && player.method_5649(trip.x, trip.y, trip.z) <= (double) trip.node.abandonDistance * trip.node.abandonDistance) {
                trip.lastNear = now;
            }
            // With abandonSeconds 30, the trip ends once 30000 ms pass without a refresh of
            // lastNear.
            if (now - trip.lastNear >= trip.node.abandonSeconds * 1000L) {
                data.end(trip, false);
                continue;
            }
            // Respawns only while no entity is linked, the saved block is loaded, and some player
            // in that world is within 128 blocks (16384 squared). If an entity with the saved UUID
            // already exists, nothing is spawned and the check repeats next tick.
            if (horse == null && world.method_22340(class_2338.method_49637(trip.x, trip.y, trip.z))
                    && world.method_18456().stream().anyMatch(p -> p.method_5649(trip.x, trip.y, trip.z) < 128 * 128)) {
                var duplicate = world.method_66347(UUID.fromString(trip.uuid));
                if (duplicate != null) continue;
                horse = new DecorativeAnimalEntity(AnimalFeature.ANIMAL, world);
                horse.method_5826(UUID.fromString(trip.uuid));
                horse.configure(trip.settings);
                // Health is floored at 1 so a respawned animal never starts dead.
                horse.method_6033(Math.max(1, trip.health));
                horse.method_5808(trip.x, trip.y, trip.z, trip.yaw, 0);
                horse.tripKey = trip.key;
                horse.ridingNode(trip.node);
                horse.method_5971();
                horse.restoreRidingState(trip.ridingBoosts);
                // If the area isn't loaded, the spot collides, or spawning fails, the trip stays
                // unlinked and respawn is retried on later ticks.
                if (!AnimalControllerBlockEntity.loaded(world, horse.method_5829()) || !world.method_8587(horse, horse.method_5829()) || !world.method_8649(horse)) {
                    horse = null;
                } else trip.entity = horse;
            }
            if (horse == null || horse.method_31481()) continue;
            horse.ridingNode(trip.node);
            // nextCall is in world ticks, and 0 means unscheduled, so the first tick only
            // schedules a call. After a reload the transient value is 0 again.
            long time = world.method_75260();
            if (trip.nextCall == 0) trip.nextCall = time + callDelay(world, trip.settings);
            if (time >= trip.nextCall) {
                if (trip.settings.calls && !horse.isRaceHeld()) horse.neigh();
                trip.nextCall = time + callDelay(world, trip.settings);
            }
            // In the ridden branch the idle state resets, so wandering restarts from a fresh
            // center with a 60-tick wait once the animal is free.
            if (horse.method_5782()) {
                trip.idleCenter = null;
                trip.idleTicks = 60;
                trip.walkStart = null;
                trip.walkCheckTicks = 0;
            } else idle(world, trip, horse);
            // Unridden, a motion of 0.05 gives "walking". At 0.01 the result is "eating" if
            // waitingActivity is "graze", otherwise "idle". The action is set only when it
            // changes, so its start time is kept.
            double distance = trip.motion;
            var action = horse.method_5782() ? horse.riddenAction(distance)
                    : distance > .02 ? "walking"
                    : !horse.method_5782() && trip.node.waitingActivity.equals("graze") ? "eating" : "idle";
            if (!horse.action().equals(action)) horse.action(action, world.method_75260());
            // Distance builds up only while method_24828 holds; each 0.65 plays one sound and the
            // remainder carries over, e.g. 0.5 + 0.5 = 1.0 plays once and keeps 0.35.
            if (horse.method_24828()) {
                trip.stepDistance += distance;
                if (trip.stepDistance > .65) {
                    trip.stepDistance %= .65;
                    if (trip.settings.footsteps) AnimalSounds.play(world, trip.settings, new class_243(horse.method_23317(), horse.method_23318(), horse.method_23321()), horse.method_5782() && action.equals("running") ? "gallop" : "step");
                }
            }
        }
        // The state is marked changed every tick while any trip exists, returned ones included.
        if (!data.trips.isEmpty()) data.method_80();
    }

    /**
     * Ticks = 20 × (min + random value from 0 to max − min). With min 10 and max 30 the bound is
     * 21, giving 200 to 600 ticks. If max is below min the bound is 1 and the delay is exactly min
     * seconds.
     */
    private static long callDelay(class_3218 world, AnimalSettings settings) {
        return 20L * (settings.callMinSeconds + world.field_9229.method_43048(Math.max(1, settings.callMaxSeconds - settings.callMinSeconds + 1)));
    }

    /**
     * Does nothing when waitingActivity is "idle". The first call fixes the wander center at the
     * current position and waits 60 ticks.
     */
    private static void idle(class_3218 world, Trip trip, DecorativeAnimalEntity horse) {
        if (trip.node.waitingActivity.equals("idle")) return;
        if (trip.idleCenter == null) {
            trip.idleCenter = horse.method_73189();
            trip.idleTicks = 60;
        }
        // For 20 ticks after a walk starts, a move of more than 0.1 blocks (0.01 squared) ends the
        // check. If it never moves, navigation is stopped and the wait is zeroed, so a new target
        // is tried once navigation reports idle.
        if (trip.walkCheckTicks > 0) {
            if (horse.method_73189().method_1025(trip.walkStart) > .01) trip.walkCheckTicks = 0;
            else if (--trip.walkCheckTicks == 0) {
                horse.method_5942().method_6340();
                trip.idleTicks = 0;
            }
        }
        if (--trip.idleTicks > 0 || !horse.method_5942().method_6357()) return;
        // Tries up to four random points on a ring 2.25 to 3.5 blocks from the center. A point is
        // skipped if it lies within 2 blocks of the animal (4 squared) or its surroundings within
        // 5 blocks aren't loaded.
        for (int i = 0; i < 4; i++) {
            double angle = world.field_9229.method_43058() * Math.PI * 2;
            double distance = 2.25 + world.field_9229.method_43058() * 1.25;
            var target = trip.idleCenter.method_1031(Math.cos(angle) * distance, 0, Math.sin(angle) * distance);
            if (target.method_1025(horse.method_73189()) < 4 || !AnimalControllerBlockEntity.loaded(world, new class_238(class_2338.method_49638(target)).method_1014(5))) continue;
            // A positive node speed overrides the settings speed; 0.32 gives sqrt(0.16) / 0.2 =
            // 2.0 as the navigation speed.
            double speed = trip.node.speed > 0 ? trip.node.speed : trip.settings.speed;
            if (horse.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, Math.sqrt(speed * .5) / .2)) {
                // After a successful start, the next wander waits 120 to 219 ticks.
                trip.idleTicks = 120 + world.field_9229.method_43048(100);
                trip.walkStart = horse.method_73189();
                trip.walkCheckTicks = 20;
                return;
            }
        }
        // If all four tries fail, it retries after 10 ticks.
        trip.idleTicks = 10;
    }
}
