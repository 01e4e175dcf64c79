/*
 * Runs one controller's behavior graph for each of its animals. Trigger nodes are checked by
 * events and injuries by hurt, and both hand off to react. react either defers the event, skips
 * it, or saves a Frame snapshot on the animal's Memory stack and jumps to the event's next node.
 * tick advances the slot's current node by one step per call and dispatches on the node type to
 * the movement, combat, rest, route and branching helpers. Every transition goes through enter or
 * finish, which reset progress and idle the animal. When a branch reaches an unknown node, restore
 * pops frames so the interrupted work resumes. Group keeps the event timers and choice seed shared
 * by animals that react together.
 */
package com.dorrira.whc.animal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

/**
 * Per-animal progress lives in each slot's graph Progress and Memory, so one instance serves every
 * slot of the controller; only group is shared between them.
 */
final class AnimalGraphRuntime {
    /**
     * recoverStoppedPasture compares history entries to this text exactly, so changing the wording
     * stops timed-out pastures from being recovered.
     */
    private static final String MOVEMENT_TIMEOUT = "Movement timed out — followed Blocked output";
    /**
     * restore notes this when the stack empties, and recoverStoppedPasture skips it when looking
     * back for a movement timeout.
     */
    private static final String FINISHED = "Finished — waiting for events";
    private final AnimalControllerBlockEntity controller;
    /**
     * Replaced wholesale by reset, which also gives grouped choices a new seed.
     */
    Group group = new Group();

    AnimalGraphRuntime(AnimalControllerBlockEntity controller) {
        this.controller = controller;
    }

    /**
     * Shared by every node with groupTogether set: one Event per trigger node for all animals,
     * plus the seed that keeps grouped random choices in step.
     */
    static final class Group {
        /**
         * Drawn once per Group, so grouped choice sequences differ after every reset.
         */
        long seed = UUID.randomUUID().getLeastSignificantBits();
        List<Event> events = new ArrayList<>();
    }

    /**
     * Trigger state for one node id. deadline is in milliseconds of the node's clock, cooldown is
     * in method_75260 units (seconds times 20), lastDayTime is the last method_8532 value seen,
     * and occupied is the last player_enter sample.
     */
    static final class Event {
        int id;
        long deadline;
        long cooldown;
        long lastDayTime;
        boolean occupied;
        /**
         * False means not yet armed. wake and returnedFromRide clear it explicitly, and fired's
         * first call after that only arms the event.
         */
        transient boolean awake;

        Event(int id) {
            this.id = id;
        }
    }

    /**
     * Runtime state for one animal. priority and event are -1 when no reaction is active, pending
     * is -1 when no deferred event waits, and stack holds at most eight Frames to return to.
     */
    static final class Memory {
        int elapsed;
        int stage;
        int stageTicks;
        int motionTicks;
        int priority = -1;
        int event = -1;
        int pending = -1;
        int standTicks;
        int previewTicks;
        String reason = "Ready";
        String target = "";
        String targetReason = "";
        String pendingTarget = "";
        int unseenTicks;
        int reacquireTicks;
        transient String targetWaitReason = "";
        List<String> history = new ArrayList<>();
        List<Frame> stack = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        Map<Integer, Long> cooldowns = new HashMap<>();
        Map<Integer, Integer> choices = new HashMap<>();

        /**
         * reason is always overwritten, but history only grows when the value differs from its
         * last entry, and it drops the oldest entry past eight. For example, noting A, A, B leaves
         * [A, B].
         */
        void note(String value) {
            reason = value;
            if (history.isEmpty() || !history.getLast().equals(value)) {
                history.add(value);
                if (history.size() > 8) {
                    history.removeFirst();
                }
            }
        }

        /**
         * Repairs loaded data. Numbers are clamped into the ranges the runtime assumes,
         * collections that are null or over their caps are replaced by empty ones rather than
         * trimmed, and reason is overwritten so the status shows a reload.
         */
        void validate() {
            unseenTicks = Math.clamp(unseenTicks, 0, 1_200);
            reacquireTicks = Math.clamp(reacquireTicks, 0, 12_000);
            if (targetReason == null) targetReason = "";
            if (pendingTarget == null) pendingTarget = "";
            if (target == null) target = "";
            // A target that does not parse as a UUID is dropped here, so later UUID.fromString
            // calls on it are only reached with blank or well-formed values.
            if (!target.isEmpty()) try { UUID.fromString(target); } catch (IllegalArgumentException ignored) { target = ""; }
            if (history == null) history = new ArrayList<>();
            // Null entries are removed, each entry is cut to 100 characters, and limit keeps the
            // earliest eight.
            history = new ArrayList<>(history.stream().filter(Objects::nonNull).map(value -> value.substring(0, Math.min(100, value.length()))).limit(8).toList());
            if (stack == null || stack.size() > 8 || stack.stream().anyMatch(Objects::isNull)) stack = new ArrayList<>();
            if (events == null || events.size() > AnimalBehaviorGraph.MAX_NODES) events = new ArrayList<>();
            // Ids outside 0..127 are removed, matching the range event and pending are clamped to
            // below.
            events.removeIf(event -> event == null || event.id < 0 || event.id >= AnimalBehaviorGraph.MAX_NODES);
            if (cooldowns == null || cooldowns.size() > AnimalBehaviorGraph.MAX_NODES) cooldowns = new HashMap<>();
            if (choices == null || choices.size() > AnimalBehaviorGraph.MAX_NODES) choices = new HashMap<>();
            elapsed = Math.clamp(elapsed, 0, 1_000_000);
            stage = Math.clamp(stage, 0, 3);
            stageTicks = Math.clamp(stageTicks, 0, 12_000);
            motionTicks = Math.clamp(motionTicks, 0, 12_000);
            standTicks = Math.clamp(standTicks, 0, 48);
            previewTicks = Math.clamp(previewTicks, 0, 80);
            priority = Math.clamp(priority, -1, 10);
            event = Math.clamp(event, -1, AnimalBehaviorGraph.MAX_NODES - 1);
            pending = Math.clamp(pending, -1, AnimalBehaviorGraph.MAX_NODES - 1);
            reason = "Loaded saved progress";
        }
    }

    /**
     * Snapshot of a slot's graph progress, memory and current animation, taken so restore can put
     * it back. reaction marks frames pushed by an event interrupt, as opposed to the return frames
     * that call nodes push.
     */
    static final class Frame {
        int node;
        int remaining;
        int routeIndex;
        int routeWait;
        int elapsed;
        int stage;
        int stageTicks;
        int priority;
        int event;
        int wait;
        int actionTicks;
        String action;
        String target;
        String targetReason;
        boolean reaction;

        /**
         * Copies the slot as it is now. startReaction and the call case then overwrite fields when
         * the frame should resume somewhere else.
         */
        Frame(AnimalControllerBlockEntity.AnimalSlot slot, boolean reaction) {
            node = slot.graph.node;
            remaining = slot.graph.remaining;
            routeIndex = slot.graph.routeIndex;
            routeWait = slot.graph.routeWait;
            elapsed = slot.memory.elapsed;
            stage = slot.memory.stage;
            stageTicks = slot.memory.stageTicks;
            priority = slot.memory.priority;
            event = slot.memory.event;
            action = slot.action;
            target = slot.memory.target;
            wait = slot.wait;
            actionTicks = slot.actionTicks;
            this.reaction = reaction;
            targetReason = slot.memory.targetReason;
        }
    }

    private AnimalSettings settings() {
        return controller.settings();
    }

    /**
     * Linear search by id. On a miss it creates a new Event and appends it, so a lookup always
     * returns a live state and registers one entry per distinct id.
     */
    private static Event eventState(List<Event> list, int id) {
        for (Event event : list) {
            if (event.id == id) {
                return event;
            }
        }
        Event event = new Event(id);
        list.add(event);
        return event;
    }

    void reset() {
        group = new Group();
    }

