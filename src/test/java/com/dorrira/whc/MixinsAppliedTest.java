package com.dorrira.whc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrira.whc.item.WhcItemGroups;
import com.dorrira.whc.mixin.client.CreativeInventoryScreenAccessor;
import com.dorrira.whc.mixin.client.HandledScreenAccessor;
import java.util.HashMap;
import java.util.List;
import net.fabricmc.fabric.impl.itemgroup.FabricItemGroupImpl;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.fabricmc.loader.impl.mixin.MixinLoader;
import net.minecraft.class_1761;
import net.minecraft.class_481;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

// Issue 6: the start applies all 15 mixins of whc.mixins.json, and they are in force where the tests run.
// (Not in com.dorrira.whc.mixin: Mixin refuses to load any other class of its mixin package.)
class MixinsAppliedTest {
    @Test
    void theStartAppliesEveryMixin() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            assertSame(MixinLoader.create(), getClass().getClassLoader());
            assertEquals(15, MixinLoader.applyAll().size());

            // ItemGroupsMixin keeps only search, inventory and the 25 whc tabs, 10 a page.
            List<class_1761> whcTabs = class_7706.method_47335().stream()
                    .filter(tab -> class_7923.field_44687.method_10221(tab).method_12836().equals("whc")).toList();
            assertEquals(25, whcTabs.size());
            assertTrue(class_7706.method_47335().size() <= 27);
            assertEquals(2, whcTabs.stream().mapToInt(FabricItemGroupImpl::fabric_getPage).max().getAsInt());

            // The creative screen opens on Wood Blocks (CreativeInventoryScreenMixin), read through the accessors.
            class_481 screen = new class_481(game.client().field_1724);
            game.client().method_1507(screen);
            assertSame(class_7923.field_44687.method_46747(WhcItemGroups.WOOD_BLOCKS).comp_349(), CreativeInventoryScreenAccessor.whc$getSelectedTab());
            assertEquals((screen.field_22789 - 195) / 2, ((HandledScreenAccessor) screen).whc$getX()); // the creative screen is 195 wide
        } finally {
            game.stop();
        }
    }
}
