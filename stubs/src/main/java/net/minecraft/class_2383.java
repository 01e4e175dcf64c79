// Stand-in for Minecraft's HorizontalFacingBlock (intermediary class_2383): not the real game class.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2383 extends class_2248 {
    public static final class_2754<class_2350> field_11177 = class_2741.field_12481;

    protected class_2383(class_4970.class_2251 settings) { super(settings); }

    @Override
    protected abstract MapCodec<? extends class_2383> method_53969();

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Unlike Minecraft's class, this stub overrides rotation but not mirroring.
        return state.method_11657(field_11177, rotation.method_10503(state.method_11654(field_11177)));
    }
}
