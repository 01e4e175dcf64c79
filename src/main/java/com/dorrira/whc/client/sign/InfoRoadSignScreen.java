/*
 * Lets the player edit a sign's text, glow, alignment, model and preset. Everything is sent to the
 * server with the sign's position once, when the screen closes or is removed. Alignment, model and
 * preset live in fields that their buttons cycle. Text and glow live in the widgets, so
 * method_25426 reads them back before rebuilding the widgets. The game keeps running while the
 * screen is open.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.custom.InfoRoadSignBlock;
import com.dorrira.whc.block.entity.InfoRoadSignBlockEntity;
import com.dorrira.whc.network.WhcNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_7529;

@Environment(EnvType.CLIENT)
public class InfoRoadSignScreen extends class_437 {
    private final class_2338 pos;
    /**
     * Used only for the first build; later rebuilds take the text from the existing text box.
     */
    private final String initialText;
    private final boolean initialGlow;
    private InfoRoadSignBlockEntity.TextAlignment alignment;
    private InfoRoadSignBlock.InfoRoadSignModel model;
    private InfoRoadSignBlock.InfoRoadSignPreset preset;

    private class_7529 textBox;
    private class_4286 glowCheckbox;
    private class_4185 alignmentButton;
    private class_4185 modelButton;
    private class_4185 presetButton;
    /**
     * Keeps the update to one send, even though both closing and removal call sendUpdate.
     */
    private boolean sent;

    public InfoRoadSignScreen(class_2338 pos, String initialText, boolean initialGlow, InfoRoadSignBlockEntity.TextAlignment alignment, InfoRoadSignBlock.InfoRoadSignModel model, InfoRoadSignBlock.InfoRoadSignPreset preset) {
        super(class_2561.method_43470("Edit Canon Road Sign"));
        this.pos = pos;
        this.initialText = initialText;
        this.initialGlow = initialGlow;
        this.alignment = alignment;
        this.model = model;
        this.preset = preset;
    }

    @Override
    protected void method_25426() {
        // On a later call to method_25426, such as after a resize, the current text and checkbox
        // state carry over instead of resetting to the initial values.
        String text = this.textBox == null ? this.initialText : this.textBox.method_44405();
        boolean glow = this.glowCheckbox == null ? this.initialGlow : this.glowCheckbox.method_20372();
        // Keeps at least a 20-pixel margin on each side of narrow windows; a 300-pixel-wide
        // screen, for example, gives a 260-pixel editor.
        int editorWidth = Math.min(320, this.field_22789 - 40);
        int editorHeight = 120;
        int editorX = this.field_22789 / 2 - editorWidth / 2;
        // The header lines are drawn 108 and 96 pixels above the centre, over the editor at 88
        // above. The controls below step 26 pixels apart from the editor's bottom edge.
        int editorY = this.field_22790 / 2 - 88;

        this.textBox = class_7529.method_71507()
                .method_71508(editorX)
                .method_71512(editorY)
                .method_71510(class_2561.method_43470("Write sign text"))
                .method_71509(this.field_22793, editorWidth, editorHeight, class_2561.method_43470("Sign text"));
        this.textBox.method_44402(InfoRoadSignBlockEntity.MAX_TEXT_LENGTH);
        this.textBox.method_44400(text);
        this.method_37063(this.textBox);
        // Gives the text box focus when the screen opens, so typing goes straight into it.
        this.method_48265(this.textBox);

        this.alignmentButton = this.method_37063(class_4185.method_46430(getAlignmentButtonText(), button -> {
            // next() moves to the following alignment, and the label is refreshed at once.
            this.alignment = this.alignment.next();
            this.updateMessages();
        }).method_46434(editorX, editorY + editorHeight + 10, editorWidth, 20).method_46431());

        this.modelButton = this.method_37063(class_4185.method_46430(getModelButtonText(), button -> {
                this.model = this.model.next();
                this.updateMessages();
            }).method_46434(editorX, editorY + editorHeight + 36, editorWidth, 20).method_46431());

        this.presetButton = this.method_37063(class_4185.method_46430(getPresetButtonText(), button -> {
                    this.preset = this.preset.next();
                    this.updateMessages();
                })
                .method_46434(editorX, editorY + editorHeight + 62, editorWidth, 20)
                .method_46431());

        this.glowCheckbox = this.method_37063(class_4286.method_54787(class_2561.method_43470("Glow Letters"), this.field_22793)
                .method_54789(editorX, editorY + editorHeight + 88)
                .method_61131(editorWidth)
                .method_54794(glow)
                .method_54788());

        // Done is 80 pixels wide and centred on the screen rather than on the editor column.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 40, editorY + editorHeight + 116, 80, 20)
                .method_46431());

        this.updateMessages();
    }

    @Override
    public void method_25419() {
        this.sendUpdate();
        super.method_25419();
    }

    @Override
    public void method_25432() {
        this.sendUpdate();
        super.method_25432();
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The header lines are drawn before the widgets, so the widgets paint over them where they
        // overlap.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 108, 0xffffffff);
        context.method_27534(this.field_22793, class_2561.method_43470("Write a longer note here. Enter adds a new line."), this.field_22789 / 2, this.field_22790 / 2 - 96, 0xffaaaaaa);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void sendUpdate() {
        // Nothing is sent if the widgets were never built. Glow falls back to false if the
        // checkbox is missing.
        if (this.sent || this.textBox == null) {
            return;
        }

        this.sent = true;
        ClientPlayNetworking.send(new WhcNetworking.UpdateInfoRoadSignPayload(
                this.pos,
                this.textBox.method_44405(),
                this.glowCheckbox != null && this.glowCheckbox.method_20372(),
                this.alignment,
                this.model,
                this.preset
        ));
    }

    /**
     * Relabels each cycling button from its field; the null checks let this run before the buttons
     * exist.
     */
    private void updateMessages() {
        if (this.alignmentButton != null) {
            this.alignmentButton.method_25355(getAlignmentButtonText());
        }
        if (this.modelButton != null) {
            this.modelButton.method_25355(this.getModelButtonText());
        }
        if (this.presetButton != null) {
            this.presetButton.method_25355(this.getPresetButtonText());
        }
    }

    private class_2561 getModelButtonText() {
        return class_2561.method_43470("Model: " + this.model.getDisplayName());
    }

    private class_2561 getAlignmentButtonText() {
        return class_2561.method_43470("Text: " + this.alignment.getDisplayName());
    }

    private class_2561 getPresetButtonText() {
        return class_2561.method_43470("Preset: " + this.preset.getDisplayName());
    }
}
