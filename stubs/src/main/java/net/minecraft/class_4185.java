// Stand-in for Minecraft's ButtonWidget (intermediary class_4185): not the real game class.
package net.minecraft;

import java.util.function.Supplier;
import org.lwjgl.glfw.GLFW;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    /**
     * The narration argument is dropped here, while Minecraft's button keeps it to build its
     * narrated message.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }

    public void method_25306() { onPress.onPress(this); }

    @Override
    public void method_25348(class_11909 click, boolean doubled) { method_25306(); }

    @Override
    public boolean method_25404(class_11908 input) {
        if (!field_22763 || (input.comp_4795() != GLFW.GLFW_KEY_ENTER && input.comp_4795() != GLFW.GLFW_KEY_SPACE && input.comp_4795() != GLFW.GLFW_KEY_KP_ENTER)) return false;
        method_25306();
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) { method_75752(context, mouseX, mouseY, delta); }

    protected void method_75752(class_332 context, int mouseX, int mouseY, float delta) {
        // A flat filled rectangle with centred text here; Minecraft draws the button from textured
        // sprites.
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, field_22763 ? 0xFF6F6F6F : 0xFF2F2F2F);
        context.method_27534(context.font(), method_25369(), method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    // ButtonWidget.PressAction
    public interface class_4241 { void onPress(class_4185 button); }

    // ButtonWidget.NarrationSupplier
    public interface class_7841 { Object createNarrationMessage(Supplier<Object> textSupplier); }

    // ButtonWidget.Builder
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress, Supplier::get); }
    }
}
