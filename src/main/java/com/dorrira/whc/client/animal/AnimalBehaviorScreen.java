/*
 * Client-side editor for an animal controller: it converts the payload's settings into a
 * graph-based draft, lets the player edit nodes on a pannable, zoomable canvas and in switchable
 * side panels, and sends the draft back as an EditPayload tagged with an operation name. Every
 * edit goes through checkpoint or changed, which push JSON snapshots onto a 50-deep undo stack,
 * and each rebuild lays out the side panel again by walking a row cursor down from TOP. Server
 * replies arrive through editResult and the two updateStatus methods, which accept only replies
 * matching the position and revision held in original. Only one save or pause may be in flight at
 * a time. A status poll on every tenth call of method_25393 keeps the live panel and the
 * running-node highlights current.
 */
package com.dorrira.whc.client.animal;

import com.google.gson.JsonParser;
import com.dorrira.whc.animal.AnimalBehaviorGraph;
import com.dorrira.whc.animal.AnimalCatalog;
import com.dorrira.whc.animal.AnimalControllerBlockEntity;
import com.dorrira.whc.animal.AnimalNetworking;
import com.dorrira.whc.animal.AnimalPlace;
import com.dorrira.whc.animal.AnimalSettings;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.stream.IntStream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_410;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AnimalBehaviorScreen extends class_437 {
    /**
     * Screen y of the top edge of the canvas and the side panel; toGraphY, the row cursor and the
     * menu and library hit tests all measure from it.
     */
    private static final int TOP = 78;
    /**
     * Width of every node box in graph units; output ports sit on its right edge at x + NODE_WIDTH.
     */
    private static final int NODE_WIDTH = 158;
    /**
     * Height of every node box in graph units, used by body hit tests and by fit and centre.
     */
    private static final int NODE_HEIGHT = 70;

    /**
     * A static text line queued by the side-panel builders: y is its screen row and width the
     * space it may take, and method_25394 draws it only while it lies inside the panel's visible
     * band.
     */
    @Environment(EnvType.CLIENT)
    private record Label(String text, int y, int width) {
    }

    /**
     * An open dropdown: its screen position and width, the entries shown, and the callback that
     * receives the index of the clicked entry, already offset by menuScroll.
     */
    @Environment(EnvType.CLIENT)
    private record Menu(int x, int y, int width, List<String> labels, IntConsumer select) {
    }

    /**
     * Payload the screen was opened with; its pos and revision tag every outgoing EditPayload and
     * filter incoming replies, and a confirmed pause replaces it with one carrying the new
     * revision.
     */
    private AnimalNetworking.EditorPayload original;
    /**
     * The working draft; edits mutate it in place, and undo or redo swap it for a parsed snapshot.
     */
    private AnimalSettings settings;
    /**
     * JSON of the last state the server is known to hold; rendering compares the draft against it
     * to decide whether running nodes may be highlighted.
     */
    private String baseline;
    /**
     * Latest status text from the server, shown in the footer only when there is no error, no
     * graph problem and no unsaved draft.
     */
    private String status;
    /**
     * Footer message that outranks every other footer text; checkpoint clears it.
     */
    private String error = "";
    /**
     * Selects which property builder method_25426 calls: animals, sounds, places or live; any
     * other value falls back to the node panel.
     */
    private String panel = "node";
    private String query = "";
    /**
     * Place shown in the places panel; it starts at home, which the panel never allows to be
     * deleted.
     */
    private String placeId = "home";
    private int selected = -1;
    /**
     * Counts method_25393 calls; it drives the status poll and throttles live-panel rebuilds.
     */
    private int age;
    /**
     * left, right and bottom bound the canvas on screen, and side is the x of the property panel;
     * method_25426 recomputes all of them from the screen size.
     */
    private int left = 8;
    private int right;
    private int bottom;
    private int side;
    /**
     * Layout cursor: the screen y of the next side-panel row, advanced by every builder even when
     * that row is scrolled out of view.
     */
    private int row;
    /**
     * Pixel offset of the side panel, capped by propertyHeight, which holds how far the panel's
     * content overflows.
     */
    private int propertyScroll;
    private int propertyHeight;
    private int libraryScroll;
    /**
     * Index into the live animals list; clamped each time the live panel is built.
     */
    private int selectedAnimal;
    /**
     * Index of the stop being edited in the places panel, clamped to the current place's stop
     * count before use.
     */
    private int routeStop;
    private int dragging = -1;
    /**
     * Set once the dragged node first moves, so that only the first movement takes a checkpoint.
     */
    private boolean dragMoved;
    /**
     * Node whose output port started a connection, or -1; output records which port, 0 for next, 1
     * for alternate, 2 for failure.
     */
    private int connecting = -1;
    private int output;
    /**
     * Routine node id whose reachable nodes alone are shown, or -1 for the whole graph.
     */
    private int focusRoutine = -1;
    private boolean panning;
    /**
     * Set once the mouse moves while a connection is pending, so the release tries to drop it on
     * an input port; without it the connection waits for a second click.
     */
    private boolean connectionDragged;
    private boolean libraryOpen;
    /**
     * pausePending and pendingOperation each block further sends until the server answers;
     * closeAfterSave makes an accepted reply close the screen.
     */
    private boolean pausePending;
    private String pendingOperation;
    private boolean closeAfterSave;
    /**
     * panX and panY are the screen-pixel offsets of the graph origin from the canvas corner (left,
     * TOP), and zoom scales graph units to pixels.
     */
    private double panX = 20;
    private double panY = 20;
    private double zoom = 0.80;
    /**
     * JSON snapshots of settings; undo keeps at most 50, and any new edit empties redo.
     */
    private final Deque<String> undo = new ArrayDeque<>();
    private final Deque<String> redo = new ArrayDeque<>();
    private final List<Label> labels = new ArrayList<>();
    /**
     * Number fields currently on screen, checked by valid for empty text.
     */
    private final List<class_342> fields = new ArrayList<>();
    /**
     * Latest parsed status from the controller; null until one arrives, or after a reply fails to
     * parse.
     */
    private AnimalControllerBlockEntity.GraphStatus live;
    private Menu menu;
    private int menuScroll;

    /**
     * The legacy conversion runs before the baseline is taken, so a freshly opened controller
     * counts as unchanged even though its graph was just built.
     */
    public AnimalBehaviorScreen(AnimalNetworking.EditorPayload payload) {
        super(class_2561.method_43470("Animal Behaviour"));
        original = payload;
        status = payload.status();
        settings = AnimalSettings.fromJson(payload.settings());
        settings.graph = AnimalBehaviorGraph.fromLegacy(settings);
        settings.behavior = "graph";
        baseline = settings.toJson();
    }

    @Override
    protected void method_25426() {
        // Widget lists and any open menu are cleared first, so each pass lays out from scratch
        // instead of adding to the previous pass.
        fields.clear();
        labels.clear();
        menu = null;
        // The side panel is 204 pixels wide on screens at least 700 wide and 174 otherwise; with a
        // width of 854, side is 650 and the canvas ends at right = 642.
        side = field_22789 - (field_22789 >= 700 ? 204 : 174);
        right = side - 8;
        // Leaves 51 pixels at the bottom for the footer text and the row of four action buttons.
        bottom = field_22790 - 51;
        // Only on screens at least 760 wide does an open library push the canvas right; on
        // narrower screens it covers the canvas, and canvas() excludes that strip.
        left = (field_22789 >= 760 && libraryOpen) ? 164 : 8;
        // Six equal tabs separated by 1-pixel gaps; a width of 854 gives 138-pixel tabs at x = 8,
        // 147, 286 and so on.
        int width = (field_22789 - 24) / 6;
        String[] tabs = {"Add", "Animals", "Sounds", "Places", "Live", "Presets"};
        for (int i = 0; i < tabs.length; i++) {
            int x = 8 + i * (width + 1);
            String label = tabs[i];
            button(x, 29, width, label, () -> {
                if (label.equals("Add")) {
                    libraryOpen = !libraryOpen;
                    rebuild();
                } else if (label.equals("Presets")) {
                    // Presets open only when the draft passes valid, and the presets screen
                    // receives a copy made by a JSON round trip, so nothing it does reaches this
                    // draft until it calls preset or importPreset.
                    if (valid()) {
                        field_22787.method_1507(new AnimalPresetsScreen(this, AnimalSettings.fromJson(settings.toJson()), this::preset, this::importPreset));
                    }
                } else {
                    // The remaining tabs become panel names by lower-casing, so Animals selects
                    // the animals builder.
                    panel = label.toLowerCase(Locale.ROOT);
                    propertyScroll = 0;
                    rebuild();
                }
            });
        }
        // Undo and Redo are disabled while their stacks are empty; the same flag dims the label in
        // the custom button drawing.
        button(8, 52, 42, "Undo", () -> history(false)).field_22763 = !undo.isEmpty();
        button(53, 52, 42, "Redo", () -> history(true)).field_22763 = !redo.isEmpty();
        button(98, 52, 35, "Fit", this::fit);
        // These buttons step zoom by a factor of 1.2 about the canvas centre, so the graph point
        // in the middle of the view stays put.
        button(136, 52, 20, "−", () -> changeZoom(zoom / 1.2, (left + right) / 2.0, (TOP + bottom) / 2.0));
        button(159, 52, 20, "+", () -> changeZoom(zoom * 1.2, (left + right) / 2.0, (TOP + bottom) / 2.0));
        button(183, 52, 42, "Copy", () -> {
            field_22787.field_1774.method_1455(settings.toJson());
            error = "Copied configuration for reuse in another controller.";
        });
        button(228, 52, 42, "Paste", this::paste);
        button(274, 52, Math.min(142, field_22789 - 282), "Focus routine ▾", () -> {
            // The menu lists Whole behaviour first, so choice 0 clears the focus and choice n
            // picks routine n - 1 from this list; fit then frames only the nodes that remain
            // shown.
            List<AnimalBehaviorGraph.Node> routines = settings.graph.nodes.stream().filter(n -> n.type.equals("routine")).toList();
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Whole behaviour");
            routines.forEach(n -> labels.add(n.name.isBlank() ? "Routine #" + n.id : n.name));
            openMenu(274, 73, Math.min(170, field_22789 - 282), labels, choice -> {
                focusRoutine = choice == 0 ? -1 : routines.get(choice - 1).id;
                fit();
            });
        });

        if (libraryOpen) {
            class_342 search = new class_342(field_22793, 14, 100, 136, 18, class_2561.method_43470("Search actions"));
            search.method_1852(query);
            search.method_47404(class_2561.method_43470("Search actions…"));
            // Each keystroke resets the library scroll, because the filtered list can be shorter
            // than the old offset.
            search.method_1863(value -> {
                query = value;
                libraryScroll = 0;
            });
            method_37063(search);
        }

        // Panel rows begin 24 pixels below TOP and move up with the scroll; the builders below
        // advance row past every item, visible or not.
        row = TOP + 24 - propertyScroll;
        switch (panel) {
            case "animals" -> animalProperties();
            case "sounds" -> soundProperties();
            case "places" -> placeProperties();
            case "live" -> liveProperties();
            default -> nodeProperties();
        }
        // Overflow is how far the last row, measured unscrolled, runs past bottom - 5; it is zero
        // when everything fits and serves as the upper bound for propertyScroll.
        propertyHeight = Math.max(0, row + propertyScroll - (bottom - 5));

        int buttonWidth = (field_22789 - 28) / 4;
        button(8, field_22790 - 24, buttonWidth, "Cancel", this::method_25419);
        // The label follows the draft's paused flag, which changes only when the server confirms a
        // pause through updateStatus.
        button(12 + buttonWidth, field_22790 - 24, buttonWidth, settings.paused ? "Resume live" : "Pause live", this::pause);
        // Save & run keeps the screen open, while Save & close passes true so that editResult
        // closes the screen once the save is accepted.
        button(16 + buttonWidth * 2, field_22790 - 24, buttonWidth, "Save & run", () -> send("graph_preview", false));
        button(20 + buttonWidth * 3, field_22790 - 24, buttonWidth, "Save & close", () -> send("save", true));
    }

    /**
     * Called after every change that affects what the side panel or the toolbar shows.
     */
    private void rebuild() {
        method_41843();
    }

    /**
     * Records the draft before a change; a snapshot equal to the newest one is not stored twice,
     * so repeated checkpoints without edits leave a single entry. Past 50 entries the oldest is
     * dropped, and a new edit invalidates redo.
     */
    private void checkpoint() {
        String current = settings.toJson();
        if (undo.isEmpty() || !undo.peekLast().equals(current)) {
            undo.addLast(current);
        }
        while (undo.size() > 50) {
            undo.removeFirst();
        }
        redo.clear();
        error = "";
    }

    /**
     * true redoes and false undoes. The current draft is pushed onto the opposite stack before
     * being replaced, so undo followed by redo returns to the same state; the selection is cleared
     * because the restored graph may lack the selected id.
     */
    private void history(boolean forward) {
        Deque<String> source = forward ? redo : undo;
        Deque<String> target = forward ? undo : redo;
        if (source.isEmpty()) {
            return;
        }
        target.addLast(settings.toJson());
        settings = AnimalSettings.fromJson(source.removeLast());
        selected = -1;
        error = "";
        rebuild();
    }

    /**
     * The checkpoint comes before the action so that undo restores the state from before the
     * change.
     */
    private void changed(Runnable action) {
        checkpoint();
        action.run();
        rebuild();
    }

    /**
     * A row is built only when its 18-pixel height lies between the panel header at TOP + 23 and
     * bottom; with bottom at 429, rows from y 101 to 410 qualify.
     */
    private boolean visible(int y) {
        return y >= TOP + 23 && y + 18 < bottom;
    }

    /**
     * Text lines advance 22 pixels and are always queued; method_25394 decides whether each one
     * lies in view.
     */
    private void line(String text) {
        labels.add(new Label(text, row + 5, field_22789 - side - 10));
        row += 22;
    }

    /**
     * The row advances by 23 even when the button is skipped, keeping later rows aligned with the
     * scroll offset.
     */
    private void action(String label, Runnable action) {
        if (visible(row)) {
            button(side, row, field_22789 - side - 8, label, action);
        }
        row += 23;
    }

    /**
     * Dropdown row: values are the stored ids and names the display labels at the same indices.
     * Picking an entry runs change inside changed, so every dropdown choice is undoable and
     * rebuilds the panel.
     */
    private void select(String label, List<String> values, List<String> names, String current, Consumer<String> change) {
        // indexOf gives -1 for an unknown current value, which Math.max turns into 0, so the first
        // name is shown.
        int index = Math.max(0, values.indexOf(current));
        int y = row;
        if (visible(y)) {
            // The row's y is captured so the menu opens just below this button even after row
            // moves on; the button is disabled when there are no values.
            button(side, y, field_22789 - side - 8,
                    label + ": " + (names.isEmpty() ? "None" : names.get(Math.min(index, names.size() - 1))) + " ▾",
                    () -> openMenu(side, y + 20, field_22789 - side - 8, names, selected -> changed(() -> change.accept(values.get(selected))))).field_22763 = !values.isEmpty();
        }
        row += 23;
    }

    /**
     * Labels come from the values with underscores replaced by spaces, so player_near shows as
     * player near.
     */
    private void select(String label, List<String> values, String current, Consumer<String> change) {
        select(label, values, values.stream().map(v -> v.replace('_', ' ')).toList(), current, change);
    }

    /**
     * Numeric row whose filter admits at most six digits, so signs or letters never reach
     * parseInt. Each non-empty edit takes a checkpoint and stores the value clamped to [min, max];
     * the field keeps the typed text until the next rebuild refills it from the draft. Empty text
     * changes nothing here, but valid catches it.
     */
    private void number(String label, int value, int min, int max, IntConsumer change) {
        if (visible(row)) {
            labels.add(new Label(label, row + 5, field_22789 - side - 72));
            class_342 field = new class_342(field_22793, field_22789 - 67, row, 59, 18, class_2561.method_43470(label));
            field.method_1880(6);
            field.method_1890(text -> text.matches("[0-9]{0,6}"));
            field.method_1852(Integer.toString(value));
            field.method_1863(text -> {
                if (!text.isEmpty()) {
                    checkpoint();
                    // Typing 900 into a field whose max is 600 stores 600.
                    change.accept(Math.clamp(Integer.parseInt(text), min, max));
                }
            });
            method_37063(field);
            fields.add(field);
        }
        row += 23;
    }

    /**
     * Text row of up to 48 characters under its own caption line; every keystroke takes a
     * checkpoint and writes the text straight into the draft.
     */
    private void name(String label, String value, Consumer<String> change) {
        line(label);
        if (visible(row)) {
            class_342 field = new class_342(field_22793, side, row, field_22789 - side - 8, 18, class_2561.method_43470(label));
            field.method_1880(48);
            field.method_1852(value);
            field.method_1863(text -> {
                checkpoint();
                change.accept(text);
            });
            method_37063(field);
        }
        row += 23;
    }

    /**
     * activity true offers the species' activity animations and false its preview animations; ids
     * are stored and labels shown.
     */
    private void animations(String label, String current, boolean activity, Consumer<String> change) {
        List<AnimalCatalog.Animation> animations = activity ? AnimalCatalog.get(settings.species).activities() : AnimalCatalog.get(settings.species).previewAnimations();
        select(label, animations.stream().map(AnimalCatalog.Animation::id).toList(), animations.stream().map(AnimalCatalog.Animation::label).toList(), current, change);
    }

    /**
     * Offers only places whose kind suits the node: route nodes take route places; home, wander,
     * graze, player_enter, condition and allow_riding take areas or triggers; any other type takes
     * every place. An empty id heads the list as Choose a place.
     */
    private void placePicker(AnimalBehaviorGraph.Node node) {
        List<AnimalPlace> choices = settings.places.stream().filter(place -> switch (node.type) {
            case "route" -> place.kind.equals("route");
            case "home", "wander", "graze", "player_enter", "condition", "allow_riding" -> place.kind.equals("area") || place.kind.equals("trigger");
            default -> true;
        }).toList();
        ArrayList<String> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ids.add("");
        names.add("Choose a place");
        choices.forEach(place -> {
            ids.add(place.id);
            names.add(place.name);
        });
        select("Place", ids, names, node.resourceId, value -> node.resourceId = value);
        // Switches to the places panel with the node's chosen place selected.
        action("Edit / mark place", () -> {
            panel = "places";
            placeId = node.resourceId;
            propertyScroll = 0;
            rebuild();
        });
    }

    /**
     * Builds the side panel for the selected node. The blocks below are keyed on the node type and
     * a type can match several of them, so their order is the order in which rows appear. Each row
     * writes straight into the node object held in settings.graph.
     */
    private void nodeProperties() {
        AnimalBehaviorGraph.Node node = settings.graph.find(selected);
        // With no node selected, the panel shows a legend of the port colours and the canvas
        // controls instead.
        if (node == null) {
            line("Select a node to edit.");
            line("Gold: continue / yes");
            line("Blue: alternative / no");
            line("Red: blocked / failure");
            line("Drag blank space to pan.");
            line("Mouse wheel to zoom.");
            action("Add an action", () -> { libraryOpen = true; rebuild(); });
            return;
        }
        name("Node name", node.name, value -> node.name = value);
        if (node.type.equals("allow_riding")) {
            select("While unridden", List.of("idle", "graze", "wander"), node.waitingActivity, value -> {
                node.waitingActivity = value;
                // A moving activity needs a place, so an empty place id falls back to home.
                if (node.resourceId.isBlank()) {
                    node.resourceId = "home";
                }
            });
            if (!node.waitingActivity.equals("idle")) {
                placePicker(node);
                speed(node.speed, true, value -> node.speed = value);
            }
            line("Horse: right-click to mount");
            line("WASD steer / Space jump / Shift off");
            // Percent fields are stored as fractions: 35 becomes 0.35, and the range keeps ride
            // speed between 0.10 and 0.80.
            number("Ride speed (%)", (int) Math.round(node.rideSpeed * 100), 10, 80, value -> node.rideSpeed = value / 100.0);
            number("Jump power (%)", (int) Math.round(node.jumpPower * 100), 20, 120, value -> node.jumpPower = value / 100.0);
            number("Abandon distance (blocks)", node.abandonDistance, 16, 256, value -> node.abandonDistance = value);
            number("Return after (seconds)", node.abandonSeconds, 10, 3600, value -> node.abandonSeconds = value);
            line("Timer runs while last rider is away.");
            line("Continue runs after return home.");
            line("Travel within this dimension.");
        }
        if (List.of("target_player", "chase_player", "attack_player", "warn_target", "flee_target").contains(node.type)) {
            number("Home leash (blocks)", node.leash, 4, 24, value -> node.leash = value);
            if (node.type.equals("target_player")) {
                number("Detect within (blocks)", node.distance, 1, 24, value -> node.distance = value);
                line("Survival / adventure players");
                line("Easy, Normal or Hard difficulty");
                line("Requires line of sight");
            } else if (!node.type.equals("warn_target") && !node.type.equals("flee_target")) {
                // Reach is edited in tenths of a block: 25 means 2.5 blocks, limited to 1.0 to
                // 4.0.
                number("Reach (tenths of block)", (int) Math.round(node.reach * 10), 10, 40, value -> node.reach = value / 10.0);
            }
            if (node.type.equals("chase_player") || node.type.equals("flee_target")) {
                number("Movement timeout (s)", node.timeoutSeconds, 1, 600, value -> node.timeoutSeconds = value);
                speed(node.speed, true, value -> node.speed = value);
                List<AnimalCatalog.Animation> chaseAnimations = AnimalCatalog.get(settings.species).movementAnimations();
                // When the node has no animation of its own, the dropdown shows the animal's
                // general movement animation as the current choice.
                select("Chase animation", chaseAnimations.stream().map(AnimalCatalog.Animation::id).toList(), node.movementAnimation.isBlank() ? settings.movementAnimation : node.movementAnimation, value -> node.movementAnimation = value);
            }
            if (node.type.equals("attack_player")) {
                number("Damage (health points)", node.damage, 1, 40, value -> node.damage = value);
                // Durations are kept in ticks but edited in tenths of a second, two ticks each: 40
                // ticks shows as 20, and entering 15 stores 30.
                number("Attack duration (0.1 s)", node.attackTicks / 2, 5, 100, value -> node.attackTicks = value * 2);
                // The hit may not come after the attack ends; with attackTicks at 40 the field
                // accepts 1 to 20.
                number("Hit after (0.1 s)", node.hitTick / 2, 1, Math.max(1, node.attackTicks / 2), value -> node.hitTick = value * 2);
            }
        }
        if (node.type.equals("chase_player")) {
            number("Lose sight after (s)", node.loseSightSeconds, 1, 60, value -> node.loseSightSeconds = value);
        }
        if (node.type.equals("warn_target") || node.type.equals("flee_target")) {
            number(node.type.equals("warn_target") ? "Warning range (blocks)" : "Retreat distance (blocks)", node.distance, 1, 24, value -> node.distance = value);
        }
        if (node.type.equals("clear_target")) {
            number("Detection cooldown (s)", node.reacquireSeconds, 0, 600, value -> node.reacquireSeconds = value);
        }
        // Timed and hold nodes get a duration range, and valid refuses to save while a maximum is
        // below its minimum.
        if (node.timed() || node.type.equals("hold")) {
            number("Min seconds", node.minSeconds, 0, 600, value -> node.minSeconds = value);
            number("Max seconds", node.maxSeconds, 0, 600, value -> node.maxSeconds = value);
        }
        // Condition nodes need a place only when they test player_in_area.
        if (List.of("move", "route", "home", "wander", "graze", "player_enter").contains(node.type) || node.type.equals("condition") && node.condition.equals("player_in_area")) {
            placePicker(node);
        }
        if (node.type.equals("move")) {
            AnimalPlace place = settings.place(node.resourceId);
            if (place != null && place.kind.equals("route")) {
                // Stops are shown 1-based but stored 0-based: entering 3 stores point 2.
                number("Route stop", node.point + 1, 1, AnimalSettings.MAX_ROUTE, value -> node.point = value - 1);
            }
        }
        if (node.type.equals("animation") || node.type.equals("hold") || node.type.equals("wander")) {
            // Animation nodes pick from preview animations, while hold and wander nodes pick from
            // activity animations.
            animations("Activity", node.animation, !node.type.equals("animation"), value -> node.animation = value);
        }
        if (node.type.equals("wander")) {
            // The toggle runs through changed, so it can be undone.
            action(node.watchForPlayers ? "Watch for players: on" : "Watch for players: off", () -> changed(() -> node.watchForPlayers = !node.watchForPlayers));
            if (node.watchForPlayers) {
                number("Detect within (blocks)", node.distance, 1, 24, value -> node.distance = value);
                line("Blue: visible eligible player");
            }
        }
        if (node.type.equals("animation")) {
            select("Face", List.of("default", "player", "keep", "north", "east", "south", "west"), List.of("Animal default", "Player", "Keep direction", "North", "East", "South", "West"), node.animationFacing, value -> node.animationFacing = value);
            if (node.animationFacing.equals("player")) {
                number("Range (blocks)", node.distance, 1, 32, value -> node.distance = value);
            }
        }
        // The empty value listed first means the node uses the animal's default movement
        // animation.
        if (List.of("move", "route", "home", "wander", "graze").contains(node.type)) {
            speed(node.speed, true, value -> node.speed = value);
            ArrayList<String> values = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            values.add("");
            names.add("Animal default");
            AnimalCatalog.get(settings.species).movementAnimations().forEach(animation -> {
                values.add(animation.id());
                names.add(animation.label());
            });
            select("Movement", values, names, node.movementAnimation, value -> node.movementAnimation = value);
            number("Timeout (s)", node.timeoutSeconds, 1, 600, value -> node.timeoutSeconds = value);
        }
        switch (node.type) {
            case "face" -> {
                select("Face", List.of("player", "keep", "north", "east", "south", "west"), node.facing, value -> node.facing = value);
                number("Range (blocks)", node.distance, 1, 32, value -> node.distance = value);
            }
            case "sound" -> {
                select("Sound", List.of("call", "snort", "step", "graze"), node.sound, value -> node.sound = value);
                action("Listen privately", () -> audition(node.sound));
            }
            case "condition" -> {
                select("Condition", List.of("player_near", "player_in_area", "daytime", "nighttime", "health_below", "target_near"), node.condition, value -> node.condition = value);
                if (node.condition.equals("health_below")) {
                    number("Health at or below (%)", node.healthPercent, 1, 100, value -> node.healthPercent = value);
                }
                if (node.condition.equals("player_near") || node.condition.equals("target_near")) {
                    number("Range (blocks)", node.distance, 1, 32, value -> node.distance = value);
                }
            }
            case "choice" -> {
                number("Branch A (%)", node.chance, 0, 100, value -> node.chance = value);
                action(node.groupTogether ? "Choice: whole group" : "Choice: each animal", () -> changed(() -> node.groupTogether = !node.groupTogether));
            }
            case "cooldown" -> number("Cooldown (s)", node.cooldownSeconds, 0, 3600, value -> node.cooldownSeconds = value);
            case "call" -> {
                List<AnimalBehaviorGraph.Node> routines = settings.graph.nodes.stream().filter(n -> n.type.equals("routine")).toList();
                // Routine ids pass through the dropdown as strings and are parsed back to int on
                // selection.
                select("Routine", routines.stream().map(n -> Integer.toString(n.id)).toList(), routines.stream().map(n -> n.name.isBlank() ? "Routine #" + n.id : n.name).toList(), Integer.toString(node.routineId), value -> node.routineId = Integer.parseInt(value));
                // Focusing narrows the canvas to the nodes reachable from the routine and fits the
                // view to them.
                action("Focus its nodes", () -> { focusRoutine = node.routineId; fit(); });
            }
            case "routine" -> action("Focus this routine", () -> { focusRoutine = node.id; fit(); });
            default -> { }
        }
        // Event nodes other than start carry scheduling settings: priority, interrupt mode, group
        // scope and cooldown.
        if (node.event() && !node.type.equals("start")) {
            if (node.type.equals("interval")) {
                number("Every (minutes)", node.intervalMinutes, 1, 1440, value -> node.intervalMinutes = value);
                number("Variation ± min", node.variationMinutes, 0, 1439, value -> node.variationMinutes = value);
                select("Clock", List.of("real", "minecraft"), node.clock, value -> node.clock = value);
            }
            if (node.type.equals("time")) {
                // timeOfDay counts thousandths per hour with 0 at hour 6: 0 shows as 6 and 18000
                // shows as 0. Setting hour 0 stores floorMod(-6, 24) * 1000 = 18000 plus the
                // existing minute part.
                number("Hour (0–23)", (node.timeOfDay / 1000 + 6) % 24, 0, 23, value -> node.timeOfDay = Math.floorMod(value - 6, 24) * 1000 + node.timeOfDay % 1000);
                // The part below 1000 maps to minutes: 500 shows as 30, and entering 30 stores 30
                // * 1000 / 60 = 500 within the current hour.
                number("Minute", node.timeOfDay % 1000 * 60 / 1000, 0, 59, value -> node.timeOfDay = node.timeOfDay / 1000 * 1000 + value * 1000 / 60);
                line("Minecraft time of day");
            }
            if (node.type.equals("when_hurt")) {
                line("Carries the player attacker");
                if (node.groupTogether) {
                    number("Alert group within (blocks)", node.distance, 1, 32, value -> node.distance = value);
                }
            }
            number("Priority", node.priority, 0, 10, value -> node.priority = value);
            select("Interrupt", List.of("resume", "restart", "wait"), List.of("Resume afterward", "Restart main afterward", "Finish current action"), node.interrupt, value -> node.interrupt = value);
            action(node.groupTogether ? "Event: whole group" : "Event: each animal", () -> changed(() -> node.groupTogether = !node.groupTogether));
            number("Cooldown (s)", node.cooldownSeconds, 0, 3600, value -> node.cooldownSeconds = value);
        }
        // Summaries of each wired output; an unwired output or a dangling id reads as finish.
        line("Continue → " + destination(node.next));
        if (node.hasAlternate()) {
            line((node.type.equals("wander") ? "Player seen → " : "Alternative → ") + destination(node.alternate));
        }
        if (node.hasFailure()) {
            line("Blocked → " + destination(node.failure));
        }
        // Clears all three outputs in one undoable step.
        action("Disconnect outputs", () -> changed(() -> { node.failure = -1; node.alternate = -1; node.next = -1; }));
        action("Duplicate node", this::duplicate);
        // The start node can be neither deleted nor duplicated.
        if (!node.type.equals("start")) {
            action("Delete node", this::delete);
        }
    }
    /**
     * Names a node for display: its custom name, otherwise #id followed by its type label, or
     * finish when the id resolves to no node, including -1.
     */
    private String destination(int id) {
        AnimalBehaviorGraph.Node target = settings.graph.find(id);
        return target == null ? "finish" : target.name.isBlank() ? "#" + id + " " + target.label() : target.name;
    }

    /**
     * Builds the animals panel: species, appearance, count, health, respawn, speed, stuck recovery
     * and animation settings, followed by operations that save the draft and act on the animals at
     * once.
     */
    private void animalProperties() {
        // The species picker replaces this screen. Its callback changes the draft only when a
        // different species is chosen; it then resets the variant to the species' first one,
        // clears the skin mix and picks a matching sound profile, falling back to bull.
        action("Animal: " + AnimalCatalog.get(settings.species).label() + " ▦", () -> field_22787.method_1507(new AnimalPickerScreen(this, settings.species, value -> {
            if (!value.equals(settings.species)) {
                changed(() -> {
                    settings.species = value;
                    settings.variant = AnimalCatalog.get(value).variants().getFirst();
                    settings.appearanceMix.clear();
                    settings.soundProfile = switch (value) {
                        case "fox" -> "fox";
                        case "male_goat", "female_goat" -> "goat";
                        case "pig" -> "pig";
                        case "grizzly_bear" -> "bear";
                        case "horse" -> "horse";
                        case "chick" -> "chick";
                        case "chicken" -> "chicken";
                        case "sheep" -> "sheep";
                        case "greyhound" -> "dog";
                        case "cow" -> "classic";
                        default -> "bull";
                    };
                    settings.sanitized();
                });
            }
        })));
        List<String> variants = AnimalCatalog.get(settings.species).variants();
        // A single appearance dropdown appears unless mixed skins are on; chicken families always
        // use it for the hen.
        if (!settings.mixedAppearances || settings.chickenFamily) {
            select(settings.chickenFamily ? "Hen appearance" : "Appearance", variants, settings.variant, value -> settings.variant = value);
        }
        if (variants.size() > 1 && !settings.chickenFamily) {
            action(settings.mixedAppearances ? "Mixed skins: on" : "Mixed skins: off",
                    () -> changed(() -> { settings.mixedAppearances = !settings.mixedAppearances; settings.sanitized(); }));
            if (settings.mixedAppearances) {
                line("Include skins (shared evenly):");
                for (String skin : variants) {
                    boolean included = settings.appearanceMix.contains(skin);
                    action((included ? "[x] " : "[ ] ") + skin.replace('_', ' '), () -> {
                        // The last included skin cannot be removed, and the check runs before
                        // changed, so a refused click leaves no undo entry.
                        if (included && settings.appearanceMix.size() == 1) {
                            error = "Keep at least one skin selected.";
                            return;
                        }
                        changed(() -> {
                            if (included) {
                                settings.appearanceMix.remove(skin);
                            } else {
                                settings.appearanceMix.add(skin);
                            }
                            settings.sanitized();
                        });
                    });
                }
            }
        }
        if (settings.species.equals("chicken")) {
            action(settings.chickenFamily ? "Family: hen with chicks" : "Family: off", () -> changed(() -> {
                settings.chickenFamily = !settings.chickenFamily;
                if (settings.chickenFamily) {
                    // A family needs a hen and at least one chick, so count is raised to at least
                    // 2.
                    settings.count = Math.max(2, settings.count);
                }
                settings.sanitized();
            }));
        }
        if (settings.chickenFamily) {
            // count includes the hen, so the chick field shows count - 1: 1 to 7 chicks means
            // count 2 to 8.
            number("Chicks", settings.count - 1, 1, AnimalSettings.MAX_COUNT - 1, value -> settings.count = value + 1);
            line("Chicks cycle through six colours and follow the hen.");
        } else {
            number("Count", settings.count, 1, AnimalSettings.MAX_COUNT, value -> settings.count = value);
        }
        number("Health (points)", settings.maxHealth, 1, 200, value -> settings.maxHealth = value);
        action(settings.enabled ? "Animals enabled" : "Animals disabled", () -> changed(() -> settings.enabled = !settings.enabled));
        action(settings.respawnEnabled ? "Respawn: on" : "Respawn: off (permanent death)", () -> changed(() -> settings.respawnEnabled = !settings.respawnEnabled));
        if (settings.respawnEnabled) {
            number("Respawn (s)", settings.respawnSeconds, 1, 3600, value -> settings.respawnSeconds = value);
        }
        line("Heals on respawn / reset only");
        speed(settings.speed, false, value -> settings.speed = value);
        action(settings.stuckRecovery ? "Stuck recovery: on" : "Stuck recovery: off", () -> changed(() -> settings.stuckRecovery = !settings.stuckRecovery));
        if (settings.stuckRecovery) {
            // Raising the retry time pushes the return time to at least one second beyond it, and
            // the next field's minimum follows, so the editor keeps return above retry: a retry of
            // 30 forces a return of 31 or more.
            number("Retry after (s)", settings.stuckRetrySeconds, 2, 120, value -> {
                settings.stuckRetrySeconds = value;
                settings.stuckReturnSeconds = Math.max(settings.stuckReturnSeconds, value + 1);
            });
            number("Return home after (s)", settings.stuckReturnSeconds, settings.stuckRetrySeconds + 1, 600, value -> settings.stuckReturnSeconds = value);
            line("Only failed movement counts.");
            line("Ridden and racing animals excluded.");
        }
        List<AnimalCatalog.Animation> movement = AnimalCatalog.get(settings.species).movementAnimations();
        select("Movement", movement.stream().map(AnimalCatalog.Animation::id).toList(), movement.stream().map(AnimalCatalog.Animation::label).toList(), settings.movementAnimation, value -> settings.movementAnimation = value);
        select("Idle facing", List.of("keep", "north", "east", "south", "west"), settings.standingFacing, value -> settings.standingFacing = value);
        number("Wander pause min", settings.restMinSeconds, 1, 600, value -> settings.restMinSeconds = value);
        number("Wander pause max", settings.restMaxSeconds, 1, 600, value -> settings.restMaxSeconds = value);
        animations("Preview", settings.previewAnimation, false, value -> settings.previewAnimation = value);
        // These three rows save the draft under a special operation and close the screen once the
        // server accepts.
        action("Save & preview animation", () -> send("animation_preview", true));
        action("Save & reset / revive", () -> send("reset_home", true));
        action("Remove animals", () -> send("disable", true));
    }

    /**
     * Builds the sounds panel; the audition list adds attack for the grizzly bear and bark for the
     * greyhound to the five common sounds.
     */
    private void soundProperties() {
        action(settings.soundsEnabled ? "Sounds: on" : "Sounds: off", () -> changed(() -> settings.soundsEnabled = !settings.soundsEnabled));
        select("Profile", List.of("bull", "classic", "fox", "goat", "pig", "bear", "horse", "chick", "chicken", "sheep", "dog"), settings.soundProfile, value -> settings.soundProfile = value);
        number("Volume (%)", (int) Math.round(settings.soundVolume * 100), 0, 100, value -> settings.soundVolume = value / 100.0);
        number("Range (blocks)", settings.soundDistance, 4, 16, value -> settings.soundDistance = value);
        action(settings.calls ? "Random calls: on" : "Random calls: off", () -> changed(() -> settings.calls = !settings.calls));
        action(settings.footsteps ? "Footsteps: on" : "Footsteps: off", () -> changed(() -> settings.footsteps = !settings.footsteps));
        action(settings.grazingSounds ? "Grazing: on" : "Grazing: off", () -> changed(() -> settings.grazingSounds = !settings.grazingSounds));
        number("Call min (s)", settings.callMinSeconds, 10, 600, value -> settings.callMinSeconds = value);
        number("Call max (s)", settings.callMaxSeconds, 10, 600, value -> settings.callMaxSeconds = value);
        for (String sound : settings.species.equals("grizzly_bear") ? List.of("call", "snort", "step", "graze", "hurt", "attack") : settings.species.equals("greyhound") ? List.of("call", "snort", "step", "graze", "hurt", "bark") : List.of("call", "snort", "step", "graze", "hurt")) {
            action("Listen: " + sound, () -> audition(sound));
        }
    }

    /**
     * Slider row for a speed stored in blocks per tick. The slider position is speed / 0.30, so
     * 0.30 is its top, and the label shows blocks per tick times 20 as blocks per second; the
     * label override also runs once at construction. With inherit, positions below 0.005 mean
     * animal default and store 0; otherwise speed is floored at 0.01. A position of 0.5 gives 0.15
     * per tick, shown as 3.0 blocks/s.
     */
    private void speed(double speed, boolean inherit, DoubleConsumer change) {
        if (visible(row)) {
            method_37063(new class_357(side, row, field_22789 - side - 8, 18, class_2561.method_43473(), speed / 0.30) {
                { method_25346(); }
                @Override protected void method_25346() {
                    double blocks = field_22753 * 0.30;
                    method_25355(class_2561.method_43470(inherit && blocks < 0.005 ? "Speed: animal default" : "Speed: " + String.format(Locale.ROOT, "%.1f", Math.max(0.01, blocks) * 20) + " blocks/s"));
                }
                @Override protected void method_25344() {
                    // A checkpoint precedes each stored value, so slider moves are undoable.
                    checkpoint();
                    double blocks = field_22753 * 0.30;
                    change.accept(inherit && blocks < 0.005 ? 0 : Math.max(0.01, blocks));
                }
            });
        }
        row += 23;
    }

    /**
     * Builds the places panel for placeId: a picker, a kind menu for new places, then fields for
     * the chosen place's name, shape and marked stops.
     */
    private void placeProperties() {
        select("Place", settings.places.stream().map(place -> place.id).toList(), settings.places.stream().map(place -> place.name).toList(), placeId, value -> {
            placeId = value;
            propertyScroll = 0;
        });
        // New places get an id of p_ plus eight characters of a random UUID and are named after
        // their kind; at most 16 may exist.
        action("New place…", () -> openMenu(side, TOP + 25, field_22789 - side - 8, AnimalPlace.KINDS, selected -> changed(() -> {
            if (settings.places.size() >= AnimalPlace.MAX_PLACES) {
                error = "Maximum 16 places.";
                return;
            }
            AnimalPlace place = new AnimalPlace("p_" + UUID.randomUUID().toString().substring(0, 8), "New " + AnimalPlace.KINDS.get(selected), AnimalPlace.KINDS.get(selected));
            settings.places.add(place);
            placeId = place.id;
            propertyScroll = 0;
        })));
        AnimalPlace current = settings.place(placeId);
        if (current == null) {
            return;
        }
        name("Place name", current.name, value -> current.name = value);
        line("Type: " + current.kind);
        if (current.kind.equals("area")) {
            select("Shape", List.of("circle", "rectangle"), current.areaShape, value -> current.areaShape = value);
            if (current.areaShape.equals("circle")) {
                number("Radius", current.radius, 2, AnimalSettings.MAX_RADIUS, value -> current.radius = value);
            }
        }
        // Marking carries the place id inside the operation name and closes the screen; send skips
        // the graph problem check for this operation.
        action("Save & mark in world", () -> send("mark:" + current.id, true));
        if (current.kind.equals("route") || current.kind.equals("location")) {
            line(current.points.size() + " marked stops");
            if (!current.points.isEmpty()) {
                // Keeps the stop index in range after switching to a place with fewer stops.
                routeStop = Math.clamp(routeStop, 0, current.points.size() - 1);
                List<String> stops = IntStream.range(0, current.points.size()).mapToObj(Integer::toString).toList();
                // Stop values are 0-based indices shown 1-based.
                select("Stop", stops, stops.stream().map(value -> Integer.toString(Integer.parseInt(value) + 1)).toList(), Integer.toString(routeStop), value -> routeStop = Integer.parseInt(value));
                AnimalSettings.Point point = current.points.get(routeStop);
                line("Position " + point.x() + ", " + point.y() + ", " + point.z());
                animations("At stop", point.action(), false, value -> replaceStop(current, value, null, null));
                number("Min seconds", point.minSeconds(), 0, 300, value -> replaceStop(current, null, value, null));
                number("Max seconds", point.maxSeconds(), 0, 300, value -> replaceStop(current, null, null, value));
                // Undo and clear act on the server's stored stops, and clearing asks for
                // confirmation first.
                action("Save & undo last stop", () -> send("undo:" + current.id, false));
                action("Save & clear stops", () -> confirm("Clear the marked stops?", () -> send("clear:" + current.id, false)));
            }
        } else {
            // Areas and triggers show their stored corner coordinates instead of stops.
            line("Corners " + current.minX + ", " + current.minZ + " → " + current.maxX + ", " + current.maxZ);
        }
        // home, legacy_route and trigger are the ids addNode gives new nodes by default, so they
        // cannot be deleted; deleting any other place falls back to home.
        if (!List.of("home", "legacy_route", "trigger").contains(current.id)) {
            action("Delete place", () -> changed(() -> {
                settings.places.remove(current);
                placeId = "home";
            }));
        }
    }

    /**
     * Point is a record, so a stop is edited by replacing it with a copy in which each non-null
     * argument overrides one field; each caller passes exactly one.
     */
    private void replaceStop(AnimalPlace place, String action, Integer min, Integer max) {
        AnimalSettings.Point old = place.points.get(routeStop);
        place.points.set(routeStop, new AnimalSettings.Point(old.x(), old.y(), old.z(), action == null ? old.action() : action, min == null ? old.minSeconds() : min, max == null ? old.maxSeconds() : max));
    }

    /**
     * Builds the live panel from the latest status. In a chicken family, index 0 is the hen and
     * the rest are chicks; chicks show only health, reason and history, while other animals also
     * show target, current node and remaining time.
     */
    private void liveProperties() {
        if (live == null || live.animals() == null || live.animals().isEmpty()) {
            line("Waiting for live animals…");
            return;
        }
        // The animal count can shrink between status updates, so the index is clamped each time.
        selectedAnimal = Math.clamp(selectedAnimal, 0, live.animals().size() - 1);
        List<String> ids = IntStream.range(0, live.animals().size()).mapToObj(Integer::toString).toList();
        select("Animal", ids, ids.stream().map(id -> settings.chickenFamily ? Integer.parseInt(id) == 0 ? "Hen" : "Chick " + id : "Animal " + (Integer.parseInt(id) + 1)).toList(), Integer.toString(selectedAnimal), value -> selectedAnimal = Integer.parseInt(value));
        AnimalControllerBlockEntity.AnimalStatus animal = live.animals().get(selectedAnimal);
        if (!settings.chickenFamily || selectedAnimal == 0) {
            action("Focus current action", () -> {
                AnimalBehaviorGraph.Node node = settings.graph.find(animal.node());
                if (node != null) {
                    centre(node);
                }
            });
        }
        line("Health: " + Math.ceil(animal.health()) + " / " + animal.maxHealth());
        if (!settings.chickenFamily || selectedAnimal == 0) {
            line("Target: " + (animal.target() == null ? "None" : animal.target()));
            if (animal.targetReason() != null && !animal.targetReason().isBlank()) {
                for (String text : wrap(animal.targetReason())) {
                    line(text);
                }
            }
            line("Current: " + destination(animal.node()));
            // remainingTicks becomes seconds at 20 ticks per second, rounded up: 45 ticks shows as
            // 3.0 s.
            line("Remaining: " + Math.ceil(animal.remainingTicks() / 20.0) + " s");
        }
        for (String text : wrap(animal.reason())) {
            line(text);
        }
        line("Recent actions");
        for (String text : animal.history()) {
            for (String wrapped : wrap(text)) {
                line(wrapped);
            }
        }
    }

    // Splits text into lines of at most 26 characters, breaking at spaces where possible.
    private static List<String> wrap(String text) {
        List<String> result = new ArrayList<>();
        String remaining = text == null ? "" : text;
        while (remaining.length() > 26) {
            // Breaks at the last space at index 26 or earlier: "Looking for a player near home"
            // splits at index 25 into "Looking for a player near" and "home".
            int split = remaining.lastIndexOf(' ', 26);
            // With no usable space, meaning none or only one at index 0, the text is cut hard at
            // 26 characters, so the loop always shortens what remains.
            if (split < 1) {
                split = 26;
            }
            result.add(remaining.substring(0, split));
            remaining = remaining.substring(split).stripLeading();
        }
        // The tail is always added, so null or empty input yields one empty line.
        result.add(remaining);
        return result;
    }

    /**
     * Shows a confirmation screen whose callback reopens this screen before running the action,
     * and runs it only on yes.
     */
    private void confirm(String title, Runnable action) {
        field_22787.method_1507(new class_410(yes -> {
            field_22787.method_1507(this);
            if (yes) {
                action.run();
            }
        }, class_2561.method_43470(title), class_2561.method_43470("This changes the draft. Save applies it to the animals.")));
    }

    /**
     * Replaces the whole draft with the imported settings but keeps the current enabled and paused
     * flags, so loading a preset never changes whether the animals run.
     */
    private void importPreset(AnimalSettings imported) {
        confirm("Replace animals, behaviour, places and sounds?", () -> changed(() -> {
            imported.enabled = settings.enabled;
            imported.paused = settings.paused;
            settings = imported;
            selected = -1;
            focusRoutine = -1;
            fit();
            error = "Preset loaded into draft. Check places before Save & run.";
        }));
    }

    /**
     * After confirmation, rebuilds the graph from a preset kind in one undoable step. Every kind
     * starts from preset(kind == 1, species); kind 2 appends a trigger chain, 3 cuts the graph
     * down to start → wait, 4 to 6 and 8 to 9 use other builders, and 10 switches to a chicken
     * family. Kinds no branch matches, such as 7, keep that base graph.
     */
    private void preset(int kind) {
        confirm("Replace the current behaviour graph?", () -> changed(() -> {
            String previousSpecies = settings.species;
            settings.graph = AnimalBehaviorGraph.preset(kind == 1, settings.species);
            if (kind == 2) {
                // Kind 2 appends nodes 6 to 9, wired player_enter → face for 3 seconds → sound →
                // resume, entered from the trigger place with priority 2.
                AnimalBehaviorGraph.Node enter = new AnimalBehaviorGraph.Node(6, "player_enter", 20, 380);
                enter.resourceId = "trigger";
                enter.next = 7;
                enter.priority = 2;
                AnimalBehaviorGraph.Node look = new AnimalBehaviorGraph.Node(7, "face", 220, 380);
                look.maxSeconds = 3;
                look.minSeconds = 3;
                look.next = 8;
                AnimalBehaviorGraph.Node call = new AnimalBehaviorGraph.Node(8, "sound", 420, 380);
                call.next = 9;
                settings.graph.nodes.addAll(List.of(enter, look, call, new AnimalBehaviorGraph.Node(9, "resume", 620, 380)));
            }
            if (kind == 3) {
                settings.graph.nodes.clear();
                AnimalBehaviorGraph.Node start = new AnimalBehaviorGraph.Node(0, "start", 20, 30);
                start.next = 1;
                settings.graph.nodes.add(start);
                settings.graph.nodes.add(new AnimalBehaviorGraph.Node(1, "wait", 220, 30));
            }
            if (kind == 4) {
                settings.graph = AnimalBehaviorGraph.hostilePreset();
                if (settings.species.equals("grizzly_bear")) {
                    settings.maxHealth = 40;
                }
            }
            if (kind == 5 || kind == 6) {
                settings.graph = AnimalBehaviorGraph.encounterPreset(kind == 6);
                if (settings.species.equals("grizzly_bear")) {
                    settings.maxHealth = 40;
                }
            }
            // Hostile and encounter presets shorten the wander pause to 2 to 5 seconds.
            if (kind == 4 || kind == 5 || kind == 6) {
                settings.restMinSeconds = 2;
                settings.restMaxSeconds = 5;
            }
            if (kind == 8 || kind == 9) {
                settings.graph = AnimalBehaviorGraph.ridingPreset(kind == 9);
                settings.species = "horse";
                settings.variant = "brown";
                settings.soundProfile = "horse";
                settings.movementAnimation = "walking";
                // Riding presets need a home place; if it was deleted it is restored from the
                // defaults, and orElseThrow fails if those contain none.
                if (settings.place("home") == null) {
                    settings.places.add(AnimalPlace.defaults(settings).stream()
                            .filter(place -> place.id.equals("home"))
                            .findFirst()
                            .orElseThrow());
                }
            }
            if (kind == 10) {
                settings.species = "chicken";
                settings.variant = "brown";
                settings.soundProfile = "chicken";
                settings.chickenFamily = true;
                settings.count = 5;
                settings.movementAnimation = "walking";
                settings.graph = AnimalBehaviorGraph.preset(false, "chicken");
            }
            // Skin mixes belong to a species, so a species change clears them.
            if (!settings.species.equals(previousSpecies)) {
                settings.appearanceMix.clear();
            }
            settings.sanitized();
            selected = -1;
            focusRoutine = -1;
            fit();
        }));
    }

    /**
     * Adds a node of the given type at the centre of the canvas view, selects it and shows its
     * properties. The id is the lowest unused one, so deleted ids are reused, and some types
     * receive default places or values here.
     */
    private void addNode(String type) {
        if (settings.graph.nodes.size() >= AnimalBehaviorGraph.MAX_NODES) {
            error = "Maximum 128 nodes.";
            return;
        }
        checkpoint();
        int id = 0;
        while (settings.graph.find(id) != null) {
            id++;
        }
        // The canvas centre in graph units, minus half a node: with a canvas 634 wide, panX 20 and
        // zoom 0.8, x is (317 - 20) / 0.8 = 371, then 371 - 79 = 292.
        AnimalBehaviorGraph.Node node = new AnimalBehaviorGraph.Node(id, type, (int) (((right - left) / 2.0 - panX) / zoom) - NODE_WIDTH / 2, (int) (((bottom - TOP) / 2.0 - panY) / zoom) - NODE_HEIGHT / 2);
        if (List.of("home", "graze", "wander").contains(type)) {
            node.resourceId = "home";
        }
        if (type.equals("route")) {
            node.resourceId = "legacy_route";
        }
        if (type.equals("player_enter")) {
            node.resourceId = "trigger";
        }
        if (type.equals("routine")) {
            node.name = "New routine";
        }
        if (type.equals("target_player")) {
            node.distance = 10;
        }
        if (type.equals("chase_player") || type.equals("flee_target")) {
            node.speed = 0.22;
            node.movementAnimation = "running";
        }
        if (type.equals("warn_target")) {
            node.distance = 10;
            node.maxSeconds = 3;
            node.minSeconds = 3;
        }
        if (type.equals("when_hurt")) {
            node.priority = 3;
            node.cooldownSeconds = 2;
        }
        settings.graph.nodes.add(node);
        selected = id;
        panel = "node";
        propertyScroll = 0;
        // On narrow screens the library covers the canvas, so it closes to reveal the new node.
        if (field_22789 < 760) {
            libraryOpen = false;
        }
        rebuild();
    }

    /**
     * Copies the selected node through a JSON round trip so the copy shares no objects with the
     * source, then offsets it by (40, 85) and clears its outputs; it takes the lowest free id, and
     * the 128-node limit applies.
     */
    private void duplicate() {
        AnimalBehaviorGraph.Node source = settings.graph.find(selected);
        if (source == null || source.type.equals("start") || settings.graph.nodes.size() >= AnimalBehaviorGraph.MAX_NODES) {
            return;
        }
        checkpoint();
        AnimalBehaviorGraph.Node duplicate = AnimalSettings.JSON.fromJson(AnimalSettings.JSON.toJson(source), AnimalBehaviorGraph.Node.class);
        int id = 0;
        while (settings.graph.find(id) != null) {
            id++;
        }
        duplicate.id = id;
        duplicate.x += 40;
        duplicate.y += 85;
        duplicate.failure = -1;
        duplicate.alternate = -1;
        duplicate.next = -1;
        settings.graph.nodes.add(duplicate);
        selected = id;
        rebuild();
    }

    /**
     * Removing a node also unhooks every output and routine reference to its id, so no link
     * survives to point at a reused id.
     */
    private void delete() {
        AnimalBehaviorGraph.Node node = settings.graph.find(selected);
        if (node == null || node.type.equals("start")) {
            return;
        }
        checkpoint();
        settings.graph.nodes.remove(node);
        for (AnimalBehaviorGraph.Node other : settings.graph.nodes) {
            if (other.next == selected) {
                other.next = -1;
            }
            if (other.alternate == selected) {
                other.alternate = -1;
            }
            if (other.failure == selected) {
                other.failure = -1;
            }
            if (other.routineId == selected) {
                other.routineId = -1;
            }
        }
        selected = -1;
        rebuild();
    }

    /**
     * Accepts clipboard text only if it is at most 131072 characters and parses to a JSON object
     * with a graph key. Parse failures and non-object JSON raise runtime exceptions that end in
     * the footer message. After confirmation only the graph and places are taken over.
     */
    private void paste() {
        try {
            String clipboard = field_22787.field_1774.method_1460();
            if (clipboard.length() > AnimalSettings.MAX_JSON || !JsonParser.parseString(clipboard).getAsJsonObject().has("graph")) {
                throw new IllegalArgumentException();
            }
            AnimalSettings imported = AnimalSettings.fromJson(clipboard);
            confirm("Replace graph and places from clipboard?", () -> changed(() -> {
                settings.graph = imported.graph;
                settings.places = imported.places;
                selected = -1;
                focusRoutine = -1;
                fit();
                error = "Imported draft. Mark new places in this world before running.";
            }));
        } catch (RuntimeException ignored) {
            error = "Clipboard does not contain an animal configuration.";
        }
    }

    /**
     * Blocks saving and canvas clicks while a number field is empty or any node's maximum duration
     * is below its minimum, leaving the reason in error.
     */
    private boolean valid() {
        if (fields.stream().anyMatch(field -> field.method_1882().isEmpty())) {
            error = "Complete the number fields.";
            return false;
        }
        if (settings.graph.nodes.stream().anyMatch(node -> node.maxSeconds < node.minSeconds)) {
            error = "Maximum duration must be at least the minimum.";
            return false;
        }
        return true;
    }

    /**
     * Sends the full draft together with an operation name. Nothing goes out while another save or
     * a pause awaits its answer, or while valid fails. Graph problems block every operation except
     * disable and marking, clearing or undoing stops.
     */
    private void send(String operation, boolean close) {
        if (pendingOperation != null || pausePending || !valid()) {
            return;
        }
        settings.behavior = "graph";
        if (!operation.startsWith("mark:") && !operation.startsWith("clear:") && !operation.startsWith("undo:") && !operation.equals("disable")) {
            error = settings.graph.problem(settings);
            if (!error.isEmpty()) {
                return;
            }
        }
        pendingOperation = operation;
        closeAfterSave = close;
        error = "Waiting for the server to save…";
        method_25395(null);
        ClientPlayNetworking.send(new AnimalNetworking.EditPayload(original.pos(), original.revision(), settings.toJson(), operation));
    }

    /**
     * Handles the server's answer to send or pause; replies for another controller or revision are
     * ignored. A refused pause clears pausePending and shows the message. Otherwise only the reply
     * naming pendingOperation counts: it clears the pending state, shows any refusal, and closes
     * the screen if the save was accepted with closeAfterSave set.
     */
    public void editResult(AnimalNetworking.EditResultPayload result) {
        if (!result.pos().equals(original.pos()) || result.revision() != original.revision()) {
            return;
        }
        if (result.operation().equals("graph_pause") && pausePending && !result.accepted()) {
            pausePending = false;
            error = result.message();
            return;
        }
        if (!result.operation().equals(pendingOperation)) {
            return;
        }
        pendingOperation = null;
        error = result.accepted() ? "" : result.message();
        if (result.accepted() && closeAfterSave) {
            field_22787.method_1507(null);
        }
        closeAfterSave = false;
    }

    /**
     * Sends the draft with a sound_ operation; it leaves pendingOperation alone, so no reply is
     * awaited and editing is not blocked.
     */
    private void audition(String kind) {
        ClientPlayNetworking.send(new AnimalNetworking.EditPayload(original.pos(), original.revision(), settings.toJson(), "sound_" + kind));
    }

    /**
     * Requests a pause change with an empty JSON body; a confirmation arrives through updateStatus
     * and a refusal through editResult.
     */
    private void pause() {
        if (pendingOperation != null || pausePending) {
            return;
        }
        pausePending = true;
        ClientPlayNetworking.send(new AnimalNetworking.EditPayload(original.pos(), original.revision(), "{}", "graph_pause"));
    }

    /**
     * Takes a status overlay for this controller. In editor or graph_pause mode the settings field
     * holds a GraphStatus. A graph_pause reply during a pending pause copies the paused flag into
     * both draft and baseline and adopts the live revision, so pausing alone does not mark the
     * draft unsaved and later sends carry the new revision. Any other revision mismatch warns that
     * the controller changed, and a malformed body clears live.
     */
    public void updateStatus(AnimalNetworking.OverlayPayload payload) {
        if (!payload.pos().equals(original.pos())) {
            return;
        }
        status = payload.status();
        if (!payload.mode().equals("editor") && !payload.mode().equals("graph_pause")) {
            return;
        }
        try {
            live = AnimalSettings.JSON.fromJson(payload.settings(), AnimalControllerBlockEntity.GraphStatus.class);
            if (live == null) {
                return;
            }
            if (payload.mode().equals("graph_pause") && pausePending) {
                AnimalSettings pollBaseline = AnimalSettings.fromJson(baseline);
                pollBaseline.paused = live.paused();
                baseline = pollBaseline.toJson();
                settings.paused = live.paused();
                original = new AnimalNetworking.EditorPayload(original.pos(), live.revision(), baseline, status);
                pausePending = false;
                rebuild();
            }
            if (live.revision() != original.revision()) {
                error = "Controller changed. Reopen before saving.";
            }
            // The live panel is rebuilt only when a reply arrives while age is a multiple of 20,
            // which limits how often its widgets are recreated.
            if (panel.equals("live") && age % 20 == 0) {
                rebuild();
            }
        } catch (RuntimeException ignored) {
            live = null;
        }
    }

    public void updateStatus(class_2338 pos, String value) {
        if (pos.equals(original.pos())) {
            status = value;
        }
    }

    @Override
    public void method_25393() {
        // Every tenth call polls the controller for status, and the replies land in updateStatus.
        if (++age % 10 == 0) {
            ClientPlayNetworking.send(new AnimalNetworking.EditPayload(original.pos(), original.revision(), "{}", "status"));
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Closing sends nothing, so draft changes that were not sent are dropped.
     */
    @Override
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /**
     * Creates an 18-pixel-high button with custom drawing: the fill colour depends on field_22763
     * and method_49606, and the centred label is dimmed when field_22763 is false.
     */
    private class_4185 button(int x, int y, int width, String label, Runnable action) {
        return method_37063(new class_4185(x, y, width, 18, class_2561.method_43470(label), button -> action.run(),
                supplier -> supplier.get()) {
            @Override protected void method_75752(class_332 context, int mouseX, int mouseY, float tick) {
                int border = !field_22763 ? 0xFF253038 : method_49606() ? 0xFF526773 : 0xFF33444E;
                context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), border);
                context.method_25300(field_22793, field_22793.method_27523(method_25369().getString(), method_25368() - 6),
                        method_46426() + method_25368() / 2, method_46427() + 5, field_22763 ? 0xFFF0EBDE : 0xFF78838B);
            }
        });
    }

    /**
     * Opens a dropdown with as many 18-pixel rows as fit the screen and moves it up to stay on
     * screen: with a height of 480, at most 25 rows show, and a 30-entry menu requested at y 300
     * is placed at y 26 and scrolls. An empty list opens nothing.
     */
    private void openMenu(int x, int y, int width, List<String> labels, IntConsumer select) {
        if (labels.isEmpty()) {
            return;
        }
        int rows = Math.min(labels.size(), Math.max(1, (field_22790 - 16) / 18));
        menu = new Menu(x, Math.max(4, Math.min(y, field_22790 - rows * 18 - 4)), Math.max(40, width), labels, select);
        menuScroll = 0;
    }

    /**
     * Same row count as in openMenu, recomputed for hit tests, scrolling and drawing.
     */
    private int menuRows() {
        return Math.min(menu.labels().size(), Math.max(1, (field_22790 - 16) / 18));
    }

    /**
     * Action types offered in the library, excluding start, filtered case-insensitively by
     * matching the search text against each type's display label.
     */
    private List<String> libraryTypes() {
        return AnimalBehaviorGraph.TYPES.stream()
                .filter(type -> !type.equals("start"))
                .filter(type -> new AnimalBehaviorGraph.Node(0, type, 0, 0).label().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT)))
                .toList();
    }

    // With a focused routine, only nodes reachable from it through any output are shown.
    private List<AnimalBehaviorGraph.Node> shownNodes() {
        if (focusRoutine < 0) {
            // Without a focus, the graph's own list is returned rather than a filtered one.
            return settings.graph.nodes;
        }
        // Breadth-first walk from the routine; negative ids end a branch, and the included set
        // stops cycles from looping.
        HashSet<Integer> included = new HashSet<>();
        ArrayDeque<Integer> pending = new ArrayDeque<>();
        pending.add(focusRoutine);
        while (!pending.isEmpty()) {
            int current = pending.removeFirst();
            if (current < 0 || !included.add(current)) {
                continue;
            }
            AnimalBehaviorGraph.Node node = settings.graph.find(current);
            if (node != null) {
                pending.add(node.next);
                if (node.hasAlternate()) {
                    pending.add(node.alternate);
                }
                if (node.hasFailure()) {
                    pending.add(node.failure);
                }
            }
        }
        // The result keeps graph order, which also sets the drawing and hit-test order.
        return settings.graph.nodes.stream().filter(node -> included.contains(node.id)).toList();
    }

    /**
     * The canvas rectangle, minus the strip under the open library panel.
     */
    private boolean canvas(double x, double y) {
        return x >= left && x < right && y >= TOP && y < bottom && !(libraryOpen && x < 158);
    }

    // Screen to graph coordinates.
    private double toGraphX(double x) {
        return (x - left - panX) / zoom;
    }

    private double toGraphY(double y) {
        return (y - TOP - panY) / zoom;
    }

    // Vertical offset of an output port within a node.
    private static int portY(int output) {
        return output == 0 ? 20 : output == 1 ? 39 : 58;
    }

    // A negative output means the node's input port on its left edge.
    private boolean port(AnimalBehaviorGraph.Node node, int output, double mouseX, double mouseY) {
        // The hit radius is 9 screen pixels divided by zoom, so ports are equally easy to hit at
        // any zoom; the input port sits at (x, y + 20).
        return Math.abs(toGraphX(mouseX) - node.x - (output < 0 ? 0 : NODE_WIDTH)) < 9.0 / zoom && Math.abs(toGraphY(mouseY) - node.y - (output < 0 ? 20 : portY(output))) < 9.0 / zoom;
    }

    /**
     * Wires the pending source's chosen output to target unless target is an event or routine
     * node, which have no input port; either way the pending connection ends.
     */
    private void connect(AnimalBehaviorGraph.Node target) {
        AnimalBehaviorGraph.Node source = settings.graph.find(connecting);
        if (source != null && !target.event() && !target.type.equals("routine")) {
            checkpoint();
            if (output == 0) {
                source.next = target.id;
            } else if (output == 1) {
                source.alternate = target.id;
            } else {
                source.failure = target.id;
            }
        }
        connecting = -1;
        rebuild();
    }

    /**
     * Click handling in priority order: swallow clicks while a save is pending, resolve an open
     * menu, add a node from the library, and pass off-canvas clicks on. On the canvas, a click
     * then pans, starts or finishes a connection, selects and drags a node, or pans from blank
     * space.
     */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (pendingOperation != null) {
            return true;
        }
        if (menu != null) {
            Menu current = menu;
            // Any click closes the menu, but the choice fires only for a left click inside its
            // visible rows: a click 40 pixels below the menu top with menuScroll 2 picks entry 40
            // / 18 + 2 = 4.
            int choice = (int) ((click.comp_4799() - current.y()) / 18) + menuScroll;
            int shown = menuRows();
            menu = null;
            if (click.method_74245() == 0 && click.comp_4798() >= current.x() && click.comp_4798() < current.x() + current.width() && click.comp_4799() >= current.y() && click.comp_4799() < current.y() + shown * 18 && choice < current.labels().size()) {
                current.select().accept(choice);
            }
            return true;
        }
        // The list's first item is drawn at TOP + 45 = 123 and items repeat every 23 pixels, so
        // the index follows from the click y plus libraryScroll.
        if (libraryOpen && click.comp_4798() >= 8 && click.comp_4798() < 158 && click.comp_4799() >= 123 && click.comp_4799() < bottom) {
            List<String> types = libraryTypes();
            int index = (int) ((click.comp_4799() - TOP - 45) / 23) + libraryScroll;
            if (index < types.size() && index >= 0) {
                addNode(types.get(index));
            }
            return true;
        }
        if (!canvas(click.comp_4798(), click.comp_4799())) {
            return super.method_25402(click, doubled);
        }
        // Canvas clicks are refused while valid fails, so the error stays visible until the fields
        // are corrected.
        if (!valid()) {
            return true;
        }
        method_25395(null);
        // Right and middle buttons pan and abandon any pending connection.
        if (click.method_74245() == 1 || click.method_74245() == 2) {
            panning = true;
            connecting = -1;
            return true;
        }
        if (click.method_74245() != 0) {
            return false;
        }
        // Ports are tested before node bodies, so a click on a port that overlaps a body starts or
        // completes a wire instead of selecting.
        for (AnimalBehaviorGraph.Node node : shownNodes()) {
            // In click-to-connect mode, a second click on an input port completes the wire.
            if (connecting >= 0 && port(node, -1, click.comp_4798(), click.comp_4799()) && !node.event() && !node.type.equals("routine")) {
                connect(node);
                return true;
            }
            for (int candidate = 0; candidate < 3; candidate++) {
                // Only outputs the node actually has can start a connection; output 0 is always
                // offered.
                if ((candidate == 0 || candidate == 1 && node.hasAlternate() || candidate == 2 && node.hasFailure()) && port(node, candidate, click.comp_4798(), click.comp_4799())) {
                    connecting = node.id;
                    output = candidate;
                    connectionDragged = false;
                    return true;
                }
            }
        }
        List<AnimalBehaviorGraph.Node> nodes = shownNodes();
        // Bodies are tested from last to first, matching the draw order, so the topmost of
        // overlapping nodes wins.
        for (int index = nodes.size() - 1; index >= 0; index--) {
            AnimalBehaviorGraph.Node node = nodes.get(index);
            if (toGraphX(click.comp_4798()) >= node.x && toGraphX(click.comp_4798()) <= node.x + NODE_WIDTH && toGraphY(click.comp_4799()) >= node.y && toGraphY(click.comp_4799()) <= node.y + NODE_HEIGHT) {
                selected = node.id;
                panel = "node";
                propertyScroll = 0;
                dragging = node.id;
                connecting = -1;
                // The first movement of a following drag takes a checkpoint, so the drag can be
                // undone in one step.
                dragMoved = false;
                rebuild();
                return true;
            }
        }
        // A click on blank canvas deselects and starts panning.
        selected = -1;
        connecting = -1;
        panning = true;
        rebuild();
        return true;
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if (pendingOperation != null) {
            return true;
        }
        // Panning moves the view by raw screen pixels.
        if (panning) {
            panX += deltaX;
            panY += deltaY;
            return true;
        }
        AnimalBehaviorGraph.Node node = settings.graph.find(dragging);
        if (node != null) {
            if (!dragMoved) {
                checkpoint();
                dragMoved = true;
            }
            // Dragging converts screen movement to graph units through zoom and keeps nodes within
            // ±4096.
            node.x = Math.clamp(node.x + (int) Math.round(deltaX / zoom), -4096, 4096);
            node.y = Math.clamp(node.y + (int) Math.round(deltaY / zoom), -4096, 4096);
            return true;
        }
        if (connecting >= 0) {
            connectionDragged = true;
            return true;
        }
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // After a dragged connection, releasing over a visible input port completes it and
        // releasing anywhere else cancels it; a connection started without dragging stays pending
        // for a second click.
        if (connecting >= 0 && connectionDragged) {
            if (canvas(click.comp_4798(), click.comp_4799())) {
                for (AnimalBehaviorGraph.Node node : shownNodes()) {
                    if (!node.event() && !node.type.equals("routine") && port(node, -1, click.comp_4798(), click.comp_4799())) {
                        connect(node);
                        break;
                    }
                }
            }
            connecting = -1;
        }
        // A finished node drag rebuilds the panel, while panning needs no rebuild.
        boolean handled = dragging >= 0 || panning;
        boolean changed = dragging >= 0;
        dragging = -1;
        panning = false;
        if (changed) {
            rebuild();
        }
        return handled || super.method_25406(click);
    }

    @Override
    public boolean method_25401(double x, double y, double horizontal, double vertical) {
        if (pendingOperation != null) {
            return true;
        }
        if (menu != null) {
            // The menu scrolls one entry per notch, between 0 and the number of entries that do
            // not fit.
            menuScroll = Math.clamp(menuScroll - (int) vertical, 0, Math.max(0, menu.labels().size() - menuRows()));
            return true;
        }
        if (libraryOpen && x < 158 && y >= TOP) {
            // Library scrolling stops at the last action.
            libraryScroll = Math.clamp(libraryScroll - (int) vertical, 0, Math.max(0, libraryTypes().size() - 1));
            return true;
        }
        if (x >= side && y >= TOP && y < bottom) {
            // The side panel scrolls 30 pixels per notch up to its overflow, and is rebuilt
            // because widget positions depend on propertyScroll.
            propertyScroll = Math.clamp(propertyScroll - (int) (vertical * 30), 0, propertyHeight);
            rebuild();
            return true;
        }
        if (canvas(x, y)) {
            // Each notch scales zoom by 1.12 about the cursor.
            changeZoom(zoom * Math.pow(1.12, vertical), x, y);
            return true;
        }
        return super.method_25401(x, y, horizontal, vertical);
    }

    // Zooms while keeping the graph point under the given screen position fixed.
    private void changeZoom(double value, double mouseX, double mouseY) {
        double beforeX = toGraphX(mouseX);
        double beforeY = toGraphY(mouseY);
        // Zoom stays between 0.005 and 1.5.
        zoom = Math.clamp(value, 0.005, 1.5);
        // Solves mouse = left + panX + graph * zoom for panX: with the cursor 100 pixels into the
        // canvas, panX 20 and zoom 0.8, the graph point is 100; at zoom 1.0 panX becomes 0, which
        // keeps that point under the cursor.
        panX = mouseX - left - beforeX * zoom;
        panY = mouseY - TOP - beforeY * zoom;
    }

    /**
     * Frames the shown nodes: their bounding box, widened 6 units left and 24 right for the ports,
     * must fit the canvas less a 35-pixel margin, zoom is capped at 1.1, and the box is centred. A
     * lone node at (0, 0) in a 634 by 351 canvas gives a 188 by 70 box, zoom 1.1, and panX = (634
     * - 206.8) / 2 + 6.6 = 220.2.
     */
    private void fit() {
        List<AnimalBehaviorGraph.Node> nodes = shownNodes();
        if (nodes.isEmpty()) {
            return;
        }
        int minX = nodes.stream().mapToInt(node -> node.x - 6).min().orElse(0);
        int maxX = nodes.stream().mapToInt(node -> node.x + NODE_WIDTH + 24).max().orElse(NODE_WIDTH);
        int minY = nodes.stream().mapToInt(node -> node.y).min().orElse(0);
        int maxY = nodes.stream().mapToInt(node -> node.y + NODE_HEIGHT).max().orElse(NODE_HEIGHT);
        zoom = Math.clamp(Math.min((right - left - 35.0) / (maxX - minX), (bottom - TOP - 35.0) / (maxY - minY)), 0.005, 1.1);
        panX = (right - left - (maxX - minX) * zoom) / 2 - minX * zoom;
        panY = (bottom - TOP - (maxY - minY) * zoom) / 2 - minY * zoom;
    }

    /**
     * Pans so the node's centre lands at the canvas centre at the current zoom.
     */
    private void centre(AnimalBehaviorGraph.Node node) {
        panX = (right - left) / 2.0 - (node.x + NODE_WIDTH / 2.0) * zoom;
        panY = (bottom - TOP) / 2.0 - (node.y + NODE_HEIGHT / 2.0) * zoom;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (pendingOperation != null) {
            return true;
        }
        // Escape first closes an open menu, then cancels a pending connection, one per press.
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE && menu != null) {
            menu = null;
            return true;
        }
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE && connecting >= 0) {
            connecting = -1;
            return true;
        }
        // Graph shortcuts are skipped while method_25399 is a class_342 such as the number and
        // name inputs, so typing there cannot undo, duplicate or delete.
        if (!(method_25399() instanceof class_342)) {
            // The GLFW_MOD_CONTROL bit of the modifiers is the control key.
            boolean control = (input.comp_4797() & GLFW.GLFW_MOD_CONTROL) != 0;
            if (control && input.comp_4795() == GLFW.GLFW_KEY_Z) {
                history(false);
                return true;
            }
            if (control && input.comp_4795() == GLFW.GLFW_KEY_Y) {
                history(true);
                return true;
            }
            if (control && input.comp_4795() == GLFW.GLFW_KEY_D) {
                duplicate();
                return true;
            }
            if (input.comp_4795() == GLFW.GLFW_KEY_DELETE) {
                delete();
                return true;
            }
        }
        return super.method_25404(input);
    }

    private void text(class_332 context, String value, int x, int y, int width, int color) {
        context.method_25303(field_22793, field_22793.method_27523(value, Math.max(0, width)), x, y, color);
    }

    /**
     * Draws the background, dotted canvas, wires, nodes, side panel, library and footer, then the
     * menu last, so the menu covers everything including the widgets drawn by super.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xF0141E26);
        context.method_25294(0, 0, field_22789, 2, 0xFFCDB578);
        text(context, "ANIMAL BEHAVIOUR", 10, 11, field_22789 - 150, 0xFFF0E5CA);
        text(context, settings.graph.nodes.size() + " / 128 · " + Math.round(zoom * 100) + "%", field_22789 - 142, 11, 135, 0xFF9DAFB6);

        context.method_25294(left, TOP, right, bottom, 0xFF101920);
        context.method_44379(left, TOP, right, bottom);
        // Grid dots start at the pan offset modulo 20 so they scroll with the graph; floorMod
        // keeps the offset positive when pan is negative.
        for (int x = left + Math.floorMod((int) panX, 20); x < right; x += 20) {
            for (int y = TOP + Math.floorMod((int) panY, 20); y < bottom; y += 20) {
                context.method_25294(x, y, x + 1, y + 1, 0xFF2C3A43);
            }
        }
        // The canvas transform maps graph units to the screen by translating to (left + panX, TOP
        // + panY) and scaling by zoom, the inverse of toGraphX and toGraphY.
        context.method_51448().pushMatrix();
        context.method_51448().translate((float) (left + panX), (float) (TOP + panY));
        context.method_51448().scale((float) zoom, (float) zoom);
        List<AnimalBehaviorGraph.Node> visible = shownNodes();
        // Running nodes are highlighted only when the draft matches the baseline and the live
        // revision matches, since otherwise the live node ids may belong to a different graph.
        boolean saved = settings.toJson().equals(baseline) && live != null && live.revision() == original.revision();

        for (AnimalBehaviorGraph.Node node : visible) {
            for (int candidate = 0; candidate < 3; candidate++) {
                if (candidate == 1 && !node.hasAlternate() || candidate == 2 && !node.hasFailure()) {
                    continue;
                }
                int target = candidate == 0 ? node.next : candidate == 1 ? node.alternate : node.failure;
                AnimalBehaviorGraph.Node targetNode = settings.graph.find(target);
                // A wire is drawn only when both of its ends are shown, so a focused routine hides
                // links that leave it.
                if (targetNode != null && visible.contains(targetNode)) {
                    wire(context, node.x + NODE_WIDTH, node.y + portY(candidate), targetNode.x, targetNode.y + 20, candidate == 0 ? 0xFFB7A473 : candidate == 1 ? 0xFF82B6CE : 0xFFD3887F);
                }
            }
        }
        if (connecting >= 0) {
            AnimalBehaviorGraph.Node source = settings.graph.find(connecting);
            if (source != null) {
                // A pending connection follows the mouse, converted to graph units.
                wire(context, source.x + NODE_WIDTH, source.y + portY(output), (int) toGraphX(mouseX), (int) toGraphY(mouseY), 0xFFFFDF94);
            }
        }

        for (AnimalBehaviorGraph.Node node : visible) {
            boolean running = saved && live.nodes() != null && live.nodes().contains(node.id);
            // Edge colour priority: running, then selected, event, routine, and plain.
            int edge = running ? 0xFF8FDBA0 : node.id == selected ? 0xFFE5C57D : node.event() ? 0xFF9A9FD6 : node.type.equals("routine") ? 0xFFC894C9 : 0xFF516C7A;
            context.method_25294(node.x - 1, node.y - 1, node.x + NODE_WIDTH + 1, node.y + NODE_HEIGHT + 1, edge);
            context.method_25294(node.x, node.y, node.x + NODE_WIDTH, node.y + NODE_HEIGHT, 0xFF24343F);
            text(context, node.name.isBlank() ? node.label() : node.name, node.x + 8, node.y + 8, NODE_WIDTH - 16, edge);
            text(context, node.summary(settings), node.x + 8, node.y + 26, NODE_WIDTH - 16, 0xFFBDCDD3);
            // The footer line names the ports: continue / player for wander, A / B for other
            // two-way nodes, arrived / blocked for nodes with a failure output, and otherwise the
            // type label.
            text(context, "#" + node.id + "  " + (node.hasAlternate() ? (node.type.equals("wander") ? "continue / player" : "A / B") : node.hasFailure() ? "arrived / blocked" : node.label()), node.x + 8, node.y + 50, NODE_WIDTH - 16, 0xFF819CA9);
            // Event and routine nodes get no input square, matching connect's refusal of them as
            // targets.
            if (!node.event() && !node.type.equals("routine")) {
                context.method_25294(node.x - 4, node.y + 16, node.x + 4, node.y + 24, 0xFF9ABACA);
            }
            for (int candidate = 0; candidate < 3; candidate++) {
                if (candidate == 0 || candidate == 1 && node.hasAlternate() || candidate == 2 && node.hasFailure()) {
                    int y = node.y + portY(candidate);
                    context.method_25294(node.x + NODE_WIDTH - 4, y - 4, node.x + NODE_WIDTH + 4, y + 4, candidate == 0 ? 0xFFE5C57D : candidate == 1 ? 0xFF82B6CE : 0xFFD3887F);
                }
            }
        }
        context.method_51448().popMatrix();
        context.method_44380();

        context.method_25294(side - 2, TOP, field_22789 - 5, bottom, 0xFF1B2932);
        text(context, panel.equals("node") ? (selected < 0 ? "NODE SETTINGS" : "#" + selected + " NODE SETTINGS") : panel.toUpperCase(Locale.ROOT), side + 3, TOP + 7, field_22789 - side - 8, 0xFFE5C57D);
        for (Label entry : labels) {
            // Queued labels are drawn only inside the same band that visible uses for widgets.
            if (entry.y() >= TOP + 23 && entry.y() + 9 < bottom) {
                text(context, entry.text(), side + 3, entry.y(), entry.width(), 0xFFBDCDD3);
            }
        }
        if (propertyHeight > 0) {
            text(context, "↕", field_22789 - 16, bottom - 12, 10, 0xFF9DAFB6);
        }
        if (libraryOpen) {
            context.method_25294(8, TOP, 158, bottom, 0xFF263640);
            text(context, "ACTION LIBRARY", 14, TOP + 7, 136, 0xFFE5C57D);
            List<String> types = libraryTypes();
            int y = TOP + 45;
            // The library draws from libraryScroll downward while rows fit above bottom, using the
            // same TOP + 45 start and 23-pixel step as the click handler.
            for (int index = libraryScroll; index < types.size() && y + 21 < bottom; index++, y += 23) {
                context.method_25294(13, y, 152, y + 21, mouseX >= 13 && mouseX < 152 && mouseY >= y && mouseY < y + 21 ? 0xFF526773 : 0xFF33444E);
                text(context, new AnimalBehaviorGraph.Node(0, types.get(index), 0, 0).label(), 18, y + 6, 130, 0xFFF0EBDE);
            }
        }
        super.method_25394(context, mouseX, mouseY, delta);
        String issue = settings.graph.problem(settings);
        // Footer priority is the explicit error, then the graph's problem text, then the
        // unsaved-draft hint, then the server status; the text is green only when there is neither
        // an error nor a problem.
        String footer = !error.isEmpty() ? error : !issue.isEmpty() ? issue : !saved ? "Draft · Save & run to preview · Connect ports to an input" : status;
        text(context, footer, 8, field_22790 - 41, field_22789 - 16, error.isEmpty() && issue.isEmpty() ? 0xFF9FC8A8 : 0xFFFFB295);
        if (menu != null) {
            int shown = menuRows();
            context.method_25294(menu.x() - 1, menu.y() - 1, menu.x() + menu.width() + 1, menu.y() + shown * 18 + 1, 0xFFE5C57D);
            for (int index = 0; index < shown; index++) {
                int top = menu.y() + index * 18;
                int actual = index + menuScroll;
                context.method_25294(menu.x(), top, menu.x() + menu.width(), top + 18, mouseX >= menu.x() && mouseX < menu.x() + menu.width() && mouseY >= top && mouseY < top + 18 ? 0xFF526773 : 0xFF24343F);
                // Entries are offset by menuScroll, which the wheel handler keeps within the list.
                text(context, menu.labels().get(actual), menu.x() + 5, top + 5, menu.width() - 10, 0xFFF0E5CA);
            }
        }
    }

    // Draws an elbow connection from an output port to an input port.
    private static void wire(class_332 context, int x1, int y1, int x2, int y2, int color) {
        // The vertical leg sits midway when the target lies more than 20 units right of the
        // source, and otherwise 20 units past the source, so backward links loop around; the last
        // rectangle is a short arrow stub before the input.
        int middle = x2 > x1 + 20 ? (x1 + x2) / 2 : x1 + 20;
        context.method_25294(Math.min(x1, middle), y1, Math.max(x1, middle) + 2, y1 + 2, color);
        context.method_25294(middle, Math.min(y1, y2), middle + 2, Math.max(y1, y2) + 2, color);
        context.method_25294(Math.min(middle, x2), y2, Math.max(middle, x2) + 2, y2 + 2, color);
        context.method_25294(x2 - 5, y2 - 2, x2 - 1, y2 + 4, color);
    }
}
