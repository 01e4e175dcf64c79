/*
 * Adds a placement rule and direction-dependent shapes to RandomBlock, each shape built from two
 * 3-unit slabs: a full-height wall on one side and a plate at y 13 to 16 over the rest. Placement
 * sets field_11177 opposite ctx.method_8042(), WATERLOGGED from the fluid at the position, and
 * MODEL back to 1. Both shape methods pick one of four precomputed shapes by field_11177.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class SupportCornerDecorBlock extends RandomBlock {

    /**
     * The two boxes in each pair don't overlap, so the union is an L profile; here the wall fills
     * z 0 to 3 and the plate covers z 3 to 16.
     */
    private static final class_265 SOUTH_SHAPE = class_259.method_1084(class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 3.0D), class_2248.method_9541(0.0D, 13.0D, 3.0D, 16.0D, 16.0D, 16.0D));
    private static final class_265 NORTH_SHAPE = class_259.method_1084(class_2248.method_9541(0.0D, 0.0D, 13.0D, 16.0D, 16.0D, 16.0D), class_2248.method_9541(0.0D, 13.0D, 0.0D, 16.0D, 16.0D, 13.0D));
    private static final class_265 WEST_SHAPE = class_259.method_1084(class_2248.method_9541(0.0D, 0.0D, 0.0D, 3.0D, 16.0D, 16.0D), class_2248.method_9541(3.0D, 13.0D, 0.0D, 16.0D, 16.0D, 16.0D));
    private static final class_265 EAST_SHAPE = class_259.method_1084(class_2248.method_9541(13.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D), class_2248.method_9541(0.0D, 13.0D, 0.0D, 13.0D, 16.0D, 16.0D));

    public SupportCornerDecorBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings, modelNumber);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(field_11177, ctx.method_8042().method_10153()).method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910).method_11657(MODEL, 1);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getShape(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getShape(state);
    }

    private class_265 getShape(class_2680 state) {
        // field_11043 uses the wall at z 13 to 16, field_11034 the wall at x 0 to 3 (WEST_SHAPE)
        // and field_11039 the wall at x 13 to 16 (EAST_SHAPE); field_11035 and any other value
        // fall through to SOUTH_SHAPE.
        return switch (state.method_11654(field_11177)) {
            case field_11043 -> NORTH_SHAPE;
            case field_11034 -> WEST_SHAPE;
            case field_11039 -> EAST_SHAPE;
            default -> SOUTH_SHAPE;
        };
    }
}
