/*
 * The lower counterpart of PathBlock: the same replacement rules, with an outline 7 of 16 high.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

public class PathSlabBlock extends PathBlock {
    public PathSlabBlock(class_4970.class_2251 settings, class_2248 replaceBlock) {
        super(settings, replaceBlock);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 7.0, 16.0);
    }
}
