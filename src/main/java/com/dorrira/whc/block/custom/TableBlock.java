/*
 * Defines a table block whose outline is a tabletop plus corner legs, where legs are left off the
 * sides that join another table of the same block and kind. Placement picks TYPE from the clicked
 * face and hit height and sets waterlogging from the fluid already there. updateConnections then
 * sets the four side flags by reading each horizontal neighbour, and method_9559 repeats this on
 * every neighbour update. The outline method reads TYPE and the flags to pick the standing or
 * hanging shape builder, which unions boxes measured in sixteenths into one shape.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class TableBlock extends class_2248 implements class_3737 {
    /**
     * field_12679 marks a top table (see isTopTable); field_12681 and field_12682 both get the
     * standing shape and connect as non-top tables.
     */
    public static final class_2754<class_2771> TYPE = class_2741.field_12485;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * The four side flags are derived: updateConnections overwrites them on placement and on each
     * neighbour update, so their defaults only hold until then.
     */
    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 WEST = class_2741.field_12527;

    public TableBlock(class_4970.class_2251 settings) {
        super(settings);
        // A new table starts as a non-top field_12681 table with no water and no connections.
        this.method_9590(this.method_9564()
                .method_11657(TYPE, class_2771.field_12681)
                .method_11657(WATERLOGGED, false)
                .method_11657(NORTH, false)
                .method_11657(EAST, false)
                .method_11657(SOUTH, false)
                .method_11657(WEST, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All six properties must be registered here, because method_11657 throws for a property
        // the state lacks, and the constructor and placement set all of them.
        builder.method_11667(WATERLOGGED, TYPE, NORTH, EAST, SOUTH, WEST);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Example: clicking a side face at hit height y+0.7 gives 0.7 > 0.5, so the table is a top
        // table; at y+0.3 it is a non-top table, and clicking a top face always gives non-top.
        class_2350 direction = ctx.method_8038();
        class_2338 blockPos = ctx.method_8037();
        // Water counts only when the fluid here is field_15910, the same fluid scheduled in
        // method_9559 and reported by method_9545.
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
        // Placed as a top table when clicking an underside or the upper half of a side face
        class_2680 state = this.method_9564()
                .method_11657(TYPE, direction != class_2350.field_11033 && (direction == class_2350.field_11036 || !(ctx.method_17698().field_1351 - blockPos.method_10264() > 0.5))
                        ? class_2771.field_12681 : class_2771.field_12679)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
        // Connections are taken from neighbours already in the world, so a table placed beside a
        // matching one starts joined on that side; the neighbour updates itself through its own
        // method_9559.
        return updateConnections(state, ctx.method_8045(), blockPos);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Schedules a tick for the contained water at water's own tick rate while the table is
        // waterlogged.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        // All four sides are recomputed from the current neighbours, not just the side given by
        // direction, after the superclass has built its state.
        return updateConnections(super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random), world, pos);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged table reports still, non-falling water; otherwise it defers to the default
        // fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }


    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        createBottomTabletopShape();

        // The switch covers every TYPE value, so it needs no default branch.
        return switch (state.method_11654(TYPE)) {
            case field_12679 -> getConnectedTopShape(state);
            case field_12681, field_12682 -> getConnectedBottomShape(state);
        };
    }

    /**
     * TYPE in state must already be final, since connectsTo compares it with each neighbour's
     * TYPE.
     */
    private class_2680 updateConnections(class_2680 state, class_4538 world, class_2338 pos) {
        return state
                .method_11657(NORTH, connectsTo(state, world.method_8320(pos.method_10095())))
                .method_11657(EAST, connectsTo(state, world.method_8320(pos.method_10078())))
                .method_11657(SOUTH, connectsTo(state, world.method_8320(pos.method_10072())))
                .method_11657(WEST, connectsTo(state, world.method_8320(pos.method_10067())));
    }

    /**
     * Joins only to this same block instance whose top or non-top kind matches. field_12681 and
     * field_12682 count as the same kind, so a top table beside a standing table stays unjoined on
     * that side.
     */
    private boolean connectsTo(class_2680 state, class_2680 neighborState) {
        if (!neighborState.method_27852(this)) {
            return false;
        }
        return (isTopTable(state) == isTopTable(neighborState));
    }

    /**
     * Chooses legs by connection count. 0 gives four legs and 1 gives the two legs on the far
     * side. 2 gives none if the joins are opposite, so the table runs straight through, or one leg
     * in the free corner if they form an L. 3 or 4 give a bare tabletop.
     */
    private class_265 getConnectedBottomShape(class_2680 state) {
        class_265 tabletop = createBottomTabletopShape();
        boolean north = state.method_11654(NORTH);
        boolean east = state.method_11654(EAST);
        boolean south = state.method_11654(SOUTH);
        boolean west = state.method_11654(WEST);
        int connections = countConnections(north, east, south, west);

        return switch (connections) {
            case 0 -> addAllBottomLegs(tabletop);
            case 1 -> addSideLegs(tabletop, getMissingOppositeSide(north, east, south, west));
            // Example: north and east joined gives getCornerLegWest true and getCornerLegNorth
            // false, so one leg goes in the south-west corner, away from both joins.
            case 2 -> (north && south) || (east && west)
                    ? tabletop
                    : addCornerLeg(tabletop, getCornerLegWest(north, east, south, west),
                    getCornerLegNorth(north, east, south, west));
            default -> tabletop;
        };
    }

    /**
     * Same leg choice as getConnectedBottomShape, but the tabletop lies at y 0 to 4 and the legs
     * rise from y 4 to 16.
     */
    private class_265 getConnectedTopShape(class_2680 state) {
        class_265 tabletop = createTopTabletopShape();
        boolean north = state.method_11654(NORTH);
        boolean east = state.method_11654(EAST);
        boolean south = state.method_11654(SOUTH);
        boolean west = state.method_11654(WEST);
        int connections = countConnections(north, east, south, west);

        return switch (connections) {
            case 0 -> addAllTopLegs(tabletop);
            case 1 -> addSideLegsTop(tabletop, getMissingOppositeSide(north, east, south, west));
            case 2 -> (north && south) || (east && west)
                    ? tabletop
                    : addCornerLegTop(tabletop, getCornerLegWest(north, east, south, west),
                    getCornerLegNorth(north, east, south, west));
            default -> tabletop;
        };
    }

    /**
     * Full-width slab from y 12 to 16; unioning it with the empty shape yields the tabletop alone.
     */
    private class_265 createBottomTabletopShape() {
        return class_259.method_1082(
                class_259.method_1073(),
                class_2248.method_9541(0, 12, 0, 16, 16, 16),
                class_247.field_1366
        );
    }

    /**
     * Tabletop for a top table, at y 0 to 4, so the legs from addTopLeg fill the space above it.
     */
    private class_265 createTopTabletopShape() {
        return class_259.method_1082(
                class_259.method_1073(),
                class_2248.method_9541(0, 0, 0, 16, 4, 16),
                class_247.field_1366
        );
    }

    /**
     * Adds one leg in each of the four corners.
     */
    private class_265 addAllBottomLegs(class_265 shape) {
        shape = addBottomLeg(shape, true, true);
        shape = addBottomLeg(shape, true, false);
        shape = addBottomLeg(shape, false, true);
        shape = addBottomLeg(shape, false, false);
        return shape;
    }

    private class_265 addAllTopLegs(class_265 shape) {
        shape = addTopLeg(shape, true, true);
        shape = addTopLeg(shape, true, false);
        shape = addTopLeg(shape, false, true);
        shape = addTopLeg(shape, false, false);
        return shape;
    }

    private int countConnections(boolean north, boolean east, boolean south, boolean west) {
        int count = 0;
        if (north) count++;
        if (east) count++;
        if (south) count++;
        if (west) count++;
        return count;
    }

    // Side facing away from the single connected neighbour; the legs go there
    private class_2350 getMissingOppositeSide(boolean north, boolean east, boolean south, boolean west) {
        if (north) return class_2350.field_11035;
        if (east) return class_2350.field_11039;
        if (south) return class_2350.field_11043;
        // Reached only when west is the sole join; callers use this method only with exactly one
        // connection.
        return class_2350.field_11034;
    }

    // For two adjacent connections the leg sits in the corner opposite to them
    private boolean getCornerLegWest(boolean north, boolean east, boolean south, boolean west) {
        if (east && south) return true;
        if (south && west) return false;
        if (west && north) return false;
        // North plus east falls through to here, giving west true, which puts the leg in the
        // south-west corner.
        return true;
    }

    /**
     * Paired with getCornerLegWest: east+south gives the north-west corner, south+west north-east,
     * west+north south-east, and north+east south-west.
     */
    private boolean getCornerLegNorth(boolean north, boolean east, boolean south, boolean west) {
        if (east && south) return true;
        if (south && west) return true;
        if (west && north) return false;
        return false;
    }

    /**
     * Places two legs along the given side: z 0 to 3 for field_11043, z 13 to 16 for field_11035,
     * x 13 to 16 for field_11034 and x 0 to 3 for field_11039. Any other direction leaves the
     * shape unchanged.
     */
    private class_265 addSideLegs(class_265 shape, class_2350 side) {
        return switch (side) {
            case field_11043 -> addBottomLeg(addBottomLeg(shape, true, true), false, true);
            case field_11035 -> addBottomLeg(addBottomLeg(shape, true, false), false, false);
            case field_11034 -> addBottomLeg(addBottomLeg(shape, false, true), false, false);
            case field_11039 -> addBottomLeg(addBottomLeg(shape, true, true), true, false);
            default -> shape;
        };
    }

    /**
     * Mirror of addSideLegs that uses addTopLeg instead.
     */
    private class_265 addSideLegsTop(class_265 shape, class_2350 side) {
        return switch (side) {
            case field_11043 -> addTopLeg(addTopLeg(shape, true, true), false, true);
            case field_11035 -> addTopLeg(addTopLeg(shape, true, false), false, false);
            case field_11034 -> addTopLeg(addTopLeg(shape, false, true), false, false);
            case field_11039 -> addTopLeg(addTopLeg(shape, true, true), true, false);
            default -> shape;
        };
    }

    private class_265 addCornerLeg(class_265 shape, boolean west, boolean north) {
        return addBottomLeg(shape, west, north);
    }

    private class_265 addCornerLegTop(class_265 shape, boolean west, boolean north) {
        return addTopLeg(shape, west, north);
    }

    /**
     * Leg is 3 units square and 12 tall, under the tabletop; west picks x 0 to 3 over 13 to 16 and
     * north picks z 0 to 3 over 13 to 16. Example: west false, north true gives x 13 to 16, z 0 to
     * 3.
     */
    private class_265 addBottomLeg(class_265 shape, boolean west, boolean north) {
        double minX = west ? 0 : 13;
        double maxX = west ? 3 : 16;
        double minZ = north ? 0 : 13;
        double maxZ = north ? 3 : 16;
        return class_259.method_1082(
                shape, class_2248.method_9541(minX, 0, minZ, maxX, 12, maxZ), class_247.field_1366
        );
    }

    /**
     * Same corner placement as addBottomLeg, but the leg spans y 4 to 16, above a top table's
     * tabletop.
     */
    private class_265 addTopLeg(class_265 shape, boolean west, boolean north) {
        double minX = west ? 0 : 13;
        double maxX = west ? 3 : 16;
        double minZ = north ? 0 : 13;
        double maxZ = north ? 3 : 16;
        return class_259.method_1082(
                shape, class_2248.method_9541(minX, 4, minZ, maxX, 16, maxZ), class_247.field_1366
        );
    }

    /**
     * Only field_12679 counts as top; field_12682 is treated like field_12681.
     */
    private boolean isTopTable(class_2680 state) {
        return state.method_11654(TYPE) == class_2771.field_12679;
    }
}
