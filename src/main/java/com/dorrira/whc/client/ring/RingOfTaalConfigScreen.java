/*
 * Edits the brush settings of a held ring stack. The constructor seeds five fields from the stack,
 * the buttons and slider change those fields, and the settings are sent to the server once, when
 * the screen closes or is removed. The client never writes to the stack; the payload carries the
 * settings and the hand they apply to. The fields, not the widgets, hold the state, so rebuilding
 * widgets in method_25426 keeps the edits. refreshLabels must run after all four toggle buttons
 * exist, because it writes to each of them.
 */
package com.dorrira.whc.client.ring;

import com.dorrira.whc.item.RingOfTaalItem;
import com.dorrira.whc.network.WhcNetworking;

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
public class RingOfTaalConfigScreen extends class_437 {
    private final class_1268 hand;
    /**
     * Read for the starting settings and for the family name shown in the header.
     */
    private final class_1799 stackPreview;

    private boolean enabled;
    private int radius;
    private boolean strictSurface;
    private boolean safeMode;
    private boolean allowBottom;

    private class_4185 enabledButton;
    private class_4185 strictSurfaceButton;
    private class_4185 safeModeButton;
    private class_4185 allowBottomButton;

    /**
     * Stops a second send, since both closing and removal try to send.
     */
    private boolean sentUpdate;

    public RingOfTaalConfigScreen(class_1268 hand, class_1799 stackPreview) {
        super(class_2561.method_43470("Runestaff"));
        this.hand = hand;
        this.stackPreview = stackPreview;

        RingOfTaalItem.BrushSettings settings = RingOfTaalItem.getSettings(stackPreview);
        this.enabled = settings.enabled();
        this.radius = settings.radius();
        this.strictSurface = settings.strictSurface();
        this.safeMode = settings.safeMode();
        this.allowBottom = settings.allowBottom();
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Centres a 220-pixel column. The controls start 54 pixels below the header top, clear of
        // the four text lines drawn at top, +16, +30 and +42 in method_25394. Rows step by 24
        // pixels: 20-pixel widgets with 4-pixel gaps.
        int left = this.field_22789 / 2 - 110;
        int top = this.field_22790 / 2 - 112;
        int y = top + 54;
        int width = 220;

        // Each toggle starts with an empty label and gets its text from the refreshLabels call at
        // the end of this method.
        this.enabledButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                    this.enabled = !this.enabled;
                    this.refreshLabels();
                })
                .method_46434(left, y, width, 20)
                .method_46431());

        // The slider writes straight into radius through its own callbacks, so it needs no field
        // of its own.
        this.method_37063(new RadiusSlider(left, y + 24, width, 20));

        this.strictSurfaceButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                    this.strictSurface = !this.strictSurface;
                    this.refreshLabels();
                })
                .method_46434(left, y + 48, width, 20)
                .method_46431());

        this.safeModeButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                    this.safeMode = !this.safeMode;
                    this.refreshLabels();
                })
                .method_46434(left, y + 72, width, 20)
                .method_46431());

        this.allowBottomButton = this.method_37063(class_4185.method_46430(class_2561.method_43473(), button -> {
                    this.allowBottom = !this.allowBottom;
                    this.refreshLabels();
                })
                .method_46434(left, y + 96, width, 20)
                .method_46431());

        // Done sits 30 pixels below the last toggle instead of 24, which leaves a wider gap.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
                .method_46434(left, y + 126, width, 20)
                .method_46431());

        this.refreshLabels();
    }

    @Override
    public void method_25419() {
        // Sends first; if method_25432 runs afterwards, sentUpdate turns its send into a no-op.
        sendSettingsIfNeeded();
        super.method_25419();
    }

    @Override
    public void method_25432() {
        // Covers a screen that is removed without going through method_25419, so the edits are
        // still sent once.
        sendSettingsIfNeeded();
        super.method_25432();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        int centerX = this.field_22789 / 2;
        int top = this.field_22790 / 2 - 112;
        context.method_27534(this.field_22793, this.field_22785, centerX, top, 0xffebdcb2);
        context.method_27534(this.field_22793, class_2561.method_43470(
                "Family: " + RingOfTaalItem.getFamilyNameForDisplay(this.stackPreview)
        ), centerX, top + 16, 0xffffffff);
        context.method_27534(this.field_22793, class_2561.method_43470(
                "Shape-aware outward smoothing brush."
        ), centerX, top + 30, 0xffaaaaaa);
        context.method_27534(this.field_22793, class_2561.method_43470(
                "Uses stairs when space supports a full transition."
        ), centerX, top + 42, 0xffaaaaaa);
    }

    /**
     * Rewrites all four toggle labels from the current fields, and runs after every toggle so the
     * text always matches the value that will be sent.
     */
    private void refreshLabels() {
        this.enabledButton.method_25355(class_2561.method_43470("Brush: " + (this.enabled ? "Enabled" : "Disabled")));
        this.strictSurfaceButton.method_25355(class_2561.method_43470("Strict Surface Filter: " + onOff(this.strictSurface)));
        this.safeModeButton.method_25355(class_2561.method_43470("Safe Mode: " + onOff(this.safeMode)));
        this.allowBottomButton.method_25355(class_2561.method_43470("Allow Underside Smoothing: " + onOff(this.allowBottom)));
    }

    private void sendSettingsIfNeeded() {
        // With no player nothing is sent, and sentUpdate stays false.
        if (this.sentUpdate || class_310.method_1551().field_1724 == null) {
            return;
        }

        this.sentUpdate = true;
        // The last two BrushSettings values are always sent as false and true, whatever the stack
        // held. The hand chosen by the key handler goes along with the settings.
        ClientPlayNetworking.send(new WhcNetworking.RingConfigPayload(
                new RingOfTaalItem.BrushSettings(
                        this.enabled,
                        this.radius,
                        this.strictSurface,
                        this.safeMode,
                        this.allowBottom,
                        false,
                        true
                ),
                this.hand
        ));
    }

    private static String onOff(boolean value) {
        return value ? "On" : "Off";
    }

    @Environment(EnvType.CLIENT)
    private class RadiusSlider extends class_357 {
        private RadiusSlider(int x, int y, int width, int height) {
            super(x, y, width, height, class_2561.method_43473(),
                    (RingOfTaalConfigScreen.this.radius - RingOfTaalItem.MIN_RADIUS)
                            / (double) (RingOfTaalItem.MAX_RADIUS - RingOfTaalItem.MIN_RADIUS));
            // The superclass starts with an empty message, so the label is filled in at once.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43470("Brush Size: " + this.getRadiusValue()));
        }

        /**
         * Runs as the slider moves, keeping radius in step so sendSettingsIfNeeded sends the last
         * position.
         */
        @Override
        protected void method_25344() {
            RingOfTaalConfigScreen.this.radius = this.getRadiusValue();
        }

        /**
         * Rounds to the nearest whole radius. For a range of 1 to 9 with the slider at 0.44, 0.44
         * × 8 = 3.52 rounds to 4, which gives a radius of 5.
         */
        private int getRadiusValue() {
            return RingOfTaalItem.MIN_RADIUS
                    + (int) Math.round(this.field_22753 * (RingOfTaalItem.MAX_RADIUS - RingOfTaalItem.MIN_RADIUS));
        }
    }
}
