/*
 * Registers the client side of the animal feature: renderers for the controller block entity and
 * the animal entity, and receivers for the access, editor, overlay and edit-result payloads. The
 * access flag in AnimalAccessManager gates the rest, since the editor receiver and the HUD consult
 * it, and it is switched off on disconnect.
 */
package com.dorrira.whc.client.animal;

import com.dorrira.whc.animal.AnimalAccessManager;
import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.animal.AnimalNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public final class AnimalClient {
	private AnimalClient() {
	}

	public static void initialize() {
		BlockEntityRendererRegistry.register(AnimalFeature.CONTROLLER_ENTITY, AnimalControllerBlockEntityRenderer::new);
		ClientPlayNetworking.registerGlobalReceiver(AnimalAccessManager.AccessPayload.ID, (payload, context) -> {
			AnimalAccessManager.setClientEnabled(payload.enabled());
			// Losing access clears the HUD and closes any of the three animal screens, so no
			// editor stays open without permission.
			if (!payload.enabled()) { AnimalHud.clear(); if (context.client().field_1755 instanceof AnimalBehaviorScreen || context.client().field_1755 instanceof AnimalPresetsScreen || context.client().field_1755 instanceof AnimalPickerScreen) context.client().method_1507(null); }
		});
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> AnimalAccessManager.setClientEnabled(false));
		EntityRendererRegistry.register(AnimalFeature.ANIMAL, AnimalRenderer::new);
		ClientPlayNetworking.registerGlobalReceiver(AnimalNetworking.EditorPayload.ID, (payload, context) -> {
			// Editor requests that arrive while access is off are ignored instead of opening a
			// screen.
			if (!AnimalAccessManager.clientEnabled()) return;
			context.client().method_1507(new AnimalBehaviorScreen(payload));
		});
		ClientPlayNetworking.registerGlobalReceiver(AnimalNetworking.OverlayPayload.ID, (payload, context) -> AnimalHud.receive(payload));
		// A result is dropped unless an AnimalBehaviorScreen is open when it arrives.
		ClientPlayNetworking.registerGlobalReceiver(AnimalNetworking.EditResultPayload.ID, (payload, context) -> { if (context.client().field_1755 instanceof AnimalBehaviorScreen screen) screen.editResult(payload); });
		AnimalHud.initialize();
		HorseRidingClient.initialize();
	}
}
