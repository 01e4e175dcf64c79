/*
 * Draws a radial wheel over the screen that lets the cursor pick one of up to 32 given stacks and
 * drop it onto one of nine hotbar slots. All state is static. open() copies the stacks and lays
 * them out. render() rebuilds the layout from the window size every frame, updates the hovered
 * entry and the eased icon scales, then draws the backdrop, wheel, icons, pointer, hotbar and any
 * dragged stack. A mouse press starts a drag with a copy of the clicked or hovered entry, and a
 * release over a hotbar slot returns a ReleaseResult that the caller must apply, since this code
 * writes nothing to the inventory.
 */
package com.dorrira.whc.client.wheel;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

@Environment(EnvType.CLIENT)
public final class WheelOverlay {
    private WheelOverlay() {}

    private static final class_2960 WHEEL_TEX =
            class_2960.method_60655("whc", "textures/gui/block_wheel.png");
    private static final class_2960 WIDGETS_TEX =
            class_2960.method_60655("whc", "textures/gui/widgets.png");

    /**
     * Indexed by ArrowStyleManager.getIndex(), so that index must stay within these four entries;
     * BUTTON_TEX uses the same index so the button matches the pointer style in use.
     */
    private static final class_2960[] POINTER_TEX = new class_2960[] {
            class_2960.method_60655("whc", "textures/gui/pointer_arrow.png"),
            class_2960.method_60655("whc", "textures/gui/pointer_arrow1.png"),
            class_2960.method_60655("whc", "textures/gui/pointer_arrow2.png"),
            class_2960.method_60655("whc", "textures/gui/pointer_arrow3.png")
    };
    private static final class_2960[] BUTTON_TEX = new class_2960[] {
            class_2960.method_60655("whc", "textures/gui/button_pointer_arrow.png"),
            class_2960.method_60655("whc", "textures/gui/button_pointer_arrow1.png"),
            class_2960.method_60655("whc", "textures/gui/button_pointer_arrow2.png"),
            class_2960.method_60655("whc", "textures/gui/button_pointer_arrow3.png")
    };

    // This controls where we sample the "hotbar frame" part of widgets.png.
    private static final int HOTBAR_SRC_U = 0;
    private static final int HOTBAR_SRC_V = 0;
    /**
     * Height of the sampled frame: 20-pixel slots plus the one-pixel padding above and below.
     */
    private static final int HOTBAR_SRC_H = 22;

    private static final int HOTBAR_PAD_X = 1;
    private static final int HOTBAR_PAD_Y = 1;

    /**
     * Distance from the wheel center to each icon's center; it lies inside the RING_INNER to
     * RING_OUTER band where hovering by angle works.
     */
    private static final int RADIUS = 64;
    private static final int RING_INNER = 40;
    private static final int RING_OUTER = 88;

    /**
     * The wheel texture is drawn 1:1, so this is also its on-screen size, which the button
     * placement relies on.
     */
    private static final int TEX_W = 160;
    private static final int TEX_H = 160;

    /**
     * Target scales by ring distance from the hovered entry; SMOOTHING is the fraction of the
     * remaining gap closed each frame.
     */
    private static final float HOVER_SCALE = 1.35f;
    private static final float NEIGHBOR1_SCALE = 1.15f;
    private static final float NEIGHBOR2_SCALE = 1.08f;
    private static final float REST_SCALE = 1.0f;
    private static final float SMOOTHING = 0.18f;

    /**
     * entries holds every stack passed to open, but positions, sliceAngles and scales cover at
     * most the first 32 and share the same index i.
     */
    private static final List<class_1799> entries = new ArrayList<>();
    private static final List<SlotPos> positions = new ArrayList<>();
    private static final List<Double> sliceAngles = new ArrayList<>();
    private static final List<HotbarSlot> hotbarSlots = new ArrayList<>(9);

