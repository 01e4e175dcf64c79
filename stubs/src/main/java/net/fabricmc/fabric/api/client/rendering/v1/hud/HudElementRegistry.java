// Stand-in for Fabric API's HudElementRegistry: not the real Fabric API. An ordered list of HUD layers the client draws each frame.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private record Layer(class_2960 id, HudElement element) {
    }

    /**
     * Only the hotbar and chat layers exist here, and both draw nothing, unlike Fabric API, which
     * knows every vanilla HUD layer.
     */
    private static final List<Layer> LAYERS = new ArrayList<>(List.of(
            new Layer(VanillaHudElements.HOTBAR, (context, tick) -> { }),
            new Layer(VanillaHudElements.CHAT, (context, tick) -> { })));

    private HudElementRegistry() {
    }

    public static void attachElementBefore(class_2960 beforeThis, class_2960 id, HudElement element) {
        for (int i = 0; i < LAYERS.size(); i++) {
            if (LAYERS.get(i).id().equals(id)) throw new IllegalArgumentException("Duplicate HUD element " + id);
        }
        for (int i = 0; i < LAYERS.size(); i++) {
            if (LAYERS.get(i).id().equals(beforeThis)) {
                LAYERS.add(i, new Layer(id, element));
                return;
            }
        }
        throw new IllegalArgumentException("No HUD element " + beforeThis);
    }

    public static List<class_2960> ids() { return LAYERS.stream().map(Layer::id).toList(); }

    /** Host path: draws every layer in order. */
    public static void render(class_332 context, class_9779 tickCounter) {
        for (Layer layer : List.copyOf(LAYERS)) layer.element().render(context, tickCounter);
    }
}
