/*
 * Defines a horizontally facing, waterloggable candle block whose look is picked by a numeric
 * MODEL state and whose LIT state can be switched. Placement sets the facing, the water flag and
 * the first model. Neighbor updates keep water flowing while the block is waterlogged. A build
 * hammer used on the block changes state only on the server: in the main hand it steps MODEL
 * through 1 to modelNumber, and in the off hand it flips LIT.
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

public class CandlesBlock extends class_2383 implements class_3737  {
    protected MapCodec<? extends CandlesBlock> method_53969() {
        return CODEC;
    }

    /**
     * Codec that always yields this very block instance, so neither the settings nor modelNumber
     * is encoded; it is an instance field because unit() needs this, and method_53969 returns it.
     */
    private final MapCodec<CandlesBlock> CODEC = MapCodec.unit(this);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * MODEL accepts only 1 to 5, so every value written by placement or by the hammer must fall in
     * that range.
     */
    public static final class_2758 MODEL = class_2758.method_11867("model", 1, 5);
    public static final class_2746 LIT = class_2741.field_12548;
    /**
     * Highest MODEL value this block instance cycles to before going back to 1. It is fixed per
     * registered block and is not stored in the state.
     */
    private final int modelNumber;

    public CandlesBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings);
        this.modelNumber = modelNumber;
        // Default state faces north, is dry, shows the first model and is lit. Every property set
        // here must also be registered in method_9515.
        method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(MODEL,1).method_11657(LIT, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registers facing, WATERLOGGED, MODEL and LIT. Setting an unregistered property on a
        // state throws, so a new property must be added here as well as to the default state.
        builder.method_11667(class_2741.field_12481,WATERLOGGED,MODEL,LIT);
    }


    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The block faces back toward the placing player, the opposite of the player's horizontal
        // facing. It is waterlogged only when the target position holds a water source, since
        // flowing water is a separate fluid. Every new block starts at model 1 and lit.
        return  this.method_9564().method_11657(class_2741.field_12481,ctx.method_8042().method_10153()).method_11657(WATERLOGGED,ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910).method_11657(MODEL,1).method_11657(LIT,true);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if(state.method_11654(WATERLOGGED)) {
            // While waterlogged, a water tick is scheduled after water's tick delay for this world
            // so the surrounding water can flow on; the state itself is left unchanged here.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged block reports a still water source (false means not falling), so fluid
        // logic and rendering treat it as holding water.
        return state.method_11654(WATERLOGGED)? class_3612.field_15910.method_15729(false):super.method_9545(state);
    }

    // Build hammer: main hand cycles the model up to modelNumber, off hand toggles the light
    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Only the server changes the block, and setting the state there reaches clients. The
        // client still gets to the return below.
        if(!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER){
            if(state.method_11654(MODEL) != modelNumber){
                // Steps MODEL to its next value. With modelNumber 3 the clicks go 1, 2, 3, and
                // then the else branch resets 3 to 1.
                world.method_8501(pos,state.method_28493(MODEL));
            }else {
                world.method_8501(pos,state.method_11657(MODEL,1));}
        }
        if(!world.method_8608() && hand == class_1268.field_5810 && stack.method_7909() == WhcItems.BUILD_HAMMER){
            // Off-hand hammer flips LIT between true and false and leaves MODEL as it is.
            world.method_8501(pos,state.method_28493(LIT));
        }

        // A hammer click in either hand is reported as consumed, so the other hand does not act on
        // the same click.
        if (stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Outline is the lower half of the block, 16 by 8 by 16 pixels, whatever the facing.
        return class_2248.method_9541(0,0,0,16,8,16);
    }
}
