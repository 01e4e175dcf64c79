// Stand-in for Fabric API's FabricTagProvider: not the real Fabric API. Writes data/<namespace>/tags/<registry>/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class FabricTagProvider<T> implements class_2405 {
    private final FabricDataOutput output;
    private final class_2378<T> registry;
    private final CompletableFuture<class_7225.class_7874> registries;
    private final Map<class_6862<T>, TagBuilder<T>> builders = new LinkedHashMap<>();

    /**
     * Takes the registry object itself, unlike Fabric API, whose tag providers take a registry
     * key.
     */
    protected FabricTagProvider(FabricDataOutput output, class_2378<T> registry, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
        this.registry = registry;
        this.registries = registries;
    }

    // addTags
    protected abstract void method_10514(class_7225.class_7874 registries);

    protected TagBuilder<T> valueLookupBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, t -> new TagBuilder<>(registry));
    }

    @Override
    public void run() throws IOException {
        method_10514(registries.join());
        // Only the path of the registry id names the folder here, unlike the game, which puts a
        // namespace other than minecraft before it.
        String folder = registry.method_46765().method_29177().method_12832();
        for (Map.Entry<class_6862<T>, TagBuilder<T>> e : builders.entrySet()) {
            JsonArray values = new JsonArray();
            e.getValue().ids.forEach(id -> values.add(id.toString()));
            JsonObject json = new JsonObject();
            json.addProperty("replace", false);
            json.add("values", values);
            class_2960 id = e.getKey().id();
            output.write("data/" + id.method_12836() + "/tags/" + folder + "/" + id.method_12832() + ".json", json);
        }
    }

    @Override
    public String method_10321() { return "Tags for " + registry.method_46765().method_29177(); }

    public static final class TagBuilder<T> {
        private final class_2378<T> registry;
        private final Set<class_2960> ids = new LinkedHashSet<>();

        private TagBuilder(class_2378<T> registry) { this.registry = registry; }

        // add: the entry's registry id joins the tag
        public TagBuilder<T> method_71554(T entry) {
            ids.add(registry.method_10221(entry));
            return this;
        }
    }

    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        protected BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
            super(output, class_7923.field_41175, registries);
        }
    }
}
