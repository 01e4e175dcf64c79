/*
 * A wheel screen that shows item variants through the static WheelOverlay and then hands a chosen
 * stack back to the player. method_25426 opens the overlay with the variants and method_25432
 * closes it, so the overlay's state lives only as long as this screen does. Input is routed as
 * follows: clicks and releases go to the overlay, a release over a hotbar slot places the stack
 * there, and scrolling adds the hovered stack to the first empty hotbar slot. Leaving always
 * switches back to returnTo, and only leaving with the selection can also put that stack on the
 * cursor.
 */
package com.dorrira.whc.client.wheel;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class WheelQuickScreen extends class_437 {
    /**
     * Stacks handed to WheelOverlay.open when the screen is set up; the screen keeps the list as
     * given.
     */
    private final List<class_1799> variants;
    /**
     * Screen restored on every close; when it is a class_465, a transferred selection also goes
     * onto its cursor.
     */
    private final class_437 returnTo;

    public WheelQuickScreen(List<class_1799> variants, class_437 returnTo) {
        super(class_2561.method_43473());
        this.variants = variants;
        this.returnTo = returnTo;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        WheelOverlay.open(variants);
    }

    @Override
    public void method_25432() {
        WheelOverlay.close();
        super.method_25432();
    }

    @Override
    public boolean method_25422() {
        return true;
    }

    @Override
    public void method_25419() {
        close(true);
    }

    private void close(boolean transferSelection) {
        class_310 client = class_310.method_1551();
        // The selection is read before method_1507 switches screens, so closing the overlay in
        // method_25432 cannot clear it if that runs during the switch.
        class_1799 selectedStack = transferSelection ? WheelOverlay.getSelectedStackCopy() : class_1799.field_8037;
        client.method_1507(returnTo);
        // Placement needs both a non-empty stack and a returnTo that is a class_465; otherwise
        // only the screen switch happens.
        if (!selectedStack.method_7960() && returnTo instanceof class_465<?>) {
            BlockWheelClient.placeOnCursor(client, selectedStack);
        }
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Key presses are reported as handled and ignored; only key releases act.
        return true;
    }

    @Override
    public boolean method_16803(class_11908 input) {
        // Releasing the wheel key takes the selection along; Escape closes without it
        if (input.comp_4795() == GLFW.GLFW_KEY_C) {
            method_25419();
        } else if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
            close(false);
        }
        return true;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        WheelOverlay.handleMouseClick(click.comp_4798(), click.comp_4799(), click.method_74245());
        return true;
    }

    @Override
    public boolean method_25406(class_11909 click) {
        class_310 client = class_310.method_1551();
        WheelOverlay.ReleaseResult releaseResult = WheelOverlay.handleMouseRelease(click.comp_4798(),
                click.comp_4799(), click.method_74245());
        // A negative hotbarIndex means the release landed outside the hotbar, so nothing is
        // placed.
        if (releaseResult.hotbarIndex() >= 0) {
            BlockWheelClient.placeInHotbar(client, releaseResult.stack(), releaseResult.hotbarIndex());
        }
        return true;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // A scroll event with both amounts zero is consumed without doing anything.
        if (verticalAmount == 0.0d && horizontalAmount == 0.0d) {
            return true;
        }
        class_310 client = class_310.method_1551();
        class_1799 hovered = WheelOverlay.getHoveredStackCopy();
        if (hovered.method_7960()) {
            return true;
        }
        // The duplicate check runs before the free-slot search, so a stack already in the hotbar
        // reports that even when the hotbar is full.
        if (BlockWheelClient.isInHotbar(client, hovered)) {
            BlockWheelClient.actionbar(client, "Already in hotbar.");
            return true;
        }
        int emptySlot = BlockWheelClient.findFirstEmptyHotbarSlot(client);
        if (emptySlot < 0) {
            BlockWheelClient.actionbar(client, "No empty hotbar slot.");
            return true;
        }
        BlockWheelClient.placeInHotbar(client, hovered, emptySlot);
        // The slot index is zero-based, so index 0 is shown as "Added to hotbar 1."
        BlockWheelClient.actionbar(client, "Added to hotbar " + (emptySlot + 1) + ".");
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The overlay is drawn first and the base rendering after it, so anything super draws
        // appears on top.
        WheelOverlay.render(context, delta);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
