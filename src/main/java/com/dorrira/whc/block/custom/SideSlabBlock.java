/*
 * A waterloggable half block standing upright on one side of its space. Placement faces it toward
 * the player (opposite ctx.method_8042()), so it fills the half farther from the player.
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
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Holds two state properties, field_12481 facing and WATERLOGGED. VerticalStairsBlock,
 * VerticalCornerBlock and HorizontalFacingSlabCollisionBlock take over its placement, properties
 * and water handling and swap in their own shapes.
 */
public class SideSlabBlock extends class_2383 implements class_3737 {
    /**
     * Built from the constructor reference. Each subclass declares its own CODEC and method_53969
     * override, so the codec rebuilds the subclass rather than this class.
     */
    public static final MapCodec<SideSlabBlock> CODEC = method_54094(SideSlabBlock::new);

    @Override
    protected MapCodec<? extends SideSlabBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public SideSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces field_11043 and is not waterlogged. Both properties must first
        // be registered in method_9515.
        this.method_9590(this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set in the constructor or in method_9605 has to be listed here.
        builder.method_11667(class_2741.field_12481, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the opposite of ctx.method_8042(). WATERLOGGED is true only when the fluid
        // already at the target position has the type field_15910.
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // A waterlogged block schedules a water tick at its own position, delayed by water's
        // method_15789 value for this world, before the parent handles the neighbor change.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // Waterlogged states report water's method_15729(false) fluid state; other states fall
        // back to the parent's.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Each facing keeps the half away from the side it names; field_11043 spans z 0.5 to 1.
        return switch (state.method_11654(class_2741.field_12481)) {
            // field_11039 keeps x 0.5 to 1, field_11034 keeps x 0 to 0.5 and field_11035 keeps z 0
            // to 0.5, so every facing yields a full-height half.
            case field_11039 -> class_259.method_1081(0.5, 0.0, 0.0, 1.0, 1.0, 1.0);
            case field_11034 -> class_259.method_1081(0.0, 0.0, 0.0, 0.5, 1.0, 1.0);
            case field_11035 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 0.5);
            default -> class_259.method_1081(0.0, 0.0, 0.5, 1.0, 1.0, 1.0);
        };
    }
}
