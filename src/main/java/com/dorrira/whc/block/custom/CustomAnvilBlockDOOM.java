/*
 * Defines a horizontally facing, waterloggable block with a MODEL state from 1 to 9, placed facing
 * the player and starting at model 1. While waterlogged, neighbor updates keep water flowing. A
 * build hammer in the main hand, applied only on the server, steps MODEL up to modelNumber and
 * then resets it to 1. It declares no shape methods, so the inherited outline and collision apply.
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
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class CustomAnvilBlockDOOM extends class_2383 implements class_3737{
    protected MapCodec<? extends CustomAnvilBlockDOOM> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * MODEL accepts 1 to 9; any value set by placement or the hammer must stay inside that range.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 9);
    /**
     * Codec that always returns this one instance, so the settings and modelNumber are never
     * encoded.
     */
    private final MapCodec<CustomAnvilBlockDOOM> CODEC = MapCodec.unit(this);

    /**
     * Highest MODEL value reached before the hammer resets to 1, fixed for this block instance.
     */
    private final int modelNumber;

    public CustomAnvilBlockDOOM(class_4970.class_2251 settings, int modelNumber) {
        super(settings);
        this.modelNumber = modelNumber;
        // Default state is north-facing, dry and on model 1, using only properties registered in
        // method_9515.
        method_9590(method_9564().method_11657(class_2741.field_12481,class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(MODEL,1));
    }


    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481,WATERLOGGED,MODEL);
    }


    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces back toward the placing player. It is waterlogged only if a water source is
        // already at the position, and it begins at model 1.
        return  this.method_9564().method_11657(class_2741.field_12481,ctx.method_8042().method_10153()).method_11657(WATERLOGGED,ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910).method_11657(MODEL,1);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if(state.method_11654(WATERLOGGED)){
            // A water tick is scheduled at water's delay so water around a waterlogged block keeps
            // moving.
            tickView.method_64312(pos,class_3612.field_15910,class_3612.field_15910.method_15789(world));
    }

    return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Waterlogged states expose a still water source, and the others keep the parent's fluid
        // state.
        return state.method_11654(WATERLOGGED)? class_3612.field_15910.method_15729(false):super.method_9545(state);
    }


    // Build hammer in main hand cycles the model up to modelNumber, then back to 1
    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Server-side only; clients see the new state once the server sets it.
        if(!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER){
            if(state.method_11654(MODEL) != modelNumber){
            // Advances MODEL by one. With modelNumber 2, clicks alternate 1, 2, 1, 2 as the else
            // branch resets 2 to 1.
            world.method_8501(pos,state.method_28493(MODEL));
            }else {world.method_8501(pos,state.method_11657(MODEL,1));}
        }

        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // Off-hand hammer clicks skip this return and go to the parent.
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }


}
