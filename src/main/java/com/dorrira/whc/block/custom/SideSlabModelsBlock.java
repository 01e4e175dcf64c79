/*
 * Defines a block with a facing property, a WATERLOGGED flag and a MODEL index; each instance
 * allows models 1 to modelNumber. Placement faces the block from the context, floods it when the
 * spot holds class_3612.field_15910, and resets MODEL to 1. A main-hand BUILD_HAMMER use steps
 * through the models. method_9530 returns a half-block box on the side picked by facing.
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

public class SideSlabModelsBlock extends class_2383 implements class_3737 {
    /**
     * Each instance carries its own modelNumber, so the codec is a unit codec over this very
     * instance rather than one shared codec built from a constructor.
     */
    private final MapCodec<SideSlabModelsBlock> codec = MapCodec.unit(this);
    @Override
    protected MapCodec<? extends SideSlabModelsBlock> method_53969() {
        return codec;
    }
    private final int modelNumber;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * MODEL is shared by every instance and spans 1 to 16; modelNumber only limits how far the
     * hammer cycles within that span.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 16);

    public SideSlabModelsBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings);
        this.modelNumber = modelNumber;
        // The default state pins MODEL to 1 whatever modelNumber is; placement does the same.
        method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(MODEL, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, MODEL);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(MODEL, 1);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        //cycles the model, back to the first after the last one
        if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // With modelNumber 3 the hammer gives 1, 2, 3 and then 1 again, because reaching
            // modelNumber resets to 1 instead of cycling further.
            if (state.method_11654(MODEL) != modelNumber)
                world.method_8501(pos, state.method_28493(MODEL));
            else world.method_8501(pos, state.method_11657(MODEL, 1));
        }
        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Coordinates here are in block units from 0 to 1. Each facing keeps one half along its
        // axis; for example, field_11043 spans z 0.5 to 1.
        return switch (state.method_11654(class_2741.field_12481)) {
            case field_11039 -> class_259.method_1081(0.5, 0, 0, 1, 1, 1);
            case field_11034 -> class_259.method_1081(0, 0, 0, 0.5, 1, 1);
            case field_11035 -> class_259.method_1081(0, 0, 0, 1, 1, 0.5);
            case field_11043 -> class_259.method_1081(0, 0, 0.5, 1, 1, 1);
            // Facings other than the four listed fall back to the box built from all-ones
            // coordinates.
            default -> class_259.method_1081(1, 1, 1, 1, 1, 1);
        };
    }
}
