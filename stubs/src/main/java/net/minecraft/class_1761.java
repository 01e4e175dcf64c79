// Stand-in for Minecraft's ItemGroup (intermediary class_1761): not the real game class.
// A creative tab: title, icon, and the entries its collector and the Fabric modify-entries
// listeners add; the same stack twice is refused as the host does.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.impl.itemgroup.FabricItemGroupImpl;

public class class_1761 implements FabricItemGroupImpl {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private final class_7916 type;
    private class_7915 field_41032;
    private int field_41033;
    private int page;
    private List<class_1799> displayStacks = List.of();

    protected class_1761(class_7915 row, int column, class_7916 type, class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.field_41032 = row;
        this.field_41033 = column;
        this.type = type;
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public class_2561 method_7737() { return displayName; }
    /**
     * Calls the supplier on every request in this stub; the game builds the icon once and keeps
     * it.
     */
    public class_1799 method_7747() { return iconSupplier.get(); }
    public class_7916 method_47312() { return type; }
    public class_7915 row() { return field_41032; } // where the creative screen draws the tab
    public int column() { return field_41033; }
    public Collection<class_1799> method_47313() { return displayStacks; }
    // getSearchTabStacks: the stand-in searches the display stacks
    public Collection<class_1799> method_45414() { return displayStacks; }

    // updateEntries: collect the entries anew
    public void method_47306(class_8128 context) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries(context);
        entryCollector.accept(context, entries);
        class_2960 id = class_7923.field_44687.method_10221(this);
        if (id != null) ItemGroupEvents.modifyEntriesEvent(class_5321.method_29179(class_7924.field_44688, id)).invoker().modifyEntries(entries);
        List<class_1799> stacks = new ArrayList<>();
        for (class_1799 stack : entries.getDisplayStacks()) {
            // Only the item is compared here, so two stacks of one item that differ in components
            // are refused, which the game allows; the game also checks as each entry is added and
            // refuses a count other than one, which this stub does not.
            for (class_1799 other : stacks) {
                if (other.method_7909() == stack.method_7909()) throw new IllegalStateException("Tab " + displayName.getString() + " already contains stack " + stack);
            }
            stacks.add(stack);
        }
        this.displayStacks = List.copyOf(stacks);
    }

    @Override public int fabric_getPage() { return page; }
    @Override public void fabric_setPage(int page) { this.page = page; }

    // ItemGroup.Row
    public enum class_7915 { field_41049, field_41050 }

    // ItemGroup.Type
    public enum class_7916 { field_41052, field_41053, field_41054, field_41055 }

    // ItemGroup.DisplayContext
    public record class_8128(boolean comp_1252) {}

    // ItemGroup.Entries
    public interface class_7704 {
        void method_45420(class_1799 stack);

        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    // ItemGroup.EntryCollector
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    // ItemGroup.Builder
    public static class class_7913 {
        private final class_7915 row;
        private final int column;
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> {};

        public class_7913(class_7915 row, int column) { this.row = row; this.column = column; }

        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) { this.iconSupplier = iconSupplier; return this; }
        public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
        public class_1761 method_47324() { return new class_1761(row, column, class_7916.field_41052, displayName, iconSupplier, entryCollector); }
    }
}