    /**
     * Disarms every shared and per-animal event, so the next fired call re-arms it instead of
     * firing on stale state, and gives each slot a chance to restart a pasture routine that a
     * timeout stopped.
     */
    void wake(class_3218 world, List<AnimalControllerBlockEntity.AnimalSlot> slots) {
        for (Event event : group.events) {
            event.awake = false;
        }
        for (AnimalControllerBlockEntity.AnimalSlot slot : slots) {
            for (Event event : slot.memory.events) {
                event.awake = false;
            }
            recoverStoppedPasture(slot);
        }
    }

    private static boolean pasture(AnimalBehaviorGraph.Node node) {
        return node.type.equals("graze") || node.type.equals("wander");
    }

    /**
     * Only acts on a fully stopped slot: no current node, nothing on the stack, no active event
     * and no priority.
     */
    private void recoverStoppedPasture(AnimalControllerBlockEntity.AnimalSlot slot) {
        Memory m = slot.memory;
        if (slot.graph.node != -1 || !m.stack.isEmpty() || m.event >= 0 || m.priority >= 0) return;
        int last = m.history.size() - 1;
        // A timeout with no failure edge enters -1, and the next tick's restore notes FINISHED.
        // The trail therefore ends [..., Running #5 Graze, MOVEMENT_TIMEOUT, FINISHED], and that
        // last entry is skipped.
        if (last >= 0 && m.history.get(last).equals(FINISHED)) last--;
        if (last < 0 || !m.history.get(last).equals(MOVEMENT_TIMEOUT)) return;
        // Find the last "Running #<id> ..." entry to recover the node that timed out
        for (int i = last - 1; i >= 0; i--) {
            String entry = m.history.get(i);
            if (!entry.startsWith("Running #")) continue;
            // tick writes these entries as "Running #" + id + " " + name. The id is the text from
            // index 9 (just past the prefix) up to the next space, so "Running #12 Graze" yields
            // 12.
            int end = entry.indexOf(' ', 9);
            if (end < 0) return;
            try {
                AnimalBehaviorGraph.Node node = settings().graph.find(Integer.parseInt(entry.substring(9, end)));
                // The node is resumed only while it still exists, is still graze or wander, and
                // has no failure edge, which is the case where move ends the routine instead of
                // following a branch.
                if (node != null && pasture(node) && node.failure < 0) {
                    enter(slot, node.id);
                    slot.recovery.reset(slot.entity);
                    m.note("Recovered pasture routine stopped by a movement timeout");
                }
            } catch (NumberFormatException ignored) {}
            // Only the newest Running entry is examined, whether or not it led to a recovery.
            return;
        }
    }

    /**
     * Both clocks are in milliseconds. The minecraft clock counts method_75260 at 50 ms each,
     * which lets delay results be added to either one.
     */
    private long now(class_3218 world, AnimalBehaviorGraph.Node n) {
        return n.clock.equals("minecraft") ? world.method_75260() * 50L : System.currentTimeMillis();
    }

    /**
     * variation is capped at intervalMinutes - 1, so the shortest delay is one minute when the
     * interval is at least one. For interval 10 and variation 3, the delay is 7 plus a draw from
     * 0..6, giving 7..13 minutes.
     */
    private long delay(class_3218 world, AnimalBehaviorGraph.Node n) {
        int variation = Math.min(n.variationMinutes, n.intervalMinutes - 1);
        int minutes = n.intervalMinutes - variation + world.field_9229.method_43048(variation * 2 + 1);
        // On the minecraft clock a minute is 50_000 / 60 ms, so one in-game hour (1000 ticks of 50
        // ms) holds 60 of them, and the result is at least 1 ms. Otherwise minutes are real
        // minutes.
        return n.clock.equals("minecraft") ? Math.max(1, minutes * 50_000L / 60L) : minutes * 60_000L;
    }

    /**
     * Place bounds are relative to the controller's block, so each player position is shifted by
     * that origin first. Players flagged by method_7325 never count, and an unknown resource id
     * means no one is inside.
     */
    private boolean playerIn(class_3218 world, AnimalBehaviorGraph.Node n) {
        AnimalPlace place = settings().place(n.resourceId);
        if (place == null) {
            return false;
        }
        class_2338 origin = controller.method_11016();
        return world.method_18456().stream().anyMatch(p -> !p.method_7325()
                && place.contains(p.method_23317() - origin.method_10263(), p.method_23318() - origin.method_10264(), p.method_23321() - origin.method_10260()));
    }

    /**
     * Returns true at most once per qualifying change, and only when the node's cooldown has run
     * out.
     */
    private boolean fired(class_3218 world, AnimalBehaviorGraph.Node n, Event e) {
        long clock = now(world, n);
        long day = world.method_8532();
        boolean occupied = n.type.equals("player_enter") && playerIn(world, n);
        // The arming call records occupancy and day time and returns false, so a player already
        // standing inside or a deadline that passed while the event was disarmed cannot fire on
        // that tick.
        if (!e.awake) {
            e.awake = true;
            e.occupied = occupied;
            e.lastDayTime = day;
            // A deadline still in the future is kept, so an interval countdown carries on across a
            // wake; an expired one is pushed a full delay ahead.
            if (e.deadline <= clock) {
                e.deadline = clock + delay(world, n);
            }
            return false;
        }
        boolean fire = switch (n.type) {
            case "interval" -> {
                if (clock >= e.deadline) {
                    e.deadline = clock + delay(world, n);
                    yield true;
                }
                yield false;
            }
            case "time" -> {
                // Fires when the day clock crossed timeOfDay since the last check. With timeOfDay
                // 6000 and checks every 5 ticks: last 5990 gives previous 23990 and passed 5, a
                // sum of 23995, so no fire; last 5995 gives previous 23995, a sum of 24000, so it
                // fires.
                long passed = day - e.lastDayTime;
                long previous = Math.floorMod(e.lastDayTime - n.timeOfDay, 24_000L);
                e.lastDayTime = day;
                // passed must be positive and at most 40, so a clock that moved backwards or
                // jumped far ahead in one step does not fire.
                yield passed > 0 && passed <= 40L && previous + passed >= 24_000L;
            }
            case "player_enter" -> {
                // Fires on entry only; it stays quiet while the player remains inside and re-arms
                // once the place is empty.
                boolean entered = occupied && !e.occupied;
                e.occupied = occupied;
                yield entered;
            }
            default -> false;
        };
        // A trigger that lands inside the cooldown is discarded rather than queued. An interval
        // node has already rescheduled its deadline by then.
        if (fire && world.method_75260() >= e.cooldown) {
            e.cooldown = world.method_75260() + n.cooldownSeconds * 20L;
            return true;
        }
        return false;
    }

    /**
     * Scans trigger nodes. Timer types run only on every fifth method_75260 value, while
     * player_enter is sampled on every call so short visits are not missed.
     */
    void events(class_3218 world, List<AnimalControllerBlockEntity.AnimalSlot> slots) {
        boolean clockTick = world.method_75260() % 5L == 0L;
        for (AnimalBehaviorGraph.Node node : settings().graph.nodes) {
            if (!List.of("interval", "time", "player_enter").contains(node.type)
                    || (!node.type.equals("player_enter") && !clockTick)) {
                continue;
            }
            // Grouped nodes use one shared Event and send the reaction to every live slot.
            // Ungrouped nodes keep a separate Event per animal and fire independently.
            if (node.groupTogether) {
                if (fired(world, node, eventState(group.events, node.id))) {
                    for (AnimalControllerBlockEntity.AnimalSlot slot : slots) {
                        if (slot.entity != null && !slot.entity.method_31481()) {
                            react(slot, node);
                        }
                    }
                }
            } else {
                for (AnimalControllerBlockEntity.AnimalSlot slot : slots) {
                    if (slot.entity != null && !slot.entity.method_31481()
                            && fired(world, node, eventState(slot.memory.events, node.id))) {
                        react(slot, node);
                    }
                }
            }
        }
    }

