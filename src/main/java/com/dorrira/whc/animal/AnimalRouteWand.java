/*
 * Implements the staff item that lets an editor mark a controller's home area, player trigger,
 * legacy route points and named places by clicking blocks. A player first picks a controller and
 * mode through select or selectPlace, which stores a Selection in the shared SELECTIONS map under
 * the player's UUID. Later block clicks go to method_7884, which checks that selection again,
 * edits the controller's settings and sends a fresh overlay. A once-per-second server tick handler
 * draws particle previews for every selection whose holder is still near its controller.
 * Disconnects and server shutdown clear entries so that no stale selections remain.
 */
package com.dorrira.whc.animal;

import com.dorrira.whc.item.GlintItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

public final class AnimalRouteWand extends GlintItem {
    public AnimalRouteWand(class_1792.class_1793 settings) {
        super(settings);
    }

    // pendingCorner and revision are one-element arrays so the selection's pending corner and revision stay mutable
    private record Selection(class_5321<class_1937> world, class_2338 pos, AnimalControllerBlockEntity controller,
                             String mode, String placeId, class_2338[] pendingCorner, int[] revision) {
        /**
         * Legacy selections have no place id, so later clicks edit the flat area, trigger or route
         * fields rather than a named place.
         */
        Selection(AnimalControllerBlockEntity controller, String mode) {
            this(controller, mode, null);
        }

        /**
         * Takes the world, position and starting revision from the controller at this moment. The
         * pending-corner slot starts empty, so every new selection begins at the first corner.
         */
        Selection(AnimalControllerBlockEntity controller, String mode, String placeId) {
            this(controller.method_10997().method_27983(), controller.method_11016(), controller, mode, placeId, new class_2338[1], new int[] {controller.revision()});
        }
    }

    /**
     * Keyed by player UUID, so each player has at most one active selection and a new select call
     * replaces the old one. The tick handler, the click handler, markPlace and the event hooks all
     * read and change this map.
     */
    private static final Map<UUID, Selection> SELECTIONS = new HashMap<>();

    /**
     * Does nothing unless AnimalNetworking.canEdit allows the player at this controller. Any mode
     * besides "area" and "trigger" gets route instructions, which matches how sendOverlay and
     * method_7884 fall back to route handling.
     */
    public static void select(class_3222 player, AnimalControllerBlockEntity controller, String mode) {
        if (!AnimalNetworking.canEdit(player, controller.method_11016())) return;
        var selection = new Selection(controller, mode);
        SELECTIONS.put(player.method_5667(), selection);
        tell(player, switch (mode) {
            case "area" -> "Hold the Druid Staff; click two ground corners to mark the home area.";
            case "trigger" -> "Hold the Druid Staff; click two ground corners to mark the player trigger.";
            default -> "Hold the Druid Staff; click ground to add points. Sneak-click to undo.";
        });
        sendOverlay(player, selection);
    }

    /**
     * Nothing happens when the id names no place in the controller's settings. The selection's
     * mode is the place's kind, and markPlace later checks that the kind has not changed.
     */
    public static void selectPlace(class_3222 player, AnimalControllerBlockEntity controller, String id) {
        if (!AnimalNetworking.canEdit(player, controller.method_11016())) return;
        var place = controller.settings().place(id);
        if (place == null) return;
        var selection = new Selection(controller, place.kind, id);
        SELECTIONS.put(player.method_5667(), selection);
        tell(player, place.name + ": " + switch (place.kind) {
            case "area", "trigger" -> "Click two ground corners. Sneak-click cancels the first corner.";
            case "location" -> "Click ground to mark the destination. Sneak-click clears it.";
            default -> "Click ground to add route stops. Sneak-click removes the last stop.";
        });
        sendOverlay(player, selection);
    }

