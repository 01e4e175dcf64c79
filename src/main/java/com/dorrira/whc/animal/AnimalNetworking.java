/*
 * Runs the server side of the animal controller editor: it registers the network payloads, opens
 * an editor for a player, and applies edit requests sent back from the client. open records a
 * per-player Session bound to one controller and sends a draft in graph form. Every later
 * EditPayload must pass canEdit, find that same controller in the session, and, for most
 * operations, match the controller's revision. Submitted settings are merged through
 * serverOwnedSettings so stored positions and bounds win, and a result payload reports the
 * outcome. Ride input is forwarded separately.
 */
package com.dorrira.whc.animal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class AnimalNetworking {
    /**
     * Keyed by player UUID, so each player has at most one editor session and a later open
     * replaces it. The session holds the controller object itself, so a new block entity at the
     * same position fails the session check.
     */
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();

    private AnimalNetworking() {
    }

    /**
     * Caps text at 256 characters to match the 256 limit the codecs use for status and message
     * strings, and turns null into an empty string. For example, a 300-character status keeps its
     * first 256.
     */
    private static String bounded(String status) {
        return status == null ? "" : status.substring(0, Math.min(status.length(), 256));
    }

    private static void result(
            class_3222 player,
            EditPayload request,
            boolean accepted,
            String message) {
        // Replies go out for every operation except "status", which is answered with an
        // OverlayPayload instead. A refused status request therefore gets no reply at all.
        if (!request.operation.equals("status")) ServerPlayNetworking.send(player, new EditResultPayload(
                request.pos, request.revision, request.operation, accepted, message));
    }

    /**
     * Every check must pass: access from AnimalAccessManager, the two player flags, a distance
     * value of at most 64.0 to the block centre, a loaded chunk (shifting x and z right by 4 turns
     * block coordinates into chunk coordinates), and two level and player checks on pos. The check
     * runs on open and again on every edit, so a player who moves away or loses access is refused
     * on their next request.
     */
    public static boolean canEdit(class_3222 player, class_2338 pos) {
        class_3218 level = player.method_51469();
        return AnimalAccessManager.hasAccess(player) && player.method_68878()
                        && !player.method_7325() && player.method_5707(pos.method_46558()) <= 64.0
                        && level.method_8393(pos.method_10263() >> 4, pos.method_10260() >> 4)
                        && player.method_36971(level, pos) && level.method_8505(player, pos);
    }

    public static void open(class_3222 player, AnimalControllerBlockEntity controller) {
        // Returns silently when the controller is in a different level from the player.
        if (controller.method_10997() != player.method_51469()
                || !canEdit(player, controller.method_11016())) return;
        // Stored before the draft is sent, so the edit receiver can match this exact controller.
        SESSIONS.put(player.method_5667(), new Session(controller));
        // The draft is parsed from the stored JSON, so turning it into graph form works on a
        // separate object and not on the controller's settings.
        AnimalSettings draft = AnimalSettings.fromJson(controller.settings().toJson());
        // The editor is always shown graph behaviour. fromLegacy builds the graph from the older
        // fields, and the controller keeps its stored behaviour until something is saved.
        draft.graph = AnimalBehaviorGraph.fromLegacy(draft);
        draft.behavior = "graph";
        ServerPlayNetworking.send(player, new EditorPayload(controller.method_11016(),
                controller.revision(), draft.toJson(), controller.status()));
    }

    // Positions and bounds always come from the stored settings; the client may only change names, stop actions and area shapes.
    static AnimalSettings serverOwnedSettings(AnimalSettings submitted, AnimalSettings current) {
        // Starts from a parsed copy of the submission, so the caller's object is left unchanged.
        // Route positions, home area bounds and the trigger box are then overwritten from current,
        // while other fields come from the client.
        AnimalSettings value = AnimalSettings.fromJson(submitted.toJson());
        value.route = mergeStops(current.route, value.route, value.species);
        value.areaMinX = current.areaMinX;
        value.areaMaxX = current.areaMaxX;
        value.areaMinZ = current.areaMinZ;
        value.areaMaxZ = current.areaMaxZ;
        value.triggerMinX = current.triggerMinX;
        value.triggerMaxX = current.triggerMaxX;
        value.triggerMinY = current.triggerMinY;
        value.triggerMaxY = current.triggerMaxY;
        value.triggerMinZ = current.triggerMinZ;
        value.triggerMaxZ = current.triggerMaxZ;
        // available is a copy of the stored settings with fromLegacy applied. It supplies the
        // stored version of each place that the submission names by id.
        AnimalSettings available = AnimalSettings.fromJson(current.toJson());
        AnimalBehaviorGraph.fromLegacy(available);
        ArrayList<AnimalPlace> places = new ArrayList<>();
        // Only the places the client lists are kept. A place with no stored match keeps the
        // client's kind but starts with no stops and the default bounds. Only an area place also
        // takes the client's shape and radius.
        for (AnimalPlace edit : value.places) {
            AnimalPlace old = available.place(edit.id);
            AnimalPlace safe = new AnimalPlace(edit.id, edit.name,
                    old == null ? edit.kind : old.kind);
            // For a stored place, shape, radius and bounds come from storage, and its stops are
            // merged so the client changes only actions and wait times, never positions.
            if (old != null) {
                safe.areaShape = old.areaShape;
                safe.radius = old.radius;
                safe.minX = old.minX; safe.maxX = old.maxX;
                safe.minY = old.minY; safe.maxY = old.maxY;
                safe.minZ = old.minZ; safe.maxZ = old.maxZ;
                safe.points = mergeStops(old.points, edit.points, value.species);
            }
            // Area places are the exception: their shape and radius always come from the edit,
            // which is how the client changes an area's shape.
            if (safe.kind.equals("area")) {
                safe.areaShape = edit.areaShape;
                safe.radius = edit.radius;
            }
            places.add(safe.sanitized(value.species));
        }
        value.places = places;
        // Writes each merged place back into the matching legacy fields of value, so both forms
        // agree before the final sanitize.
        for (AnimalPlace place : places) {
            AnimalRouteWand.syncLegacyPlace(value, place);
        }
        return value.sanitized();
    }

    // Keeps the stored stop positions; edited actions and wait times apply only when the stop count matches.
    private static List<AnimalSettings.Point> mergeStops(
            List<AnimalSettings.Point> stored,
            List<AnimalSettings.Point> edited, String species) {
        // The result always has exactly as many stops as stored. For example, with 3 stored and 3
        // edited stops, stop i takes its position from stored and its action and times from
        // edited. With 2 edited stops instead, every stored stop is kept unchanged and only
        // re-sanitized. Extra edited stops never add points.
        ArrayList<AnimalSettings.Point> result = new ArrayList<>();
        for (int i = 0; i < stored.size(); i++) {
            AnimalSettings.Point point = stored.get(i);
            AnimalSettings.Point edit = stored.size() == edited.size()
                    ? edited.get(i) : point;
            result.add(new AnimalSettings.Point(point.x(), point.y(), point.z(),
                    edit.action(), edit.minSeconds(), edit.maxSeconds()).sanitized(species));
        }
        return result;
    }

    /**
     * Registers the payload types, attaches the ride and edit receivers, and attaches the hooks
     * that drop sessions. Run it once during mod setup, before clients send these payloads.
     */
    public static void initialize() {
        PayloadTypeRegistry.playC2S().register(RideInputPayload.ID, RideInputPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(RideInputPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            // Input is applied only if the sender's vehicle is a DecorativeAnimalEntity with the
            // payload's entity id, and method_5642 on it returns the sender. Any other input is
            // dropped without a reply.
            if (player.method_5854() instanceof DecorativeAnimalEntity horse
                    && horse.method_5628() == payload.entityId
                    && horse.method_5642() == player) {
                horse.ridingInput(payload.forward, payload.backward, payload.sprint);
            }
        });
        PayloadTypeRegistry.playS2C().register(EditorPayload.ID, EditorPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(EditPayload.ID, EditPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(OverlayPayload.ID, OverlayPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(EditResultPayload.ID, EditResultPayload.CODEC);
        // Removing the session on disconnect, and clearing all sessions when the server stops,
        // keeps SESSIONS from holding controllers for players or worlds that are gone.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                SESSIONS.remove(handler.field_14140.method_5667()));
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> SESSIONS.clear());
        ServerPlayNetworking.registerGlobalReceiver(EditPayload.ID, (payload, context) -> {
            class_3222 player = context.player();
            // The permission check runs first. Each failure tells the client that its draft is
            // kept, so nothing is lost client-side.
            if (!canEdit(player, payload.pos)) {
                result(player, payload, false,
                        "Cannot save here. Stay near the controller with Creative mode and animal access enabled.");
                return;
            }
            class_2586 blockEntity = player.method_51469().method_8321(payload.pos);
            if (!(blockEntity instanceof AnimalControllerBlockEntity controller)) {
                result(player, payload, false,
                        "This controller no longer exists. Your draft has been kept.");
                return;
            }
            Session session = SESSIONS.get(player.method_5667());
            // The session must exist and point at this same controller object. Opening another
            // controller, or a replaced block entity, therefore expires the old editor.
            if (session == null || session.controller != controller
                    || controller.method_10997() != player.method_51469()) {
                result(player, payload, false,
                        "Editor session expired. Copy your draft before reopening the controller.");
                return;
            }
            // Status polls come before the revision check, so the overlay keeps updating even when
            // the draft is out of date. statusTick throttles them: a poll at tick 100 is answered
            // and sets 105, and polls at ticks 101 to 104 are dropped silently.
            if (payload.operation.equals("status")) {
                long tick = player.method_51469().method_75260();
                if (tick < session.statusTick) return;
                session.statusTick = tick + 5;
                ServerPlayNetworking.send(player, new OverlayPayload(payload.pos,
                        controller.graphStatus(), "editor", controller.status()));
                return;
            }
            // Every operation below this point needs the revision the editor was opened with, so a
            // draft opened before another change is refused.
            if (payload.revision != controller.revision()) {
                result(player, payload, false,
                        "Controller changed. Your draft is kept; copy it before reopening.");
                return;
            }
            // graph_pause toggles the pause before any settings are parsed, and it answers with an
            // overlay rather than a result.
            if (payload.operation.equals("graph_pause")) {
                controller.togglePause();
                ServerPlayNetworking.send(player, new OverlayPayload(payload.pos,
                        controller.graphStatus(), "graph_pause", controller.status()));
                return;
            }
            // Parsed exactly as submitted. Sound previews use these unmerged values, and later
            // operations replace them with the merged version.
            AnimalSettings value = AnimalSettings.fromJson(payload.settings);
            // Sound auditions never send a result. Attack previews run only for grizzly_bear and
            // bark previews only for greyhound; other requests return quietly. substring(6) strips
            // the "sound_" prefix, so "sound_graze" becomes "graze". auditionTick allows one
            // preview per 10 ticks.
            if (Set.of("sound_call", "sound_snort", "sound_step", "sound_graze",
                    "sound_hurt", "sound_attack", "sound_bark").contains(payload.operation)) {
                long tick = player.method_51469().method_75260();
                if (payload.operation.equals("sound_attack")
                        && !value.species.equals("grizzly_bear")) return;
                if (payload.operation.equals("sound_bark")
                        && !value.species.equals("greyhound")) return;
                if (tick >= session.auditionTick) {
                    AnimalSounds.preview(player, value, payload.operation.substring(6));
                    session.auditionTick = tick + 10;
                }
                return;
            }
            // Toggles the pause without saving the draft and without sending a reply.
            if (payload.operation.equals("pause")) {
                controller.togglePause();
                return;
            }
            value = serverOwnedSettings(value, controller.settings());
            // Place operations have the form verb:id and are split at the first colon, so
            // "undo:pen_2" gives the verb "undo" and the id "pen_2". The id is looked up in the
            // merged settings, so only known places can be changed.
            if (payload.operation.startsWith("mark:")
                    || payload.operation.startsWith("clear:")
                    || payload.operation.startsWith("undo:")) {
                int separator = payload.operation.indexOf(':');
                String operation = payload.operation.substring(0, separator);
                String id = payload.operation.substring(separator + 1);
                AnimalPlace place = value.place(id);
                if (place == null) {
                    result(player, payload, false,
                            "That place no longer exists. Choose a place before saving.");
                    return;
                }
                // clear removes all of a place's stops and undo removes the last one, doing
                // nothing if there are none. Both are allowed only for the route and location
                // kinds, and the result is then synced into the legacy fields.
                if (!operation.equals("mark")) {
                    if (!Set.of("route", "location").contains(place.kind)) {
                        result(player, payload, false,
                                "Only routes and destinations have stops to remove.");
                        return;
                    }
                    if (operation.equals("clear")) place.points.clear();
                    else if (!place.points.isEmpty()) place.points.removeLast();
                    AnimalRouteWand.syncLegacyPlace(value, place);
                }
                // Saves the merged draft for all three verbs. mark then selects the place for the
                // wand and hands one over, while clear and undo reopen the editor so the client
                // gets a fresh EditorPayload built from the stored state.
                controller.configure(value);
                if (operation.equals("mark")) {
                    AnimalRouteWand.selectPlace(player, controller, id);
                    giveWand(player);
                    result(player, payload, true,
                            "Saved. Mark this place with the wand.");
                } else
                    open(player, controller);
                return;
            }
            // graph_preview forces graph behaviour here, so the graph is checked below even if the
            // draft used another behaviour.
            if (payload.operation.equals("graph_preview"))
                value.behavior = "graph";
            // A graph with a problem blocks every operation except the listed ones, which only
            // clear, disable or select and can run while the graph is invalid. The problem text is
            // sent back as the failure message.
            if (value.behavior.equals("graph") && !Set.of("disable", "clear_route",
                    "undo_point", "select_route", "select_area",
                    "select_trigger").contains(payload.operation)) {
                String problem = value.graph.problem(value);
                if (!problem.isEmpty()) {
                    result(player, payload, false, problem);
                    return;
                }
            }
            // Each known operation saves the merged draft. preview, home and graph_preview unpause
            // first. graph_preview reopens the editor and returns without the saved message.
            // Unknown operations are refused before anything is saved.
            switch (payload.operation) {
                case "save" -> {
                    controller.configure(value);
                }
                case "graph_preview" -> {
                    value.behavior = "graph";
                    value.paused = false;
                    controller.configure(value);
                    open(player, controller);
                    return;
                }
                // clear_route and undo_point edit the legacy route list and then copy it into the
                // "legacy_route" place, so both stay equal.
                case "clear_route" -> {
                    value.route.clear();
                    AnimalRouteWand.syncNamedLegacyPlace(value, "legacy_route");
                    controller.configure(value);
                }
                case "undo_point" -> {
                    if (!value.route.isEmpty()) value.route.removeLast();
                    AnimalRouteWand.syncNamedLegacyPlace(value, "legacy_route");
                    controller.configure(value);
                }
                case "disable" -> {
                    value.enabled = false;
                    controller.configure(value);
                }
                // Settings are saved before the animals are reset, so the reset uses the new home
                // area.
                case "reset_home" -> {
                    controller.configure(value);
                    controller.resetAnimalsHome();
                }
                case "animation_preview" -> {
                    controller.configure(value);
                    controller.previewAnimation(value.previewAnimation);
                }
                case "select_route", "select_area", "select_trigger" -> {
                    controller.configure(value);
                    // Maps the operation to the wand selection kind: select_area gives area,
                    // select_trigger gives trigger, and select_route gives route.
                    String kind = switch (payload.operation) {
                        case "select_area" -> "area";
                        case "select_trigger" -> "trigger";
                        default -> "route";
                    };
                    AnimalRouteWand.select(player, controller, kind);
                    giveWand(player);
                }
                case "preview" -> {
                    value.paused = false;
                    controller.configure(value);
                    controller.previewRoutine();
                }
                case "home" -> {
                    value.paused = false;
                    controller.configure(value);
                    controller.returnHome();
                }
                default -> {
                    result(player, payload, false,
                            "Unknown controller operation. Your draft has been kept.");
                    return;
                }
            }
            // A success reply to the editor, plus the same text sent to the player as a separate
            // message.
            result(player, payload, true, "Animal controller saved.");
            player.method_7353(class_2561.method_43470("Animal controller saved."), true);
        });
    }

    /**
     * Ends a player's editor session from elsewhere, so that player's next edit request is refused
     * as expired.
     */
    static void clearSession(class_3222 player) {
        SESSIONS.remove(player.method_5667());
    }

    /**
     * If method_7379 cannot place the wand in the inventory and returns false, the stack goes to
     * method_7270 instead.
     */
    private static void giveWand(class_3222 player) {
        if (!player.method_31548().method_7379(new class_1799(AnimalFeature.ROUTE_WAND)))
            player.method_7270(new class_1799(AnimalFeature.ROUTE_WAND));
    }

    /**
     * The controller is fixed when the session opens. auditionTick and statusTick start at 0, so
     * the first preview and the first status poll always pass their throttle.
     */
    private static final class Session { final AnimalControllerBlockEntity controller;
        long auditionTick, statusTick; Session(AnimalControllerBlockEntity controller) {
            this.controller = controller; } }

    /**
     * Server-to-client editor contents: settings JSON up to 131072 characters and status up to
     * 256. The compact constructor caps status so that encoding never goes over that limit.
     */
    public record EditorPayload(class_2338 pos,
            int revision, String settings, String status) implements class_8710 {
        public static final class_8710.class_9154<EditorPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("whc", "animal_editor"));
        public static final class_9139<class_9129, EditorPayload> CODEC =
                class_9139.method_56438((value, buf) -> {
                    buf.method_10807(value.pos);
                    buf.method_53002(value.revision);
                    buf.method_10788(value.settings, AnimalSettings.MAX_JSON);
                    buf.method_10788(value.status, 256);
                },
                buf -> new EditorPayload(buf.method_10811(), buf.readInt(),
                        buf.method_10800(AnimalSettings.MAX_JSON), buf.method_10800(256)));

        public EditorPayload {
            status = bounded(status);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Client-to-server edit request. The operation string is limited to 96 characters when written
     * and read, and settings to 131072.
     */
    public record EditPayload(class_2338 pos,
            int revision, String settings, String operation) implements class_8710 {
        public static final class_8710.class_9154<EditPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("whc", "animal_edit"));
        public static final class_9139<class_9129, EditPayload> CODEC =
                class_9139.method_56438((v, buf) -> { buf.method_10807(v.pos); buf.method_53002(v.revision);
                    buf.method_10788(v.settings, AnimalSettings.MAX_JSON); buf.method_10788(v.operation, 96); },
                        b -> new EditPayload(b.method_10811(), b.readInt(), b.method_10800(AnimalSettings.MAX_JSON),
                                b.method_10800(96)));
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
    /**
     * The mode string tells the client which request produced the overlay, such as "editor" or
     * "graph_pause". Status is capped the same way as in the editor payload.
     */
    public record OverlayPayload(class_2338 pos,
            String settings, String mode, String status) implements class_8710 {
        public static final class_8710.class_9154<OverlayPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("whc", "animal_overlay"));
        public static final class_9139<class_9129, OverlayPayload> CODEC =
                class_9139.method_56438((v, buf) -> { buf.method_10807(v.pos); buf.method_10788(v.settings, AnimalSettings.MAX_JSON);
                    buf.method_10788(v.mode, 96); buf.method_10788(v.status, 256); },
                        b -> new OverlayPayload(b.method_10811(), b.method_10800(AnimalSettings.MAX_JSON), b.method_10800(96),
                                b.method_10800(256)));
        public OverlayPayload {
            status = bounded(status);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Echoes the position, revision and operation so the client can match the reply to its
     * request. The message is capped to the 256-character codec limit.
     */
    public record EditResultPayload(class_2338 pos,
            int revision, String operation, boolean accepted, String message)
            implements class_8710 {
        public static final class_8710.class_9154<EditResultPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("whc", "animal_edit_result"));
        public static final class_9139<class_9129, EditResultPayload> CODEC =
                class_9139.method_56438((value, buffer) -> {
                    buffer.method_10807(value.pos);
                    buffer.method_53002(value.revision);
                    buffer.method_10788(value.operation, 96);
                    buffer.method_52964(value.accepted);
                    buffer.method_10788(value.message, 256);
                }, buffer -> new EditResultPayload(buffer.method_10811(),
                        buffer.readInt(), buffer.method_10800(96), buffer.readBoolean(),
                        buffer.method_10800(256)));

        public EditResultPayload {
            message = bounded(message);
        }

        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            return ID;
        }
    }

    /**
     * Movement keys sent while riding. The entity id is checked on the server against the entity
     * the sender actually rides.
     */
    public record RideInputPayload(int entityId, boolean forward, boolean backward,
            boolean sprint) implements class_8710 {
        public static final class_8710.class_9154<RideInputPayload> ID = new class_8710.class_9154<>(
                class_2960.method_60655("whc", "horse_input"));
        public static final class_9139<class_9129, RideInputPayload> CODEC =
                class_9139.method_56438((v, b) -> { b.method_10804(v.entityId); b.method_52964(v.forward);
                    b.method_52964(v.backward); b.method_52964(v.sprint); },
                        b -> new RideInputPayload(b.method_10816(), b.readBoolean(), b.readBoolean(),
                                b.readBoolean()));
        @Override public class_8710.class_9154<? extends class_8710> method_56479() { return ID; }
    }
}