    /**
     * Routes an injury to when_hurt nodes. The injured animal is always eligible; other animals
     * join only when the node is grouped and they stand within distance of the injured one,
     * compared as squared distances.
     */
    void hurt(
            class_3218 world,
            List<AnimalControllerBlockEntity.AnimalSlot> slots,
            AnimalControllerBlockEntity.AnimalSlot injured,
            class_1282 source
    ) {
        // The attacker UUID is recorded only for a live player who is not flagged by method_68878
        // or method_7325. Every other source yields an empty target.
        String attacker = source.method_5529() instanceof class_3222 player
                && !player.method_68878() && !player.method_7325() && player.method_5805()
                ? player.method_5845()
                : "";
        // Highest priority first, so the strongest handler claims the animal and weaker ones are
        // then refused by react's priority check.
        List<AnimalBehaviorGraph.Node> events = settings().graph.nodes.stream()
                .filter(node -> node.type.equals("when_hurt"))
                .sorted(Comparator.comparingInt((AnimalBehaviorGraph.Node n) -> n.priority).reversed())
                .toList();
        for (AnimalBehaviorGraph.Node event : events) for (AnimalControllerBlockEntity.AnimalSlot slot : slots) {
            if (slot.entity == null || !slot.entity.method_5805()) continue;
            if (slot != injured && (!event.groupTogether || slot.entity.method_5858(injured.entity) > event.distance * event.distance)) continue;
            Event state = eventState(slot.memory.events, event.id);
            if (world.method_75260() < state.cooldown) continue;
            // pendingTarget is set before react so startReaction can adopt it. If react declines,
            // the old value is put back so a refused event leaves no stale attacker. A deferred
            // event keeps it for the later start.
            String previous = slot.memory.pendingTarget;
            slot.memory.pendingTarget = attacker;
            if (react(slot, event)) {
                // The cooldown starts only when react accepted the event, which includes deferring
                // it.
                state.cooldown = world.method_75260() + event.cooldownSeconds * 20L;
            } else {
                slot.memory.pendingTarget = previous;
            }
        }
    }

    /**
     * Has three outcomes. Firing the active event again while on a hold node restarts its branch.
     * An event that strictly outranks the current priority, with stack room left, starts or
     * defers. Anything else is skipped and returns false.
     */
    private boolean react(AnimalControllerBlockEntity.AnimalSlot slot, AnimalBehaviorGraph.Node event) {
        AnimalBehaviorGraph.Node current = settings().graph.find(slot.graph.node);
        Memory memory = slot.memory;
        if (memory.event == event.id && current != null && current.type.equals("hold")) {
            enter(slot, event.next);
            memory.note("Restarted " + event.label());
            return true;
        }
        if (event.priority > memory.priority && memory.stack.size() < 8) {
            // A wait interrupt defers while a node is mid-run (remaining is not -1). Only one
            // event can wait, and a newcomer replaces it only with a strictly higher priority.
            if (event.interrupt.equals("wait") && slot.graph.remaining != -1 && slot.graph.node >= 0) {
                AnimalBehaviorGraph.Node pending = settings().graph.find(memory.pending);
                if (pending != null && event.priority <= pending.priority) return false;
                memory.pending = event.id;
                memory.note("Event waiting for this action to finish");
                return true;
            }
            startReaction(slot, event);
            return true;
        }
        memory.note("Skipped busy event: " + event.label());
        return false;
    }

    /**
     * Pushes the current state as a reaction frame, then jumps to the event's next node. After a
     * restart interrupt the frame's state is discarded and it points at -2, so resuming begins
     * again at the graph's start node.
     */
    private void startReaction(AnimalControllerBlockEntity.AnimalSlot slot, AnimalBehaviorGraph.Node event) {
        Memory memory = slot.memory;
        Frame frame = new Frame(slot, true);
        if (event.interrupt.equals("restart")) {
            // With restart, older frames are dropped as well, so nothing earlier than the fresh
            // start is ever resumed.
            memory.stack.clear();
            frame.node = -2;
            frame.remaining = -1;
            frame.actionTicks = 0;
            frame.wait = 0;
            frame.stageTicks = 0;
            frame.stage = 0;
            frame.routeWait = 0;
            frame.routeIndex = 0;
            frame.priority = -1;
            frame.event = -1;
            frame.action = "idle";
            frame.target = "";
            frame.targetReason = "";
        }
        memory.stack.add(frame);
        memory.priority = event.priority;
        memory.event = event.id;
        // A deferred event is cleared here because this event now holds the animal.
        memory.pending = -1;
        if (event.type.equals("when_hurt")) {
            memory.target = memory.pendingTarget;
            memory.pendingTarget = "";
            memory.unseenTicks = 0;
            // An empty pendingTarget means no player attacker, and the reason records that case.
            memory.targetReason = memory.target.isEmpty() ? "Hurt without a player attacker" : "Attacked this animal / its group";
            memory.targetWaitReason = "";
        }
        // Read before enter, because enter's idle switches the action to idle. standTicks then
        // freezes tick for 48 ticks while get_up plays.
        boolean lying = slot.action.equals("lying") || slot.action.equals("lie_down");
        enter(slot, event.next);
        if (lying) {
            memory.standTicks = 48;
            AnimalControllerBlockEntity.start(slot, "get_up", 0);
        }
        memory.note("Event: " + (event.name.isBlank() ? event.label() : event.name));
    }

    /**
     * remaining -1 tells tick to initialize the node on its next call. Motion and stage counters
     * restart and the animal is idled.
     */
    private void enter(AnimalControllerBlockEntity.AnimalSlot slot, int id) {
        slot.graph.node = id;
        slot.graph.remaining = -1;
        slot.graph.routeWait = slot.graph.routeIndex = 0;
        slot.memory.motionTicks = slot.memory.stageTicks = slot.memory.stage = slot.memory.elapsed = 0;
        idle(slot);
    }

    /**
     * Events are disarmed first so triggers that came due during the ride re-arm instead of firing
     * at once.
     */
    void returnedFromRide(AnimalControllerBlockEntity.AnimalSlot slot, int next) {
        for (Event event : slot.memory.events) {
            event.awake = false;
        }
        finish(slot, next, "Returned home after riding");
    }

    /**
     * Clears the walk target and stops horizontal motion, and starts idle only when another
     * animation is playing.
     */
    private void idle(AnimalControllerBlockEntity.AnimalSlot slot) {
        slot.hasTarget = false;
        if (slot.entity != null) {
            slot.entity.ridingNode(null);
            AnimalControllerBlockEntity.stopHorizontal(slot.entity);
        }
        if (!slot.action.equals("idle")) {
            AnimalControllerBlockEntity.start(slot, "idle", 0);
        }
    }

    private void finish(AnimalControllerBlockEntity.AnimalSlot slot, int next, String why) {
        enter(slot, next);
        slot.memory.note(why);
    }

