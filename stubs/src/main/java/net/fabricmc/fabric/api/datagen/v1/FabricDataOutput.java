// Stand-in for Fabric API's FabricDataOutput: not the real Fabric API. The output folder and the mod id; writes JSON files.
package net.fabricmc.fabric.api.datagen.v1;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class FabricDataOutput {
    private final Path root;
    private final String modId;

    public FabricDataOutput(Path root, String modId) { this.root = root; this.modId = modId; }

    public String getModId() { return modId; }

    // Writes the JSON, pretty printed, at the path relative to the output folder.
    public void write(String path, JsonElement json) throws IOException {
        Path file = root.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
    }
}
