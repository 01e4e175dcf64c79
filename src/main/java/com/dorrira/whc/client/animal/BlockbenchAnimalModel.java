/*
 * Turns a Blockbench-style entity JSON (groups, elements, outliner, animations) into a tree of
 * bones with baked cube meshes plus named keyframe clips, then samples a clip into per-bone poses
 * and draws the tree through a matrix stack. The constructor builds everything once; pose()
 * samples tracks and keeps quantized results in an LRU cache that previewBounds() and draw() both
 * read. draw() may blend two poses on private copies before drawBone() recurses, and bounds()
 * mirrors the same transform order so preview bounds match what is drawn. Each mesh is a flat
 * array of 8 floats per vertex (position, uv, normal), four vertices per face, positioned relative
 * to its bone's origin.
 */
package com.dorrira.whc.client.animal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Replay of Blockbench's reusable keyframe animations.
 */
@Environment(EnvType.CLIENT)
final class BlockbenchAnimalModel {
    /**
     * One keyframe; its interpolation string decides how the segment that starts at this key is
     * filled, and time uses the same units as clip length and the sampled t.
     */
    @Environment(EnvType.CLIENT)
    private record Key(float time, Vector3f value, String interpolation) {
    }

    /**
     * Keys are sorted by ascending time and never empty, because a channel list only exists after
     * its first key is added; bone is the animator's JSON key, which only takes effect when it
     * equals a group uuid used as Bone.id.
     */
    @Environment(EnvType.CLIENT)
    private record Track(String bone, String channel, Key[] keys) {
        /**
         * Samples one animation channel with the interpolation mode used at the BBModel key.
         *
         * Linear keys interpolate neighboring values. CatmullRom keys use neighboring boundary-clamped
         * control values.
         */
        void sample(float t, Vector3f out) {
            // Before the first key, or with a single key, the first value holds; this also makes
            // the search below start with keys[0].time < t.
            if (keys.length == 1 || t <= keys[0].time) {
                out.set(keys[0].value);
                return;
            }
            // After the last key the value holds, so from here on keys[0].time < t < last time.
            if (t >= keys[keys.length - 1].time) {
                out.set(keys[keys.length - 1].value);
                return;
            }

            // Binary search ending with before as the last key whose time is <= t and after as the
            // next key; for times 0, 1, 2 and t = 1.5, middle 1 moves before to 1 and the loop
            // stops with span 1 and delta 0.5.
            int before = 0;
            int after = keys.length - 1;
            while (after - before > 1) {
                int middle = (before + after) >>> 1;
                if (keys[middle].time <= t) {
                    before = middle;
                } else {
                    after = middle;
                }
            }
            float span = keys[after].time - keys[before].time;
            float delta = span == 0.0f ? 0.0f : (t - keys[before].time) / span;
            // Only "linear" and "catmullrom" pass the constructor, so every non-Catmull-Rom
            // segment is a straight lerp between the two bracketing keys.
            if (!keys[before].interpolation.equals("catmullrom")) {
                keys[before].value.lerp(keys[after].value, delta, out);
                return;
            }

            // Outer control points clamp to the array ends, so the first and last segments reuse
            // their endpoint as the missing neighbour.
            Vector3f p0 = keys[Math.max(0, before - 1)].value;
            Vector3f p1 = keys[before].value;
            Vector3f p2 = keys[after].value;
            Vector3f p3 = keys[Math.min(keys.length - 1, after + 1)].value;
            float square = delta * delta;
            float cube = square * delta;
            // Catmull-Rom with factor 0.5: at delta 0 the sum reduces to p1 and at delta 1 to p2,
            // so the curve meets both bracketing keys exactly.
            out.set(.5f * (2 * p1.x + (-p0.x + p2.x) * delta
                            + (2 * p0.x - 5 * p1.x + 4 * p2.x - p3.x) * square
                            + (-p0.x + 3 * p1.x - 3 * p2.x + p3.x) * cube),
                    .5f * (2 * p1.y + (-p0.y + p2.y) * delta
                            + (2 * p0.y - 5 * p1.y + 4 * p2.y - p3.y) * square
                            + (-p0.y + 3 * p1.y - 3 * p2.y + p3.y) * cube),
                    .5f * (2 * p1.z + (-p0.z + p2.z) * delta
                            + (2 * p0.z - 5 * p1.z + 4 * p2.z - p3.z) * square
                            + (-p0.z + 3 * p1.z - 3 * p2.z + p3.z) * cube));
        }
    }

