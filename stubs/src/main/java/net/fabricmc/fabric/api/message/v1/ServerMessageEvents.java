// Stand-in for Fabric API's ServerMessageEvents: not the real Fabric API.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_2556;
import net.minecraft.class_3222;
import net.minecraft.class_7471;

/**
 * Only ALLOW_CHAT_MESSAGE here; Fabric API also has game, command and after-send message events.
 */
public final class ServerMessageEvents {
    public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = EventFactory.createArrayBacked(AllowChatMessage.class,
        listeners -> (message, sender, params) -> {
            for (AllowChatMessage listener : listeners) {
                if (!listener.allowChatMessage(message, sender, params)) {
                    return false;
                }
            }
            return true;
        });

    private ServerMessageEvents() {
    }

    @FunctionalInterface
    public interface AllowChatMessage {
        boolean allowChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params);
    }
}