    /**
     * With reactionOnly, call frames above the newest reaction frame are discarded, so a resume
     * node leaves any routines and returns to the interrupted work.
     */
    private void restore(AnimalControllerBlockEntity.AnimalSlot slot, boolean reactionOnly) {
        Memory memory = slot.memory;
        if (reactionOnly) {
            while (!memory.stack.isEmpty() && !memory.stack.getLast().reaction) {
                memory.stack.removeLast();
            }
        }
        // An empty stack stops the animal: node -1, no active event, and the FINISHED note that
        // recoverStoppedPasture looks for. pending is left untouched.
        if (memory.stack.isEmpty()) {
            idle(slot);
            slot.graph.node = -1;
            memory.priority = memory.event = -1;
            memory.note(FINISHED);
            return;
        }
        Frame frame = memory.stack.removeLast();
        memory.target = frame.target == null ? "" : frame.target;
        memory.targetReason = frame.targetReason == null ? "" : frame.targetReason;
        memory.unseenTicks = 0;
        slot.graph.node = frame.node;
        // Frames may come from saved data, so positional values are clamped again. motionTicks is
        // not stored, so movement timeouts restart from zero.
        slot.graph.remaining = Math.clamp(frame.remaining, -1, 12_000);
        slot.graph.routeIndex = Math.clamp(frame.routeIndex, 0, 24);
        slot.graph.routeWait = Math.clamp(frame.routeWait, 0, 6_000);
        memory.elapsed = frame.elapsed;
        memory.stage = frame.stage;
        memory.stageTicks = Math.clamp(frame.stageTicks, 0, 12_000);
        memory.motionTicks = 0;
        memory.priority = frame.priority;
        memory.event = frame.event;
        // An animation name the catalog does not know falls back to idle.
        slot.action = AnimalCatalog.knownAnimation(frame.action) ? frame.action : "idle";
        slot.wait = Math.clamp(frame.wait, 0, 12_000);
        slot.actionTicks = Math.clamp(frame.actionTicks, 0, 1_000_000);
        slot.hasTarget = false;
        memory.note(frame.reaction ? "Resumed interrupted routine" : "Returned from routine");
    }

    /**
     * Returns ticks, not seconds: 20 times a whole number of seconds drawn from min..max. For min
     * 2 and max 5 the draw is 0..3, giving 40..100. When max is below min the draw is always 0,
     * and the result is at least 1.
     */
    private int seconds(class_3218 world, int min, int max) {
        return Math.max(1, 20 * (min + world.field_9229.method_43048(Math.max(1, max - min + 1))));
    }

    /**
     * Expects slot.entity to be set. The preview and stand-up holds are handled before any graph
     * work, so nothing advances while they run; ridingNode is cleared every call and only
     * allow_riding sets it again.
     */
    void tick(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot) {
        slot.entity.ridingNode(null);
        AnimalBehaviorGraph.Progress p = slot.graph;
        Memory m = slot.memory;
        slot.actionTicks++;
        if (m.reacquireTicks > 0) m.reacquireTicks--;
        if (m.previewTicks > 0) {
            m.previewTicks--;
            AnimalControllerBlockEntity.stopHorizontal(slot.entity);
            return;
        }
        if (m.standTicks > 0) {
            m.standTicks--;
            AnimalControllerBlockEntity.stopHorizontal(slot.entity);
            return;
        }
        // -2 is the marker a restart frame leaves, and it resolves to the graph's start node here.
        if (p.node == -2) {
            AnimalBehaviorGraph.Node start = settings().graph.start();
            p.node = start == null ? -1 : start.id;
        }
        // A deferred event is taken only between nodes or while stopped. It is dropped if a
        // reaction started meanwhile already matches or exceeds its priority.
        if (m.pending >= 0 && (p.remaining == -1 || p.node < 0)) {
            AnimalBehaviorGraph.Node event = settings().graph.find(m.pending);
            m.pending = -1;
            if (event != null && event.priority > m.priority) {
                startReaction(slot, event);
                return;
            }
        }
        // A missing node, including -1 after a branch ended, pops the stack.
        AnimalBehaviorGraph.Node node = settings().graph.find(p.node);
        if (node == null) {
            restore(slot, false);
            return;
        }
        // First step on a node: timed nodes get a duration in ticks and others get 0. rest begins
        // with a 48-tick lie-down stage, and graze begins with an eating spell of 4 to 9 seconds.
        if (p.remaining == -1) {
            p.remaining = node.timed() ? seconds(world, node.minSeconds, node.maxSeconds) : 0;
            slot.wait = 0;
            m.elapsed = m.stage = m.stageTicks = 0;
            String startAnimation = switch (node.type) {
                case "animation" -> node.animation;
                case "graze" -> supported("eating");
                case "rest" -> supported("lie_down");
                default -> "idle";
            };
            AnimalControllerBlockEntity.start(slot, startAnimation, 0);
            if (node.type.equals("rest")) {
                m.stageTicks = 48;
            }
            if (node.type.equals("graze")) {
                m.stageTicks = seconds(world, 4, 9);
            }
            // recoverStoppedPasture parses this exact format.
            m.note("Running #" + node.id + " " + (node.name.isBlank() ? node.label() : node.name));
        }
        // The first step sees elapsed 1, which combat uses for one-shot sounds and animations.
        m.elapsed++;
        switch (node.type) {
            case "target_player", "chase_player", "attack_player", "clear_target", "warn_target", "flee_target" -> combat(world, slot, node);
            // Trigger and structure nodes pass straight to their next node within the same tick.
            case "start", "repeat", "routine", "interval", "time", "player_enter", "when_hurt" -> finish(slot, node.next, "Continued from " + node.label());
            case "resume" -> {
                restore(slot, true);
                // When no reaction frame was left, restore stopped the animal, and the resume
                // node's own next edge is followed instead.
                if (p.node == -1 && node.next >= 0) {
                    enter(slot, node.next);
                }
            }
            case "call" -> {
                AnimalBehaviorGraph.Node routine = settings().graph.find(node.routineId);
                if (routine != null && routine.type.equals("routine") && m.stack.size() < 8) {
                    // The return frame points at the call's next node with fresh progress.
                    // reaction is false, so a resume inside the routine skips past it.
                    Frame frame = new Frame(slot, false);
                    frame.node = node.next;
                    frame.remaining = -1;
                    frame.wait = 0;
                    frame.stageTicks = 0;
                    frame.stage = 0;
                    frame.routeWait = 0;
                    frame.routeIndex = 0;
                    frame.action = "idle";
                    m.stack.add(frame);
                    finish(slot, routine.next, "Called " + routine.name);
                } else {
                    finish(slot, node.failure, "Routine unavailable or nesting limit reached");
                }
            }
            // remaining counts down ticks. An untimed node starts at 0, drops to -1 and finishes
            // on its first step.
            case "wait", "animation" -> {
                AnimalControllerBlockEntity.stopHorizontal(slot.entity);
                if (node.type.equals("animation") && !node.animationFacing.equals("default")) {
                    face(world, slot, node.animationFacing, node.distance);
                } else {
                    controller.applyStandingFacing(slot);
                }
                // Wait nodes show the last target-search diagnosis in place of the generic reason.
                if (node.type.equals("wait") && !m.targetWaitReason.isEmpty()) {
                    m.reason = m.targetWaitReason;
                }
                if (--p.remaining <= 0) {
                    finish(slot, node.next, "Completed " + node.label());
                }
            }
            case "rest" -> rest(slot, node);
            // Riding is only allowed for the horse species; other species idle here indefinitely.
            case "allow_riding" -> {
                if (!settings().species.equals("horse")) {
                    idle(slot);
                    m.reason = "Allow riding currently requires a horse";
                } else {
                    if (node.waitingActivity.equals("idle")) {
                        idle(slot);
                    } else {
                        // A temporary node of the waiting activity's type whose next and failure
                        // both point back at this node, so any way wander finishes re-enters
                        // allow_riding.
                        AnimalBehaviorGraph.Node waiting = new AnimalBehaviorGraph.Node(
                                node.id,
                                node.waitingActivity,
                                node.x,
                                node.y
                        );
                        waiting.resourceId = node.resourceId;
                        waiting.speed = node.speed;
                        waiting.movementAnimation = node.movementAnimation;
                        waiting.animation = "idle";
                        waiting.timeoutSeconds = node.timeoutSeconds;
                        waiting.next = waiting.failure = node.id;
                        if (m.elapsed == 1 && node.waitingActivity.equals("graze")) {
                            m.stageTicks = seconds(world, 4, 9);
                            AnimalControllerBlockEntity.start(slot, supported("eating"), 0);
                        }
                        // Set to 2 so wander's countdown only reaches 1 and never ends the
                        // activity by itself.
                        p.remaining = 2;
                        wander(world, slot, waiting);
                        // If wander re-entered this node, remaining stays -1 so the next tick
                        // initializes it again; otherwise 0 marks the node as mid-run.
                        if (p.node == node.id && p.remaining != -1) {
                            p.remaining = 0;
                        }
                    }
                    slot.entity.ridingNode(node);
                    m.reason = "Ready to ride - " + node.waitingActivity + " while unridden";
                }
            }
            // activity is called with forever set, so a rest hold stays lying. Hold never finishes
            // by itself; react restarts its branch when its event fires again.
            case "hold" -> activity(world, slot, node.animation, node.minSeconds, node.maxSeconds, true);
            case "wander", "graze" -> wander(world, slot, node);
            case "move", "home" -> {
                // For a blank resourceId, place looks up the legacy_route or home place first, and
                // the fallbacks below apply only when that lookup returns null.
                AnimalPlace place = place(node);
                class_243 target = null;
                if (place != null) {
                    if (!node.type.equals("home") && !place.kind.equals("area") && !place.kind.equals("trigger")) {
                        if (!place.points.isEmpty()) {
                            // Point places target the node's point index, clamped to the last
                            // point. Areas, triggers and home nodes target ground near the place
                            // centre.
                            target = point(place.points.get(Math.min(node.point, place.points.size() - 1)));
                        }
                    } else {
                        target = controller.ground(
                                world,
                                controller.method_11016().method_10263() + place.centerX(),
                                controller.method_11016().method_10264(),
                                controller.method_11016().method_10260() + place.centerZ(),
                                4
                        );
                    }
                } else if (node.resourceId.isBlank()) {
                    if (node.type.equals("home")) {
                        target = controller.ground(
                                world,
                                controller.method_11016().method_10263() + settings().homeX(),
                                controller.method_11016().method_10264(),
                                controller.method_11016().method_10260() + settings().homeZ(),
                                4
                        );
                    } else if (node.point < settings().route.size()) {
                        // A move with no place and a point index past the route's end leaves
                        // target null, so move waits until its timeout.
                        target = point(settings().route.get(node.point));
                    }
                }
                move(world, slot, node, target, () -> finish(slot, node.next, "Arrived at " + (place == null ? "destination" : place.name)));
            }
            // routeIndex and routeWait live in Progress and Frames, so an interrupted route
            // resumes at the same stop.
            case "route" -> {
                AnimalPlace place = place(node);
                List<AnimalSettings.Point> route = place == null && node.resourceId.isBlank()
                        ? settings().route
                        : place == null ? List.of() : place.points;
                // The dwell is served before the end check, so the last stop's wait finishes
                // before the route is complete.
                if (p.routeWait > 0) {
                    p.routeWait--;
                    AnimalControllerBlockEntity.stopHorizontal(slot.entity);
                    break;
                }
                if (route.isEmpty()) {
                    finish(slot, node.failure, "Route has no marked stops");
                    break;
                }
                if (p.routeIndex >= route.size()) {
                    finish(slot, node.next, "Route complete");
                    break;
                }
                AnimalSettings.Point stop = route.get(p.routeIndex);
                move(world, slot, node, point(stop), () -> {
                    p.routeIndex++;
                    p.routeWait = seconds(world, stop.minSeconds(), stop.maxSeconds());
                    m.motionTicks = 0;
                    AnimalControllerBlockEntity.start(slot, stop.action(), 0);
                    // routeIndex has already advanced, so the count is 1-based: reaching the first
                    // of three stops notes "At stop 1 / 3".
                    m.note("At stop " + p.routeIndex + " / " + route.size());
                });
            }
            case "face" -> {
                AnimalControllerBlockEntity.stopHorizontal(slot.entity);
                face(world, slot, node.facing, node.distance);
                if (--p.remaining <= 0) {
                    finish(slot, node.next, "Finished facing target");
                }
            }
            case "sound" -> {
                AnimalSounds.play(world, settings(), controller.position(slot), node.sound);
                finish(slot, node.next, "Played " + node.sound);
            }
            case "condition" -> {
                boolean passed = condition(world, slot, node);
                finish(slot, passed ? node.next : node.alternate, node.condition + ": " + (passed ? "yes" : "no"));
            }
            case "choice" -> {
                // Each animal counts its own visits to each choice node, wrapping to 0 at
                // Integer.MAX_VALUE.
                int visit = m.choices.getOrDefault(node.id, 0);
                m.choices.put(node.id, visit == Integer.MAX_VALUE ? 0 : visit + 1);
                // Grouped choices use a shared seed so every animal in the group picks the same branch
                int value = node.groupTogether
                        ? new Random(group.seed ^ (long) node.id << 32 ^ visit * -7_046_029_254_386_353_131L).nextInt(100)
                        : world.field_9229.method_43048(100);
                // chance is a percentage for the next branch: with chance 30, values 0..29 choose
                // A and 30..99 choose B.
                boolean first = value < node.chance;
                finish(slot, first ? node.next : node.alternate, "Random choice: " + (first ? "A" : "B"));
            }
            case "cooldown" -> {
                // A node never seen has deadline 0 and is ready. Readiness sets the next deadline
                // cooldownSeconds * 20 ahead on the method_75260 count.
                long deadline = m.cooldowns.getOrDefault(node.id, 0L);
                boolean ready = world.method_75260() >= deadline;
                if (ready) {
                    m.cooldowns.put(node.id, world.method_75260() + node.cooldownSeconds * 20L);
                }
                finish(slot, ready ? node.next : node.alternate, ready ? "Cooldown ready" : "Cooldown still active");
            }
            default -> finish(slot, node.failure, "Unknown action");
        }
    }

