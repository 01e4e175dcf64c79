/*
 * Tests two methods of `AnimalBehaviorGraph`. `problem` returns one user-facing message for a
 * broken rule, or an empty string when the graph is valid. `sanitized` repairs a graph in place.
 * The helpers build nodes with a single `next` link and wrap them in a graph whose node list can
 * still be grown or edited after building. Because `problem` yields only one message, each case
 * breaks one rule while keeping the rules it is checked after satisfied.
 */
package com.dorrira.whc.animal;

import static org.junit.jupiter.api.Assertions.*;

import com.dorrira.whc.animal.AnimalBehaviorGraph.Node;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class AnimalBehaviorGraphTest {
    private final AnimalSettings settings = new AnimalSettings();

    /**
     * `next` of -1 means no link, as the ending `wait` nodes use. The two trailing constructor
     * arguments are always 0 in these tests.
     */
    private static Node node(int id, String type, int next) {
        Node n = new Node(id, type, 0, 0); n.next = next; return n;
    }

    private static AnimalBehaviorGraph graph(Node... nodes) {
        AnimalBehaviorGraph g = new AnimalBehaviorGraph();
        // A null array gives a null node list, which must be reported like a graph with no start.
        // Otherwise the list is copied into an `ArrayList` because `Arrays.asList` cannot grow and
        // some tests add nodes.
        g.nodes = nodes == null ? null : new ArrayList<>(Arrays.asList(nodes)); return g;
    }

    @Test void needsExactlyOneStart() {
        String msg = "Add exactly one On spawn node.";
        assertEquals(msg, graph(node(0, "start", 1), node(1, "start", 0)).problem(settings));
        assertEquals(msg, graph((Node[]) null).problem(settings));
    }

    @Test void rejectsMoreThan128Nodes() {
        AnimalBehaviorGraph g = graph(node(0, "start", 1));
        // One start plus 128 waits makes 129 nodes, one over the limit. The last id, 128, is also
        // out of range, yet the node-count message is expected, so the count is checked before
        // ids.
        for (int i = 1; i <= 128; i++) g.nodes.add(node(i, "wait", -1));
        assertEquals("Use at most 128 nodes.", g.problem(settings));
    }

    @Test void idsMustBeUniqueAndInRange() {
        String msg = "Every node needs a unique valid ID.";
        assertEquals(msg, graph(node(0, "start", 1), node(1, "wait", -1), node(1, "wait", -1)).problem(settings));
        // Id 128 is rejected, so valid ids run from 0 to 127. A null entry fails the same id rule.
        assertEquals(msg, graph(node(128, "wait", -1), node(0, "start", 1)).problem(settings));
        assertEquals(msg, graph(null, node(0, "start", 1)).problem(settings));
    }

    @Test void rejectsUnknownAction() {
        assertEquals("Node #1 has an unknown action.", graph(node(0, "start", 1), node(1, "fly", -1)).problem(settings));
    }

    @Test void linksMustReachExistingActions() {
        assertEquals("Node #1 has a missing connection.", graph(node(0, "start", 1), node(1, "wait", 5)).problem(settings));
        String direct = "Connect actions directly; use Run routine to enter a reusable routine.";
        // A link back to the `start` node (id 0) is refused, as is a link into a `routine` node.
        // Routines are entered only through a `call` node.
        assertEquals(direct, graph(node(0, "start", 1), node(1, "wait", 0)).problem(settings));
        assertEquals(direct, graph(node(0, "start", 1), node(1, "routine", 2), node(2, "wait", -1)).problem(settings));
        // failure is only a link for types that can fail, so a wait's stale failure is ignored
        AnimalBehaviorGraph g = graph(node(0, "start", 1), node(1, "wait", -1));
        g.nodes.get(1).failure = 99;
        assertEquals("", g.problem(settings));
    }

    @Test void requiredOutputsMustBeConnected() {
        assertEquals("Connect the output of On spawn #0.", graph(node(0, "start", -1)).problem(settings));
        // `Random choice` needs both branches set; only `next` is set here.
        assertEquals("Connect both branches of Random choice #1.", graph(node(0, "start", 1), node(1, "choice", 1)).problem(settings));
        // Setting `watchForPlayers` adds a required `Player seen` output, which this wander node
        // does not connect.
        Node watch = node(1, "wander", 1); watch.watchForPlayers = true;
        assertEquals("Connect the Player seen output of Wander #1.", graph(node(0, "start", 1), watch).problem(settings));
    }

    @Test void callsNeedAnExistingNonRecursiveRoutine() {
        Node call = node(1, "call", -1);
        assertEquals("Choose a reusable routine for Run routine #1.", graph(node(0, "start", 1), call).problem(settings));
        // Call #1 enters routine 2, whose node 3 calls routine 2 again. That loop is the indirect
        // recursion that must be rejected.
        call.routineId = 2;
        Node inner = node(3, "call", -1); inner.routineId = 2;
        assertEquals("Routines cannot call themselves, directly or through another routine.",
                graph(node(0, "start", 1), call, node(2, "routine", 3), inner).problem(settings));
    }

    @Test void movementAndTriggersNeedSuitablePlaces() {
        settings.places = new ArrayList<>(List.of(new AnimalPlace("pen", "Pen", "area"), new AnimalPlace("path", "Path", "route")));
        Node action = node(1, "move", -1);
        AnimalBehaviorGraph g = graph(node(0, "start", 1), action);
        // The checks run in order on one node as its fields change. With no `resourceId` it asks
        // for route stops. An unknown id asks for an existing place. An existing but unmarked
        // place asks for its first destination. Then the kind of place must fit the node type.
        assertEquals("Mark route stops with the wand before using movement nodes.", g.problem(settings));
        action.resourceId = "nowhere";
        assertEquals("Choose an existing place for Walk to place #1.", g.problem(settings));
        action.resourceId = "path";
        assertEquals("Mark destination 1 for Path.", g.problem(settings));
        action.type = "route"; action.resourceId = "pen";
        assertEquals("Follow route needs a route, not Pen.", g.problem(settings));
        action.type = "home"; action.resourceId = "path";
        assertEquals("Return home needs an area, not Path.", g.problem(settings));
        action.resourceId = "pen";
        // A `player_enter` node with no area chosen is the one remaining problem once the movement
        // node is valid.
        g.nodes.add(node(2, "player_enter", 1));
        assertEquals("Choose an area for Player enters #2.", g.problem(settings));
    }

    @Test void sanitizedDropsBadNodesAndClampsFields() {
        Node odd = node(1, "fly", 500);
        odd.minSeconds = 30; odd.maxSeconds = 20; odd.animation = "roar";
        // The input mixes a null entry, ids -1 and 128, a start whose `next` is -7, an unknown
        // `fly` node linking to 500 with min above max, and a second node using id 1.
        AnimalBehaviorGraph g = graph(null, node(-1, "wait", -1), node(128, "wait", -1), node(0, "start", -7), odd, node(1, "rest", -1));
        // `sanitized` edits the graph itself and returns it, so the same object is asserted.
        // Afterwards only ids 0 and 1 remain, the start's bad link is reset to -1, `fly` becomes
        // `wait`, 500 is clamped to 127, `maxSeconds` is raised to the 30 of `minSeconds`, and an
        // unknown animation becomes `idle`.
        assertSame(g, g.sanitized("bull"));
        assertEquals(List.of(0, 1), g.nodes.stream().map(n -> n.id).toList());
        assertEquals(-1, g.nodes.get(0).next);
        assertEquals("wait", odd.type);
        assertEquals(127, odd.next);
        assertEquals(30, odd.maxSeconds);
        assertEquals("idle", odd.animation);
    }
}
