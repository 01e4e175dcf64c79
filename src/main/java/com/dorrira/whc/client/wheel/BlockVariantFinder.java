/*
 * Groups block items into families by stripping known variant endings from their registry paths,
 * so oak_stairs and oak_slab share the stem oak. findFamilyStem reduces an item's id to that stem.
 * collectVariants scans the item registry for block items in the same namespace with a matching
 * stem. It returns new stacks with the item whose path equals the stem first and the rest sorted
 * by path.
 */
package com.dorrira.whc.client.wheel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class BlockVariantFinder {
    /**
     * Patterns are checked in this order and the first match wins, so a longer ending must come
     * before any shorter one it ends with. If stairs came before vertical_stairs,
     * oak_vertical_stairs would strip to oak_vertical and stop there, since vertical is not a
     * pattern.
     */
    private static final String[] SUFFIX_PATTERNS = new String[]{
            "vertical_stairs",
            "vertical_corner",
            "horizontal_beam",
            "vertical_beam",
            "path_slab",
            "side_slab",
            "sign_beam",
            "ground_chains",
            "full_shelf",
            "arrowslit",
            "sideslab",
            "staircase",
            "stairs",
            "stair",
            "slabs",
            "slab",
            "walls",
            "wall",
            "fence",
            "corner",
            "tablet",
            "pillar",
            "shelf",
            "layer",
            "carpet",
            "railing",
            "hopper",
            "anvil",
            "path",
            "ladder",
            "trapdoor",
            "door",
            "table",
            "spikes",
            "stool",
            "sign",
            "bell",
            "chains",
            "grate",
            "bars",
            "rungs",
            "post"
    };

    private BlockVariantFinder() {
    }

    /**
     * Looks up the stack's item id in the item registry and reduces it to its stem.
     */
    public static class_2960 findFamilyStem(class_1799 stack) {
        return findFamilyStem(class_7923.field_41178.method_10221(stack.method_7909()));
    }

    public static class_2960 findFamilyStem(class_2960 itemId) {
        return class_2960.method_60655(itemId.method_12836(), stripVariantSuffixes(itemId.method_12832()));
    }

    public static List<class_1799> collectVariants(class_2960 familyStem) {
        List<class_1799> variants = new ArrayList<>();

        // Scans every registered item on each call, so the cost grows with the registry size.
        for (class_1792 item : class_7923.field_41178) {
            if (!(item instanceof class_1747)) {
                continue;
            }

            class_2960 id = class_7923.field_41178.method_10221(item);
            // The namespace check is a cheap filter before suffix stripping. Stems are also
            // compared with their namespace, so a stone_slab from another namespace never joins
            // minecraft:stone.
            if (!familyStem.method_12836().equals(id.method_12836())) {
                continue;
            }

            if (!findFamilyStem(id).equals(familyStem)) {
                continue;
            }

            variants.add(new class_1799(item));
        }

        // false sorts before true, so the item whose path is exactly the stem comes first. For the
        // stem stone, stone comes before stone_slab and stone_stairs, which follow alphabetically.
        variants.sort(Comparator
                .comparing((class_1799 stack) -> !class_7923.field_41178.method_10221(stack.method_7909()).method_12832().equals(familyStem.method_12832()))
                .thenComparing(stack -> class_7923.field_41178.method_10221(stack.method_7909()).method_12832()));
        return variants;
    }

    /**
     * Strips one matching ending per pass and restarts the scan from the first pattern, stopping
     * when a pass removes nothing. For example, oak_post_sign loses _sign, then _post, leaving
     * oak. Each pattern must follow an underscore, so a bare path such as slab stays as it is.
     */
    private static String stripVariantSuffixes(String path) {
        String current = path;

        boolean changed;
        do {
            changed = false;
            for (String suffix : SUFFIX_PATTERNS) {
                String token = "_" + suffix;
                if (current.endsWith(token)) {
                    current = current.substring(0, current.length() - token.length());
                    changed = true;
                    break;
                }
            }
        } while (changed);

        return current;
    }
}
