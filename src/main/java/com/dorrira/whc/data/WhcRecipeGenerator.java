/*
 * Fabric recipe provider. method_62766 returns an anonymous class_2446 bound to the lookup and
 * sink it is given, and that class has an empty method_10419. method_10321 returns a fixed label.
 */
package com.dorrira.whc.data;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_2446;
import net.minecraft.class_7225;
import net.minecraft.class_8790;

public class WhcRecipeGenerator extends FabricRecipeProvider {

    public WhcRecipeGenerator(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }
    
    @Override
    protected class_2446 method_62766(class_7225.class_7874 wrapperLookup, class_8790 sink) {
        // Each call builds a new anonymous instance, and the lookup and sink go to its constructor
        // rather than being stored on the provider.
        return new class_2446(wrapperLookup, sink) {
            // The body is empty, so this generator writes nothing to the sink from here.
            @Override
            public void method_10419() {
            }
        };
    }

    @Override
    public String method_10321() {
        return "WarhammerCraft recipes";
    }
    
}
