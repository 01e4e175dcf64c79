// Stand-in for Minecraft's VerticallyAttachableBlockItem (intermediary class_1827): not the real game class.
// Places the standing block when attached along the vertical direction, else the wall block.
package net.minecraft;

public class class_1827 extends class_1747 {
    private final class_2248 wallBlock;
    private final class_2350 verticalAttachmentDirection;

    public class_1827(class_2248 standingBlock, class_2248 wallBlock, class_2350 verticalAttachmentDirection, class_1792.class_1793 settings) {
        super(standingBlock, settings);
        this.wallBlock = wallBlock;
        this.verticalAttachmentDirection = verticalAttachmentDirection;
        BLOCK_ITEMS.put(wallBlock, this);
    }

    @Override
    protected class_2680 method_7707(class_1750 context) {
        class_2680 wallState = wallBlock.method_9605(context);
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        for (class_2350 d : context.method_7718()) {
            if (d == verticalAttachmentDirection.method_10153()) continue;
            class_2680 state = d == verticalAttachmentDirection ? method_7711().method_9605(context) : wallState;
            if (state != null && state.method_26184(world, pos)) {
                // The stub world's canPlace skips the entity check for an absent context, so
                // entities never block this placement, unlike the game.
                return world.method_8628(state, pos, class_3726.method_16194()) ? state : null;
            }
        }
        return null;
    }
}
