// Stand-in for Minecraft's BlockHitResult (intermediary class_3965): not the real game class.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean insideBlock;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.side = side;
        this.blockPos = blockPos;
        this.insideBlock = insideBlock;
    }

    public class_2338 method_17777() { return blockPos; }
    public class_2350 method_17780() { return side; }
    public boolean method_17781() { return insideBlock; }
    /**
     * This is always a block hit here; Minecraft reports a miss for results created as missed.
     */
    @Override public class_240 method_17783() { return class_240.field_1332; }
}
