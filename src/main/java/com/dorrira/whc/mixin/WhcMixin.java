/*
 * Adds a handler at the head of MinecraftServer's method_3735. The handler takes only the callback
 * info and leaves the method's arguments and flow unchanged.
 */
package com.dorrira.whc.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class WhcMixin {
	@Inject(at = @At("HEAD"), method = "method_3735")
	private void init(CallbackInfo info) {
		// This code is injected into the start of MinecraftServer.loadWorld()V
	}
}
