/*
 * Furnace variant that adds a waterlogged property next to its facing and lit properties, and lets
 * a build hammer flip the lit flag. Placement takes the facing from the player and the waterlogged
 * flag from the fluid at the target position. While waterlogged, neighbor updates schedule a water
 * tick and the block reports still water as its fluid. Hammer clicks change state only on the
 * server and only from the main hand, yet return success on both sides so the click ends there.
 */
package com.dorrira.whc.block.custom;

import com.dorrira.whc.item.WhcItems;

import net.minecraft.class_10225;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_3865;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FurnaceBlock extends class_3865 implements class_3737 {

    /**
     * Reusing the shared waterlogged property lets the generic fluid-fillable behaviour of
     * class_3737 read and write the same flag.
     */
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public FurnaceBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts facing north, dry and unlit; each property set here must also be registered in
        // method_9515, or setting it throws.
        this.method_9590(this.method_9564()
                .method_11657(class_2741.field_12481, class_2350.field_11043)
                .method_11657(WATERLOGGED, false)
                .method_11657(field_11105, false));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, field_11105);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Only still water counts: flowing water is a separate fluid, so placing the block into it
        // leaves the block dry. Lit always starts false.
        return this.method_9564()
                .method_11657(class_2741.field_12481, ctx.method_8042())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(field_11105, false);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Scheduling a water tick on each neighbor change lets the held water spread into space
        // that opens beside the block.
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged furnace reports a water source; dry states keep the inherited fluid state.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // In this branch the hammer toggles the lit flag and its click is consumed; for any other
        // item the pass result skips the inherited use handling.
        if(player.method_68878()) {
            // the build hammer toggles the lit state
            if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
                // Cycling the two-valued lit flag flips it, for example from unlit to lit; the
                // client skips this write and relies on the server's update.
                world.method_8501(pos, state.method_28493(field_11105));
            }
            return hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER ? class_1269.field_5812 : class_1269.field_5811;
        } else {
            // The toggle runs on the server only. The inherited handling runs for any other item.
            if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
                world.method_8501(pos, state.method_28493(field_11105));
            }
        }
        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        // Reached only when method_68878 is false and the click is not a main-hand hammer, so
        // other items keep the inherited furnace handling.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }
}
