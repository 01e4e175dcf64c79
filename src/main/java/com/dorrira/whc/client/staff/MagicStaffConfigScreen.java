/*
 * Lets a player edit a staff's settings on a screen and send them to the server once. The
 * constructor copies each setting from the shown stack into mutable fields. The buttons and
 * sliders built in method_25426 flip or set those fields and call refreshLabels. Closing or
 * removing the screen packs the fields into a StaffSettings payload for the given hand. Without
 * local access, only the nature toggle and Done are built, and the settings go through
 * withAdvancedLocked before sending.
 */
package com.dorrira.whc.client.staff;

import com.dorrira.whc.item.MagicStaffItem;
import com.dorrira.whc.network.WhcNetworking;
import com.dorrira.whc.sign.InfoRoadSignAccessManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class MagicStaffConfigScreen extends class_437 {
    private final class_1268 hand;
    private final class_1799 stackPreview;
    /**
     * Read once at construction, so a change in access while the screen is open does not change
     * which widgets exist or how settings are sent.
     */
    private final boolean advancedAccess;

    private boolean fastMode;
    private boolean brushMode;
    private int brushSize;
    private boolean brushFamilyMask;
    private boolean brushDepth;
    private MagicStaffItem.BrushVariantMask brushVariantMask;
    private int brushIntensity;
    private boolean ignoreNature;

    /**
     * The five toggle buttons before ignoreNatureButton and the two sliders stay null without
     * advancedAccess; ignoreNatureButton is built in every case, and refreshLabels relies on that
     * split.
     */
    private class_4185 fastModeButton;
    private class_4185 brushModeButton;
    private class_4185 brushFamilyMaskButton;
    private class_4185 brushVariantMaskButton;
    private class_4185 brushDepthButton;
    private class_4185 ignoreNatureButton;
    private BrushSizeSlider brushSizeSlider;
    private BrushIntensitySlider brushIntensitySlider;
    /**
     * Set by the first successful send, so closing and then removing the same screen produce only
     * one payload.
     */
    private boolean sentUpdate;

    public MagicStaffConfigScreen(class_1268 hand, class_1799 stackPreview) {
        super(class_2561.method_43470("Magic Staff"));
        this.hand = hand;
        this.stackPreview = stackPreview;
        this.advancedAccess = InfoRoadSignAccessManager.hasLocalAccess();

        MagicStaffItem.StaffSettings settings = MagicStaffItem.getSettings(stackPreview);
        this.fastMode = settings.fastMode();
        this.brushMode = settings.brushMode();
        this.brushSize = settings.brushSize();
        this.brushFamilyMask = settings.brushFamilyMask();
        this.brushDepth = settings.brushDepth();
        this.brushVariantMask = settings.brushVariantMask();
        this.brushIntensity = settings.brushIntensity();
        this.ignoreNature = settings.ignoreNature();
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Centers a 220-wide column and starts it 112 above the middle, clamped to at least 8.
        // With a height of 240, top is max(8, 8) = 8 and the first row sits at 40. Each further
        // row is 21 lower, leaving a 1-pixel space between 20-high widgets.
        int left = this.field_22789 / 2 - 110;
        int top = Math.max(8, this.field_22790 / 2 - 112);
        int y = top + 32;
        int width = 220;
        int gap = 21;

        if (this.advancedAccess) {
            this.fastModeButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                this.fastMode = !this.fastMode;
                this.refreshLabels();
            }).method_46434(left, y, width, 20).method_46431());

            this.brushModeButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                this.brushMode = !this.brushMode;
                this.refreshLabels();
            }).method_46434(left, y + gap, width, 20).method_46431());

            this.brushFamilyMaskButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                this.brushFamilyMask = !this.brushFamilyMask;
                this.refreshLabels();
            }).method_46434(left, y + gap * 2, width, 20).method_46431());

            this.brushVariantMaskButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                this.brushVariantMask = this.brushVariantMask.next();
                this.refreshLabels();
            }).method_46434(left, y + gap * 3, width, 20).method_46431());

            this.brushDepthButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                this.brushDepth = !this.brushDepth;
                this.refreshLabels();
            }).method_46434(left, y + gap * 4, width, 20).method_46431());
        }

        // Without advanced access this toggle takes the first row, since the five rows above it
        // are not built.
        this.ignoreNatureButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
            this.ignoreNature = !this.ignoreNature;
            this.refreshLabels();
        }).method_46434(left, this.advancedAccess ? y + gap * 5 : y, width, 20).method_46431());

        // Each slider's starting position comes from brushSize and brushIntensity, which the
        // constructor has already filled in.
        if (this.advancedAccess) {
            this.brushSizeSlider = this.method_37063(new BrushSizeSlider(left, y + gap * 6, width, 20));
            this.brushIntensitySlider = this.method_37063(new BrushIntensitySlider(left, y + gap * 7, width, 20));
        }

        // Done sits 8 pixels below the last row: below the intensity slider at row 7 with access,
        // or below the nature toggle at row 0 without it.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
                .method_46434(left, this.advancedAccess ? y + gap * 8 + 8 : y + gap + 8, width, 20)
                .method_46431());

        // Must run after every widget exists, because it writes all their labels; the buttons were
        // created with empty text.
        this.refreshLabels();
    }

    /**
     * Both this and method_25432 send, so the settings go out whether the screen closes through
     * Done or is removed another way; sentUpdate limits it to one send.
     */
    @Override
    public void method_25419() {
        this.sendSettingsIfNeeded();
        super.method_25419();
    }

    @Override
    public void method_25432() {
        this.sendSettingsIfNeeded();
        super.method_25432();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        int centerX = this.field_22789 / 2;
        int top = Math.max(8, this.field_22790 / 2 - 112);
        context.method_27534(this.field_22793, this.field_22785, centerX, top, 0xFFEBDCB2);
        context.method_27534(this.field_22793, class_2561.method_43470("Family: " + MagicStaffItem.getFamilyNameForDisplay(this.stackPreview)), centerX, top + 16, 0xFFFFFFFF);
    }

    /**
     * Rebuilds every label from the current fields. In advanced mode it enables the mask, type and
     * depth buttons and both sliders only while brush mode is on, so turning brush mode off greys
     * them out without resetting their values. The advanced widgets are touched only when
     * advancedAccess is true, since they are null otherwise.
     */
    private void refreshLabels() {
        if (this.advancedAccess) {
            this.fastModeButton.method_25355(class_2561.method_43470("Speed: " + (this.fastMode ? "Fast" : "Normal")));
            this.brushModeButton.method_25355(class_2561.method_43470("Mode: " + (this.brushMode ? "Brush" : "Single")));
            this.brushFamilyMaskButton.method_25355(class_2561.method_43470("Brush Mask: " + (this.brushFamilyMask ? "Family" : "Block Tree")));
            this.brushVariantMaskButton.method_25355(class_2561.method_43470("Brush Type: " + this.brushVariantMask.displayName()));
            this.brushDepthButton.method_25355(class_2561.method_43470("Brush Depth: " + (this.brushDepth ? "Deep" : "Surface")));
            this.brushFamilyMaskButton.field_22763 = this.brushMode;
            this.brushVariantMaskButton.field_22763 = this.brushMode;
            this.brushDepthButton.field_22763 = this.brushMode;
            this.brushSizeSlider.field_22763 = this.brushMode;
            this.brushSizeSlider.refreshMessage();
            this.brushIntensitySlider.field_22763 = this.brushMode;
            this.brushIntensitySlider.refreshMessage();
        }
        this.ignoreNatureButton.method_25355(class_2561.method_43470("Nature Targeting: " + (this.ignoreNature ? "Ignored" : "Normal")));
    }

    private void sendSettingsIfNeeded() {
        // With no client player the send is skipped, and sentUpdate stays false in that case so a
        // later call can still send.
        if (this.sentUpdate || class_310.method_1551().field_1724 == null) {
            return;
        }
        this.sentUpdate = true;
        // Fields are sent as they stand even when brush mode is off, so the brush values keep
        // whatever was last chosen.
        MagicStaffItem.StaffSettings settings = new MagicStaffItem.StaffSettings(
                this.fastMode,
                this.brushMode,
                this.brushSize,
                this.brushFamilyMask,
                this.brushDepth,
                this.brushVariantMask,
                this.brushIntensity,
                this.ignoreNature
        );
        if (!this.advancedAccess) {
            settings = settings.withAdvancedLocked();
        }
        ClientPlayNetworking.send(new WhcNetworking.MagicStaffConfigPayload(settings, this.hand));
    }

    /**
     * Maps brushSize onto the slider's 0 to 1 position and back, writing the rounded result into
     * the screen's field when the slider changes.
     */
    @Environment(EnvType.CLIENT)
    private class BrushSizeSlider extends class_357 {
        private BrushSizeSlider(int x, int y, int width, int height) {
            // The starting position is (brushSize - MIN) / (MAX - MIN); the cast to double keeps
            // integer division from cutting the fraction to 0.
            super(x, y, width, height, class_2561.method_43473(),
                    (double)(MagicStaffConfigScreen.this.brushSize - MagicStaffItem.MIN_BRUSH_SIZE)
                            / (MagicStaffItem.MAX_BRUSH_SIZE - MagicStaffItem.MIN_BRUSH_SIZE));
            // Called here so the label shows the starting size before any drag.
            this.method_25346();
        }

        protected void method_25346() {
            this.method_25355(class_2561.method_43470("Brush Size: " + this.getBrushSizeValue()));
        }

        private void refreshMessage() {
            this.method_25346();
        }

        protected void method_25344() {
            MagicStaffConfigScreen.this.brushSize = this.getBrushSizeValue();
        }

        /**
         * Rounds to the nearest whole step. If MAX - MIN were 8, a position of 0.56 gives 4.48,
         * which rounds to 4, so the size is MIN + 4. Positions 0 and 1 give exactly MIN and MAX.
         */
        private int getBrushSizeValue() {
            return MagicStaffItem.MIN_BRUSH_SIZE
                    + (int)Math.round(this.field_22753 * (MagicStaffItem.MAX_BRUSH_SIZE - MagicStaffItem.MIN_BRUSH_SIZE));
        }
    }

    /**
     * Same mapping as BrushSizeSlider, applied to brushIntensity and shown with a percent sign.
     */
    @Environment(EnvType.CLIENT)
    private class BrushIntensitySlider extends class_357 {
        private BrushIntensitySlider(int x, int y, int width, int height) {
            super(x, y, width, height, class_2561.method_43473(),
                    (double)(MagicStaffConfigScreen.this.brushIntensity - MagicStaffItem.MIN_BRUSH_INTENSITY)
                            / (MagicStaffItem.MAX_BRUSH_INTENSITY - MagicStaffItem.MIN_BRUSH_INTENSITY));
            this.method_25346();
        }

        protected void method_25346() {
            this.method_25355(class_2561.method_43470("Brush Intensity: " + this.getBrushIntensityValue() + "%"));
        }

        private void refreshMessage() {
            this.method_25346();
        }

        protected void method_25344() {
            MagicStaffConfigScreen.this.brushIntensity = this.getBrushIntensityValue();
        }

        /**
         * Position 0 gives MIN_BRUSH_INTENSITY and position 1 gives MAX_BRUSH_INTENSITY; in
         * between, the span is scaled and rounded to the nearest integer.
         */
        private int getBrushIntensityValue() {
            return MagicStaffItem.MIN_BRUSH_INTENSITY
                    + (int)Math.round(this.field_22753 * (MagicStaffItem.MAX_BRUSH_INTENSITY - MagicStaffItem.MIN_BRUSH_INTENSITY));
        }
    }
}
