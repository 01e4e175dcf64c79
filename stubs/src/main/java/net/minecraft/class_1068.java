// Stand-in for Minecraft's DefaultSkinHelper (intermediary class_1068): not the real game class. Picks one of the default skins from the UUID.
package net.minecraft;

import java.util.UUID;

public final class class_1068 {
    private static final String[] SKINS = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    private class_1068() {
    }

    public static class_8685 method_4648(UUID id) {
        return new class_8685(class_2960.method_60655("minecraft", "textures/entity/player/wide/" + SKINS[Math.floorMod(id.hashCode(), SKINS.length)] + ".png"));
    }
}
