// Stand-in for Minecraft's DefaultAttributeContainer (intermediary class_5132): not the real game class.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> values;

    private class_5132(Map<class_6880<class_1320>, Double> values) {
        this.values = values;
    }

    public double value(class_6880<class_1320> attribute) {
        // An attribute that was never added gives the attribute's own default value here, unlike
        // Minecraft, which throws for an attribute the container lacks.
        return values.getOrDefault(attribute, attribute.comp_349().comp_2183());
    }

    // Builder
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            return method_26868(attribute, attribute.comp_349().comp_2183());
        }

        public class_5132 method_26866() {
            return new class_5132(Map.copyOf(values));
        }
    }
}
