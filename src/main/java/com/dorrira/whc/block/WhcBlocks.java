/*
 * Registers the mod's blocks under the "whc" namespace as static fields. Each block is registered
 * during class initialisation with its registry key in its settings, gets a block item of the same
 * id (except the two torches, whose item is WhcItems.TORCH) and is remembered for its creative tab.
 * WhcItems.TORCH reads the torches, so this class is initialised inside WhcItems' initialisation;
 * nothing here may read WhcItems fields. registerModBlocks adds the block items to their tabs.
 * A family (MultiSupplier) is a base block plus shaped variants with ids <base>_<suffix>.
 */
package com.dorrira.whc.block;

import static com.dorrira.whc.item.WhcItemGroups.*;

import com.dorrira.whc.WhcMod;
import com.dorrira.whc.block.custom.*;
import com.dorrira.whc.block.custom.base.AnvilBlock;
import com.dorrira.whc.block.custom.base.BeamBlock;
import com.dorrira.whc.block.custom.base.CarpetBlock;
import com.dorrira.whc.block.custom.base.CornerBlock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2354;
import net.minecraft.class_2378;
import net.minecraft.class_2398;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2527;
import net.minecraft.class_2544;
import net.minecraft.class_2555;
import net.minecraft.class_2741;
import net.minecraft.class_2960;
import net.minecraft.class_3708;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8177;

import org.jetbrains.annotations.Nullable;

/**
 * Holds no instances. Every block is built and registered by the initialisers below, top to
 * bottom, when the JVM first initialises the class. Declaration order is therefore registration
 * order. It fixes the order of BLOCKS_LIST, MULTI_OBJECT_LIST and of the items inside each
 * creative tab. Moving a field moves its block in all three.
 */
public class WhcBlocks {
    /**
     * One object per family, compared by identity. block is never null; a variant the family
     * lacks stays null.
     */
    public static class MultiSupplier {
        /**
         * family() assigns this before it builds any variant, and never reassigns it.
         * Variant.STAIRS reads it, so a family's stairs take their base from this same object: for
         * DARK_WOOD_PLANKS that is the block registered as whc:dark_wood_planks.
         */
        public class_2248 block;
        /**
         * Written only by the Variant.STAIRS lambda, and only for families whose variant list
         * names STAIRS. LIGHT_GRAY_LARGE_BRICKS, for example, leaves it null.
         */
        public class_2248 stairs;
        public class_2248 slab;
        public class_2248 wall;
        public class_2248 fence;
        public class_2248 tablet;
        public class_2248 sideSlab;
        public class_2248 verticalStairs;
        public class_2248 corner;
        public class_2248 verticalCorner;
        public class_2248 hopper;
        public class_2248 anvil;
        /**
         * Among the families declared here, only ICE lists HORIZONTAL_BEAM. ICE_HORIZONTAL_BEAM
         * reads this field right after ICE is built.
         */
        public class_2248 horizontalBeam;
        public class_2248 verticalBeam;
        /**
         * Set only when a family lists ARROWSLIT, which among the families here is RED_BRICKS
         * alone.
         */
        public class_2248 arrowslit;
    }

    /**
     * The shaped variants a family can have. Each one builds its block from the settings and
     * stores it in its MultiSupplier field; the suffix ends the variant's id.
     */
    private enum Variant {
        /**
         * The lambda's value is the assignment itself. So block() registers the very object that
         * now sits in family.stairs, and the field and the registry entry match.
         * family.block.method_9564() is evaluated when the variant is built, which is why
         * family.block must already be set.
         */
        STAIRS("stairs", (family, settings) -> family.stairs = new class_2510(family.block.method_9564(), settings)),
        /**
         * Like every Variant lambda, it ignores the family except to store into it. The settings
         * arrive from block() already carrying the variant's own registry key.
         */
        SLAB("slab", (family, settings) -> family.slab = new class_2482(settings)),
        WALL("wall", (family, settings) -> family.wall = new class_2544(settings)),
        FENCE("fence", (family, settings) -> family.fence = new class_2354(settings)),
        TABLET("tablet", (family, settings) -> family.tablet = new TabletBlock(settings)),
        SIDE_SLAB("side_slab", (family, settings) -> family.sideSlab = new SideSlabBlock(settings)),
        VERTICAL_STAIRS("vertical_stairs", (family, settings) -> family.verticalStairs = new VerticalStairsBlock(settings)),
        CORNER("corner", (family, settings) -> family.corner = new CornerBlock(settings)),
        VERTICAL_CORNER("vertical_corner", (family, settings) -> family.verticalCorner = new VerticalCornerBlock(settings)),
        /**
         * ANVIL, HORIZONTAL_BEAM, VERTICAL_BEAM and ARROWSLIT are not in ALL_SHAPES. A family gets
         * one of them only by naming it in its variant list, as IRON does here.
         */
        ANVIL("anvil", (family, settings) -> family.anvil = new AnvilBlock(settings)),
        HORIZONTAL_BEAM("horizontal_beam", (family, settings) -> family.horizontalBeam = new BeamBlock(settings)),
        VERTICAL_BEAM("vertical_beam", (family, settings) -> family.verticalBeam = new VerticalBeamBlock(settings)),
        ARROWSLIT("arrowslit", (family, settings) -> family.arrowslit = new ArrowSlitBlock(settings));

        /**
         * family() joins it to the base name with an underscore: base "red_bricks" with suffix
         * "arrowslit" gives the id whc:red_bricks_arrowslit. Two variants with the same suffix
         * would produce the same id.
         */
        private final String suffix;
        /**
         * Takes the family being filled and the keyed settings, and returns the new block. The
         * returned block is what block() registers. The field assignment inside it is what lets
         * callers reach the block later.
         */
        private final BiFunction<MultiSupplier, class_4970.class_2251, class_2248> create;

        Variant(String suffix, BiFunction<MultiSupplier, class_4970.class_2251, class_2248> create) {
            this.suffix = suffix;
            this.create = create;
        }
    }

    // These must stay above the first block: static fields initialise top to bottom.
    public static final List<class_2248> BLOCKS_LIST = new ArrayList<>();
    /**
     * family() appends a family only after its base and all its variants are registered. An entry
     * here never has a listed variant still unbuilt. Order follows the family and glass
     * declarations below.
     */
    public static final List<MultiSupplier> MULTI_OBJECT_LIST = new ArrayList<>();
    /**
     * Within this class only plant() adds to this list: GLOW_FUNGI and the eight LORE_OF_* blocks.
     */
    public static final List<class_2248> CUTOUT_BLOCKS_LIST = new ArrayList<>();
    /**
     * A Set, because a plant in the NATURE_BLOCKS tab arrives twice. block() adds it for the tab,
     * then plant() adds it again. GLOW_FUNGI is that case and is kept once. Iteration order is not
     * defined.
     */
    public static final Set<class_2248> NATURE_BLOCKS_LIST = new HashSet<>();
    /**
     * A LinkedHashMap keeps tabs in the order they are first used, and each list keeps items in
     * registration order. registerModBlocks therefore fills every tab in declaration order.
     * WOOD_BLOCKS is the first key, from DARK_WOOD_PLANKS.
     */
    private static final Map<class_5321<class_1761>, List<class_1792>> TAB_ITEMS = new LinkedHashMap<>();
    /**
     * Shared by every glass(...) family. Each one yields three ids, for example
     * stained_black_glass, stained_black_glass_tablet and stained_black_glass_side_slab. These
     * arrays are read by initialisers further down, so they too must be declared above the
     * families. Java rejects a forward reference to a static field by simple name inside an
     * initialiser.
     */
    private static final Variant[] GLASS_SHAPES = {Variant.TABLET, Variant.SIDE_SLAB};
    /**
     * Nine shapes; ANVIL, the beams and ARROWSLIT are left out. BLUE_SLATE passes this array as
     * its varargs, so it registers blue_slate plus nine variants: ten blocks and ten tab items.
     */
    private static final Variant[] ALL_SHAPES = {Variant.STAIRS, Variant.SLAB, Variant.WALL, Variant.FENCE, Variant.TABLET,
            Variant.SIDE_SLAB, Variant.VERTICAL_STAIRS, Variant.CORNER, Variant.VERTICAL_CORNER};

