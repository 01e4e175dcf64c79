package com.dorrira.whc.animal;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AnimalCatalogTest {
    @Test void unknownSpeciesFallsBackToBull() {
        assertEquals("horse", AnimalCatalog.get("horse").id());
        assertEquals("bull", AnimalCatalog.get("dragon").id());
        assertEquals("bull", AnimalCatalog.get(null).id());
        assertEquals(AnimalCatalog.get("bull").variants(), AnimalCatalog.get("dragon").variants());
    }

    @Test void variantsAndAnimationsBelongToTheirSpecies() {
        assertTrue(AnimalCatalog.get("horse").variants().contains("golden_dun"));
        assertFalse(AnimalCatalog.get("cow").variants().contains("golden_dun"));
        assertTrue(AnimalCatalog.get("horse").supportsMovement("trotting"));
        assertFalse(AnimalCatalog.get("bull").supportsMovement("trotting"));
        assertTrue(AnimalCatalog.knownAnimation("rear_up"));
        assertFalse(AnimalCatalog.knownAnimation("fly"));
    }
}