    /**
     * A player is eligible only when alive, not flagged by method_68878 or method_7325, in this
     * world, outside the difficulty tested as field_5801, and method_22340 accepts the player's
     * block position. The player must also be within leash of the controller block's centre
     * horizontally, within 8 of the level one block above it, and within leash of the animal.
     */
    private boolean combatPlayer(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot, AnimalBehaviorGraph.Node node, class_3222 player) {
        if (player == null || !player.method_5805() || player.method_68878() || player.method_7325()
                || player.method_51469() != world
                || world.method_8407() == class_1267.field_5801) return false;
        class_2338 origin = controller.method_11016();
        double horizontal = Math.hypot(
                player.method_23317() - origin.method_10263() - 0.5D,
                player.method_23321() - origin.method_10260() - 0.5D
        );
        double relativeY = player.method_23318() - origin.method_10264() - 1.0D;
        return horizontal <= node.leash
                && Math.abs(relativeY) <= 8.0D
                && slot.entity.method_5858(player) <= node.leash * node.leash
                && world.method_22340(player.method_24515());
    }

    /**
     * The movement recovery is reset with null before any combat step. Each combat node type is
     * handled by its own branch, and all of them leave through finish on success or failure.
     */
    private void combat(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot, AnimalBehaviorGraph.Node node) {
        slot.recovery.reset(null);
        Memory m = slot.memory;
        DecorativeAnimalEntity animal = slot.entity;
        if (node.type.equals("clear_target")) {
            m.target = "";
            m.targetReason = "";
            m.unseenTicks = 0;
            m.targetWaitReason = "";
            // The detection cooldown only lengthens; max keeps a longer one already running.
            m.reacquireTicks = Math.max(m.reacquireTicks, node.reacquireSeconds * 20);
            finish(slot, node.next, "Forgot target; detection cooldown " + node.reacquireSeconds + "s");
            return;
        } else if (node.type.equals("target_player")) {
            if (m.reacquireTicks > 0) {
                // Ticks round up to whole seconds: 21 ticks remaining shows 2s.
                m.targetWaitReason = "Detection cooling down: " + (m.reacquireTicks + 19) / 20 + "s";
                finish(slot, node.failure, m.targetWaitReason);
                return;
            }
            class_3222 found = visibleCombatPlayer(world, slot, node);
            // Picks the nearest eligible visible player. Without one, the reason comes from
            // targetWaitReason and the failure edge is followed.
            m.target = found == null ? "" : found.method_5845();
            m.targetReason = found == null ? "" : "Visible player within " + node.distance + " blocks";
            m.unseenTicks = 0;
            m.targetWaitReason = found == null ? targetWaitReason(world, slot, node) : "";
            finish(slot, found == null ? node.failure : node.next, found == null ? m.targetWaitReason : "Target acquired: " + found.method_5477().getString());
            return;
        }
        class_3222 target = null;
        try {
            // An unparsable stored target clears it and leaves target null, so the check below
            // fails.
            if (!m.target.isBlank()) target = world.method_8503().method_3760().method_14602(UUID.fromString(m.target));
        } catch (IllegalArgumentException ignored) {
            m.target = "";
        }
        // The animal is held to the same leash and height limits as the player, using its
        // controller-relative position.
        if (!combatPlayer(world, slot, node, target)
                || Math.hypot(slot.x - 0.5D, slot.z - 0.5D) > node.leash
                || Math.abs(slot.y - 1.0D) > 8.0D) {
            m.target = "";
            finish(slot, node.failure, "Lost target / outside home leash");
            return;
        }
        boolean inReach = animal.method_5858(target) <= node.reach * node.reach && animal.method_6057(target);
        if (node.type.equals("warn_target")) {
            AnimalControllerBlockEntity.stopHorizontal(animal);
            // The warning fails once the player leaves sight or moves beyond distance. Otherwise
            // it runs for the timed duration tick assigned.
            if (!animal.method_6057(target) || animal.method_5858(target) > node.distance * node.distance) {
                finish(slot, node.failure, "Player backed away during warning");
                return;
            }
            faceTarget(slot, target);
            if (m.elapsed == 1) AnimalSounds.play(world, settings(), controller.position(slot), "snort");
            m.reason = "Warning " + target.method_5477().getString() + " — back away to avoid combat";
            if (--slot.graph.remaining <= 0) finish(slot, node.next, "Warning ended: player remained nearby");
            return;
        }
        if (node.type.equals("flee_target")) {
            // Success is reaching distance from the target. Time is measured by elapsed against
            // timeoutSeconds * 20, and remaining is rewritten to show how long is left.
            if (animal.method_5858(target) >= node.distance * node.distance) {
                finish(slot, node.next, "Reached retreat distance");
                return;
            }
            if (m.elapsed > node.timeoutSeconds * 20) {
                finish(slot, node.failure, "Retreat timed out");
                return;
            }
            slot.graph.remaining = Math.max(0, node.timeoutSeconds * 20 - m.elapsed);
            // While field_6235 is positive, navigation is stopped and no new path is tried.
            if (animal.field_6235 > 0) {
                animal.method_5942().method_6340();
                return;
            }
            double speed = node.speed > 0 ? node.speed : settings().speed;
            // Paths are planned on the first step and then every 10 ticks, and node.speed is
            // divided by 0.2 before being passed to navigation.
            if (m.elapsed == 1 || m.elapsed % 10 == 0) {
                boolean path = false;
                double awayAngle = Math.atan2(animal.method_23321() - target.method_23321(), animal.method_23317() - target.method_23317());
                // Try straight away from the target first, then progressively wider turns
                for (double turn : new double[] { 0, 0.6D, -0.6D, 1.2D, -1.2D }) {
                    // Each candidate lies 5 blocks out at the turned angle. Candidates outside the
                    // leash, without ground within 3, or not loaded are skipped, and the first
                    // accepted path wins.
                    double tx = animal.method_23317() + Math.cos(awayAngle + turn) * 5.0D;
                    double tz = animal.method_23321() + Math.sin(awayAngle + turn) * 5.0D;
                    if (Math.hypot(tx - controller.method_11016().method_10263() - 0.5D, tz - controller.method_11016().method_10260() - 0.5D) > node.leash) continue;
                    class_243 point = controller.ground(world, tx, animal.method_23318(), tz, 3);
                    if (point != null && AnimalControllerBlockEntity.loaded(world, controller.bounds(point))) {
                        path = animal.method_5942().method_6337(point.field_1352, point.field_1351, point.field_1350, speed / 0.2D);
                        if (path) break;
                    }
                }
                m.reason = path ? "Retreating from " + target.method_5477().getString() : "Retreat blocked — waiting for timeout";
            }
            // Shows idle once navigation reports method_6357; otherwise the node's movement
            // animation, or the settings default when that is blank.
            String action = animal.method_5942().method_6357()
                    ? "idle"
                    : node.movementAnimation.isBlank() ? settings().movementAnimation : node.movementAnimation;
            if (!slot.action.equals(action)) AnimalControllerBlockEntity.start(slot, action, 0);
            return;
        }
        if (node.type.equals("chase_player")) {
            slot.graph.remaining = Math.max(0, node.timeoutSeconds * 20 - m.elapsed);
            // unseenTicks counts consecutive ticks without sight and resets as soon as the target
            // is seen again.
            m.unseenTicks = animal.method_6057(target) ? 0 : m.unseenTicks + 1;
            // Checks run in order: sight loss, then reach (success), then timeout, so a target in
            // reach on the final tick still counts as caught.
            if (m.unseenTicks >= node.loseSightSeconds * 20) {
                m.target = "";
                finish(slot, node.failure, "Lost sight of target for " + node.loseSightSeconds + "s");
                return;
            }
            if (inReach) {
                finish(slot, node.next, "Target in attack range");
                return;
            }
            if (m.elapsed > node.timeoutSeconds * 20) {
                m.target = "";
                finish(slot, node.failure, "Chase timed out");
                return;
            }
            if (animal.field_6235 > 0) {
                animal.chasing(false);
                animal.method_5942().method_6340();
                return;
            }
            animal.chasing(true);
            double speed = node.speed > 0 ? node.speed : settings().speed;
            if (m.elapsed == 1 || m.elapsed % 10 == 0) {
                boolean path = animal.method_5942().method_6335(target, speed / 0.2D);
                m.reason = path ? "Chasing " + target.method_5477().getString() : "No path — waiting for chase timeout";
            }
            animal.method_5988().method_6226(target, 30.0F, 30.0F);
            String action = node.movementAnimation.isBlank() ? settings().movementAnimation : node.movementAnimation;
            if (animal.method_5942().method_6357() || animal.chaseIsTurning() || animal.chaseGroundSpeed() < 0.005D) {
                action = "idle";
            } else if (action.equals("running") && AnimalCatalog.get(animal.species()).supportsMovement("walking")
                    && animal.chaseGroundSpeed() < (slot.action.equals("running") ? 0.045D : 0.065D)) {
                action = "walking";
            }
            if (!slot.action.equals(action)) AnimalControllerBlockEntity.start(slot, action, 0);
            return;
        }
        AnimalControllerBlockEntity.stopHorizontal(animal);
        // An attack stands still for attackTicks and leaves remaining showing the ticks left.
        slot.graph.remaining = Math.max(0, node.attackTicks - m.elapsed);
        if (!inReach) {
            finish(slot, node.failure, "Target moved out of attack reach / sight");
            return;
        }
        faceTarget(slot, target);
        // The attack animation and sound start once, on the first step.
        if (m.elapsed == 1) {
            AnimalControllerBlockEntity.start(slot, supported("attack"), 0);
            AnimalSounds.bearCombat(world, settings(), controller.position(slot), "attack");
        }
        // Damage is applied exactly once, on the tick equal to hitTick.
        if (m.elapsed == node.hitTick) {
            boolean hit = target.method_64397(world, animal.method_48923().method_48812(animal), node.damage);
            m.note(hit ? "Attack hit for " + node.damage + " damage" : "Attack blocked or resisted");
        }
        if (m.elapsed >= node.attackTicks) {
            finish(slot, node.next, "Attack finished");
        }
    }

