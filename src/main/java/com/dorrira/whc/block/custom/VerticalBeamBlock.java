/*
 * Defines a waterloggable beam with a horizontal facing whose outline is a full-height post a
 * quarter of the block wide, standing in one corner picked by the facing. Placement sets the
 * facing opposite to the placer's horizontal facing and waterlogs it if water is already there.
 * Neighbour updates keep that water ticking, and the outline reads only the facing.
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

public class VerticalBeamBlock extends class_2383 implements class_3737 {
    /**
     * Codec built from the settings-only constructor; method_53969 returns it.
     */
    public static final MapCodec<VerticalBeamBlock> CODEC = method_54094(VerticalBeamBlock::new);
    @Override
    protected MapCodec<? extends VerticalBeamBlock> method_53969(){return CODEC;}
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public VerticalBeamBlock(class_4970.class_2251 settings) {
        super(settings);
        // Defaults are facing field_11043 and no water.
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Both properties are set in the constructor and on placement, so both must be registered
        // here.
        builder.method_11667(class_2741.field_12481, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Example: a placer facing field_11035 stores field_11043, which the outline maps to the
        // corner with x and z from 0.75 to 1.
        return this.method_9564()
                .method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037())
                        .method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // Schedules a tick for the contained water at water's own tick rate while waterlogged.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged beam reports still, non-falling water; otherwise it defers to the default
        // fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // A quarter-width beam standing in one corner, chosen by facing
        return switch (state.method_11654(class_2741.field_12481)) {
            // Coordinates are fractions of a block: field_11043 fills x and z from 0.75 to 1,
            // field_11035 the opposite corner from 0 to 0.25, and field_11034 and field_11039 the
            // other two corners.
            case field_11043 -> class_259.method_1081(0.75, 0.0, 0.75, 1.0, 1.0, 1.0);
            case field_11035 -> class_259.method_1081(0.0, 0.0, 0.0, 0.25, 1.0, 0.25);
            case field_11034 -> class_259.method_1081(0.0, 0.0, 0.75, 0.25, 1.0, 1.0);
            case field_11039 -> class_259.method_1081(0.75, 0.0, 0.0, 1.0, 1.0, 0.25);
            // Covers the remaining direction values so the switch is exhaustive; it gives a
            // zero-volume box at the block's upper corner.
            default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        };
    }
}
