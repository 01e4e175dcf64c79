/*
 * Adds nothing but a protected constructor that hands the properties and wood type to the parent
 * sign block.
 */
package com.dorrira.whc.common.block.irregular;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.WoodType;

public class SignBlock extends net.minecraft.world.level.block.SignBlock {

    protected SignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        super(pProperties, pType);
    }
}
