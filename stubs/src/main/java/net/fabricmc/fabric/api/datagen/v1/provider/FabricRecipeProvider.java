// Stand-in for Fabric API's FabricRecipeProvider: not the real Fabric API. Runs the provider's recipe generator.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

public abstract class FabricRecipeProvider implements class_2405 {
    private final CompletableFuture<class_7225.class_7874> registries;

    protected FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        this.registries = registries;
    }

    // getRecipeGenerator
    protected abstract class_2446 method_62766(class_7225.class_7874 registries, class_8790 exporter);

    // The project's generators offer no recipes, so the exporter receives none and nothing is written.
    @Override
    public void run() {
        method_62766(registries.join(), new class_8790() {}).method_10419();
    }
}