    // Families
    public static final MultiSupplier DARK_WOOD_PLANKS = family("dark_wood_planks", WOOD_BLOCKS, WhcBlocks::wood, Variant.STAIRS, Variant.SLAB,
            Variant.FENCE, Variant.TABLET, Variant.SIDE_SLAB, Variant.VERTICAL_STAIRS, Variant.CORNER, Variant.VERTICAL_CORNER);
    /**
     * No STAIRS, FENCE or VERTICAL_STAIRS here, so those fields stay null. Six variants plus the
     * base give seven registrations, all in STONE_BLOCKS, in the order the variants are listed.
     */
    public static final MultiSupplier LIGHT_GRAY_LARGE_BRICKS = family("light_gray_large_bricks", STONE_BLOCKS, WhcBlocks::stone, Variant.SLAB,
            Variant.WALL, Variant.TABLET, Variant.SIDE_SLAB, Variant.CORNER, Variant.VERTICAL_CORNER);
    /**
     * Variants register in argument order, not enum order. red_bricks_arrowslit is registered and
     * shown in the tab before red_bricks_vertical_corner, because ARROWSLIT is listed first.
     */
    public static final MultiSupplier RED_BRICKS = family("red_bricks", STONE_BLOCKS, WhcBlocks::stone, Variant.STAIRS, Variant.SLAB, Variant.WALL,
            Variant.TABLET, Variant.SIDE_SLAB, Variant.VERTICAL_STAIRS, Variant.CORNER, Variant.ARROWSLIT, Variant.VERTICAL_CORNER);
    /**
     * The one family here with ANVIL, built as AnvilBlock under whc:iron_anvil. Ten variants plus
     * the base make eleven items, and they open the DETAIL_BLOCKS tab ahead of the glass families.
     */
    public static final MultiSupplier IRON = family("iron", DETAIL_BLOCKS, WhcBlocks::stone, Variant.STAIRS, Variant.SLAB, Variant.WALL,
            Variant.FENCE, Variant.TABLET, Variant.SIDE_SLAB, Variant.VERTICAL_STAIRS, Variant.CORNER, Variant.VERTICAL_CORNER, Variant.ANVIL);
    public static final MultiSupplier LIGHT_GRAY_CROSS_FRAME = family("light_gray_cross_frame", DETAIL_BLOCKS, WhcBlocks::stone, Variant.TABLET,
            Variant.SIDE_SLAB, Variant.VERTICAL_STAIRS);
    /**
     * Blocks for slate come from stone(). Only the tab and the name set it apart from the brick
     * families.
     */
    public static final MultiSupplier BLUE_SLATE = family("blue_slate", ROOF_BLOCKS, WhcBlocks::stone, ALL_SHAPES);
    /**
     * cloth() gives strength 0.8F, against 1.5F for stone, and only slab and side slab are built.
     */
    public static final MultiSupplier BLACK_WOOL = family("black_wool", CLOTH_BLOCKS, WhcBlocks::cloth, Variant.SLAB, Variant.SIDE_SLAB);
    public static final MultiSupplier LIGHT_GRAY_ROCK = family("light_gray_rock", TERRAIN_BLOCKS, WhcBlocks::stone, Variant.STAIRS, Variant.SLAB,
            Variant.SIDE_SLAB, Variant.VERTICAL_STAIRS, Variant.CORNER);
    /**
     * Its tab is NATURE_BLOCKS, so block() puts the base and all four variants into
     * NATURE_BLOCKS_LIST. Each is a separate registration with its own id.
     */
    public static final MultiSupplier LIGHT_WOOD = family("light_wood", NATURE_BLOCKS, WhcBlocks::wood, Variant.SLAB, Variant.SIDE_SLAB,
            Variant.CORNER, Variant.VERTICAL_CORNER);
    /**
     * Built from glass() settings like the window families, but through family() with a single
     * SLAB variant. So it has honey and honey_slab, not the tablet and side slab that glass(...)
     * would add.
     */
    public static final MultiSupplier HONEY = family("honey", NATURE_BLOCKS, WhcBlocks::glass, Variant.SLAB);
    /**
     * ICE is the only family with both beam variants. It has no FENCE, so ice_fence is never
     * registered and ICE.fence stays null.
     */
    public static final MultiSupplier ICE = family("ice", TERRAIN_BLOCKS, WhcBlocks::glass, Variant.STAIRS, Variant.SLAB, Variant.WALL,
            Variant.TABLET, Variant.SIDE_SLAB, Variant.VERTICAL_STAIRS, Variant.CORNER, Variant.VERTICAL_CORNER, Variant.HORIZONTAL_BEAM,
            Variant.VERTICAL_BEAM);
    /**
     * Copies the field once, after family() has returned. It is non-null only because ICE lists
     * HORIZONTAL_BEAM. Removing that variant from ICE's list would make this constant null without
     * any error here.
     */
    public static final class_2248 ICE_HORIZONTAL_BEAM = ICE.horizontalBeam;
    public static final class_2248 ICE_VERTICAL_BEAM = ICE.verticalBeam;

