/*
 * Defines a waterloggable fence panel with a horizontal facing and a bottom flag. Placing one
 * directly on top of another marks the lower one as the bottom piece, and a build hammer toggles
 * that flag by hand. Its outline and collision shape are a panel two pixels thick along one edge
 * of the block, chosen by facing.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;
import com.dorrira.whc.item.WhcItems;

import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class IronFenceBlock extends class_2383 implements class_3737 {
    public static final MapCodec<IronFenceBlock> CODEC = IronFenceBlock.method_54094(IronFenceBlock::new);

    @Override
    protected MapCodec<? extends IronFenceBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * True for the lower piece of a stack. It changes only the state, not the shape below.
     */
    public static final class_2746 BOTTOM = class_2746.method_11825("bottom");

    public IronFenceBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state: facing north, dry, not bottom.
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(BOTTOM, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, BOTTOM);
    }

    /**
     * Placement has a side effect: once the fence is placed and the block below is also this fence,
     * that block keeps its state but is marked bottom and given the new fence's facing, so the stack lines up. The
     * fence being placed is never bottom, and it is waterlogged only if water already fills its
     * position.
     */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564()
                .method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(BOTTOM, false);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        class_2680 below = world.method_8320(pos.method_10074());
        if (below.method_27852(this)) {
            // Stacking on another fence turns the one below into the bottom part
            world.method_8501(pos.method_10074(), below
                    .method_11657(BOTTOM, true)
                    .method_11657(class_2741.field_12481, state.method_11654(class_2741.field_12481)));
        }
    }

    /**
     * On the server, a main-hand use while holding BUILD_HAMMER cycles BOTTOM (false to true, true
     * to false). A hammer click is reported as consumed; otherwise the parent's result is returned.
     */
    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            world.method_8501(pos, state.method_28493(BOTTOM));
        }

        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    /**
     * Waterlogged fences schedule a water tick on each neighbour update, so the held water keeps
     * spreading.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world,
                                  class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos,
                                  class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED))  {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * Coordinates here are fractions of a block (0 to 1), so 0.125 is two pixels. The panel sits
     * on the side opposite the facing: north gives z 0.875 to 1, south z 0 to 0.125, east x 0 to
     * 0.125, west x 0.875 to 1.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(class_2741.field_12481)) {
            case field_11034 -> class_259.method_1081(0, 0, 0, 0.125, 1, 1);
            case field_11043 -> class_259.method_1081(0, 0, 0.875, 1, 1, 1);
            case field_11039 -> class_259.method_1081(0.875, 0, 0, 1, 1, 1);
            case field_11035 -> class_259.method_1081(0, 0, 0, 1, 1, 0.125);
            // Reached only for up or down, which the horizontal facing never holds; it gives an
            // empty box at the far corner.
            default -> class_259.method_1081(1, 1, 1, 1, 1, 1);
        };
    }

    /**
     * Collision reuses the outline, so the panel is solid exactly where it can be clicked.
     */
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return this.method_9530(state, world, pos, context);
    }

}
