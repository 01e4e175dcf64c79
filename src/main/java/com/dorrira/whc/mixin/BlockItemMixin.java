/*
 * Mixin into class_1747 that redirects the class_3726.method_67715 call inside method_7709. The
 * shape context is replaced when the placing player has field_5960 set.
 */
package com.dorrira.whc.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;
import net.minecraft.class_3726;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1747.class)
public class BlockItemMixin {
    // Players in noclip get an empty shape context so they don't block their own placement
    @Redirect(
            method = "method_7709",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_3726;method_67715(Lnet/minecraft/class_1657;)Lnet/minecraft/class_3726;"
            )
    )
    private class_3726 whc$allowPlacementWhileNoclip(class_1657 player, class_1750 context, class_2680 state) {
        // A null player or a cleared field_5960 falls through to the original call, so ordinary
        // placement keeps its usual collision check.
        if (player != null && player.field_5960) {
            return class_3726.method_16194();
        }

        return class_3726.method_67715(player);
    }
}
