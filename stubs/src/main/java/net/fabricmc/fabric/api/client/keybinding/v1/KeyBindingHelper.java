// Stand-in for Fabric API's KeyBindingHelper: not the real Fabric API. Keeps the mod key bindings in registration order.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        for (class_304 existing : REGISTERED) {
            if (existing.getId().equals(binding.getId())) throw new IllegalArgumentException("Duplicate key binding " + binding.getId());
        }
        REGISTERED.add(binding);
        return binding;
    }

    public static List<class_304> registered() { return Collections.unmodifiableList(REGISTERED); }
}
