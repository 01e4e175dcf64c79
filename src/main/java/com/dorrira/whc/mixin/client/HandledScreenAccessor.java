/*
 * Provides getters for three class_465 fields: the ints field_2776 and field_2800, and the
 * class_1735 held in field_2787.
 */
package com.dorrira.whc.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1735;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public interface HandledScreenAccessor {
	@Accessor("field_2776")
	int whc$getX();

	@Accessor("field_2800")
	int whc$getY();

	@Accessor("field_2787")
	class_1735 whc$getFocusedSlot();
}
