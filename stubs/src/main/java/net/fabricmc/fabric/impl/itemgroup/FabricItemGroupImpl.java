// Stand-in for Fabric API's FabricItemGroupImpl (the page of a creative tab): not the real Fabric API.
package net.fabricmc.fabric.impl.itemgroup;

public interface FabricItemGroupImpl {
    int fabric_getPage();

    void fabric_setPage(int page);
}
