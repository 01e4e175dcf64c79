// Stand-in for Minecraft's DrawContext (intermediary class_332): not the real game class. Records what is drawn so tests can read it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;

public class class_332 {
    /** One recorded draw: kind is text, fill, texture, item, item_overlay, tooltip or entity. */
    public record Drawn(String kind, String text, int x, int y, int color, Object what) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final class_310 client;
    private final int width;
    private final int height;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private int scissorDepth;

    public class_332(class_310 client, int width, int height) {
        this.client = client;
        this.width = width;
        this.height = height;
    }

    public class_327 font() { return client.field_1772; }

    public List<String> texts() {
        return drawn.stream().filter(d -> d.kind().equals("text") || d.kind().equals("tooltip")).map(Drawn::text).toList();
    }

    public int method_51421() { return width; }
    public int method_51443() { return height; }
    public Matrix3x2fStack method_51448() { return matrices; }

    private void record(String kind, String text, float x, float y, int color, Object what) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        drawn.add(new Drawn(kind, text, Math.round(at.x), Math.round(at.y), color, what));
    }

    private void text(String text, float x, float y, int color) {
        // The host draws no text whose colour has a zero alpha byte.
        if ((color >>> 24) == 0 || text.isEmpty()) return;
        record("text", text, x, y, color, null);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) { record("fill", null, x1, y1, color, new int[] {x1, y1, x2, y2}); }

    public void method_25303(class_327 font, String text, int x, int y, int color) { text(text, x, y, color); }
    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) { text(text.getString(), x, y, color); }
    public void method_25300(class_327 font, String text, int centerX, int y, int color) { text(text, centerX - font.method_1727(text) / 2f, y, color); }
    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) { method_25300(font, text.getString(), centerX, y, color); }

    /**
     * The tooltip is recorded at the mouse position as given, with no box and no shift to keep it
     * on screen as Minecraft does.
     */
    public void method_51438(class_327 font, class_2561 text, int x, int y) { record("tooltip", text.getString(), x, y, -1, null); }

    public void method_25290(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("texture", texture.toString(), x, y, -1, texture);
    }

    public void method_25293(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight, int color) {
        record("texture", texture.toString(), x, y, color, texture);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) record("item", String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())), x, y, -1, stack);
    }

    /**
     * Only the count above one is recorded; Minecraft's overlay also draws the durability bar and
     * the cooldown.
     */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        if (stack.method_7947() > 1) record("item_overlay", Integer.toString(stack.method_7947()), x, y, -1, stack);
    }

    public void method_70856(class_10017 state, float scale, Vector3f translation, Quaternionf rotation, Quaternionf cameraRotation, int x1, int y1, int x2, int y2) {
        record("entity", String.valueOf(state.field_58171), x1, y1, -1, state);
    }

    /**
     * Only the nesting depth is counted: nothing is clipped, so draws outside the area are still
     * recorded, unlike Minecraft's scissor.
     */
    public void method_44379(int x1, int y1, int x2, int y2) { scissorDepth++; }
    public void method_44380() { scissorDepth--; }
}
