/*
 * Models an animal's behaviour as numbered nodes, each an action or an event trigger, joined by
 * next, alternate and failure ids where -1 means unconnected. sanitized mutates the node list in
 * place so that every id and field falls within its allowed range. problem then reports the first
 * blocking error, and warnings adds a count of nodes that no event can reach. The presets and
 * fromLegacy build graphs through add, which gives ids in insertion order, so several presets wire
 * nodes by literal ids. AnimalSettings supplies the places that nodes refer to by resourceId.
 */
package com.dorrira.whc.animal;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** A node graph describing an animal's behaviour. */
public final class AnimalBehaviorGraph {
	/**
	 * Bounds both the node count and the id range: valid ids are 0 to 127, and sanitized clamps
	 * every link into -1 to 127.
	 */
	public static final int MAX_NODES = 128;
	/**
	 * sanitized turns any type outside this list into "wait", while problem rejects it with an
	 * unknown-action message.
	 */
	public static final List<String> TYPES = List.of("start", "graze", "rest", "wander", "move", "route", "home",
			"wait", "animation", "face", "sound", "condition", "choice", "cooldown", "repeat", "call", "routine",
			"resume", "interval", "time", "player_enter", "hold", "target_player", "chase_player", "attack_player",
			"clear_target", "when_hurt", "warn_target", "flee_target", "allow_riding");

	/**
	 * This list may be null, and find and start allow for that. When ids repeat, sanitized keeps
	 * the first node, so the order of the list matters.
	 */
	public List<Node> nodes = new ArrayList<>();

