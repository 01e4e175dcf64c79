// Stand-in for Minecraft's AbstractBlock (intermediary class_4970): not the real game class.
// The overridable block behaviour with plain defaults, and the block settings.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 field_23160;
    protected final boolean field_23159;

    protected class_4970(class_2251 settings) {
        this.field_23160 = settings;
        this.field_23159 = settings.collidable;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    // createCodec: a codec that makes the block from default settings
    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        // The codec always builds the block from default settings and reads nothing, unlike
        // Minecraft's block codec, which decodes the block's settings.
        return MapCodec.unit(() -> factory.apply(class_2251.method_9637()));
    }

    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        return state;
    }

    protected class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }

    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23159 ? state.method_26204().method_9530(state, world, pos, context) : class_259.method_1073();
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }

    // canReplace: replaceable states give way unless the placed item is this block's own item
    protected boolean method_9616(class_2680 state, class_1750 ctx) {
        return state.method_45474() && (ctx.method_8041().method_7960() || ctx.method_8041().method_7909() != state.method_26204().method_8389());
    }

    protected class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_52423;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) { return state; }

    protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
    // getCameraCollisionShape: the collision shape
    protected class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return method_9549(state, world, pos, context); }

    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler, boolean isPrecise) {}

    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    // neighborUpdate: a block next to this one changed
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, boolean notify) {}

    // onBlockAdded: this state was just set in the world in place of another block
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {}

    public static class class_2251 {
        boolean collidable = true, opaque = true, air, replaceable;
        float hardness, resistance;
        java.util.function.ToIntFunction<class_2680> luminance = state -> 0;
        class_5321<class_2248> registryKey;

        public static class_2251 method_9637() { return new class_2251(); }

        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0, resistance); return this; }
        public class_2251 method_51371() { replaceable = true; return this; }
        class_2251 air() { air = true; return this; }
        public class_2251 method_9631(java.util.function.ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }
        public class_2251 method_63500(class_5321<class_2248> key) { registryKey = key; return this; }
    }
}
