/*
 * A plant block that adds an on_slab flag, so its model can change when the block beneath is a
 * bottom slab or one of the mod's slab-shaped blocks. The flag is set on placement from the block
 * directly below. It is refreshed whenever an update arrives from below, after the parent plant's
 * own update logic has produced its state.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2771;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class WhcSlabPlantBlock extends WhcPlantBlock {
    /**
     * The flag is stored in the block state so the model can be chosen per block.
     */
    public static final class_2746 ON_SLAB = class_2746.method_11825("on_slab");

    public WhcSlabPlantBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(ON_SLAB, false));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The parent may reject placement by returning null. That null is passed on unchanged, so
        // only a real state receives the flag.
        class_2680 state = super.method_9605(ctx);
        if (state == null) {
            return null;
        }
        // The flag is tested against the block one position below the placement position.
        return state.method_11657(ON_SLAB,
                shouldUseSlabModel(ctx.method_8045().method_8320(ctx.method_8037().method_10074())));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(ON_SLAB);
    }

    @Override
    public class_2680 method_9559(
            class_2680 state,
            class_4538 world,
            class_10225 tickView,
            class_2338 pos,
            class_2350 direction,
            class_2338 neighborPos,
            class_2680 neighborState,
            class_5819 random
    ) {
        // The parent runs first because it may return a state of another block. The flag is only
        // applied to whatever it produced.
        class_2680 updatedState =
                super.method_9559(
                        state,
                        world,
                        tickView,
                        pos,
                        direction,
                        neighborPos,
                        neighborState,
                        random
                );
        // Only updates coming from below can change the slab beneath. The method_27852 check skips
        // states that no longer belong to this block, since those lack ON_SLAB.
        if (direction == class_2350.field_11033 && updatedState.method_27852(this)) {
            return updatedState.method_11657(ON_SLAB, shouldUseSlabModel(neighborState));
        }
        return updatedState;
    }

    /**
     * For a vanilla slab, the type is read only after method_28498 confirms the property exists,
     * because reading a missing property would throw. Only the bottom type counts; top and double
     * slabs leave the flag false.
     */
    private static boolean shouldUseSlabModel(class_2680 state) {
        class_2248 block = state.method_26204();
        if (block instanceof class_2482) {
            return state.method_28498(class_2741.field_12485)
                    && state.method_11654(class_2741.field_12485) == class_2771.field_12681;
        }
        // The mod's own slab-shaped blocks count whatever their state.
        return block instanceof PathSlabBlock
                || block instanceof SlabModelsBlock
                || block instanceof HorizontalFacingSlabCollisionBlock;
    }
}
