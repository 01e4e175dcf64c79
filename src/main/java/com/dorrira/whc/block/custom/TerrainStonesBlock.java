/*
 * Defines a decorative, waterloggable block with a horizontal facing and several model variants,
 * whose outline is the lower half of the block. modelNumber fixes each instance's variant count.
 * Placement turns the block toward the placer and picks a random variant from 1 to modelNumber.
 * Using WhcItems.BUILD_HAMMER in the main hand steps through the variants on the server, wrapping
 * after the last. Water handling and the outline ignore facing and variant.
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

public class TerrainStonesBlock extends class_2383 implements class_3737{
    /**
     * The codec stores no fields and decodes to this same block instance.
     */
    private final MapCodec<TerrainStonesBlock> codec = MapCodec.unit(this);
    @Override
    protected MapCodec<? extends TerrainStonesBlock> method_53969(){return codec;}
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * MODEL holds 1 to 15, so modelNumber must stay in that range for placement and cycling to
     * produce a valid state.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 15);
    private static final class_265 OUTLINE_SHAPE =
            class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 16.0);

    /**
     * Highest variant this block uses: placement picks up to it and the hammer cycle wraps after
     * it.
     */
    private final int modelNumber;

    public TerrainStonesBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings);
        this.modelNumber = modelNumber;
        // Defaults are facing field_11043, no water and variant 1.
        this.method_9590(this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(MODEL, 1));
    }
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder){
        // All three properties are set in the constructor and on placement, so each must be
        // registered here.
        builder.method_11667(class_2741.field_12481, WATERLOGGED, MODEL);
    }
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // method_39332 includes both bounds, so with modelNumber 3 the result is 1, 2 or 3.
        int randomModel = ctx.method_8045().method_8409().method_39332(1, modelNumber);
        // Facing is the opposite of the placer's horizontal facing, so the front points back
        // toward them.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037())
                        .method_15772() == class_3612.field_15910).method_11657(MODEL, randomModel);
    }
    @Override
    public class_1269 method_55765(class_1799 itemStack, class_2680 blockState, class_1937 world, class_2338 blockPos, class_1657 playerEntity, class_1268 hand, class_3965 blockHitResult) {
        // Only the server changes the block, and only with the build hammer in the main hand;
        // every other case falls through to the default item-use handling.
        if (!world.method_8608() && hand == class_1268.field_5808
                && itemStack.method_7909() == WhcItems.BUILD_HAMMER){

            // Step to the next model variant, wrapping back to the first after the last one
            if(blockState.method_11654(MODEL) != modelNumber){
                // Example with modelNumber 4: 2 becomes 3 through method_28493, while 4 goes to
                // the reset below instead of moving on toward 15.
                world.method_8501(blockPos, blockState.method_28493(MODEL));
            }else{
                world.method_8501(blockPos, blockState.method_11657(MODEL, 1));
            }

            return class_1269.field_5812;
        }
        return super.method_55765(itemStack, blockState, world, blockPos, playerEntity, hand, blockHitResult);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Schedules a tick for the contained water at water's own tick rate while waterlogged.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }
    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged block reports still, non-falling water; otherwise it defers to the default
        // fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Returns the same half-height box whatever the facing or model.
        return OUTLINE_SHAPE;
    }


}
