/*
 * Defines a road-sign block whose state holds a facing, a sign model, a preset and a waterlogged
 * flag, and which creates a RoadSignBlockEntity that supplies three text values. Nested enums
 * describe each model by category, size and text-line count, and give cycling helpers for the next
 * model in the same group, the next category, the next size and the next preset. Using the block
 * with the main hand on the server first asks RoadSignAccessManager for permission, then sends the
 * player an OpenRoadSignPayload with the texts, model and preset. Outline and collision shapes are
 * built once at class load, per model and facing, by rotating pixel-space cuboids.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;
import com.dorrira.whc.block.entity.RoadSignBlockEntity;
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

public class RoadSignBlock extends class_2237 implements class_3737 {
    /**
     * Codec built from the constructor that takes block settings; method_53969 hands back this
     * single shared instance.
     */
    public static final MapCodec<RoadSignBlock> CODEC = RoadSignBlock.method_54094(RoadSignBlock::new);

    protected MapCodec<? extends RoadSignBlock> method_53969() {
        return CODEC;
    }

    /**
     * Top-level grouping of models; two values exist, and the cycling helpers in RoadSignModel
     * walk them by ordinal.
     */
    public enum RoadSignCategory {
        DIRECTION("Direction"),
        LOCATION("Location");

        private final String displayName;

        RoadSignCategory(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        /**
         * True when at least one model has this category, found with the same first-match scan
         * used by the cycling helpers.
         */
        public boolean hasModels() {
            return RoadSignModel.firstInCategory(this) != null;
        }

        /**
         * Narrower check that some model has both this category and the given size.
         */
        public boolean hasModels(RoadSignSize size) {
            return RoadSignModel.firstInCategoryAndSize(this, size) != null;
        }
    }

    public enum RoadSignSize {
        SMALL("Small Signs"),
        LARGE("Large Signs");

        private final String displayName;

        RoadSignSize(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return this.displayName;
        }
    }

    /**
     * Every model fixes the text-line count its sign supports, from 1 to 3. The cycling helpers
     * search values() in declaration order, so the order of these constants decides which model
     * comes "first" or "next" in a group.
     */
    public enum RoadSignModel implements class_3542 {
        ROAD_SIGN_01_RIGHT("road_sign_01_right", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 1, "Right"),
        ROAD_SIGN_02_DOUBLE_RIGHT("road_sign_02_double_right", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 2, "Double Right"),
        ROAD_SIGN_03_RIGHT_LEFT("road_sign_03_right_left", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 2, "Right / Left"),
        ROAD_SIGN_04_DOUBLE_LEFT("road_sign_04_double_left", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 2, "Double Left"),
        ROAD_SIGN_05_LEFT("road_sign_05_left", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 1, "Left"),
        DIAGONAL_ROAD_SIGN_10_RIGHT("diagonal_road_sign_10_right", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 1, "Diagonal Right"),
        DIAGONAL_ROAD_SIGN_11_DOUBLE_RIGHT("diagonal_road_sign_11_double_right", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 2, "Diagonal Double Right"),
        DIAGONAL_ROAD_SIGN_12_RIGHT_LEFT("diagonal_road_sign_12_right_left", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 2, "Diagonal Right / Left"),
        DIAGONAL_ROAD_SIGN_13_DOUBLE_LEFT("diagonal_road_sign_13_double_left", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 2, "Diagonal Double Left"),
        DIAGONAL_ROAD_SIGN_14_LEFT("diagonal_road_sign_14_left", RoadSignCategory.DIRECTION, RoadSignSize.SMALL, 1, "Diagonal Left"),
        ROAD_SIGN_15_LOCATION_CENTERED("road_sign_15_location_centered", RoadSignCategory.LOCATION, RoadSignSize.SMALL, 1, "Centered"),
        /**
         * The blank line groups are for reading only; the small and large sizes are told apart by
         * the size argument, not by position.
         */
        DIAGONAL_ROAD_SIGN_16_LOCATION_CENTERED("diagonal_road_sign_16_location_centered", RoadSignCategory.LOCATION, RoadSignSize.SMALL, 1, "Diagonal Centered"),

        ROAD_SIGN_06_LARGE_RIGHT("road_sign_06_large_right", RoadSignCategory.DIRECTION, RoadSignSize.LARGE, 3, "Large Right"),
        ROAD_SIGN_07_LARGE_LEFT("road_sign_07_large_left", RoadSignCategory.DIRECTION, RoadSignSize.LARGE, 3, "Large Left"),
        DIAGONAL_ROAD_SIGN_08_LARGE_LEFT("diagonal_road_sign_08_large_left", RoadSignCategory.DIRECTION, RoadSignSize.LARGE, 3, "Diagonal Large Left"),
        DIAGONAL_ROAD_SIGN_09_LARGE_RIGHT("diagonal_road_sign_09_large_right", RoadSignCategory.DIRECTION, RoadSignSize.LARGE, 3, "Diagonal Large Right"),

        ROAD_SIGN_17_LOCATION_LARGE_CENTERED("road_sign_17_location_large_centered", RoadSignCategory.LOCATION, RoadSignSize.LARGE, 3, "Large Centered"),
        ROAD_SIGN_18_LOCATION_LARGE_CENTERED_TOP("road_sign_18_location_large_centered_top", RoadSignCategory.LOCATION, RoadSignSize.LARGE, 3, "Large Centered Top");

        private final String id;

        private final RoadSignCategory category;

        private final RoadSignSize size;

        /**
         * Drives hasSecondText and hasThirdText. A value of 1 means only the primary text applies,
         * and 3 means all three do.
         */
        private final int textLineCount;

        private final String displayName;

        RoadSignModel(String id, RoadSignCategory category, RoadSignSize size, int textLineCount, String displayName) {
            this.id = id;
            this.category = category;
            this.size = size;
            this.textLineCount = textLineCount;
            this.displayName = displayName;
        }

        /**
         * This id is the value name that the MODEL state property uses for the constant.
         */
        @Override
        public String method_15434() {
            return this.id;
        }

        public RoadSignCategory getCategory() {
            return this.category;
        }

        public RoadSignSize getSize() {
            return this.size;
        }

        public int getTextLineCount() {
            return this.textLineCount;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public boolean hasSecondText() {
            return this.textLineCount >= 2;
        }

        public boolean hasThirdText() {
            return this.textLineCount >= 3;
        }

        /**
         * Returns the first model in declaration order with this category, or null if none has it.
         */
        @Nullable
        public static RoadSignModel firstInCategory(RoadSignCategory category) {
            for (RoadSignModel model : values()) {
                if (model.category == category) {
                    return model;
                }
            }

            return null;
        }

        /**
         * Same first-match scan, requiring category and size both to match. For LOCATION and LARGE
         * it gives ROAD_SIGN_17_LOCATION_LARGE_CENTERED.
         */
        @Nullable
        public static RoadSignModel firstInCategoryAndSize(RoadSignCategory category, RoadSignSize size) {
            for (RoadSignModel model : values()) {
                if (model.category == category && model.size == size) {
                    return model;
                }
            }

            return null;
        }

        /**
         * Scans forward from this model's ordinal, wrapping at the end, and returns the next model
         * with the same category and size. This model matches itself, so when it is alone in its
         * group the scan comes back to it and returns it. Example:
         * DIAGONAL_ROAD_SIGN_16_LOCATION_CENTERED (ordinal 11) scans 12 through 17, wraps, and
         * returns ROAD_SIGN_15_LOCATION_CENTERED at ordinal 10.
         */
        @Nullable
        public RoadSignModel nextInCategoryAndSize() {
            RoadSignModel[] values = values();
            int ordinal = this.ordinal();

            while (true) {
                ordinal = (ordinal + 1) % values.length;
                RoadSignModel model = values[ordinal];

                if (model.category == this.category && model.size == this.size) {
                    return model;
                }

                // This guard stops the loop after one full lap, though the match check above
                // already catches this model first.
                if (ordinal == this.ordinal()) {
                    return this;
                }
            }
        }

        /**
         * Moves to the following category and returns its first model of the same size. If that
         * category has no model of this size, it falls back to the category's first model of any
         * size. It returns this model if it comes back to its own category without a result.
         * Example: ROAD_SIGN_06_LARGE_RIGHT gives ROAD_SIGN_17_LOCATION_LARGE_CENTERED.
         */
        public RoadSignModel nextCategory() {
            RoadSignCategory[] categories = RoadSignCategory.values();
            int ordinal = this.category.ordinal();

            while (true) {
                ordinal = (ordinal + 1) % categories.length;

                RoadSignModel nextModel = RoadSignModel.firstInCategoryAndSize(categories[ordinal], this.size);

                if (nextModel == null) {
                    nextModel = RoadSignModel.firstInCategory(categories[ordinal]);
                }

                if (nextModel != null) {
                    return nextModel;
                }

                if (ordinal == this.category.ordinal()) {
                    return this;
                }
            }
        }

        /**
         * Keeps the category and moves to the first model of the following size. Example:
         * ROAD_SIGN_01_RIGHT (DIRECTION, SMALL) gives ROAD_SIGN_06_LARGE_RIGHT. The result is this
         * model when no other size in the category has any model.
         */
        public RoadSignModel nextSize() {
            RoadSignSize[] sizes = RoadSignSize.values();
            int ordinal = this.size.ordinal();

            while (true) {
                ordinal = (ordinal + 1) % sizes.length;

                RoadSignModel model = RoadSignModel.firstInCategoryAndSize(this.category, sizes[ordinal]);

                if (model != null) {
                    return model;
                }

                if (ordinal == this.size.ordinal()) {
                    return this;
                }
            }
        }
    }

    public enum RoadSignPreset implements class_3542 {
        BASIC("basic", "Basic"),
        PAINTED("painted", "Painted"),
        DECORATION("decoration", "Decoration"),
        MOSS("moss", "Moss");

        private final String id;

        private final String displayName;

        RoadSignPreset(String id, String displayName) {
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

        /**
         * Cycles in declaration order with wrap-around, so MOSS is followed by BASIC.
         */
        public RoadSignPreset next() {
            RoadSignPreset[] values = values();

            return values[(this.ordinal() + 1) % values.length];
        }
    }

    /**
     * These three properties and the facing property make up the whole state, registered in
     * method_9515. Any state lookup in this class needs them registered there.
     */
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2754<RoadSignModel> MODEL = class_2754.method_11850("model", RoadSignModel.class);
    public static final class_2754<RoadSignPreset> PRESET = class_2754.method_11850("preset", RoadSignPreset.class);

    /**
     * Cuboids are in sixteenths of a block with (x1, y1, z1) as the low corner. The full pole is a
     * 4x4 column through the block centre, and the short pole stops at half height.
     */
    private static final Cuboid POLE = new Cuboid(6, 0, 6, 10, 16, 10);
    private static final Cuboid SHORT_POLE = new Cuboid(6, 0, 6, 10, 8, 10);

    /**
     * Must stay below POLE and SHORT_POLE: static fields are set in source order, and createShapes
     * reads them, so an earlier position would hand it null cuboids.
     */
    private static final class_265[][] SHAPES = createShapes();

    public RoadSignBlock(class_4970.class_2251 settings) {
        super(settings);

        // Default state used before placement. method_9605 sets the same model and preset, but
        // takes the facing and waterlogging from the placement context.
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(MODEL, RoadSignModel.ROAD_SIGN_01_RIGHT)
                .method_11657(PRESET, RoadSignPreset.BASIC)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, MODEL, PRESET, WATERLOGGED);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The facing is the opposite of the direction taken from the placement context.
        // WATERLOGGED is true only when the fluid already at the target position is the one this
        // block reports as its waterlogged fluid.
        return this.method_9564()
                .method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(MODEL, RoadSignModel.ROAD_SIGN_01_RIGHT)
                .method_11657(PRESET, RoadSignPreset.BASIC)
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only the facing changes under rotation. The model and preset are kept, and the cached
        // shapes follow because getShape indexes by facing.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // A mirror is turned into a rotation based on the current facing and applied to the whole
        // state.
        return state.method_26186(mirror.method_10345(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // While waterlogged, each neighbour update schedules a tick for the contained fluid at
        // that fluid's own tick rate in this world.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged block reports the still form of that fluid (the argument false). Otherwise
        // it defers to the parent's fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // The same render type is returned for every state.
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // A new block entity is created per placed block. The use handler later reads the sign
        // texts from it.
        return new RoadSignBlockEntity(pos, state);
    }

    @Override
    public class_1269 method_55765(
            class_1799 stack,
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hit
    ) {
        // Only the main-hand call continues. The other hand returns field_5811 at once, with no
        // permission check or packet.
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }

        // The permission check runs before any packet is built, so a denied player never receives
        // the sign's texts. The return value is the same field_5812 as the success path, so
        // callers cannot tell a denial from an opened editor.
        if (!world.method_8608() && player instanceof class_3222 serverPlayer && !RoadSignAccessManager.canModify(serverPlayer, state, pos)) {
            return class_1269.field_5812;
        }

        // The packet is sent only from the server and only when the block entity here is a
        // RoadSignBlockEntity. The client-side call and a missing entity both fall through to
        // field_5812 without sending anything.
        if (!world.method_8608() && player instanceof class_3222 serverPlayer && world.method_8321(pos) instanceof RoadSignBlockEntity sign) {
            ServerPlayNetworking.send(serverPlayer, new WhcNetworking.OpenRoadSignPayload(
                    pos,
                    sign.getText(),
                    sign.getSecondaryText(),
                    sign.getTertiaryText(),
                    state.method_11654(MODEL),
                    state.method_11654(PRESET)
            ));
        }

        return class_1269.field_5812;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Outline and collision use the same cached shape, so the clickable area and the solid
        // area always match.
        return getShape(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getShape(state);
    }

    private static class_265 getShape(class_2680 state) {
        // Index into the table built by createShapes: the row is the model ordinal, and the column
        // comes from getShapeIndex for the current facing.
        return SHAPES[state.method_11654(MODEL).ordinal()][getShapeIndex(state.method_11654(class_2741.field_12481))];
    }

    private static class_265[][] createShapes() {
        // One row per model, with four columns for the four directions listed below. Every cell is
        // filled before the array is returned.
        class_265[][] shapes = new class_265[RoadSignModel.values().length][4];

        for (RoadSignModel model : RoadSignModel.values()) {
            for (class_2350 direction : new class_2350[]{
                    class_2350.field_11043,
                    class_2350.field_11034,
                    class_2350.field_11035,
                    class_2350.field_11039
            }) {
                // Starts from an empty shape and unions each rotated pole cuboid and then each
                // sign cuboid. Models whose sign list is empty, such as all the diagonal ones, end
                // up with only the pole.
                class_265 shape = class_259.method_1073();

                for (Cuboid cuboid : getPoleCuboids(model)) {
                    shape = class_259.method_1084(shape, toShape(rotate(cuboid, direction)));
                }

                for (Cuboid cuboid : getSignCuboids(model)) {
                    shape = class_259.method_1084(shape, toShape(rotate(cuboid, direction)));
                }

                shapes[model.ordinal()][getShapeIndex(direction)] = shape;
            }
        }

        return shapes;
    }

    /**
     * Gives the column for each of the four directions used in createShapes. Any other direction
     * falls back to column 0, the same as field_11043.
     */
    private static int getShapeIndex(class_2350 direction) {
        return switch (direction) {
            case field_11035 -> 2;
            case field_11039 -> 3;
            case field_11043 -> 0;
            case field_11034 -> 1;
            default -> 0;
        };
    }

    /**
     * The switch has no default, so it must cover every constant. A new RoadSignModel without a
     * case here will not compile. Most panels are one pixel thick (z 5 to 6), just in front of the
     * pole face at z 6. Their x ranges run past 0 to 16, so they reach into neighbouring block
     * space. For example, -7 to 19 sticks out 7 pixels on one side and 3 on the other.
     */
    private static Cuboid[] getSignCuboids(RoadSignModel model) {
        return switch (model) {
            case ROAD_SIGN_17_LOCATION_LARGE_CENTERED -> new Cuboid[]{
                    new Cuboid(-2, 5, 5, 18, 11, 6)
            };

            // This panel sits in the pole's centre plane (z 7.5 to 8.5) and runs from y 8 to 14,
            // above the short pole that getPoleCuboids gives this model.
            case ROAD_SIGN_18_LOCATION_LARGE_CENTERED_TOP -> new Cuboid[]{
                    new Cuboid(-2, 8, 7.5, 18, 14, 8.5)
            };

            case ROAD_SIGN_15_LOCATION_CENTERED -> new Cuboid[]{
                    new Cuboid(-2, 4, 5, 18, 8, 6)
            };

            case DIAGONAL_ROAD_SIGN_16_LOCATION_CENTERED -> new Cuboid[]{};

            case ROAD_SIGN_01_RIGHT -> new Cuboid[]{
                    new Cuboid(-7, 6, 5, 19, 12, 6)
            };

            case DIAGONAL_ROAD_SIGN_10_RIGHT,
                 DIAGONAL_ROAD_SIGN_14_LEFT -> new Cuboid[]{};

            case ROAD_SIGN_02_DOUBLE_RIGHT -> new Cuboid[]{
                    new Cuboid(-7, 1, 5, 19, 7, 6),
                    new Cuboid(-7, 10, 5, 19, 16, 6)
            };

            case ROAD_SIGN_04_DOUBLE_LEFT -> new Cuboid[]{
                    new Cuboid(-3, 2, 5, 23, 8, 6),
                    new Cuboid(-3, 10, 5, 23, 16, 6)
            };

            case DIAGONAL_ROAD_SIGN_11_DOUBLE_RIGHT,
                 DIAGONAL_ROAD_SIGN_13_DOUBLE_LEFT -> new Cuboid[]{};

            case ROAD_SIGN_03_RIGHT_LEFT -> new Cuboid[]{
                    new Cuboid(-3, 2, 5, 23, 8, 6),
                    new Cuboid(-7, 8, 5, 19, 14, 6)
            };

            case DIAGONAL_ROAD_SIGN_12_RIGHT_LEFT -> new Cuboid[]{};

            case ROAD_SIGN_06_LARGE_RIGHT -> new Cuboid[]{
                    new Cuboid(-9, 6, 5, 19, 13, 6)
            };

            case ROAD_SIGN_07_LARGE_LEFT -> new Cuboid[]{
                    new Cuboid(-4, 2, 5, 24, 9, 6)
            };

            case DIAGONAL_ROAD_SIGN_08_LARGE_LEFT,
                 DIAGONAL_ROAD_SIGN_09_LARGE_RIGHT -> new Cuboid[]{};

            case ROAD_SIGN_05_LEFT -> new Cuboid[]{
                    new Cuboid(-3, 10, 5, 23, 16, 6)
            };
        };
    }

    /**
     * Only ROAD_SIGN_18_LOCATION_LARGE_CENTERED_TOP gets the half-height pole. Every other model
     * gets the full one.
     */
    private static Cuboid[] getPoleCuboids(RoadSignModel model) {
        return switch (model) {
            case ROAD_SIGN_18_LOCATION_LARGE_CENTERED_TOP -> new Cuboid[]{SHORT_POLE};

            default -> new Cuboid[]{POLE};
        };
    }

    /**
     * Passes the pixel coordinates to method_9541 in the same low-corner-then-high-corner order as
     * Cuboid.
     */
    private static class_265 toShape(Cuboid cuboid) {
        return class_2248.method_9541(
                cuboid.x1(),
                cuboid.y1(),
                cuboid.z1(),
                cuboid.x2(),
                cuboid.y2(),
                cuboid.z2()
        );
    }

    /**
     * Turns a cuboid about the block's vertical centre line, keeping each low corner below its
     * high corner. Taking the ROAD_SIGN_01_RIGHT panel (-7, 6, 5, 19, 12, 6): field_11035 gives
     * (-3, 6, 10, 23, 12, 11), field_11039 gives (5, 6, -3, 6, 12, 23), and field_11034 gives (10,
     * 6, -7, 11, 12, 19). Any other direction, including field_11043, returns it unchanged.
     */
    private static Cuboid rotate(Cuboid cuboid, class_2350 direction) {
        return switch (direction) {
            case field_11035 -> new Cuboid(
                    16 - cuboid.x2(),
                    cuboid.y1(),
                    16 - cuboid.z2(),
                    16 - cuboid.x1(),
                    cuboid.y2(),
                    16 - cuboid.z1()
            );

            case field_11039 -> new Cuboid(
                    cuboid.z1(),
                    cuboid.y1(),
                    16 - cuboid.x2(),
                    cuboid.z2(),
                    cuboid.y2(),
                    16 - cuboid.x1()
            );

            case field_11034 -> new Cuboid(
                    16 - cuboid.z2(),
                    cuboid.y1(),
                    cuboid.x1(),
                    16 - cuboid.z1(),
                    cuboid.y2(),
                    cuboid.x2()
            );

            default -> cuboid;
        };
    }

    /**
     * Plain coordinate holder in sixteenths of a block. The fields are doubles so half-pixel
     * bounds such as 7.5 are kept exactly.
     */
    private record Cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
    }
}
