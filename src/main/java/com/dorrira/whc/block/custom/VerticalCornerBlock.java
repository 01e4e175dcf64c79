/*
 * A full-height column covering one quarter of the footprint. It shares the side slab's facing,
 * waterlogging and placement; facing picks the quarter diagonally across from the one that
 * vertical stairs of the same facing leave open, as the Runestaff's facings expect (field_11043
 * the south-east, field_11034 the south-west, field_11035 the north-west and field_11039 the
 * north-east).
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class VerticalCornerBlock extends SideSlabBlock {
    public static final MapCodec<VerticalCornerBlock> CODEC = method_54094(VerticalCornerBlock::new);

    @Override
    protected MapCodec<? extends VerticalCornerBlock> method_53969() {
        return CODEC;
    }

    public VerticalCornerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(class_2741.field_12481)) {
            case field_11039 -> class_259.method_1081(0.5, 0.0, 0.0, 1.0, 1.0, 0.5);
            case field_11034 -> class_259.method_1081(0.0, 0.0, 0.5, 0.5, 1.0, 1.0);
            case field_11035 -> class_259.method_1081(0.0, 0.0, 0.0, 0.5, 1.0, 0.5);
            default -> class_259.method_1081(0.5, 0.0, 0.5, 1.0, 1.0, 1.0);
        };
    }
}
