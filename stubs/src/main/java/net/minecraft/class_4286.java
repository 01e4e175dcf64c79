// Stand-in for Minecraft's CheckboxWidget (intermediary class_4286): not the real game class.
package net.minecraft;

public class class_4286 extends class_339 {
    private final class_327 font;
    private boolean checked;

    /**
     * The width is the builder's maxWidth as given; Minecraft sizes the checkbox to its box and
     * label, capped at that maximum.
     */
    class_4286(int x, int y, int width, class_2561 message, class_327 font, boolean checked) {
        super(x, y, width, 17, message);
        this.font = font;
        this.checked = checked;
    }

    public static class_7847 method_54787(class_2561 message, class_327 font) { return new class_7847(message, font); }

    public boolean method_20372() { return checked; }

    @Override
    public void method_25348(class_11909 click, boolean doubled) { checked = !checked; }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // A filled square marks the box here; Minecraft draws checkbox sprites.
        context.method_25294(method_46426(), method_46427(), method_46426() + 17, method_46427() + 17, checked ? 0xFFFFFFFF : 0xFF404040);
        context.method_27535(font, method_25369(), method_46426() + 21, method_46427() + 4, 0xFFE0E0E0);
    }

    // CheckboxWidget.Builder
    public static class class_7847 {
        private final class_2561 message;
        private final class_327 font;
        private int x, y, maxWidth = 150;
        private boolean checked;

        class_7847(class_2561 message, class_327 font) {
            this.message = message;
            this.font = font;
        }

        public class_7847 method_54789(int x, int y) { this.x = x; this.y = y; return this; }
        public class_7847 method_61131(int maxWidth) { this.maxWidth = maxWidth; return this; }
        public class_7847 method_54794(boolean checked) { this.checked = checked; return this; }
        public class_4286 method_54788() { return new class_4286(x, y, maxWidth, message, font, checked); }
    }
}