    /**
     * Turns at once to face the target. The angle from method_15349 is converted from radians to
     * degrees and applied to slot.yaw and all three entity rotations.
     */
    private void faceTarget(AnimalControllerBlockEntity.AnimalSlot slot, class_1297 target) {
        float yaw = (float) (class_3532.method_15349(
                -(target.method_23317() - slot.entity.method_23317()),
                target.method_23321() - slot.entity.method_23321()
        ) * 180.0D / Math.PI);
        slot.yaw = yaw;
        slot.entity.method_36456(yaw);
        slot.entity.method_5847(yaw);
        slot.entity.method_5636(yaw);
    }

    /**
     * Returns the nearest player, by squared distance, who is eligible for combat, within
     * detection distance and passes method_6057. Returns null if none does.
     */
    private class_3222 visibleCombatPlayer(
            class_3218 world,
            AnimalControllerBlockEntity.AnimalSlot slot,
            AnimalBehaviorGraph.Node node
    ) {
        return world.method_18456().stream()
                .filter(player -> combatPlayer(world, slot, node, player))
                .filter(player -> slot.entity.method_5858(player)
                        <= node.distance * node.distance)
                .filter(slot.entity::method_6057)
                .min(Comparator.comparingDouble(slot.entity::method_5858))
                .orElse(null);
    }