    /**
     * hoveredIndex is -1 when nothing is hovered; dragging holds field_8037 when no drag is in
     * progress, which method_7960 detects.
     */
    private static boolean open;
    private static int hoveredIndex = -1;
    private static int centerX;
    private static int centerY;
    private static int buttonX;
    private static int buttonY;
    private static class_1799 dragging = class_1799.field_8037;
    private static float[] scales = new float[0];

    /**
     * Clears the previous drag and hover before layout so an index from an earlier list is not
     * carried over.
     */
    public static void open(List<class_1799> stacks) {
        entries.clear();
        entries.addAll(stacks);
        clearInteractionState();
        recomputeLayout();
        open = true;
    }

    public static boolean isOpen() {
        return open;
    }

    /**
     * Resetting scales to length zero makes the next layout allocate fresh rest scales.
     */
    public static void close() {
        open = false;
        entries.clear();
        positions.clear();
        sliceAngles.clear();
        hotbarSlots.clear();
        clearInteractionState();
        scales = new float[0];
    }

    public static void render(class_332 ctx, float tickDelta) {
        if (!open) return;

        class_310 mc = class_310.method_1551();
        // Rebuilt every frame so the layout follows window resizes; scales keep their eased values
        // unless the entry count changes.
        recomputeLayout();

        Matrix3x2fStack poseStack = ctx.method_51448();
        poseStack.pushMatrix();

        int w = mc.method_22683().method_4486();
        int h = mc.method_22683().method_4502();

        // Semi-transparent black fill over the whole screen behind the wheel.
        ctx.method_25294(0, 0, w, h, 0x88000000);

        ctx.method_25290(class_10799.field_56883, WHEEL_TEX, centerX - TEX_W / 2, centerY - TEX_H / 2,
                0.0F, 0.0F, TEX_W, TEX_H, TEX_W, TEX_H);

        // Cursor position divided by the value from method_4495, giving the same units the layout
        // uses.
        double mouseX = mc.field_1729.method_1603() / mc.method_22683().method_4495();
        double mouseY = mc.field_1729.method_1604() / mc.method_22683().method_4495();

        // Hover must be updated before scales, because the scale targets depend on it.
        updateHoveredIndex(mouseX, mouseY);
        updateScales();

        for (int i = 0; i < positions.size(); i++) {
            SlotPos pos = positions.get(i);
            class_1799 stack = entries.get(pos.index());
            float scale = scales[i];

            // At rest scale the matrix push is skipped; otherwise the icon is scaled about its
            // center (top-left plus 8 for a 16-pixel icon) by translating there, scaling and
            // translating back.
            if (Math.abs(scale - 1.0f) > 0.001f) {
                poseStack.pushMatrix();
                float cx = pos.x() + 8;
                float cy = pos.y() + 8;
                poseStack.translate(cx, cy);
                poseStack.scale(scale, scale);
                poseStack.translate(-cx, -cy);

                ctx.method_51427(stack, pos.x(), pos.y());
                ctx.method_51431(mc.field_1772, stack, pos.x(), pos.y());

                poseStack.popMatrix();
            } else {
                ctx.method_51427(stack, pos.x(), pos.y());
                ctx.method_51431(mc.field_1772, stack, pos.x(), pos.y());
            }
        }

        drawPointer(ctx, poseStack, mouseX, mouseY);
        drawHotbar(ctx, mc);

        // Arrow style toggle button, textured to match the current pointer style
        ctx.method_25290(class_10799.field_56883, BUTTON_TEX[ArrowStyleManager.getIndex()],
                buttonX, buttonY, 0.0F, 0.0F, 16, 16, 16, 16);

        // Drawn last so the dragged stack sits above everything, centered on the cursor.
        if (!dragging.method_7960()) {
            int itemX = (int) mouseX - 8;
            int itemY = (int) mouseY - 8;
            ctx.method_51427(dragging, itemX, itemY);
            ctx.method_51431(mc.field_1772, dragging, itemX, itemY);
        }

        poseStack.popMatrix();
    }

