// Stand-in for Minecraft's EditBoxWidget (intermediary class_7529): not the real game class. Multi-line text; Enter adds a line.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_7529 extends class_339 {
    private final class_327 font;
    private final class_2561 placeholder;
    private String text = "";
    private int maxLength = Integer.MAX_VALUE;

    class_7529(class_327 font, int x, int y, int width, int height, class_2561 placeholder, class_2561 message) {
        super(x, y, width, height, message);
        this.font = font;
        this.placeholder = placeholder;
    }

    public static class_11929 method_71507() { return new class_11929(); }

    public void method_44402(int maxLength) { this.maxLength = maxLength; }
    public void method_44400(String text) { this.text = text.length() > maxLength ? text.substring(0, maxLength) : text; }
    public String method_44405() { return text; }

    @Override
    public boolean charTyped(char chr) {
        if (!method_25370() || text.length() >= maxLength) return false;
        // Characters only ever go on the end of the text, as there is no cursor or selection,
        // unlike Minecraft's edit box.
        text += chr;
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (!method_25370()) return false;
        if (input.comp_4795() == GLFW.GLFW_KEY_ENTER || input.comp_4795() == GLFW.GLFW_KEY_KP_ENTER) return charTyped('\n');
        if (input.comp_4795() == GLFW.GLFW_KEY_BACKSPACE && !text.isEmpty()) {
            // Backspace always drops the last character, whatever the cursor would be in
            // Minecraft's widget.
            text = text.substring(0, text.length() - 1);
            return true;
        }
        return false;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF000000);
        if (text.isEmpty() && placeholder != null) {
            context.method_27535(font, placeholder, method_46426() + 4, method_46427() + 4, 0xFF707070);
            return;
        }
        int y = method_46427() + 4;
        // Lines break only at newline characters, 9 pixels apart, with no wrapping to the widget's
        // width and no scrolling, unlike Minecraft's edit box.
        for (String line : text.split("\n", -1)) {
            context.method_25303(font, line, method_46426() + 4, y, 0xFFE0E0E0);
            y += 9;
        }
    }

    // EditBoxWidget.Builder
    public static class class_11929 {
        private int x, y;
        private class_2561 placeholder;

        public class_11929 method_71508(int x) { this.x = x; return this; }
        public class_11929 method_71512(int y) { this.y = y; return this; }
        public class_11929 method_71510(class_2561 placeholder) { this.placeholder = placeholder; return this; }

        public class_7529 method_71509(class_327 font, int width, int height, class_2561 message) {
            return new class_7529(font, x, y, width, height, placeholder, message);
        }
    }
}
