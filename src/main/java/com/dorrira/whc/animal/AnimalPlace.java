/*
 * Holds one named place of an animal controller, which is an area, location, route or trigger,
 * together with its stops and local bounds. sanitized clamps every field into fixed editable
 * ranges in place and returns this, so calls can be chained. contains and centerX/centerZ test
 * positions differently by kind and shape. defaults builds the three places that mirror the older
 * settings fields.
 */
package com.dorrira.whc.animal;

import java.util.ArrayList;
import java.util.List;

public final class AnimalPlace {
    public static final int MAX_PLACES = 16;
    public static final int MAX_TOTAL_POINTS = 384;
    public static final List<String> KINDS = List.of(
            "area", "location", "route", "trigger");
    public String id = "place", name = "New place", kind = "area";
    public List<AnimalSettings.Point> points = new ArrayList<>();
    public String areaShape = "circle"; public int radius = 8;
    public int minX=-8, maxX=8, minY=0, maxY=1, minZ=-8, maxZ=8;

    public AnimalPlace() { }
    public AnimalPlace(String id, String name, String kind) {
        this.id = id; this.name = name; this.kind = kind; }
    /**
     * The overload without a species sanitizes stops as if the species were "bull".
     */
    public AnimalPlace sanitized() { return sanitized("bull"); }

    /**
     * Changes this object. A blank name becomes "New place", and other names are stripped and cut
     * to 48 characters. A null or unknown kind becomes area, and any shape other than rectangle
     * becomes circle. Radius is clamped to 2..24, x and z to -24..24, and y to -8..8. Each max is
     * raised to at least its min, so minX 10 with maxX 3 gives maxX 10.
     */
    public AnimalPlace sanitized(String species) {
        id = cleanId(id); name = name == null || name.isBlank() ? "New place" :
                name.strip().substring(0, Math.min(name.strip().length(), 48));
        if (!KINDS.contains(kind == null ? "" : kind)) kind = "area";
        if (!"rectangle".equals(areaShape)) areaShape = "circle";
        radius = Math.clamp(radius, 2, AnimalSettings.MAX_RADIUS); minX = Math.clamp(minX, -AnimalSettings.MAX_RADIUS, AnimalSettings.MAX_RADIUS);
        maxX = Math.clamp(maxX, minX, AnimalSettings.MAX_RADIUS); minY = Math.clamp(minY, -8, 8);
        maxY = Math.clamp(maxY, minY, 8); minZ = Math.clamp(minZ, -AnimalSettings.MAX_RADIUS, AnimalSettings.MAX_RADIUS);
        maxZ = Math.clamp(maxZ, minZ, AnimalSettings.MAX_RADIUS); ArrayList<AnimalSettings.Point> safe = new ArrayList<>();
        // Keeps at most 24 stops, dropping those outside the editable bounds.
        if (points != null) for (var point : points) if (safe.size() == AnimalSettings.MAX_ROUTE) break;
            else if (point != null && Math.abs((long) point.x()) <= AnimalSettings.MAX_RADIUS
                    && Math.abs((long) point.z()) <= AnimalSettings.MAX_RADIUS
                    && Math.abs((long) point.y()) <= 8) safe.add(point.sanitized(species));
        // points is replaced with a new list, so the list that came in is no longer shared.
        points = safe; return this;
    }

    /**
     * Keeps only letters, digits, underscore and hyphen, then cuts the result to 48 characters.
     * Null gives an empty id, and "my pen!" gives "mypen".
     */
    public static String cleanId(String value) {
        String cleaned = value == null ? "" : value.replaceAll("[^a-zA-Z0-9_-]", "");
        return cleaned.substring(0, Math.min(cleaned.length(), 48));
    }

    /**
     * A rectangle's centre is the midpoint plus .5 to reach the block centre, so minX -8 and maxX
     * 8 give 0.5. A circle is centred on the first stop's block centre, or on .5 when there are no
     * stops.
     */
    public double centerX() { return "rectangle".equals(areaShape)
        ? (minX + maxX) / 2.0 + .5 : points.isEmpty() ? .5 : points.getFirst().x() + .5; }
    public double centerZ() { return "rectangle".equals(areaShape)
        ? (minZ + maxZ) / 2.0 + .5 : points.isEmpty() ? .5 : points.getFirst().z() + .5; }

    /**
     * Triggers ignore the shape and use a half-open block box with two extra blocks of height, so
     * minY 0 and maxY 1 cover y from 0 up to but not including 3. Other places ignore y: a
     * rectangle is tested inclusively between block centres, and a circle by flat distance to the
     * centre.
     */
    public boolean contains(double x, double y, double z) {
        if ("trigger".equals(kind)) return x >= minX && x < maxX + 1
                && y >= minY && y < maxY + 2 && z >= minZ && z < maxZ + 1;
        return "rectangle".equals(areaShape) ? x >= minX + .5 && x <= maxX + .5
                && z >= minZ + .5 && z <= maxZ + .5 : Math.hypot(x - centerX(),
                        z - centerZ()) <= radius;
    }

    /**
     * Copies the home area, route and trigger box from the older settings fields into places with
     * fixed ids, sanitized for the settings' species. The route list is copied, and the returned
     * list can be modified.
     */
    public static List<AnimalPlace> defaults(AnimalSettings settings) {
        AnimalPlace home = new AnimalPlace("home", "Home pasture", "area");
        home.areaShape = settings.areaShape; home.radius = settings.radius;
        home.minX = settings.areaMinX; home.maxX = settings.areaMaxX;
        home.minZ = settings.areaMinZ; home.maxZ = settings.areaMaxZ;
        AnimalPlace route = new AnimalPlace("legacy_route", "Main route", "route");
        if (settings.route != null) route.points = new ArrayList<>(settings.route);
        AnimalPlace trigger = new AnimalPlace("trigger", "Player trigger", "trigger");
        trigger.areaShape = "rectangle"; trigger.minX = settings.triggerMinX;
        trigger.maxX = settings.triggerMaxX; trigger.minY = settings.triggerMinY;
        trigger.maxY = settings.triggerMaxY; trigger.minZ = settings.triggerMinZ;
        trigger.maxZ = settings.triggerMaxZ;
        return new ArrayList<>(List.of(home.sanitized(settings.species),
                route.sanitized(settings.species), trigger.sanitized(settings.species)));
    }
}
