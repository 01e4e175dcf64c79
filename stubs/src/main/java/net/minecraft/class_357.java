// Stand-in for Minecraft's SliderWidget (intermediary class_357): not the real game class. Value 0..1 set by clicks, drags and arrow keys.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();
    protected abstract void method_25344();

    private void setValue(double value) {
        double old = field_22753;
        field_22753 = Math.clamp(value, 0.0, 1.0);
        if (old != field_22753) method_25344();
        method_25346();
    }

    private void setFromMouse(double mouseX) {
        setValue((mouseX - (method_46426() + 4)) / (field_22758 - 8));
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) { setFromMouse(click.comp_4798()); }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if (!field_22763) return false;
        setFromMouse(click.comp_4798());
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() != GLFW.GLFW_KEY_RIGHT && input.comp_4795() != GLFW.GLFW_KEY_LEFT) return false;
        setValue(field_22753 + (input.comp_4795() == GLFW.GLFW_KEY_RIGHT ? 1.0 : -1.0) / (field_22758 - 8));
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Drawn as two plain fills and centred text, where Minecraft draws the slider's background
        // and handle sprites.
        context.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF404040);
        int knob = method_46426() + (int) (field_22753 * (field_22758 - 8));
        context.method_25294(knob, method_46427(), knob + 8, method_46427() + field_22759, 0xFFC0C0C0);
        context.method_27534(context.font(), method_25369(), method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2, 0xFFFFFFFF);
    }
}
