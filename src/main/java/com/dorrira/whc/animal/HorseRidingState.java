/*
 * Turns per-tick forward, backward and sprint key states into a smoothed speed value, drive, and
 * manages a stock of boost charges. Each tick, call input with the current keys and then tick.
 * input spots new presses by comparing against the stored previous keys. tick eases drive toward a
 * target and runs the boost and recharge countdowns.
 */
package com.dorrira.whc.animal;

public final class HorseRidingState {
    public static final int MAX_CHARGES = 5, BOOST_TICKS = 30, RECHARGE_TICKS = 60, EXHAUSTED_TICKS = 200; public static final float RIDING_PACE = 0.75F, BOOST_SPEED = 1.20F;
    private int ticks, lastForwardTap = -100, lastBoost = -100; private boolean forward, backward, sprint, gallop; private float drive; private int charges = MAX_CHARGES, boostTicks, rechargeTicks;
    /**
     * Presses are edges against the previous call's keys, so those fields are written last. A
     * boost needs forward without backward, a charge left and two ticks since the last boost. Each
     * boost spends one charge and adds 30 boost ticks, capped at 150.
     */
    public void input(boolean forward, boolean backward, boolean sprint) { if (forward && !this.forward && !backward) { gallop = ticks - lastForwardTap <= 6; lastForwardTap = ticks; } if (!forward || backward) gallop = false; if (sprint && !this.sprint && forward && !backward && charges > 0 && ticks - lastBoost >= 2) { charges--; boostTicks = Math.min(BOOST_TICKS * MAX_CHARGES, boostTicks + BOOST_TICKS); rechargeTicks = charges == 0 ? EXHAUSTED_TICKS : RECHARGE_TICKS; lastBoost = ticks; } this.forward = forward; this.backward = backward; this.sprint = sprint; }
    /**
     * Because an opposite-signed target becomes 0, drive must pass zero before reversing. drive
     * rises 0.075 per tick but falls 0.2, so 0 to 0.6 takes 8 ticks. Recharge pauses while
     * boosting; from empty it waits 200 ticks, then refills all five charges.
     */
    public void tick(boolean controlled) { ticks++; if (!controlled) { resetMovement(); boostTicks = 0; } float target = forward && !backward ? boostTicks > 0 ? BOOST_SPEED : gallop ? 1F : 0.6F : backward && !forward ? -0.25F : 0F; if (drive * target < 0F) target = 0F; float step = Math.abs(target) < Math.abs(drive) ? 0.2F : 0.075F; drive += Math.clamp(target - drive, -step, step); if (boostTicks > 0) boostTicks--; else if (charges < MAX_CHARGES && rechargeTicks > 0 && --rechargeTicks == 0) { charges = charges == 0 ? MAX_CHARGES : charges + 1; rechargeTicks = charges < MAX_CHARGES ? RECHARGE_TICKS : 0; } }
    public void resetMovement() { gallop = sprint = backward = forward = false; drive = 0F; lastForwardTap = -100; }
    public float drive() { return drive; } public boolean galloping() { return gallop || boostTicks > 0; } public int charges() { return charges; } public int boostTicks() { return boostTicks; } public int rechargeTicks() { return rechargeTicks; } public float recoveryProgress() { return boostTicks > 0 ? 0F : 1F - (float) rechargeTicks / (charges == 0 ? EXHAUSTED_TICKS : RECHARGE_TICKS); }
    // Packs charges (bits 0-2), boost ticks (bits 3-10) and recharge ticks (bits 11-18) into one int
    public int snapshot() { return charges | boostTicks << 3 | rechargeTicks << 11; }
    /**
     * tick only counts down a positive countdown, so a below-max count with a zero countdown would
     * never recharge; the countdown is therefore restarted here.
     */
    public void restore(int snapshot) { charges = Math.clamp(snapshot & 7, 0, MAX_CHARGES); boostTicks = Math.clamp(snapshot >>> 3 & 255, 0, BOOST_TICKS * MAX_CHARGES); rechargeTicks = Math.clamp(snapshot >>> 11 & 255, 0, EXHAUSTED_TICKS); if (charges < MAX_CHARGES && rechargeTicks == 0) rechargeTicks = charges == 0 ? EXHAUSTED_TICKS : RECHARGE_TICKS; }
}