	/**
	 * Holds one step of the graph. Many fields apply only to certain types, and the defaults below
	 * lie inside the ranges that sanitized enforces.
	 */
	public static final class Node {
		/**
		 * next, alternate and failure hold node ids, not list indexes. point is a zero-based stop
		 * within a place, kept within 0 to 23.
		 */
		public int id, x, y, next = -1, minSeconds = 5, maxSeconds = 10, point, alternate = -1, failure = -1;
		public int routineId = -1; public int chance = 60; public int intervalMinutes = 60; public int variationMinutes = 10;
		/**
		 * timeOfDay is counted in ticks from 0 to 23999, and summary shows 0 as 06:00.
		 */
		public int timeOfDay = 6000; public int priority = 1; public int cooldownSeconds = 30;
		public int timeoutSeconds = 30; public int distance = 8;
		public String waitingActivity = "idle"; public int abandonDistance = 64; public int abandonSeconds = 120;
		public double rideSpeed = .30; public double jumpPower = .70;
		public boolean groupTogether;
		public boolean watchForPlayers;
		public double speed;
		public int damage = 6; public int attackTicks = 36; public int hitTick = 12; public int leash = 24;
		public double reach = 2.5; public int loseSightSeconds = 5; public int reacquireSeconds; public int healthPercent = 25;
		/**
		 * Each default here is also the fallback that sanitized uses when a value falls outside
		 * its allowed list.
		 */
		public String type = "wait", animation = "idle", name = "", resourceId = "", sound = "call",
				condition = "player_near", clock = "real", interrupt = "resume", movementAnimation = "",
				facing = "player", animationFacing = "default";
		public Node() {}
		/**
		 * The type is not checked here; sanitized or problem deals with unknown types later.
		 */
		public Node(int id, String type, int x, int y) { this.id = id; this.type = type; this.x = x; this.y = y; }
		/**
		 * Unknown types get the same "Wait" label that sanitized would give them as a type.
		 */
		public String label() { return switch (type) {
			case "start" -> "On spawn"; case "graze" -> "Graze"; case "rest" -> "Rest"; case "wander" -> "Wander";
			case "animation" -> "Play animation"; case "move" -> "Walk to place"; case "route" -> "Follow route";
			case "home" -> "Return home"; case "wait" -> "Wait"; case "face" -> "Face direction";
			case "sound" -> "Play sound"; case "condition" -> "Check condition"; case "choice" -> "Random choice";
			case "cooldown" -> "Cooldown"; case "repeat" -> "Repeat"; case "routine" -> "Reusable routine"; case "call" -> "Run routine";
			case "resume" -> "Resume activity"; case "interval" -> "Every interval"; case "time" -> "At time of day";
			case "player_enter" -> "Player enters"; case "hold" -> "Hold activity";
			case "target_player" -> "Find nearby player"; case "chase_player" -> "Chase player";
			case "attack_player" -> "Attack player"; case "clear_target" -> "Forget target"; case "when_hurt" -> "When hurt";
			case "warn_target" -> "Warn target"; case "flee_target" -> "Flee from target"; case "allow_riding" -> "Allow riding";
			default -> "Wait";
		}; }
		/**
		 * These types take a random duration between minSeconds and maxSeconds, which is why
		 * summary appends duration() for them.
		 */
		public boolean timed() { return List.of("wait", "animation", "wander", "graze", "rest", "face", "warn_target").contains(type); }
		/**
		 * Event nodes are the entry points: warnings starts reachability from them, and problem
		 * forbids any link into them.
		 */
		public boolean event() { return List.of("start", "interval", "time", "player_enter", "when_hurt").contains(type); }
		/**
		 * outgoing ignores the alternate field unless this returns true, so a wander node's
		 * alternate link counts only while watchForPlayers is set.
		 */
		public boolean hasAlternate() { return List.of("condition", "choice", "cooldown").contains(type) || (type.equals("wander") && watchForPlayers); }
		/**
		 * outgoing ignores the failure field on all other types, even when it holds an id.
		 */
		public boolean hasFailure() { return List.of("move", "route", "home", "wander", "graze", "call", "target_player", "chase_player", "attack_player", "warn_target", "flee_target").contains(type); }
		/**
		 * Builds a short caption from the node's own fields, without looking up any places.
		 */
		public String summary() { return switch (type) {
			case "start", "repeat", "resume", "when_hurt" -> "";
			case "wait", "rest", "warn_target" -> duration();
			case "face" -> facing+" · "+duration();
			case "animation", "hold" -> (type.equals("hold") ? animation.replace('_',' ')+" until interrupted"
					: animation.replace('_',' ')+" · "+duration()+(animationFacing.equals("default")?"":" · face "+animationFacing));
			case "graze" -> duration();
			case "wander" -> (watchForPlayers ? "Watch within "+distance+" blocks · " : "") + duration();
			case "sound" -> sound; case "condition" -> condition.replace('_',' '); case "cooldown" -> cooldownSeconds+" s between runs";
			// For example, a chance of 60 gives "60% / 40%".
			case "call" -> routineId < 0 ? "Choose a routine" : "Routine #"+routineId; case "choice" -> chance+"% / "+(100-chance)+"%";
			case "interval" -> intervalMinutes+" min"+(variationMinutes>0?" ± "+variationMinutes:"")+" · "+clock;
			// Ticks map to a clock that starts at 06:00. For example, 6500 gives (6+6)%24 = 12
			// hours and 500*60/1000 = 30 minutes, so "12:30"; 18000 wraps to "00:00".
			case "time" -> String.format(Locale.ROOT,"%02d:%02d",(timeOfDay/1000+6)%24,(timeOfDay%1000*60)/1000);
			case "player_enter", "move", "route", "home" -> resourceId.isEmpty() ? "Choose a place" : resourceId;
			case "chase_player" -> "Reach "+reach+" · leash "+leash;
			// attackTicks is divided by 20 ticks per second, so the default of 36 shows as "1.8
			// s".
			case "attack_player" -> damage+" damage · "+(attackTicks/20.0)+" s";
			case "target_player" -> "Within "+distance+" blocks"; case "allow_riding" -> "Right-click to ride / return after "+abandonSeconds+" s away";
			case "routine" -> name.isBlank() ? "Name this routine" : name;
			default -> timed() ? duration() : "";
		}; }
		/**
		 * Prefers the resolved place name over the raw resourceId. Routine names for call nodes
		 * are looked up in settings.graph, not in this graph, and anything unresolved falls back
		 * to summary().
		 */
		public String summary(AnimalSettings settings) {
			AnimalPlace place = settings.place(resourceId);
			// A watching wander with distance 8 gives "<place name> · watch 8 · 5–10 s".
			if (place != null && List.of("player_enter","move","route","home","wander","graze").contains(type))
				return place.name + (type.equals("wander") && watchForPlayers ? " · watch "+distance : "") + (timed() ? " · " + duration() : "");
			// An unnamed routine shows its id, for example "Routine #3".
			if (type.equals("call")) { Node routine = settings.graph.find(routineId); if (routine != null) return routine.name.isBlank() ? "Routine #"+routine.id : routine.name; }
			return summary();
		}
		/**
		 * Equal bounds give "5 s"; otherwise the result looks like "5–10 s".
		 */
		private String duration() { return minSeconds == maxSeconds ? minSeconds + " s" : minSeconds + "–" + maxSeconds + " s"; }
	}

