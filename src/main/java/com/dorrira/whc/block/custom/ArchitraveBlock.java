/*
 * A waterloggable directional block with an extra TYPE property and a half-cell outline. Placement
 * stores ctx.method_8042() as the direction, picks TYPE from the clicked face and hit height, and
 * sets WATERLOGGED when the fluid there is class_3612.field_15910. While waterlogged, neighbor
 * updates reschedule that fluid and the fluid query reports it.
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
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class ArchitraveBlock extends class_2383 implements class_3737 {
    public static final MapCodec<ArchitraveBlock> CODEC = ArchitraveBlock.method_54094(ArchitraveBlock::new);

    @Override
    protected MapCodec<? extends ArchitraveBlock> method_53969() {
        return CODEC;
    }
    /**
     * Both are assigned in the static block at the end, from class_2741 constants.
     */
    public static final class_2746 WATERLOGGED;
    public static final class_2754<class_2771> TYPE;

    public ArchitraveBlock(class_4970.class_2251 settings) {
        super(settings.method_22488()); // Nicht festen Block, sondern nonOpaque
        // Default state before placement: direction field_11043, not waterlogged, TYPE
        // field_12681.
        this.method_9590(this.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043)
            .method_11657(WATERLOGGED, false)
            .method_11657(TYPE, class_2771.field_12681));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties are registered here, because setting a value on a property left out
        // of this list fails when states are built.
        builder.method_11667(new class_2769[]{class_2741.field_12481, WATERLOGGED, TYPE});
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8038();
        class_2338 blockPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
        // TYPE is field_12681 for a click on the field_11036 face, or on any face but field_11033
        // when the hit is at most 0.5 above the block's base; otherwise it is field_12679.
        // Example: a side click at y 10.7 on a block at y 10 gives 0.7 > 0.5, so field_12679, and
        // a field_11033 click always gives field_12679.
        return this.method_9564().method_11657(field_11177, ctx.method_8042())
            .method_11657(TYPE, direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - blockPos.method_10264() > 0.5D)) ? class_2771.field_12681 : class_2771.field_12679)
            .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Each neighbor update on a waterlogged block schedules a tick of the fluid at pos, using
        // the fluid's delay for this world, before the parent update runs.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The box fills the half of the cell on the direction's side, at full height: field_11043
        // z 0 to 0.5, field_11035 z 0.5 to 1, field_11039 x 0 to 0.5, field_11034 x 0.5 to 1.
        return switch (state.method_11654(class_2741.field_12481)) {
			case field_11039 -> class_259.method_1081(0.0, 0.0, 0.0, 0.5, 1.0, 1.0);
			case field_11034 -> class_259.method_1081(0.5, 0.0, 0.0, 1.0, 1.0, 1.0);
			case field_11035 -> class_259.method_1081(0.0, 0.0, 0.5, 1.0, 1.0, 1.0);
			case field_11043 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 0.5);
			// Both corners are equal, so this box has zero volume.
			default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        };
    }

    static {
        WATERLOGGED = class_2741.field_12508;
        TYPE = class_2741.field_12485;
    }
}
