/*
 * Sets up the mod on the client side. The class is a Fabric client entrypoint, and its single
 * method first calls the static initialize method of nine feature clients. It then assigns each
 * decorative block one of two layers, class_11515.field_60925 or class_11515.field_60926, through
 * Fabric's BlockRenderLayerMap. These assignments run in source order, and a later putBlock for
 * the same block replaces an earlier one, so blocks listed twice end on the second layer and the
 * closing pass over WhcBlocks.CUTOUT_BLOCKS_LIST can override anything before it. Two private
 * helpers walk every non-null shape field of a WhcBlocks.MultiSupplier, so one call covers whole
 * stained-glass sets.
 */
package com.dorrira.whc;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.client.animal.AnimalClient;
import com.dorrira.whc.client.noclip.NoclipClient;
import com.dorrira.whc.client.race.HorseRaceClient;
import com.dorrira.whc.client.ring.RingOfTaalClient;
import com.dorrira.whc.client.sign.InfoRoadSignClient;
import com.dorrira.whc.client.sign.RoadSignClient;
import com.dorrira.whc.client.sign.StreetSignClient;
import com.dorrira.whc.client.staff.MagicStaffClient;
import com.dorrira.whc.client.wheel.BlockWheelClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.minecraft.class_11515;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_304;

/**
 * Fabric's Environment annotation marks this class as client-only for the loader, which is what
 * lets it use client rendering APIs such as BlockRenderLayerMap.
 */
@Environment(EnvType.CLIENT)
public class WhcModClient implements ClientModInitializer {
    /**
     * Public, static and final, so it is built once when the class initializes and every user
     * shares one instance. It comes from class_2960.method_60655 with "whc" and "general", passed
     * through class_304.class_11900.method_74698. Nothing in this class reads it.
     */
    public static final class_304.class_11900 KEY_CATEGORY = class_304.class_11900
            .method_74698(class_2960.method_60655("whc", "general"));