	/** A graph that starts on spawn and then allows riding. */
	public static AnimalBehaviorGraph ridingPreset() { return ridingPreset(false); }
	/**
	 * The riding node links to itself, so once start hands over, riding repeats. The pasture
	 * variant makes the animal graze in the home place while it waits to be ridden. This graph is
	 * not passed through sanitized.
	 */
	public static AnimalBehaviorGraph ridingPreset(boolean pasture) {
		AnimalBehaviorGraph graph = new AnimalBehaviorGraph();
		Node start = new Node(0, "start", 20, 30); start.next = 1;
		Node ride = new Node(1, "allow_riding", 240, 30); ride.next = 1;
		if (pasture) { ride.waitingActivity = "graze"; ride.resourceId = "home"; ride.name = "Graze until ridden"; ride.speed = .035; }
		graph.nodes.addAll(List.of(start, ride));
		return graph;
	}

	/** Execution state of a running graph. */
	public static final class Progress {
		/**
		 * reset restores these starting values, and -2 is also the lowest node value that validate
		 * allows.
		 */
		public int node = -2, remaining = -1, routeIndex;
		public int routeWait;
		public void reset() { node = -2; remaining = -1; routeIndex = 0; routeWait = 0; }
		/**
		 * Clamps each counter into a fixed range. For example, a node of 500 becomes 127 and a
		 * routeIndex of -3 becomes 0.
		 */
		public void validate() { node = Math.clamp(node, -2, MAX_NODES - 1); remaining = Math.clamp(remaining, -1, 12000); routeIndex = Math.clamp(routeIndex, 0, 24); routeWait = Math.clamp(routeWait, 0, 6000); }
	}

	/**
	 * Runs a linear search and returns the first non-null node with this id, or null when there is
	 * no match or no list.
	 */
	public Node find(int id) { return nodes == null ? null : nodes.stream().filter(n -> n != null && n.id == id).findFirst().orElse(null); }
	/**
	 * Returns the first start node only; problem separately requires that exactly one exists.
	 */
	public Node start() { return nodes == null ? null : nodes.stream().filter(n -> n != null && "start".equals(n.type)).findFirst().orElse(null); }

