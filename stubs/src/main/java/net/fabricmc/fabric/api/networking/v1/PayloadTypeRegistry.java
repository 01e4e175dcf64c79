// Stand-in for Fabric API's PayloadTypeRegistry: not the real Fabric API. Keeps the codec of each payload type.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.LocalConnection;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>(false);
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>(true);

    private final boolean toClient;

    private PayloadTypeRegistry(boolean toClient) {
        this.toClient = toClient;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    /**
     * Returns nothing, whereas Fabric API returns the registered payload type; its
     * configuration-phase registries are absent here too.
     */
    @SuppressWarnings("unchecked")
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        LocalConnection.registerCodec(toClient, id, (class_9139<? super class_9129, ?>) codec);
    }
}
