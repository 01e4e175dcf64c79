/*
 * A horizontally facing, waterloggable block with an anvil-like outline made of three stacked
 * boxes. Placement takes the facing from method_8042 and sets waterlogged when the fluid at the
 * spot is still water. Rotation and mirroring only transform that facing. Outline and
 * collision both use one of two precomputed shapes, chosen by whether the facing runs north-south
 * or east-west. Neighbour updates only schedule a water tick and otherwise leave the state as it
 * is.
 */
package com.dorrira.whc.block.custom.base;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_10225;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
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
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class AnvilBlock
        extends class_2383
        implements class_3737 {

    /**
     * The codec is built from the settings constructor and is returned by method_53969.
     */
    public static final MapCodec<AnvilBlock> CODEC =
            method_54094(AnvilBlock::new);

    @Override
    protected MapCodec<? extends AnvilBlock> method_53969() {
        return CODEC;
    }

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Coordinates are in sixteenths of a block. The north-south top spans the full width in x, z
     * from 2 to 14, and height 9 to 16. The base covers 12 by 10 at heights 0 to 4, and the middle
     * column joins the two from height 4 to 9.
     */
    private static final class_265 TOP_NS =
            class_2248.method_9541(0, 9, 2, 16, 16, 14);
    private static final class_265 BASE_NS =
            class_2248.method_9541(2, 0, 3, 14, 4, 13);
    private static final class_265 MID_NS =
            class_2248.method_9541(4, 4, 4, 12, 9, 12);
    private static final class_265 SHAPE_NS =
            class_259.method_17786(TOP_NS, BASE_NS, MID_NS);

    /**
     * These are the same three parts with x and z swapped. For example, the top now spans x from 2
     * to 14 and the full depth in z.
     */
    private static final class_265 TOP_EW =
            class_2248.method_9541(2, 9, 0, 14, 16, 16);
    private static final class_265 BASE_EW =
            class_2248.method_9541(3, 0, 2, 13, 4, 14);
    private static final class_265 MID_EW =
            class_2248.method_9541(4, 4, 4, 12, 9, 12);
    private static final class_265 SHAPE_EW =
            class_259.method_17786(TOP_EW, BASE_EW, MID_EW);

    public AnvilBlock(class_4970.class_2251 settings) {
        super(settings.method_22488());
        // The default faces north and is dry, before placement overrides both values.
        this.method_9590(this.method_9595().method_11664()
                .method_11657(field_11177, class_2350.field_11043)
                .method_11657(WATERLOGGED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11177, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // This is an exact fluid comparison on the fluid at the placement position, like the one
        // used by the other blocks here.
        boolean waterlogged =
                context.method_8045().method_8316(context.method_8037()).method_15772() == class_3612.field_15910;

        return this.method_9564()
                .method_11657(field_11177, context.method_8042())
                .method_11657(WATERLOGGED, waterlogged);
    }

    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Only the facing changes. A quarter turn from north to east therefore switches the shape
        // from SHAPE_NS to SHAPE_EW.
        return state.method_11657(field_11177,
                rotation.method_10503(state.method_11654(field_11177)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is turned into a rotation for the current facing and passed to method_9598,
        // so mirroring reuses the rotation path.
        return method_9598(state, mirror.method_10345(state.method_11654(field_11177)));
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
        if (state.method_11654(WATERLOGGED)) {
            tickView.method_64312(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }
        // The state is returned without calling the parent, so a neighbour change never alters or
        // removes this block.
        return state;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED)
                ? class_3612.field_15910.method_15729(false)
                : super.method_9545(state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // North and south share one shape, and east and west share the other. The default returns
        // the north-south shape for any other value.
        return switch (state.method_11654(field_11177)) {
            case field_11043, field_11035 -> SHAPE_NS;
            case field_11034, field_11039 -> SHAPE_EW;
            default -> SHAPE_NS;
        };
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Collision reuses the outline, so entities meet the same three-part shape they see.
        return method_9530(state, world, pos, context);
    }
}
