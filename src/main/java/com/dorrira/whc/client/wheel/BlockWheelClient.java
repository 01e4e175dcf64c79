/*
 * Opens a quick-pick screen of block variants with a key, C by default. The source is either the
 * block held in the world or the slot under the mouse in a container screen. A tick listener
 * handles world presses and a per-screen keyboard listener handles presses inside container
 * screens; both end in openWheel, which builds the variant list through BlockVariantFinder.
 * Helpers put a chosen variant into the hotbar or onto the cursor. When method_68878 is true they
 * make a one-item copy; otherwise the stack must already be in the inventory and is moved with
 * slot clicks the server also applies.
 */
package com.dorrira.whc.client.wheel;

import com.dorrira.whc.WhcMod;
import com.dorrira.whc.WhcModClient;
import com.dorrira.whc.mixin.client.CreativeInventoryScreenAccessor;
import com.dorrira.whc.mixin.client.HandledScreenAccessor;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.class_3675;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_481;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class BlockWheelClient {
    private static class_304 openWheelKey;
    private static boolean initialized;
    private static boolean worldOpenKeyWasDown;

    private BlockWheelClient() {
    }

    /**
     * Repeated calls return at once, so the binding and listeners are registered only once.
     */
    public static void initialize() {
        if (initialized) {
            return;
        }

        initialized = true;
        openWheelKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.whc.block_wheel.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                WhcModClient.KEY_CATEGORY
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The registered binding is polled and edge-detected so holding it opens the wheel
            // only once.
            boolean keyDown = openWheelKey.method_1434();
            // Only fires with no screen open; inside inventories the key is handled by the keyboard
            // event below instead.
            if (client.field_1755 == null && keyDown && !worldOpenKeyWasDown) {
                openFromHeldBlock(client);
            }
            worldOpenKeyWasDown = keyDown;
        });

        // A keyboard listener is attached to each container screen as it is initialized, so the
        // key works inside any of them.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (!(screen instanceof class_465<?> handledScreen)) {
                return;
            }

            ScreenKeyboardEvents.afterKeyPress(handledScreen).register((currentScreen, input) -> {
                // A focused text field, such as a search box, keeps typing C from opening the
                // wheel.
                if (openWheelKey.method_1417(input) && !isTextFieldFocused(currentScreen)) {
                    openFromInventorySlot(client, handledScreen);
                }
            });
        });
    }

    /**
     * Looks only at the screen's direct children for a text field that holds focus.
     */
    private static boolean isTextFieldFocused(class_437 screen) {
        for (Object child : screen.method_25396()) {
            if (child instanceof class_342 textField && textField.method_25370()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a player inventory index to the slot of the currently open handler by matching both the
     * owning inventory and the index. Returns null when that handler shows no such slot.
     */
    private static class_1735 findPlayerSlot(class_310 client, int inventoryIndex) {
        for (class_1735 slot : client.field_1724.field_7512.field_7761) {
            if (slot.field_7871 == client.field_1724.method_31548() && slot.method_34266() == inventoryIndex) {
                return slot;
            }
        }
        return null;
    }

    private static void openFromHeldBlock(class_310 client) {
        if (client.field_1724 == null) {
            return;
        }

        class_1799 heldStack = client.field_1724.method_6047();
        if (!(heldStack.method_7909() instanceof class_1747)) {
            actionbar(client, "Hold a block in your hand and press C.");
            return;
        }

        openWheel(client, heldStack, null);
    }

    private static void openFromInventorySlot(class_310 client, class_465<?> handledScreen) {
        // Pressing the key while the wheel screen is already open does nothing.
        if (client.field_1724 == null || client.field_1755 instanceof WheelQuickScreen) {
            return;
        }

        class_1735 hoveredSlot = getHoveredSlot(client, handledScreen);
        if (hoveredSlot == null || !hoveredSlot.method_7681()) {
            actionbar(client, "Hover a block item and press C.");
            return;
        }

        class_1799 hoveredStack = hoveredSlot.method_7677();
        if (!(hoveredStack.method_7909() instanceof class_1747)) {
            actionbar(client, "That item is not a block.");
            return;
        }

        // Saves the creative tab and scroll position before switching screens, so they can be
        // restored after the wheel closes.
        if (handledScreen instanceof class_481 creativeScreen) {
            CreativeInventoryScreenAccessor accessor = (CreativeInventoryScreenAccessor)creativeScreen;
            CreativeWheelState.capture(CreativeInventoryScreenAccessor.whc$getSelectedTab(), accessor.whc$getScrollPosition());
        }

        openWheel(client, hoveredStack, handledScreen);
    }

    /**
     * returnScreen is null when the wheel is opened from the world.
     */
    private static void openWheel(class_310 client, class_1799 stack, class_437 returnScreen) {
        class_2960 familyStem = BlockVariantFinder.findFamilyStem(stack);
        List<class_1799> variants = BlockVariantFinder.collectVariants(familyStem);
        if (variants.isEmpty()) {
            actionbar(client, "No variants found for " + familyStem.method_12832() + ".");
            return;
        }

        WhcMod.LOGGER.info("Opening block wheel for {}", familyStem);
        client.method_1507(new WheelQuickScreen(variants, returnScreen));
    }

    /**
     * Prefers the focused slot read through the accessor; any error there falls back to
     * hit-testing.
     */
    private static class_1735 getHoveredSlot(class_310 client, class_465<?> handledScreen) {
        try {
            class_1735 focusedSlot = ((HandledScreenAccessor)handledScreen).whc$getFocusedSlot();
            if (focusedSlot != null) {
                return focusedSlot;
            }
        } catch (Throwable ignored) {
        }

        // Converts window pixels to GUI units by the scale factor, then tests each slot's 16 by 16
        // box offset by the screen's origin. At scale 2, a mouse at (300, 200) becomes (150, 100).
        // That point falls inside a slot spanning x 144 to 159 when the origin x is 100 and the
        // slot x is 44.
        double mouseX = client.field_1729.method_1603() / client.method_22683().method_4495();
        double mouseY = client.field_1729.method_1604() / client.method_22683().method_4495();
        int guiX = ((HandledScreenAccessor)handledScreen).whc$getX();
        int guiY = ((HandledScreenAccessor)handledScreen).whc$getY();

        for (class_1735 slot : handledScreen.method_17577().field_7761) {
            int slotX = guiX + slot.field_7873;
            int slotY = guiY + slot.field_7872;
            if (mouseX >= slotX && mouseX < slotX + 16 && mouseY >= slotY && mouseY < slotY + 16) {
                return slot;
            }
        }

        return null;
    }

    /**
     * Scans hotbar indices 0 to 8, skipping empty stacks, for one that matches the given stack
     * under method_7984.
     */
    static boolean isInHotbar(class_310 client, class_1799 stack) {
        if (client.field_1724 == null) {
            return false;
        }

        for (int i = 0; i < 9; i++) {
            class_1799 current = client.field_1724.method_31548().method_5438(i);
            if (!current.method_7960() && class_1799.method_7984(current, stack)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the lowest empty hotbar index, or -1 when all nine slots are filled or there is no
     * player.
     */
    static int findFirstEmptyHotbarSlot(class_310 client) {
        if (client.field_1724 == null) {
            return -1;
        }

        for (int i = 0; i < 9; i++) {
            if (client.field_1724.method_31548().method_5438(i).method_7960()) {
                return i;
            }
        }

        return -1;
    }

    static boolean placeInHotbar(class_310 client, class_1799 chosenStack, int hotbarIndex) {
        if (client.field_1724 == null) {
            return false;
        }

        // This branch makes a one-item copy instead of taking one from the inventory. The copy is
        // set locally and the player's handler is synced. It is then sent for handler slot 36 +
        // hotbarIndex, where the hotbar starts, so index 2 goes to slot 38.
        if (client.field_1724.method_68878()) {
            if (client.field_1761 != null) {
                class_1799 hotbarStack = chosenStack.method_46651(1);
                client.field_1724.method_31548().method_5447(hotbarIndex, hotbarStack);
                client.field_1724.field_7498.method_7623();
                client.field_1761.method_2909(hotbarStack, 36 + hotbarIndex);
                return true;
            }
            return false;
        }

        // -1 means no matching stack is in the inventory.
        int inventoryIndex = client.field_1724.method_31548().method_7395(chosenStack);
        if (inventoryIndex < 0) {
            actionbar(client, "You do not have that block in survival.");
            return false;
        }

        // The stack is already in the target hotbar slot, so no click is needed.
        if (inventoryIndex == hotbarIndex) {
            return true;
        }

        // The swap is sent as a slot click so the server applies it as well.
        class_1735 sourceSlot = findPlayerSlot(client, inventoryIndex);
        if (client.field_1761 == null || sourceSlot == null) {
            return false;
        }
        // A swap click with the hotbar index as the button exchanges the source slot with that
        // hotbar slot.
        client.field_1761.method_2906(client.field_1724.field_7512.field_7763, sourceSlot.field_7874, hotbarIndex, class_1713.field_7791, client.field_1724);
        return true;
    }

    /**
     * Requires a container screen and an empty cursor, so nothing already held is replaced.
     */
    static boolean placeOnCursor(class_310 client, class_1799 chosenStack) {
        if (client.field_1724 == null || !(client.field_1755 instanceof class_465<?> handledScreen)) {
            return false;
        }

        class_1703 screenHandler = handledScreen.method_17577();
        if (!screenHandler.method_34255().method_7960()) {
            actionbar(client, "Your cursor is already holding an item.");
            return false;
        }

        if (client.field_1724.method_68878()) {
            screenHandler.method_34254(chosenStack.method_46651(1));
            screenHandler.method_7623();
            return true;
        }

        int inventoryIndex = client.field_1724.method_31548().method_7395(chosenStack);
        if (inventoryIndex < 0) {
            actionbar(client, "You do not have that block in survival.");
            return false;
        }

        // Takes one item out of the inventory stack onto the cursor, shrinking the source by one:
        // a right click takes half the stack and each further one puts an item back. They are
        // sent as slot clicks so the server applies them as well.
        class_1735 sourceSlot = findPlayerSlot(client, inventoryIndex);
        if (client.field_1761 == null || sourceSlot == null) {
            return false;
        }
        // With 10 in the source, the first click lifts 5 to the cursor and four more clicks put 4
        // back. That ends with 1 on the cursor and 9 in the slot. A source of 1 needs one click
        // and leaves the slot empty.
        do {
            client.field_1761.method_2906(screenHandler.field_7763, sourceSlot.field_7874, 1, class_1713.field_7790, client.field_1724);
        } while (screenHandler.method_34255().method_7947() > 1);
        return true;
    }

    /**
     * Passing true shows the message in the overlay above the hotbar rather than in chat.
     */
    static void actionbar(class_310 client, String message) {
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470(message), true);
        }
    }
}
