// Stand-in for Minecraft's Item (intermediary class_1792): not the real game class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    final Map<class_9331<?>, Object> components;
    private final boolean blockPrefixed;

    public class_1792(class_1793 settings) {
        this.components = Map.copyOf(settings.components);
        this.blockPrefixed = settings.blockPrefixed;
    }

    @Override public class_1792 method_8389() { return this; }

    // getTranslationKey: block.<namespace>.<path> if the settings asked for the block prefix, else item.<namespace>.<path>
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return (blockPrefixed ? "block." : "item.") + id.method_12836() + "." + id.method_12832();
    }
    // getComponents
    public class_9323 method_57347() { return new class_9323(components); }

    // hasGlint: stacks in the stand-in carry no enchantments
    public boolean method_7886(class_1799 stack) { return false; }

    // useOnBlock
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    // appendTooltip
    public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {}

    @Override public String toString() { return String.valueOf(class_7923.field_41178.method_10221(this)); }

    public static class class_1793 {
        int maxCount = 64;
        class_1814 rarity = class_1814.field_8906;
        class_5321<class_1792> registryKey;
        final Map<class_9331<?>, Object> components = new HashMap<>();
        boolean blockPrefixed;

        /**
         * Unlike the game, which stores max count and rarity as components, these two setters only
         * fill fields, so the components copied into stacks carry neither.
         */
        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { this.registryKey = key; return this; }
        // useBlockPrefixedTranslationKey
        public class_1793 method_63685() { blockPrefixed = true; return this; }
        public <T> class_1793 method_57349(class_9331<T> type, T value) { components.put(type, value); return this; }
        // sword: a single-item stack of the material
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) { return method_7889(1); }
    }

    // Item.TooltipContext
    public interface class_9635 {}
}
