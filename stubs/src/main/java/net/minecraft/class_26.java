// Stand-in for Minecraft's PersistentStateManager (intermediary class_26): not the real game class.
// States are created on first use, encoded with their codec on save, and decoded again on the next load.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;
import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<class_10741<?>, class_18> loaded = new HashMap<>();
    private final Map<String, JsonElement> saved;

    public class_26(Map<String, JsonElement> saved) {
        this.saved = saved;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_10741<T> type) {
        return (T) loaded.computeIfAbsent(type, key -> {
            JsonElement data = saved.get(type.comp_3553());
            return data == null ? type.comp_3554().get() : type.comp_3555().parse(JsonOps.INSTANCE, data).getOrThrow();
        });
    }

    // Encodes every dirty state into the saved data, as the game does when it saves the world.
    @SuppressWarnings("unchecked")
    public void method_125() {
        loaded.forEach((type, state) -> {
            if (state.method_79()) {
                saved.put(type.comp_3553(), ((class_10741<class_18>) type).comp_3555().encodeStart(JsonOps.INSTANCE, state).getOrThrow());
                state.method_78(false);
            }
        });
    }
}
