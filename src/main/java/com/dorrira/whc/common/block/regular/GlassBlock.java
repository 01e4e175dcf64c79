/*
 * Makes a translucent block with a fixed material, sound and strength 0.3F, so that only the
 * category varies between instances.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

public class GlassBlock extends TranslucentBlock {
    public GlassBlock(BlockCategory _category) {
        super(Material.f_76275_, SoundType.f_56744_, 0.3F, _category);
    }
}
