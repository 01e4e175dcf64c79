// Stand-in for Minecraft's HandledScreen (intermediary class_465): not the real game class. A screen over a screen handler's slots.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected class_1735 field_2787;

    public class_465(T handler, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    public T method_17577() { return field_2797; }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        field_2787 = null;
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873;
            int y = field_2800 + slot.field_7872;
            context.method_51427(slot.method_7677(), x, y);
            // The hover test covers exactly the 16x16 item square; Minecraft's slot test reaches
            // one pixel past each edge.
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) field_2787 = slot;
        }
    }
}
