/*
 * Makes a waterloggable railing that is a thin, full-height panel on one side of its block, chosen
 * by FACING. It also has a TOP flag that WhcItems.BUILD_HAMMER toggles. Placement stores the
 * player's horizontal facing itself, not its opposite as the sibling blocks do, so the panel lands
 * on the side the player is looking toward. Waterlogging works as in the other blocks: neighbor
 * updates schedule water ticks, and the block reports still water while WATERLOGGED is true.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;
import com.dorrira.whc.item.WhcItems;

import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class RailingBlock extends class_2383 implements class_3737 {
    /**
     * The codec is built from the settings-only constructor.
     */
    public static final MapCodec<RailingBlock> CODEC = method_54094(RailingBlock::new);

    @Override
    protected MapCodec<? extends RailingBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * TOP is this block's own boolean property, not a shared one. It starts true, placement sets
     * it true, and only the hammer clears it. The shape method never reads it.
     */
    public static final class_2746 TOP = class_2746.method_11825("top");


    public RailingBlock(class_4970.class_2251 settings) {
        // The settings pass through method_22488 before reaching super.
        super(settings.method_22488());
        // The default state is field_11043 facing, not waterlogged and TOP true.
        this.method_9590((this.method_9564().method_11657(class_2383.field_11177, class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(TOP, true)));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, WATERLOGGED, TOP);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 direction = ctx.method_8038();
        class_2338 blockPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
        // FACING is taken directly from the player's horizontal facing. WATERLOGGED is true only
        // when water already fills the target position.
        return this.method_9564()
                .method_11657(class_2383.field_11177, ctx.method_8042())
                .method_11657(TOP, true)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    //scheduling a water tick while waterlogged
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // The water tick uses water's tick rate and is rescheduled on every neighbor update
            // while waterlogged.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The hammer only acts on the server and with the field_5808 hand.
        if (!world.method_8608() && (hand == class_1268.field_5808)) {
            if (stack.method_7909() == WhcItems.BUILD_HAMMER){
                // Cycling a boolean property flips it, so each hammer use alternates TOP between
                // true and false.
                world.method_8501(pos, state.method_28493(TOP));
            }
        }
        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    //reporting water as the fluid when waterlogged
    @Override
    public class_3610 method_9545(class_2680 state) {
        // The still water state is reported with false passed, and otherwise the fluid state comes
        // from super.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The coordinates are block fractions, and each panel is 0.1875 thick (3 of 16 pixels) and
        // full height. For example, field_11034 covers x from 0.8125 to 1.0, and field_11043
        // covers z from 0 to 0.1875.
        return switch (state.method_11654(field_11177))
        {
            case field_11034 -> class_259.method_1081(0.8125, 0.0, 0.0, 1.0, 1.0, 1.0);
            case field_11035 -> class_259.method_1081(0.0, 0.0, 0.8125, 1.0, 1.0, 1.0);
            case field_11039 -> class_259.method_1081(0.0, 0.0, 0.0, 0.1875, 1.0, 1.0);
            case field_11043 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 0.1875);
            default -> class_259.method_1081(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
        };
    }
}