    /**
     * Sends the controller's position, its settings as JSON, a mode tag and its status. For corner
     * modes the tag shows whether a first corner is pending: an empty slot gives "area_first" and
     * a stored corner gives "area_second".
     */
    private static void sendOverlay(class_3222 player, Selection selection) {
        String mode = switch (selection.mode) {
            case "area" -> selection.pendingCorner[0] == null ? "area_first" : "area_second";
            case "trigger" -> selection.pendingCorner[0] == null ? "trigger_first" : "trigger_second";
            case "location" -> "location";
            default -> "route";
        };
        // Named-place tags wrap the base tag, so a pending home-area corner gives
        // "place:home:area_second".
        if (selection.placeId != null) mode = "place:" + selection.placeId + ":" + mode;
        ServerPlayNetworking.send(player, new AnimalNetworking.OverlayPayload(
                selection.pos, selection.controller.settings().toJson(), mode, selection.controller.status()));
    }

    /**
     * Must be called once at startup so that selections get cleared on disconnect and on server
     * stop, and so that previews are drawn.
     */
    public static void initialize() {
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> SELECTIONS.remove(handler.field_14140.method_5667()));
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> SELECTIONS.clear());
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs on one tick in twenty and skips the others.
            if (server.method_3780() % 20 != 0) return;
            for (var entry : SELECTIONS.entrySet()) {
                class_3222 player = server.method_3760().method_14602(entry.getKey());
                var selection = entry.getValue();
                // Selections that fail these checks are kept, not removed, so the preview comes
                // back once the player meets the conditions again.
                if (player == null || !AnimalAccessManager.hasAccess(player) || !player.method_68878()
                        || !player.method_6047().method_31574(AnimalFeature.ROUTE_WAND)) continue;
                class_3218 world = player.method_51469();
                // 1600 is a squared distance, so previews stop beyond 40 blocks. The >> 4 shifts
                // turn block X and Z into chunk coordinates for the loaded check. The identity
                // check rejects a different block entity that now sits at the same position.
                if (!world.method_27983().equals(selection.world)
                        || player.method_5707(selection.pos.method_46558()) > 1600
                        || !world.method_8393(selection.pos.method_10263() >> 4, selection.pos.method_10260() >> 4)
                        || !(world.method_8321(selection.pos) instanceof AnimalControllerBlockEntity controller)
                        || controller != selection.controller) continue;
                sendOverlay(player, selection);
                // A named-place selection previews only that place and skips the legacy route,
                // area and trigger drawing below.
                if (selection.placeId != null) {
                    AnimalPlace place = controller.settings().place(selection.placeId);
                    if (place != null) showPlace(player, selection, place);
                    continue;
                }
                // Draws each stored route point, resolved against the controller position, at its
                // block centre.
                for (AnimalSettings.Point point : controller.settings().route) {
                    class_2338 block = point.at(selection.pos);
                    world.method_14166(player, class_2398.field_11207,
                            true, false,
                                    block.method_10263() + .5, block.method_10264() + .15, block.method_10260() + .5, 2, .05, .05, .05, 0);
                }
                AnimalSettings settings = controller.settings();
                // Samples the home area outline at 24 points. A circle uses steps of PI/12, which
                // makes one full turn of the radius. A rectangle uses 6 points per side, with t
                // going 0, 1/6 … 5/6, walking the -Z edge, then +X, +Z and -X. For example, with
                // areaMinX -5, areaMaxX 5 and i = 3, t is 0.5 and x is -5 + 0.5 × 10 + .5 = 0.5.
                for (int i = 0; i < 24; i++) {
                    double x, z;
                    if (settings.areaShape.equals("circle")) {
                        double angle = i * Math.PI / 12;
                        x = .5 + Math.cos(angle) * settings.radius;
                        z = .5 + Math.sin(angle) * settings.radius;
                    } else {
                        double t = (i % 6) / 6.0;
                        x = switch (i / 6) {
                            case 0 -> settings.areaMinX + t * (settings.areaMaxX - settings.areaMinX);
                            case 1 -> settings.areaMaxX;
                            case 2 -> settings.areaMaxX - t * (settings.areaMaxX - settings.areaMinX);
                            default -> settings.areaMinX;
                        } + .5;
                        z = switch (i / 6) {
                            case 0 -> settings.areaMinZ;
                            case 1 -> settings.areaMinZ + t * (settings.areaMaxZ - settings.areaMinZ);
                            case 2 -> settings.areaMaxZ;
                            default -> settings.areaMaxZ - t * (settings.areaMaxZ - settings.areaMinZ);
                        } + .5;
                    }
                    world.method_14166(player, class_2398.field_11211,
                            true, false,
                                    selection.pos.method_10263() + x, selection.pos.method_10264() + .1, selection.pos.method_10260() + z, 1, 0, 0, 0, 0);
                }
                // Shown only when the settings' behavior is "trigger" or while the trigger is
                // being edited. Unlike the area outline, this one runs to max + 1 so it traces the
                // outer edges of the included blocks: min 0 and max 2 span 0 to 3. Its height
                // comes from triggerMinY.
                if (settings.behavior.equals("trigger") || selection.mode.equals("trigger")) for (int i = 0; i < 24; i++) {
                    double t = (i % 6) / 6.0;
                    double x = switch (i / 6) {
                        case 0 -> settings.triggerMinX + t * (settings.triggerMaxX - settings.triggerMinX + 1);
                        case 1 -> settings.triggerMaxX + 1;
                        case 2 -> settings.triggerMaxX + 1 - t * (settings.triggerMaxX - settings.triggerMinX + 1);
                        default -> settings.triggerMinX;
                    };
                    double z = switch (i / 6) {
                        case 0 -> settings.triggerMinZ;
                        case 1 -> settings.triggerMinZ + t * (settings.triggerMaxZ - settings.triggerMinZ + 1);
                        case 2 -> settings.triggerMaxZ + 1;
                        default -> settings.triggerMaxZ + 1 - t * (settings.triggerMaxZ - settings.triggerMinZ + 1);
                    };
                    world.method_14166(player, class_2398.field_11207,
                            true, false,
                                    selection.pos.method_10263() + x, selection.pos.method_10264() + settings.triggerMinY + .15, selection.pos.method_10260() + z, 1, 0, 0, 0, 0);
                }
            }
        });
    }

    /**
     * Drops the player's selection, so further clicks ask for a controller again until select or
     * selectPlace is called.
     */
    static void clearSelection(class_3222 player) {
        SELECTIONS.remove(player.method_5667());
    }

    /**
     * Handles every block click made with the staff. Clicking a controller refreshes the
     * selection. Any other block goes to markPlace for named places, to the corner logic for area
     * and trigger, and otherwise adds or undoes a route point.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        // On the client only access is checked and nothing is edited. All changes happen in the
        // server branch below.
        if (context.method_8045().method_8608()) {
            return AnimalAccessManager.hasAccess(context.method_8036())
                    ? class_1269.field_5812 : class_1269.field_5814;
        }
        if (!(context.method_8036() instanceof class_3222 player) ||
                !AnimalNetworking.canEdit(player, context.method_8037())) return class_1269.field_5814;
        class_3218 world = player.method_51469();
        class_2338 clicked = context.method_8037();
        // Clicking a controller again keeps the player's current task if it is still valid: the
        // same named place if it still exists, else the same legacy mode, else "route". Because a
        // new Selection is built, any pending corner is dropped.
        if (world.method_8321(clicked) instanceof AnimalControllerBlockEntity controller) {
            var old = SELECTIONS.get(player.method_5667());
            if (old != null && old.controller == controller && old.placeId != null
                    && controller.settings().place(old.placeId) != null) {
                selectPlace(player, controller, old.placeId);
            } else {
                select(player, controller, old != null && old.controller == controller && old.placeId == null
                        ? old.mode : "route");
            }
            return class_1269.field_5812;
        }
        Selection selection = SELECTIONS.get(player.method_5667());
        // The same checks as the preview loop, plus the player's interaction and modification
        // checks at the controller, must pass before any edit. A controller that was broken or
        // replaced makes the player select again.
        if (selection == null || !selection.world.equals(world.method_27983())
                || !world.method_8393(selection.pos.method_10263() >> 4, selection.pos.method_10260() >> 4)
                || player.method_5707(selection.pos.method_46558()) > 1600
                || !player.method_36971(world, selection.pos)
                || !world.method_8505(player, selection.pos)
                || !(world.method_8321(selection.pos) instanceof AnimalControllerBlockEntity controller)
                || controller != selection.controller) {
            tell(player, "Select a nearby animal controller first.");
            return class_1269.field_5812;
        }
        if (selection.placeId != null) return markPlace(player, clicked, selection, controller);
        if (selection.mode.equals("area") || selection.mode.equals("trigger")) {
            boolean trigger = selection.mode.equals("trigger");
            // In the corner modes a sneak-click only clears the pending first corner and changes
            // no settings.
            if (player.method_5715()) {
                selection.pendingCorner[0] = null;
                tell(player, (trigger ? "Trigger" : "Area") + " corner cleared. Select the first corner.");
                sendOverlay(player, selection);
                return class_1269.field_5812;
            }
            // Trigger corners are stored one block above the clicked block, matching where route
            // points go. Area corners use the clicked block itself. Both are kept relative to the
            // controller.
            class_2338 relative = (trigger ? clicked.method_10084() : clicked).method_10059(selection.pos);
            if (Math.abs(relative.method_10263()) > AnimalSettings.MAX_RADIUS || Math.abs(relative.method_10260()) > AnimalSettings.MAX_RADIUS
                    || Math.abs(relative.method_10264()) > 8) {
                tell(player, (trigger ? "Trigger" : "Home area") + " corners must be within 24 blocks horizontally and 8 vertically.");
                return class_1269.field_5812;
            }
            // The first valid click only stores the corner. The second click turns both corners
            // into sorted min and max bounds, so the two corners can be clicked in either order.
            if (selection.pendingCorner[0] == null) {
                selection.pendingCorner[0] = relative;
                tell(player, "First corner selected. Click the opposite corner.");
            } else {
                int minX = Math.min(relative.method_10263(), selection.pendingCorner[0].method_10263());
                int maxX = Math.max(relative.method_10263(), selection.pendingCorner[0].method_10263());
                int minY = Math.min(relative.method_10264(), selection.pendingCorner[0].method_10264());
                int maxY = Math.max(relative.method_10264(), selection.pendingCorner[0].method_10264());
                int minZ = Math.min(relative.method_10260(), selection.pendingCorner[0].method_10260());
                int maxZ = Math.max(relative.method_10260(), selection.pendingCorner[0].method_10260());
                // Changes go to settings rebuilt from the controller's JSON. If the width check
                // fails, that object is dropped before configure and the controller stays
                // unchanged.
                AnimalSettings settings = AnimalSettings.fromJson(controller.settings().toJson());
                if (trigger) {
                    settings.triggerMinX = minX; settings.triggerMaxX = maxX;
                    settings.triggerMinY = minY; settings.triggerMaxY = maxY;
                    settings.triggerMinZ = minZ; settings.triggerMaxZ = maxZ;
                } else {
                    // Both sides must span at least 4 blocks: corners at X 2 and 5 differ by only
                    // 3 and are rejected.
                    if (maxX - minX < 4 || maxZ - minZ < 4) {
                        tell(player, "Choose an area at least 4 blocks wide in both directions.");
                        return class_1269.field_5812;
                    }
                    settings.areaShape = "rectangle";
                    settings.areaMinX = minX; settings.areaMaxX = maxX;
                    settings.areaMinZ = minZ; settings.areaMaxZ = maxZ;
                }
                // Rebuilds the matching named place from the new flat fields so the place list
                // matches the legacy values.
                syncNamedLegacyPlace(settings, trigger ? "trigger" : "home");
                controller.configure(settings);
                // Clearing the slot after saving makes the next click start a new shape.
                selection.pendingCorner[0] = null;
                tell(player, trigger ? "Player trigger marked. Enter it to start the animal route."
                        : "Home area marked. Reopen the controller to set its routine.");
            }
            sendOverlay(player, selection);
            return class_1269.field_5812;
        }
        // A sneak-click removes the last route point and does nothing on an empty route. The sync,
        // changedRoute and overlay below still run either way.
        if (player.method_5715()) {
            if (!controller.settings().route.isEmpty())
                controller.settings().route.removeLast();
        } else {
            // A route point is the block above the clicked one, relative to the controller. It is
            // refused if it lies outside 24 horizontal or 8 vertical blocks, or if the route
            // already holds 24 points.
            class_2338 point = clicked.method_10084().method_10059(selection.pos);
            if (Math.abs(point.method_10263()) > AnimalSettings.MAX_RADIUS || Math.abs(point.method_10260()) > AnimalSettings.MAX_RADIUS
                    || Math.abs(point.method_10264()) > 8
                    || controller.settings().route.size() >= AnimalSettings.MAX_ROUTE) {
                tell(player, "Routes allow 24 points within 24 blocks horizontally and 8 vertically of the controller.");
                return class_1269.field_5812;
            }
            controller.settings().route.add(new AnimalSettings.Point(
                    point.method_10263(), point.method_10264(), point.method_10260()));
        }
        // Route edits change the controller's live route list directly. Then the "legacy_route"
        // place is rebuilt from it, and changedRoute is called where configure would be called for
        // the other edits.
        syncNamedLegacyPlace(controller.settings(), "legacy_route");
        controller.changedRoute();
        sendOverlay(player, selection);
        tell(player, "Route: " + controller.settings().route.size()
                + " stops. Choose Repeat route or scheduled trips in the controller.");
        return class_1269.field_5812;
    }

    /**
     * Edits one named place in settings rebuilt from the controller's JSON, then passes the whole
     * settings object to configure. If the place is gone or its kind no longer matches, the
     * selection is dropped.
     */
    private static class_1269 markPlace(class_3222 player, class_2338 clicked, Selection selection,
                                          AnimalControllerBlockEntity controller) {
        AnimalSettings settings = AnimalSettings.fromJson(controller.settings().toJson());
        AnimalPlace place = settings.place(selection.placeId);
        if (place == null || !place.kind.equals(selection.mode)) {
            SELECTIONS.remove(player.method_5667());
            tell(player, "That place changed or was removed. Select a place in the controller again.");
            return class_1269.field_5812;
        }
        // A revision mismatch means the controller changed since this selection last saw it, so a
        // pending corner may belong to stale bounds and is discarded.
        if (selection.revision[0] != controller.revision()) {
            selection.pendingCorner[0] = null;
            selection.revision[0] = controller.revision();
        }
        boolean area = place.kind.equals("area");
        boolean trigger = place.kind.equals("trigger");
        if (area || trigger) {
            if (player.method_5715()) {
                selection.pendingCorner[0] = null;
                tell(player, place.name + ": corner cleared. Select the first corner.");
                sendOverlay(player, selection);
                return class_1269.field_5812;
            }
            class_2338 point = (trigger ? clicked.method_10084() : clicked).method_10059(selection.pos);
            if (!withinBounds(point)) {
                tell(player, "Place corners must be within 24 blocks horizontally and 8 vertically of the controller.");
                return class_1269.field_5812;
            }
            if (selection.pendingCorner[0] == null) {
                selection.pendingCorner[0] = point;
                tell(player, place.name + ": first corner selected. Click the opposite corner.");
            } else {
                int minX = Math.min(point.method_10263(), selection.pendingCorner[0].method_10263());
                int maxX = Math.max(point.method_10263(), selection.pendingCorner[0].method_10263());
                int minY = Math.min(point.method_10264(), selection.pendingCorner[0].method_10264());
                int maxY = Math.max(point.method_10264(), selection.pendingCorner[0].method_10264());
                int minZ = Math.min(point.method_10260(), selection.pendingCorner[0].method_10260());
                int maxZ = Math.max(point.method_10260(), selection.pendingCorner[0].method_10260());
                // The 4-block width minimum applies only to areas. Trigger places may be as small
                // as one block.
                if (area && (maxX - minX < 4 || maxZ - minZ < 4)) {
                    tell(player, "Choose an area at least 4 blocks wide in both directions.");
                    return class_1269.field_5812;
                }
                // Any circle shape on the place is replaced by a rectangle once two corners are
                // marked.
                place.areaShape = "rectangle";
                place.minX = minX; place.maxX = maxX;
                place.minY = minY; place.maxY = maxY;
                place.minZ = minZ; place.maxZ = maxZ;
                syncLegacyPlace(settings, place);
                controller.configure(settings);
                selection.pendingCorner[0] = null;
                // Stores the revision produced by this player's own configure call, so the next
                // click does not treat it as an outside change and drop the corner.
                selection.revision[0] = controller.revision();
                tell(player, place.name + " marked. Reopen the controller to continue your graph.");
            }
            sendOverlay(player, selection);
            return class_1269.field_5812;
        }
        // For non-corner places a sneak-click removes the last point. For a location that means
        // clearing its destination.
        if (player.method_5715()) {
            if (!place.points.isEmpty()) place.points.removeLast();
        } else {
            class_2338 point = clicked.method_10084().method_10059(selection.pos);
            // The 384-point cap counts points across all places. A location that already has a
            // point is exempt, because it is cleared before the new point is added and the total
            // does not rise. For example, at 384 points a location holding 1 point can still be
            // moved, while an empty location cannot be set. A route place is also capped at 24
            // points on its own.
            int total = settings.places.stream().mapToInt(p -> p.points.size()).sum();
            if (!withinBounds(point) || (place.kind.equals("route") && place.points.size() >= AnimalSettings.MAX_ROUTE)
                    || (total >= AnimalPlace.MAX_TOTAL_POINTS && (!place.kind.equals("location") || place.points.isEmpty()))) {
                tell(player, "Each route allows 24 stops within 24 blocks horizontally and 8 vertically of the controller.");
                return class_1269.field_5812;
            }
            if (place.kind.equals("location")) place.points.clear();
            place.points.add(new AnimalSettings.Point(point.method_10263(), point.method_10264(), point.method_10260()));
        }
        syncLegacyPlace(settings, place);
        controller.configure(settings);
        // Saves the new revision so this player's edit does not clear a pending corner on the next
        // click.
        selection.revision[0] = controller.revision();
        tell(player, place.name + ": " + (place.kind.equals("route")
                ? place.points.size() + " stops."
                : place.points.isEmpty() ? "destination cleared." : "destination marked."));
        sendOverlay(player, selection);
        return class_1269.field_5812;
    }

    private static boolean withinBounds(class_2338 point) {
        // Widening to long keeps Math.abs from returning a negative value for Integer.MIN_VALUE,
        // which would otherwise pass the check.
        return Math.abs((long) point.method_10263()) <= AnimalSettings.MAX_RADIUS && Math.abs((long) point.method_10260()) <= AnimalSettings.MAX_RADIUS
                && Math.abs((long) point.method_10264()) <= 8;
    }

    /**
     * Copies the place's bounds or points into the flat fields for the ids "home", "legacy_route"
     * and "trigger" only, and only when the kind matches the id. Any other place leaves the
     * settings unchanged.
     */
    static void syncLegacyPlace(AnimalSettings settings, AnimalPlace place) {
        switch (place.id) {
            case "home" -> {
                if (!place.kind.equals("area")) return;
                settings.areaShape = place.areaShape;
                settings.radius = place.radius;
                settings.areaMinX = place.minX; settings.areaMaxX = place.maxX;
                settings.areaMinZ = place.minZ; settings.areaMaxZ = place.maxZ;
            }
            case "legacy_route" -> {
                if (!place.kind.equals("route")) return;
                settings.route = new ArrayList<>(place.points);
            }
            case "trigger" -> {
                if (!place.kind.equals("trigger")) return;
                settings.triggerMinX = place.minX; settings.triggerMaxX = place.maxX;
                settings.triggerMinY = place.minY; settings.triggerMaxY = place.maxY;
                settings.triggerMinZ = place.minZ; settings.triggerMaxZ = place.maxZ;
            }
            default -> {
            }
        }
    }

    /**
     * The reverse direction: the place with this id is replaced by the version that
     * AnimalPlace.defaults builds from the current settings. Only its display name is kept.
     * Nothing happens if no such place exists or defaults has no entry with that id.
     */
    static void syncNamedLegacyPlace(AnimalSettings settings, String id) {
        AnimalPlace existing = settings.place(id);
        if (existing == null) return;
        for (AnimalPlace replacement : AnimalPlace.defaults(settings)) {
            if (replacement.id.equals(id)) {
                replacement.name = existing.name;
                settings.places.set(settings.places.indexOf(existing), replacement);
                return;
            }
        }
    }

    /**
     * Draws one named place: its points at block centres, then for area and trigger kinds a
     * 24-point outline and any pending corner.
     */
    private static void showPlace(class_3222 player, Selection selection, AnimalPlace place) {
        class_3218 world = player.method_51469();
        for (AnimalSettings.Point point : place.points) {
            class_2338 block = point.at(selection.pos);
            world.method_14166(player, class_2398.field_11207,
                    true, false, block.method_10263() + .5, block.method_10264() + .15, block.method_10260() + .5,
                    2, .05, .05, .05, 0);
        }
        if (place.kind.equals("area") || place.kind.equals("trigger")) {
            for (int i = 0; i < 24; i++) {
                double x, z;
                // Only area places can be circles, centred on the place's centre. Triggers always
                // use the rectangle path.
                if (place.kind.equals("area") && place.areaShape.equals("circle")) {
                    double angle = i * Math.PI / 12;
                    x = place.centerX() + Math.cos(angle) * place.radius;
                    z = place.centerZ() + Math.sin(angle) * place.radius;
                } else {
                    // The place outline runs to max + 1 on both axes, tracing the outer block
                    // edges as the legacy trigger outline does.
                    double t = (i % 6) / 6.0;
                    x = switch (i / 6) {
                        case 0 -> place.minX + t * (place.maxX - place.minX + 1);
                        case 1 -> place.maxX + 1;
                        case 2 -> place.maxX + 1 - t * (place.maxX - place.minX + 1);
                        default -> place.minX;
                    };
                    z = switch (i / 6) {
                        case 0 -> place.minZ;
                        case 1 -> place.minZ + t * (place.maxZ - place.minZ + 1);
                        case 2 -> place.maxZ + 1;
                        default -> place.maxZ + 1 - t * (place.maxZ - place.minZ + 1);
                    };
                }
                // Triggers are drawn just above minY and areas 1.1 above it, each with a different
                // particle type.
                world.method_14166(player, place.kind.equals("trigger")
                                ? class_2398.field_11207 : class_2398.field_11211, true,
                                false, selection.pos.method_10263() + x,
                                selection.pos.method_10264() + place.minY + (place.kind.equals("trigger") ? .15 : 1.1),
                                selection.pos.method_10260() + z,
                                1, 0, 0, 0, 0);
            }
            // The pending first corner is marked with a denser burst at its absolute position, so
            // the player sees which corner is waiting for its match.
            if (selection.pendingCorner[0] != null) {
                class_2338 pending = selection.pos.method_10081(selection.pendingCorner[0]);
                world.method_14166(player, class_2398.field_11207,
                        true, false, pending.method_10263() + .5, pending.method_10264() + 1.1, pending.method_10260() + .5,
                                5, .05, .05, .05, 0);
            }
        }
    }

    private static void tell(class_3222 player, String message) {
        // The true flag sends the text as an overlay message rather than a chat line.
        player.method_7353(class_2561.method_43470(message), true);
    }
}
