/*
 * Attaches a handler to the start of class_310's method_1514. The handler takes only the callback
 * info, so each call proceeds with its own arguments and flow unchanged.
 */
package com.dorrira.whc.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class WhcClientMixin {
	@Inject(at = @At("HEAD"), method = "method_1514")
	private void run(CallbackInfo info) {
		// This code is injected into the start of MinecraftClient.run()V
	}
}
