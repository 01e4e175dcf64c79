// Stand-in for Fabric API's FabricModelProvider: not the real Fabric API. Writes assets/<namespace>/models/<path>.json.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements class_2405 {
    private final FabricDataOutput output;

    protected FabricModelProvider(FabricDataOutput output) { this.output = output; }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    /**
     * Runs synchronously with no arguments and writes through the output directly, unlike Fabric
     * API, whose run takes a cache writer and returns a future.
     */
    @Override
    public void run() throws IOException {
        Map<class_2960, JsonObject> models = new LinkedHashMap<>();
        generateBlockStateModels(new class_4910());
        generateItemModels(new class_4915((id, json) -> {
            if (models.putIfAbsent(id, json) != null) throw new IllegalStateException("Duplicate model " + id);
        }));
        for (Map.Entry<class_2960, JsonObject> e : models.entrySet())
            output.write("assets/" + e.getKey().method_12836() + "/models/" + e.getKey().method_12832() + ".json", e.getValue());
    }

    @Override
    public String method_10321() { return "Models"; }
}
