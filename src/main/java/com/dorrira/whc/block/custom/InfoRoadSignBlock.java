/*
 * Defines a waterloggable road sign block that has a block entity and keeps its facing, model,
 * preset and waterlogging in the block state. Placing it turns it back toward the player. A
 * main-hand use on the server first asks InfoRoadSignAccessManager. If allowed, it sends the
 * sign's text, glow, alignment, model and preset to that player in an OpenInfoRoadSignPayload.
 * Outline and collision shapes come from a table built once at class load, with one shape per
 * model and horizontal facing. Each shape joins the pole with that model's sign plates turned to
 * face that way.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;
import com.dorrira.whc.block.entity.InfoRoadSignBlockEntity;
import com.dorrira.whc.network.WhcNetworking;
import com.dorrira.whc.sign.InfoRoadSignAccessManager;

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
import net.minecraft.class_2769;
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

public class InfoRoadSignBlock extends class_2237 implements class_3737 {
    /**
     * Codec built from the settings-only constructor and returned by the getter below, so the
     * block type can be serialized.
     */
    public static final MapCodec<InfoRoadSignBlock> CODEC = InfoRoadSignBlock.method_54094(InfoRoadSignBlock::new);

    @Override
    protected MapCodec<? extends InfoRoadSignBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * The saved values of this enum property are the id strings from method_15434, not the
     * ordinals, so renaming an id changes what stored states hold.
     */
    public static final class_2754<InfoRoadSignModel> MODEL =
            class_2754.method_11850("model", InfoRoadSignModel.class);
    public static final class_2754<InfoRoadSignPreset> PRESET =
            class_2754.method_11850("preset", InfoRoadSignPreset.class);

    /**
     * Pole in block pixels (0 to 16): a 4x4 column centred on the block. Because it is centred,
     * every rotation below gives it back unchanged, e.g. east turns (6, 0, 6, 10, 16, 10) into (16
     * - 10, 0, 6, 16 - 6, 16, 10).
     */
    private static final Cuboid POLE = new Cuboid(6.0, 0.0, 6.0, 10.0, 16.0, 10.0);
    /**
     * Must stay declared after POLE. Static fields initialise in order, and createShapes reads
     * POLE, which would still be null if this line came first.
     */
    private static final class_265[][] SHAPES = createShapes();

    public InfoRoadSignBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state: facing north, straight model, basic preset, no water.
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(MODEL, InfoRoadSignModel.CANON_ROAD_SIGN)
                .method_11657(PRESET, InfoRoadSignPreset.BASIC)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, MODEL, PRESET, WATERLOGGED);
    }

    /**
     * Placement sets the facing opposite to the player's horizontal look, so the sign faces back
     * toward them, and always resets model and preset to the defaults. It is waterlogged only when
     * the fluid already at the target position is water.
     */
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564()
                .method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(MODEL, InfoRoadSignModel.CANON_ROAD_SIGN)
                .method_11657(PRESET, InfoRoadSignPreset.BASIC)
                .method_11657(
                        WATERLOGGED,
                        ctx.method_8045().method_8316(ctx.method_8037()).method_15772()
                                == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation turns only the facing; model and preset are kept.
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation the mirror gives for the current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(class_2741.field_12481)));
    }

    /**
     * While waterlogged, each neighbour update schedules a water tick at water's own tick rate, so
     * the held water keeps spreading. The parent then finishes the update.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView,
                                  class_2338 pos, class_2350 direction, class_2338 neighborPos,
                                  class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    /**
     * Waterlogged states report still (non-falling) water, so the block acts as holding a water
     * source.
     */
    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * Renders through the ordinary block model.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * Every placed sign gets a new InfoRoadSignBlockEntity, which holds the text, glow and
     * alignment read in the use handler.
     */
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new InfoRoadSignBlockEntity(pos, state);
    }

    /**
     * Off-hand uses pass, so each click is handled once, by the main hand. The client side falls
     * through to success without sending anything.
     */
    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world,
            class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (hand != class_1268.field_5808) {
            return class_1269.field_5811;
        }
        // Access is checked before anything is sent. A refusal still returns success, so the click
        // is consumed and nothing opens.
        if (!world.method_8608() && player instanceof class_3222 serverPlayer && !InfoRoadSignAccessManager.canModify(serverPlayer, state, pos)) {
            return class_1269.field_5812;
        }
        if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
            // If the block entity here is missing or of another type, nothing is sent, yet success
            // is still returned below.
            if (world.method_8321(pos) instanceof InfoRoadSignBlockEntity sign) {
                // Model and preset come from the block state, while text, glow and alignment come
                // from the block entity.
                ServerPlayNetworking.send(
                        serverPlayer,
                        new WhcNetworking.OpenInfoRoadSignPayload(
                                pos,
                                sign.getText(),
                                sign.isGlow(),
                                sign.getAlignment(),
                                state.method_11654(MODEL),
                                state.method_11654(PRESET)));
            }
        }
        return class_1269.field_5812;
    }

    /**
     * Outline and collision share the same precomputed shape, so the clickable area and the solid
     * area always match.
     */
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getShape(state);
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return getShape(state);
    }

    /**
     * Reads the table by model ordinal and facing index; no shape is built per call.
     */
    private static class_265 getShape(class_2680 state) {
        return SHAPES[state.method_11654(MODEL).ordinal()][getShapeIndex(state.method_11654(class_2741.field_12481))];
    }

    /**
     * Builds the [model][facing] table once. For each model and each of north, east, south and
     * west, it starts from an empty shape and joins in the pole and every sign cuboid turned to
     * that facing. The result is stored at getShapeIndex(facing), which is why the inner array has
     * length 4.
     */
    private static class_265[][] createShapes() {
        class_265[][] shapes = new class_265[InfoRoadSignModel.values().length][4];
        for (InfoRoadSignModel model : InfoRoadSignModel.values()) {
            for (class_2350 facing : new class_2350[]{class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039}) {
                class_265 shape = class_259.method_1073();
                shape = class_259.method_1084(shape, toShape(rotate(POLE, facing)));
                for (Cuboid cuboid : getSignCuboids(model)) {
                    shape = class_259.method_1084(shape, toShape(rotate(cuboid, facing)));
                }
                shapes[model.ordinal()][getShapeIndex(facing)] = shape;
            }
        }
        return shapes;
    }

    /**
     * Sign plates per model, given in north-facing pixel coordinates. The straight model has one
     * plate 16 wide and 1 deep at z 5 to 6, running from 11 pixels below the block's floor up to
     * 13. The diagonal model has none, so its shape is the pole alone. The switch has no default,
     * so a new model constant will not compile until it gets a case here.
     */
    private static Cuboid[] getSignCuboids(InfoRoadSignModel model) {
        return switch (model) {
            case CANON_ROAD_SIGN -> new Cuboid[]{
                    new Cuboid(0.0, -11.0, 5.0, 16.0, 13.0, 6.0)
            };
            case DIAGONAL_CANON_ROAD_SIGN -> new Cuboid[0];
        };
    }

    /**
     * Maps north to 0, east to 1, south to 2 and west to 3. Any other direction, including up and
     * down, falls back to the north slot.
     */
    private static int getShapeIndex(class_2350 facing) {
        return switch (facing) {
            case field_11034 -> 1;
            case field_11035 -> 2;
            case field_11039 -> 3;
            default -> 0;
        };
    }

    /**
     * Turns pixel coordinates (0 to 16) into a shape through the block's per-pixel cuboid factory.
     */
    private static class_265 toShape(Cuboid cuboid) {
        return class_2248.method_9541(cuboid.x1(), cuboid.y1(), cuboid.z1(), cuboid.x2(), cuboid.y2(), cuboid.z2());
    }

    /**
     * Turns a north-facing cuboid a quarter, half or three-quarter turn clockwise seen from above,
     * keeping y. Each case swaps or mirrors x and z so the minimum corner stays below the maximum.
     * Example with the straight plate (0, -11, 5, 16, 13, 6): east gives (10, -11, 0, 11, 13, 16),
     * south gives (0, -11, 10, 16, 13, 11), west gives (5, -11, 0, 6, 13, 16).
     */
    private static Cuboid rotate(Cuboid cuboid, class_2350 facing) {
        return switch (facing) {
            case field_11034 -> new Cuboid(
                    16.0 - cuboid.z2(),
                    cuboid.y1(),
                    cuboid.x1(),
                    16.0 - cuboid.z1(),
                    cuboid.y2(),
                    cuboid.x2());
            case field_11035 -> new Cuboid(
                    16.0 - cuboid.x2(),
                    cuboid.y1(),
                    16.0 - cuboid.z2(),
                    16.0 - cuboid.x1(),
                    cuboid.y2(),
                    16.0 - cuboid.z1());
            case field_11039 -> new Cuboid(
                    cuboid.z1(),
                    cuboid.y1(),
                    16.0 - cuboid.x2(),
                    cuboid.z2(),
                    cuboid.y2(),
                    16.0 - cuboid.x1());
            // North, and any non-horizontal direction, keeps the cuboid as given.
            default -> cuboid;
        };
    }

    /**
     * Box corners in block pixels: x1/y1/z1 is the minimum corner and x2/y2/z2 the maximum, as
     * rotate and toShape expect.
     */
    private record Cuboid(double x1, double y1, double z1, double x2, double y2, double z2) {
    }

    /**
     * Values for the MODEL property. The ordinal also serves as the first index into SHAPES, while
     * the display name is only a readable label.
     */
    public enum InfoRoadSignModel implements class_3542 {
        CANON_ROAD_SIGN("canon_road_sign", "Straight"),
        DIAGONAL_CANON_ROAD_SIGN("diagonal_canon_road_sign", "Diagonal"),;

        private final String id;
        private final String displayName;

        InfoRoadSignModel(String id, String displayName) {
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
         * Steps through the constants in declaration order and wraps, so the last returns the
         * first; with two models it just toggles.
         */
        public InfoRoadSignModel next() {
            InfoRoadSignModel[] values = values();
            return values[(this.ordinal() + 1) % values.length];
        }
    }

    /**
     * Values for the PRESET property. A preset changes only the state and the payload, never the
     * shape.
     */
    public enum InfoRoadSignPreset implements class_3542 {
        BASIC("basic", "Basic"),
        PAINTED_01("painted_01", "Painted 1"),
        PAINTED_02("painted_02", "Painted 2"),
        PAINTED_03("painted_03", "Painted 3"),
        PAINTED_04("painted_04", "Painted 4");

        private final String id;
        private final String displayName;

        InfoRoadSignPreset(String id, String displayName) {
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
         * Same wrap-around step, e.g. PAINTED_04.next() is BASIC because (4 + 1) % 5 is 0.
         */
        public InfoRoadSignPreset next() {
            InfoRoadSignPreset[] values = values();
            return values[(this.ordinal() + 1) % values.length];
        }
    }
}