    public static void handleMouseClick(double mouseX, double mouseY, int button) {
        if (!open || button != 0) return;

        // Arrow style toggle button (top right of wheel)
        if (hit(mouseX, mouseY, buttonX, buttonY, 16, 16)) {
            // Prevent dragging an item across styles.
            clearInteractionState();
            ArrowStyleManager.cycleNext();
            return;
        }

        // When the cursor is on the ring but between icons, the angle-based hover chooses the
        // entry, so clicking anywhere in a slice starts a drag.
        int idx = findEntryIndex(mouseX, mouseY);
        if (idx < 0 && hoveredIndex >= 0 && hoveredIndex < entries.size()) idx = hoveredIndex;
        if (idx >= 0) {
            // A copy is dragged so the wheel's entries are never altered.
            dragging = entries.get(idx).method_7972();
        }
    }

    public static ReleaseResult handleMouseRelease(double mouseX, double mouseY, int button) {
        if (!open || button != 0 || dragging.method_7960()) return ReleaseResult.none();

        // Only a release over one of the nine slots yields a placement; the copy handed out is
        // detached, and dragging is reset.
        int hotbarIndex = findHotbarIndex(mouseX, mouseY);
        if (hotbarIndex >= 0) {
            class_1799 stack = dragging.method_7972();
            dragging = class_1799.field_8037;
            return ReleaseResult.placeInHotbar(stack, hotbarIndex);
        }

        // Release outside the hotbar does nothing.
        return ReleaseResult.none();
    }

    /**
     * Returns a copy so callers cannot change the wheel's entries, or field_8037 when nothing is
     * hovered.
     */
    public static class_1799 getHoveredStackCopy() {
        if (hoveredIndex >= 0 && hoveredIndex < entries.size()) {
            return entries.get(hoveredIndex).method_7972();
        }
        return class_1799.field_8037;
    }

    public static class_1799 getSelectedStackCopy() {
        return dragging.method_7960() ? class_1799.field_8037 : dragging.method_7972();
    }

    private static void recomputeLayout() {
        class_310 mc = class_310.method_1551();
        centerX = mc.method_22683().method_4486() / 2;
        centerY = mc.method_22683().method_4502() / 2;
        // Puts the 16-pixel button 2 pixels inside the wheel texture's top-right corner; e.g.
        // centerX 200 gives x 262 (200 + 80 - 18).
        buttonX = centerX + TEX_W / 2 - 16 - 2;
        buttonY = centerY - TEX_H / 2 + 2;

        positions.clear();
        sliceAngles.clear();

        // Capped at 32; extra stacks stay in entries but get no position, so they can't be hovered
        // or clicked.
        int n = Math.min(entries.size(), 32);
        ensureScaleSize(n);
        if (n > 0) {
            // Entries start at -π/2 (straight up, since screen y grows downward) and go clockwise;
            // e.g. n = 4 puts them at top, right, bottom and left, 64 pixels out, each shifted by
            // 8 so the 16-pixel icon is centered on the point.
            double step = (Math.PI * 2.0) / n;
            double start = -Math.PI / 2.0;
            for (int i = 0; i < n; i++) {
                double angle = start + step * i;
                int ix = centerX + (int) Math.round(Math.cos(angle) * RADIUS) - 8;
                int iy = centerY + (int) Math.round(Math.sin(angle) * RADIUS) - 8;
                positions.add(new SlotPos(ix, iy, i));
                sliceAngles.add(angle);
            }
        }

        hotbarSlots.clear();
        // Nine 20-pixel slots, 180 pixels wide, centered horizontally 28 pixels above the bottom
        // edge.
        int slotSize = 20;
        int totalWidth = slotSize * 9;
        int startX = (mc.method_22683().method_4486() - totalWidth) / 2;
        int y = mc.method_22683().method_4502() - 28;

        for (int i = 0; i < 9; i++) {
            hotbarSlots.add(new HotbarSlot(startX + i * slotSize, y, slotSize, slotSize, i));
        }
    }

