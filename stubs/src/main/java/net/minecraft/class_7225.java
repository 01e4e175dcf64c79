// Stand-in for Minecraft's RegistryWrapper (intermediary class_7225): not the real game class.
package net.minecraft;

public interface class_7225 {
    // WrapperLookup: the registries a save or load may consult; the stand-in's registries are global.
    interface class_7874 {
    }
}
