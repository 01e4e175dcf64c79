/*
 * Exposes class_481 members to CreativeInventoryScreenMixin. field_2894 and field_2890 are reached
 * through instance getters and a setter, and field_2896 through a static getter. method_2466 is
 * reached through an invoker.
 */
package com.dorrira.whc.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1761;
import net.minecraft.class_342;
import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_481.class)
public interface CreativeInventoryScreenAccessor {
	@Accessor("field_2894")
	class_342 whc$getSearchBox();

	@Accessor("field_2890")
	float whc$getScrollPosition();

	@Accessor("field_2890")
	void whc$setScrollPosition(float scrollPosition);

	@Accessor("field_2896")
	static class_1761 whc$getSelectedTab() {
		// Mixin supplies the real static field read, so this body is reached only if the accessor
		// was never applied.
		throw new AssertionError();
	}

	@Invoker("method_2466")
	void whc$invokeSetSelectedTab(class_1761 group);
}
