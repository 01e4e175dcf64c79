// Stand-in for Minecraft's Model (intermediary class_4942): not the real game class. A parent model, a name suffix, the texture keys it needs.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public final class class_4942 {
    private final Optional<class_2960> parent;
    private final Optional<String> variant;
    private final List<class_4945> requiredTextures;

    public class_4942(Optional<class_2960> parent, Optional<String> variant, class_4945... requiredTextures) {
        this.parent = parent;
        this.variant = variant;
        this.requiredTextures = List.of(requiredTextures);
    }
}