    /**
     * Explains why target_player found no one by testing in order: difficulty, players present in
     * range, their flags, then leash. The final answer holds by elimination, because players who
     * remain passed every check except method_6057.
     */
    private String targetWaitReason(
            class_3218 world,
            AnimalControllerBlockEntity.AnimalSlot slot,
            AnimalBehaviorGraph.Node node
    ) {
        if (world.method_8407() == class_1267.field_5801) {
            return "Combat inactive: Peaceful difficulty. Use /difficulty normal.";
        }
        List<class_3222> nearby = world.method_18456().stream()
                .filter(player -> player.method_5805()
                        && slot.entity.method_5858(player)
                        <= node.distance * node.distance)
                .toList();
        if (nearby.isEmpty()) {
            return "Waiting: no player within " + node.distance + " blocks";
        }
        if (nearby.stream().noneMatch(player -> !player.method_68878() && !player.method_7325())) {
            return "Waiting: nearby players are Creative / Spectator. Test in Survival.";
        }
        if (nearby.stream().noneMatch(player -> combatPlayer(world, slot, node, player))) {
            return "Waiting: player outside the home leash or height limit";
        }
        return "Waiting: player hidden by terrain / no line of sight";
    }

    /**
     * Falls back to idle when the species cannot preview the animation.
     */
    private String supported(String action) {
        return AnimalCatalog.get(settings().species).supportsPreview(action) ? action : "idle";
    }

    /**
     * A blank resourceId means legacy_route for move and route nodes and home for every other
     * node.
     */
    private AnimalPlace place(AnimalBehaviorGraph.Node node) {
        return settings().place(node.resourceId.isBlank()
                ? List.of("move", "route").contains(node.type) ? "legacy_route" : "home"
                : node.resourceId);
    }

    /**
     * Resolves the point against the controller position and returns the block's horizontal centre
     * at its base height.
     */
    private class_243 point(AnimalSettings.Point point) {
        class_2338 p = point.at(controller.method_11016());
        return new class_243(p.method_10263() + 0.5D, p.method_10264(), p.method_10260() + 0.5D);
    }

    /**
     * Three stages: lie down for the 48 ticks tick set, lie for the timed remaining, then get up
     * for 48 ticks and finish. Stage counters are saved in Frames, so an interrupted rest resumes
     * mid-stage.
     */
    private void rest(AnimalControllerBlockEntity.AnimalSlot slot, AnimalBehaviorGraph.Node node) {
        Memory m = slot.memory;
        AnimalControllerBlockEntity.stopHorizontal(slot.entity);
        if (m.stage == 0 && --m.stageTicks <= 0) {
            m.stage = 1;
            AnimalControllerBlockEntity.start(slot, supported("lying"), 0);
        } else if (m.stage == 1 && --slot.graph.remaining <= 0) {
            m.stage = 2;
            m.stageTicks = 48;
            AnimalControllerBlockEntity.start(slot, supported("get_up"), 0);
        } else if (m.stage == 2 && --m.stageTicks <= 0) {
            finish(slot, node.next, "Finished resting");
        }
    }

    /**
     * Steps a lie/get-up cycle driven by slot.action, counting slot.wait down between steps.
     * lie_down moves to lying, lying to get_up (48) and get_up to idle; otherwise a new activity
     * begins.
     */
    private void activity(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot, String activity, int min, int max, boolean forever) {
        AnimalControllerBlockEntity.stopHorizontal(slot.entity);
        if (slot.wait > 0) {
            slot.wait--;
            return;
        }
        if (slot.action.equals("lie_down")) {
            AnimalControllerBlockEntity.start(slot, supported("lying"), seconds(world, min, max));
            return;
        }
        if (slot.action.equals("lying")) {
            // Under hold, a rest never gets up; it rechecks every 200 ticks.
            if (forever && activity.equals("rest")) {
                slot.wait = 200;
                return;
            }
            AnimalControllerBlockEntity.start(slot, supported("get_up"), 48);
            return;
        }
        if (slot.action.equals("get_up")) {
            AnimalControllerBlockEntity.start(slot, "idle", 1);
            return;
        }
        // The auto choice draws 0..7: 0 gives wing_flap or rest (1 in 8), 1-3 eating (3 in 8), 4
        // looking_around (1 in 8), and the rest idle (3 in 8).
        String action = activity.equals("auto")
                ? switch (world.field_9229.method_43048(8)) {
            case 0 -> AnimalCatalog.get(settings().species).supportsPreview("wing_flap") ? "wing_flap" : "rest";
            case 1, 2, 3 -> "eating";
            case 4 -> "looking_around";
            default -> "idle";
        }
                : activity;
        // rest begins with lie_down and 48, the same tick count used for that stage elsewhere.
        // Other activities get a duration drawn from min..max.
        AnimalControllerBlockEntity.start(slot, supported(action.equals("rest") ? "lie_down" : action), action.equals("rest") ? 48 : seconds(world, min, max));
    }

