/*
 * Renders the controller block's model only while the client has animal access. Extraction fills
 * the base state and looks up a model into State, and the render step submits that model. Both
 * steps check the access flag, so the block is invisible whenever access is off.
 */
package com.dorrira.whc.client.animal;

import com.dorrira.whc.animal.AnimalAccessManager;
import com.dorrira.whc.animal.AnimalControllerBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_5614;
import net.minecraft.class_776;
import net.minecraft.class_827;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public final class AnimalControllerBlockEntityRenderer implements class_827<AnimalControllerBlockEntity, AnimalControllerBlockEntityRenderer.State> {
	private final class_776 blocks;

	public AnimalControllerBlockEntityRenderer(class_5614.class_5615 context) { this.blocks = context.comp_4535(); }

	@Override
	public State method_74335() { return new State(); }

	@Override
	public void method_74331(AnimalControllerBlockEntity entity, State state, float tickProgress, class_243 cameraPos, class_11683.@Nullable class_11792 crumblingOverlay) {
		// The base call must run first because it fills the state fields that are read next and
		// during rendering.
		class_827.super.method_74331(entity, state, tickProgress, cameraPos, crumblingOverlay);
		state.model = AnimalAccessManager.clientEnabled() ? this.blocks.method_3349(state.field_62674) : null;
	}

	@Override
	public void method_3569(State state, class_4587 matrices, class_11659 queue, class_12075 camera) {
		// Checked again here because access can change between extraction and rendering.
		if (!AnimalAccessManager.clientEnabled() || state.model == null) return;
		// Submitted with a white tint (1, 1, 1) and the light value copied into the state.
		queue.method_73484(matrices, class_12249.method_75994(class_1059.field_5275), state.model, 1, 1, 1, state.field_62676, class_4608.field_21444, 0);
	}

	@Environment(EnvType.CLIENT)
	public static final class State extends class_11954 { private class_1087 model; }
}
