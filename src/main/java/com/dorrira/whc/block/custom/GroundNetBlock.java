/*
 * Rail-based block whose shape follows nearby solid blocks instead of connected rails. Neighbor
 * updates check north, south, east and west in that order and take the ascending shape for the
 * first side whose neighbor has a full solid top face. Placement does the same after first trying
 * the block whose side was clicked. If no side qualifies, placement falls back to a flat shape
 * from the player's facing, while updates keep the current shape. The waterlogged flag is set at
 * placement from the fluid at the target position.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2443;
import net.minecraft.class_2680;
import net.minecraft.class_2768;
import net.minecraft.class_3612;
import net.minecraft.class_4538;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class GroundNetBlock extends class_2443 {

    public GroundNetBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 blockPos = ctx.method_8037();
        class_2768 shape = this.getPlacementShape(ctx);
        // The shape property gets the computed shape; waterlogged is true only when the target
        // space holds still water, not flowing water.
        return this.method_9564().method_11657(field_11369, shape).method_11657(field_27096, world.method_8316(blockPos).method_15772() == class_3612.field_15910);
    }

    protected class_2680 method_9475(class_1937 world, class_2338 pos, class_2680 state, boolean required) {
        class_2680 blockState = state.method_11657(field_11369, this.getShape(world, pos, state.method_11654(field_11369)));
        // Block states are shared per property combination, so a reference comparison detects
        // whether the shape changed. An unchanged state is written only when the caller requires
        // it, and flag 3 notifies neighbors and clients.
        if (required || blockState != state) {
            world.method_8652(pos, blockState, 3);
        }

        return blockState;
    }

    protected void method_9477(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock) {
        // Neighbor changes pass required=false, so a shape that stays the same causes no write and
        // no further neighbor notifications.
        this.method_9475(world, pos, state, false);
    }

    private class_2768 getPlacementShape(class_1750 ctx) {
        class_2350 direction = ctx.method_8038();
        // Offsetting opposite to the clicked side lands on the clicked block itself. A block
        // placed against the side of a full-topped block therefore ascends toward it before the
        // fixed north-south-east-west order is tried.
        if (direction.method_10166().method_10179()) {
            class_2768 ascendingShape = this.getAscendingShape(ctx.method_8045(), ctx.method_8037(), direction.method_10153());
            if (ascendingShape != null) {
                return ascendingShape;
            }
        }

        return this.getShape(ctx.method_8045(), ctx.method_8037(), this.getFlatShape(ctx.method_8042()));
    }

    private class_2768 getShape(class_4538 world, class_2338 pos, class_2768 fallbackShape) {
        // The order decides ties: with full-topped blocks both north and east, the north ascending
        // shape wins.
        class_2768 ascendingShape = this.getAscendingShape(world, pos, class_2350.field_11043);
        if (ascendingShape != null) {
            return ascendingShape;
        } else {
            ascendingShape = this.getAscendingShape(world, pos, class_2350.field_11035);
            if (ascendingShape != null) {
                return ascendingShape;
            } else {
                ascendingShape = this.getAscendingShape(world, pos, class_2350.field_11034);
                if (ascendingShape != null) {
                    return ascendingShape;
                } else {
                    ascendingShape = this.getAscendingShape(world, pos, class_2350.field_11039);
                    return ascendingShape != null ? ascendingShape : fallbackShape;
                }
            }
        }
    }

    @Nullable
    private class_2768 getAscendingShape(class_4538 world, class_2338 pos, class_2350 direction) {
        class_2338 blockPos = pos.method_10093(direction);
        if (world.method_8320(blockPos).method_26206(world, blockPos, class_2350.field_11036)) {
            class_2768 shape;
            switch (direction) {
                case field_11043:
                    shape = class_2768.field_12670;
                    break;
                case field_11035:
                    shape = class_2768.field_12668;
                    break;
                case field_11034:
                    shape = class_2768.field_12667;
                    break;
                case field_11039:
                    shape = class_2768.field_12666;
                    break;
                default:
                    // Current callers pass only horizontal directions, so this branch is not
                    // reached from them.
                    shape = null;
            }

            return shape;
        } else {
            return null;
        }
    }

    private class_2768 getFlatShape(class_2350 direction) {
        // Facing along the X axis (east or west) gives one flat shape; north or south gives the
        // other.
        return direction.method_10166() == class_2350.class_2351.field_11048 ? class_2768.field_12674 : class_2768.field_12665;
    }
}
