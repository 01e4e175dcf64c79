/*
 * Hooks the start of method_5784 on class_1297: for class_3222 instances that
 * NoclipManager.shouldNoclip accepts, field_5960 is set true and field_6017 is reset to zero
 * before the method's own code runs.
 */
package com.dorrira.whc.mixin;

import com.dorrira.whc.noclip.NoclipManager;

import net.minecraft.class_1297;
import net.minecraft.class_1313;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public class EntityMixin {
	@Inject(method = "method_5784", at = @At("HEAD"))
	private void whc$applyServerNoclipState(class_1313 movementType, class_243 movement, CallbackInfo ci) {
		// Widening to Object first lets the instanceof test check the real target type, since
		// EntityMixin itself is unrelated to class_3222.
		Object self = this;
		if (!(self instanceof class_3222 player)) {
			return;
		}

		if (NoclipManager.shouldNoclip(player)) {
			player.field_5960 = true;
			player.field_6017 = 0.0;
		}
	}
}
