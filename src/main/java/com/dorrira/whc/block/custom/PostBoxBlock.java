/*
 * Makes a waterloggable, horizontally facing post box that stands as a narrow column. Placement
 * sets FACING opposite to the player's horizontal facing and sets WATERLOGGED from whether the
 * target position already holds water. While waterlogged, neighbor updates keep scheduling water
 * ticks and the block reports still water. The outline box covers one block of height, but the
 * collision box reaches half a block higher.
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

public class PostBoxBlock extends class_2383 implements class_3737 {
    /**
     * The codec is built from the settings-only constructor, so the block can be rebuilt from its
     * settings.
     */
    public static final MapCodec<PostBoxBlock> CODEC = method_54094(PostBoxBlock::new);

    @Override
    protected MapCodec<? extends PostBoxBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public PostBoxBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is field_11043 facing and not waterlogged.
        this.method_9590((this.method_9564().method_11657(class_2383.field_11177, class_2350.field_11043).method_11657(WATERLOGGED, false)));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, WATERLOGGED);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // FACING is the opposite of the player's horizontal facing. WATERLOGGED is true only for
        // water at the target position, so other fluids leave it false.
        return this.method_9564()
                .method_11657(class_2383.field_11177, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
    }

    //scheduling a water tick while waterlogged
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // The water tick uses water's own tick rate and is scheduled on any neighbor update
            // while waterlogged.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    //reporting water as the fluid when waterlogged
    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The outline is a column 6 pixels square (5 to 11 on x and z) over the full 16-pixel
        // height, whatever the FACING.
        return class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 16.0, 11.0);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The collision box keeps the same footprint but extends to 24 pixels, so it stands 8
        // pixels above the block's top and above the outline box.
        return class_2248.method_9541(5.0, 0.0, 5.0, 11.0, 24.0, 11.0);
    }
}