	/**
	 * Mutates this graph's nodes and returns this, not a copy. It drops null nodes, ids outside 0
	 * to 127 and repeated ids, keeps at most 128 nodes, and clamps every field. Some fields depend
	 * on others, so clamps run in order: maxSeconds after minSeconds, variationMinutes after
	 * intervalMinutes, and hitTick after attackTicks.
	 */
	public AnimalBehaviorGraph sanitized(String species) {
		List<Node> safe = new ArrayList<>(); Set<Integer> ids = new HashSet<>();
		AnimalCatalog.Species animal = AnimalCatalog.get(species);
		if (nodes != null) for (Node n : nodes) {
			// ids.add returns false for an id already kept, so a later duplicate is skipped.
			if (safe.size() == MAX_NODES) break; if (n == null || n.id < 0 || n.id >= MAX_NODES || !ids.add(n.id)) continue;
			if (!TYPES.contains(n.type == null ? "" : n.type)) n.type = "wait";
			n.x = Math.clamp(n.x, -4096, 4096); n.y = Math.clamp(n.y, -4096, 4096);
			// Links are only clamped into range here; problem reports links that point to ids with
			// no node.
			n.next = Math.clamp(n.next, -1, MAX_NODES - 1); n.alternate = Math.clamp(n.alternate, -1, MAX_NODES - 1);
			n.failure = Math.clamp(n.failure, -1, MAX_NODES - 1); n.routineId = Math.clamp(n.routineId, -1, MAX_NODES - 1);
			n.waitingActivity = choice(n.waitingActivity, List.of("idle", "graze", "wander"), "idle");
			n.abandonDistance = Math.clamp(n.abandonDistance, 16, 256); n.abandonSeconds = Math.clamp(n.abandonSeconds, 10, 3600);
			n.rideSpeed = Double.isFinite(n.rideSpeed) ? Math.clamp(n.rideSpeed, .10D, .80D) : .30;
			n.jumpPower = Double.isFinite(n.jumpPower) ? Math.clamp(n.jumpPower, .20D, 1.20D) : .70;
			n.point = Math.clamp(n.point, 0, 23);
			// maxSeconds is clamped against the already-clamped minSeconds, so min 30 and max 20
			// ends up as 30 to 30.
			n.minSeconds = Math.clamp(n.minSeconds, 0, 600); n.maxSeconds = Math.clamp(n.maxSeconds, n.minSeconds, 600);
			// hold and wander nodes may use an activity animation. Any other animation must be
			// previewable by the species, or it is reset to idle.
			boolean activity = List.of("hold", "wander").contains(n.type) && animal.supportsActivity(n.animation);
			if (!activity && !animal.supportsPreview(n.animation)) n.animation = "idle"; n.name = text(n.name, 48); n.resourceId = AnimalPlace.cleanId(n.resourceId);
			n.sound = choice(n.sound, List.of("call", "snort", "graze", "step"), "call");
			n.condition = choice(n.condition, List.of("player_near", "player_in_area", "daytime", "nighttime", "health_below", "target_near"), "player_near");
			n.clock = choice(n.clock, List.of("real", "minecraft"), "real"); n.interrupt = choice(n.interrupt, List.of("resume", "restart", "wait"), "resume");
			n.movementAnimation = animal.supportsMovement(n.movementAnimation) ? n.movementAnimation : "";
			n.facing = choice(n.facing, List.of("player", "keep", "north", "east", "south", "west"), "player");
			n.animationFacing = choice(n.animationFacing, List.of("default", "player", "keep", "north", "east", "south", "west"), "default");
			n.chance = Math.clamp(n.chance, 0, 100); n.intervalMinutes = Math.clamp(n.intervalMinutes, 1, 1440);
			// Variation stays below the interval: an interval of 1 forces the variation to 0.
			n.variationMinutes = Math.clamp(n.variationMinutes, 0, n.intervalMinutes - 1); n.timeOfDay = Math.clamp(n.timeOfDay, 0, 23999);
			n.priority = Math.clamp(n.priority, 0, 10); n.cooldownSeconds = Math.clamp(n.cooldownSeconds, 0, 3600);
			n.timeoutSeconds = Math.clamp(n.timeoutSeconds, 1, 600); n.distance = Math.clamp(n.distance, 1, 32);
			n.loseSightSeconds = Math.clamp(n.loseSightSeconds, 1, 60); n.reacquireSeconds = Math.clamp(n.reacquireSeconds, 0, 600); n.healthPercent = Math.clamp(n.healthPercent, 1, 100);
			n.damage = Math.clamp(n.damage, 1, 40); n.attackTicks = Math.clamp(n.attackTicks, 10, 200);
			// The hit tick must fall within the attack, so an attack of 10 ticks caps hitTick at
			// 10.
			n.hitTick = Math.clamp(n.hitTick, 1, n.attackTicks); n.leash = Math.clamp(n.leash, 4, 24);
			n.reach = Double.isFinite(n.reach) ? Math.clamp(n.reach, 1D, 4D) : 2.5D;
			// Zero means no speed is set. Non-finite or non-positive values become 0, and others
			// are clamped to 0.01 to 0.30.
			n.speed = Double.isFinite(n.speed) && n.speed > 0D ? Math.clamp(n.speed, .01D, .30D) : 0D;
			safe.add(n);
		}
		// Nodes that were skipped are gone from this graph from here on.
		nodes = safe; return this;
	}

