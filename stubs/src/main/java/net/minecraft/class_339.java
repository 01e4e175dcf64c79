// Stand-in for Minecraft's ClickableWidget (intermediary class_339): not the real game class. Base of the widgets.
package net.minecraft;

public abstract class class_339 implements class_364 {
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    private class_2561 message;
    private boolean focused;
    private boolean hovered;
    private class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public void method_46419(int y) { this.y = y; }
    public int method_25368() { return field_22758; }
    public int method_25364() { return field_22759; }
    public void method_25355(class_2561 message) { this.message = message; }
    public class_2561 method_25369() { return message; }
    public boolean method_49606() { return hovered; }
    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }
    public class_7919 tooltip() { return tooltip; }
    @Override public boolean method_25370() { return focused; }
    @Override public void method_25365(boolean focused) { this.focused = focused; }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        // Hover here ignores any scissor area, which Minecraft also checks.
        hovered = method_25405(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
        if (hovered && tooltip != null) context.method_51438(context.font(), tooltip.text(), mouseX, mouseY);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Unlike Minecraft, no click sound is played before the click is handled.
        if (!field_22763 || !method_25405(click.comp_4798(), click.comp_4799()) || click.method_74245() != 0) return false;
        method_25348(click, doubled);
        return true;
    }

    public void method_25348(class_11909 click, boolean doubled) { }
}
