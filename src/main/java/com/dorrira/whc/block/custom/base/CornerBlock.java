/*
 * A waterloggable block that fills a half-by-half strip along one horizontal edge, in either the
 * lower or upper half of its space. Placement chooses the facing with method_8042 and the half
 * from where the block was clicked, and sets waterlogged when the spot holds water. The outline
 * depends on the half and then the facing. Values outside those cases fall back to a zero-volume
 * box.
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

public class CornerBlock extends class_2383 implements class_3737 {

    /**
     * The codec is built from the settings constructor and returned by method_53969.
     */
    public static final MapCodec<CornerBlock> CODEC = method_54094(CornerBlock::new);

    @Override
    protected MapCodec<? extends CornerBlock> method_53969() {
        return CODEC;
    }
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * The slab type property supplies the half. Only its top and bottom values get a real shape.
     */
    public static final class_2754<class_2771> TYPE = class_2741.field_12485;

    public CornerBlock(class_4970.class_2251 settings) {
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
        // The underside of a block gives the top half, and a top face gives the bottom half. On a
        // side face, a hit more than 0.5 above the placement position's y selects the top half.
        // For example, y 12.8 on position y 12 gives 0.8, so the top half is used.
        class_2350 side = ctx.method_8038();
        class_2338 pos = ctx.method_8037();
        // The fluid is read at the placement position, and only water sets waterlogged.
        class_3610 fluidState = ctx.method_8045().method_8316(pos);

        // Placed against the underside or the upper half of a face: sits in the top half
        return this.method_9564()
                .method_11657(field_11177, ctx.method_8042())
                .method_11657(TYPE, (side == class_2350.field_11033 || (side != class_2350.field_11036 &&
                        (ctx.method_17698().field_1351 - pos.method_10264() > 0.5D)))
                        ? class_2771.field_12679 : class_2771.field_12681)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // While waterlogged, each neighbour change schedules a water tick before the parent
        // handles the update.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged block reports still water; otherwise the parent answers.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Each shape is half the block in height and half in depth, running the full length of the
        // side named by the facing. Bottom with north gives x 0 to 1, y 0 to 0.5 and z 0 to 0.5,
        // and the top half moves it to y 0.5 to 1.
        switch (state.method_11654(TYPE)) {
            case field_12679:
                return switch (state.method_11654(class_2741.field_12481)) {
                    case field_11039 -> class_259.method_1081(0.0, 0.5, 0.0, 0.5, 1.0, 1.0);
                    case field_11034 -> class_259.method_1081(0.5, 0.5, 0.0, 1.0, 1.0, 1.0);
                    case field_11043 -> class_259.method_1081(0.0, 0.5, 0.0, 1.0, 1.0, 0.5);
                    case field_11035 -> class_259.method_1081(0.0, 0.5, 0.5, 1.0, 1.0, 1.0);
                    // Equal min and max corners mean any facing other than the four horizontal
                    // ones gets no volume.
                    default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
                };

            case field_12681:
                return switch (state.method_11654(class_2741.field_12481)) {
                    case field_11039 -> class_259.method_1081(0.0, 0.0, 0.0, 0.5, 0.5, 1.0);
                    case field_11034 -> class_259.method_1081(0.5, 0.0, 0.0, 1.0, 0.5, 1.0);
                    case field_11043 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.5, 0.5);
                    case field_11035 -> class_259.method_1081(0.0, 0.0, 0.5, 1.0, 0.5, 1.0);
                    default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
                };

            case field_12682:
                // A double type is given the same zero-volume box.
                return class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        }
        // Every handled type returns above. The throw closes the path where TYPE matched no case,
        // because every path must end in a return or throw.
        throw new MatchException(null, null);
    }
}
