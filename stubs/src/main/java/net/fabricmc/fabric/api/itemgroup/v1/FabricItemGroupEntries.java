// Stand-in for Fabric API's FabricItemGroupEntries: not the real Fabric API. Collects a tab's stacks in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1761;
import net.minecraft.class_1799;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final class_1761.class_8128 context;
    /**
     * Display stacks only; Fabric API's class also keeps the search tab's stacks.
     */
    private final List<class_1799> displayStacks = new ArrayList<>();

    public FabricItemGroupEntries(class_1761.class_8128 context) { this.context = context; }

    public class_1761.class_8128 getContext() { return context; }
    public List<class_1799> getDisplayStacks() { return displayStacks; }

    @Override public void method_45420(class_1799 stack) {
        if (stack.method_7960()) throw new IllegalArgumentException("Cannot add an empty stack to a tab");
        displayStacks.add(stack);
    }
}
