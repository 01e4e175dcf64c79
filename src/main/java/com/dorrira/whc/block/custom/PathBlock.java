/*
 * Defines a floodable block that becomes a configurable replacement block whenever its
 * method_26184 check fails. Placement picks the replacement at once if the spot already fails that
 * check. Later, an update from direction field_11036 that makes the check fail schedules a tick,
 * and the tick runs setToDirtCustom. That method swaps the block and emits a game event.
 */
package com.dorrira.whc.block.custom;

import net.minecraft.class_10225;
import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2350;
import net.minecraft.class_2369;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class PathBlock extends class_2369 implements class_3737 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    // Block to replace the path with when pathing isn't possible
    public class_2248 replaceBlock;

    public PathBlock(class_4970.class_2251 settings, class_2248 replaceBlock) {
        super(settings);
        method_9590(this.method_9564().method_11657(WATERLOGGED, false));
        this.replaceBlock = replaceBlock;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // If the default state fails method_26184 at the target, placement returns replaceBlock's
        // default state as adjusted by method_9582 against this block's default state; otherwise
        // the superclass decides, and WATERLOGGED is set when the spot holds water.
        if (!this.method_9564().method_26184(ctx.method_8045(), ctx.method_8037())) {
            return class_2248.method_9582(this.method_9564(), this.replaceBlock.method_9564(), ctx.method_8045(), ctx.method_8037());
        }
        return super.method_9605(ctx).method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Only updates from field_11036 are checked. A failure schedules method_64310 for this
        // block with a delay of 1 rather than swapping at once.
        if (direction == class_2350.field_11036 && !state.method_26184(world, pos)) {
            tickView.method_64310(pos, this, 1);
        }

        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // No entity causes a scheduled conversion, so null becomes the game event's source.
        setToDirtCustom(null, state, world, pos);
    }

    // Turns the path into the custom replacement block
    public void setToDirtCustom(@Nullable class_1297 entity, class_2680 state, class_1937 world, class_2338 pos) {
        // replaceBlock is read at conversion time, so reassigning the public field changes what
        // later conversions produce. The field_28733 event is emitted with the entity and the new
        // state.
        class_2680 blockState = class_2344.method_9582(state, replaceBlock.method_9564(), world, pos);
        world.method_8501(pos, blockState);
        world.method_43276(class_5712.field_28733, pos, class_5712.class_7397.method_43286(entity, blockState));
    }
}
