/*
 * A FullModelsBlock whose MODEL is picked at random from 1 to modelNumber on placement; facing,
 * waterlogging and the hammer's model cycling are FullModelsBlock's.
 */
package com.dorrira.whc.block.custom;

import java.util.Random;

import net.minecraft.class_1750;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class RandomBlock extends FullModelsBlock {
    private final int modelNumber;

    public RandomBlock(class_4970.class_2251 settings, int modelNumber) {
        super(settings, modelNumber);
        this.modelNumber = modelNumber;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return super.method_9605(ctx).method_11657(MODEL, new Random().nextInt(modelNumber) + 1);
    }
}
