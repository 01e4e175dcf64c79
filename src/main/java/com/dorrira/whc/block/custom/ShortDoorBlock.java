/*
 * A door that keeps its parent's state but reports a shorter shape. The lower half fills its
 * block's height, while the upper half stops at 8 pixels, which gives a door 24 pixels tall. The
 * outline and collision methods both go through getDoorShape, which picks one of eight slabs 3
 * pixels thick from the half, facing, open flag and hinge side.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class ShortDoorBlock extends DoorBlock {
    /**
     * Each LOWER slab hugs one side of the block and runs the full 16 pixels high; the UPPER slabs
     * below are the same slabs cut to 8 pixels.
     */
    private static final class_265 LOWER_EAST_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 3.0, 16.0, 16.0);
    private static final class_265 LOWER_SOUTH_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 16.0, 3.0);
    private static final class_265 LOWER_WEST_SHAPE = class_2248.method_9541(13.0, 0.0, 0.0, 16.0, 16.0, 16.0);
    private static final class_265 LOWER_NORTH_SHAPE = class_2248.method_9541(0.0, 0.0, 13.0, 16.0, 16.0, 16.0);
    private static final class_265 UPPER_EAST_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 3.0, 8.0, 16.0);
    private static final class_265 UPPER_SOUTH_SHAPE = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 8.0, 3.0);
    private static final class_265 UPPER_WEST_SHAPE = class_2248.method_9541(13.0, 0.0, 0.0, 16.0, 8.0, 16.0);
    private static final class_265 UPPER_NORTH_SHAPE = class_2248.method_9541(0.0, 0.0, 13.0, 16.0, 8.0, 16.0);

    public ShortDoorBlock(class_4970.class_2251 settings, class_8177 blockSetType) {
        super(settings, blockSetType);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getDoorShape(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getDoorShape(state);
    }

    private class_265 getDoorShape(class_2680 state) {
        class_2756 half = state.method_11654(field_10946);
        class_2350 facing = state.method_11654(field_10938);
        boolean open = state.method_11654(field_10945);
        // Any hinge value other than class_2750.field_12586 counts as not right-hinged.
        boolean rightHinge = state.method_11654(field_10941) == class_2750.field_12586;

        // A closed door lies on the slab named for its facing. An open one swings to one of the
        // two perpendicular slabs, and the hinge decides which. For example, facing field_11034
        // and open, a right hinge gives the NORTH-named slab and any other hinge the SOUTH-named
        // one.
        return switch (facing) {
            case field_11034 -> open ? getShapeForHalf(half,
                    rightHinge ? UPPER_NORTH_SHAPE : UPPER_SOUTH_SHAPE,
                    rightHinge ? LOWER_NORTH_SHAPE : LOWER_SOUTH_SHAPE)
                : getShapeForHalf(half, UPPER_EAST_SHAPE, LOWER_EAST_SHAPE);
            case field_11035 -> open ? getShapeForHalf(half,
                    rightHinge ? UPPER_EAST_SHAPE : UPPER_WEST_SHAPE,
                    rightHinge ? LOWER_EAST_SHAPE : LOWER_WEST_SHAPE)
                : getShapeForHalf(half, UPPER_SOUTH_SHAPE, LOWER_SOUTH_SHAPE);
            case field_11039 -> open ? getShapeForHalf(half,
                    rightHinge ? UPPER_SOUTH_SHAPE : UPPER_NORTH_SHAPE,
                    rightHinge ? LOWER_SOUTH_SHAPE : LOWER_NORTH_SHAPE)
                : getShapeForHalf(half, UPPER_WEST_SHAPE, LOWER_WEST_SHAPE);
            case field_11043 -> open ? getShapeForHalf(half,
                    rightHinge ? UPPER_WEST_SHAPE : UPPER_EAST_SHAPE,
                    rightHinge ? LOWER_WEST_SHAPE : LOWER_EAST_SHAPE)
                : getShapeForHalf(half, UPPER_NORTH_SHAPE, LOWER_NORTH_SHAPE);
            // Facings outside the four handled cases fall back to the closed field_11043 slabs,
            // ignoring the open flag and the hinge.
            default -> getShapeForHalf(half, UPPER_NORTH_SHAPE, LOWER_NORTH_SHAPE);
        };
    }

    private class_265 getShapeForHalf(class_2756 half, class_265 upperShape, class_265 lowerShape) {
        // Only field_12609 selects the upper slab; every other half value gets the full-height
        // lower one.
        return half == class_2756.field_12609 ? upperShape : lowerShape;
    }
}
