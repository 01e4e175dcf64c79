/*
 * Makes a waterloggable pipe elbow with a horizontal facing and a TYPE that decides whether its
 * vertical leg rises or drops. Placement reads the player's horizontal facing, the clicked face
 * and the hit height, and it reads the fluid at the target position. The shape method turns FACING
 * and TYPE into two boxes joined together: a horizontal 8-by-8 pixel arm reaching one side face,
 * and a short vertical stub at the top or bottom. The neighbor-update and fluid methods handle
 * only water, scheduling water ticks and reporting still water while WATERLOGGED is true.
 */
package com.dorrira.whc.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_247;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class PipeAngleBlock extends class_2383 implements class_3737 {
    /**
     * The codec is built from the one-argument constructor, so the block can be recreated from its
     * settings alone.
     */
    public static final MapCodec<PipeAngleBlock> CODEC = method_54094(PipeAngleBlock::new);

    @Override
    protected MapCodec<? extends PipeAngleBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public static final class_2754<class_2771> TYPE = class_2741.field_12485;

    public PipeAngleBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is field_11043 facing, TYPE field_12681 and not waterlogged, so the
        // default state uses the field_11043 branch with the downward stub.
        this.method_9590((this.method_9564().method_11657(class_2383.field_11177, class_2350.field_11043).method_11657(TYPE, class_2771.field_12681).method_11657(WATERLOGGED, false)));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, WATERLOGGED, TYPE);
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 clickedFace = ctx.method_8038();
        class_2338 blockPos = ctx.method_8037();
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);
        // FACING is stored as the opposite of the player's horizontal facing. WATERLOGGED is true
        // only when the fluid already at the position is water, so any other fluid leaves it
        // false.
        return this.method_9564()
                .method_11657(field_11177, ctx.method_8042().method_10153())
                .method_11657(TYPE, clickedFace != class_2350.field_11033 && (clickedFace == class_2350.field_11036 || !(ctx.method_17698().field_1351 - blockPos.method_10264() > 0.5)) ? class_2771.field_12681 :
                        class_2771.field_12679)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    //scheduling a water tick while waterlogged
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        if (state.method_11654(WATERLOGGED)) {
            // While waterlogged, a water tick is scheduled at water's tick rate on every neighbor
            // update, so surrounding water keeps flowing.
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    //reporting water as the fluid when waterlogged
    @Override
    public class_3610 method_9545(class_2680 state) {
        // The still water state is reported with false passed, and any other state defers to
        // super.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // All coordinates are in pixels from 0 to 16. Every horizontal arm spans 4 to 12 in its
        // two cross axes and runs 12 pixels from one face to the block centre.
        // class_247.field_1366 joins the arm and the stub into one shape.
        return switch (state.method_11654(TYPE)) {
            case field_12682 -> class_2248.method_9541(16.0, 16.0, 16.0, 16.0, 16.0, 16.0);
            // For field_12679 the stub runs from y 12 to 16, so the elbow turns upward from the
            // centre.
            case field_12679 -> {
                yield switch (state.method_11654(field_11177)) {
                    // Here the arm runs along x from 0 to 12, reaching the x = 0 face. The other
                    // cases do the same toward z = 16, z = 0 and x = 16.
                    case field_11034 -> class_259.method_1082(
                                class_2248.method_9541(0.0, 4.0, 4.0, 12.0, 12.0, 12.0),
                                class_2248.method_9541(4.0, 12.0, 4.0, 12.0, 16.0, 12.0),
                                class_247.field_1366
                        );
                    case field_11043 -> class_259.method_1082(
                                class_2248.method_9541(4.0, 4.0, 4.0, 12.0, 12.0, 16.0),
                                class_2248.method_9541(4.0, 12.0, 4.0, 12.0, 16.0, 12.0),
                                class_247.field_1366
                        );
                    case field_11035 -> class_259.method_1082(
                                class_2248.method_9541(4.0, 4.0, 0.0, 12.0, 12.0, 12.0),
                                class_2248.method_9541(4.0, 12.0, 4.0, 12.0, 16.0, 12.0),
                                class_247.field_1366
                        );
                    case field_11039 -> class_259.method_1082(
                                class_2248.method_9541(4.0, 4.0, 4.0, 16.0, 12.0, 12.0),
                                class_2248.method_9541(4.0, 12.0, 4.0, 12.0, 16.0, 12.0),
                                class_247.field_1366
                        );
                    default -> class_2248.method_9541(16.0, 16.0, 16.0, 16.0, 16.0, 16.0);
                };
            }
            // For field_12681 the stub runs from y 0 to 4, so the elbow turns downward. The arms
            // match the field_12679 branch case for case.
            case field_12681 -> {
                yield switch (state.method_11654(field_11177)) {
                    case field_11034 -> class_259.method_1082(
                                class_2248.method_9541(0.0, 4.0, 4.0, 12.0, 12.0, 12.0),
                                class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 4.0, 12.0),
                                class_247.field_1366
                        );
                    case field_11043 -> class_259.method_1082(
                                class_2248.method_9541(4.0, 4.0, 4.0, 12.0, 12.0, 16.0),
                                class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 4.0, 12.0),
                                class_247.field_1366
                        );
                    case field_11035 -> class_259.method_1082(
                                class_2248.method_9541(4.0, 4.0, 0.0, 12.0, 12.0, 12.0),
                                class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 4.0, 12.0),
                                class_247.field_1366
                        );
                    case field_11039 -> class_259.method_1082(
                                class_2248.method_9541(4.0, 4.0, 4.0, 16.0, 12.0, 12.0),
                                class_2248.method_9541(4.0, 0.0, 4.0, 12.0, 4.0, 12.0),
                                class_247.field_1366
                        );
                    default -> class_2248.method_9541(1.0, 1.0, 1.0, 1.0, 1.0, 1.0);
                };
            }
            default -> throw new MatchException(null, null);
        };
    }
}
