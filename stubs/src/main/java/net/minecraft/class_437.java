// Stand-in for Minecraft's Screen (intermediary class_437): not the real game class. Holds widgets, routes input, renders into a draw context.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import org.lwjgl.glfw.GLFW;

public class class_437 implements class_364 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private class_364 focused;
    private boolean dragging;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 method_25440() { return field_22785; }

    /**
     * Each call here clears and rebuilds every widget; Minecraft runs the full init only the first
     * time and afterwards only refreshes widget positions.
     */
    public final void method_25423(class_310 client, int width, int height) {
        ScreenKeyboardEvents.reset(this);
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        method_41843(); // a screen shown again (after a screen it opened) is laid out anew
        ScreenEvents.AFTER_INIT.invoker().afterInit(client, this, width, height);
    }

    protected void method_41843() {
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() { }
    public void method_25432() { }
    public void method_25393() { }
    public boolean method_25421() { return true; }
    public boolean method_25422() { return true; }

    public void method_25419() { field_22787.method_1507(null); }

    protected <T extends class_364> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37066(class_364 child) {
        children.remove(child);
        if (focused == child) focused = null;
    }

    public List<? extends class_364> method_25396() { return children; }
    public class_364 method_25399() { return focused; }

    public void method_25395(class_364 element) {
        if (focused != null) focused.method_25365(false);
        focused = element;
        if (element != null) element.method_25365(true);
    }

    protected void method_48265(class_364 element) { method_25395(element); }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Every child is drawn here; Minecraft draws only the widgets added as drawables, and a
        // child need not be one.
        for (class_364 child : List.copyOf(children)) child.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
            method_25419();
            return true;
        }
        // Only the focused child sees other keys here; Minecraft's screen also moves focus with
        // Tab and the arrow keys.
        return focused != null && focused.method_25404(input);
    }

    @Override
    public boolean method_16803(class_11908 input) { return focused != null && focused.method_16803(input); }

    @Override
    public boolean charTyped(char chr) { return focused != null && focused.charTyped(chr); }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25402(click, doubled)) {
                method_25395(child);
                dragging = click.method_74245() == 0;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(class_11909 click) {
        boolean wasDragging = dragging;
        dragging = false;
        return wasDragging && focused != null && focused.method_25406(click);
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        return dragging && focused != null && focused.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (class_364 child : List.copyOf(children)) {
            if (child.method_25405(mouseX, mouseY) && child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)) return true;
        }
        return false;
    }
}
