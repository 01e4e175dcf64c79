/*
 * Defines a waterloggable thin pane whose MODEL state picks one of several variants. Each instance
 * is built with the number of variants it uses. Placement picks one at random in that range, and a
 * build hammer steps through them. The shape is a two-pixel slab through the block's centre,
 * turned by facing.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;
import com.dorrira.whc.item.WhcItems;

import java.util.Random;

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

public class MiddlePaneBlock extends class_2383 implements class_3737 {
    /**
     * Per-instance unit codec, because the constructor needs modelNumber as well as settings;
     * decoding always yields this same block instance.
     */
    private final MapCodec<MiddlePaneBlock> codec;

    @Override
    protected MapCodec<? extends MiddlePaneBlock> method_53969() {
        return codec;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * One range, 1 to 8, is shared by all instances, so modelNumber must lie in 1 to 8. Below 1
     * nextInt throws, and above 8 setting MODEL throws.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 8);

    /**
     * Number of variants this block uses. Random placement and hammer cycling stay within 1 to
     * this value.
     */
    private final int modelNumber;

    public MiddlePaneBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings);
        this.modelNumber = modelNumber;
        this.codec = MapCodec.unit(this);
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(MODEL, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, MODEL);
    }

    /**
     * A new java.util.Random on each placement picks the variant: with modelNumber 3, nextInt(3)
     * gives 0 to 2, and adding 1 gives 1 to 3. Facing is opposite the player's look, and the pane
     * is waterlogged only if its position already holds water.
     */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        Random rand = new Random();
        int randomizedModelNumber = rand.nextInt(modelNumber) + 1;
        return this.method_9564()
                .method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(MODEL, randomizedModelNumber);
    }

    /**
     * Waterlogged panes schedule a water tick on each neighbour update, so the held water keeps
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
     * Acts only on the server, for the main hand, with the build hammer. Below modelNumber the
     * variant cycles up by one, and at modelNumber it resets to 1, so with modelNumber 3 it steps
     * 1, 2, 3, 1. A state above modelNumber keeps counting up to 8 before the property wraps it to
     * 1. A hammer click is reported as consumed; otherwise the parent's result is returned.
     */
    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            if (state.method_11654(MODEL) != modelNumber) {
                world.method_8501(pos, state.method_28493(MODEL));
            } else {
                world.method_8501(pos, state.method_11657(MODEL, 1));
            }
        }
        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    /**
     * The slab spans pixels 7 to 9, centred in the block. East or west facing puts it across x,
     * and every other direction across z. All six directions are listed, so the switch needs no
     * default.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(class_2741.field_12481)) {
            case field_11034, field_11039 -> class_2248.method_9541(7.0, 0.0, 0.0, 9.0, 16.0, 16.0);
            case field_11043, field_11035, field_11036, field_11033 -> class_2248.method_9541(0.0, 0.0, 7.0, 16.0, 16.0, 9.0);
        };
    }
}
