/*
 * Defines a wall-mounted sign block whose text lives in a StreetSignBlockEntity. Each state
 * carries a class_2741.field_12481 direction, a MODEL that picks the panel layout, a PRESET and a
 * WATERLOGGED flag. Placement tries the horizontal directions from ctx.method_7718() until one has
 * support behind the sign, and the block is replaced when that support goes away. A main-hand
 * click on the server checks RoadSignAccessManager.canModify and then sends the sign's texts,
 * MODEL and PRESET to the player in an OpenStreetSignPayload. Shapes for every model and direction
 * are built once into a lookup table.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;
import com.dorrira.whc.block.entity.StreetSignBlockEntity;
import com.dorrira.whc.network.WhcNetworking;
import com.dorrira.whc.sign.RoadSignAccessManager;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3222;
import net.minecraft.class_3542;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class StreetSignBlock extends class_2237 implements class_3737 {
    public StreetSignBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(MODEL, StreetSignModel.STREET_SIGN_01_DIRECTION_RIGHT)
                .method_11657(PRESET, StreetSignPreset.BASIC)
                .method_11657(WATERLOGGED, false));
    }

    public static final MapCodec<StreetSignBlock> CODEC = method_54094(StreetSignBlock::new);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2754<StreetSignModel> MODEL = class_2754.method_11850("model", StreetSignModel.class);
    public static final class_2754<StreetSignPreset> PRESET = class_2754.method_11850("preset", StreetSignPreset.class);

    /**
     * Both pillars at z 14 to 16 are added to every model's layout; all cuboids are written for
     * field_11043 and turned by rotate for the other directions.
     */
    private static final Cuboid LEFT_PILLAR = new Cuboid(2.0D, 1.0D, 14.0D, 4.0D, 15.0D, 16.0D);
    private static final Cuboid RIGHT_PILLAR = new Cuboid(12.0D, 1.0D, 14.0D, 14.0D, 15.0D, 16.0D);
    /**
     * SHAPES must stay below LEFT_PILLAR and RIGHT_PILLAR: static fields start in textual order
     * and createShapes reads both pillars through getCuboids, so moving it up would hand null
     * cuboids to rotate.
     */
    private static final class_265[][] SHAPES = createShapes();

    @Override
    protected MapCodec<? extends StreetSignBlock> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, MODEL, PRESET, WATERLOGGED);
    }

    @Override
    public @Nullable class_2680 method_9605(class_1750 ctx) {
        // The fluid is read once before the loop because every candidate state is for the same
        // position.
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        // The first horizontal direction in ctx.method_7718() order whose state passes
        // method_26184 wins, and the sign faces the opposite way, away from the wall it hangs on;
        // vertical ones are skipped, so the stored direction is always one of the four in the
        // shape table.
        for (class_2350 direction : ctx.method_7718()) {
            if (!direction.method_10166().method_10179()) {
                continue;
            }

            class_2680 state = this.method_9564()
                    .method_11657(class_2741.field_12481, direction.method_10153())
                    .method_11657(MODEL, StreetSignModel.STREET_SIGN_01_DIRECTION_RIGHT)
                    .method_11657(PRESET, StreetSignPreset.BASIC)
                    .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
            if (state.method_26184(ctx.method_8045(), ctx.method_8037())) {
                return state;
            }
        }
        // When no horizontal direction has support, null is returned and nothing is placed.
        return null;
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // The support is the neighbour on the side opposite the direction, and it must answer
        // method_26206 for its face in the direction, the face that touches this block.
        class_2350 supportDirection = state.method_11654(class_2741.field_12481).method_10153();
        class_2338 supportPos = pos.method_10093(supportDirection);
        return world.method_8320(supportPos).method_26206(world, supportPos, state.method_11654(class_2741.field_12481));
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only the direction turns; MODEL and PRESET stay, and the shape follows because getShape
        // looks it up by direction.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring becomes a rotation, via method_26186, of the turn the mirror gives the current
        // direction.
        return state.method_26186(mirror.method_10345(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        // Only an update from the support side can remove the sign; method_26184 is checked again,
        // and a failing state becomes the default state of class_2246.field_10124.
        if (direction == state.method_11654(class_2741.field_12481).method_10153() && !state.method_26184(world, pos)) {
            return class_2246.field_10124.method_9564();
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every sign gets its own StreetSignBlockEntity, which holds the two texts that
        // method_55765 reads.
        return new StreetSignBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Off-hand clicks return class_1269.field_5811 at once, so only the main hand can open the
        // sign or be refused.
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        // A server player whom RoadSignAccessManager.canModify refuses gets the same
        // class_1269.field_5812 as an opened sign, but no payload is sent.
        if (!world.method_8608() && player instanceof class_3222 serverPlayer && !RoadSignAccessManager.canModify(serverPlayer, state, pos)) {
            return class_1269.field_5812;
        }

        // The payload is sent only when the block entity at pos is a StreetSignBlockEntity; its
        // two texts plus MODEL and PRESET from the state give the receiving side the current
        // values.
        if (!world.method_8608()
                && player instanceof class_3222 serverPlayer
                && world.method_8321(pos) instanceof StreetSignBlockEntity sign) {
            ServerPlayNetworking.send(serverPlayer, new WhcNetworking.OpenStreetSignPayload(
                    pos,
                    sign.getText(),
                    sign.getSecondaryText(),
                    state.method_11654(MODEL),
                    state.method_11654(PRESET)
            ));
        }

        // Main-hand clicks end here on both client and server with the same result, whether or not
        // a payload was sent.
        return class_1269.field_5812;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Both shape methods read the same precomputed entry, so no shape is built per call.
        return getShape(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getShape(state);
    }

    private static class_265 getShape(class_2680 state) {
        // Rows are MODEL ordinals and columns come from getShapeIndex; for example
        // STREET_SIGN_03_DIRECTION_RIGHT_LEFT facing field_11035 reads SHAPES[2][2].
        return SHAPES[state.method_11654(MODEL).ordinal()][getShapeIndex(state.method_11654(class_2741.field_12481))];
    }

    private static class_265[][] createShapes() {
        // Rows are sized from StreetSignModel.values(), so a new model gets a row on its own and
        // uses the default case of getCuboids.
        class_265[][] shapes = new class_265[StreetSignModel.values().length][4];

        for (StreetSignModel model : StreetSignModel.values()) {
            // This covers the same four directions that getShapeIndex maps to 0 to 3, so every
            // cell of the table is filled.
            for (class_2350 facing : new class_2350[] {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039}) {
                class_265 shape = class_259.method_1073();
                for (Cuboid cuboid : getCuboids(model)) {
                    // Each cuboid is rotated for the direction, turned into a shape and joined
                    // onto the running shape with class_259.method_1084, starting from
                    // class_259.method_1073().
                    shape = class_259.method_1084(shape, toShape(rotate(cuboid, facing)));
                }
                shapes[model.ordinal()][getShapeIndex(facing)] = shape;
            }
        }

        return shapes;
    }

    private static Cuboid[] getCuboids(StreetSignModel model) {
        return switch (model) {
            // The lower panel runs from x -1 to 15, one unit past the block's edge, and rotate
            // carries that overhang to the matching side for each direction.
            case STREET_SIGN_02_DIRECTION_DOUBLE_RIGHT -> new Cuboid[] {
                    new Cuboid(0.0D, 9.0D, 13.0D, 16.0D, 13.0D, 14.0D),
                    new Cuboid(-1.0D, 3.0D, 13.0D, 15.0D, 7.0D, 14.0D),
                    LEFT_PILLAR,
                    RIGHT_PILLAR
            };
            // STREET_SIGN_03 and STREET_SIGN_04 list identical cuboids, so they get identical
            // shapes.
            case STREET_SIGN_03_DIRECTION_RIGHT_LEFT -> new Cuboid[] {
                    new Cuboid(0.0D, 8.0D, 13.0D, 16.0D, 12.0D, 14.0D),
                    new Cuboid(-1.0D, 1.7D, 13.0D, 15.0D, 5.7D, 14.0D),
                    LEFT_PILLAR,
                    RIGHT_PILLAR
            };
            case STREET_SIGN_04_DIRECTION_DOUBLE_LEFT -> new Cuboid[] {
                    new Cuboid(0.0D, 8.0D, 13.0D, 16.0D, 12.0D, 14.0D),
                    new Cuboid(-1.0D, 1.7D, 13.0D, 15.0D, 5.7D, 14.0D),
                    LEFT_PILLAR,
                    RIGHT_PILLAR
            };
            case STREET_SIGN_05_DIRECTION_LEFT -> new Cuboid[] {
                    new Cuboid(0.0D, 6.0D, 13.0D, 16.0D, 10.0D, 14.0D),
                    LEFT_PILLAR,
                    RIGHT_PILLAR
            };
            // The default covers STREET_SIGN_01_DIRECTION_RIGHT and any later model: one panel at
            // y 9 to 13 plus the pillars.
            default -> new Cuboid[] {
                    new Cuboid(0.0D, 9.0D, 13.0D, 16.0D, 13.0D, 14.0D),
                    LEFT_PILLAR,
                    RIGHT_PILLAR
            };
        };
    }

    /**
     * field_11043 and any unlisted direction map to 0, which matches the unturned layout that
     * rotate returns.
     */
    private static int getShapeIndex(class_2350 facing) {
        return switch (facing) {
            case field_11034 -> 1;
            case field_11035 -> 2;
            case field_11039 -> 3;
            default -> 0;
        };
    }

    private static class_265 toShape(Cuboid cuboid) {
        // Cuboid bounds go straight through on the 0 to 16 scale that method_9541 takes.
        return class_2248.method_9541(cuboid.x1(), cuboid.y1(), cuboid.z1(), cuboid.x2(), cuboid.y2(), cuboid.z2());
    }

    /**
     * Each case mirrors bounds around 16 so that min stays below max and y never changes:
     * LEFT_PILLAR (2,1,14) to (4,15,16) becomes (0,1,2) to (2,15,4) for field_11034, (12,1,0) to
     * (14,15,2) for field_11035 and (14,1,12) to (16,15,14) for field_11039.
     */
    private static Cuboid rotate(Cuboid cuboid, class_2350 facing) {
        return switch (facing) {
            case field_11034 -> new Cuboid(
                    16.0D - cuboid.z2(),
                    cuboid.y1(),
                    cuboid.x1(),
                    16.0D - cuboid.z1(),
                    cuboid.y2(),
                    cuboid.x2()
            );
            case field_11035 -> new Cuboid(
                    16.0D - cuboid.x2(),
                    cuboid.y1(),
                    16.0D - cuboid.z2(),
                    16.0D - cuboid.x1(),
                    cuboid.y2(),
                    16.0D - cuboid.z1()
            );
            case field_11039 -> new Cuboid(
                    cuboid.z1(),
                    cuboid.y1(),
                    16.0D - cuboid.x2(),
                    cuboid.z2(),
                    cuboid.y2(),
                    16.0D - cuboid.x1()
            );
            default -> cuboid;
        };
    }

    /**
     * These are six bounds in 0 to 16 units; rotate keeps each min bound below its max bound.
     */
    private record Cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
    }

    /**
     * method_15434 returns the lowercase id, and getDisplayName returns the label with capitals.
     */
    public enum StreetSignPreset implements class_3542 {
        BASIC("basic", "Basic"),
        PAINTED("painted", "Painted");

        private final String id;
        private final String displayName;

        StreetSignPreset(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        @Override
        public String method_15434() {
            return this.id;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public StreetSignPreset next() {
            StreetSignPreset[] values = values();
            // Constants are walked in declaration order and wrap around: BASIC gives PAINTED, and
            // PAINTED gives (1 + 1) % 2 = 0, which is BASIC.
            return values[(this.ordinal() + 1) % values.length];
        }
    }

    /**
     * Declaration order matters twice here: ordinals index the SHAPES rows, and next() walks the
     * constants in that order.
     */
    public enum StreetSignModel implements class_3542 {
        STREET_SIGN_01_DIRECTION_RIGHT("street_sign_01_direction_right", 1, "Right"),
        STREET_SIGN_02_DIRECTION_DOUBLE_RIGHT("street_sign_02_direction_double_right", 2, "Double Right"),
        STREET_SIGN_03_DIRECTION_RIGHT_LEFT("street_sign_03_direction_right_left", 2, "Right / Left"),
        STREET_SIGN_04_DIRECTION_DOUBLE_LEFT("street_sign_04_direction_double_left", 2, "Double Left"),
        STREET_SIGN_05_DIRECTION_LEFT("street_sign_05_direction_left", 1, "Left");

        private final String id;
        /**
         * textLineCount is read only by hasSecondText, where 2 or more means a second text line;
         * this holds for 02, 03 and 04.
         */
        private final int textLineCount;
        private final String displayName;

        StreetSignModel(String id, int textLineCount, String displayName) {
            this.id = id;
            this.textLineCount = textLineCount;
            this.displayName = displayName;
        }

        @Override
        public String method_15434() {
            return this.id;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public boolean hasSecondText() {
            return this.textLineCount >= 2;
        }

        public StreetSignModel next() {
            StreetSignModel[] values = values();
            // STREET_SIGN_05_DIRECTION_LEFT wraps to (4 + 1) % 5 = 0, which is
            // STREET_SIGN_01_DIRECTION_RIGHT.
            return values[(this.ordinal() + 1) % values.length];
        }
    }
}
