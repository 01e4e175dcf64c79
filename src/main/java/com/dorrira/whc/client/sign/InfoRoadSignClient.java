/*
 * Sets up the client side of the sign. It registers InfoRoadSignBlockEntityRenderer for the sign
 * block entity type and listens for the open-sign payload. For each payload it opens an
 * InfoRoadSignScreen filled from that payload's position, text, glow, alignment, model and preset.
 * It holds no state of its own.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.entity.WhcBlockEntities;
import com.dorrira.whc.network.WhcNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

@Environment(EnvType.CLIENT)
public final class InfoRoadSignClient {
    private InfoRoadSignClient() {
    }

    public static void initialize() {
        BlockEntityRendererRegistry.register(WhcBlockEntities.CANON_ROAD_SIGN, InfoRoadSignBlockEntityRenderer::new);

        ClientPlayNetworking.registerGlobalReceiver(
                WhcNetworking.OPEN_CANON_ROAD_SIGN_PACKET_ID,
                (payload, context) -> {
                    context.client().method_1507(new InfoRoadSignScreen(
                            payload.pos(),
                            payload.text(),
                            payload.glow(),
                            payload.alignment(),
                            payload.model(),
                            payload.preset()
                    ));
                }
        );
    }
}
