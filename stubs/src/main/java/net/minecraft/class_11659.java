// Stand-in for Minecraft's OrderedRenderCommandQueue (intermediary class_11659): not the real game class. Records what renderers submit.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_11659 {
    /** One recorded submission: kind is text, block_model or custom; vertices counts what a custom renderer emitted, mesh holds each one's x, y, z (through its pose) and overlay. */
    public record Submitted(String kind, String text, int color, int light, Object what, Matrix4f pose, int vertices, List<float[]> mesh) {
    }

    /**
     * Submissions only accumulate here and are never drawn, whereas the game's queue batches them
     * for rendering.
     */
    public final List<Submitted> submitted = new ArrayList<>();

    public List<String> texts() {
        return submitted.stream().filter(s -> s.kind().equals("text")).map(Submitted::text).toList();
    }

    public void method_73478(class_4587 matrices, float x, float y, class_5481 text, boolean dropShadow, class_327.class_6415 layerType, int light, int color, int backgroundColor, int outlineColor) {
        if ((color >>> 24) == 0) return;
        Matrix4f pose = new Matrix4f(matrices.method_23760().method_23761()).translate(x, y, 0);
        submitted.add(new Submitted("text", text.asString(), color, light, layerType, pose, 0, List.of()));
    }

    public void method_73484(class_4587 matrices, class_12249 layer, class_1087 model, float red, float green, float blue, int light, int overlay, int outlineColor) {
        submitted.add(new Submitted("block_model", String.valueOf(model.state()), -1, light, model, new Matrix4f(matrices.method_23760().method_23761()), 0, List.of()));
    }

    public void method_73483(class_4587 matrices, class_12249 layer, class_11661 renderer) {
        int[] count = new int[1];
        List<float[]> mesh = new ArrayList<>();
        // The custom renderer runs at once into a consumer that keeps only transformed positions
        // and overlay, not a real vertex buffer.
        renderer.render(matrices.method_23760(), new CountingConsumer(count, mesh));
        submitted.add(new Submitted("custom", layer.texture().toString(), -1, 0, layer, new Matrix4f(matrices.method_23760().method_23761()), count[0], mesh));
    }

    // OrderedRenderCommandQueue.Custom
    @FunctionalInterface
    public interface class_11661 {
        void render(class_4587.class_4665 pose, class_4588 vertices);
    }

    private record CountingConsumer(int[] count, List<float[]> mesh) implements class_4588 {
        public class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
            count[0]++;
            org.joml.Vector3f at = pose.method_23761().transformPosition(new org.joml.Vector3f(x, y, z));
            mesh.add(new float[] {at.x, at.y, at.z, 0});
            return this;
        }
        public class_4588 method_39415(int color) { return this; }
        public class_4588 method_22913(float u, float v) { return this; }
        public class_4588 method_22922(int overlay) { mesh.getLast()[3] = overlay; return this; }
        public class_4588 method_60803(int light) { return this; }
        public class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) { return this; }
    }
}
