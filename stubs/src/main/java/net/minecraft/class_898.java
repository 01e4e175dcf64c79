// Stand-in for Minecraft's EntityRenderDispatcher (intermediary class_898): not the real game class. Builds one renderer per registered entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_898 {
    private final Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();
    private final class_310 client;

    class_898(class_310 client) {
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public <E extends class_1297> class_897<? super E, ?> method_3953(E entity) {
        return (class_897<? super E, ?>) renderer(entity.method_5864());
    }

    public <S extends class_10017> class_897<?, ? super S> method_68832(S state) {
        return renderer(state.field_58171);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_897 renderer(class_1299<?> type) {
        // Renderers are built lazily per type here, while the game builds them all at resource
        // reload and picks player renderers by skin model.
        return renderers.computeIfAbsent(type, t -> {
            class_5617 factory = EntityRendererRegistry.get(t);
            return factory == null ? null : factory.create(new class_5617.class_5618(this, client.method_1478(), client.field_1772));
        });
    }
}
