// Stand-in for Minecraft's RecipeGenerator (intermediary class_2446): not the real game class.
package net.minecraft;

public abstract class class_2446 {
    protected final class_7225.class_7874 registries;
    protected final class_8790 exporter;

    protected class_2446(class_7225.class_7874 registries, class_8790 exporter) {
        this.registries = registries;
        this.exporter = exporter;
    }

    // generate
    public abstract void method_10419();
}
