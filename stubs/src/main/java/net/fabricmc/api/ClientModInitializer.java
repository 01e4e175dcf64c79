// Stand-in for Fabric loader's ClientModInitializer: not the real Fabric loader.
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
