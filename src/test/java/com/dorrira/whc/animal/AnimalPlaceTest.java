/*
 * Checks `AnimalPlace` geometry: the centre used with no points, with a first stop and with a
 * rectangle, and `contains` for trigger, rectangle and circle places. The expected values show
 * whole block coordinates shifted by 0.5 to block centres.
 */
package com.dorrira.whc.animal;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AnimalPlaceTest {
    @Test void centreIsRectangleMidpointOrFirstStop() {
        AnimalPlace place = new AnimalPlace("p", "P", "area");
        // With no points the centre is 0.5, the centre of block 0.
        assertEquals(.5, place.centerX());
        place.points.add(new AnimalSettings.Point(3, 0, -4));
        place.points.add(new AnimalSettings.Point(9, 0, 9));
        // The first stop (3, -4) gives 3.5 and -3.5; the second stop does not move the centre.
        assertEquals(3.5, place.centerX());
        assertEquals(-3.5, place.centerZ());
        place.areaShape = "rectangle"; place.minX = 2; place.maxX = 5;
        // A rectangle's centre is the midpoint of its block centres: (2.5 + 5.5) / 2 = 4.0. Z is
        // left at its default, giving 0.5.
        assertEquals(4.0, place.centerX());
        assertEquals(.5, place.centerZ());
    }

    @Test void triggerIsHalfOpenBlockBoxWhateverItsShape() {
        AnimalPlace trigger = new AnimalPlace("t", "T", "trigger");
        trigger.radius = 2;
        // With radius 2 the trigger box spans -8 up to but not including 9 across, and 0 up to but
        // not including 3 in height. The lower edges are inside and the upper ones outside.
        assertTrue(trigger.contains(-8, 0, -8));
        assertTrue(trigger.contains(8.99, 2.99, 8.99));
        assertFalse(trigger.contains(9, 0, 0));
        assertFalse(trigger.contains(0, 3, 0));
        assertFalse(trigger.contains(0, -.01, 0));
    }

    @Test void rectangleIsInclusiveBetweenBlockCentresAndIgnoresHeight() {
        AnimalPlace rect = new AnimalPlace("r", "R", "area");
        rect.areaShape = "rectangle"; rect.minX = rect.minZ = -2; rect.maxX = rect.maxZ = 2;
        // Bounds -2 to 2 cover block centres -1.5 to 2.5 inclusive, at any height.
        assertTrue(rect.contains(-1.5, 100, 2.5));
        assertFalse(rect.contains(-1.51, 0, 0));
        assertFalse(rect.contains(0, 0, 2.51));
    }

    @Test void circleMeasuresFlatDistanceFromCentre() {
        AnimalPlace circle = new AnimalPlace("c", "C", "location");
        circle.points.add(new AnimalSettings.Point(10, 0, 0));
        circle.radius = 3;
        // The centre is (10.5, 0.5). X 13.5 is exactly 3 away and inside, 13.6 is outside, and
        // height is ignored.
        assertTrue(circle.contains(13.5, -50, .5));
        assertTrue(circle.contains(10.5, 0, 3.5));
        assertFalse(circle.contains(13.6, 0, .5));
    }
}
