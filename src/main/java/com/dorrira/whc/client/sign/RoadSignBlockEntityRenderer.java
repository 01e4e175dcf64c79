/*
 * Draws up to three lines of road-sign text onto the block in the world. Before each frame,
 * method_74331 copies the block entity's three strings into a RenderState. method_3569 then reads
 * the block's facing and model properties from that state, picks a table of TextPlacement offsets
 * for the model, and calls renderText once per line the model supports. renderText trims a line to
 * its placement's width and turns the matrix stack to the facing. It then applies the placement
 * offset, with an extra pivoted 45-degree turn for diagonal boards, and queues the text centered
 * on that point.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.custom.RoadSignBlock;
import com.dorrira.whc.block.entity.RoadSignBlockEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_327;
import net.minecraft.class_4587;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class RoadSignBlockEntityRenderer implements class_827<RoadSignBlockEntity, RoadSignBlockEntityRenderer.RenderState> {
    /**
     * Used negated for X and Y in renderText, so text drawn in font units is mirrored and shrunk;
     * at this scale a 112-unit line spans about 1.18 block units.
     */
    private static final float TEXT_SCALE = 0.0105F;
    private static final int TEXT_COLOR = -14805491;
    /**
     * Subtracted from the converted Z of every diagonalText placement, so that text sits this far
     * on the negative-Z side of the pixel position given.
     */
    private static final double FRONT_OFFSET = 0.01D;
    /**
     * Z offset from the block center used by every straight placement built with the
     * three-argument TextPlacement constructor.
     */
    private static final double FREE_FACE_Z = -0.1975D;
    /**
     * Z used instead of FREE_FACE_Z by the three lines of
     * ROAD_SIGN_18_LOCATION_LARGE_CENTERED_TOP.
     */
    private static final double CENTERED_TOP_FACE_Z = -0.04125D;
    private final class_327 textRenderer;

    public RoadSignBlockEntityRenderer(class_5614.class_5615 context) {
        this.textRenderer = context.comp_4540();
    }

    @Override
    public RenderState method_74335() {
        return new RenderState();
    }

    @Override
    public void method_74331(RoadSignBlockEntity entity, RenderState state, float tickProgress, class_243 cameraPos, class_11683.@Nullable class_11792 crumblingOverlay) {
        // The super call comes first so the inherited fields that method_3569 later reads, the
        // block state and the light value, are filled for this entity; the three strings are then
        // copied so rendering reads only the state.
        class_827.super.method_74331(entity, state, tickProgress, cameraPos, crumblingOverlay);
        state.text = entity.getText();
        state.secondaryText = entity.getSecondaryText();
        state.tertiaryText = entity.getTertiaryText();
    }

    @Override
    public void method_3569(RenderState renderState, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        class_2680 state = renderState.field_62674;
        // Block states without the facing property fall back to field_11043, which
        // getModelRotation maps to 0 degrees; states without MODEL use ROAD_SIGN_01_RIGHT, which
        // has no case and so gets the default single placement.
        class_2350 facing = state.method_28498(class_2741.field_12481)
                ? state.method_11654(class_2741.field_12481)
                : class_2350.field_11043;
        RoadSignBlock.RoadSignModel model = state.method_28498(RoadSignBlock.MODEL)
                ? state.method_11654(RoadSignBlock.MODEL)
                : RoadSignBlock.RoadSignModel.ROAD_SIGN_01_RIGHT;
        TextPlacement[] placements = getTextPlacements(model);
        // The first line is always attempted; each further line needs both the model flag and a
        // matching table entry, so a model with a shorter table draws fewer lines.
        renderText(renderState.text, placements[0], facing, matrices, queue, renderState.field_62676);
        if (model.hasSecondText() && placements.length > 1) {
            renderText(renderState.secondaryText, placements[1], facing, matrices, queue, renderState.field_62676);
        }
        if (model.hasThirdText() && placements.length > 2) {
            renderText(renderState.tertiaryText, placements[2], facing, matrices, queue, renderState.field_62676);
        }
    }

    @Override
    public boolean method_3563() {
        return true;
    }

    @Override
    public int method_33893() {
        return 64;
    }

    private void renderText(String text, TextPlacement placement, class_2350 facing, class_4587 matrices, class_11659 queue, int light) {
        // Empty or whitespace-only lines return before any push, so the matrix stack is left
        // untouched.
        if (text.isBlank()) {
            return;
        }
        // The text is cut to the placement's maxWidth in font units before measuring, so the width
        // used for centering is that of the shortened string.
        String trimmed = this.textRenderer.method_27523(text, placement.maxWidth());
        float width = this.textRenderer.method_1727(trimmed);
        // Every transform below is undone by the matching pop at the end, so each line's call
        // starts again from the block origin.
        matrices.method_22903();
        // Moving to the horizontal block center first makes the facing turn spin the sign about
        // its middle, which is why placement x and z are stored relative to the center.
        matrices.method_22904(0.5D, 0.0D, 0.5D);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(getModelRotation(facing)));
        // Only diagonal placements carry a nonzero yaw (45 degrees); straight ones get x, y, z
        // applied directly after the facing turn.
        if (placement.extraYaw() != 0.0F) {
            // Diagonal boards are rotated around their own pivot before the text offset is applied
            matrices.method_22904(placement.pivotX(), 0.0D, placement.pivotZ());
            matrices.method_22907(class_7833.field_40716.rotationDegrees(placement.extraYaw()));
            matrices.method_22904(placement.x(), placement.y(), placement.z());
        } else {
            matrices.method_22904(placement.x(), placement.y(), placement.z());
        }
        // Negative X and Y scale mirrors both axes while Z stays positive; applied last, it makes
        // the draw offsets below count in font units.
        matrices.method_22905(-TEXT_SCALE, -TEXT_SCALE, TEXT_SCALE);
        // Drawing at -width/2 centers the trimmed string on the placement point, e.g. a 60-unit
        // string starts at -30; the light value comes from the render state.
        queue.method_73478(matrices, -width / 2.0F, -4.0F, class_2561.method_43470(trimmed).method_30937(), false, class_327.class_6415.field_33993, light, TEXT_COLOR, 0, 0);
        matrices.method_22909();
    }

    /**
     * Per-frame copy of the three sign lines; the defaults are empty strings, which renderText
     * skips.
     */
    @Environment(EnvType.CLIENT)
    public static class RenderState extends class_11954 {
        private String text = "";
        private String secondaryText = "";
        private String tertiaryText = "";
    }

    /**
     * Maps each model to its line positions in order: first, second, third. Straight entries give
     * x from the block edge and y in block units, while diagonal entries go through the
     * pixel-based helpers. Models without a case get one line at x 0.5625, y 0.5625.
     */
    private static TextPlacement[] getTextPlacements(RoadSignBlock.RoadSignModel model) {
        return switch (model) {
            // For example, the first entry becomes x 0.0625, y 0.8125, z -0.1975 relative to the
            // block center once the record constructor subtracts 0.5 from x.
            case ROAD_SIGN_02_DOUBLE_RIGHT -> new TextPlacement[] {
                    new TextPlacement(0.5625D, 0.8125D, 112),
                    new TextPlacement(0.5625D, 0.25D, 112)
            };
            case ROAD_SIGN_03_RIGHT_LEFT -> new TextPlacement[] {
                    new TextPlacement(0.5625D, 0.6875D, 112),
                    new TextPlacement(0.4375D, 0.3125D, 112)
            };
            case ROAD_SIGN_04_DOUBLE_LEFT -> new TextPlacement[] {
                    new TextPlacement(0.4375D, 0.8125D, 112),
                    new TextPlacement(0.4375D, 0.3125D, 112)
            };
            case ROAD_SIGN_05_LEFT -> new TextPlacement[] {
                    new TextPlacement(0.4375D, 0.8125D, 112)
            };
            // Traced: diagonalText(3, 7, -0.5, 4.2, 8.3, 112) gives x 0.1875, y 0.4375, z
            // -0.04125, pivot X -0.2375 and pivot Z 0.01875.
            case DIAGONAL_ROAD_SIGN_10_RIGHT -> new TextPlacement[] {
                    diagonalText(3.0D, 7.0D, -0.5D, 4.2D, 8.3D, 112)
            };
            case DIAGONAL_ROAD_SIGN_11_DOUBLE_RIGHT -> new TextPlacement[] {
                    diagonalText(3.0D, 4.0D, -0.5D, 4.2D, 8.3D, 112),
                    diagonalText(3.0D, 12.0D, -0.5D, 6.2D, 6.3D, 112)
            };
            case DIAGONAL_ROAD_SIGN_12_RIGHT_LEFT -> new TextPlacement[] {
                    diagonalText(-3.0D, 8.6D, -0.5D, 8.0D, 4.5D, 112),
                    diagonalText(-3.0D, 2.6D, -0.5D, 5.0D, 7.5D, 112)
            };
            case DIAGONAL_ROAD_SIGN_13_DOUBLE_LEFT -> new TextPlacement[] {
                    diagonalText(3.0D, 13.7D, -0.5D, 6.2D, 6.3D, 112),
                    diagonalText(-3.0D, 8.6D, -0.5D, 8.0D, 4.5D, 112)
            };
            case DIAGONAL_ROAD_SIGN_14_LEFT -> new TextPlacement[] {
                    diagonalText(-3.0D, 3.6D, -0.5D, 8.0D, 4.5D, 112)
            };
            case ROAD_SIGN_15_LOCATION_CENTERED -> new TextPlacement[] {
                    new TextPlacement(0.5D, 0.375D, 120)
            };
            case DIAGONAL_ROAD_SIGN_16_LOCATION_CENTERED -> new TextPlacement[] {
                    diagonalText(0.0D, 10.0D, -0.5D, 6.0D, 6.55D, 120)
            };
            case ROAD_SIGN_06_LARGE_RIGHT -> new TextPlacement[] {
                    new TextPlacement(0.5625D, 0.65625D, 120),
                    new TextPlacement(0.5625D, 0.5625D, 120),
                    new TextPlacement(0.5625D, 0.46875D, 120)
            };
            case ROAD_SIGN_07_LARGE_LEFT -> new TextPlacement[] {
                    new TextPlacement(0.375D, 0.40625D, 120),
                    new TextPlacement(0.375D, 0.3125D, 120),
                    new TextPlacement(0.375D, 0.21875D, 120)
            };
            // The three large lines are 1.25 pixels apart vertically, from 12.25 down to 9.75
            // pixels.
            case DIAGONAL_ROAD_SIGN_08_LARGE_LEFT -> new TextPlacement[] {
                    diagonalLargeLeft(12.25D),
                    diagonalLargeLeft(11.0D),
                    diagonalLargeLeft(9.75D)
            };
            case DIAGONAL_ROAD_SIGN_09_LARGE_RIGHT -> new TextPlacement[] {
                    diagonalLargeRight(9.25D),
                    diagonalLargeRight(8.0D),
                    diagonalLargeRight(6.75D)
            };
            case ROAD_SIGN_17_LOCATION_LARGE_CENTERED -> new TextPlacement[] {
                    new TextPlacement(0.5D, 0.65625D, 120),
                    new TextPlacement(0.5D, 0.5625D, 120),
                    new TextPlacement(0.5D, 0.46875D, 120)
            };
            // Same spacing as model 17, but the lines sit 3 pixels (0.1875 block) higher and
            // nearer the block center in Z.
            case ROAD_SIGN_18_LOCATION_LARGE_CENTERED_TOP -> new TextPlacement[] {
                    new TextPlacement(0.5D, 0.84375D, 120, CENTERED_TOP_FACE_Z),
                    new TextPlacement(0.5D, 0.75D, 120, CENTERED_TOP_FACE_Z),
                    new TextPlacement(0.5D, 0.65625D, 120, CENTERED_TOP_FACE_Z)
            };
            default -> new TextPlacement[] {
                    new TextPlacement(0.5625D, 0.5625D, 112)
            };
        };
    }

    /**
     * Yaw applied about Y after centering: three facings get 90, 270 and 180 degrees, and every
     * other value, including the fallback facing, gets 0.
     */
    private static float getModelRotation(class_2350 facing) {
        return switch (facing) {
            case field_11039 -> 90.0F;
            case field_11034 -> 270.0F;
            case field_11035 -> 180.0F;
            default -> 0.0F;
        };
    }

    // y is given in pixels; the other offsets are already in block units
    private static TextPlacement diagonalLargeLeft(double y) {
        // For example, y 12.25 gives 0.765625 block; the pivot and the 45-degree yaw are shared by
        // all three lines.
        return new TextPlacement(-0.205805625D, y / 16.0D, 0.002944374999999999D, 120, 45.0F, -0.125D, -0.15625D);
    }

    // All arguments are in pixels; the text is pushed slightly in front of the board face
    private static TextPlacement diagonalText(double localX, double y, double localZ, double pivotX, double pivotZ, int maxWidth) {
        // Pixels become blocks by dividing by 16, and pivots are shifted by -0.5 more so they are
        // center-relative like the other offsets, e.g. pivot X 6 becomes -0.125.
        return new TextPlacement(localX / 16.0D, y / 16.0D, localZ / 16.0D - FRONT_OFFSET, maxWidth, 45.0F, pivotX / 16.0D - 0.5D, pivotZ / 16.0D - 0.5D);
    }

    // y is given in pixels; the other offsets are already in block units
    private static TextPlacement diagonalLargeRight(double y) {
        // For example, 8.0 pixels gives y 0.5; all three lines share x, z and pivot.
        return new TextPlacement(0.1875D, y / 16.0D, -0.04125D, 120, 45.0F, -0.325D, 0.05625000000000002D);
    }

    @Environment(EnvType.CLIENT)
    private record TextPlacement(double x, double y, double z, int maxWidth, float extraYaw, double pivotX, double pivotZ) {
        // x is measured from the block edge and stored relative to the block center
        private TextPlacement(double x, double y, int maxWidth) {
            this(x - 0.5D, y, FREE_FACE_Z, maxWidth, 0.0F, 0.0D, 0.0D);
        }

        /**
         * Like the three-argument form, but with an explicit Z for boards whose front face is not
         * at FREE_FACE_Z.
         */
        private TextPlacement(double x, double y, int maxWidth, double z) {
            this(x - 0.5D, y, z, maxWidth, 0.0F, 0.0D, 0.0D);
        }
    }
}
