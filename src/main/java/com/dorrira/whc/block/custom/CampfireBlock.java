/*
 * Defines a half-height block with a facing property, a WATERLOGGED flag and a LIT flag, initially
 * lit. Placement takes facing from the context and marks the block flooded when
 * class_3612.field_15910 occupies the spot. Flooded blocks keep scheduling fluid ticks on
 * neighbour updates and expose that fluid. While LIT, method_9496 may add sound and particles and
 * method_9548 acts on class_1309 entities; a main-hand BUILD_HAMMER use toggles LIT.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;
import com.dorrira.whc.item.WhcItems;

import net.minecraft.class_10225;
import net.minecraft.class_10774;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2398;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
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

public class CampfireBlock extends class_2383 implements class_3737 {
    /**
     * Shared static codec, made by method_54094 from the settings constructor and returned by
     * method_53969.
     */
    public static final MapCodec<CampfireBlock> CODEC = method_54094(CampfireBlock::new);
    @Override
    protected MapCodec<? extends CampfireBlock> method_53969() {
        return CODEC;
    }
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2746 LIT = class_2741.field_12548;

    public CampfireBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces class_2350.field_11043, unflooded and lit, using the three
        // properties registered in method_9515.
        method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(WATERLOGGED, false).method_11657(LIT, true));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, WATERLOGGED, LIT);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing comes from ctx.method_8042() through method_10153; WATERLOGGED depends only on
        // the fluid type already at ctx.method_8037().
        return method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153())
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910)
                .method_11657(LIT, true);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // The fluid tick is scheduled with the world's method_15789 delay each time a
            // neighbour changes while the block is flooded.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_1269 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        //toggles lit
        if (!world.method_8608() && hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            // Toggling happens only when method_8608 is false.
            world.method_8501(pos, state.method_28493(LIT));
        }
        // A hammer click is reported as consumed, so the off hand does not act on the same click.
        if (hand == class_1268.field_5808 && stack.method_7909() == WhcItems.BUILD_HAMMER) {
            return class_1269.field_5812;
        }
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The box spans 0 to 16 on x and z but only 0 to 8 on y, half of the 16 span, and is the
        // same for every state and facing.
        return class_2248.method_9541(0, 0, 0, 16, 8, 16);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(LIT)) {
            //Fireplace sound
            if (random.method_43048(10) == 0) {
                // Sound plays only on a 0 from method_43048(10), centred on the block with
                // randomised volume and pitch.
                world.method_8486(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, class_3417.field_17483, class_3419.field_15245, 0.5F + random.method_43057(), random.method_43057() * 0.7F + 0.6F, false);
            }

            //Fire particles
            if (random.method_43048(5) == 0) {
                for(int i = 0; i < random.method_43048(1) + 1; ++i) {
                    // Particles start at the block centre; the last three arguments are two halved
                    // method_43057 values around a tiny 5.0E-5.
                    world.method_8406(class_2398.field_11239, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, random.method_43057() / 2.0F, 5.0E-5, random.method_43057() / 2.0F);
                }
            }
        }
    }

    @Override
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity, class_10774 handler, boolean isPrecise) {
        // Nothing happens to entities that are not class_1309 or when the block is unlit; the
        // superclass always runs.
        if (state.method_11654(LIT) && entity instanceof class_1309) {
            entity.method_64419(world.method_48963().method_59917(), 1.0F);
        }
        super.method_9548(state, world, pos, entity, handler, isPrecise);
    }
}
