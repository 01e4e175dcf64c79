/*
 * A rope block whose state holds a direction, a water flag and a noose flag. Placement takes the
 * direction from the context and the water flag from the fluid already at the spot. While
 * waterlogged, each neighbor update reschedules the water's tick, and the block reports water as
 * its fluid. Using it on the server can ring one of four bell blocks sitting right above an upward
 * rope, and flips the noose when the build hammer is in the main hand. Its outline is a thin bar
 * along the rope's axis.
 */
package com.dorrira.whc.block.custom;

import com.dorrira.whc.block.WhcBlocks;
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
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class RopeBlock extends class_2248 implements class_3737 {
    public static final class_2754<class_2350> FACING = class_2741.field_12525;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    /**
     * Unlike FACING and WATERLOGGED, NOOSE is a new boolean property named "noose". All three are
     * registered in method_9515, which the default state built in the constructor relies on.
     */
    public static final class_2746 NOOSE = class_2746.method_11825("noose");


    public RopeBlock(class_4970.class_2251 settings) {
        super(settings.method_22488());
        // The default state is FACING field_11043, dry and without a noose.
        method_9590(field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(NOOSE, false));
    }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED, NOOSE);
    }
    @Override
    public  @Nullable class_2680 method_9605(class_1750 ctx) {
        // WATERLOGGED is true only when the fluid at the placement position is
        // class_3612.field_15910, and a new rope never starts with a noose.
        return this.method_9564().method_11657(FACING, ctx.method_8038())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(NOOSE, false);
    }


    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // The tick delay comes from the fluid's method_15789 for this world, so the water
            // keeps getting ticked around the rope; the state change itself is left to the parent.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }
    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
    /**
     * Both actions happen only when method_8608 is false. The return check below omits that test,
     * so with the hammer in the main hand both sides return field_5812 while only the server flips
     * NOOSE.
     */
    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        class_2350 facing = state.method_11654(FACING);
        boolean playSound = false;

        // An upward rope rings the bell hanging directly above it
        if (!world.method_8608() && facing == class_2350.field_11036 && hasBellAbove(world, pos)) {
            // The sound plays at the bell's position, one block up, in category
            // class_3419.field_15245 at volume 2.0 and pitch 1.0.
            world.method_8396(null, pos.method_10084(), class_3417.field_17265, class_3419.field_15245, 2.0f, 1.0f);
            playSound = true;
        }
        // The build hammer toggles the noose
        if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // method_28493 cycles the boolean, so two hammer uses bring the noose back to where it
            // started.
            world.method_8501(pos, state.method_28493(NOOSE));
            }

        // field_5812 is returned when the bell rang or the hammer was used.
        if (playSound || hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hitResult);
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            // Each pair of opposite facings shares one box: a bar 3 pixels square (6.5 to 9.5)
            // that runs the full 16 pixels along that axis. A rope facing field_11039 therefore
            // looks the same as one facing field_11034.
            return switch (state.method_11654(FACING)) {
                case field_11039, field_11034 -> class_2248.method_9541(0.0, 6.5, 6.5, 16.0, 9.5, 9.5);
                case field_11035, field_11043 -> class_2248.method_9541(6.5, 6.5, 0.0, 9.5, 9.5, 16.0);
                case field_11036, field_11033 -> class_2248.method_9541(6.5, 0.0, 6.5, 9.5, 16.0, 9.5);
            };
    }


    /**
     * Only the block type at the position one up is compared against the four bell blocks; the
     * rest of that block's state is ignored.
     */
    private static boolean hasBellAbove(class_1937 world, class_2338 pos) {
        class_2248 aboveBlock = world.method_8320(pos.method_10084()).method_26204();

        return aboveBlock == WhcBlocks.BRASS_BELL ||
                aboveBlock == WhcBlocks.COPPER_BELL ||
                aboveBlock == WhcBlocks.IRON_BELL ||
                aboveBlock == WhcBlocks.RUSTED_IRON_BELL;
    }
}
