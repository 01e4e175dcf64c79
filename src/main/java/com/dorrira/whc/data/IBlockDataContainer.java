/*
 * Lets a block write its own blockstate data, and optionally its item model and display name; only
 * generateData must be implemented.
 */
package com.dorrira.whc.data;

public interface IBlockDataContainer {
    void generateData(BlockStateProvider _provider);

    default void generateItem(BlockStateProvider _provider) {}
    default boolean customItem() { return false; }

    default String customName(String _registryName) {
        return LanguageProvider.generateName(_registryName);
    }
}
