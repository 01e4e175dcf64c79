/*
 * A horizontally facing, waterloggable shelf whose slab-type property chooses whether its L-shaped
 * board sits in the lower or the upper half of the block. Placement takes that choice from the
 * clicked face and the hit height, and the facing from the context's method_8042 direction. The
 * outline joins a horizontal board half a block deep with a vertical back strip; the facing
 * mirrors it and the type flips it. Water works as in the rope: the tick is rescheduled on
 * neighbor updates, and water is reported while the flag is set.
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
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class ShelfBlock extends class_2383 implements class_3737{
    /**
     * The parent class asks for a codec through method_53969, and this one builds shelves with the
     * settings-only constructor.
     */
    public static final MapCodec<ShelfBlock> CODEC = method_54094(ShelfBlock::new);
    @Override
    protected MapCodec<? extends ShelfBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2754<class_2771> TYPE = class_2741.field_12485;

    public ShelfBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces field_11043, is dry, and has TYPE field_12681, which selects the
        // lower shapes.
        this.method_9590((this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043)).
                method_11657(TYPE, class_2771.field_12681).method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, TYPE);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8038();
        class_2338 blockPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);

        // Clicking a bottom face or the upper half of a side places the upper variant
        class_2771 type;
        // The hit height is measured from the placement block's y. A side click at y 64.7 on a
        // block at 64 gives 0.7 > 0.5 and the upper variant, while exactly 0.5, or any click on
        // the field_11036 face, gives the lower one.
        if (direction == class_2350.field_11033 || direction != class_2350.field_11036 && ctx.method_17698().field_1351 - blockPos.method_10264() > 0.5) {
            type = class_2771.field_12679;
        } else {
            type = class_2771.field_12681;
        }

        // Unlike the wattle fence, the shelf stores the method_8042 direction unchanged, through
        // the inherited field_11177.
        return ((this.method_9564().method_11657(field_11177, ctx.method_8042())
                .method_11657(TYPE, type)))
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }


    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // As in the rope, a waterlogged shelf reschedules its water tick on each neighbor
            // update before the parent handles the update.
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
        switch (state.method_11654(TYPE)) {
            // Take the upper case facing field_11034. It has a top board at y 0.875 to 1 reaching
            // from x 0.5 to 0.875, joined by class_247.field_1366 to a back strip at x 0.875 to 1
            // that hangs from y 0.5. The lower case puts the board at y 0 to 0.125 over x 0.5 to
            // 1, with the strip rising above it from 0.125 to 0.5.
            case field_12679 -> {
                return switch (state.method_11654(class_2741.field_12481)) {
                    case field_11034 -> class_259.method_1082(class_259.method_1081(0.5, 0.875, 0.0, 0.875, 1.0, 1.0), class_259.method_1081(0.875, 0.5, 0.0, 1.0, 1.0, 1.0), class_247.field_1366);
                    case field_11039 -> class_259.method_1082(class_259.method_1081(0.125, 0.875, 0.0, 0.5, 1.0, 1.0), class_259.method_1081(0.0, 0.5, 0.0, 0.125, 1.0, 1.0), class_247.field_1366);
                    case field_11035 -> class_259.method_1082(class_259.method_1081(0.0, 0.875, 0.5, 1.0, 1.0, 0.875), class_259.method_1081(0.0, 0.5, 0.875, 1.0, 1.0, 1.0), class_247.field_1366);
                    case field_11043 -> class_259.method_1082(class_259.method_1081(0.0, 0.875, 0.125, 1.0, 1.0, 0.5), class_259.method_1081(0.0, 0.5, 0.0, 1.0, 1.0, 0.125), class_247.field_1366);
                    // Any other facing gets a zero-size box at the block's far corner.
                    default -> class_259.method_1081(1,1,1,1,1,1);
                };
            }
            case field_12681 -> {
                return switch (state.method_11654(class_2741.field_12481)) {
                    case field_11034 -> class_259.method_1082(class_259.method_1081(0.875, 0.125, 0.0, 1.0, 0.5, 1.0), class_259.method_1081(0.5, 0.0, 0.0, 1.0, 0.125, 1.0), class_247.field_1366);
                    case field_11039 -> class_259.method_1082(class_259.method_1081(0.0, 0.125, 0.0, 0.125, 0.5, 1.0), class_259.method_1081(0.0, 0.0, 0.0, 0.5, 0.125, 1.0), class_247.field_1366);
                    case field_11035 -> class_259.method_1082(class_259.method_1081(0.0, 0.125, 0.875, 1.0, 0.5, 1.0), class_259.method_1081(0.0, 0.0, 0.5, 1.0, 0.125, 1.0), class_247.field_1366);
                    case field_11043 -> class_259.method_1082(class_259.method_1081(0.0, 0.125, 0.0, 1.0, 0.5, 0.125), class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.125, 0.5), class_247.field_1366);
                    default -> class_259.method_1081(1,1,1,1,1,1);
                };
            }
            // Placement only ever yields field_12679 or field_12681, so the third type appears
            // only in states set elsewhere, and it gets the same zero-size box.
            case field_12682 -> { return class_259.method_1081(1,1,1,1,1,1); }
 
        }
        return class_259.method_1081(1,1,1,1,1,1);
    }
}
