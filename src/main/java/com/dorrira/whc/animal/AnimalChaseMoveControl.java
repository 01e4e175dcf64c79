/*
 * Move control for DecorativeAnimalEntity that changes movement only while isChasing is true and
 * field_6235 is not positive; otherwise it resets and uses the parent behavior. When the animal is
 * on the ground and the target lies more than 25 degrees off the current heading, it turns on the
 * spot with zero speed and zero horizontal velocity. Otherwise it runs the parent update and moves
 * appliedSpeed toward method_6029 with a 0.03 step. Ground velocity is then trimmed to the facing
 * direction.
 */
package com.dorrira.whc.animal;

import net.minecraft.class_1335;
import net.minecraft.class_243;
import net.minecraft.class_3532;

final class AnimalChaseMoveControl extends class_1335 {
    private final DecorativeAnimalEntity animal;
    private float appliedSpeed;
    /**
     * Set true only by a call that turned on the spot and cleared at the start of each chasing
     * call; read through isTurning.
     */
    private boolean turning;

    AnimalChaseMoveControl(DecorativeAnimalEntity animal) {
        super(animal);
        this.animal = animal;
    }

    boolean isTurning() {
        return turning;
    }

    void resetChase() {
        appliedSpeed = 0;
        turning = false;
    }

    @Override
    public void method_6240() {
        if (!animal.isChasing() || animal.field_6235 > 0) {
            resetChase();
            super.method_6240();
            return;
        }
        // Captured before super.method_6240 runs, because the parent update may change field_6374.
        boolean moving = field_6374 == class_1335.class_1336.field_6378 || field_6374 == class_1335.class_1336.field_6379;
        turning = false;
        if (field_6374 == class_1335.class_1336.field_6378 && animal.method_24828()) {
            double x = field_6370 - animal.method_23317();
            double z = field_6367 - animal.method_23321();
            // The squared-distance cutoff skips turning when the target is within about 0.0005
            // blocks horizontally (the square root of 2.5E-7).
            if (x * x + z * z > 2.5E-7F) {
                // Heading from atan2(-x, z): a target straight along +z gives 0 degrees, and one
                // along -x (x = -1, z = 0) gives 90.
                float target = (float) Math.toDegrees(Math.atan2(-x, z));
                // Turns at most 6 degrees per call toward the target heading.
                float yaw = super.method_6238(animal.method_36454(), target, 6);
                // Turn on the spot while the heading is still far off.
                if (Math.abs(class_3532.method_15393(target - yaw)) > 25) {
                    animal.method_36456(yaw);
                    animal.method_6125(0);
                    animal.method_5938(0);
                    class_243 velocity = animal.method_18798();
                    animal.method_18800(0, velocity.field_1351, 0);
                    appliedSpeed = 0;
                    turning = true;
                    // Leaving the state at field_6377 with an early return stops the parent update
                    // from moving the animal this call.
                    field_6374 = class_1335.class_1336.field_6377;
                    return;
                }
            }
        }
        super.method_6240();
        // When the control was not moving, the speed ramp restarts from zero next time.
        if (!moving) {
            appliedSpeed = 0;
            return;
        }
        appliedSpeed = class_3532.method_15348(
            appliedSpeed,
            animal.method_6029(),
            0.03F
        );
        animal.method_6125(appliedSpeed);
        if (animal.method_24828()) {
            // Keep only the forward part of the ground velocity so the animal does not slide sideways.
            class_243 velocity = animal.method_18798();
            double yaw = Math.toRadians(animal.method_36454());
            double x = -Math.sin(yaw);
            double z = Math.cos(yaw);
            // Projects velocity onto the facing vector and clamps the result at zero, which
            // removes sideways and backward motion. For example, at yaw 0 the facing vector is (0,
            // 1), so velocity (0.2, y, 0.1) becomes (0, y, 0.1).
            double forward = Math.max(0, velocity.field_1352 * x + velocity.field_1350 * z);
            animal.method_18800(x * forward, velocity.field_1351, z * forward);
        }
    }

    @Override
    protected float method_6238(float start, float target, float max) {
        // While chasing, every rotation step, including the parent's, is capped at 6 degrees per
        // call.
        return super.method_6238(start, target, animal.isChasing() ? Math.min(max, 6) : max);
    }
}