    /**
     * Pasture loop: pick a random spot in the place, walk there, do an activity, then repeat until
     * remaining runs out. For wander, a watch for players can divert the animal to the alternate
     * edge.
     */
    private void wander(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot, AnimalBehaviorGraph.Node node) {
        AnimalBehaviorGraph.Progress p = slot.graph;
        Memory m = slot.memory;
        // The watch runs once every 20 steps and only while no detection cooldown is active.
        if (node.type.equals("wander") && node.watchForPlayers && m.reacquireTicks == 0 && m.elapsed % 20 == 1
                && visibleCombatPlayer(world, slot, node) != null) {
            boolean lying = slot.action.equals("lying") || slot.action.equals("lie_down");
            finish(slot, node.alternate, "Player spotted while wandering");
            // lying is read before finish idles the animal, and standTicks freezes tick while
            // get_up plays.
            if (lying) {
                m.standTicks = 48;
                AnimalControllerBlockEntity.start(slot, supported("get_up"), 0);
            }
            return;
        }
        if (--p.remaining <= 0) {
            boolean lying = slot.action.equals("lying") || slot.action.equals("lie_down");
            finish(slot, node.next, "Finished " + node.label());
            if (lying) {
                m.standTicks = 48;
                AnimalControllerBlockEntity.start(slot, "get_up", 0);
            }
            return;
        } else if (slot.wait > 0 || slot.action.equals("lie_down") || slot.action.equals("lying") || slot.action.equals("get_up")) {
            if (slot.wait == 0 && slot.action.equals("get_up")) {
                AnimalControllerBlockEntity.start(slot, "idle", 0);
            } else {
                activity(world, slot, node.type.equals("graze") ? "eating" : node.animation, settings().restMinSeconds, settings().restMaxSeconds, false);
            }
            return;
        } else if (node.type.equals("graze") && m.stageTicks > 0) {
            m.stageTicks--;
            AnimalControllerBlockEntity.stopHorizontal(slot.entity);
            return;
        }
        AnimalPlace region = place(node);
        // A spot is picked only when there is no target. idle clears hasTarget, so any finish or
        // movement timeout leads to a fresh pick.
        if (!slot.hasTarget) {
            if (region == null) {
                finish(slot, node.failure, "Choose a home area");
                return;
            }
            double x;
            double z;
            if (region.areaShape.equals("circle")) {
                // Square root keeps the picked spots evenly spread over the circle
                double angle = world.field_9229.method_43058() * Math.PI * 2.0D;
                // The radius is shrunk by 1.95, floored at 0.1, so spots stay clear of the edge.
                double distance = Math.sqrt(world.field_9229.method_43058())
                        * Math.max(0.1D, region.radius - 1.95D);
                x = region.centerX() + Math.cos(angle) * distance;
                z = region.centerZ() + Math.sin(angle) * distance;
            } else {
                // Rectangles are inset one block from the minimum side: minX 0 and maxX 10 give x
                // in [1, 10).
                x = region.minX + 1 + world.field_9229.method_43058() * Math.max(0.1D, region.maxX - region.minX - 1);
                z = region.minZ + 1 + world.field_9229.method_43058() * Math.max(0.1D, region.maxZ - region.minZ - 1);
            }
            class_243 destination = controller.ground(world, controller.method_11016().method_10263() + x, controller.position(slot).field_1351, controller.method_11016().method_10260() + z, 3);
            // With no ground within 3, move receives null, which idles the animal and counts
            // toward the timeout.
            if (destination == null) {
                move(world, slot, node, null, () -> { });
                return;
            }
            slot.tx = destination.field_1352 - controller.method_11016().method_10263();
            slot.ty = destination.field_1351 - controller.method_11016().method_10264();
            slot.tz = destination.field_1350 - controller.method_11016().method_10260();
            slot.hasTarget = true;
        }
        move(world, slot, node, new class_243(controller.method_11016().method_10263() + slot.tx, controller.method_11016().method_10264() + slot.ty, controller.method_11016().method_10260() + slot.tz), () -> {
            m.motionTicks = 0;
            if (node.type.equals("graze")) {
                AnimalControllerBlockEntity.start(slot, supported("eating"), 0);
                m.stageTicks = seconds(world, 4, 9);
            } else {
                activity(world, slot, node.animation, settings().restMinSeconds, settings().restMaxSeconds, false);
            }
        });
    }

    /**
     * motionTicks accumulates across calls until a reset, and exceeding timeoutSeconds * 20 ends
     * the attempt. arrival is passed to controller.walk.
     */
    private void move(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot, AnimalBehaviorGraph.Node node, class_243 target, Runnable arrival) {
        Memory m = slot.memory;
        if (++m.motionTicks > node.timeoutSeconds * 20) {
            // A pasture with no failure edge waits 20 ticks, and idle's cleared target makes
            // wander choose a new spot. Any other node follows its failure edge with the timeout
            // text that recoverStoppedPasture watches for.
            if (pasture(node) && node.failure < 0) {
                idle(slot);
                m.motionTicks = 0;
                slot.wait = 20;
                m.note("Pasture destination timed out; choosing another spot");
            } else finish(slot, node.failure, MOVEMENT_TIMEOUT);
        } else if (target == null || !AnimalControllerBlockEntity.loaded(world, controller.bounds(target))) {
            idle(slot);
            // Shows the whole seconds left: with timeout 30 and 100 ticks spent, 30 - 5 = 25s.
            m.reason = "Waiting: destination unavailable (" + (node.timeoutSeconds - m.motionTicks / 20) + "s to timeout)";
        } else {
            slot.tx = target.field_1352 - controller.method_11016().method_10263();
            slot.ty = target.field_1351 - controller.method_11016().method_10264();
            slot.tz = target.field_1350 - controller.method_11016().method_10260();
            slot.hasTarget = true;
            // Within 0.12 horizontally but more than 0.8 above or below, walking cannot close the
            // gap, so the animal stands and waits.
            if (Math.hypot(slot.tx - slot.x, slot.tz - slot.z) < 0.12D && Math.abs(slot.ty - slot.y) > 0.8D) {
                AnimalControllerBlockEntity.stopHorizontal(slot.entity);
                m.reason = "Waiting: destination is above or below the animal";
                return;
            }
            // The reason mentions being blocked while field_5976 is set.
            m.reason = slot.entity.field_5976
                    ? "Blocked — waiting / jumping; " + (node.timeoutSeconds - m.motionTicks / 20) + "s to timeout"
                    : "Moving to destination";
            controller.walk(world, slot, arrival, node.speed > 0.0D ? node.speed : settings().speed, node.movementAnimation.isBlank() ? settings().movementAnimation : node.movementAnimation);
        }
    }

    private boolean condition(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot, AnimalBehaviorGraph.Node node) {
        return switch (node.condition) {
            // Compares health times 100 with max health times the percent, which avoids division:
            // 6 of 20 at 30% gives 600 <= 600, so the condition is true.
            case "health_below" -> slot.entity.method_6032() * 100.0F <= slot.entity.method_6063() * node.healthPercent;
            case "target_near" -> {
                class_3222 target = null;
                try {
                    // An unparsable target leaves null, which combatPlayer rejects.
                    target = world.method_8503().method_3760().method_14602(UUID.fromString(slot.memory.target));
                } catch (IllegalArgumentException ignored) {
                }
                yield combatPlayer(world, slot, node, target)
                        && slot.entity.method_5858(target) <= node.distance * node.distance
                        && slot.entity.method_6057(target);
            }
            case "player_in_area" -> playerIn(world, node);
            // Uses the position within the 24000-tick cycle: values below 12000 count as day and
            // the rest as night.
            case "daytime" -> Math.floorMod(world.method_8532(), 24_000L) < 12_000L;
            case "nighttime" -> Math.floorMod(world.method_8532(), 24_000L) >= 12_000L;
            // Any unknown condition name counts as true when a player not flagged by method_7325
            // is within distance of the animal's position.
            default -> world.method_18456().stream().anyMatch(p -> !p.method_7325()
                    && p.method_5707(controller.position(slot)) <= node.distance * node.distance);
        };
    }

    /**
     * keep leaves facing unchanged, and compass names give fixed yaws. Any other value turns
     * toward the nearest player within distance.
     */
    private void face(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot, String facing, int distance) {
        if (facing.equals("keep")) {
            return;
        }
        Float yaw = switch (facing) {
            case "north" -> 180.0F;
            case "east" -> -90.0F;
            case "south" -> 0.0F;
            case "west" -> 90.0F;
            default -> null;
        };
        if (yaw == null) {
            class_3222 player = world.method_18456().stream()
                    .filter(p -> !p.method_7325() && p.method_5858(slot.entity) <= distance * distance)
                    .min(Comparator.comparingDouble(p -> p.method_5858(slot.entity)))
                    .orElse(null);
            if (player == null) {
                slot.memory.reason = "No nearby player to face";
                return;
            }
            yaw = (float) (class_3532.method_15349(slot.entity.method_23317() - player.method_23317(), player.method_23321() - slot.entity.method_23321()) * 180.0D / Math.PI);
        }
        // The turn goes through method_15388 with a limit of 6.0F per call, unlike faceTarget,
        // which snaps at once.
        slot.yaw = class_3532.method_15388(slot.yaw, yaw, 6.0F);
        slot.entity.method_36456(slot.yaw);
        slot.entity.method_5636(slot.yaw);
        slot.entity.method_5847(slot.yaw);
    }
}
