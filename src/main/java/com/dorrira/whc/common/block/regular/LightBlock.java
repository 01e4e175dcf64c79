/*
 * ModBlock whose properties are copied via m_60926_ from Blocks.f_50141_, with a lambda that
 * ignores its argument so every state gets _lightLevel.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;

public class LightBlock extends ModBlock {

    public LightBlock(int _lightLevel, SoundType _soundType, BlockCategory _category) {
        super(Properties.m_60926_(Blocks.f_50141_).m_60953_(_level -> _lightLevel).m_60918_(_soundType).m_155956_(1.0E8F), _category);
    }
}