	/** Returns the first problem found in the graph, or an empty string if there is none. */
	public String problem(AnimalSettings settings) {
		// Requires exactly one start node. A null list is caught here, before any of the later
		// checks run.
		if (nodes == null || nodes.stream().filter(n -> n != null && "start".equals(n.type)).count() != 1) return "Add exactly one On spawn node.";
		// The limit is checked before the per-node loop.
		if (nodes.size() > MAX_NODES) return "Use at most 128 nodes.";
		Set<Integer> ids = new HashSet<>();
		for (Node n : nodes) {
			// A null node returns here, before its type is read.
			if (n == null || n.id < 0 || n.id >= MAX_NODES || !ids.add(n.id)) return "Every node needs a unique valid ID.";
			if (!TYPES.contains(n.type)) return "Node #" + n.id + " has an unknown action.";
			// Only links that outgoing counts for this type are followed, and -1 entries are
			// skipped.
			for (int next : outgoing(n)) if (next != -1) {
				Node target = find(next);
				if (target == null) return "Node #" + n.id + " has a missing connection.";
				// Routines can only be entered through a call node's routineId, never through an
				// ordinary link.
				if (target.event() || target.type.equals("routine")) return "Connect actions directly; use Run routine to enter a reusable routine.";
			}
			// Event, repeat and routine nodes do nothing without a next link.
			if ((n.event() || n.type.equals("repeat") || n.type.equals("routine")) && n.next == -1) return "Connect the output of " + n.label() + " #" + n.id + ".";
			// Both branches are required, because either one may be taken.
			if (List.of("condition", "choice").contains(n.type) && (n.next == -1 || n.alternate == -1)) return "Connect both branches of " + n.label() + " #" + n.id + ".";
			if (n.type.equals("wander") && n.watchForPlayers && n.alternate == -1) return "Connect the Player seen output of Wander #" + n.id + ".";
			// A call node must name a node whose type is routine.
			if (n.type.equals("call") && (find(n.routineId) == null || !find(n.routineId).type.equals("routine"))) return "Choose a reusable routine for Run routine #" + n.id + ".";
			String place = placeProblem(n, settings); if (!place.isEmpty()) return place;
		}
		// Maps each routine id to the set of routine ids called anywhere in its body.
		Map<Integer, Set<Integer>> calls = new HashMap<>();
		// Every node was checked as non-null in the loop above, so reading the type is safe here.
		for (Node routine : nodes) if (routine.type.equals("routine")) calls.put(routine.id, routineCalls(routine.next));
		// Each root starts with fresh path and done sets, and any cycle in the call map rejects
		// the whole graph.
		for (Integer routine : calls.keySet()) if (recursive(routine, calls, new HashSet<>(), new HashSet<>())) return "Routines cannot call themselves, directly or through another routine.";
		return "";
	}
	/**
	 * Combines the first error from problem with a count of nodes that no event can reach through
	 * links or calls.
	 */
	public List<String> warnings(AnimalSettings settings) {
		List<String> result = new ArrayList<>(); String error = problem(settings); if (!error.isEmpty()) result.add(error);
		// A null node would break visit, so only the message from problem is returned in that
		// case.
		if (nodes == null || nodes.stream().anyMatch(java.util.Objects::isNull)) return result;
		Set<Integer> reachable = new HashSet<>();
		// Event nodes are always reachable themselves. A routine counts only when some call on a
		// reachable path names it.
		for (Node n : nodes) if (n.event()) visit(n.id, reachable, true);
		long dead = nodes.stream().filter(n -> !reachable.contains(n.id)).count();
		// For example, 2 unreachable nodes gives "2 nodes are outside the active behaviour."
		if (dead > 0) result.add(dead + " node" + (dead == 1 ? " is" : "s are") + " outside the active behaviour.");
		return result;
	}

	/**
	 * Only movement nodes, riding nodes with a waiting activity, and area triggers refer to
	 * places. Any other node returns an empty string.
	 */
	private String placeProblem(Node n, AnimalSettings settings) {
		boolean waiting = n.type.equals("allow_riding") && !"idle".equals(n.waitingActivity);
		boolean movement = waiting || List.of("move", "route", "home", "wander", "graze").contains(n.type);
		boolean trigger = n.type.equals("player_enter") || (n.type.equals("condition") && n.condition.equals("player_in_area"));
		if (!movement && !trigger) return "";
		if (n.resourceId.isEmpty()) {
			// Because && binds tighter than ||, these are two separate cases: a route with no
			// settings.route stops, or a move whose point lies beyond those stops.
			if (n.type.equals("route") && settings.route.isEmpty() || n.type.equals("move") && n.point >= settings.route.size()) return "Mark route stops with the wand before using movement nodes.";
			// Movement nodes may leave the place empty; triggers may not.
			return trigger ? "Choose an area for " + n.label() + " #" + n.id + "." : "";
		}
		AnimalPlace place = settings.place(n.resourceId);
		if (place == null) return "Choose an existing place for " + n.label() + " #" + n.id + ".";
		if (n.type.equals("route") && !place.kind.equals("route")) return "Follow route needs a route, not " + place.name + ".";
		// Home, wander, graze, triggers and waiting riders all need a place of kind area or
		// trigger.
		if (((List.of("home", "wander", "graze").contains(n.type)) || trigger || waiting) && !List.of("area", "trigger").contains(place.kind)) return n.label() + " needs an area, not " + place.name + ".";
		if (n.type.equals("route") && place.points.isEmpty()) return "Mark at least one stop for " + place.name + ".";
		// point is zero-based while the message is one-based: point 2 with two stops gives "Mark
		// destination 3".
		if (n.type.equals("move") && List.of("location", "route").contains(place.kind) && n.point >= place.points.size())
			return "Mark destination " + (n.point + 1) + " for " + place.name + ".";
		return "";
	}

