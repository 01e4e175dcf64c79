/*
 * Holds the creative tab and scroll position captured before the wheel opens, for one later read.
 * Each consume method returns its value and clears it, so a second call gets null. The boxed Float
 * lets null mean no saved scroll, and hasSavedState is true while either value remains.
 */
package com.dorrira.whc.client.wheel;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1761;

@Environment(EnvType.CLIENT)
public final class CreativeWheelState {
    private static class_1761 selectedTab;
    private static Float scrollPosition;

    private CreativeWheelState() {
    }

    public static void capture(class_1761 tab, float scroll) {
        selectedTab = tab;
        scrollPosition = scroll;
    }

    public static class_1761 consumeSelectedTab() {
        class_1761 tab = selectedTab;
        selectedTab = null;
        return tab;
    }

    public static Float consumeScrollPosition() {
        Float scroll = scrollPosition;
        scrollPosition = null;
        return scroll;
    }

    public static boolean hasSavedState() {
        return selectedTab != null || scrollPosition != null;
    }
}
