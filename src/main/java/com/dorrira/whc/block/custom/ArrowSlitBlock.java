/*
 * A waterloggable directional block whose outline is four full-height boxes forming a wall with a
 * narrow opening. Placement stores the opposite of ctx.method_8042() and sets WATERLOGGED when the
 * fluid at the position is class_3612.field_15910; neighbor updates then reschedule that fluid and
 * the fluid query reports it. Settings reach the parent unchanged, and there is no TYPE property.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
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
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class ArrowSlitBlock extends class_2383 implements class_3737 {
    public static final MapCodec<ArrowSlitBlock> CODEC = ArrowSlitBlock.method_54094(ArrowSlitBlock::new);

    @Override
    protected MapCodec<? extends ArrowSlitBlock> method_53969() {
        return CODEC;
    }
    /**
     * Assigned in the static block below from class_2741.field_12508.
     */
    public static final class_2746 WATERLOGGED;

    public ArrowSlitBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(WATERLOGGED, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{class_2741.field_12481, WATERLOGGED});
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // method_10153 stores the opposite of ctx.method_8042(), where the architrave and bed
        // store it unflipped. The water check reads the position from ctx.method_8037().
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
            .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);

    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // While waterlogged, every neighbor update reschedules the fluid tick at pos before the
        // parent update.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Waterlogged states report the fluid's state built with false; others defer to the
        // parent.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // For field_11043 the boxes fill z 0.5 to 1: a back wall at z 0.8125 to 1 broken by a gap
        // from x 0.375 to 0.625, plus side posts at x 0 to 0.1875 and 0.8125 to 1 running from z
        // 0.5 to 0.8125. field_11035 mirrors this into z 0 to 0.5, and field_11039 and field_11034
        // turn it to lie along x, in x 0.5 to 1 and 0 to 0.5.
        return switch (state.method_11654(class_2741.field_12481)) {
			case field_11039 -> class_259.method_17786(class_259.method_1081(0.8125, 0.0, 0.0, 1.0, 1.0, 0.375), new class_265[]{class_259.method_1081(0.5, 0.0, 0.0, 0.8125, 1.0, 0.1875), class_259.method_1081(0.5, 0.0, 0.8125, 0.8125, 1.0, 1.0), class_259.method_1081(0.8125, 0.0, 0.625, 1.0, 1.0, 1.0)});
			case field_11034 -> class_259.method_17786(class_259.method_1081(0.0, 0.0, 0.625, 0.1875, 1.0, 1.0), new class_265[]{class_259.method_1081(0.1875, 0.0, 0.8125, 0.5, 1.0, 1.0), class_259.method_1081(0.1875, 0.0, 0.0, 0.5, 1.0, 0.1875), class_259.method_1081(0.0, 0.0, 0.0, 0.1875, 1.0, 0.375)});
			case field_11035 -> class_259.method_17786(class_259.method_1081(0.0, 0.0, 0.0, 0.375, 1.0, 0.1875), new class_265[]{class_259.method_1081(0.0, 0.0, 0.1875, 0.1875, 1.0, 0.5), class_259.method_1081(0.8125, 0.0, 0.1875, 1.0, 1.0, 0.5), class_259.method_1081(0.625, 0.0, 0.0, 1.0, 1.0, 0.1875)});
			case field_11043 -> class_259.method_17786(class_259.method_1081(0.625, 0.0, 0.8125, 1.0, 1.0, 1.0), new class_265[]{class_259.method_1081(0.8125, 0.0, 0.5, 1.0, 1.0, 0.8125), class_259.method_1081(0.0, 0.0, 0.5, 0.1875, 1.0, 0.8125), class_259.method_1081(0.0, 0.0, 0.8125, 0.375, 1.0, 1.0)});
			// Both corners are equal, so this box has zero volume.
			default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        };
    }

    static {
        WATERLOGGED = class_2741.field_12508;
    }
}