	/**
	 * Always returns three slots in the order next, alternate, failure, with -1 for any link the
	 * type does not use.
	 */
	private static int[] outgoing(Node n) { return new int[] { n.next, n.hasAlternate() ? n.alternate : -1, n.hasFailure() ? n.failure : -1 }; }
	/**
	 * Searches breadth-first from the routine's first node and collects the routineId of every
	 * call node it reaches. It follows only outgoing links and does not step into the called
	 * routines, and visited prevents loops.
	 */
	private Set<Integer> routineCalls(int first) {
		Set<Integer> result = new HashSet<>(), visited = new HashSet<>(); ArrayDeque<Integer> queue = new ArrayDeque<>(); if (first >= 0) queue.add(first);
		while (!queue.isEmpty()) { int id = queue.removeFirst(); if (!visited.add(id)) continue; Node n = find(id); if (n == null) continue;
			if (n.type.equals("call")) result.add(n.routineId); for (int next : outgoing(n)) if (next >= 0) queue.add(next); }
		return result;
	}
	/**
	 * Runs a depth-first search over the call map. path holds the current chain, so meeting a
	 * routine already on it means a cycle. done stops a routine from being explored twice, and ids
	 * missing from the map have no calls.
	 */
	private static boolean recursive(int routine, Map<Integer, Set<Integer>> calls, Set<Integer> path, Set<Integer> done) {
		if (path.contains(routine)) return true; if (!done.add(routine)) return false; path.add(routine);
		for (int next : calls.getOrDefault(routine, Set.of())) if (recursive(next, calls, path, done)) return true;
		path.remove(routine); return false;
	}
	/**
	 * Marks nodes depth-first through outgoing links and, when follow is set, into the routine
	 * that each call node names. visited ends the recursion on loops.
	 */
	private void visit(int id, Set<Integer> visited, boolean follow) { if (id < 0 || !visited.add(id)) return; Node n = find(id); if (n == null) return; for (int next : outgoing(n)) visit(next, visited, follow); if (follow && n.type.equals("call")) visit(n.routineId, visited, true); }
	/**
	 * Returns value only when it is non-null and in the allowed list; otherwise it returns the
	 * fallback.
	 */
	private static String choice(String value, List<String> allowed, String fallback) { return value != null && allowed.contains(value) ? value : fallback; }
	/**
	 * Strips whitespace, then keeps at most max characters; null becomes an empty string.
	 */
	private static String text(String value, int max) { return value == null ? "" : value.strip().substring(0, Math.min(value.strip().length(), max)); }

