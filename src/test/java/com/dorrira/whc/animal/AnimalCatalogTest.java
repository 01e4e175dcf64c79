/*
 * `AnimalCatalog.get` returns the entry for a known species id and the `bull` entry for an unknown
 * id or null.
 */
package com.dorrira.whc.animal;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AnimalCatalogTest {
    @Test void unknownSpeciesFallsBackToBull() {
        assertEquals("horse", AnimalCatalog.get("horse").id());
        assertEquals("bull", AnimalCatalog.get("dragon").id());
        assertEquals("bull", AnimalCatalog.get(null).id());
    }
}
