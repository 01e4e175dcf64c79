/*
 * Defines a block with a class_2741.field_12481 direction, a WATERLOGGED flag and an integer MODEL
 * that is 1 or 2. Placement points the block opposite ctx.method_8042() and sets WATERLOGGED from
 * the fluid already at the position. A main-hand click with WhcItems.BUILD_HAMMER switches MODEL,
 * and MODEL picks between a full cube and a half-block slab chosen by direction. A WATERLOGGED
 * state keeps reporting and ticking class_3612.field_15910.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;
import com.dorrira.whc.item.WhcItems;

import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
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
import net.minecraft.class_2758;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class SpikeBlock extends class_2383 implements class_3737 {

    public static final MapCodec<SpikeBlock> CODEC = method_54094(SpikeBlock::new);

    @Override
    protected MapCodec<? extends SpikeBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * MODEL only takes 1 and 2; method_9530 gives 2 the half-block shapes and treats every other
     * value as the full cube.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 2);

    public SpikeBlock(class_4970.class_2251 settings) {
        super(settings);
        // The defaults set here use the same three properties that method_9515 registers, so any
        // property added here must also be added there.
        this.method_9590(this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(WATERLOGGED, false).method_11657(MODEL, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, MODEL);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        // WATERLOGGED is true only when the fluid at the target position is
        // class_3612.field_15910, and MODEL always starts at 1.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(MODEL, 1);
    }

    // clicking with a hammer, toggles the model

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit){

        // This runs only when world.method_8608() is false, the hand is class_1268.field_5808 and
        // the held item is exactly WhcItems.BUILD_HAMMER; any other click leaves the state as it
        // is.
        if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // method_28493 moves MODEL to its next value, and with the range 1 to 2 this
            // alternates between the full cube and the half block.
            class_2680 newState = state.method_28493(MODEL);
            world.method_8501(pos, newState);
        }

        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);

    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // While WATERLOGGED, this schedules a class_3612.field_15910 tick at this position
            // using that fluid's delay for world, so the held fluid keeps updating after each
            // neighbour change.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A WATERLOGGED state reports the method_15729(false) form of class_3612.field_15910, so
        // the fluid comes from the block state alone.
        return state.method_11654(WATERLOGGED)
                ? class_3612.field_15910.method_15729(false)
                : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(
            class_2680 state,
            class_1922 world,
            class_2338 pos,
            class_3726 context
    ) {
        switch (state.method_11654(MODEL)) {
            // MODEL 2 is a full-height slab half a block deep: z 0.5 to 1.0 for field_11043, x 0
            // to 0.5 for field_11034, z 0 to 0.5 for field_11035 and x 0.5 to 1.0 for field_11039.
            case 2 -> {
                class_2350 facing = state.method_11654(class_2741.field_12481);

                return switch (facing) {
                    case field_11043 -> class_259.method_1081(
                            0.0, 0.0, 0.5,
                            1.0, 1.0, 1.0
                    );
                    case field_11034 -> class_259.method_1081(
                            0.0, 0.0, 0.0,
                            0.5, 1.0, 1.0
                    );
                    case field_11035 -> class_259.method_1081(
                            0.0, 0.0, 0.0,
                            1.0, 1.0, 0.5
                    );
                    case field_11039 -> class_259.method_1081(
                            0.5, 0.0, 0.0,
                            1.0, 1.0, 1.0
                    );

                    default -> class_259.method_1081(
                            1.0, 1.0, 1.0,
                            1.0, 1.0, 1.0
                    );
                };
            }

            default -> {
                // Every other MODEL value, which in practice is 1, gives a full cube; method_9541
                // is given 0 to 16 values where class_259.method_1081 above takes 0 to 1.
                return method_9541(
                        0.0, 0.0, 0.0,
                        16.0, 16.0, 16.0
                );
            }
        }
    }
}
