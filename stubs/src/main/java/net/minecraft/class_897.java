// Stand-in for Minecraft's EntityRenderer (intermediary class_897): not the real game class.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected final class_898 field_4676;
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
        this.field_4676 = context.dispatcher();
    }

    public abstract S method_55269();

    public boolean method_3933(T entity, class_4604 frustum, double x, double y, double z) {
        // Only tests the bounding box against the frustum, while the game first asks the entity
        // whether it should render at that distance.
        return frustum.method_23093(entity.method_5829());
    }

    /** Host path: a fresh state filled from the entity. */
    public final S method_62425(T entity, float tickProgress) {
        S state = method_55269();
        method_62354(entity, state, tickProgress);
        return state;
    }

    public void method_62354(T entity, S state, float tickProgress) {
        state.field_58171 = entity.method_5864();
        state.field_53325 = entity.method_23317();
        state.field_53326 = entity.method_23318();
        state.field_53327 = entity.method_23321();
        method_73154(entity, state);
    }

    protected void method_73154(T entity, S state) {
        state.field_61822 = field_4673;
    }

    public void method_3936(S state, class_4587 matrices, class_11659 queue, class_12075 camera) {
    }
}
