/*
 * Injects at the head of method_12078 on class_3244 to freeze a rider's mount while it is held on
 * the race grid. When the player's vehicle is a race-held DecorativeAnimalEntity controlled by
 * that player, the incoming movement is dropped. If the reported position has drifted, the
 * server's position is sent back. In every other case the original handler runs unchanged.
 */
package com.dorrira.whc.mixin;

import com.dorrira.whc.animal.DecorativeAnimalEntity;

import net.minecraft.class_2596;
import net.minecraft.class_2600;
import net.minecraft.class_2692;
import net.minecraft.class_2833;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
    @Shadow
    public class_3222 field_14140;

    // Ignores vehicle movement from a rider whose mount is held on the race grid, resyncing it if it drifted
    @Inject(method = "method_12078", at = @At("HEAD"), cancellable = true)
    private void whc$holdRaceGrid(class_2833 packet, CallbackInfo ci) {
        class_3244 handler = (class_3244) (Object) this;
        class_2600.method_11073(packet, handler, this.field_14140.method_51469());
        if (!(this.field_14140.method_5668() instanceof DecorativeAnimalEntity mount)) {
            return;
        }
        // Both checks must pass; a passenger who is not the controller, or a mount that is not
        // held, falls through to the original handler.
        if (!mount.isRaceHeld() || mount.method_5642() != this.field_14140) {
            return;
        }
        // Differences up to 0.0025 send no packet, so the client gets a correction only when it
        // has clearly drifted.
        if (packet.comp_3350().method_1025(mount.method_73189()) > 0.0025) {
            handler.method_14364(class_2692.method_65305(mount));
        }
        // Cancelled whether or not a resync was sent, so the rider's movement is never applied
        // while the mount is held.
        ci.cancel();
    }
}
