/*
 * Draws the street sign's text on the sign face from each block entity. method_74331 copies the
 * primary and secondary strings from the block entity into a RenderState. method_3569 then reads
 * the facing and model properties from the stored block state, looks up where the model places its
 * text, and draws each non-blank string. Each string goes through its own transform stack, so the
 * two strings never affect each other's position.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.custom.StreetSignBlock;
import com.dorrira.whc.block.entity.StreetSignBlockEntity;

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
public class StreetSignBlockEntityRenderer implements class_827<StreetSignBlockEntity, StreetSignBlockEntityRenderer.RenderState> {
    /**
     * TEXT_SCALE is the block units per text unit, so a placement's maxWidth of 112 spans about
     * 112 × 0.0105 = 1.176 block units.
     */
    private static final float TEXT_SCALE = 0.0105F;
    /**
     * The colour is written with the alpha byte first (0xFF), so it is fully opaque.
     */
    private static final int TEXT_COLOR = 0xFF1E160D;
    private static final double FRONT_OFFSET = 0.01D;
    /**
     * This is the depth of every placement, measured from the block centre because renderText has
     * already moved the origin there.
     */
    private static final double WALL_FACE_Z = 0.3025D;

    private final class_327 textRenderer;

    public StreetSignBlockEntityRenderer(class_5614.class_5615 context) {
        this.textRenderer = context.comp_4540();
    }

    @Override
    public RenderState method_74335() {
        return new RenderState();
    }

    @Override
    public void method_74331(StreetSignBlockEntity blockEntity, RenderState state, float partialTicks, class_243 cameraPosition, class_11683.@Nullable class_11792 crumblingOverlay) {
        // The super call runs first so the shared state fields it fills, such as the block state
        // and light read in method_3569, are set before the text is added.
        class_827.super.method_74331(blockEntity, state, partialTicks, cameraPosition, crumblingOverlay);
        state.text = blockEntity.getText();
        state.secondaryText = blockEntity.getSecondaryText();
    }

    @Override
    public void method_3569(RenderState state, class_4587 matrices, class_11659 commandQueue, class_12075 cameraRenderState) {
        class_2680 blockState = state.field_62674;
        // If the block state lacks this property, the code falls back to field_11043, which
        // getModelRotation maps to 0 degrees. It does the same for the model property, which falls
        // back to STREET_SIGN_01_DIRECTION_RIGHT.
        class_2350 facing = blockState.method_28498(class_2741.field_12481) ? blockState.method_11654(class_2741.field_12481) : class_2350.field_11043;
        StreetSignBlock.StreetSignModel model = blockState.method_28498(StreetSignBlock.MODEL)
                ? blockState.method_11654(StreetSignBlock.MODEL)
                : StreetSignBlock.StreetSignModel.STREET_SIGN_01_DIRECTION_RIGHT;
        TextPlacement[] placements = getTextPlacements(model);

        // Every array from getTextPlacements has at least one entry, so index 0 always exists.
        renderText(state.text, placements[0], facing, matrices, commandQueue, state.field_62676);
        // The secondary string is drawn only when the model declares a second line and has a
        // second placement. Models 02, 03 and 04 have two placements; model 05 and the default
        // have one.
        if (model.hasSecondText() && placements.length > 1) {
            renderText(state.secondaryText, placements[1], facing, matrices, commandQueue, state.field_62676);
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

    private void renderText(String text, TextPlacement placement, class_2350 facing, class_4587 matrices, class_11659 commandQueue, int light) {
        // A blank string returns before any transform is applied, so nothing is left on the matrix
        // stack.
        if (text.isBlank()) {
            return;
        }

        // The string returned for the text and placement.maxWidth is what gets measured and drawn,
        // so centring uses the width of the drawn text.
        String renderedText = this.textRenderer.method_27523(text, placement.maxWidth());
        float textWidth = this.textRenderer.method_1727(renderedText);
        matrices.method_22903();
        // The origin moves to the block's horizontal centre before rotating, so the sign turns
        // about its middle. This is why TextPlacement subtracts 0.5 from x.
        matrices.method_22904(0.5D, 0.0D, 0.5D);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(getModelRotation(facing)));
        matrices.method_22904(placement.x(), placement.y(), placement.z());
        // Negating both x and y flips the glyph axes inside the rotated frame, while z keeps its
        // sign.
        matrices.method_22905(-TEXT_SCALE, -TEXT_SCALE, TEXT_SCALE);
        commandQueue.method_73478(
                matrices,
                -textWidth / 2.0F,
                -4.0F,
                class_2561.method_43470(renderedText).method_30937(),
                false,
                class_327.class_6415.field_33993,
                light,
                TEXT_COLOR,
                0,
                0
        );
        matrices.method_22909();
    }

    private static float getModelRotation(class_2350 facing) {
        return switch (facing) {
            // Three facings map to fixed angles, and any other facing, including the fallback,
            // uses 0 degrees.
            case field_11034 -> 270.0F;
            case field_11035 -> 180.0F;
            case field_11039 -> 90.0F;
            default -> 0.0F;
        };
    }

    private static TextPlacement[] getTextPlacements(StreetSignBlock.StreetSignModel model) {
        return switch (model) {
            // Placement coordinates are given in block space (0 to 1). For example, 0.5625 becomes
            // 0.0625 right of centre and 0.4375 becomes 0.0625 left of it.
            case STREET_SIGN_02_DIRECTION_DOUBLE_RIGHT -> new TextPlacement[]{
                    new TextPlacement(0.5625D, 0.6875D, 112),
                    new TextPlacement(0.5625D, 0.3125D, 112)
            };
            case STREET_SIGN_03_DIRECTION_RIGHT_LEFT -> new TextPlacement[]{
                    new TextPlacement(0.5625D, 0.625D, 112),
                    new TextPlacement(0.4375D, 0.23125D, 112)
            };
            case STREET_SIGN_04_DIRECTION_DOUBLE_LEFT -> new TextPlacement[]{
                    new TextPlacement(0.4375D, 0.625D, 112),
                    new TextPlacement(0.4375D, 0.23125D, 112)
            };
            case STREET_SIGN_05_DIRECTION_LEFT -> new TextPlacement[]{
                    new TextPlacement(0.4375D, 0.5D, 112)
            };
            default -> new TextPlacement[]{
                    new TextPlacement(0.5625D, 0.6875D, 112)
            };
        };
    }

    @Environment(EnvType.CLIENT)
    public static class RenderState extends class_11954 {
        private String text = "";
        private String secondaryText = "";
    }

    @Environment(EnvType.CLIENT)
    private record TextPlacement(double x, double y, double z, int maxWidth) {
        private TextPlacement(double x, double y, int maxWidth) {
            // The shorter constructor shifts x to be relative to the block centre and pins z to
            // WALL_FACE_Z. For example, (0.5625, 0.6875, 112) becomes x = 0.0625, y = 0.6875, z =
            // 0.3025.
            this(x - 0.5D, y, WALL_FACE_Z, maxWidth);
        }
    }
}
