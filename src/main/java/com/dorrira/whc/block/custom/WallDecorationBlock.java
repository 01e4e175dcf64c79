/*
 * A wall-mounted decoration block whose state holds a facing, a waterlogged flag and a model index
 * from 1 to 24 that selects one of several textures. Placement takes the facing from the clicked
 * face, chooses a random model between 1 and textureNumber, and marks the block waterlogged when
 * water already fills the spot. Using the build hammer on it in the main hand moves the model
 * forward, wrapping back to 1 after textureNumber. Its outline is a slab 3/16 of a block thick,
 * set against the side opposite the facing.
 */
package com.dorrira.whc.block.custom;

import com.dorrira.whc.item.WhcItems;

import java.util.Random;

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
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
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

public class WallDecorationBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING;
    public static final class_2746 WATERLOGGED;
    public static final class_2758 MODEL;

    static {
        FACING = class_2741.field_12525;
        WATERLOGGED = class_2741.field_12508;
        // The range 1 to 24 is the same for every instance, so textureNumber must stay within it;
        // a larger number would let placement or cycling pick a value the property rejects.
        MODEL = class_2758.method_11867("model", 1, 24);
    }

    /**
     * Upper bound of MODEL for this instance, used by both the random choice on placement and the
     * wrap point when cycling.
     */
    private final int textureNumber;

    public WallDecorationBlock(class_4970.class_2251 settings, int textureNumber) {
        super(settings.method_22488());
        this.textureNumber = textureNumber;
        // The default state is north-facing, dry and on model 1; placement replaces all three
        // values.
        method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(MODEL, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED, MODEL);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // nextInt returns 0 to textureNumber-1, so adding 1 gives 1 to textureNumber. With
        // textureNumber 4, the model is 1, 2, 3 or 4. A textureNumber of 0 would make nextInt
        // throw.
        int randomModel = new Random().nextInt(textureNumber) + 1;

        // The facing is the clicked face. Waterlogged is true only when the fluid already at the
        // placement position is water.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8038())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(MODEL, randomModel);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // While waterlogged, every neighbour change schedules a water tick at water's own tick
        // rate so the water around the block keeps updating.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged block reports a still water fluid, with false for not falling. Otherwise
        // the parent decides.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Using the build hammer steps to the next texture, wrapping back to the first
        if(!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // The explicit check is needed because plain property cycling would count on to 24
            // before wrapping. With textureNumber 3 the sequence is 1→2, 2→3, then 3→1 through the
            // else branch.
            if (state.method_11654(MODEL) != this.textureNumber) {
                world.method_8501(pos, state.method_28493(MODEL));
            } else {
                world.method_8501(pos, state.method_11657(MODEL, 1));
            }
        }

        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Each box spans the full block in two axes and 0.1875 in the third, placed against the
        // side opposite the facing. For example, north gives z from 0.8125 to 1, and up gives a
        // floor layer from y 0 to 0.1875. All six directions are covered, so no default branch
        // exists.
        return switch (state.method_11654(FACING)) {
            case field_11036 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.1875, 1.0);
            case field_11033 -> class_259.method_1081(0.0, 0.8125, 0.0, 1.0, 1.0, 1.0);
            case field_11043 -> class_259.method_1081(0.0, 0.0, 0.8125, 1.0, 1.0, 1.0);
            case field_11035 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 0.1875);
            case field_11039 -> class_259.method_1081(0.8125, 0.0, 0.0, 1.0, 1.0, 1.0);
            case field_11034 -> class_259.method_1081(0.0, 0.0, 0.0, 0.1875, 1.0, 1.0);
        };
    }
}
