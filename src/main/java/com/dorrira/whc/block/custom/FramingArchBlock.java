/*
 * Defines a horizontally facing arch piece whose SECTION state (bottom, middle or top) is worked
 * out from arches of the same facing directly above and below. Placement and vertical neighbor
 * updates both go through updateSection, which reads those two neighbors and picks the section.
 * Shapes are built once: three base cuboid sets, each rotated into four quarter turns, are stored
 * in SHAPES and looked up by section ordinal and facing, and collision reuses the outline.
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
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FramingArchBlock extends class_2383 {
    /**
     * Static codec built from the settings-only constructor, so every decoded instance is a fresh
     * FramingArchBlock.
     */
    public static final MapCodec<FramingArchBlock> CODEC = FramingArchBlock.method_54094(FramingArchBlock::new);

    @Override
    protected MapCodec<? extends FramingArchBlock> method_53969() {
        return CODEC;
    }

    /**
     * State property whose values are the Section names, stored in the block state.
     */
    public static final class_2754<Section> SECTION = class_2754.method_11850("section", Section.class);

    /**
     * Computed once at class load. The first index is the Section ordinal and the second is a
     * quarter-turn count from 0 to 3.
     */
    private static final class_265[][] SHAPES = createShapes();

    public FramingArchBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default section is TOP, which matches what updateSection picks for a lone arch.
        method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043).method_11657(SECTION, Section.TOP));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12481, SECTION);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Facing is set before updateSection because connectsTo compares facings with the
        // neighbors.
        class_2680 state = method_9564().method_11657(class_2741.field_12481, context.method_8042().method_10153());
        return updateSection(state, context.method_8045(), context.method_8037());
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Only changes above or below can change the section. The section is recomputed from the
        // world instead of from neighborState, and the parent is skipped for these directions.
        if (direction.method_10166().method_10178()) {
            return updateSection(state, world, pos);
        }

        return super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Facing maps to a rotation shifted by two quarter turns. North is index 0 and uses
        // rotation 2, which mirrors the base parts from z 0 to 4 over to z 12 to 16. South is
        // index 2 and uses rotation 0, which keeps them at z 0 to 4.
        return SHAPES[state.method_11654(SECTION).ordinal()][(facingIndex(state.method_11654(field_11177)) + 2) % 4];
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Collision is exactly the outline, so the open middle of the arch can be walked through.
        return method_9530(state, world, pos, context);
    }

    // Picks the arch section from matching arches stacked above and below
    private class_2680 updateSection(class_2680 state, class_4538 world, class_2338 pos) {
        // Both neighbors are read from the world at this position, so the result depends on the
        // blocks already placed there.
        boolean hasBelow = connectsTo(state, world.method_8320(pos.method_10074()));
        boolean hasAbove = connectsTo(state, world.method_8320(pos.method_10084()));

        Section section;
        // Arches above and below give MIDDLE, below only gives TOP, and above only gives BOTTOM.
        // No connecting arch at all also gives TOP.
        if (hasBelow) {
            section = hasAbove ? Section.MIDDLE : Section.TOP;
        } else {
            section = hasAbove ? Section.BOTTOM : Section.TOP;
        }

        return state.method_11657(SECTION, section);
    }

    private boolean connectsTo(class_2680 self, class_2680 other) {
        // A neighbor connects only if it is this same block and has the same facing; a turned arch
        // starts a new column.
        return other.method_27852(this) && other.method_11654(field_11177) == self.method_11654(field_11177);
    }

    private static int facingIndex(class_2350 facing) {
        // Maps the four horizontal directions to 0 through 3 clockwise from north. Any other value
        // falls back to 0.
        switch (facing) {
            case field_11043:
                return 0;
            case field_11034:
                return 1;
            case field_11035:
                return 2;
            case field_11039:
                return 3;
            default:
                return 0;
        }
    }

    private static class_265[][] createShapes() {
        // Base parts sit against the low-z side in pixel units: a 16 by 4 by 6 foot with two
        // 3-wide posts rising from y 4 to 16.
        Cuboid[] bottomBase = new Cuboid[]{
                new Cuboid(0, 0, 0, 16, 4, 6),
                new Cuboid(0, 4, 0, 3, 16, 4),
                new Cuboid(13, 4, 0, 16, 16, 4)
        };

        // Middle pieces are just the two full-height posts at x 0 to 3 and x 13 to 16.
        Cuboid[] middleBase = new Cuboid[]{
                new Cuboid(0, 0, 0, 3, 16, 4),
                new Cuboid(13, 0, 0, 16, 16, 4)
        };

        // Top posts stop at y 12, and a full-width lintel covers y 12 to 16.
        Cuboid[] topBase = new Cuboid[]{
                new Cuboid(0, 0, 0, 3, 12, 4),
                new Cuboid(13, 0, 0, 16, 12, 4),
                new Cuboid(0, 12, 0, 16, 16, 4)
        };

        // Row order must match the Section ordinals (BOTTOM, MIDDLE, TOP), because method_9530
        // indexes rows by ordinal().
        return new class_265[][]{
                createRotations(bottomBase),
                createRotations(middleBase),
                createRotations(topBase)
        };
    }

    private static class_265[] createRotations(Cuboid[] base) {
        class_265[] shapes = new class_265[4];
        for (int i = 0; i < 4; i++) {
            // Each rotation starts from an empty shape and unions in every rotated cuboid of the
            // base set.
            class_265 shape = class_259.method_1073();
            for (Cuboid cuboid : base) {
                Cuboid rotated = rotate(cuboid, i);
                shape = class_259.method_1084(shape,
                        class_2248.method_9541(rotated.minX, rotated.minY, rotated.minZ, rotated.maxX, rotated.maxY, rotated.maxZ));
            }
            shapes[i] = shape;
        }
        return shapes;
    }

    // Rotates a cuboid by quarter turns around the block's vertical center axis
    private static Cuboid rotate(Cuboid cuboid, int turns) {
        return switch (turns) {
            // One quarter turn maps x to 16 minus z and z to x. The post (0,4,0)-(3,16,4) becomes
            // (12,4,0)-(16,16,3), on the east edge.
            case 1 -> new Cuboid(16 - cuboid.maxZ, cuboid.minY, cuboid.minX, 16 - cuboid.minZ, cuboid.maxY, cuboid.maxX);
            // Two turns mirror both x and z across the block center.
            case 2 -> new Cuboid(16 - cuboid.maxX, cuboid.minY, 16 - cuboid.maxZ, 16 - cuboid.minX, cuboid.maxY, 16 - cuboid.minZ);
            // Three turns map x to z and z to 16 minus x. The same post becomes
            // (0,4,13)-(4,16,16), on the west edge.
            case 3 -> new Cuboid(cuboid.minZ, cuboid.minY, 16 - cuboid.maxX, cuboid.maxZ, cuboid.maxY, 16 - cuboid.minX);
            default -> cuboid;
        };
    }

    /**
     * The declaration order fixes the ordinals used to index SHAPES, so reordering the constants
     * breaks the shape lookup.
     */
    public enum Section implements class_3542 {
        BOTTOM("bottom"),
        MIDDLE("middle"),
        TOP("top");

        private final String name;

        Section(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            // This name is the value written for SECTION in the block state.
            return this.name;
        }
    }

    /**
     * Box corners in pixel units from 0 to 16, the same scale that method_9541 takes.
     */
    private record Cuboid(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    }
}
