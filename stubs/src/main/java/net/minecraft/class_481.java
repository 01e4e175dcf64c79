// Stand-in for Minecraft's CreativeInventoryScreen (intermediary class_481): not the real game class.
// Shows the selected tab's items (or the search results) in a scrolling 9x5 grid above the hotbar.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class class_481 extends class_465<class_481.class_483> {
    private static class_1761 field_2896;
    private static int page; // Fabric's tab page
    private float field_2890;
    private class_342 field_2894;

    public class_481(class_746 player) {
        super(new class_483(player), class_2561.method_43473());
        field_2792 = 195;
        field_2779 = 136;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        for (class_1761 group : class_7706.method_47335()) group.method_47306(new class_1761.class_8128(true)); // the tabs are filled as the screen opens
        field_2894 = new class_342(field_22793, field_2776 + 82, field_2800 + 6, 80, 9, class_2561.method_43470("Search"));
        field_2894.method_1880(50);
        field_2894.method_1863(text -> {
            if (field_2896 != null && field_2896.method_47312() == class_1761.class_7916.field_41055) method_2464();
        });
        method_37063(field_2894);
        method_2466(field_2896 == null ? class_7706.method_47328() : field_2896);
    }

    private void method_2466(class_1761 group) {
        field_2896 = group;
        if (group != null && group.method_47312() == class_1761.class_7916.field_41052) page = group.fabric_getPage();
        // A tab that is neither a category nor the search tab leaves the grid empty here;
        // Minecraft fills the inventory tab with the player's inventory slots and the hotbar tab
        // with saved hotbars.
        class_2371<class_1799> items = field_2797.field_2897;
        items.clear();
        // The old query stays when the search tab is chosen, and the box remains on every tab;
        // Minecraft clears the query when arriving from another tab and hides the box elsewhere.
        if (group != null && group.method_47312() == class_1761.class_7916.field_41055) {
            method_25395(field_2894);
            method_2464();
        } else if (group != null && group.method_47312() == class_1761.class_7916.field_41052) {
            items.addAll(group.method_47313());
        }
        field_2890 = 0.0F;
        field_2797.method_2473(0.0F);
    }

    private void method_2464() {
        class_2371<class_1799> items = field_2797.field_2897;
        items.clear();
        String query = field_2894.method_1882().toLowerCase(Locale.ROOT);
        for (class_1761 group : class_7706.method_47335()) {
            if (group.method_47312() != class_1761.class_7916.field_41052) continue;
            for (class_1799 stack : group.method_47313()) {
                // The search matches the item's registry path here; Minecraft searches display
                // names and tooltips through its search index.
                if (class_7923.field_41178.method_10221(stack.method_7909()).method_12832().contains(query)) items.add(stack);
            }
        }
        field_2890 = 0.0F;
        field_2797.method_2473(0.0F);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        for (class_1761 group : tabs()) {
            if (!shown(group)) continue;
            context.method_51427(group.method_7747(), tabX(group) + 5, tabY(group) + 8);
            context.method_27535(field_22793, group.method_7737(), tabX(group), tabY(group), group == field_2896 ? 0xFFFFFFFF : 0xFF808080);
        }
        context.method_25303(field_22793, "<", field_2776, field_2800 - 50, 0xFFFFFFFF);
        context.method_25303(field_22793, ">", field_2776 + field_2792 - 10, field_2800 - 50, 0xFFFFFFFF);
    }

    // The tabs of the current page (the search and inventory tabs are on every page): 27 apart, the top row above
    // the panel, the bottom row below it, each 26x32; Fabric's page buttons above them.
    private static List<class_1761> tabs() {
        List<class_1761> tabs = new ArrayList<>(class_7706.method_47335());
        tabs.addAll(List.of(class_7706.SEARCH, class_7706.INVENTORY));
        return tabs;
    }

    private static boolean shown(class_1761 group) {
        return group.method_47312() != class_1761.class_7916.field_41052 || group.fabric_getPage() == page;
    }

    private int tabX(class_1761 group) { return field_2776 + 27 * group.column(); }
    private int tabY(class_1761 group) { return group.row() == class_1761.class_7915.field_41049 ? field_2800 - 28 : field_2800 + field_2779 - 4; }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double x = click.comp_4798(), y = click.comp_4799();
        if (y >= field_2800 - 50 && y < field_2800 - 40) {
            if (x >= field_2776 && x < field_2776 + 10 && page > 0) page--;
            else if (x >= field_2776 + field_2792 - 10 && x < field_2776 + field_2792 && class_7706.method_47335().stream().anyMatch(g -> g.fabric_getPage() > page)) page++;
            return true;
        }
        for (class_1761 group : tabs()) {
            if (shown(group) && x >= tabX(group) && x < tabX(group) + 26 && y >= tabY(group) && y < tabY(group) + 32) {
                method_2466(group);
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int rows = (field_2797.field_2897.size() + 8) / 9 - 5;
        if (rows <= 0) return false;
        field_2890 = Math.clamp(field_2890 - (float) (verticalAmount / rows), 0.0F, 1.0F);
        field_2797.method_2473(field_2890);
        return true;
    }

    // CreativeInventoryScreen.CreativeScreenHandler
    public static class class_483 extends class_1703 {
        public final class_2371<class_1799> field_2897 = class_2371.method_10211();
        private int firstRow;

        public class_483(class_746 player) {
            AbstractList<class_1799> shown = new AbstractList<>() {
                public class_1799 get(int i) {
                    int index = firstRow * 9 + i;
                    return index < field_2897.size() ? field_2897.get(index) : class_1799.field_8037;
                }
                public int size() { return 45; }
            };
            AbstractList<class_1799> hotbar = new AbstractList<>() {
                public class_1799 get(int i) { return player.method_31548().method_5438(i); }
                public int size() { return 9; }
            };
            for (int i = 0; i < 45; i++) field_7761.add(new class_1735(shown, i, 9 + i % 9 * 18, 18 + i / 9 * 18));
            for (int i = 0; i < 9; i++) field_7761.add(new class_1735(hotbar, i, 9 + i * 18, 112));
        }

        public void method_2473(float position) {
            int rows = Math.max(0, (field_2897.size() + 8) / 9 - 5);
            firstRow = Math.round(position * rows);
        }
    }
}
