/*
 * Wraps each call to method_6007 on class_746 with two NoclipClient calls: applyClientNoclipState
 * at the head of the method and suppressSwimmingPose at its tail.
 */
package com.dorrira.whc.mixin.client;

import com.dorrira.whc.client.noclip.NoclipClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class ClientPlayerEntityMixin {
	@Inject(method = "method_6007", at = @At("HEAD"))
	private void whc$applyClientNoclipState(CallbackInfo ci) {
		NoclipClient.applyClientNoclipState((class_746) (Object) this);
	}

	/**
	 * Placing this at TAIL lets suppressSwimmingPose act on whatever state method_6007 has just
	 * set, rather than have the method's own updates overwrite its result.
	 */
	@Inject(method = "method_6007", at = @At("TAIL"))
	private void whc$suppressNoclipSwimmingPose(CallbackInfo ci) {
		NoclipClient.suppressSwimmingPose((class_746) (Object) this);
	}
}
