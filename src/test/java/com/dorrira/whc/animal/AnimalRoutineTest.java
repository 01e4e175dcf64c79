/*
 * Checks AnimalRoutine's clock reading, next-time draw and wake deadline check with a 30 minute
 * interval and 5 minutes of variation, on the world-tick clock and on the real clock.
 */
package com.dorrira.whc.animal;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AnimalRoutineTest {
    private static AnimalSettings settings(String clock) {
        AnimalSettings s = new AnimalSettings();
        s.clock = clock; s.intervalMinutes = 30; s.variationMinutes = 5;
        return s;
    }

    @Test void minecraftClockRunsOnWorldTicks() {
        AnimalSettings s = settings("minecraft");
        // On the minecraft clock, now counts ticks at 50 ms each, so 20 ticks give 1,000.
        assertEquals(1_000, AnimalRoutine.now(s, 20));
        assertEquals(1_000 + 25_000, AnimalRoutine.next(1_000, s, .5)); // 30 game minutes = 500 ticks
    }

    @Test void realClockDrawsWithinVariation() {
        AnimalSettings s = settings("real");
        long before = System.currentTimeMillis();
        long now = AnimalRoutine.now(s, 20);
        assertTrue(now >= before && now <= System.currentTimeMillis());
        // The draw r from 0 to 1 spreads the delay over interval ± variation: 0 gives 25 minutes,
        // 0.5 gives 30 and 1 gives 35.
        assertEquals(25 * 60_000L, AnimalRoutine.next(0, s, 0));
        assertEquals(30 * 60_000L, AnimalRoutine.next(0, s, .5));
        assertEquals(35 * 60_000L, AnimalRoutine.next(0, s, 1));
        s.intervalMinutes = 1; // unsanitized: 1 - 5 minutes still lands 1 ms later
        assertEquals(1, AnimalRoutine.next(0, s, 0));
    }

    @Test void wakeDeadlineKeepsOnlyBelievableDeadlines() {
        AnimalSettings s = settings("real");
        // A deadline up to 36 minutes ahead is kept; one beyond that, or one not after now, is
        // replaced by a fresh draw, here 30 minutes at 0.5.
        long now = 1_000_000, furthest = now + 36 * 60_000L, redrawn = now + 30 * 60_000L;
        assertEquals(furthest, AnimalRoutine.wakeDeadline(furthest, now, s, .5));
        assertEquals(redrawn, AnimalRoutine.wakeDeadline(furthest + 1, now, s, .5));
        assertEquals(redrawn, AnimalRoutine.wakeDeadline(now, now, s, .5));
        // on the Minecraft clock the bound is 36 game minutes (30,000 ms), not 36 real ones
        s.clock = "minecraft";
        assertEquals(now + 30_000, AnimalRoutine.wakeDeadline(now + 30_000, now, s, .5));
        // Past the bound the deadline is redrawn at 0.5, which is 30 game minutes or 25,000 ms.
        assertEquals(now + 25_000, AnimalRoutine.wakeDeadline(now + 30_001, now, s, .5));
    }
}
