/*
 * Feeds HorseRidingState input(forward, backward, sprint) calls and tick calls in a rider's order,
 * then checks the gallop flag, the drive value, boost ticks and the charge pool.
 */
package com.dorrira.whc.animal;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HorseRidingStateTest {
    /**
     * Each tick passes true; the tick(false) call below shows that false cancels a boost.
     */
    private static void ticks(HorseRidingState h, int n) { for (int i = 0; i < n; i++) h.tick(true); }

    @Test void doubleTapForwardGallopsUntilReleased() {
        HorseRidingState walk = new HorseRidingState();
        walk.input(true, false, false);
        ticks(walk, 7);
        // The second forward press comes 7 ticks after the first, outside the double tap window,
        // so the horse walks and drive reads 0.6 after 20 more ticks.
        walk.input(false, false, false); walk.input(true, false, false); // 7 ticks later: too slow
        assertFalse(walk.galloping());
        ticks(walk, 20);
        assertEquals(0.6F, walk.drive(), 1e-4);

        HorseRidingState gallop = new HorseRidingState();
        gallop.input(true, false, false);
        // With 6 ticks between presses the second press counts as a double tap and gallops at
        // drive 1; releasing forward ends the gallop.
        ticks(gallop, 6);
        gallop.input(false, false, false); gallop.input(true, false, false);
        assertTrue(gallop.galloping());
        ticks(gallop, 20);
        assertEquals(1F, gallop.drive(), 1e-4);
        gallop.input(false, false, false);
        assertFalse(gallop.galloping());
    }

    @Test void sprintPressWhileMovingForwardSpendsChargeOnBoost() {
        HorseRidingState h = new HorseRidingState();
        h.input(false, false, true); // no forward
        h.input(true, false, true); // sprint held, not a new press
        h.input(false, false, false);
        h.input(true, true, true); // backward blocks
        assertEquals(HorseRidingState.MAX_CHARGES, h.charges());
        // A fresh sprint press with forward held and no backward spends one of the five charges
        // and starts a 30 tick boost, which also gallops.
        h.input(true, false, false); h.input(true, false, true);
        assertEquals(4, h.charges());
        assertEquals(30, h.boostTicks());
        assertTrue(h.galloping());
        h.input(true, false, false); h.input(true, false, true); // same tick as the last boost
        assertEquals(4, h.charges());
        h.tick(false); // losing control cancels the boost
        assertEquals(0, h.boostTicks());
        assertFalse(h.galloping());
    }

    @Test void chargesRechargeAfterBoostEnds() {
        HorseRidingState h = new HorseRidingState();
        h.input(true, false, true);
        // The spent charge returns 60 ticks after the 30 tick boost ends: still 4 after 89 ticks,
        // 5 after 90.
        ticks(h, 30 + 59);
        assertEquals(4, h.charges());
        ticks(h, 1);
        assertEquals(5, h.charges());
        assertEquals(0, h.rechargeTicks());

        // Five boosts two ticks apart empty the pool; once the last boost runs out, the pool waits
        // EXHAUSTED_TICKS and then refills all five at once.
        for (int i = 0; i < 5; i++) {
            h.input(true, false, false); h.input(true, false, true); ticks(h, 2);
        }
        assertEquals(0, h.charges());
        while (h.boostTicks() > 0) h.tick(true);
        assertEquals(HorseRidingState.EXHAUSTED_TICKS, h.rechargeTicks());
        ticks(h, HorseRidingState.EXHAUSTED_TICKS - 1);
        assertEquals(0, h.charges());
        ticks(h, 1);
        assertEquals(5, h.charges());
    }
}
