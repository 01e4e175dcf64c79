/*
 * A behavior editor screen for the controller, built from an editor payload and otherwise
 * identical to its parent.
 */
package com.dorrira.whc.client.animal;

import com.dorrira.whc.animal.AnimalNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class AnimalControllerScreen extends AnimalBehaviorScreen {
	public AnimalControllerScreen(AnimalNetworking.EditorPayload payload) { super(payload); }
}
