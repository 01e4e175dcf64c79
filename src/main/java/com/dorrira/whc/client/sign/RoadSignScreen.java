/*
 * Editor screen for one road sign, opened with the sign's current text, model and preset, and
 * sending one update payload back when it ends. Initialization builds three text fields and five
 * buttons. updateModelControls then restacks them, hiding text fields the chosen model does not
 * use and refreshing labels and enabled states. The category, size, model and preset buttons only
 * change the local model and preset. Nothing reaches the server until sendUpdate runs on close or
 * removal, guarded so it sends at most once.
 */
package com.dorrira.whc.client.sign;

import com.dorrira.whc.block.custom.RoadSignBlock;
import com.dorrira.whc.network.WhcNetworking;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11908;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class RoadSignScreen extends class_437 {
    private final class_2338 pos;
    private final String initialText;
    private final String initialSecondaryText;
    private final String initialTertiaryText;
    /**
     * Changed by the cycle buttons and sent as it stands by sendUpdate.
     */
    private RoadSignBlock.RoadSignModel model;
    private RoadSignBlock.RoadSignPreset preset;
    private class_342 textField;
    private class_342 secondaryTextField;
    private class_342 tertiaryTextField;
    private class_4185 categoryButton;
    private class_4185 sizeButton;
    private class_4185 modelButton;
    private class_4185 presetButton;
    /**
     * Set once the payload has gone out, so a close followed by removal does not send a second
     * one.
     */
    private boolean sent;

    public RoadSignScreen(class_2338 pos, String initialText, String initialSecondaryText, String initialTertiaryText, RoadSignBlock.RoadSignModel model, RoadSignBlock.RoadSignPreset preset) {
        super(class_2561.method_43470("Edit Road Sign"));
        this.pos = pos;
        this.initialText = initialText;
        this.initialSecondaryText = initialSecondaryText;
        this.initialTertiaryText = initialTertiaryText;
        this.model = model;
        this.preset = preset;
    }

    @Override
    protected void method_25426() {
        // This method can run again on the same screen, as on a window resize; reading from the
        // old fields keeps typed text instead of resetting to the initial values.
        String text = this.textField == null ? this.initialText : this.textField.method_1882();
        String secondaryText = this.secondaryTextField == null ? this.initialSecondaryText : this.secondaryTextField.method_1882();
        String tertiaryText = this.tertiaryTextField == null ? this.initialTertiaryText : this.tertiaryTextField.method_1882();
        // These Y positions are provisional, since updateModelControls moves every control to its
        // stacked position.
        this.textField = new class_342(this.field_22793, this.field_22789 / 2 - 120, this.field_22790 / 2 - 44, 240, 20, class_2561.method_43470("Sign text"));
        // Each field accepts at most 64 characters.
        this.textField.method_1880(64);
        this.textField.method_1852(text);
        this.method_37063(this.textField);
        // Focusing goes through the method_48265 override, which runs updateModelControls while
        // the buttons are still null on the first run (hence its null checks), or still refer to
        // the previous run's buttons on a rebuild.
        this.method_48265(this.textField);
        this.secondaryTextField = new class_342(this.field_22793, this.field_22789 / 2 - 120, this.field_22790 / 2 - 18, 240, 20, class_2561.method_43470("Second sign text"));
        this.secondaryTextField.method_1880(64);
        this.secondaryTextField.method_1852(secondaryText);
        this.method_37063(this.secondaryTextField);
        this.tertiaryTextField = new class_342(this.field_22793, this.field_22789 / 2 - 120, this.field_22790 / 2 + 8, 240, 20, class_2561.method_43470("Third sign text"));
        this.tertiaryTextField.method_1880(64);
        this.tertiaryTextField.method_1852(tertiaryText);
        this.method_37063(this.tertiaryTextField);

        this.categoryButton = this.method_37063(class_4185.method_46430(this.getCategoryButtonText(), button -> {
            this.model = this.model.nextCategory();
            this.updateModelControls();
        }).method_46434(this.field_22789 / 2 - 120, this.field_22790 / 2 + 36, 240, 20).method_46431());
        this.sizeButton = this.method_37063(class_4185.method_46430(this.getSizeButtonText(), button -> {
            this.model = this.model.nextSize();
            this.updateModelControls();
        }).method_46434(this.field_22789 / 2 - 120, this.field_22790 / 2 + 62, 240, 20).method_46431());
        this.modelButton = this.method_37063(class_4185.method_46430(this.getModelButtonText(), button -> {
            // A null result leaves the model unchanged; the labels are refreshed either way.
            RoadSignBlock.RoadSignModel nextModel = this.model.nextInCategoryAndSize();
            if (nextModel != null) {
                this.model = nextModel;
            }
            this.updateModelControls();
        }).method_46434(this.field_22789 / 2 - 120, this.field_22790 / 2 + 88, 240, 20).method_46431());
        this.presetButton = this.method_37063(class_4185.method_46430(this.getPresetButtonText(), button -> {
            this.preset = this.preset.next();
            this.updateModelControls();
        }).method_46434(this.field_22789 / 2 - 120, this.field_22790 / 2 + 114, 240, 20).method_46431());
        // Done is kept in no field; updateModelControls finds it by this exact label, so changing
        // the string stops it from being repositioned.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
                .method_46434(this.field_22789 / 2 - 40, this.field_22790 / 2 + 140, 80, 20)
                .method_46431());
        // For a model with only the first line, this places category at height/2 - 44, size at -18
        // and text at +8. The two hidden fields and the model button share +34, preset goes to +60
        // and Done to +86.
        this.updateModelControls();
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Enter and keypad Enter confirm the sign
        if (input.comp_4795() == GLFW.GLFW_KEY_ENTER || input.comp_4795() == GLFW.GLFW_KEY_KP_ENTER) {
            // Closing goes through method_25419, which sends the update before the screen closes.
            this.method_25419();
            return true;
        }

        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        // Both close and removal call sendUpdate, so the edit is sent however the screen ends; the
        // sent flag turns the later call into a no-op.
        this.sendUpdate();
        super.method_25419();
    }

    @Override
    public void method_25432() {
        this.sendUpdate();
        super.method_25432();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 72, 0xFFFFFFFF);
        context.method_27534(
                this.field_22793,
                class_2561.method_43470("Choose type, text, model, and preset for the visible board faces."),
                this.field_22789 / 2,
                this.field_22790 / 2 - 60,
                0xFFAAAAAA
        );
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private void sendUpdate() {
        // A screen whose init never ran sends nothing. Hidden second and third fields still send
        // their current contents.
        if (this.sent || this.textField == null) {
            return;
        }

        this.sent = true;
        ClientPlayNetworking.send(new WhcNetworking.UpdateRoadSignPayload(
                this.pos,
                this.textField.method_1882(),
                this.secondaryTextField == null ? "" : this.secondaryTextField.method_1882(),
                this.tertiaryTextField == null ? "" : this.tertiaryTextField.method_1882(),
                this.model,
                this.preset
        ));
    }

    private void updateModelControls() {
        // Stacks controls 26 units apart from height/2 - 44 in this order: category, size, first
        // text, second text, third text, model, preset, Done.
        int layoutY = this.field_22790 / 2 - 44;

        if (this.categoryButton != null) {
            this.categoryButton.method_46419(layoutY);
            this.categoryButton.method_25355(this.getCategoryButtonText());
            // The category button is enabled only when some other category has models.
            this.categoryButton.field_22763 = this.hasAnotherCategory();
            layoutY += 26;
        }

        if (this.sizeButton != null) {
            this.sizeButton.method_46419(layoutY);
            this.sizeButton.method_25355(this.getSizeButtonText());
            // The size button is enabled only if the current category has models in some other
            // size.
            this.sizeButton.field_22763 = this.hasAnotherSize();
            layoutY += 26;
        }

        if (this.textField != null) {
            this.textField.method_46419(layoutY);
            layoutY += 26;
        }

        if (this.secondaryTextField != null) {
            boolean visible = this.model.hasSecondText();
            this.secondaryTextField.method_46419(layoutY);
            // A hidden field is also made non-editable; it is still moved to the current Y but
            // does not push later controls down.
            this.secondaryTextField.method_1862(visible);
            this.secondaryTextField.method_1888(visible);
            if (visible) {
                layoutY += 26;
            }
        }

        if (this.tertiaryTextField != null) {
            boolean visible = this.model.hasThirdText();
            this.tertiaryTextField.method_46419(layoutY);
            this.tertiaryTextField.method_1862(visible);
            this.tertiaryTextField.method_1888(visible);
            if (visible) {
                layoutY += 26;
            }
        }

        if (this.modelButton != null) {
            this.modelButton.method_46419(layoutY);
            this.modelButton.method_25355(this.getModelButtonText());
            layoutY += 26;
        }

        if (this.presetButton != null) {
            this.presetButton.method_46419(layoutY);
            this.presetButton.method_25355(this.getPresetButtonText());
            layoutY += 26;
        }

        for (class_364 child : this.method_25396()) {
            // Stops at the first button labelled Done.
            if (child instanceof class_4185 button && button.method_25369().getString().equals("Done")) {
                button.method_46419(layoutY);
                break;
            }
        }
    }

    @Override
    protected void method_48265(class_364 element) {
        // Re-running the layout whenever initial focus is applied keeps positions and labels in
        // step with the current model.
        super.method_48265(element);
        this.updateModelControls();
    }

    /**
     * True as soon as any category other than the current one reports models; with only one
     * populated category this returns false.
     */
    private boolean hasAnotherCategory() {
        for (RoadSignBlock.RoadSignCategory category : RoadSignBlock.RoadSignCategory.values()) {
            if (category != this.model.getCategory() && category.hasModels()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasAnotherSize() {
        for (RoadSignBlock.RoadSignSize size : RoadSignBlock.RoadSignSize.values()) {
            // Only sizes within the current category count, so switching size never changes the
            // category.
            if (size != this.model.getSize() && this.model.getCategory().hasModels(size)) {
                return true;
            }
        }
        return false;
    }

    private class_2561 getCategoryButtonText() {
        // The " (More soon)" suffix appears exactly when updateModelControls disables this button.
        String suffix = this.hasAnotherCategory() ? "" : " (More soon)";
        return class_2561.method_43470("Type: " + this.model.getCategory().getDisplayName() + suffix);
    }

    private class_2561 getModelButtonText() {
        return class_2561.method_43470("Model: " + this.model.getDisplayName());
    }

    private class_2561 getSizeButtonText() {
        String suffix = this.hasAnotherSize() ? "" : " (More soon)";
        return class_2561.method_43470("Size: " + this.model.getSize().getDisplayName() + suffix);
    }

    private class_2561 getPresetButtonText() {
        return class_2561.method_43470("Preset: " + this.preset.getDisplayName());
    }
}
