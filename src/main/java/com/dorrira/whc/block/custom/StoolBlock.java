/*
 * Defines a half-height block that stores only a class_2741.field_12481 direction, set opposite
 * ctx.method_8042() on placement, and whose shape is the lower half of the block whatever that
 * direction is.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;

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
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class StoolBlock extends class_2383 {

    public static final MapCodec<StoolBlock> CODEC = method_54094(StoolBlock::new);

    @Override
    protected MapCodec<? extends StoolBlock> method_53969() {
        return CODEC;
    }


    public StoolBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(
            class_2680 state,
            class_1922 world,
            class_2338 pos,
            class_3726 context
    ) {

        // On the 0 to 16 scale that method_9541 takes, y 0 to 8 is the bottom half; because
        // direction is not read here, turning the block never changes its shape.
        return method_9541(
                0.0, 0.0, 0.0,
                16.0, 8.0, 16.0
        );

    }
}
