// Stand-in for Minecraft's ItemGroups (intermediary class_7706): not the real game class. The creative tabs to show, from the item-group registry.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_7706 {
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
        for (class_1761 group : class_7923.field_44687) {
            if (group.method_47312() == class_1761.class_7916.field_41055) return group;
        }
        return null;
    }
}
