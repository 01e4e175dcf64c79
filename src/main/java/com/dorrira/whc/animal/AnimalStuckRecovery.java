/*
 * Tracks whether an animal makes headway while it is being pushed toward a target, and escalates
 * when it does not. attempted is cleared by beginTick and set by attempt, so tick counts a blocked
 * tick only when attempt ran since the last beginTick. After stuckRetrySeconds the retry stage
 * lets navigate hand movement to pathfinding. After stuckReturnSeconds the controller is asked to
 * relocate the animal, and reset clears all the shared state.
 */
package com.dorrira.whc.animal;

import net.minecraft.class_243;
import net.minecraft.class_3218;

final class AnimalStuckRecovery {

	/**
	 * anchor is where progress is measured from; target is the latest pushed destination;
	 * navigationTarget is the destination last handed to pathfinding.
	 */
	private class_243 anchor, target, navigationTarget;
	private int blockedTicks;
	private boolean attempted, retried, progressed;
	private long nextPathAttempt, nextHomeAttempt;

	void beginTick() {
		attempted = false;
	}

	void attempt(class_243 targetPos) {
		this.attempted = true;
		this.target = targetPos;
	}

	void reset(DecorativeAnimalEntity animal) {
		// Only navigate, during a retry, starts a path here, so the path is stopped only in that
		// case.
		if (retried && animal != null) animal.method_5942().method_6340();
		anchor = navigationTarget = target = null;
		blockedTicks = 0;
		progressed = retried = attempted = false;
		nextPathAttempt = nextHomeAttempt = 0;
	}

	boolean navigate(class_3218 world, AnimalControllerBlockEntity.AnimalSlot slot, double speed, String action) {
		// Returns false and leaves movement to the caller unless a retry is active and none of
		// method_5782, race hold or field_6235 blocks it.
		if (!retried || slot.entity.method_5782() || slot.entity.isRaceHeld() || slot.entity.field_6235 > 0) return false;
		DecorativeAnimalEntity animal = slot.entity;
		// 0.5625 is 0.75 squared, so ending up within 0.75 blocks of the target with method_6357
		// true ends the retry.
		if (animal.method_5942().method_6357() && animal.method_73189().method_1020(target).method_37268() < 0.5625D) {
			retried = false;
			navigationTarget = null;
			return false;
		}
		// Re-paths when the target moved more than 0.1 blocks (0.01 squared), or at most once
		// every 20 ticks otherwise.
		if (navigationTarget == null || navigationTarget.method_1025(target) > 0.01D
				|| world.method_75260() >= nextPathAttempt) {
			animal.chasing(false);
			animal.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350,
					Math.sqrt(speed * 0.5D) / 0.2D);
			navigationTarget = target;
			nextPathAttempt = world.method_75260() + 20L;
		}
		String desired = animal.method_5942().method_6357() ? "idle" : action;
		if (!slot.action.equals(desired)) AnimalControllerBlockEntity.start(slot, desired, 0);
		return true;
	}

	void tick(class_3218 world, AnimalControllerBlockEntity controller,
			AnimalControllerBlockEntity.AnimalSlot slot) {
		DecorativeAnimalEntity animal = slot.entity;
		AnimalSettings settings = controller.settings();
		if (!settings.stuckRecovery || !settings.enabled || settings.paused
				|| animal == null || !animal.method_5805() || animal.method_5782() || animal.isRaceHeld()) {
			reset(animal);
			return;
		}
		class_243 position = animal.method_73189();
		if (anchor == null) anchor = position;
		else if (position.method_1020(anchor).method_37268() >= 0.0625D) {
			anchor = position;
			blockedTicks = 0;
			progressed = true;
			if (retried) slot.memory.motionTicks = 0;
		}
		if (!attempted || animal.field_6235 > 0) {
			// No push this tick: drop any retry path and clear recovery once progress was made.
			if (retried) animal.method_5942().method_6340();
			if (!attempted && progressed) {
				reset(animal);
				return;
			}
			navigationTarget = null;
			nextPathAttempt = 0;
			if (blockedTicks == 0) retried = false;
			return;
		}
		blockedTicks++;
		// With stuckRetrySeconds 3, the retry starts on the 60th blocked tick.
		if (!retried && blockedTicks >= settings.stuckRetrySeconds * 20) {
			retried = true;
			nextPathAttempt = 0;
			slot.memory.motionTicks = 0;
			slot.memory.note("Stuck recovery: retrying with pathfinding");
		}
		if (retried) slot.memory.reason = "Stuck recovery: retrying movement ("
				+ blockedTicks / 20 + "s without progress)";
		if (blockedTicks >= settings.stuckReturnSeconds * 20 && world.method_75260() >= nextHomeAttempt) {
			if (controller.recoverStuckAnimal(world, slot)) {
				reset(animal);
				return;
			}
			// A failed relocation is tried again no sooner than 40 ticks later.
			nextHomeAttempt = world.method_75260() + 40L;
			slot.memory.note("Stuck recovery: no clear home position; waiting to retry");
		}
	}
}
