/*
 * A small waterloggable plant that needs a block beneath it. Placement returns null over air, and
 * a plant whose supporting block goes away turns into air.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike the side slabs it has no facing. WATERLOGGED is its only state property, and its shape is
 * the same for every state.
 */
public class WhcPlantBlock extends class_2248 implements class_3737 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public WhcPlantBlock(class_4970.class_2251 settings) {
        super(settings);
        // New plants start not waterlogged; method_9605 then sets WATERLOGGED from the fluid at
        // the target.
        this.method_9590(this.method_9564().method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // Support is whatever block is beneath pos (pos.method_10074()) that fails method_26215;
        // the plant's own state plays no part.
        return !world.method_8320(pos.method_10074()).method_26215();
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The state is built first because method_26184 checks it through method_9558. A null
        // result cancels the placement.
        class_2680 state = this.method_9564().method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
        return state.method_26184(ctx.method_8045(), ctx.method_8037()) ? state : null;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Only a change from the field_11033 side is tested, so side neighbors never remove the
        // plant. The check runs before the water tick, so a plant turned to air (field_10124)
        // schedules none.
        if (direction == class_2350.field_11033 && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Same water reporting as the side slab: water's method_15729(false) state when
        // waterlogged.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Measured in sixteenths: 2 to 14 across x and z, a centered square 12 wide, and 0 to 13
        // high.
        return class_2248.method_9541(2.0, 0.0, 2.0, 14.0, 13.0, 14.0);
    }
}
