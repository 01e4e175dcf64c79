/*
 * Fixed registry of decorative animal species, built in a static block when the class first loads.
 * Each Species carries variants plus three independent animation lists: movement, activities and
 * preview. The supports methods check membership in those lists by id. get falls back to "bull"
 * for unknown ids, and all returns species in registration order. The animations helper turns flat
 * id/label pairs into those lists.
 */
package com.dorrira.whc.animal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnimalCatalog {
    /**
     * The supports checks and knownAnimation compare only the id; the label is just carried
     * alongside it.
     */
    public record Animation(String id, String label) {
    }

    /**
     * register requires a non-empty variants list; width and height are stored as given.
     */
    public record Species(
        String id,
        String label,
        float width,
        float height,
        List<String> variants,
        List<Animation> movementAnimations,
        List<Animation> activities,
        List<Animation> previewAnimations
    ) {
        /**
         * List.copyOf makes each list unmodifiable and throws NullPointerException on a null list
         * or element, so a Species never shares a caller's mutable list.
         */
        public Species {
            variants = List.copyOf(variants);
            movementAnimations = List.copyOf(movementAnimations);
            activities = List.copyOf(activities);
            previewAnimations = List.copyOf(previewAnimations);
        }

        /**
         * Linear scan by id with case-sensitive equals; a null argument matches nothing and
         * returns false.
         */
        public boolean supportsMovement(String animation) {
            return movementAnimations.stream().anyMatch(value -> value.id().equals(animation));
        }

        public boolean supportsActivity(String animation) {
            return activities.stream().anyMatch(value -> value.id().equals(animation));
        }

        public boolean supportsPreview(String animation) {
            return previewAnimations.stream().anyMatch(value -> value.id().equals(animation));
        }
    }

    /**
     * LinkedHashMap keeps insertion order, so all() lists species in the order the static block
     * registers them.
     */
    private static final Map<String, Species> SPECIES = new LinkedHashMap<>();

    static {
        // The three lists do not share ids. The activity "rest" appears in no species' preview
        // list and neither does "auto", so knownAnimation returns false for both, while "lie_down"
        // and "lying" are preview-only.
        register(new Species("bull", "Bull", 1.5F, 2.2F, List.of("black", "brown", "gray", "silver"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Graze", "looking_around", "Look around", "rest", "Lie down"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "looking_around", "Look around", "eating", "Eat", "lie_down", "Lie down", "lying", "Lying", "get_up", "Get up")));
        register(new Species("cow", "Cow", 0.95F, 1.7F, List.of("black_white", "brown_white"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Graze", "looking_around", "Look around", "rest", "Lie down"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "looking_around", "Look around", "eating", "Eat", "lie_down", "Lie down", "lying", "Lying", "get_up", "Get up")));
        register(new Species("fox", "Fox", 0.75F, 0.85F, List.of("red"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "looking_around", "Careful / alert", "sitting", "Sit", "rest", "Sleep"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "looking_around", "Careful", "lie_down", "Sit down", "get_up", "Get up", "sitting", "Sitting", "lying", "Sleeping", "dead", "Dead")));
        register(new Species("male_goat", "Male Goat", 0.75F, 1.75F, List.of("gray"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Graze", "looking_around", "Look around", "rest", "Lie down"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "looking_around", "Look around", "eating", "Eat", "attack", "Attack", "roar", "Roar", "lie_down", "Lie down", "lying", "Lying", "get_up", "Get up", "dead", "Dead")));
        register(new Species("female_goat", "Female Goat", 0.65F, 1.5F, List.of("gray", "brown"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Graze", "looking_around", "Look around", "rest", "Lie down"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "looking_around", "Look around", "eating", "Eat", "drink", "Drink", "attack", "Attack", "roar", "Roar", "lie_down", "Lie down", "lying", "Lying", "get_up", "Get up", "dead", "Dead")));
        register(new Species("pig", "Pig", 0.8F, 1.15F, List.of("brown", "brown_mud"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Graze", "looking_around", "Look around", "rest", "Lie down"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "looking_around", "Look around", "eating", "Eat / drink", "afraid", "Afraid", "lie_down", "Lie down", "lying", "Lying", "get_up", "Get up", "dead", "Dead", "hanging", "Hanging")));
        register(new Species("grizzly_bear", "Grizzly Bear", 1.3F, 1.6F, List.of("brown"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Eat / drink", "looking_around", "Look around", "rest", "Rest"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "eating", "Eat / drink", "looking_around", "Look around", "attack", "Attack", "lying", "Rest", "lie_down", "Rest down", "get_up", "Get up", "dead", "Dead")));
        // Horse is the only species with "trotting", so supportsMovement("trotting") is true only
        // for horse, and knownAnimation("trotting") is true through horse's preview list.
        register(new Species("horse", "Horse", 1.2F, 3.2F,
            List.of("brown", "black", "chestnut_pinto", "leopard_appaloosa", "golden_dun"),
            animations("walking", "Walk", "trotting", "Trot", "running", "Gallop"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Graze", "looking_around", "Look around"),
            animations("idle", "Idle", "walking", "Walk", "trotting", "Trot", "running", "Gallop", "eating", "Eat / drink", "looking_around", "Look around", "rear_up", "Rear up", "dead", "Dead")));
        // Chick and chicken list only "walking" for movement, so supportsMovement("running") is
        // false for both.
        register(new Species("chick", "Chick", 0.4F, 0.45F,
            List.of("black", "brown", "gray", "tan", "white", "yellow"),
            animations("walking", "Walk"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Peck", "looking_around", "Look around", "wing_flap", "Flap wings"),
            animations("idle", "Idle", "walking", "Walk", "eating", "Peck", "looking_around", "Look around", "wing_flap", "Flap wings")));
        register(new Species("chicken", "Chicken", 0.55F, 0.8F, List.of("black", "brown", "white"),
            animations("walking", "Walk"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Peck", "looking_around", "Look around", "wing_flap", "Flap wings"),
            animations("idle", "Idle", "walking", "Walk", "eating", "Peck", "looking_around", "Look around", "wing_flap", "Flap wings")));
        register(new Species("sheep", "Sheep", 0.8F, 1.05F, List.of("white", "black", "brown", "gray"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Graze", "looking_around", "Look around", "rest", "Lie down"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "eating", "Graze", "looking_around", "Look around", "lie_down", "Lie down", "lying", "Rest", "get_up", "Get up", "dead", "Dead")));
        register(new Species("greyhound", "Greyhound", 0.45F, 1.1F, List.of("gray"),
            animations("walking", "Walk", "running", "Run"),
            animations("auto", "Natural mix", "idle", "Stand idle", "eating", "Eat", "looking_around", "Look around", "sitting", "Sit", "rest", "Lie down", "happy", "Happy", "aggressive", "Aggressive", "bark", "Bark once", "intense_barking", "Intense barking"),
            animations("idle", "Idle", "walking", "Walk", "running", "Run", "bark", "Bark once", "intense_barking", "Intense barking", "eating", "Eat", "aggressive", "Aggressive", "happy", "Happy", "looking_around", "Look around", "sitting", "Sit", "lie_down", "Lie down", "lying", "Lying", "get_up", "Get up")));
    }

    private AnimalCatalog() {
    }

    /**
     * An empty variants list throws before any insert. For a duplicate id, putIfAbsent keeps the
     * first entry in place and the call throws. The method is public, so species can also be added
     * after the static block has run.
     */
    public static void register(Species species) {
        if (species.variants().isEmpty() || SPECIES.putIfAbsent(species.id(), species) != null) {
            throw new IllegalArgumentException("Invalid or duplicate animal: " + species.id());
        }
    }

    /**
     * Any id not in the map, including null, returns the bull entry; for example get("wolf")
     * yields bull rather than null.
     */
    public static Species get(String id) {
        return SPECIES.getOrDefault(id, SPECIES.get("bull"));
    }

    /**
     * Returns a snapshot, so later register calls do not show up in a list already returned.
     */
    public static List<Species> all() {
        return List.copyOf(SPECIES.values());
    }

    /**
     * Consults only preview lists; an id that appears only in movement or activity lists returns
     * false.
     */
    public static boolean knownAnimation(String id) {
        return SPECIES.values().stream().anyMatch(species -> species.supportsPreview(id));
    }

    /**
     * Arguments alternate id, label. An odd count throws; for example ("walking", "Walk",
     * "running", "Run") yields two Animations, walking and running.
     */
    private static List<Animation> animations(String... values) {
        if ((values.length & 1) != 0) {
            throw new IllegalArgumentException("Animation IDs and labels must be paired");
        }
        ArrayList<Animation> result = new ArrayList<>();
        for (int i = 0; i < values.length; i += 2) {
            result.add(new Animation(values[i], values[i + 1]));
        }
        return List.copyOf(result);
    }
}
