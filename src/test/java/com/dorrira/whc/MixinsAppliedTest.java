package com.dorrira.whc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.HashMap;
import net.fabricmc.loader.impl.launch.WhcLauncher;
import net.fabricmc.loader.impl.mixin.MixinLoader;
import org.junit.jupiter.api.Test;

// The start applies all 15 mixins of whc.mixins.json, and they are in force where the tests run
// (other tests show each one at work, e.g. CreativeInventoryTest, NoclipTest).
// (Not in com.dorrira.whc.mixin: Mixin refuses to load any other class of its mixin package.)
class MixinsAppliedTest {
    @Test
    void theStartAppliesEveryMixin() {
        WhcLauncher game = WhcLauncher.start(new HashMap<>());
        try {
            assertSame(MixinLoader.create(), getClass().getClassLoader());
            assertEquals(15, MixinLoader.applyAll().size());
        } finally {
            game.stop();
        }
    }
}
