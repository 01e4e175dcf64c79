/*
 * Computes timing for animal routines: the current time under the chosen clock, the next
 * randomised trip time, and whether a stored deadline is still believable.
 */
package com.dorrira.whc.animal;

public final class AnimalRoutine {
    public static final String HOME = "home";
    public static final String ROUTE = "excursion";
    public static final String RETURN = "returning";
    public static final String HOLD = "staying";

    private AnimalRoutine() {}

    /**
     * Minecraft-clock mode turns world ticks into milliseconds at 50 per tick, so both clocks
     * return milliseconds.
     */
    public static long now(AnimalSettings settings, long worldTicks) {
        return settings.clock.equals("minecraft")
                ? worldTicks * 50L : System.currentTimeMillis();
    }

    public static long next(long now, AnimalSettings settings, double random) {
        int spread = settings.variationMinutes;
        // The clamp keeps the offset within 0 to 2 × spread. With interval 30, variation 5 and
        // random 0.5, this is 30 − 5 + 5 = 30 minutes: 1,800,000 ms real time, or 25,000 ms (500
        // ticks) on the Minecraft clock.
        int minutes = settings.intervalMinutes - spread
                + (int) (Math.clamp(random, 0.0, 0.999999) * (spread * 2 + 1));
        long duration = settings.clock.equals("minecraft")
                ? (long) minutes * 50_000L / 60L : (long) minutes * 60_000L;
        // The floor of 1 ms keeps the result after now even when the minutes come out zero or
        // negative.
        return now + Math.max(1L, duration);
    }

    public static long wakeDeadline(long previous, long now,
                                    AnimalSettings settings, double random) {
        // Keeps a stored deadline only if it is in the future and no later than the longest
        // possible wait plus a minute, counted in the chosen clock's minutes. Otherwise a new
        // deadline is drawn.
        long span = settings.intervalMinutes + settings.variationMinutes + 1L;
        long furthest = now + (settings.clock.equals("minecraft")
                ? span * 50_000L / 60L : span * 60_000L);
        return previous > now && previous <= furthest
                ? previous : next(now, settings, random);
    }
}