	/** Converts the legacy behaviour modes into an explicit graph. */
	public static AnimalBehaviorGraph fromLegacy(AnimalSettings settings) {
		// Default places are added only when their id is not already present, and only while there
		// are fewer than 16 places.
		if (settings.places == null) settings.places = new ArrayList<>();
		for (AnimalPlace place : AnimalPlace.defaults(settings)) if (settings.place(place.id) == null && settings.places.size() < AnimalPlace.MAX_PLACES) settings.places.add(place);
		// An existing non-empty graph is sanitized in place, so settings.graph itself changes. Its
		// movement and trigger nodes that lack a place then get the fixed ids legacy_route, home
		// or trigger.
		if ("graph".equals(settings.behavior) && settings.graph != null && settings.graph.nodes != null && !settings.graph.nodes.isEmpty()) {
			AnimalBehaviorGraph graph = settings.graph.sanitized(settings.species);
			for (Node node : graph.nodes) if (node.resourceId.isEmpty()) {
				if (List.of("move", "route").contains(node.type)) node.resourceId = "legacy_route";
				if (List.of("home", "wander", "graze").contains(node.type)) node.resourceId = "home";
				if (node.type.equals("player_enter")) node.resourceId = "trigger";
			}
			return graph;
		}
		AnimalBehaviorGraph graph = new AnimalBehaviorGraph(); Node start = graph.add("start", 20, 40); start.name = "Main behaviour";
		// The route node links to itself, so the route repeats forever after spawn.
		if ("route".equals(settings.behavior)) { Node route = graph.add("route", 220, 40); route.resourceId = "legacy_route"; route.name = "Main route"; start.next = route.id; route.next = route.id; return graph.sanitized(settings.species); }
		// wander and routine modes get a 600-second wander that loops on itself. Other modes get a
		// hold with no next link, using the rest durations.
		boolean surround = List.of("wander", "routine").contains(settings.behavior); Node home = graph.add(surround ? "wander" : "hold", 220, 40); home.name = surround ? "Home pasture" : "At home"; home.resourceId = "home"; home.animation = settings.activity; home.minSeconds = surround ? 600 : settings.restMinSeconds; home.maxSeconds = surround ? 600 : settings.restMaxSeconds;
		if (surround) home.next = home.id; start.next = home.id;
		// routine mode adds an interval event and trigger mode adds a player_enter event. Both run
		// the legacy route, then either hold at the last stop or walk home and resume.
		if (List.of("routine", "trigger").contains(settings.behavior)) {
			Node event = graph.add(settings.behavior.equals("routine") ? "interval" : "player_enter", 20, 220);
			event.name = settings.behavior.equals("routine") ? "Scheduled excursion" : "Player reaction"; event.resourceId = "trigger"; event.clock = settings.clock;
			event.intervalMinutes = settings.intervalMinutes; event.variationMinutes = settings.variationMinutes; event.groupTogether = settings.groupTogether;
			event.interrupt = "resume"; event.cooldownSeconds = 0;
			Node route = graph.add("route", 220, 220); route.resourceId = "legacy_route"; event.next = route.id;
			if ("stay".equals(settings.afterRoute)) { Node stay = graph.add("hold", 420, 220); stay.animation = settings.activity; stay.name = "Stay at last stop"; stay.minSeconds = settings.restMinSeconds; stay.maxSeconds = settings.restMaxSeconds; route.next = stay.id; }
			else { Node back = graph.add("home", 420, 220); back.resourceId = "home"; Node resume = graph.add("resume", 620, 220); route.next = back.id; back.next = resume.id; }
		}
		// sanitized is applied to every new graph, so values copied from settings are clamped as
		// well.
		return graph.sanitized(settings.species);
	}

	/**
	 * Every branch returns to the first choice. Reading chance as the share of next, as summary
	 * lists it first, the animal grazes 60% of the time, wanders 0.4 × 0.75 = 30% and rests 10%.
	 */
	public static AnimalBehaviorGraph preset(boolean roaming, String species) {
		AnimalBehaviorGraph graph = new AnimalBehaviorGraph(); Node start = graph.add("start", 20, 30);
		Node choose = graph.add("choice", 210, 30); choose.chance = 60;
		// The looking_around animation is still checked by the final sanitized, which resets it to
		// idle if the species cannot preview it.
		Node grazing = graph.add(AnimalCatalog.get(species).supportsPreview("eating") ? "graze" : "animation", 410, -40); grazing.resourceId = "home"; grazing.minSeconds = 30; grazing.maxSeconds = 60;
		if (grazing.type.equals("animation")) grazing.animation = "looking_around";
		Node secondChoice = graph.add("choice", 410, 100); secondChoice.chance = 75;
		Node wander = graph.add("wander", 610, 90); wander.resourceId = "home"; wander.minSeconds = 20; wander.maxSeconds = 45;
		Node rest = graph.add("rest", 610, 240); rest.minSeconds = 20; rest.maxSeconds = 40;
		start.next = choose.id; choose.next = grazing.id; choose.alternate = secondChoice.id; secondChoice.next = wander.id; secondChoice.alternate = rest.id;
		grazing.next = choose.id; wander.next = choose.id; rest.next = choose.id;
		// The roaming variant adds a separate interval event that walks the route, returns home
		// and resumes.
		if (roaming) {
			Node interval = graph.add("interval", 20, 360); interval.name = "Visit the route";
			Node route = graph.add("route", 210, 360); route.resourceId = "legacy_route"; Node home = graph.add("home", 410, 360); home.resourceId = "home"; Node resume = graph.add("resume", 610, 360);
			interval.next = route.id; route.next = home.id; home.next = resume.id;
		}
		return graph.sanitized(species);
	}

