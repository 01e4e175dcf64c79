// Stand-in for Fabric API's DataGeneratorEntrypoint (fabric-datagen entrypoint): not the real Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
