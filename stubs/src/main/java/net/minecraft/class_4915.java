// Stand-in for Minecraft's ItemModelGenerator (intermediary class_4915): not the real game class.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.function.BiConsumer;

public final class class_4915 {
    private final BiConsumer<class_2960, JsonObject> models;

    public class_4915(BiConsumer<class_2960, JsonObject> models) { this.models = models; }

    // A flat item model: the generated item shape with the texture <namespace>:item/<path>.
    public void method_65426(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        class_2960 model = class_2960.method_60655(id.method_12836(), "item/" + id.method_12832());
        JsonObject textures = new JsonObject();
        textures.addProperty("layer0", model.toString());
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:item/generated");
        json.add("textures", textures);
        models.accept(model, json);
    }
}
