/*
 * A waterloggable directional block whose outline is a thin panel on one side of the cell that
 * reaches down nearly one cell below its position. Placement stores the opposite of
 * ctx.method_8042() and sets WATERLOGGED from the fluid at the position. Neighbor updates and the
 * fluid query handle class_3612.field_15910 while waterlogged.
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

public class BannerBlock extends class_2383 implements class_3737 {
    public static final MapCodec<BannerBlock> CODEC = BannerBlock.method_54094(BannerBlock::new);

    @Override
    protected MapCodec<? extends BannerBlock> method_53969() {
        return CODEC;
    }
    public static final class_2746 WATERLOGGED;
    public BannerBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state: direction field_11043, not waterlogged; placement overwrites both.
        this.method_9590(this.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(WATERLOGGED, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{class_2741.field_12481, WATERLOGGED});
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // The direction is flipped with method_10153 before it is stored, and the water check
        // looks at ctx.method_8037().
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
            .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);

    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // Schedules the fluid's tick at pos whenever a waterlogged block sees a neighbor
            // change.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // These boxes use class_2248.method_9541 with coordinates up to 16, against 0 to 1 in the
        // default box. Each panel is 2 thick, spans the full width and runs from y -15 to 16, so
        // it extends 15 units below the block. field_11043 sits at z 14 to 16, field_11035 at z 0
        // to 2, field_11039 at x 14 to 16, field_11034 at x 0 to 2.
        return switch (state.method_11654(class_2741.field_12481)) {
			case field_11039 -> class_2248.method_9541(14.0, -15.0, 0.0, 16.0, 16.0, 16.0);
			case field_11034 -> class_2248.method_9541(0.0, -15.0, 0.0, 2.0, 16.0, 16.0);
			case field_11035 -> class_2248.method_9541(0.0, -15.0, 0.0, 16.0, 16.0, 2.0);
			case field_11043 -> class_2248.method_9541(0.0, -15.0, 14.0, 16.0, 16.0, 16.0);
			// Equal corners make this box empty.
			default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        };
    }

    static {
        WATERLOGGED = class_2741.field_12508;
    }
}