    /**
     * Reallocating only on a size change keeps eased values between frames; a new array starts all
     * at REST_SCALE.
     */
    private static void ensureScaleSize(int size) {
        if (scales.length == size) return;
        scales = new float[size];
        for (int i = 0; i < size; i++) {
            scales[i] = REST_SCALE;
        }
    }

    /**
     * A direct hit on an icon wins; otherwise hover falls back to the nearest slice angle, but
     * only inside the ring band.
     */
    private static void updateHoveredIndex(double mouseX, double mouseY) {
        int itemIdx = findEntryIndex(mouseX, mouseY);
        if (itemIdx >= 0) {
            hoveredIndex = itemIdx;
            return;
        }

        double dx = mouseX - centerX;
        double dy = mouseY - centerY;
        double distance = Math.hypot(dx, dy);

        if (positions.isEmpty() || distance < RING_INNER || distance > RING_OUTER) {
            hoveredIndex = -1;
            return;
        }

        // With four entries the slice angles are -π/2, 0, π/2 and π; a cursor 50 pixels right of
        // center is at distance 50, inside 40–88, and angle 0, so index 1 (the right entry) is
        // hovered, while 100 pixels right is past RING_OUTER and clears the hover.
        double angle = Math.atan2(dy, dx);
        int nearest = 0;
        double best = Double.MAX_VALUE;

        for (int i = 0; i < sliceAngles.size(); i++) {
            double slice = sliceAngles.get(i);
            double diff = angularDistance(angle, slice);
            if (diff < best) {
                best = diff;
                nearest = i;
            }
        }
        hoveredIndex = nearest;
    }

    private static void updateScales() {
        for (int i = 0; i < scales.length; i++) {
            float target = REST_SCALE;
            // Magnification shows only while not dragging; during a drag every icon eases back to
            // rest.
            if (dragging.method_7960() && hoveredIndex >= 0) {
                // Wraps around the ring: with 8 entries, index 0 and index 7 are at distance 1, so
                // icons on both sides of the hovered one grow.
                int dist = circularDistance(i, hoveredIndex, scales.length);
                if (dist == 0) target = HOVER_SCALE;
                else if (dist == 1) target = NEIGHBOR1_SCALE;
                else if (dist == 2) target = NEIGHBOR2_SCALE;
            }
            // Moves 18% of the remaining gap per frame; e.g. going from 1.0 toward 1.35, the first
            // frame gives 1.063, so the speed depends on frame rate.
            scales[i] += (target - scales[i]) * SMOOTHING;
        }
    }

    private static void drawPointer(class_332 ctx, Matrix3x2fStack poseStack, double mouseX, double mouseY) {
        double dx = mouseX - centerX;
        double dy = mouseY - centerY;
        // atan2 gives 0 toward the right; adding 90 degrees turns the upward-drawn arrow so it
        // faces the cursor.
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90.0f;

        poseStack.pushMatrix();
        poseStack.translate(centerX, centerY);
        poseStack.rotate((float) Math.toRadians(degrees));
        // The 16-pixel arrow is drawn from y -26, so after 1.8x scaling its tip sits about 47
        // pixels from the center, inside the icon ring.
        poseStack.scale(1.8f, 1.8f);

        ctx.method_25290(class_10799.field_56883, POINTER_TEX[ArrowStyleManager.getIndex()],
                -8, -26, 0.0F, 0.0F, 16, 16, 16, 16);

        poseStack.popMatrix();
    }

