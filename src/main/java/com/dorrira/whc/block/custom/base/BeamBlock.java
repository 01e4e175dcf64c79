/*
 * A waterloggable beam a quarter block wide and a quarter block tall, lying along one horizontal
 * edge at either the bottom or the top of its space. Placement chooses the facing with method_8042
 * and the half from where the block was clicked, and sets waterlogged when water already fills the
 * spot. The outline is picked by the half first and then by the facing. Values outside the shaped
 * cases get a box of zero volume.
 */
package com.dorrira.whc.block.custom.base;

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
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class BeamBlock extends class_2383 implements class_3737 {

    /**
     * The codec is built from the settings constructor and returned by method_53969.
     */
    public static final MapCodec<BeamBlock> CODEC = method_54094(BeamBlock::new);

    @Override
    protected MapCodec<? extends BeamBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * This reuses the slab type property. Placement only produces the top or bottom value, and
     * double has no real shape.
     */
    public static final class_2754<class_2771> TYPE = class_2741.field_12485;

    public BeamBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default is north, bottom and dry, until placement replaces these values.
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(TYPE, class_2771.field_12681)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, TYPE);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Clicking the underside of a block always gives the top half, and clicking a top face
        // always gives the bottom half. On a side face, the hit height relative to the placement
        // position decides. For example, a hit at y 64.7 on position y 64 gives 0.7, which is
        // above 0.5, so the top half is used; a hit at y 64.3 gives the bottom half.
        class_2350 side = ctx.method_8038();
        class_2338 pos = ctx.method_8037();
        // Only water marks the block waterlogged, not other fluids.
        class_3610 fluidState = ctx.method_8045().method_8316(pos);

        // Placed against the underside or the upper half of a face: hangs at the top
        return this.method_9564()
                .method_11657(field_11177, ctx.method_8042())
                .method_11657(TYPE, (side == class_2350.field_11033 || (side != class_2350.field_11036 &&
                        (ctx.method_17698().field_1351 - pos.method_10264() > 0.5D)))
                        ? class_2771.field_12679 : class_2771.field_12681)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // A waterlogged beam schedules a water tick on every neighbour change so the water keeps
        // flowing. The parent then handles the update.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged beam reports still water.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Each strip is 0.25 thick and runs the full length of the side named by the facing.
        // Bottom with west gives x 0 to 0.25 and y 0 to 0.25 across all z, and the top half raises
        // the same strip to y 0.75 to 1.
        switch (state.method_11654(TYPE)) {
            case field_12679:
                return switch (state.method_11654(class_2741.field_12481)) {
                    case field_11039 -> class_259.method_1081(0.0, 0.75, 0.0, 0.25, 1.0, 1.0);
                    case field_11034 -> class_259.method_1081(0.75, 0.75, 0.0, 1.0, 1.0, 1.0);
                    case field_11043 -> class_259.method_1081(0.0, 0.75, 0.0, 1.0, 1.0, 0.25);
                    case field_11035 -> class_259.method_1081(0.0, 0.75, 0.75, 1.0, 1.0, 1.0);
                    // Min and max corners are equal here, so any other facing gets a shape with no
                    // volume.
                    default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
                };

            case field_12681:
                return switch (state.method_11654(class_2741.field_12481)) {
                    case field_11039 -> class_259.method_1081(0.0, 0.0, 0.0, 0.25, 0.25, 1.0);
                    case field_11034 -> class_259.method_1081(0.75, 0.0, 0.0, 1.0, 0.25, 1.0);
                    case field_11043 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.25, 0.25);
                    case field_11035 -> class_259.method_1081(0.0, 0.0, 0.75, 1.0, 0.25, 1.0);
                    default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
                };

            case field_12682:
                // A double type also gets a zero-volume box.
                return class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        }
        // The three cases above all return. This throw only ends the path where TYPE matched none
        // of them, since every path must return or throw.
        throw new MatchException(null, null);
    }
}