    /**
     * Fabric calls this once as the client entrypoint. The body is order-sensitive: feature
     * clients start first, then the layer assignments run top to bottom, and where a block is
     * given two layers the later call is the one that stays.
     */
    @Override
    public void onInitializeClient() {
        // Each feature client is started through its own no-argument static initialize, in the
        // order written, and all nine run before any layer assignment below.
        BlockWheelClient.initialize();
        RingOfTaalClient.initialize();

        NoclipClient.initialize();

        // The three sign clients start back to back. A new feature client needs one more
        // initialize call in this block to be set up at all.
        RoadSignClient.initialize();
        StreetSignClient.initialize();
        InfoRoadSignClient.initialize();
        AnimalClient.initialize();
        HorseRaceClient.initialize();
        MagicStaffClient.initialize();

        // Stained Black Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BLACK_GLASS.block, class_11515.field_60926);
        // Each stained colour set gets its block, tablet and sideSlab on field_60926 one by one
        // here. The registerMultiSupplierRenderLayer call after the portholes repeats these same
        // three fields with the same layer, which leaves them unchanged, and also covers the set's
        // other shapes.
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BLACK_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BLACK_GLASS.sideSlab, class_11515.field_60926);
        // Stained Blue Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BLUE_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BLUE_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BLUE_GLASS.sideSlab, class_11515.field_60926);
        // Stained Brown Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BROWN_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BROWN_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BROWN_GLASS.sideSlab, class_11515.field_60926);
        // Stained Cyan Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_CYAN_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_CYAN_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_CYAN_GLASS.sideSlab, class_11515.field_60926);
        // Stained Gray Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_GRAY_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_GRAY_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_GRAY_GLASS.sideSlab, class_11515.field_60926);
        // Stained Green Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_GREEN_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_GREEN_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_GREEN_GLASS.sideSlab, class_11515.field_60926);
        // Stained Light Blue Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIGHT_BLUE_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIGHT_BLUE_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIGHT_BLUE_GLASS.sideSlab, class_11515.field_60926);
        // Stained Light Gray Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIGHT_GRAY_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIGHT_GRAY_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIGHT_GRAY_GLASS.sideSlab, class_11515.field_60926);
        // Stained Lime Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIME_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIME_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_LIME_GLASS.sideSlab, class_11515.field_60926);
        // Stained Magenta Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_MAGENTA_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_MAGENTA_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_MAGENTA_GLASS.sideSlab, class_11515.field_60926);
        // Stained Orange Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_ORANGE_GLASS.block, class_11515.field_60926);
        // A colour set added only in this section gets layers for block, tablet and sideSlab
        // alone. Adding it to the registerMultiSupplierRenderLayer arguments as well covers its
        // stairs, slab, wall, fence and corner shapes.
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_ORANGE_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_ORANGE_GLASS.sideSlab, class_11515.field_60926);
        // Stained Pink Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_PINK_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_PINK_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_PINK_GLASS.sideSlab, class_11515.field_60926);
        // Stained Purple Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_PURPLE_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_PURPLE_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_PURPLE_GLASS.sideSlab, class_11515.field_60926);
        // Stained Red Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_RED_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_RED_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_RED_GLASS.sideSlab, class_11515.field_60926);
        // Stained White Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_WHITE_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_WHITE_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_WHITE_GLASS.sideSlab, class_11515.field_60926);
        // Stained Yellow Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_YELLOW_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_YELLOW_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_YELLOW_GLASS.sideSlab, class_11515.field_60926);
        // Wooden Framed Stained Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_WOOD_FRAME_GLASS.block, class_11515.field_60926);
        // The two framed stained sets use the same three-field pattern. They are also the last two
        // arguments of the multi-supplier call, which brings that call to eighteen sets.
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_WOOD_FRAME_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_WOOD_FRAME_GLASS.sideSlab, class_11515.field_60926);
        // Rustic Framed Stained Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BROWN_FRAME_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BROWN_FRAME_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_BROWN_FRAME_GLASS.sideSlab, class_11515.field_60926);
        // Dark Wood Porthole
        BlockRenderLayerMap.putBlock(WhcBlocks.DARK_WOOD_PLANKS_PORTHOLE.block, class_11515.field_60926);
        // The three porthole sets are not passed to registerMultiSupplierRenderLayer, so only
        // their block, tablet and sideSlab receive a layer in this method.
        BlockRenderLayerMap.putBlock(WhcBlocks.DARK_WOOD_PLANKS_PORTHOLE.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.DARK_WOOD_PLANKS_PORTHOLE.sideSlab, class_11515.field_60926);
        // Brown Wood Porthole
        BlockRenderLayerMap.putBlock(WhcBlocks.BROWN_WOOD_PLANKS_PORTHOLE.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.BROWN_WOOD_PLANKS_PORTHOLE.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.BROWN_WOOD_PLANKS_PORTHOLE.sideSlab, class_11515.field_60926);
        // Red Wood Porthole
        BlockRenderLayerMap.putBlock(WhcBlocks.RED_WOOD_PLANKS_PORTHOLE.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.RED_WOOD_PLANKS_PORTHOLE.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.RED_WOOD_PLANKS_PORTHOLE.sideSlab, class_11515.field_60926);
        // Stained Glass Other
        registerMultiSupplierRenderLayer(class_11515.field_60926, WhcBlocks.STAINED_BLACK_GLASS,
                WhcBlocks.STAINED_BLUE_GLASS, WhcBlocks.STAINED_BROWN_GLASS, WhcBlocks.STAINED_CYAN_GLASS,
                WhcBlocks.STAINED_GRAY_GLASS, WhcBlocks.STAINED_GREEN_GLASS, WhcBlocks.STAINED_LIGHT_BLUE_GLASS,
                WhcBlocks.STAINED_LIGHT_GRAY_GLASS, WhcBlocks.STAINED_LIME_GLASS, WhcBlocks.STAINED_MAGENTA_GLASS,
                WhcBlocks.STAINED_ORANGE_GLASS, WhcBlocks.STAINED_PINK_GLASS, WhcBlocks.STAINED_PURPLE_GLASS,
                WhcBlocks.STAINED_RED_GLASS, WhcBlocks.STAINED_WHITE_GLASS, WhcBlocks.STAINED_YELLOW_GLASS,
                WhcBlocks.STAINED_WOOD_FRAME_GLASS, WhcBlocks.STAINED_BROWN_FRAME_GLASS);

        // Straw
        BlockRenderLayerMap.putBlock(WhcBlocks.SCATTERED_STRAW, class_11515.field_60925);
        // Moss
        BlockRenderLayerMap.putBlock(WhcBlocks.MOSS, class_11515.field_60925);
        // The ground-cover blocks from straw through dead wall shrub each get field_60925 once,
        // except FROST, which is given a second layer just below.
        BlockRenderLayerMap.putBlock(WhcBlocks.MOSS_THIN, class_11515.field_60925);
        // Decorative Mud
        BlockRenderLayerMap.putBlock(WhcBlocks.MUD, class_11515.field_60925);
        // Dead Leaves
        BlockRenderLayerMap.putBlock(WhcBlocks.DEAD_LEAVES_GROUND, class_11515.field_60925);
        // Lichen
        BlockRenderLayerMap.putBlock(WhcBlocks.LICHEN, class_11515.field_60925);
        // Frost
        BlockRenderLayerMap.putBlock(WhcBlocks.FROST, class_11515.field_60925);
        // This FROST call comes after its field_60925 one, so FROST ends on field_60926. Swapping
        // the two lines would leave it on field_60925.
        BlockRenderLayerMap.putBlock(WhcBlocks.FROST, class_11515.field_60926);
        // Web
        BlockRenderLayerMap.putBlock(WhcBlocks.WEB, class_11515.field_60925);
        // Both web blocks are single blocks rather than MultiSupplier sets, so they are passed
        // directly with no field access.
        BlockRenderLayerMap.putBlock(WhcBlocks.LARGE_WEB, class_11515.field_60925);
        // Hanging Moss
        BlockRenderLayerMap.putBlock(WhcBlocks.HANGING_MOSS, class_11515.field_60925);
        // Dead Wall Shrub
        BlockRenderLayerMap.putBlock(WhcBlocks.DEAD_WALL_SHRUB, class_11515.field_60925);

        // Glass Windows, lead frame
        // Bright College Large Bricks Window
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_LARGE_BRICKS_WINDOW.block, class_11515.field_60926);
        // The lead-frame windows are also set field by field on field_60926. None of these window
        // sets is in the multi-supplier call, so shapes other than block, tablet and sideSlab get
        // no layer here.
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_LARGE_BRICKS_WINDOW.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_LARGE_BRICKS_WINDOW.sideSlab,
                class_11515.field_60926);
        // Bright College Medium Bricks Window
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_MEDIUM_BRICKS_WINDOW.block,
                class_11515.field_60926);
        // These medium-bricks lines are only wrapped differently; the arguments match the large
        // and small sets.
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_MEDIUM_BRICKS_WINDOW.tablet,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_MEDIUM_BRICKS_WINDOW.sideSlab,
                class_11515.field_60926);
        // Bright College Small Bricks Window
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_SMALL_BRICKS_WINDOW.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_SMALL_BRICKS_WINDOW.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.BRIGHT_COLLEGE_SMALL_BRICKS_WINDOW.sideSlab,
                class_11515.field_60926);
        // Greenskins Planks Window
        BlockRenderLayerMap.putBlock(WhcBlocks.GREENSKINS_PLANKS_WINDOW.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.GREENSKINS_PLANKS_WINDOW.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.GREENSKINS_PLANKS_WINDOW.sideSlab, class_11515.field_60926);
        // Chaos Tan Medium Bricks Window
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_TAN_MEDIUM_BRICKS_WINDOW.block, class_11515.field_60926);
        // The Greenskins and the two chaos windows repeat the same three fields and layer as the
        // college windows above.
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_TAN_MEDIUM_BRICKS_WINDOW.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_TAN_MEDIUM_BRICKS_WINDOW.sideSlab, class_11515.field_60926);
        // Chaos Iron Window
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_IRON_WINDOW.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_IRON_WINDOW.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_IRON_WINDOW.sideSlab, class_11515.field_60926);

        // Lore Flowers
        BlockRenderLayerMap.putBlock(WhcBlocks.LORE_OF_FIRE, class_11515.field_60925);
        // The eight lore flowers share field_60925, and each is a single block, so one putBlock
        // apiece covers them.
        BlockRenderLayerMap.putBlock(WhcBlocks.LORE_OF_DEATH, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LORE_OF_SHADOWS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LORE_OF_BEASTS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LORE_OF_HEAVENS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LORE_OF_LIFE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LORE_OF_LIGHT, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LORE_OF_METAL, class_11515.field_60925);

        // Glass Windows, no frame
        // Dwarf Large Bricks Windows
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_LARGE_BRICKS_WINDOW.block, class_11515.field_60926);
        // The frameless dwarf windows use the same layer and the same three fields as the
        // lead-frame windows; only the comment heading them differs.
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_LARGE_BRICKS_WINDOW.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_LARGE_BRICKS_WINDOW.sideSlab,
                class_11515.field_60926);
        // Dwarf Medium Bricks Windows
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_MEDIUM_BRICKS_WINDOW.block,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_MEDIUM_BRICKS_WINDOW.tablet,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_MEDIUM_BRICKS_WINDOW.sideSlab,
                class_11515.field_60926);
        // Dwarf Small Bricks Windows
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_SMALL_BRICKS_WINDOW.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_SMALL_BRICKS_WINDOW.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_SMALL_BRICKS_WINDOW.sideSlab,
                class_11515.field_60926);

        // Honey
        BlockRenderLayerMap.putBlock(WhcBlocks.HONEY.block, class_11515.field_60926);
        // HONEY is handled differently from the glass sets: its block and slab fields get
        // field_60926, and no tablet or sideSlab is assigned for it here.
        BlockRenderLayerMap.putBlock(WhcBlocks.HONEY.slab, class_11515.field_60926);
        // HONEY_LAYER is a separate single block, listed beside the honey set so that every honey
        // piece here shares field_60926.
        BlockRenderLayerMap.putBlock(WhcBlocks.HONEY_LAYER, class_11515.field_60926);

        // Spike Decoration
        BlockRenderLayerMap.putBlock(WhcBlocks.EMPIRE_ROOF_SPIKES, class_11515.field_60925);
        // Spikes, iron fences and weather vanes all use field_60925. Two more vanes, ULRIC and
        // WOLF, are assigned further down among the symbol blocks with the same layer.
        BlockRenderLayerMap.putBlock(WhcBlocks.EMPIRE_ROOF_FENCE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BLACK_IRON_FENCE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BLACK_IRON_SPIKES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.IRON_SPIKES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BRASS_SPIKES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_SIGMAR, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_SKULL, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_SUN, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_MOON, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_EAGLE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_COMET, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_HAMMER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_GRYPHON, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_SHALLYA, class_11515.field_60925);

        // Decorative Things
        BlockRenderLayerMap.putBlock(WhcBlocks.PURITY_SEAL, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_SCROLL, class_11515.field_60925);
        // CHAOS_SCROLL gets field_60925 and then field_60926. The later call is the one kept, so
        // it ends on field_60926.
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_SCROLL, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.TANKARDS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BRONZE_TANKARDS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.STEEL_TANKARDS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.TOOL_HOLDER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WOODEN_BUCKET, class_11515.field_60925);
        // These wattle and iron fences are single blocks, not the fence field of a MultiSupplier,
        // so registerMultiSupplierRenderLayer never reaches them.
        BlockRenderLayerMap.putBlock(WhcBlocks.SHORT_DARK_WATTLE_FENCE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.DARK_WATTLE_FENCE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CAGE_TABLET, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_IRON_CAGE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_IRON_FENCE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_IRON_FRIEZE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SMALL_SHELF_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LIGHT_WOOD_PLANKS_SWORD_RACK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.DARK_WOOD_PLANKS_SWORD_RACK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BROWN_WOOD_PLANKS_SWORD_RACK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BREAD, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHEESE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.NOTES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WOOD_PLATE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CLAY_PLATE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.METAL_PLATE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KITCHEN_TOOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WORKSHOP_TOOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SKULL_SPIKE, class_11515.field_60925);

        // ICICLES is passed to putBlock three times in this method: once with field_60925 here,
        // then twice with field_60926.
        BlockRenderLayerMap.putBlock(WhcBlocks.ICICLES, class_11515.field_60925);
        // ICICLES ends on field_60926 here, and the later ICICLES call after the symbol blocks
        // sets the same layer again.
        BlockRenderLayerMap.putBlock(WhcBlocks.ICICLES, class_11515.field_60926);

        // The undivided standard and its two fences are grouped together but take the same
        // field_60925 as the props before them.
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_STANDARD_UNDIVIDED, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.UNDIVIDED_SPEAR_FENCE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.UNDIVIDED_IRON_FENCE, class_11515.field_60925);

        // In this stretch each block appears in just one call, so reordering these single-layer
        // lines changes no result.
        BlockRenderLayerMap.putBlock(WhcBlocks.DEER_SKULL, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.HERB_TOOLKIT, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.CHEST, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.BROWN_WOOD_MOSSY_FALLEN_LOGS, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.BONE_SPIKES, class_11515.field_60925);

        // Both skeleton variants share field_60925.
        BlockRenderLayerMap.putBlock(WhcBlocks.SKELETON, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_SKELETON, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.CORPSE, class_11515.field_60925);

        // The particle-like and animal blocks from SMOKE to FISH all use field_60925, one call
        // each.
        BlockRenderLayerMap.putBlock(WhcBlocks.SMOKE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.VAPOR, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BEES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.FLIES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.RAT_BLOCK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CROW_BLOCK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SEAGULL, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.PIGEON, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.NEST, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.GREAT_TIT, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BROWN_SNAKE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BULLFINCH, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.FISH, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.BLOOD_SPLATTER, class_11515.field_60925);

        // Torches, lanterns, candles, the campfire and the brazier take field_60925 like the props
        // around them, and no later line gives any of them a second layer.
        BlockRenderLayerMap.putBlock(WhcBlocks.BASE_TORCH, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BASE_WALL_TORCH, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SMALL_LANTERN, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.RED_SMALL_LANTERN, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.DWARF_SMALL_LANTERN, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SMALL_CANDLES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SMALL_CANDLE_PLATE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CAMPFIRE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BRAZIER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.PRIVY_BOX, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CLOTHING_LINE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SEWER_IRON_GATE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.DAZH_CRESTING, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.COOKING_POT, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CANNONBALLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_WEAPON_DISPLAY, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_SPEAR_RACK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_BOW_RACK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_FINIAL_BALL, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_FINIAL_BEAR, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_FINIAL_SPIKE, class_11515.field_60925);
        // The Kislev finials and the five chaos finials are listed in a row, all on field_60925.
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_FINIAL_UNDIVIDED, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_FINIAL_KHORNE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_FINIAL_NURGLE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_FINIAL_TZEENTCH, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_FINIAL_SLAANESH, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.FIRE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.IRON_GRATE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.IRON_BARS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.HORSESHOES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SHOVEL, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.HANGING_GARLIC, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.HANGING_SACKS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.HANGING_SAUSAGES, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.HOOK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.DAZH_TALISMAN, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.POSTBOX, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.AXE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SWORD, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.EMPIRE_MAP, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.PRIEST_HAMMER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WANTED_POSTERS, class_11515.field_60925);
        // The symbol and carving blocks start here. TOR_SYMBOLS, SHALLYA_DOVE_CARVING and
        // DAZH_SYMBOLS each receive two layers and end on field_60926; the rest stay on
        // field_60925.
        BlockRenderLayerMap.putBlock(WhcBlocks.RANALD_SYMBOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SKAVEN_MARKINGS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.TOR_SYMBOLS, class_11515.field_60925);
        // This field_60926 line must stay after the field_60925 line for TOR_SYMBOLS to end on
        // field_60926.
        BlockRenderLayerMap.putBlock(WhcBlocks.TOR_SYMBOLS, class_11515.field_60926);
        // DAZH_SYMBOLS is set to field_60925 here, but the later DAZH_SYMBOLS call among the
        // banners moves it to field_60926.
        BlockRenderLayerMap.putBlock(WhcBlocks.DAZH_SYMBOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.PIG_SYMBOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.FROG_SYMBOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SHALLYA_DOVE_CARVING, class_11515.field_60925);
        // This follows the same two-step pattern as TOR_SYMBOLS: the later field_60926 call
        // decides the layer of SHALLYA_DOVE_CARVING.
        BlockRenderLayerMap.putBlock(WhcBlocks.SHALLYA_DOVE_CARVING, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.CAT_SYMBOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SWAN_SYMBOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.FLESH_SYMBOLS, class_11515.field_60925);
        // These two vanes sit apart from the other weather vanes but get the same field_60925, so
        // moving them into that group would change nothing.
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_ULRIC, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WEATHER_VANE_WOLF, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.ORC_SYMBOLS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.GOBLIN_SYMBOLS, class_11515.field_60925);

        // This is the third ICICLES assignment. Its second one already set field_60926, so
        // removing only this line would still leave ICICLES on field_60926.
        BlockRenderLayerMap.putBlock(WhcBlocks.ICICLES, class_11515.field_60926);

        // Banners
        BlockRenderLayerMap.putBlock(WhcBlocks.BLACK_BANNER, class_11515.field_60925);
        // Every banner gets field_60925 with no second call, from the sixteen colour banners
        // through the regional and faction ones.
        BlockRenderLayerMap.putBlock(WhcBlocks.BLUE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.BROWN_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CYAN_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.GRAY_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.GREEN_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LIGHT_BLUE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LIGHT_GRAY_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LIME_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.MAGENTA_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.ORANGE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.PINK_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.PURPLE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.RED_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WHITE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.YELLOW_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.OSTERMARK_MEDIUM_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.OGRE_KINGDOMS_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KHEMRI_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.COURONNE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.NAGGAROND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LAURELORN_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SYLVANIA_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.ATHEL_LOREN_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.LOTHERN_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SLAYER_CLAN_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KARAZ_A_KARAK_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KARAK_KADRIN_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.WISSENLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.TALABECLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.STIRLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.OSTLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.OSTERMARK_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.NORDLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.MOOTLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.MIDDENLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.MARIENBURG_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.HOCHLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.AVERLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.REIKLAND_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SHALLYA_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.TAAL_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.ULRIC_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KISLEV_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SIGMAR_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.UNDIVIDED_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.KHORNE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.TZEENTCH_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.NURGLE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.SLAANESH_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CLAN_SKRYRE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CLAN_MOULDER_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.GRIMGORS_ARDBOYZ_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.RED_EYE_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.PRAAG_BANNER, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.DAZH_BANNER, class_11515.field_60925);
        // This DAZH_SYMBOLS call runs after the block's field_60925 call among the symbols, which
        // is why it ends on field_60926. Moving it above that earlier line would flip the result.
        BlockRenderLayerMap.putBlock(WhcBlocks.DAZH_SYMBOLS, class_11515.field_60926);

        // HALFLING_WOOD_WINDOW and the windows after it repeat the block, tablet and sideSlab
        // pattern on field_60926, although they are listed after the banners.
        BlockRenderLayerMap.putBlock(WhcBlocks.HALFLING_WOOD_WINDOW.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.HALFLING_WOOD_WINDOW.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.HALFLING_WOOD_WINDOW.sideSlab,
                class_11515.field_60926);
        // Stained Sigmar Glass
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_SIGMAR_GLASS.block, class_11515.field_60926);
        // STAINED_SIGMAR_GLASS is not in the registerMultiSupplierRenderLayer list, so unlike the
        // coloured stained sets only these three fields get a layer.
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_SIGMAR_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.STAINED_SIGMAR_GLASS.sideSlab,
                class_11515.field_60926);

        // The gothic and arched brick windows use the same three fields; their lines are only
        // wrapped for width.
        BlockRenderLayerMap.putBlock(WhcBlocks.GRAY_SMALL_BRICKS_GOTHIC_WINDOW.block,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.GRAY_SMALL_BRICKS_GOTHIC_WINDOW.tablet,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.GRAY_SMALL_BRICKS_GOTHIC_WINDOW.sideSlab,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.GREEN_SMALL_BRICKS_GOTHIC_WINDOW.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.GREEN_SMALL_BRICKS_GOTHIC_WINDOW.tablet,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.GREEN_SMALL_BRICKS_GOTHIC_WINDOW.sideSlab,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.TAN_SMALL_BRICKS_ARCHED_WINDOW.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.TAN_SMALL_BRICKS_ARCHED_WINDOW.tablet,
                class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.TAN_SMALL_BRICKS_ARCHED_WINDOW.sideSlab,
                class_11515.field_60926);

        // Glass Windows, other
        BlockRenderLayerMap.putBlock(WhcBlocks.WOOD_FRAME_GLASS.block, class_11515.field_60926);
        // WOOD_FRAME_GLASS and WHITE_CROSS_GLASS are sets separate from STAINED_WOOD_FRAME_GLASS,
        // and likewise get only block, tablet and sideSlab.
        BlockRenderLayerMap.putBlock(WhcBlocks.WOOD_FRAME_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.WOOD_FRAME_GLASS.sideSlab, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.WHITE_CROSS_GLASS.block, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.WHITE_CROSS_GLASS.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.WHITE_CROSS_GLASS.sideSlab, class_11515.field_60926);

        // Ice
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.block, class_11515.field_60926);
        // ICE lists nine shape fields by hand: block, slab, tablet, sideSlab, stairs, corner,
        // wall, verticalStairs and verticalCorner. These are the same names
        // registerMultiSupplierRenderLayer reads, minus fence.
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.slab, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.tablet, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.sideSlab, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.stairs, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.corner, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.wall, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.verticalStairs, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE.verticalCorner, class_11515.field_60926);
        // The two ice beams are single blocks outside the ICE set, given field_60926 so that they
        // match it.
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE_VERTICAL_BEAM, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.ICE_HORIZONTAL_BEAM, class_11515.field_60926);

        // GLOW_FUNGI sits between the ice and corruption groups but takes field_60925 like the
        // other props.
        BlockRenderLayerMap.putBlock(WhcBlocks.GLOW_FUNGI, class_11515.field_60925);

        // Chaos Corruption
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAOS_CORRUPTION, class_11515.field_60926);
        // The five corruption blocks go straight to field_60926, with no field_60925 call before
        // them.
        BlockRenderLayerMap.putBlock(WhcBlocks.KHORNE_CORRUPTION, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.TZEENTCH_CORRUPTION, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.NURGLE_CORRUPTION, class_11515.field_60926);
        BlockRenderLayerMap.putBlock(WhcBlocks.SLAANESH_CORRUPTION, class_11515.field_60926);

        BlockRenderLayerMap.putBlock(WhcBlocks.ARROW_BUNDLE, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.MAGGOTS, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.ARROWS, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.CLEAVER, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.CARDS, class_11515.field_60925);
        // CARDS follows the two-call pattern and ends on field_60926.
        BlockRenderLayerMap.putBlock(WhcBlocks.CARDS, class_11515.field_60926);

        BlockRenderLayerMap.putBlock(WhcBlocks.HANGING_HERBS, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.HANGING_RATS, class_11515.field_60925);

        // The three net blocks share field_60925.
        BlockRenderLayerMap.putBlock(WhcBlocks.HANGING_NET, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.NET, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.GROUND_NET, class_11515.field_60925);

        BlockRenderLayerMap.putBlock(WhcBlocks.KEYS, class_11515.field_60925);
        // Like CARDS, KEYS keeps the later field_60926.
        BlockRenderLayerMap.putBlock(WhcBlocks.KEYS, class_11515.field_60926);

        // The saw and both hooks are single field_60925 assignments.
        BlockRenderLayerMap.putBlock(WhcBlocks.SAW, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.ROPE_HOOK, class_11515.field_60925);
        BlockRenderLayerMap.putBlock(WhcBlocks.CHAIN_HOOK, class_11515.field_60925);

        // This is the last hand-written assignment before the list loop, and the loop below can
        // still override it.
        BlockRenderLayerMap.putBlock(WhcBlocks.DARK_WOOD_SUPPORT_CORNER_DECOR, class_11515.field_60925);

        // This loop runs last, so for any block in WhcBlocks.CUTOUT_BLOCKS_LIST its field_60925
        // replaces a layer set earlier in the method. An empty list adds nothing.
        WhcBlocks.CUTOUT_BLOCKS_LIST.forEach(_block -> {
            BlockRenderLayerMap.putBlock(_block, class_11515.field_60925);
        });
    }

    // Registers every non-null variant block of each supplier on the given layer
    private static void registerMultiSupplierRenderLayer(class_11515 layer,
            WhcBlocks.MultiSupplier... suppliers) {
        // For the eighteen stained sets passed from onInitializeClient this makes up to 18 × 10 =
        // 180 putBlock calls, fewer for each null shape field. An empty suppliers array does
        // nothing, but a null entry throws when its fields are read, since only the fields are
        // null-checked.
        for (WhcBlocks.MultiSupplier supplier : suppliers) {
            // The ten shape fields all go to the same layer, so the order they are read in has no
            // effect. A new shape field on MultiSupplier needs its own line here to be covered.
            registerBlockRenderLayer(supplier.block, layer);
            registerBlockRenderLayer(supplier.stairs, layer);
            registerBlockRenderLayer(supplier.slab, layer);
            registerBlockRenderLayer(supplier.wall, layer);
            registerBlockRenderLayer(supplier.fence, layer);
            registerBlockRenderLayer(supplier.tablet, layer);
            registerBlockRenderLayer(supplier.sideSlab, layer);
            registerBlockRenderLayer(supplier.verticalStairs, layer);
            registerBlockRenderLayer(supplier.corner, layer);
            registerBlockRenderLayer(supplier.verticalCorner, layer);
        }
    }

    /**
     * Guards putBlock so that sets lacking a shape, where that field is null, can go through the
     * loop above without special cases.
     */
    private static void registerBlockRenderLayer(class_2248 block, class_11515 layer) {
        // A null block is skipped silently, so a missing shape raises no error and gets no layer.
        if (block != null) {
            BlockRenderLayerMap.putBlock(block, layer);
        }
    }
}
