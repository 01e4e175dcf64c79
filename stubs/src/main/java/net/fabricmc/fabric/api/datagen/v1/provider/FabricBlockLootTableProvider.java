// Stand-in for Fabric API's FabricBlockLootTableProvider: not the real Fabric API. Writes data/<namespace>/loot_table/blocks/<path>.json.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public abstract class FabricBlockLootTableProvider implements class_2405 {
    private final FabricDataOutput output;
    private final Map<class_2960, JsonObject> tables = new LinkedHashMap<>();

    /**
     * The registry lookup is ignored in this stub, unlike Fabric API, which keeps it for building
     * tables.
     */
    protected FabricBlockLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.output = output;
    }

    // generate
    public abstract void method_10379();

    // addDrop: the block drops its own item (one pool, one roll), if it survives the explosion that broke it.
    public void method_46025(class_2248 block) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", class_7923.field_41178.method_10221(block.method_8389()).toString());
        JsonObject survives = new JsonObject();
        survives.addProperty("condition", "minecraft:survives_explosion");
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1);
        pool.add("entries", array(entry));
        pool.add("conditions", array(survives));
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:block");
        table.add("pools", array(pool));
        tables.put(class_7923.field_41175.method_10221(block), table);
    }

    private static JsonArray array(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    @Override
    public void run() throws IOException {
        method_10379();
        for (Map.Entry<class_2960, JsonObject> e : tables.entrySet())
            output.write("data/" + e.getKey().method_12836() + "/loot_table/blocks/" + e.getKey().method_12832() + ".json", e.getValue());
    }

    @Override
    public String method_10321() { return "Block loot tables"; }
}
