// Stand-in for Minecraft's BlockEntity (intermediary class_2586): not the real game class.
package net.minecraft;

public class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867;
    private class_2680 cachedState;
    protected class_1937 field_11863;

    // the type must support the state's block, as the host checks
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        if (!type.method_20526(state)) throw new IllegalStateException("Invalid block entity " + class_7923.field_41181.method_10221(type) + " state at " + pos + ", got " + state);
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() { return type; }
    public class_2338 method_11016() { return field_11867; }
    public class_2680 method_11010() { return cachedState; }
    public void method_31664(class_2680 state) { cachedState = state; }
    public class_1937 method_10997() { return field_11863; }
    public void method_31662(class_1937 world) { field_11863 = world; }

    // markDirty: the stand-in saves block entities when asked, so nothing is marked
    public void method_5431() {}

    // isRemoved / markRemoved: the world marks a block entity removed when its block goes
    private boolean removed;
    public boolean method_11015() { return removed; }
    public void method_11012() { removed = true; }

    // readData / writeData: a plain block entity keeps no data of its own
    protected void method_11014(class_11368 view) {}
    protected void method_11007(class_11372 view) {}

    // createNbt: the data writeData gives
    public class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(new class_11372(nbt));
        return nbt;
    }

    // toInitialChunkDataNbt / toUpdatePacket: nothing is sent for a plain block entity
    public class_2487 method_16887(class_7225.class_7874 registries) { return new class_2487(); }
    public class_2596<class_2602> method_38235() { return null; }
}