    private static void drawHotbar(class_332 ctx, class_310 mc) {
        if (hotbarSlots.isEmpty()) return;

        HotbarSlot first = hotbarSlots.get(0);
        HotbarSlot last = hotbarSlots.get(hotbarSlots.size() - 1);

        int dstX = first.x() - HOTBAR_PAD_X;
        int dstY = first.y() - HOTBAR_PAD_Y;
        // Spans from the first slot's left edge to the last slot's right edge plus padding on both
        // sides: 180 + 2 = 182 pixels.
        int dstW = (last.x() + last.w()) - first.x() + (HOTBAR_PAD_X * 2);

        // Draw the hotbar frame region from the 256x256 widgets texture.
        ctx.method_25290(class_10799.field_56883, WIDGETS_TEX,
                dstX, dstY,
                HOTBAR_SRC_U, HOTBAR_SRC_V,
                dstW, HOTBAR_SRC_H,
                256, 256);

        // Shows the hovered entry's text from method_7964, centered over the hotbar frame 10
        // pixels above it, only while not dragging.
        if (hoveredIndex >= 0 && hoveredIndex < entries.size() && dragging.method_7960()) {
            class_2561 name = entries.get(hoveredIndex).method_7964();
            int textX = (first.x() + last.x() + last.w()) / 2;
            int textY = dstY - 10;
            ctx.method_27534(mc.field_1772, name, textX, textY, 0xFFFFFFFF);
        }

        for (HotbarSlot slot : hotbarSlots) {
            // Slots show inventory slots 0 to 8 read through field_1724; when that is null, every
            // slot is treated as empty.
            class_1799 stack = mc.field_1724 != null
                    ? mc.field_1724.method_31548().method_5438(slot.index())
                    : class_1799.field_8037;

            if (stack.method_7960()) continue;

            // Centers a 16-pixel icon in a 20-pixel slot, an inset of 2.
            int ix = slot.x() + (slot.w() - 16) / 2;
            int iy = slot.y() + (slot.h() - 16) / 2;
            ctx.method_51427(stack, ix, iy);
            ctx.method_51431(mc.field_1772, stack, ix, iy);
        }
    }

    private static int circularDistance(int a, int b, int n) {
        int d = Math.abs(a - b);
        return Math.min(d, n - d);
    }

    private static int findEntryIndex(double mouseX, double mouseY) {
        for (SlotPos pos : positions) {
            if (hit(mouseX, mouseY, pos.x(), pos.y(), 16, 16)) return pos.index();
        }
        return -1;
    }

    private static int findHotbarIndex(double mouseX, double mouseY) {
        for (HotbarSlot slot : hotbarSlots) {
            if (hit(mouseX, mouseY, slot.x(), slot.y(), slot.w(), slot.h())) return slot.index();
        }
        return -1;
    }

    /**
     * Folds the gap into 0..π, so slice angles above π (from -π/2 plus steps) still compare
     * correctly with atan2 results in -π..π.
     */
    private static double angularDistance(double a, double b) {
        double twoPi = Math.PI * 2.0;
        double d = Math.abs(a - b) % twoPi;
        return d > Math.PI ? twoPi - d : d;
    }

    private static void clearInteractionState() {
        dragging = class_1799.field_8037;
        hoveredIndex = -1;
    }

    /**
     * Half-open box: the right and bottom edges are outside, so adjacent hotbar slots never both
     * match one point.
     */
    private static boolean hit(double mouseX, double mouseY, int x, int y, int w, int h) {
        return mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
    }

    @Environment(EnvType.CLIENT)
    private record SlotPos(int x, int y, int index) {}
    @Environment(EnvType.CLIENT)
    private record HotbarSlot(int x, int y, int w, int h, int index) {}

    @Environment(EnvType.CLIENT)
    public record ReleaseResult(class_1799 stack, int hotbarIndex) {
        private static final ReleaseResult NONE = new ReleaseResult(class_1799.field_8037, -1);

        public static ReleaseResult none() {
            return NONE;
        }

        public static ReleaseResult placeInHotbar(class_1799 stack, int hotbarIndex) {
            return new ReleaseResult(stack, hotbarIndex);
        }
    }
}
