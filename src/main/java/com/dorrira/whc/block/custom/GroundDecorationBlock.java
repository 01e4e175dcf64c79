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

/**
 * Flat ground decoration with a random texture variant, cycled by the build hammer.
 */
public class GroundDecorationBlock extends class_2383 implements class_3737 {
    private final MapCodec<GroundDecorationBlock> codec = MapCodec.unit(this);

    @Override
    protected MapCodec<? extends GroundDecorationBlock> method_53969() {
        return this.codec;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * MODEL allows 1 to 6, so textureNumber must stay within 1 to 6. A larger value lets placement
     * pick a number MODEL rejects, and zero or less makes nextInt throw.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 6);
    private final int textureNumber;

    public GroundDecorationBlock(class_4970.class_2251 settings, int textureNumber) {
        super(settings);
        this.textureNumber = textureNumber;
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
        // random texture from list of textures
        int randomModel = new Random().nextInt(this.textureNumber) + 1;

        return this.method_9564()
                .method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(MODEL, randomModel);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // Wraps at textureNumber rather than at the property's maximum. With 3 textures the
            // hammer goes 1, 2, 3, 1. A value above textureNumber keeps cycling up to 6 before
            // returning to 1.
            if(state.method_11654(MODEL) != textureNumber) {
                world.method_8501(pos, state.method_28493(MODEL));
            } else {
                world.method_8501(pos, state.method_11657(MODEL, 1)); // = 1
            }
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
            // A waterlogged block keeps the water scheduled to tick, so it spreads like a normal
            // source.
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
     * Shape units are sixteenths of a block. This is a full footprint one sixteenth high.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Shape bounds
        // bottom x1 bottom y1 bottom z1 top x2 top y2 top z2
        return class_2248.method_9541(0, 0, 0, 16, 1, 16);
    }
}