    // Glass, windows and portholes: block, tablet and side slab
    public static final MultiSupplier STAINED_BLACK_GLASS = glass("stained_black_glass", DETAIL_BLOCKS);
    /**
     * Every glass(...) line expands to family(name, tab, WhcBlocks::glass, TABLET, SIDE_SLAB). The
     * base and both variants share the tab given here.
     */
    public static final MultiSupplier STAINED_BLUE_GLASS = glass("stained_blue_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_BROWN_GLASS = glass("stained_brown_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_CYAN_GLASS = glass("stained_cyan_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_GRAY_GLASS = glass("stained_gray_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_GREEN_GLASS = glass("stained_green_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_LIGHT_BLUE_GLASS = glass("stained_light_blue_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_LIGHT_GRAY_GLASS = glass("stained_light_gray_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_LIME_GLASS = glass("stained_lime_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_MAGENTA_GLASS = glass("stained_magenta_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_ORANGE_GLASS = glass("stained_orange_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_PINK_GLASS = glass("stained_pink_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_PURPLE_GLASS = glass("stained_purple_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_RED_GLASS = glass("stained_red_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_WHITE_GLASS = glass("stained_white_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_YELLOW_GLASS = glass("stained_yellow_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_WOOD_FRAME_GLASS = glass("stained_wood_frame_glass", DETAIL_BLOCKS);
    public static final MultiSupplier STAINED_BROWN_FRAME_GLASS = glass("stained_brown_frame_glass", DETAIL_BLOCKS);
    /**
     * In EMPIRE_GROUP rather than DETAIL_BLOCKS. Because it registers first, EMPIRE_GROUP enters
     * TAB_ITEMS at this point, and these three items head that tab.
     */
    public static final MultiSupplier STAINED_SIGMAR_GLASS = glass("stained_sigmar_glass", EMPIRE_GROUP);
    public static final MultiSupplier WHITE_CROSS_GLASS = glass("white_cross_glass", DETAIL_BLOCKS);
    public static final MultiSupplier WOOD_FRAME_GLASS = glass("wood_frame_glass", DETAIL_BLOCKS);
    public static final MultiSupplier DARK_WOOD_PLANKS_PORTHOLE = glass("dark_wood_planks_porthole", DETAIL_BLOCKS);
    public static final MultiSupplier BROWN_WOOD_PLANKS_PORTHOLE = glass("brown_wood_planks_porthole", DETAIL_BLOCKS);
    public static final MultiSupplier RED_WOOD_PLANKS_PORTHOLE = glass("red_wood_planks_porthole", DETAIL_BLOCKS);
    public static final MultiSupplier GRAY_SMALL_BRICKS_GOTHIC_WINDOW = glass("gray_small_bricks_gothic_window", DETAIL_BLOCKS);
    public static final MultiSupplier GREEN_SMALL_BRICKS_GOTHIC_WINDOW = glass("green_small_bricks_gothic_window", DETAIL_BLOCKS);
    public static final MultiSupplier TAN_SMALL_BRICKS_ARCHED_WINDOW = glass("tan_small_bricks_arched_window", DETAIL_BLOCKS);
    public static final MultiSupplier BRIGHT_COLLEGE_LARGE_BRICKS_WINDOW = glass("bright_college_large_bricks_window", EMPIRE_GROUP);
    public static final MultiSupplier BRIGHT_COLLEGE_MEDIUM_BRICKS_WINDOW = glass("bright_college_medium_bricks_window", EMPIRE_GROUP);
    public static final MultiSupplier BRIGHT_COLLEGE_SMALL_BRICKS_WINDOW = glass("bright_college_small_bricks_window", EMPIRE_GROUP);
    public static final MultiSupplier HALFLING_WOOD_WINDOW = glass("halfling_wood_window", EMPIRE_GROUP);
    /**
     * The three DWARF_* windows register DWARFS_GROUP in TAB_ITEMS before any dwarf banner does,
     * so they lead that tab.
     */
    public static final MultiSupplier DWARF_LARGE_BRICKS_WINDOW = glass("dwarf_large_bricks_window", DWARFS_GROUP);
    public static final MultiSupplier DWARF_MEDIUM_BRICKS_WINDOW = glass("dwarf_medium_bricks_window", DWARFS_GROUP);
    public static final MultiSupplier DWARF_SMALL_BRICKS_WINDOW = glass("dwarf_small_bricks_window", DWARFS_GROUP);
    public static final MultiSupplier CHAOS_IRON_WINDOW = glass("chaos_iron_window", CHAOS_GROUP);
    public static final MultiSupplier CHAOS_TAN_MEDIUM_BRICKS_WINDOW = glass("chaos_tan_medium_bricks_window", CHAOS_GROUP);
    public static final MultiSupplier GREENSKINS_PLANKS_WINDOW = glass("greenskins_planks_window", GREENSKINS_GROUP);

    // Torches: no block item of their own, WhcItems.TORCH places them
    public static final class_2248 BASE_TORCH = block("base_torch", null, glowing(14).method_9634(), settings -> new class_2527(class_2398.field_11240, settings));
    /**
     * A null tab makes block() skip the block item and TAB_ITEMS entirely. The block still goes
     * into BLOCKS_LIST. glowing(14).method_9634() is the chain passable() uses, with the light
     * function added between decor() and method_9634.
     */
    public static final class_2248 BASE_WALL_TORCH = block("base_wall_torch", null, glowing(14).method_9634(), settings -> new class_2555(class_2398.field_11240, settings));

    // Wood and special blocks
    public static final class_2248 DARK_WOOD_PLANKS_LADDER = block("dark_wood_planks_ladder", SPECIAL_BLOCKS, decor(), LadderBlock::new);
    public static final class_2248 BROWN_WOOD_PLANKS_LADDER = block("brown_wood_planks_ladder", SPECIAL_BLOCKS, decor(), LadderBlock::new);
    public static final class_2248 LIGHT_WOOD_PLANKS_LADDER = block("light_wood_planks_ladder", SPECIAL_BLOCKS, decor(), LadderBlock::new);
    public static final class_2248 IRON_RUNGS = block("iron_rungs", SPECIAL_BLOCKS, decor(), LadderBlock::new);
    public static final class_2248 ROPE = block("rope", SPECIAL_BLOCKS, decor(), RopeBlock::new);
    public static final class_2248 THICK_ROPE_VERTICAL_BEAM = block("thick_rope_vertical_beam", SPECIAL_BLOCKS, decor(), VerticalBeamBlock::new);
    /**
     * The same class_2354 constructor the FENCE variant uses, but registered alone, without any
     * family.
     */
    public static final class_2248 DARK_WATTLE_FENCE = block("dark_wattle_fence", SPECIAL_BLOCKS, decor(), class_2354::new);
    public static final class_2248 SHORT_DARK_WATTLE_FENCE = block("short_dark_wattle_fence", SPECIAL_BLOCKS, decor(), ShortWattleFenceBlock::new);
    /**
     * pane() with one model; see pane() for the settings and class it uses.
     */
    public static final class_2248 CAGE_TABLET = pane("cage_tablet", SPECIAL_BLOCKS, 1);
    public static final class_2248 DARK_WOOD_PLANKS_FULL_SHELF = fullModels("dark_wood_planks_full_shelf", SPECIAL_BLOCKS, 3);
    public static final class_2248 DARK_WOOD_PLANKS_SHELF = block("dark_wood_planks_shelf", SPECIAL_BLOCKS, decor(), ShelfBlock::new);
    public static final class_2248 DARK_WOOD_PLANKS_RAILING = block("dark_wood_planks_railing", SPECIAL_BLOCKS, decor(), RailingBlock::new);
    /**
     * Both doors pass class_8177.field_42823 as a second constructor argument next to the
     * settings.
     */
    public static final class_2248 DARK_WOOD_DOOR = block("dark_wood_door", SPECIAL_BLOCKS, decor(), settings -> new DoorBlock(settings, class_8177.field_42823));
    public static final class_2248 SHORT_DARK_WOOD_DOOR = block("short_dark_wood_door", SPECIAL_BLOCKS, decor(), settings -> new ShortDoorBlock(settings, class_8177.field_42823));
    public static final class_2248 DARK_WOOD_FRAMING_ARCH = block("dark_wood_framing_arch", SPECIAL_BLOCKS, decor(), FramingArchBlock::new);
    public static final class_2248 BRONZE_PIPE_ANGLE = block("bronze_pipe_angle", SPECIAL_BLOCKS, decor(), PipeAngleBlock::new);
    /**
     * Declared among the special blocks but given the DETAIL_BLOCKS tab. Its item lands in that
     * tab after all the glass families.
     */
    public static final class_2248 DARK_WOOD_SUPPORT_CORNER_DECOR = block("dark_wood_support_corner_decor", DETAIL_BLOCKS, decor(), settings -> new SupportCornerDecorBlock(settings, 3));

    // Decor
    public static final class_2248 BARREL = block("barrel", DECOR_BLOCKS, wood(), class_3708::new);
    /**
     * Uses wood() settings (2.0F) like BARREL, while CRATE_SLAB below uses decor(); RandomBlock
     * receives the count 3.
     */
    public static final class_2248 CRATE = block("crate", DECOR_BLOCKS, wood(), settings -> new RandomBlock(settings, 3));
    public static final class_2248 CRATE_SLAB = block("crate_slab", DECOR_BLOCKS, decor(), HorizontalFacingSlabCollisionBlock::new);
    public static final class_2248 FIREWOOD_SLAB = block("firewood_slab", DECOR_BLOCKS, decor(), settings -> new SlabModelsBlock(settings, 2));
    public static final class_2248 FIREWOOD_SIDE_SLAB = block("firewood_side_slab", DECOR_BLOCKS, decor(), settings -> new SideSlabModelsBlock(settings, 2));
    public static final class_2248 DARK_WOOD_PLANKS_TABLE = block("dark_wood_planks_table", DECOR_BLOCKS, decor(), TableBlock::new);
    public static final class_2248 DARK_WOOD_PLANKS_STOOL = block("dark_wood_planks_stool", DECOR_BLOCKS, decor(), StoolBlock::new);
    /**
     * The furnaces pass stone() settings straight to FurnaceBlock, so they take stone's 1.5F
     * without the method_22488 that decor() adds.
     */
    public static final class_2248 LIGHT_GRAY_BRICKS_FURNACE = block("light_gray_bricks_furnace", DECOR_BLOCKS, stone(), FurnaceBlock::new);
    public static final class_2248 LIGHT_GRAY_COBBLE_FURNACE = block("light_gray_cobble_furnace", DECOR_BLOCKS, stone(), FurnaceBlock::new);
    public static final class_2248 GRAY_COBBLE_FURNACE = block("gray_cobble_furnace", DECOR_BLOCKS, stone(), FurnaceBlock::new);
    public static final class_2248 RED_BRICKS_FURNACE = block("red_bricks_furnace", DECOR_BLOCKS, stone(), FurnaceBlock::new);
    public static final class_2248 WEATHERED_RED_BRICKS_FURNACE = block("weathered_red_bricks_furnace", DECOR_BLOCKS, stone(), FurnaceBlock::new);
    public static final class_2248 TAN_COBBLE_FURNACE = block("tan_cobble_furnace", DECOR_BLOCKS, stone(), FurnaceBlock::new);
    /**
     * glowing(15): the light function yields 15 for a state whose LIT flag is true. It yields 0
     * when the state carries the flag and it is false. Whether this block can go dark depends on
     * CampfireBlock's states having class_2741.field_12548.
     */
    public static final class_2248 CAMPFIRE = block("campfire", DECOR_BLOCKS, glowing(15), CampfireBlock::new);
    public static final class_2248 BRAZIER = block("brazier", DECOR_BLOCKS, glowing(15), BrazierBlock::new);
    /**
     * Light 10, with 5 passed to CandlesBlock. SMALL_CANDLE_PLATE below uses light 8 and 2.
     */
    public static final class_2248 SMALL_CANDLES = block("small_candles", DECOR_BLOCKS, glowing(10), settings -> new CandlesBlock(settings, 5));
    public static final class_2248 SMALL_CANDLE_PLATE = block("small_candle_plate", DECOR_BLOCKS, glowing(8), settings -> new CandlesBlock(settings, 2));
    /**
     * A plain class_2248 with glowing(15). If its states carry no LIT flag, the function returns
     * 15 for every state.
     */
    public static final class_2248 SMALL_LANTERN = block("small_lantern", DECOR_BLOCKS, glowing(15), class_2248::new);
    public static final class_2248 RED_SMALL_LANTERN = block("red_small_lantern", DECOR_BLOCKS, glowing(15), class_2248::new);
    public static final class_2248 BRASS_BELL = block("brass_bell", DECOR_BLOCKS, decor(), class_2248::new);
    public static final class_2248 COPPER_BELL = block("copper_bell", DECOR_BLOCKS, decor(), class_2248::new);
    public static final class_2248 IRON_BELL = block("iron_bell", DECOR_BLOCKS, decor(), class_2248::new);
    public static final class_2248 RUSTED_IRON_BELL = block("rusted_iron_bell", DECOR_BLOCKS, decor(), class_2248::new);
    /**
     * passable() settings rather than decor(): the same 0.5F and method_22488, plus method_9634.
     */
    public static final class_2248 GROUND_NET = block("ground_net", DECOR_BLOCKS, passable(), GroundNetBlock::new);
    public static final class_2248 BONE_SPIKES = block("bone_spikes", DECOR_BLOCKS, decor(), SpikeBlock::new);
    public static final class_2248 SKULL_SPIKE = postModels("skull_spike", DECOR_BLOCKS, 1);
    /**
     * sprite(): a plain class_2248 with passable() settings, the same recipe as the creature
     * sprites further down.
     */
    public static final class_2248 SMOKE = sprite("smoke", DECOR_BLOCKS);
    public static final class_2248 VAPOR = sprite("vapor", DECOR_BLOCKS);
    /**
     * fullModels() hands the model count, 2 here, to FullModelsBlock with decor() settings.
     */
    public static final class_2248 CHEST = fullModels("chest", DECOR_BLOCKS, 2);
    public static final class_2248 PRIVY_BOX = fullModels("privy_box", DECOR_BLOCKS, 1);
    public static final class_2248 DARK_WOOD_PLANKS_SWORD_RACK = fullModels("dark_wood_planks_sword_rack", DECOR_BLOCKS, 3);
    public static final class_2248 BROWN_WOOD_PLANKS_SWORD_RACK = fullModels("brown_wood_planks_sword_rack", DECOR_BLOCKS, 3);
    public static final class_2248 LIGHT_WOOD_PLANKS_SWORD_RACK = fullModels("light_wood_planks_sword_rack", DECOR_BLOCKS, 3);
    public static final class_2248 CLOTHING_LINE = pane("clothing_line", DECOR_BLOCKS, 3);
    public static final class_2248 NET = pane("net", DECOR_BLOCKS, 2);
    public static final class_2248 ARROW_BUNDLE = groundModels("arrow_bundle", DECOR_BLOCKS, 2);
    public static final class_2248 BREAD = groundModels("bread", DECOR_BLOCKS, 3);
    public static final class_2248 CHEESE = groundModels("cheese", DECOR_BLOCKS, 3);
    public static final class_2248 TANKARDS = groundModels("tankards", DECOR_BLOCKS, 3);
    public static final class_2248 BRONZE_TANKARDS = groundModels("bronze_tankards", DECOR_BLOCKS, 3);
    public static final class_2248 STEEL_TANKARDS = groundModels("steel_tankards", DECOR_BLOCKS, 3);
    public static final class_2248 CANNONBALLS = groundModels("cannonballs", DECOR_BLOCKS, 3);
    public static final class_2248 COOKING_POT = groundModels("cooking_pot", DECOR_BLOCKS, 2);
    public static final class_2248 HERB_TOOLKIT = groundModels("herb_toolkit", DECOR_BLOCKS, 2);
    public static final class_2248 WOODEN_BUCKET = groundModels("wooden_bucket", DECOR_BLOCKS, 2);
    /**
     * groundDecor differs from groundModels above in two ways. It uses passable() instead of
     * decor() settings, and GroundDecorationBlock instead of GroundDecorationModelsBlock. The
     * number is a texture count.
     */
    public static final class_2248 WOOD_PLATE = groundDecor("wood_plate", DECOR_BLOCKS, 2);
    public static final class_2248 CLAY_PLATE = groundDecor("clay_plate", DECOR_BLOCKS, 2);
    public static final class_2248 METAL_PLATE = groundDecor("metal_plate", DECOR_BLOCKS, 2);
    public static final class_2248 HORSESHOES = groundDecor("horseshoes", DECOR_BLOCKS, 1);
    public static final class_2248 ARROWS = groundDecor("arrows", DECOR_BLOCKS, 3);
    public static final class_2248 CARDS = groundDecor("cards", DECOR_BLOCKS, 3);
    public static final class_2248 KEYS = groundDecor("keys", DECOR_BLOCKS, 2);
    /**
     * wallDecor() passes 5 as the texture count to WallDecorationBlock, with passable() settings.
     */
    public static final class_2248 NOTES = wallDecor("notes", DECOR_BLOCKS, 5);
    public static final class_2248 KITCHEN_TOOLS = wallDecor("kitchen_tools", DECOR_BLOCKS, 2);
    public static final class_2248 WORKSHOP_TOOLS = wallDecor("workshop_tools", DECOR_BLOCKS, 1);
    public static final class_2248 TOOL_HOLDER = wallDecor("tool_holder", DECOR_BLOCKS, 2);
    public static final class_2248 SMALL_SHELF_BANNER = wallDecor("small_shelf_banner", DECOR_BLOCKS, 1);
    public static final class_2248 BLOOD_SPLATTER = wallDecor("blood_splatter", DECOR_BLOCKS, 3);
    public static final class_2248 AXE = wallDecor("axe", DECOR_BLOCKS, 1);
    public static final class_2248 SHOVEL = wallDecor("shovel", DECOR_BLOCKS, 1);
    public static final class_2248 SAW = wallDecor("saw", DECOR_BLOCKS, 1);
    public static final class_2248 SWORD = wallDecor("sword", DECOR_BLOCKS, 1);
    public static final class_2248 CLEAVER = wallDecor("cleaver", DECOR_BLOCKS, 1);
    public static final class_2248 HOOK = wallDecor("hook", DECOR_BLOCKS, 1);
    public static final class_2248 CHAIN_HOOK = wallDecor("chain_hook", DECOR_BLOCKS, 1);
    public static final class_2248 ROPE_HOOK = wallDecor("rope_hook", DECOR_BLOCKS, 1);
    public static final class_2248 HANGING_GARLIC = wallDecor("hanging_garlic", DECOR_BLOCKS, 1);
    public static final class_2248 HANGING_HERBS = wallDecor("hanging_herbs", DECOR_BLOCKS, 2);
    public static final class_2248 HANGING_SACKS = wallDecor("hanging_sacks", DECOR_BLOCKS, 1);
    public static final class_2248 HANGING_SAUSAGES = wallDecor("hanging_sausages", DECOR_BLOCKS, 1);
    public static final class_2248 HANGING_NET = wallDecor("hanging_net", DECOR_BLOCKS, 1);
    public static final class_2248 HANGING_RATS = wallDecor("hanging_rats", DECOR_BLOCKS, 1);

    // Detail, cloth and planning
    public static final class_2248 IRON_SPIKES = block("iron_spikes", DETAIL_BLOCKS, decor(), SpikeBlock::new);
    public static final class_2248 BRASS_SPIKES = block("brass_spikes", DETAIL_BLOCKS, decor(), SpikeBlock::new);
    /**
     * The bars, grate and gate are MiddlePaneBlocks with one model each, not class_2354 fences.
     */
    public static final class_2248 IRON_BARS = pane("iron_bars", DETAIL_BLOCKS, 1);
    public static final class_2248 IRON_GRATE = pane("iron_grate", DETAIL_BLOCKS, 1);
    public static final class_2248 SEWER_IRON_GATE = pane("sewer_iron_gate", DETAIL_BLOCKS, 1);
    public static final class_2248 RED_MIDDLE_CLASS_BED = block("red_middle_class_bed", CLOTH_BLOCKS, decor(), BedBlock::new);
    /**
     * Filed under CLOTH_BLOCKS, so it appears in that tab between the bed and the banners.
     */
    public static final class_2248 SCATTERED_STRAW = groundDecor("scattered_straw", CLOTH_BLOCKS, 3);
    public static final class_2248 MARKER_APPROVED = block("marker_approved", PLANNING_BLOCKS, stone(), class_2248::new);
    /**
     * slabPlant() goes through plant(), so each LORE_OF_* block joins CUTOUT_BLOCKS_LIST and
     * NATURE_BLOCKS_LIST. Its tab is PLANNING_BLOCKS, not NATURE_BLOCKS, so plant(), not block(),
     * puts it into the set.
     */
    public static final class_2248 LORE_OF_FIRE = slabPlant("lore_of_fire", PLANNING_BLOCKS);
    public static final class_2248 LORE_OF_DEATH = slabPlant("lore_of_death", PLANNING_BLOCKS);
    public static final class_2248 LORE_OF_SHADOWS = slabPlant("lore_of_shadows", PLANNING_BLOCKS);
    public static final class_2248 LORE_OF_BEASTS = slabPlant("lore_of_beasts", PLANNING_BLOCKS);
    public static final class_2248 LORE_OF_HEAVENS = slabPlant("lore_of_heavens", PLANNING_BLOCKS);
    public static final class_2248 LORE_OF_LIFE = slabPlant("lore_of_life", PLANNING_BLOCKS);
    public static final class_2248 LORE_OF_LIGHT = slabPlant("lore_of_light", PLANNING_BLOCKS);
    public static final class_2248 LORE_OF_METAL = slabPlant("lore_of_metal", PLANNING_BLOCKS);

    // Terrain and nature
    public static final class_2248 DIRT_PATH = block("dirt_path", TERRAIN_BLOCKS, stone(), settings -> new PathBlock(settings, class_2246.field_10566));
    /**
     * PathBlock and PathSlabBlock both receive class_2246.field_10566 as a constructor argument
     * next to their settings.
     */
    public static final class_2248 DIRT_PATH_SLAB = block("dirt_path_slab", TERRAIN_BLOCKS, stone(), settings -> new PathSlabBlock(settings, class_2246.field_10566));
    public static final class_2248 GRAY_TERRAIN_STONES = block("gray_terrain_stones", TERRAIN_BLOCKS, stone(), settings -> new TerrainStonesBlock(settings, 4));
    /**
     * A plain class_2248 with glowing(15).method_9634(), the same settings chain the torches use
     * but with 15 instead of 14.
     */
    public static final class_2248 FIRE = block("fire", TERRAIN_BLOCKS, glowing(15).method_9634(), class_2248::new);
    public static final class_2248 WEB = pane("web", TERRAIN_BLOCKS, 2);
    public static final class_2248 LARGE_WEB = pane("large_web", TERRAIN_BLOCKS, 2);
    /**
     * Registered in the NATURE_BLOCKS tab through plant(). block() adds it to NATURE_BLOCKS_LIST,
     * then plant() adds it again, and the Set keeps one copy. It is also the one plant here added
     * to CUTOUT_BLOCKS_LIST from this tab.
     */
    public static final class_2248 GLOW_FUNGI = plant("glow_fungi", NATURE_BLOCKS, WhcPlantBlock::new);
    /**
     * Built from glass() settings, as the HONEY family is; its NATURE_BLOCKS tab puts it into
     * NATURE_BLOCKS_LIST.
     */
    public static final class_2248 HONEY_LAYER = block("honey_layer", NATURE_BLOCKS, glass(), CarpetBlock::new);
    /**
     * Every NATURE_BLOCKS entry from here to DEAD_WALL_SHRUB enters NATURE_BLOCKS_LIST through
     * block()'s tab check. The shape helper used makes no difference to that.
     */
    public static final class_2248 BROWN_WOOD_MOSSY_FALLEN_LOGS = groundModels("brown_wood_mossy_fallen_logs", NATURE_BLOCKS, 2);
    public static final class_2248 DEAD_LEAVES_GROUND = groundDecor("dead_leaves_ground", NATURE_BLOCKS, 3);
    public static final class_2248 MUD = groundDecor("mud", NATURE_BLOCKS, 3);
    public static final class_2248 MOSS = wallDecor("moss", NATURE_BLOCKS, 3);
    public static final class_2248 MOSS_THIN = wallDecor("moss_thin", NATURE_BLOCKS, 3);
    public static final class_2248 LICHEN = wallDecor("lichen", NATURE_BLOCKS, 3);
    public static final class_2248 FROST = wallDecor("frost", NATURE_BLOCKS, 3);
    public static final class_2248 ICICLES = wallDecor("icicles", NATURE_BLOCKS, 2);
    public static final class_2248 HANGING_MOSS = wallDecor("hanging_moss", NATURE_BLOCKS, 2);
    public static final class_2248 DEAD_WALL_SHRUB = wallDecor("dead_wall_shrub", NATURE_BLOCKS, 2);

    // Creatures and corpses
    public static final class_2248 RAT_BLOCK = sprite("rat_block", CREATURE_BLOCKS);
    /**
     * Each creature sprite is a plain class_2248 with passable() settings, so only the id
     * distinguishes them in code.
     */
    public static final class_2248 CROW_BLOCK = sprite("crow_block", CREATURE_BLOCKS);
    public static final class_2248 SEAGULL = sprite("seagull", CREATURE_BLOCKS);
    public static final class_2248 PIGEON = sprite("pigeon", CREATURE_BLOCKS);
    public static final class_2248 GREAT_TIT = sprite("great_tit", CREATURE_BLOCKS);
    public static final class_2248 BULLFINCH = sprite("bullfinch", CREATURE_BLOCKS);
    public static final class_2248 NEST = sprite("nest", CREATURE_BLOCKS);
    public static final class_2248 BROWN_SNAKE = sprite("brown_snake", CREATURE_BLOCKS);
    public static final class_2248 BEES = sprite("bees", CREATURE_BLOCKS);
    public static final class_2248 FLIES = sprite("flies", CREATURE_BLOCKS);
    /**
     * The fish, skeletons and corpse use groundModels, and so decor() settings. MAGGOTS below uses
     * groundDecor and passable() settings.
     */
    public static final class_2248 FISH = groundModels("fish", CREATURE_BLOCKS, 3);
    public static final class_2248 SKELETON = groundModels("skeleton", CREATURE_BLOCKS, 3);
    public static final class_2248 DWARF_SKELETON = groundModels("dwarf_skeleton", CREATURE_BLOCKS, 2);
    public static final class_2248 CORPSE = groundModels("corpse", CREATURE_BLOCKS, 3);
    public static final class_2248 MAGGOTS = groundDecor("maggots", CREATURE_BLOCKS, 2);
    public static final class_2248 DEER_SKULL = wallDecor("deer_skull", CREATURE_BLOCKS, 1);

    // Signs and symbols
    public static final class_2248 ROAD_SIGN = block("road_sign", SIGNS_BLOCKS, decor(), RoadSignBlock::new);
    /**
     * Each sign type passes its settings to a different class; the three share decor() settings.
     */
    public static final class_2248 STREET_SIGN = block("street_sign", SIGNS_BLOCKS, decor(), StreetSignBlock::new);
    public static final class_2248 CANON_ROAD_SIGN = block("canon_road_sign", SIGNS_BLOCKS, decor(), InfoRoadSignBlock::new);
    public static final class_2248 SIGN_ARMORER = wallDecor("sign_armorer", SIGNS_BLOCKS, 1);
    public static final class_2248 WANTED_POSTERS = wallDecor("wanted_posters", SIGNS_BLOCKS, 4);
    public static final class_2248 CAT_SYMBOLS = wallDecor("cat_symbols", SIGNS_BLOCKS, 3);
    public static final class_2248 FROG_SYMBOLS = wallDecor("frog_symbols", SIGNS_BLOCKS, 3);
    public static final class_2248 PIG_SYMBOLS = wallDecor("pig_symbols", SIGNS_BLOCKS, 3);
    public static final class_2248 FLESH_SYMBOLS = wallDecor("flesh_symbols", SIGNS_BLOCKS, 3);
    public static final class_2248 SWAN_SYMBOLS = wallDecor("swan_symbols", SIGNS_BLOCKS, 3);
    public static final class_2248 RANALD_SYMBOLS = wallDecor("ranald_symbols", SIGNS_BLOCKS, 3);
    public static final class_2248 TOR_SYMBOLS = wallDecor("tor_symbols", SIGNS_BLOCKS, 3);

    // Cloth banners
    public static final class_2248 BLACK_BANNER = banner("black_banner", CLOTH_BLOCKS);
    /**
     * banner() gives every banner the same decor() settings and BannerBlock. Only the id and the
     * tab differ among the banner fields.
     */
    public static final class_2248 BLUE_BANNER = banner("blue_banner", CLOTH_BLOCKS);
    public static final class_2248 BROWN_BANNER = banner("brown_banner", CLOTH_BLOCKS);
    public static final class_2248 CYAN_BANNER = banner("cyan_banner", CLOTH_BLOCKS);
    public static final class_2248 GRAY_BANNER = banner("gray_banner", CLOTH_BLOCKS);
    public static final class_2248 GREEN_BANNER = banner("green_banner", CLOTH_BLOCKS);
    public static final class_2248 LIGHT_BLUE_BANNER = banner("light_blue_banner", CLOTH_BLOCKS);
    public static final class_2248 LIGHT_GRAY_BANNER = banner("light_gray_banner", CLOTH_BLOCKS);
    public static final class_2248 LIME_BANNER = banner("lime_banner", CLOTH_BLOCKS);
    public static final class_2248 MAGENTA_BANNER = banner("magenta_banner", CLOTH_BLOCKS);
    public static final class_2248 ORANGE_BANNER = banner("orange_banner", CLOTH_BLOCKS);
    public static final class_2248 PINK_BANNER = banner("pink_banner", CLOTH_BLOCKS);
    public static final class_2248 PURPLE_BANNER = banner("purple_banner", CLOTH_BLOCKS);
    public static final class_2248 RED_BANNER = banner("red_banner", CLOTH_BLOCKS);
    public static final class_2248 WHITE_BANNER = banner("white_banner", CLOTH_BLOCKS);
    public static final class_2248 YELLOW_BANNER = banner("yellow_banner", CLOTH_BLOCKS);

    // Empire
    public static final class_2248 REIKLAND_BANNER = banner("reikland_banner", EMPIRE_GROUP);
    public static final class_2248 AVERLAND_BANNER = banner("averland_banner", EMPIRE_GROUP);
    public static final class_2248 HOCHLAND_BANNER = banner("hochland_banner", EMPIRE_GROUP);
    public static final class_2248 MARIENBURG_BANNER = banner("marienburg_banner", EMPIRE_GROUP);
    public static final class_2248 MIDDENLAND_BANNER = banner("middenland_banner", EMPIRE_GROUP);
    public static final class_2248 MOOTLAND_BANNER = banner("mootland_banner", EMPIRE_GROUP);
    public static final class_2248 NORDLAND_BANNER = banner("nordland_banner", EMPIRE_GROUP);
    public static final class_2248 OSTERMARK_BANNER = banner("ostermark_banner", EMPIRE_GROUP);
    public static final class_2248 OSTERMARK_MEDIUM_BANNER = banner("ostermark_medium_banner", EMPIRE_GROUP);
    public static final class_2248 OSTLAND_BANNER = banner("ostland_banner", EMPIRE_GROUP);
    public static final class_2248 STIRLAND_BANNER = banner("stirland_banner", EMPIRE_GROUP);
    public static final class_2248 TALABECLAND_BANNER = banner("talabecland_banner", EMPIRE_GROUP);
    public static final class_2248 WISSENLAND_BANNER = banner("wissenland_banner", EMPIRE_GROUP);
    public static final class_2248 SIGMAR_BANNER = banner("sigmar_banner", EMPIRE_GROUP);
    public static final class_2248 TAAL_BANNER = banner("taal_banner", EMPIRE_GROUP);
    public static final class_2248 ULRIC_BANNER = banner("ulric_banner", EMPIRE_GROUP);
    public static final class_2248 SHALLYA_BANNER = banner("shallya_banner", EMPIRE_GROUP);
    /**
     * The fences and spikes in the faction groups reuse IronFenceBlock and SpikeBlock with
     * decor(), as IRON_SPIKES does in DETAIL_BLOCKS.
     */
    public static final class_2248 BLACK_IRON_FENCE = block("black_iron_fence", EMPIRE_GROUP, decor(), IronFenceBlock::new);
    public static final class_2248 EMPIRE_ROOF_FENCE = block("empire_roof_fence", EMPIRE_GROUP, decor(), IronFenceBlock::new);
    public static final class_2248 BLACK_IRON_SPIKES = block("black_iron_spikes", EMPIRE_GROUP, decor(), SpikeBlock::new);
    public static final class_2248 EMPIRE_ROOF_SPIKES = block("empire_roof_spikes", EMPIRE_GROUP, decor(), SpikeBlock::new);
    public static final class_2248 POSTBOX = block("postbox", EMPIRE_GROUP, decor(), PostBoxBlock::new);
    /**
     * postModels() with one model; each weather vane differs only in id.
     */
    public static final class_2248 WEATHER_VANE_SIGMAR = postModels("weather_vane_sigmar", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_SKULL = postModels("weather_vane_skull", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_SUN = postModels("weather_vane_sun", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_MOON = postModels("weather_vane_moon", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_EAGLE = postModels("weather_vane_eagle", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_COMET = postModels("weather_vane_comet", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_HAMMER = postModels("weather_vane_hammer", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_GRYPHON = postModels("weather_vane_gryphon", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_SHALLYA = postModels("weather_vane_shallya", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_ULRIC = postModels("weather_vane_ulric", EMPIRE_GROUP, 1);
    public static final class_2248 WEATHER_VANE_WOLF = postModels("weather_vane_wolf", EMPIRE_GROUP, 1);
    public static final class_2248 PURITY_SEAL = wallDecor("purity_seal", EMPIRE_GROUP, 3);
    public static final class_2248 PRIEST_HAMMER = wallDecor("priest_hammer", EMPIRE_GROUP, 1);
    public static final class_2248 EMPIRE_MAP = wallDecor("empire_map", EMPIRE_GROUP, 2);
    public static final class_2248 SHALLYA_DOVE_CARVING = wallDecor("shallya_dove_carving", EMPIRE_GROUP, 1);

    // Dwarfs
    public static final class_2248 KARAZ_A_KARAK_BANNER = banner("karaz_a_karak_banner", DWARFS_GROUP);
    public static final class_2248 KARAK_KADRIN_BANNER = banner("karak_kadrin_banner", DWARFS_GROUP);
    public static final class_2248 SLAYER_CLAN_BANNER = banner("slayer_clan_banner", DWARFS_GROUP);
    /**
     * Same recipe as the furnaces in DECOR_BLOCKS, but filed under DWARFS_GROUP.
     */
    public static final class_2248 DWARF_MEDIUM_BRICKS_FURNACE = block("dwarf_medium_bricks_furnace", DWARFS_GROUP, stone(), FurnaceBlock::new);
    public static final class_2248 DWARF_SMALL_LANTERN = block("dwarf_small_lantern", DWARFS_GROUP, glowing(15), class_2248::new);
    public static final class_2248 DWARF_RUBBLE_ARCHITRAVE = block("dwarf_rubble_architrave", DWARFS_GROUP, stone(), ArchitraveBlock::new);
    /**
     * Constructor arguments: 3 for CustomAnvilBlock, 2 for CustomAnvilBlockDOOM, both with stone()
     * settings.
     */
    public static final class_2248 DWARF_ANVIL = block("dwarf_anvil", DWARFS_GROUP, stone(), settings -> new CustomAnvilBlock(settings, 3));
    public static final class_2248 ANVIL_OF_DOOM = block("anvil_of_doom", DWARFS_GROUP, stone(), settings -> new CustomAnvilBlockDOOM(settings, 2));

    // Chaos
    public static final class_2248 UNDIVIDED_BANNER = banner("undivided_banner", CHAOS_GROUP);
    /**
     * The five chaos banners are followed by iron fences, post models and wall decorations in
     * CHAOS_GROUP. That is also their order in the tab.
     */
    public static final class_2248 KHORNE_BANNER = banner("khorne_banner", CHAOS_GROUP);
    public static final class_2248 NURGLE_BANNER = banner("nurgle_banner", CHAOS_GROUP);
    public static final class_2248 SLAANESH_BANNER = banner("slaanesh_banner", CHAOS_GROUP);
    public static final class_2248 TZEENTCH_BANNER = banner("tzeentch_banner", CHAOS_GROUP);
    public static final class_2248 UNDIVIDED_IRON_FENCE = block("undivided_iron_fence", CHAOS_GROUP, decor(), IronFenceBlock::new);
    public static final class_2248 UNDIVIDED_SPEAR_FENCE = block("undivided_spear_fence", CHAOS_GROUP, decor(), IronFenceBlock::new);
    public static final class_2248 CHAOS_STANDARD_UNDIVIDED = postModels("chaos_standard_undivided", CHAOS_GROUP, 1);
    public static final class_2248 CHAOS_FINIAL_UNDIVIDED = postModels("chaos_finial_undivided", CHAOS_GROUP, 1);
    public static final class_2248 CHAOS_FINIAL_KHORNE = postModels("chaos_finial_khorne", CHAOS_GROUP, 1);
    public static final class_2248 CHAOS_FINIAL_NURGLE = postModels("chaos_finial_nurgle", CHAOS_GROUP, 1);
    public static final class_2248 CHAOS_FINIAL_SLAANESH = postModels("chaos_finial_slaanesh", CHAOS_GROUP, 1);
    public static final class_2248 CHAOS_FINIAL_TZEENTCH = postModels("chaos_finial_tzeentch", CHAOS_GROUP, 1);
    public static final class_2248 CHAOS_SCROLL = wallDecor("chaos_scroll", CHAOS_GROUP, 2);
    public static final class_2248 CHAOS_CORRUPTION = wallDecor("chaos_corruption", CHAOS_GROUP, 3);
    public static final class_2248 KHORNE_CORRUPTION = wallDecor("khorne_corruption", CHAOS_GROUP, 3);
    public static final class_2248 NURGLE_CORRUPTION = wallDecor("nurgle_corruption", CHAOS_GROUP, 3);
    public static final class_2248 SLAANESH_CORRUPTION = wallDecor("slaanesh_corruption", CHAOS_GROUP, 3);
    public static final class_2248 TZEENTCH_CORRUPTION = wallDecor("tzeentch_corruption", CHAOS_GROUP, 3);

    // Kislev
    public static final class_2248 KISLEV_BANNER = banner("kislev_banner", KISLEV_GROUP);
    public static final class_2248 PRAAG_BANNER = banner("praag_banner", KISLEV_GROUP);
    public static final class_2248 DAZH_BANNER = banner("dazh_banner", KISLEV_GROUP);
    public static final class_2248 KISLEV_IRON_FENCE = block("kislev_iron_fence", KISLEV_GROUP, decor(), IronFenceBlock::new);
    /**
     * The three Kislev panes use the same MiddlePaneBlock as IRON_BARS; the count passed is 1 or
     * 2.
     */
    public static final class_2248 KISLEV_IRON_CAGE = pane("kislev_iron_cage", KISLEV_GROUP, 1);
    public static final class_2248 KISLEV_IRON_FRIEZE = pane("kislev_iron_frieze", KISLEV_GROUP, 2);
    public static final class_2248 DAZH_CRESTING = pane("dazh_cresting", KISLEV_GROUP, 2);
    public static final class_2248 KISLEV_BOW_RACK = fullModels("kislev_bow_rack", KISLEV_GROUP, 2);
    public static final class_2248 KISLEV_SPEAR_RACK = fullModels("kislev_spear_rack", KISLEV_GROUP, 2);
    public static final class_2248 KISLEV_WEAPON_DISPLAY = fullModels("kislev_weapon_display", KISLEV_GROUP, 2);
    public static final class_2248 KISLEV_FINIAL_BALL = postModels("kislev_finial_ball", KISLEV_GROUP, 1);
    public static final class_2248 KISLEV_FINIAL_BEAR = postModels("kislev_finial_bear", KISLEV_GROUP, 1);
    public static final class_2248 KISLEV_FINIAL_SPIKE = postModels("kislev_finial_spike", KISLEV_GROUP, 1);
    public static final class_2248 DAZH_SYMBOLS = wallDecor("dazh_symbols", KISLEV_GROUP, 3);
    public static final class_2248 DAZH_TALISMAN = wallDecor("dazh_talisman", KISLEV_GROUP, 1);

    // The other factions
    public static final class_2248 LOTHERN_BANNER = banner("lothern_banner", HIGH_ELVES_GROUP);
    public static final class_2248 ATHEL_LOREN_BANNER = banner("athel_loren_banner", WOOD_ELVES_GROUP);
    public static final class_2248 LAURELORN_BANNER = banner("laurelorn_banner", WOOD_ELVES_GROUP);
    public static final class_2248 GRIMGORS_ARDBOYZ_BANNER = banner("grimgors_ardboyz_banner", GREENSKINS_GROUP);
    public static final class_2248 RED_EYE_BANNER = banner("red_eye_banner", GREENSKINS_GROUP);
    public static final class_2248 ORC_SYMBOLS = wallDecor("orc_symbols", GREENSKINS_GROUP, 3);
    public static final class_2248 GOBLIN_SYMBOLS = wallDecor("goblin_symbols", GREENSKINS_GROUP, 3);
    public static final class_2248 CLAN_SKRYRE_BANNER = banner("clan_skryre_banner", SKAVEN_GROUP);
    public static final class_2248 CLAN_MOULDER_BANNER = banner("clan_moulder_banner", SKAVEN_GROUP);
    public static final class_2248 SKAVEN_MARKINGS = wallDecor("skaven_markings", SKAVEN_GROUP, 3);
    public static final class_2248 COURONNE_BANNER = banner("couronne_banner", BRETONNIA_GROUP);
    public static final class_2248 SYLVANIA_BANNER = banner("sylvania_banner", VAMPIRE_COUNTS_GROUP);
    public static final class_2248 NAGGAROND_BANNER = banner("naggarond_banner", DARK_ELVES_GROUP);
    public static final class_2248 KHEMRI_BANNER = banner("khemri_banner", TOMB_KINGS_GROUP);
    /**
     * The last initialiser. Once it has run, TAB_ITEMS, BLOCKS_LIST and the other lists hold
     * everything this class registers.
     */
    public static final class_2248 OGRE_KINGDOMS_BANNER = banner("ogre_kingdoms_banner", OGRE_KINGDOMS_GROUP);

    /**
     * Every settings helper ends here, and each call starts again from method_9637. The settings
     * values in use are stone 1.5F, wood 2.0F, cloth 0.8F, decor 0.5F and glass 0.3F.
     */
    private static class_4970.class_2251 solid(float strength) {
        return class_4970.class_2251.method_9637().method_9632(strength);
    }

    private static class_4970.class_2251 stone() {
        return solid(1.5F);
    }

    private static class_4970.class_2251 wood() {
        return solid(2.0F);
    }

    private static class_4970.class_2251 cloth() {
        return solid(0.8F);
    }

    private static class_4970.class_2251 glass() {
        // Same method_22488 call as decor(), but with 0.3F instead of 0.5F. Window families and
        // honey use this one.
        return solid(0.3F).method_22488();
    }

    // Small see-through objects that are not full cubes
    private static class_4970.class_2251 decor() {
        return solid(0.5F).method_22488();
    }

    // Decor one walks through: creatures, smoke, plants
    private static class_4970.class_2251 passable() {
        // Chains on decor(), so a passable block has 0.5F, method_22488 and method_9634.
        return decor().method_9634();
    }

    // Light sources; one with a LIT flag (campfire, brazier, candles) gives light only while lit
    private static class_4970.class_2251 glowing(int light) {
        // Parsed as (!has || value) ? light : 0. A state without the flag gets light:
        // SMALL_LANTERN gives 15. A state with the flag gets light only when it is true, so an
        // unlit campfire gives 0. The || short-circuit keeps method_11654 from being asked for a
        // flag the state lacks.
        return decor().method_9631(state -> !state.method_28498(class_2741.field_12548) || state.method_11654(class_2741.field_12548) ? light : 0);
    }

    /**
     * Registers a block under whc:name with its registry key in the settings, and unless tab is
     * null a block item of the same id that registerModBlocks puts into that tab.
     */
    private static class_2248 block(String name, @Nullable class_5321<class_1761> tab, class_4970.class_2251 settings, Function<class_4970.class_2251, class_2248> factory) {
        // Every id shares the "whc" namespace. Items reuse this same id object, so a block and its
        // item always share one name.
        class_2960 id = class_2960.method_60655("whc", name);
        // The registry key is put into the settings before factory.apply runs. The block is
        // constructed from settings that already know its id, and is then registered under that
        // same id.
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, factory.apply(settings.method_63500(class_5321.method_29179(class_7924.field_41254, id))));
        // Appended for every call, torches included, so this list holds each block this class
        // registers, in registration order.
        BLOCKS_LIST.add(block);
        if (tab != null) {
            // The item settings receive the item-registry key for the same id before class_1747 is
            // built. This mirrors the block key set above.
            class_1792 item = class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id)).method_63685()));
            // The first item for a tab creates its list. Later items append, which keeps the tab
            // in declaration order.
            TAB_ITEMS.computeIfAbsent(tab, key -> new ArrayList<>()).add(item);
        }
        // Compared by reference, so only the NATURE_BLOCKS constant itself matches. A null tab, as
        // for the torches, never matches. A block can land here without an item only if its tab is
        // NATURE_BLOCKS, and then it does have an item.
        if (tab == NATURE_BLOCKS) {
            NATURE_BLOCKS_LIST.add(block);
        }
        return block;
    }

    /**
     * Settings come from a Supplier because block() writes each block's own key into its settings.
     * The supplier is asked again for the base and for every variant. With no variants, only the
     * base is registered.
     */
    private static MultiSupplier family(String base, class_5321<class_1761> tab, Supplier<class_4970.class_2251> settings, Variant... variants) {
        MultiSupplier family = new MultiSupplier();
        // Must run before the loop: Variant.STAIRS reads family.block while building the stairs.
        family.block = block(base, tab, settings.get(), class_2248::new);
        for (Variant variant : variants) {
            // block()'s return value is dropped here because the variant lambda has already stored
            // the block in its field. Example: ICE with VERTICAL_BEAM registers
            // whc:ice_vertical_beam and sets ICE.verticalBeam.
            block(base + "_" + variant.suffix, tab, settings.get(), variantSettings -> variant.create.apply(family, variantSettings));
        }
        // Added after the loop, so no partly built family is ever in the list.
        MULTI_OBJECT_LIST.add(family);
        return family;
    }

    private static MultiSupplier glass(String base, class_5321<class_1761> tab) {
        // WhcBlocks::glass resolves to the no-argument glass() settings helper, because
        // Supplier.get takes no arguments. This two-argument overload does not fit.
        return family(base, tab, WhcBlocks::glass, GLASS_SHAPES);
    }

    private static class_2248 banner(String name, class_5321<class_1761> tab) {
        return block(name, tab, decor(), BannerBlock::new);
    }

    /**
     * A plain class_2248, so behaviour comes only from passable() settings.
     */
    private static class_2248 sprite(String name, class_5321<class_1761> tab) {
        return block(name, tab, passable(), class_2248::new);
    }

    /**
     * textures is handed unchanged to WallDecorationBlock. The helper does no range check, so
     * callers here pass 1 to 5.
     */
    private static class_2248 wallDecor(String name, class_5321<class_1761> tab, int textures) {
        return block(name, tab, passable(), settings -> new WallDecorationBlock(settings, textures));
    }

    private static class_2248 groundDecor(String name, class_5321<class_1761> tab, int textures) {
        return block(name, tab, passable(), settings -> new GroundDecorationBlock(settings, textures));
    }

    /**
     * Uses decor() settings, so ground models keep method_22488 but not the method_9634 that
     * groundDecor's passable() adds.
     */
    private static class_2248 groundModels(String name, class_5321<class_1761> tab, int models) {
        return block(name, tab, decor(), settings -> new GroundDecorationModelsBlock(settings, models));
    }

    private static class_2248 fullModels(String name, class_5321<class_1761> tab, int models) {
        return block(name, tab, decor(), settings -> new FullModelsBlock(settings, models));
    }

    private static class_2248 postModels(String name, class_5321<class_1761> tab, int models) {
        return block(name, tab, decor(), settings -> new PostModelsBlock(settings, models));
    }

    /**
     * Uses decor(), not passable(), and hands the model count to MiddlePaneBlock.
     */
    private static class_2248 pane(String name, class_5321<class_1761> tab, int models) {
        return block(name, tab, decor(), settings -> new MiddlePaneBlock(settings, models));
    }

    // Plants are drawn cut out and count as nature for the magic staff
    private static class_2248 plant(String name, class_5321<class_1761> tab, Function<class_4970.class_2251, class_2248> factory) {
        // block() runs first, so the block is registered, and added to the NATURE set if its tab
        // is NATURE_BLOCKS, before the two lists below are updated.
        class_2248 plant = block(name, tab, passable(), factory);
        CUTOUT_BLOCKS_LIST.add(plant);
        NATURE_BLOCKS_LIST.add(plant);
        return plant;
    }

    /**
     * plant() with WhcSlabPlantBlock; every LORE_OF_* field is made this way.
     */
    private static class_2248 slabPlant(String name, class_5321<class_1761> tab) {
        return plant(name, tab, WhcSlabPlantBlock::new);
    }

    /**
     * The blocks and their items are registered when this class is initialised; this adds every
     * block item to its creative tab. Call it once.
     */
    public static void registerModBlocks() {
        WhcMod.LOGGER.info("Registering Mod Blocks for whc");
        // Calling this static method first initialises the class if that has not happened yet, so
        // every field above is registered before forEach runs. Each tab gets one listener that
        // adds its list's items in order through method_45421. Calling again would register a
        // second listener per tab.
        TAB_ITEMS.forEach((tab, items) -> ItemGroupEvents.modifyEntriesEvent(tab).register(entries -> items.forEach(entries::method_45421)));
    }
}
