/*
 * Generates setters for class_1761's row field field_41032 and column field field_41033. @Mutable
 * lets the setters write fields that would otherwise be final, which ItemGroupsMixin needs when it
 * places tabs.
 */
package com.dorrira.whc.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_1761.class)
public interface ItemGroupAccessor {
	@Mutable
	@Accessor("field_41032")
	void whc$setRow(class_1761.class_7915 row);

	@Mutable
	@Accessor("field_41033")
	void whc$setColumn(int column);
}
