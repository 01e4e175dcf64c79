/*
 * Defines a glint item whose tooltip is a single fixed hint line about cycling block model
 * variants.
 */
package com.dorrira.whc.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class BuildHammerItem extends GlintItem {
    public BuildHammerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
        // Builds one literal, untranslated line styled with field_1080. Stack, context and tooltip
        // type are ignored, and super is never called, so parent tooltip lines don't appear.
        tooltip.accept(class_2561.method_43470("Use on supported blocks to cycle through model variants").method_27692(class_124.field_1080));
    }
}
