/*
 * Makes a thin, waterloggable, horizontally facing post whose MODEL value a player can step
 * through with WhcItems.BUILD_HAMMER. Each instance carries a modelNumber that sets the highest
 * MODEL reached before the value wraps back to 1. Placement always starts at MODEL 1, and a
 * main-hand hammer use on the server either advances MODEL or resets it. As in the other blocks,
 * waterlogging schedules water ticks and makes the block report still water.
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

public class PostModelsBlock extends class_2383 implements class_3737 {
    /**
     * The codec is per instance and always yields this same object, because modelNumber differs
     * between instances and is not encoded.
     */
    private final MapCodec<PostModelsBlock> codec = MapCodec.unit(this);

    @Override
    protected MapCodec<? extends PostModelsBlock> method_53969() {
        return codec;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * MODEL allows values from 1 to 6 and is shared by every instance, so all instances have the
     * same state range even when modelNumber is smaller.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 6);
    /**
     * This is the highest MODEL this instance reaches before the hammer resets it to 1.
     */
    private final int modelNumber;

    public PostModelsBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings);
        this.modelNumber = modelNumber;
        // The default state is field_11043 facing, not waterlogged and MODEL 1.
        this.method_9590((this.method_9564().method_11657(class_2383.field_11177, class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(MODEL, 1)));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, WATERLOGGED, MODEL);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564()
                .method_11657(class_2383.field_11177, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(MODEL, 1);
    }

    //scheduling a water tick while waterlogged
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // While waterlogged, a water tick is scheduled at water's tick rate on each neighbor
            // update.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    //reporting water as the fluid when waterlogged
    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The state only changes on the server side and for the field_5808 hand, so a use with the
        // other hand leaves MODEL unchanged.
        if (!world.method_8608() && (hand == class_1268.field_5808)) {
            if (stack.method_7909() == WhcItems.BUILD_HAMMER){
                // If MODEL is below modelNumber, it is cycled up by one; once it equals
                // modelNumber, it resets to 1. For example, with modelNumber 3 the sequence is 1,
                // 2, 3, 1. With modelNumber 6 the reset matches the property's own wraparound.
                if (state.method_11654(MODEL) != modelNumber) {
                    world.method_8501(pos, state.method_28493(MODEL));
                }
                else {
                    world.method_8501(pos, state.method_11657(MODEL, 1));
                }
            }
        }
        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The outline is a 3-pixel-square post (6.5 to 9.5 on x and z) at full height, the same
        // for every MODEL and FACING.
        return class_2248.method_9541(6.5, 0.0, 6.5, 9.5, 16.0, 9.5);
    }
}
