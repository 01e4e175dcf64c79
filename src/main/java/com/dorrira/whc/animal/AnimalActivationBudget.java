/*
 * Limits how many animal activations each server world may start per tick to 16. claim lazily
 * creates a budget for the world and refills it whenever method_75260 returns a different value
 * from the stored tick. It returns false once the budget is spent. The WeakHashMap keys let an
 * unloaded world's entry be dropped.
 */
package com.dorrira.whc.animal;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_3218;

final class AnimalActivationBudget {
    private static final int DEFAULT_LIMIT = 16;
    private static final Map<class_3218, AnimalActivationBudget> WORLDS = new WeakHashMap<>();
    /**
     * MIN_VALUE never matches a real tick, so the first claim always refills.
     */
    private long tick = Long.MIN_VALUE;
    private int remaining;

    static boolean claim(class_3218 world) {
        AnimalActivationBudget budget = WORLDS.computeIfAbsent(world, ignored -> new AnimalActivationBudget());
        // The budget refills once per world tick.
        if (budget.tick != world.method_75260()) {
            budget.tick = world.method_75260();
            budget.remaining = DEFAULT_LIMIT;
        }
        if (budget.remaining == 0) {
            return false;
        }
        budget.remaining--;
        return true;
    }
}
