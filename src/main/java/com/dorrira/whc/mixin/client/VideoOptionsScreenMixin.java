/*
 * Client-only mixin that hooks the static option-list builder of the video options screen and
 * grows its result array by one slot.
 */
package com.dorrira.whc.mixin.client;

import com.dorrira.whc.client.animal.AnimalRenderSettings;

import java.util.Arrays;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_315;
import net.minecraft.class_446;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Appends our animal rendering option to the options returned by {@code VideoOptionsScreen#method_75372},
 * keeping every entry already in the returned array.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_446.class)
public abstract class VideoOptionsScreenMixin {
    /**
     * Injecting at RETURN lets the hook see the finished array, and cancellable is needed so
     * setReturnValue may replace it.
     */
    @Inject(method = "method_75372", at = @At("RETURN"), cancellable = true)
    private static void whc$addAnimalRenderingOption(class_315 options, CallbackInfoReturnable<class_7172<?>[]> cir) {
        class_7172<?>[] original = cir.getReturnValue();
        // copyOf adds one null slot at the end. For 10 entries, the new option fills index 10.
        class_7172<?>[] extended = Arrays.copyOf(original, original.length + 1);
        extended[original.length] = AnimalRenderSettings.option();
        cir.setReturnValue(extended);
    }
}
