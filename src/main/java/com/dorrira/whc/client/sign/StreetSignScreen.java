/*
 * Edit screen for one street sign. It starts from the values the open packet delivered, lets the
 * player type up to two lines of text, and cycles the model and preset with their next() methods.
 * Closing the screen by Done, Enter or method_25419, or reaching method_25432, sends one
 * UpdateStreetSignPayload with the current values. The sent flag stops a second packet when both
 * close paths run.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.custom.StreetSignBlock;
import com.dorrira.whc.network.WhcNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11908;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class StreetSignScreen extends class_437 {
    private final class_2338 pos;
    private final String initialText;
    private final String initialSecondaryText;

    private StreetSignBlock.StreetSignModel model;
    private StreetSignBlock.StreetSignPreset preset;
    private class_342 textField;
    private class_342 secondaryTextField;
    private class_4185 modelButton;
    private class_4185 presetButton;
    /**
     * This is set once the update packet has been sent, and it is never cleared.
     */
    private boolean sent;

    public StreetSignScreen(class_2338 pos, String initialText, String initialSecondaryText, StreetSignBlock.StreetSignModel model, StreetSignBlock.StreetSignPreset preset) {
        super(class_2561.method_43470("Edit Street Sign"));
        this.pos = pos;
        this.initialText = initialText;
        this.initialSecondaryText = initialSecondaryText;
        this.model = model;
        this.preset = preset;
    }

    @Override
    protected void method_25426() {
        // When this method runs again after the fields exist, the text already typed is kept
        // instead of being reset to the initial values.
        String text = this.textField == null ? this.initialText : this.textField.method_1882();
        String secondaryText = this.secondaryTextField == null ? this.initialSecondaryText : this.secondaryTextField.method_1882();
        this.textField = new class_342(
                this.field_22793,
                this.field_22789 / 2 - 120,
                this.field_22790 / 2 - 30,
                240,
                20,
                class_2561.method_43470("Sign text")
        );
        // The limit is 64 characters for each line.
        this.textField.method_1880(64);
        this.textField.method_1852(text);
        this.method_37063(this.textField);
        this.method_48265(this.textField);

        this.secondaryTextField = new class_342(
                this.field_22793,
                this.field_22789 / 2 - 120,
                this.field_22790 / 2 - 4,
                240,
                20,
                class_2561.method_43470("Second sign text")
        );
        this.secondaryTextField.method_1880(64);
        this.secondaryTextField.method_1852(secondaryText);
        this.method_37063(this.secondaryTextField);

        this.modelButton = this.method_37063(class_4185.method_46430(this.getModelButtonText(), button -> {
                    // Cycling the model can hide or show the second field, so updateControls runs
                    // after every change.
                    this.model = this.model.next();
                    this.updateControls();
                })
                .method_46434(this.field_22789 / 2 - 120, this.field_22790 / 2 + 22, 240, 20)
                .method_46431());

        this.presetButton = this.method_37063(class_4185.method_46430(this.getPresetButtonText(), button -> {
                    this.preset = this.preset.next();
                    this.updateControls();
                })
                .method_46434(this.field_22789 / 2 - 120, this.field_22790 / 2 + 48, 240, 20)
                .method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 40, this.field_22790 / 2 + 76, 80, 20)
                .method_46431());
        // This call syncs the second field's visibility and the button labels with the model and
        // preset passed into the constructor.
        this.updateControls();
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Enter and keypad Enter confirm and close the screen.
        if (input.comp_4795() == GLFW.GLFW_KEY_ENTER || input.comp_4795() == GLFW.GLFW_KEY_KP_ENTER) {
            this.method_25419();
            return true;
        }

        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        // The update is sent before super.method_25419, so it carries the values as they stood
        // when the screen closed.
        this.sendUpdate();
        super.method_25419();
    }

    @Override
    public void method_25432() {
        // Because method_25419 may also run, the sent flag ensures the server receives only one
        // update.
        this.sendUpdate();
        super.method_25432();
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 58, 0xFFFFFFFF);
        context.method_27534(this.field_22793,
                class_2561.method_43470("Wall-mounted street sign with the same access rules as road signs."),
                this.field_22789 / 2, this.field_22790 / 2 - 46, 0xFFAAAAAA);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void sendUpdate() {
        // If textField is null, the setup in method_25426 never ran and no values have been
        // collected, so no packet is sent.
        if (this.sent || this.textField == null) {
            return;
        }

        this.sent = true;
        ClientPlayNetworking.send(new WhcNetworking.UpdateStreetSignPayload(
                this.pos,
                this.textField.method_1882(),
                this.secondaryTextField == null ? "" : this.secondaryTextField.method_1882(),
                this.model,
                this.preset
        ));
    }

    private void updateControls() {
        // The null checks let this method run safely before the widgets are built.
        if (this.secondaryTextField != null) {
            boolean hasSecondText = this.model.hasSecondText();
            this.secondaryTextField.method_1862(hasSecondText);
            this.secondaryTextField.method_1888(hasSecondText);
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

    private class_2561 getPresetButtonText() {
        return class_2561.method_43470("Preset: " + this.preset.getDisplayName());
    }
}
