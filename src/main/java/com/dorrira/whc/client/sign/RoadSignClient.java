/*
 * Hooks road signs into the client. initialize registers the block entity renderer for the road
 * sign entity type, and a receiver that, on the open packet, shows a RoadSignScreen prefilled with
 * the packet's position, three lines, model and preset.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.entity.WhcBlockEntities;
import com.dorrira.whc.network.WhcNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

@Environment(EnvType.CLIENT)
public final class RoadSignClient {
    private RoadSignClient() {
    }

    public static void initialize() {
        BlockEntityRendererRegistry.register(WhcBlockEntities.ROAD_SIGN, RoadSignBlockEntityRenderer::new);
        ClientPlayNetworking.registerGlobalReceiver(WhcNetworking.OPEN_ROAD_SIGN_PACKET_ID, (payload, context) ->
                context.client().method_1507(new RoadSignScreen(payload.pos(), payload.text(), payload.secondaryText(), payload.tertiaryText(), payload.model(), payload.preset())));
    }
}
