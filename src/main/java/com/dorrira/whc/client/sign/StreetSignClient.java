/*
 * Client setup for street signs: it registers the text renderer for the STREET_SIGN block entity
 * type and a receiver for the open-sign packet. That receiver builds a StreetSignScreen from the
 * payload's position, both text lines, model and preset, and opens it.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.entity.WhcBlockEntities;
import com.dorrira.whc.network.WhcNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

@Environment(EnvType.CLIENT)
public final class StreetSignClient {
    private StreetSignClient() {
    }

    public static void initialize() {
        // A new StreetSignBlockEntityRenderer is constructed from whatever context the registry
        // passes in.
        BlockEntityRendererRegistry.register(WhcBlockEntities.STREET_SIGN, StreetSignBlockEntityRenderer::new);
        ClientPlayNetworking.registerGlobalReceiver(
                WhcNetworking.OPEN_STREET_SIGN_PACKET_ID,
                (payload, context) -> context.client().method_1507(new StreetSignScreen(
                        payload.pos(),
                        payload.text(),
                        payload.secondaryText(),
                        payload.model(),
                        payload.preset()
                ))
        );
    }
}
