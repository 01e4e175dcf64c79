/*
 * A directional block whose outline and collision shapes are 9 high and two cells long, covering
 * its own cell and the next one along one axis. Placement first checks the cell beside it in the
 * placement direction. It returns null when the state there fails method_26166 for this context or
 * that position fails world.method_8621().method_11952.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class BedBlock extends class_2383 {
    public static final MapCodec<BedBlock> CODEC = BedBlock.method_54094(BedBlock::new);

    @Override
    protected MapCodec<? extends BedBlock> method_53969() {
        return CODEC;
    }
    public BedBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
            .method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(new class_2769[]{class_2741.field_12481});
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8042();
        class_2338 blockPos = ctx.method_8037();

        // The bed also needs the block in front of it to be free
        class_2338 frontPos = blockPos.method_10093(direction);
        class_1937 world = ctx.method_8045();

        // Both conditions are checked on frontPos, never on blockPos itself, and returning null
        // cancels the placement.
        if (!world.method_8320(frontPos).method_26166(ctx) ||
            !world.method_8621().method_11952(frontPos)) {
            return null;
        }

        // The direction from ctx.method_8042() is stored as is, not flipped.
        return this.method_9564().method_11657(field_11177, direction);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // field_11043 spans z -16 to 16, field_11035 z 0 to 32, field_11039 x -16 to 16 and
        // field_11034 x 0 to 32, each from y 0 to 9, so the box covers this cell and one neighbor.
        return switch (state.method_11654(class_2741.field_12481)) {
			case field_11039 -> class_2248.method_9541(-16.0, 0.0, 0.0, 16.0, 9.0, 16.0);
			case field_11034 -> class_2248.method_9541(0.0, 0.0, 0.0, 32.0, 9.0, 16.0);
			case field_11035 -> class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 9.0, 32.0);
			case field_11043 -> class_2248.method_9541(0.0, 0.0, -16.0, 16.0, 9.0, 16.0);
			// Equal corners give an empty box.
			default -> class_2248.method_9541(16.0, 16.0, 16.0, 16.0, 16.0, 16.0);
        };
    }

    /**
     * Collision repeats the outline boxes exactly, so the overhang is solid as well. A change to
     * one switch needs the same change in the other to keep them matched.
     */
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(class_2741.field_12481)) {
			case field_11039 -> class_2248.method_9541(-16.0, 0.0, 0.0, 16.0, 9.0, 16.0);
			case field_11034 -> class_2248.method_9541(0.0, 0.0, 0.0, 32.0, 9.0, 16.0);
			case field_11035 -> class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 9.0, 32.0);
			case field_11043 -> class_2248.method_9541(0.0, 0.0, -16.0, 16.0, 9.0, 16.0);
			default -> class_2248.method_9541(16.0, 16.0, 16.0, 16.0, 16.0, 16.0);
        };
    }
}
