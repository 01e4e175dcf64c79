/*
 * Item subclass whose method_7886 override returns true for every stack, whatever the stack holds.
 */
package com.dorrira.whc.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public class GlintItem extends class_1792 {

    public GlintItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
}
