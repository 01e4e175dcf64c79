/*
 * After each method_1583 call on class_310, sets the shadowed field_1752 to 0 when field_1724 is
 * non-null and either hand's stack is a MagicStaffItem for which isFastMode is true. Any other
 * item leaves the field as the method set it.
 */
package com.dorrira.whc.mixin.client;

import com.dorrira.whc.item.MagicStaffItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientMixin {
	@Shadow
	private int field_1752;

	@Inject(method = "method_1583", at = @At("TAIL"))
	private void whc$removeMagicStaffUseCooldown(CallbackInfo ci) {
		class_310 client = (class_310) (Object) this;
		// With field_1724 null there are no hands to inspect, so the field is left untouched.
		if (client.field_1724 == null) {
			return;
		}

		class_1799 mainHandStack = client.field_1724.method_5998(class_1268.field_5808);
		class_1799 offHandStack = client.field_1724.method_5998(class_1268.field_5810);
		if (isFastMagicStaff(mainHandStack) || isFastMagicStaff(offHandStack)) {
			this.field_1752 = 0;
		}
	}

	private static boolean isFastMagicStaff(class_1799 stack) {
		// The instanceof check runs first, so isFastMode is only called for MagicStaffItem stacks.
		return stack.method_7909() instanceof MagicStaffItem
				&& MagicStaffItem.isFastMode(stack);
	}
}
