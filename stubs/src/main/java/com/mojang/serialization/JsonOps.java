// Stand-in for DataFixerUpper's JsonOps (com.mojang.serialization): not the real library.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        // Numbers give an error here; the library's JsonOps returns their text.
        return input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()
            ? DataResult.success(input.getAsString())
            : DataResult.error(() -> "Not a string: " + input);
    }
}
