// Stand-in for Minecraft's ItemGroups (intermediary class_7706): not the real game class. The creative tabs to show, from the item-group registry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_7706 {
    // The host's search and survival-inventory tabs, always shown by the creative screen (kept out of the registry and
    // this list here, as the tests read both as the mod's tabs only).
    static final class_1761 SEARCH = new class_1761(class_1761.class_7915.field_41049, 5, class_1761.class_7916.field_41055,
            class_2561.method_43470("Search Items"), () -> class_1799.field_8037, (context, entries) -> {});
    static final class_1761 INVENTORY = new class_1761(class_1761.class_7915.field_41050, 5, class_1761.class_7916.field_41053,
            class_2561.method_43470("Survival Inventory"), () -> class_1799.field_8037, (context, entries) -> {});

    private class_7706() {
    }

    public static List<class_1761> method_47335() {
        List<class_1761> groups = new ArrayList<>();
        for (class_1761 group : class_7923.field_44687) groups.add(group);
        return groups;
    }

    public static class_1761 method_47328() {
        for (class_1761 group : method_47335()) {
            if (group.method_47312() == class_1761.class_7916.field_41052) return group;
        }
        return method_47344();
    }

    public static class_1761 method_47344() {
        return SEARCH;
    }
}