    /**
     * length is at least 0.01 and loop is true only for the JSON loop value "loop".
     */
    @Environment(EnvType.CLIENT)
    private record Clip(float length, boolean loop, List<Track> tracks) {
    }

    /**
     * origin is the bone's absolute model-space pivot, rotation is in degrees, and each cubes
     * entry is a baked 8-float-stride mesh relative to origin.
     */
    @Environment(EnvType.CLIENT)
    private record Bone(String id, Vector3f origin, Vector3f rotation, List<Bone> children,
                        List<float[]> cubes) {
    }

    /**
     * Starts as zero offset, zero rotation and unit scale, so channels no track writes leave the
     * bone at rest.
     */
    @Environment(EnvType.CLIENT)
    private static final class Pose {
        final Vector3f position = new Vector3f();
        final Vector3f rotation = new Vector3f();
        final Vector3f scale = new Vector3f(1.0f);
    }

    /**
     * Cache key of requested action and quantized sample time in whole milliseconds.
     */
    @Environment(EnvType.CLIENT)
    private record PoseKey(String action, int milliseconds) {
    }

    private final List<Bone> roots;
    private final Map<String, Clip> clips = new HashMap<>();
    /**
     * Access-ordered map (third argument true) so removeEldestEntry drops the least recently read
     * pose once more than 2048 are held; cached maps are shared and must not be mutated.
     */
    private final Map<PoseKey, Map<String, Pose>> sampledPoses =
            new LinkedHashMap<>(256, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<PoseKey, Map<String, Pose>> eldest) {
                    return size() > 2048;
                }
            };
    /**
     * Degrees-to-radians factor, since bone, cube and pose rotations are stored in degrees.
     */
    private static final float RAD = 0.017453292F;
    /**
     * Shared zero vector used as the root parent origin and default pose values; it must never be
     * written.
     */
    private static final Vector3f ZERO = new Vector3f();
    /**
     * Filled lazily by previewBounds() and then returned as is.
     */
    private Bounds previewBounds;

    BlockbenchAnimalModel(JsonObject entity) {
        this(entity, null);
    }

    /**
     * Builds a model from the base entity. With an accessory, only the accessory's cubes are drawn,
     * attached to the entity bone named by its "attach_to" value.
     */
    BlockbenchAnimalModel(JsonObject entity, JsonObject accessory) {
        // Groups always come from the entity, while cubes come from the accessory when one is
        // given, so accessory cubes hang on the entity's bone tree.
        Map<String, JsonObject> groups = new HashMap<>();
        Map<String, JsonObject> cubes = new HashMap<>();
        for (JsonElement element : entity.getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            groups.put(group.get("uuid").getAsString(), group);
        }
        JsonObject geometry = accessory == null ? entity : accessory;
        String attachTo = accessory == null ? null : accessory.get("attach_to").getAsString();
        // The attach bone must exist by name among the entity groups, otherwise construction fails
        // before any mesh is built.
        if (attachTo != null && groups.values().stream().noneMatch(group ->
                group.get("name").getAsString().equals(attachTo))) {
            throw new IllegalArgumentException("Missing animal accessory bone: " + attachTo);
        }
        for (JsonElement element : geometry.getAsJsonArray("elements")) {
            JsonObject cube = element.getAsJsonObject();
            cubes.put(cube.get("uuid").getAsString(), cube);
        }
        // Texture size used to turn pixel UVs into 0..1, e.g. u 16 on width 64 becomes 0.25.
        float textureWidth = geometry.getAsJsonObject("resolution").get("width").getAsFloat();
        float textureHeight = geometry.getAsJsonObject("resolution").get("height").getAsFloat();
        roots = new ArrayList<>();
        for (JsonElement element : entity.getAsJsonArray("outliner")) {
            // Non-object outliner entries are bare cube uuids outside any group; they are skipped,
            // so such cubes are never drawn.
            if (element.isJsonObject()) {
                roots.add(bone(element.getAsJsonObject(), groups, cubes, textureWidth, textureHeight, attachTo));
            }
        }

        for (JsonElement element : entity.getAsJsonArray("animations")) {
            JsonObject animation = element.getAsJsonObject();
            List<Track> tracks = new ArrayList<>();
            for (Map.Entry<String, JsonElement> animator : animation.getAsJsonObject("animators").entrySet()) {
                JsonObject data = animator.getValue().getAsJsonObject();
                if (!data.has("keyframes")) {
                    continue;
                }
                Map<String, List<Key>> channels = new HashMap<>();
                for (JsonElement e : data.getAsJsonArray("keyframes")) {
                    JsonObject key = e.getAsJsonObject();
                    String channel = key.get("channel").getAsString();
                    // Keyframes on any other channel are ignored rather than rejected.
                    if (!Set.of("position", "rotation", "scale").contains(channel)) {
                        continue;
                    }
                    String interpolation = key.get("interpolation").getAsString();
                    if (!Set.of("linear", "catmullrom").contains(interpolation)) {
                        // One step or bezier-style key makes the whole model fail to load.
                        throw new IllegalArgumentException("Animal models require linear or Catmull-Rom keyframes");
                    }
                    // Only the first data point of a key is read.
                    JsonObject point = key.getAsJsonArray("data_points").get(0).getAsJsonObject();
                    channels.computeIfAbsent(channel, ignored -> new ArrayList<>()).add(new Key(
                            key.get("time").getAsFloat(),
                            new Vector3f(point.get("x").getAsFloat(),
                                    point.get("y").getAsFloat(),
                                    point.get("z").getAsFloat()),
                            interpolation));
                }
                channels.forEach((channel, keys) -> {
                    // Sorting is required by the binary search in sample(); List.sort is stable,
                    // so keys with equal times keep their file order.
                    keys.sort(Comparator.comparingDouble(Key::time));
                    tracks.add(new Track(animator.getKey(), channel, keys.toArray(Key[]::new)));
                });
            }
            // A later animation with the same name replaces the earlier clip.
            clips.put(animation.get("name").getAsString(), new Clip(
                    Math.max(.01f, animation.get("length").getAsFloat()),
                    animation.get("loop").getAsString().equals("loop"),
                    tracks));
        }
    }

    /**
     * Recursively builds a bone from an outliner node; in accessory mode its own cubes are skipped
     * and the accessory cubes are attached to every group named accessoryBone.
     */
    private Bone bone(JsonObject object, Map<String, JsonObject> groups,
                      Map<String, JsonObject> cubes, float textureWidth, float textureHeight, String accessoryBone) {
        String id = object.get("uuid").getAsString();
        JsonObject group = groups.get(id);
        Vector3f origin = vector(group, "origin", new Vector3f());
        List<Bone> children = new ArrayList<>();
        List<float[]> meshes = new ArrayList<>();
        for (JsonElement e : object.getAsJsonArray("children")) {
            if (e.isJsonObject()) {
                children.add(bone(e.getAsJsonObject(), groups, cubes, textureWidth, textureHeight, accessoryBone));
            } else if (accessoryBone == null) {
                JsonObject cube = cubes.get(e.getAsString());
                if (cube != null && (!cube.has("export") || cube.get("export").getAsBoolean())) {
                    meshes.add(mesh(cube, origin, textureWidth, textureHeight));
                }
            }
        }
        // The accessory cubes are baked against this bone's origin so they sit where the group
        // sits.
        if (accessoryBone != null && group.get("name").getAsString().equals(accessoryBone)) {
            for (JsonObject cube : cubes.values()) {
                meshes.add(mesh(cube, origin, textureWidth, textureHeight));
            }
        }
        return new Bone(id, origin, vector(group, "rotation", new Vector3f()), children, meshes);
    }

    private static float[] mesh(JsonObject cube, Vector3f origin, float textureWidth, float textureHeight) {
        Vector3f from = vector(cube, "from", new Vector3f());
        Vector3f to = vector(cube, "to", new Vector3f());
        Vector3f pivot = vector(cube, "origin", new Vector3f());
        Vector3f rotation = vector(cube, "rotation", new Vector3f());
        // Maps a cube corner p to R(p - pivot) + (pivot - origin): rotate about the cube's own
        // pivot, then express the result relative to the bone origin that drawBone translates to.
        Matrix4f matrix = new Matrix4f()
                .translation(new Vector3f(pivot).sub(origin))
                .rotateZYX(rotation.z * RAD, rotation.y * RAD, rotation.x * RAD)
                .translate(-pivot.x, -pivot.y, -pivot.z);

        float x0 = from.x;
        float y0 = from.y;
        float z0 = from.z;
        float x1 = to.x;
        float y1 = to.y;
        float z1 = to.z;
        // Four corners per face in the order matched with the UV table below; each array holds x,
        // y, z for corner 0 through 3.
        Map<String, float[]> vertices = Map.of(
                "north", new float[]{x1, y1, z0, x1, y0, z0, x0, y0, z0, x0, y1, z0},
                "south", new float[]{x0, y1, z1, x0, y0, z1, x1, y0, z1, x1, y1, z1},
                "east", new float[]{x1, y1, z1, x1, y0, z1, x1, y0, z0, x1, y1, z0},
                "west", new float[]{x0, y1, z0, x0, y0, z0, x0, y0, z1, x0, y1, z1},
                "up", new float[]{x0, y1, z1, x1, y1, z1, x1, y1, z0, x0, y1, z0},
                "down", new float[]{x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1});
        Map<String, Vector3f> normals = Map.of(
                "north", new Vector3f(0, 0, -1), "south", new Vector3f(0, 0, 1),
                "east", new Vector3f(1, 0, 0), "west", new Vector3f(-1, 0, 0),
                "up", new Vector3f(0, 1, 0), "down", new Vector3f(0, -1, 0));

        List<Float> out = new ArrayList<>();
        // Faces without a texture, or with a JSON null one, contribute no vertices at all.
        for (Map.Entry<String, JsonElement> e : cube.getAsJsonObject("faces").entrySet()) {
            JsonObject face = e.getValue().getAsJsonObject();
            if (!face.has("texture") || face.get("texture").isJsonNull()) {
                continue;
            }
            JsonArray uv = face.getAsJsonArray("uv");
            float u0 = uv.get(0).getAsFloat() / textureWidth;
            float v0 = uv.get(1).getAsFloat() / textureHeight;
            float u1 = uv.get(2).getAsFloat() / textureWidth;
            float v1 = uv.get(3).getAsFloat() / textureHeight;
            float[] vertex = vertices.get(e.getKey());
            // Top and bottom faces pair corners with UVs in a different order than the side faces.
            float[][] textures = e.getKey().equals("up") || e.getKey().equals("down")
                    ? new float[][]{{u0, v0}, {u1, v0}, {u1, v1}, {u0, v1}}
                    : new float[][]{{u0, v0}, {u0, v1}, {u1, v1}, {u1, v0}};
            // Face rotation in degrees becomes a quarter-turn count in 0..3; 270 gives 3 and -90
            // gives floorMod(-1, 4) = 3, and it shifts which UV corner each vertex takes.
            int faceTurns = face.has("rotation") ? Math.floorMod(face.get("rotation").getAsInt() / 90, 4) : 0;
            // transformDirection ignores the translation, so the normal follows only the cube
            // rotation and is renormalized.
            Vector3f normal = matrix.transformDirection(new Vector3f(normals.get(e.getKey()))).normalize();
            for (int i = 0; i < 4; i++) {
                Vector3f point = matrix.transformPosition(new Vector3f(vertex[i * 3], vertex[i * 3 + 1], vertex[i * 3 + 2]));
                // Writes the fixed 8-float vertex layout that bounds() and drawBone() read with
                // stride 8.
                for (float value : new float[]{point.x, point.y, point.z,
                        textures[(i + faceTurns) % 4][0], textures[(i + faceTurns) % 4][1],
                        normal.x, normal.y, normal.z}) {
                    out.add(value);
                }
            }
        }
        float[] floats = new float[out.size()];
        for (int i = 0; i < floats.length; i++) {
            floats[i] = out.get(i);
        }
        return floats;
    }

    /**
     * Reads the first three array elements as a vector; the fallback is returned as is when the
     * key is absent.
     */
    private static Vector3f vector(JsonObject source, String key, Vector3f fallback) {
        if (!source.has(key)) {
            return fallback;
        }
        JsonArray array = source.getAsJsonArray(key);
        return new Vector3f(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
    }

    @Environment(EnvType.CLIENT)
    record Bounds(Vector3f min, Vector3f max) {
    }

    /**
     * Returns model-space bounds from the same idle pose used by the runtime model.
     */
    Bounds previewBounds() {
        // Bounds are computed once and the same Bounds object is returned afterwards.
        if (previewBounds != null) {
            return previewBounds;
        }
        Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
        Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
        // Samples idle at time 0 with 20 samples per second; when no idle clip exists pose()
        // returns an empty map, so bounds come from the rest pose.
        Map<String, Pose> poses = pose("idle", 0f, 20);
        for (Bone root : roots) {
            bounds(root, ZERO, poses, new Matrix4f(), min, max);
        }
        // Still infinite means no vertex was visited, so a default box 16 wide and 16 high
        // standing on y 0 is used.
        if (!Float.isFinite(min.x)) {
            min.set(-8, 0, -8);
            max.set(8, 16, 8);
        }
        return previewBounds = new Bounds(min, max);
    }

    /**
     * Must keep drawBone's order of translate, rotate, then scale, or preview bounds will drift
     * from the drawn model.
     */
    private void bounds(Bone bone, Vector3f parent, Map<String, Pose> poses, Matrix4f parentMatrix,
                        Vector3f min, Vector3f max) {
        Pose pose = poses.get(bone.id);
        Vector3f position = pose == null ? ZERO : pose.position;
        Vector3f rotation = pose == null ? ZERO : pose.rotation;
        Matrix4f matrix = new Matrix4f(parentMatrix)
                .translate(bone.origin.x - parent.x + position.x,
                        bone.origin.y - parent.y + position.y,
                        bone.origin.z - parent.z + position.z)
                .rotateZYX((bone.rotation.z + rotation.z) * RAD,
                        (bone.rotation.y + rotation.y) * RAD,
                        (bone.rotation.x + rotation.x) * RAD);
        if (pose != null) {
            matrix.scale(pose.scale);
        }
        Vector3f point = new Vector3f();
        for (float[] mesh : bone.cubes) {
            for (int i = 0; i < mesh.length; i += 8) {
                matrix.transformPosition(point.set(mesh[i], mesh[i + 1], mesh[i + 2]));
                min.min(point);
                max.max(point);
            }
        }
        for (Bone child : bone.children) {
            // Children receive this bone's origin so their translation is the offset between the
            // two absolute origins.
            bounds(child, bone.origin, poses, matrix, min, max);
        }
    }

    /**
     * Evaluates all targeted bones for one action and caches them while frame times are quantized.
     */
    private Map<String, Pose> pose(String action, float seconds, int samplesPerSecond) {
        // An unknown action falls back to the idle clip; with neither, the empty map leaves every
        // bone at rest.
        Clip clip = clips.getOrDefault(action, clips.get("idle"));
        if (clip == null) {
            return Map.of();
        }
        // Looping time wraps in whole milliseconds, e.g. length 2.5 and 3.7 seconds gives 3700 mod
        // 2500 = 1200, so t = 1.2; negative input counts as 0, and non-looping clips clamp to
        // 0..length.
        float t = clip.loop
                ? Math.floorMod((long) (Math.max(0f, seconds) * 1000f),
                Math.max(1L, (long) (clip.length * 1000f))) / 1000f
                : Math.clamp(seconds, 0f, clip.length);
        if (samplesPerSecond > 0) {
            // Floors t to the sample grid; at 20 per second 1.23 becomes floor(24.6) / 20 = 1.2,
            // so nearby frames share one cache entry.
            t = (float) Math.floor(t * samplesPerSecond) / samplesPerSecond;
        }
        // Keyed by the requested action name, so an unknown action cached under its own name still
        // holds the idle fallback's pose.
        PoseKey key = new PoseKey(action, Math.round(t * 1000f));
        // A rate of zero or less bypasses the cache in both directions and samples fresh every
        // call.
        Map<String, Pose> sampled = samplesPerSecond > 0 ? sampledPoses.get(key) : null;
        if (sampled != null) {
            return sampled;
        }
        Map<String, Pose> poses = new HashMap<>();
        for (Track track : clip.tracks) {
            // Several tracks on the same bone share one Pose; a later track on the same channel
            // overwrites the earlier result.
            Pose pose = poses.computeIfAbsent(track.bone, ignored -> new Pose());
            switch (track.channel) {
                case "rotation" -> track.sample(t, pose.rotation);
                case "position" -> track.sample(t, pose.position);
                case "scale" -> track.sample(t, pose.scale);
            }
        }
        if (samplesPerSecond > 0) {
            sampledPoses.put(key, poses);
        }
        return poses;
    }

    /**
     * Draws the pose, optionally crossfading from the previous visible animation.
     */
    void draw(class_4587.class_4665 entry, class_4588 vertices, int light, int overlay,
              String action, float seconds, String lastAction, float lastSeconds, float fade,
              int sampleRate) {
        Map<String, Pose> poses = pose(action, seconds, sampleRate);
        // Any fade of 1 or more draws the target pose directly with no blending.
        if (fade < 1f) {
            // The sampled-pose cache is shared across renders and must never be blended in place.
            Map<String, Pose> target = new HashMap<>();
            poses.forEach((id, source) -> {
                Pose copy = new Pose();
                copy.position.set(source.position);
                copy.rotation.set(source.rotation);
                copy.scale.set(source.scale);
                target.put(id, copy);
            });
            poses = target;
            // The previous pose may also be a cached map, so it is only read; every lerp below
            // writes into the private copies.
            Map<String, Pose> from = pose(lastAction, lastSeconds, sampleRate);
            // The union of both bone sets lets bones animated only in the previous pose ease back
            // to rest.
            Set<String> boneIds = new HashSet<>(poses.keySet());
            boneIds.addAll(from.keySet());
            for (String id : boneIds) {
                Pose to = poses.computeIfAbsent(id, ignored -> new Pose());
                Pose previous = from.get(id);
                // With no previous value the bone blends from rest: offset and rotation scale by
                // fade and scale moves from 1, e.g. scale 2 at fade 0.25 gives 1.25.
                if (previous == null) {
                    to.position.mul(fade);
                    to.rotation.mul(fade);
                    to.scale.set(1f + (to.scale.x - 1f) * fade,
                            1f + (to.scale.y - 1f) * fade,
                            1f + (to.scale.z - 1f) * fade);
                } else {
                    // Interpolates from the previous value toward the target by fade and stores
                    // the result in the target copy.
                    previous.position.lerp(to.position, fade, to.position);
                    previous.rotation.lerp(to.rotation, fade, to.rotation);
                    previous.scale.lerp(to.scale, fade, to.scale);
                }
            }
        }
        // A fresh class_4587 seeded with both matrices of entry keeps the per-bone transforms off
        // the caller's stack.
        class_4587 matrices = new class_4587();
        matrices.method_23760().method_23761().set(entry.method_23761());
        matrices.method_23760().method_23762().set(entry.method_23762());
        for (Bone root : roots) {
            drawBone(root, ZERO, poses, matrices, vertices, light, overlay);
        }
    }

    /**
     * Pushes a transform for the bone, emits its baked vertices, recurses into children, then
     * pops, so sibling bones never inherit each other's motion.
     */
    private void drawBone(Bone bone, Vector3f parent, Map<String, Pose> poses,
                          class_4587 matrices, class_4588 vertices, int light, int overlay) {
        Pose pose = poses.get(bone.id);
        matrices.method_22903();
        // Translates by the offset from the parent origin plus the animated position; roots use
        // ZERO, so their first translation is their absolute origin.
        matrices.method_46416(bone.origin.x - parent.x + (pose == null ? 0 : pose.position.x),
                bone.origin.y - parent.y + (pose == null ? 0 : pose.position.y),
                bone.origin.z - parent.z + (pose == null ? 0 : pose.position.z));
        matrices.method_22907(new Quaternionf().rotationZYX(
                (bone.rotation.z + (pose == null ? 0 : pose.rotation.z)) * RAD,
                (bone.rotation.y + (pose == null ? 0 : pose.rotation.y)) * RAD,
                (bone.rotation.x + (pose == null ? 0 : pose.rotation.x)) * RAD));
        if (pose != null) {
            matrices.method_22905(pose.scale.x, pose.scale.y, pose.scale.z);
        }

        // Each vertex consumes one 8-float record: position from slots 0-2, UV from 3-4 and normal
        // from 5-7, both transformed through the current stack entry.
        for (float[] mesh : bone.cubes) {
            for (int i = 0; i < mesh.length; i += 8) {
                vertices.method_56824(matrices.method_23760(), mesh[i], mesh[i + 1], mesh[i + 2])
                        .method_39415(-1)
                        .method_22913(mesh[i + 3], mesh[i + 4])
                        .method_22922(overlay)
                        .method_60803(light)
                        .method_60831(matrices.method_23760(), mesh[i + 5], mesh[i + 6], mesh[i + 7]);
            }
        }
        for (Bone child : bone.children) {
            drawBone(child, bone.origin, poses, matrices, vertices, light, overlay);
        }
        // Balances the push at the top so the caller's entry is unchanged for the next sibling.
        matrices.method_22909();
    }
}
