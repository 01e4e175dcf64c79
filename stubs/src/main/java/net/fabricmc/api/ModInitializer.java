// Stand-in for Fabric loader's ModInitializer: not the real Fabric loader.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
