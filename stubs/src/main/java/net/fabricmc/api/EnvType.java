// Stand-in for Fabric loader's EnvType: not the real Fabric loader.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
