// Stand-in for Minecraft's FluidTags (intermediary class_3486): not the real game class.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public final class class_3486 {
    public static final class_6862<class_3611> field_15517 = class_6862.method_40092(class_5321.method_29180(class_2960.method_60655("minecraft", "fluid")), class_2960.method_60655("minecraft", "water"));
    /**
     * Membership is fixed here, not loaded from data packs as in Minecraft.
     */
    private static final Map<class_6862<class_3611>, Set<class_3611>> MEMBERS = Map.of(field_15517, Set.of(class_3612.field_15910));

    static boolean contains(class_6862<class_3611> tag, class_3611 fluid) { return MEMBERS.getOrDefault(tag, Set.of()).contains(fluid); }

    private class_3486() {}
}
