/*
 * Wraps each call to class_761.method_74752. On entry it clears the client flag field_1730 when
 * NoclipClient.shouldDisableChunkCulling() is true and the flag was set. On return it sets the
 * flag back. The two hooks must run as a pair, because the instance field carries the decision
 * from one to the other.
 */
package com.dorrira.whc.mixin.client;

import com.dorrira.whc.client.noclip.NoclipClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class WorldRendererMixin {
    /**
     * True only between the entry and return hooks of a call in which this mixin itself cleared
     * field_1730.
     */
    @Unique
    private boolean whc$restoreChunkCulling;

    @Inject(method = "method_74752", at = @At("HEAD"))
    private void whc$disableChunkCullingWhileNoclip(CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // The flag must already be true, so a flag that was false before the call is never turned
        // on at return.
        this.whc$restoreChunkCulling = NoclipClient.shouldDisableChunkCulling() && client.field_1730;
        if (this.whc$restoreChunkCulling) {
            client.field_1730 = false;
        }
    }

    @Inject(method = "method_74752", at = @At("RETURN"))
    private void whc$restoreChunkCullingAfterNoclip(CallbackInfo ci) {
        if (this.whc$restoreChunkCulling) {
            class_310.method_1551().field_1730 = true;
            this.whc$restoreChunkCulling = false;
        }
    }
}