	/**
	 * The literal ids rely on add order: 0 start, 1 find, 2 chase, 3 attack, 4 clear, 5 home, 6
	 * wait, 7 idle wander. The idle wander passes a seen player to find. Find chases, the chase
	 * attacks or gives up to clear, and attacks return to the chase. Clear leads home, a
	 * one-second wait, and back to idle. This graph is not sanitized.
	 */
	public static AnimalBehaviorGraph hostilePreset() {
		AnimalBehaviorGraph graph = new AnimalBehaviorGraph(); Node start = graph.add("start", 20, 30); start.next = 7;
		Node find = graph.add("target_player", 420, 30); find.distance = 10; find.next = 2; find.failure = 7;
		Node chase = graph.add("chase_player", 620, 30); chase.speed = .22D; chase.movementAnimation = "running"; chase.next = 3; chase.failure = 4;
		Node attack = graph.add("attack_player", 820, 30); attack.next = 2; attack.failure = 2;
		Node clear = graph.add("clear_target", 620, 210); clear.next = 5;
		Node home = graph.add("home", 420, 210); home.resourceId = "home"; home.next = 6; home.failure = 6;
		Node wait = graph.add("wait", 220, 210); wait.minSeconds = wait.maxSeconds = 1; wait.next = 7;
		Node idle = graph.add("wander", 220, 30); idle.name = "Wander at home"; idle.resourceId = "home";
		// Copying find's distance makes the watch range equal the targeting range.
		idle.minSeconds = idle.maxSeconds = 600; idle.watchForPlayers = true; idle.distance = find.distance;
		idle.next = 7; idle.alternate = 1; idle.failure = 6;
		return graph;
	}

	/**
	 * Ids follow add order: 0 start, 1 scan, 2 warn, 3 health check, 4 chase, 5 attack, 6 flee, 7
	 * clear, 8 home, 9 wait, 10 when_hurt, 11 resume, and 12 idle in the non-defensive case. When
	 * hurt, the animal restarts at the health check, which picks between flee and chase. Chase,
	 * attack and flee all end at clear, then home, wait and resume.
	 */
	public static AnimalBehaviorGraph encounterPreset(boolean defensive) {
		AnimalBehaviorGraph graph = new AnimalBehaviorGraph(); Node start = graph.add("start", 20, 30); start.next = 1;
		Node scan = graph.add(defensive ? "wander" : "target_player", 220, 30); scan.resourceId = "home"; scan.distance = 10; scan.minSeconds = scan.maxSeconds = 600; scan.next = defensive ? 1 : 2; scan.failure = defensive ? 9 : 12; if (defensive) scan.name = "Wander at home";
		Node warn = graph.add("warn_target", 420, 30); warn.distance = 10; warn.minSeconds = warn.maxSeconds = 3; warn.next = 3; warn.failure = 7;
		Node health = graph.add("condition", 620, 30); health.condition = "health_below"; health.healthPercent = 25; health.next = 6; health.alternate = 4;
		Node chase = graph.add("chase_player", 820, 30); chase.speed = .22D; chase.movementAnimation = "running"; chase.next = 5; chase.failure = 7;
		Node attack = graph.add("attack_player", 1020, 30); attack.next = 3; attack.failure = 3;
		Node flee = graph.add("flee_target", 820, 200); flee.distance = 10; flee.speed = .22D; flee.movementAnimation = "running"; flee.timeoutSeconds = 8; flee.failure = 7; flee.next = 7;
		Node clear = graph.add("clear_target", 620, 200); clear.reacquireSeconds = 10; clear.next = 8;
		Node home = graph.add("home", 420, 200); home.resourceId = "home"; home.next = 9; home.failure = 9;
		Node wait = graph.add("wait", 220, 200); wait.minSeconds = wait.maxSeconds = 1; wait.next = defensive ? 11 : 1;
		Node hurt = graph.add("when_hurt", 20, 360); hurt.priority = 3; hurt.cooldownSeconds = 2; hurt.interrupt = "restart"; hurt.next = 3;
		// This assignment runs last, so the wait node always ends up linked to resume (11).
		Node resume = graph.add("resume", 20, 200); resume.next = 1; wait.next = 11;
		// The non-defensive variant starts in a watching wander. A seen player goes to scan, and
		// both start and resume return to this wander instead of to scan.
		if (!defensive) { Node idle = graph.add("wander", 220, -130); idle.name = "Wander at home"; idle.resourceId = "home"; idle.minSeconds = idle.maxSeconds = 600; idle.watchForPlayers = true; idle.distance = scan.distance; idle.next = 12; idle.alternate = 1; idle.failure = 9; start.x = 20; start.y = -130; start.next = 12; resume.next = 12; }
		return graph;
	}

	/**
	 * The id equals the current list size, so ids match list positions only when the graph is
	 * built from empty by add alone, as the presets' literal links assume.
	 */
	private Node add(String type, int x, int y) { Node n = new Node(nodes.size(), type, x, y); nodes.add(n); return n; }
}
