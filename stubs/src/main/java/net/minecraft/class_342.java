// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): not the real game class. Holds one line of typed text.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;
import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
    private final class_327 font;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private class_2561 placeholder;
    private Consumer<String> changedListener;
    private Predicate<String> textPredicate = s -> true;

    public class_342(class_327 font, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) setText(text.substring(0, maxLength));
    }

    public void method_1852(String text) {
        if (!textPredicate.test(text)) return;
        setText(text.length() > maxLength ? text.substring(0, maxLength) : text);
    }

    private void setText(String value) {
        text = value;
        if (changedListener != null) changedListener.accept(value);
    }

    public String method_1882() { return text; }
    public void method_1888(boolean editable) { this.editable = editable; }
    public void method_1862(boolean visible) { this.field_22764 = visible; }
    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }
    public void method_1863(Consumer<String> listener) { this.changedListener = listener; }
    public void method_1890(Predicate<String> predicate) { this.textPredicate = predicate; }

    @Override
    public boolean charTyped(char chr) {
        if (!editable || !field_22764 || !method_25370() || chr < 32 || text.length() >= maxLength) return false;
        // Typed characters are only appended at the end: there is no cursor or selection as in
        // Minecraft's text field.
        String next = text + chr;
        if (textPredicate.test(next)) setText(next);
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Only Backspace is handled, and it deletes the last character; arrows, Delete, Home, End
        // and copy and paste do nothing here.
        if (!editable || !method_25370() || input.comp_4795() != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) return false;
        String next = text.substring(0, text.length() - 1);
        if (textPredicate.test(next)) setText(next);
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF000000);
        if (text.isEmpty() && placeholder != null) {
            context.method_27535(font, placeholder, method_46426() + 4, method_46427() + (field_22759 - 8) / 2, 0xFF707070);
        } else {
            // A long text shows its start cut to the width, without the scrolling or cursor
            // Minecraft draws.
            context.method_25303(font, font.method_27523(text, field_22758 - 8), method_46426() + 4, method_46427() + (field_22759 - 8) / 2, 0xFFE0E0E0);
        }
    }
}
