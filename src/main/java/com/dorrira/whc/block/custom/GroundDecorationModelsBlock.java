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
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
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

/**
 * Ground decoration whose model variant starts at 1 and is cycled by the build hammer.
 */
public class GroundDecorationModelsBlock extends class_2383 implements class_3737 {
    private final MapCodec<GroundDecorationModelsBlock> codec = MapCodec.unit(this);

    @Override
    protected MapCodec<? extends GroundDecorationModelsBlock> method_53969() {
        return this.codec;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * MODEL allows 1 to 7. A modelNumber above 7 makes the hammer cycle reach 7 and then wrap to 1
     * through the property, never hitting the reset.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 7);
    private final int modelNumber;

    public GroundDecorationModelsBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings);
        this.modelNumber = modelNumber;
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(MODEL, 1));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, MODEL);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Unlike the texture variant, placement always starts at model 1. Other models come only
        // from the hammer.
        return this.method_9564()
                .method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(MODEL, 1);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // Steps up until modelNumber, then resets to 1. With modelNumber 3 the hammer goes 1,
            // 2, 3, 1. The change is made on the server, main hand only.
            world.method_8501(pos, state.method_11654(MODEL) != modelNumber ? state.method_28493(MODEL) : state.method_11657(MODEL, 1));
        }

        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit); // for placing with this block in hand
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Below lines are for waterlogged without this waterlogging water does not have a waterflow when placing this block but can be kept by the block
        if (state.method_11654(WATERLOGGED)) {
            // A waterlogged block keeps the water scheduled to tick, so it still flows out of this
            // block.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Below lines are for waterlogged without this waterlogging water does not have a waterflow when placing this block but can be kept by the block
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * Full block footprint, half a block high (8 of 16).
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Shape bounds
        // bottom x1 bottom y1 bottom z1 top x2 top y2 top z2
        return class_2248.method_9541(0, 0, 0, 16, 8, 16);
    }
}
