/*
 * A waterloggable panel 3/16 of a block thick that lies against the face it was placed on. The
 * six-way field_12525 facing is the clicked face, so a tablet can lie on a floor, hang under a
 * ceiling or stand against a wall.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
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

public class TabletBlock extends class_2248 implements class_3737 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public TabletBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(class_2741.field_12525, class_2350.field_11043).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12525, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(class_2741.field_12525, ctx.method_8038())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The panel sits against the block it was placed on: a tablet placed on a floor (facing
        // up) covers y 0 to 0.1875, one placed on a west face covers x 0.8125 to 1.
        return switch (state.method_11654(class_2741.field_12525)) {
            case field_11033 -> class_259.method_1081(0.0, 0.8125, 0.0, 1.0, 1.0, 1.0);
            case field_11036 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.1875, 1.0);
            case field_11039 -> class_259.method_1081(0.8125, 0.0, 0.0, 1.0, 1.0, 1.0);
            case field_11034 -> class_259.method_1081(0.0, 0.0, 0.0, 0.1875, 1.0, 1.0);
            case field_11035 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 0.1875);
            default -> class_259.method_1081(0.0, 0.0, 0.8125, 1.0, 1.0, 1.0);
        };
    }
}
