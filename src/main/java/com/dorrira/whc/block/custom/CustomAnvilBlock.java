/*
 * Defines a horizontally facing, waterloggable block with a numeric MODEL state running from 1 to
 * 9. Placement turns it toward the player, sets the water flag and starts at model 1, and neighbor
 * updates keep water flowing while it is waterlogged. A build hammer in the main hand, applied
 * only on the server, steps MODEL up to modelNumber and then back to 1. Outline and collision are
 * the same fixed centered pillar for every state.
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

public class CustomAnvilBlock extends class_2383 implements class_3737{
    protected MapCodec<? extends CustomAnvilBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * MODEL accepts 1 to 9, so modelNumber values above 9 cannot be reached as a state.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 9);
    /**
     * Codec that always yields this same block instance, leaving settings and modelNumber
     * unencoded; it must be an instance field because it captures this.
     */
    private final MapCodec<CustomAnvilBlock> CODEC = MapCodec.unit(this);

    /**
     * Upper end of the hammer cycle for this block instance, set at construction and shared by all
     * its states.
     */
    private final int modelNumber;

    public CustomAnvilBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings);
        this.modelNumber = modelNumber;
        // Default state faces north, is dry and shows the first model; each property used here
        // must be registered in method_9515.
        method_9590(method_9564().method_11657(class_2741.field_12481,class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(MODEL,1));
    }


    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers facing, WATERLOGGED and MODEL, the only properties this block's states carry.
        builder.method_11667(class_2741.field_12481,WATERLOGGED,MODEL);
    }


    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces back toward the player and is waterlogged only when a water source already fills
        // the position. MODEL always starts at 1 regardless of modelNumber.
        return  this.method_9564().method_11657(class_2741.field_12481,ctx.method_8042().method_10153()).method_11657(WATERLOGGED,ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910).method_11657(MODEL,1);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if(state.method_11654(WATERLOGGED)){
            // Schedules a water tick at water's tick delay so neighboring water keeps flowing. The
            // returned state comes unchanged from the parent.
            tickView.method_64312(pos,class_3612.field_15910,class_3612.field_15910.method_15789(world));
    }

    return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Waterlogged states report a still, non-falling water source; dry ones defer to the
        // parent.
        return state.method_11654(WATERLOGGED)? class_3612.field_15910.method_15729(false):super.method_9545(state);
    }


    // Build hammer in main hand cycles the model up to modelNumber, then back to 1
    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The change happens on the server only, and the new state reaches clients from there.
        if(!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER){
            if(state.method_11654(MODEL) != modelNumber){
            // Moves MODEL one step forward. With modelNumber 4 the sequence is 1, 2, 3, 4, and
            // then the else branch sets 1 again.
            world.method_8501(pos,state.method_28493(MODEL));
            }else {world.method_8501(pos,state.method_11657(MODEL,1));}
        }

        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // Off-hand hammer use is not caught here and falls through to the parent's handling
            // below.
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Outline is an 8 by 16 by 8 pixel pillar centered on the block, with x and z from 4 to
        // 12, the same for every facing and model.
        return class_2248.method_9541(4,0,4,12,16,12);
    }
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Collision uses the same centered pillar, so players can walk around its corners.
        return class_2248.method_9541(4,0,4,12,16,12);
    }

}
