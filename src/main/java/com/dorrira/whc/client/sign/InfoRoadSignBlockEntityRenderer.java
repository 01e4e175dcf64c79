/*
 * Draws a sign block entity's free text onto its face in the world. method_74331 copies the text,
 * glow and alignment from the block entity into a RenderState. method_3569 reads the facing and
 * model from the block state, picks a TextPlacement for that model and calls renderText.
 * renderText wraps the text to the placement width and centres the lines vertically. It then
 * applies the facing rotation, an optional extra diagonal yaw and the scaling inside one push/pop
 * pair, and queues each line.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.custom.InfoRoadSignBlock;
import com.dorrira.whc.block.entity.InfoRoadSignBlockEntity;

import java.util.ArrayList;
import java.util.List;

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
import net.minecraft.class_5481;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.jspecify.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class InfoRoadSignBlockEntityRenderer implements class_827<InfoRoadSignBlockEntity, InfoRoadSignBlockEntityRenderer.RenderState> {
    /**
     * Converts font pixels to blocks: the 156-pixel MAX_WIDTH spans 156 × 0.0048 ≈ 0.75 of a
     * block.
     */
    private static final float TEXT_SCALE = 0.0048F;
    private static final int TEXT_COLOR = -14805491;
    private static final int GLOWING_TEXT_COLOR = -594481;
    private static final int MAX_WIDTH = 156;
    /**
     * Wrapped lines past this count are dropped, not shrunk.
     */
    private static final int MAX_VISIBLE_LINES = 30;
    private static final int LINE_HEIGHT = 8;
    private static final double FRONT_OFFSET = 0.01D;
    /**
     * Depth of the straight model's text plane from the block centre, along the Z axis after the
     * facing rotation.
     */
    private static final double STRAIGHT_FACE_Z = -0.1975D;

    private final class_327 textRenderer;

    public InfoRoadSignBlockEntityRenderer(class_5614.class_5615 context) {
        this.textRenderer = context.comp_4540();
    }

    @Override
    public RenderState method_74335() {
        return new RenderState();
    }

    @Override
    public void method_74331(InfoRoadSignBlockEntity entity, RenderState state, float tickProgress, class_243 cameraPos, class_11683.@Nullable class_11792 crumblingOverlay) {
        class_827.super.method_74331(entity, state, tickProgress, cameraPos, crumblingOverlay);
        state.text = entity.getText();
        state.glow = entity.isGlow();
        state.alignment = entity.getAlignment();
    }

    @Override
    public void method_3569(RenderState renderState, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        class_2680 state = renderState.field_62674;
        // Falls back to north and the straight model when the block state lacks those properties,
        // so the text still renders.
        class_2350 facing = state.method_28498(class_2741.field_12481) ? state.method_11654(class_2741.field_12481) : class_2350.field_11043;
        InfoRoadSignBlock.InfoRoadSignModel model = state.method_28498(InfoRoadSignBlock.MODEL)
                ? state.method_11654(InfoRoadSignBlock.MODEL)
                : InfoRoadSignBlock.InfoRoadSignModel.CANON_ROAD_SIGN;
        renderText(renderState.text, renderState.glow, renderState.alignment, getPlacement(model), facing, matrices, queue, renderState.field_62676);
    }

    @Override
    public boolean method_3563() {
        return true;
    }

    @Override
    public int method_33893() {
        // The text is drawn from up to 96 blocks away.
        return 96;
    }

    private void renderText(String text, boolean glow, InfoRoadSignBlockEntity.TextAlignment alignment, TextPlacement placement, class_2350 facing, class_4587 matrices, class_11659 queue, int light) {
        List<class_5481> wrappedLines = wrapText(text, placement.maxWidth());
        if (wrappedLines.isEmpty()) {
            return;
        }

        int lineCount = Math.min(wrappedLines.size(), MAX_VISIBLE_LINES);
        // Centres the lines on the origin. With 3 lines, startY = -4 - 8 = -12, so the lines start
        // at -12, -4 and 4 and together span -12 to 12.
        float startY = -4.0F - ((lineCount - 1) * LINE_HEIGHT) / 2.0F;
        int color = glow ? GLOWING_TEXT_COLOR : TEXT_COLOR;
        // Glowing text ignores world light and uses full brightness.
        int renderLight = glow ? 15728880 : light;

        matrices.method_22903();
        matrices.method_22904(0.5D, 0.0D, 0.5D);
        // The text turns with the block's facing. For the extra yaw, the matrix moves to the pivot
        // first, so the placement offset that follows is measured from the pivot in the turned
        // frame.
        matrices.method_22907(class_7833.field_40716.rotationDegrees(getModelRotation(facing)));
        if (placement.extraYaw() != 0.0F) {
            matrices.method_22904(placement.pivotX(), 0.0D, placement.pivotZ());
            matrices.method_22907(class_7833.field_40716.rotationDegrees(placement.extraYaw()));
        }
        matrices.method_22904(placement.x(), placement.y(), placement.z());
        // Negative X and Y flip the font's axes, where y grows downward, so lines read upright and
        // left to right.
        matrices.method_22905(-TEXT_SCALE, -TEXT_SCALE, TEXT_SCALE);

        for (int i = 0; i < lineCount; i++) {
            class_5481 line = wrappedLines.get(i);
            float width = textRenderer.method_30880(line);
            float drawY = startY + i * LINE_HEIGHT;
            // Left alignment uses one fixed start 4 pixels inside the wrap width. Otherwise each
            // line is centred on its own measured width.
            float drawX = alignment == InfoRoadSignBlockEntity.TextAlignment.LEFT
                    ? getLeftAlignedX(placement.maxWidth())
                    : -width / 2.0F;
            queue.method_73478(
                    matrices,
                    drawX,
                    drawY,
                    line,
                    false,
                    class_327.class_6415.field_33993,
                    renderLight,
                    color,
                    0,
                    0
            );
        }

        matrices.method_22909();
    }

    @Environment(EnvType.CLIENT)
    public static class RenderState extends class_11954 {
        private String text = "";
        private boolean glow;
        private InfoRoadSignBlockEntity.TextAlignment alignment = InfoRoadSignBlockEntity.TextAlignment.CENTER;
    }

    private List<class_5481> wrapText(String text, int maxWidth) {
        // Null text counts as empty, and carriage returns count as line breaks.
        String normalized = text == null ? "" : text.replace('\r', '\n');
        if (normalized.isBlank()) {
            return List.of();
        }

        List<class_5481> lines = new ArrayList<>();
        // The -1 limit keeps trailing empty strings, so blank lines at the end still take up
        // space.
        String[] paragraphs = normalized.split("\n", -1);
        for (String paragraph : paragraphs) {
            // An empty paragraph becomes an empty line so the vertical spacing is kept.
            if (paragraph.isEmpty()) {
                lines.add(class_5481.field_26385);
                continue;
            }

            lines.addAll(this.textRenderer.method_1728(class_2561.method_43470(paragraph), maxWidth));
        }
        return lines;
    }

    private static TextPlacement getPlacement(InfoRoadSignBlock.InfoRoadSignModel model) {
        return switch (model) {
            case CANON_ROAD_SIGN -> new TextPlacement(0.0D, 0.0625D, STRAIGHT_FACE_Z, MAX_WIDTH, 0.0F, 0.0D, 0.0D);
            // Gives x 0.5, y 0.0625 and z -0.01, with a 45-degree extra yaw and a pivot at (-0.5,
            // 0.1875) from the block centre.
            case DIAGONAL_CANON_ROAD_SIGN -> diagonalText(8.0D, 1.0D, 0.0D, 0.0D, 11.0D, MAX_WIDTH);
        };
    }

    /**
     * Arguments are in sixteenths of a block. The pivot has 0.5 subtracted because the matrix
     * already sits at the block centre, and z is reduced by FRONT_OFFSET.
     */
    private static TextPlacement diagonalText(double localX, double y, double localZ, double pivotX, double pivotZ, int maxWidth) {
        return new TextPlacement(localX / 16.0D, y / 16.0D, localZ / 16.0D - FRONT_OFFSET, maxWidth, 45.0F, pivotX / 16.0D - 0.5D, pivotZ / 16.0D - 0.5D);
    }

    private static float getModelRotation(class_2350 facing) {
        // North and any vertical direction map to 0; the other horizontal facings turn in
        // 90-degree steps.
        return switch (facing) {
            case field_11034 -> 270.0F;
            case field_11035 -> 180.0F;
            case field_11039 -> 90.0F;
            default -> 0.0F;
        };
    }

    private static float getLeftAlignedX(int maxWidth) {
        // With the 156-pixel width this gives -78 + 4 = -74.
        return -maxWidth / 2.0F + 4.0F;
    }

    @Environment(EnvType.CLIENT)
    private record TextPlacement(double x, double y, double z, int maxWidth, float extraYaw, double pivotX, double pivotZ) {
    }
}
