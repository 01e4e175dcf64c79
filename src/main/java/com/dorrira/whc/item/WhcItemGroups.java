/*
 * Declares and registers the mod's twenty-five creative item groups. Each public key pairs
 * class_7924.field_44688 with a "whc" id. registerItemGroups then registers one FabricItemGroup
 * per key into class_7923.field_44687, giving each a fixed English title and an icon supplier.
 * Icons come from WhcBlocks and are read only when a supplier runs. Only the Terrain, Signs &
 * Symbols and Planning & Markers groups get an entries callback in this method; the rest get just
 * a title and an icon. The keys can be used at any time, but the groups behind them are in the
 * registry only after registerItemGroups has run.
 */
package com.dorrira.whc.item;

import com.dorrira.whc.block.WhcBlocks;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class WhcItemGroups {

    /**
     * Each id carries a numeric prefix that rises by one per key in declaration order. For
     * example, WOOD_BLOCKS is "10_wood_blocks" and the last key, OGRE_KINGDOMS_GROUP, is
     * "34_ogre_kingdoms_group".
     */
    public static class_5321<class_1761> WOOD_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "10_wood_blocks"));
    public static class_5321<class_1761> STONE_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "11_stone_blocks"));
    public static class_5321<class_1761> SPECIAL_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "12_special_blocks"));
    public static class_5321<class_1761> DETAIL_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "13_detail_blocks"));
    public static class_5321<class_1761> DECOR_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "14_decor_blocks"));
    public static class_5321<class_1761> ROOF_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "15_roof_blocks"));
    public static class_5321<class_1761> CLOTH_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "16_cloth_blocks"));
    public static class_5321<class_1761> TERRAIN_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "17_terrain_blocks"));
    public static class_5321<class_1761> NATURE_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "18_nature_blocks"));
    public static class_5321<class_1761> CREATURE_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "19_creature_blocks"));
    public static class_5321<class_1761> SIGNS_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "20_signs_blocks"));
    public static class_5321<class_1761> PLANNING_BLOCKS = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "21_planning_blocks"));
    /**
     * From this key on, the ids end in "_group" instead of "_blocks". Each of these thirteen
     * groups uses a WhcBlocks banner constant as its icon.
     */
    public static class_5321<class_1761> EMPIRE_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "22_empire_group"));
    public static class_5321<class_1761> DWARFS_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "23_dwarfs_group"));
    public static class_5321<class_1761> CHAOS_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "24_chaos_group"));
    public static class_5321<class_1761> HIGH_ELVES_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "25_high_elves_group"));
    public static class_5321<class_1761> WOOD_ELVES_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "26_wood_elves_group"));
    public static class_5321<class_1761> GREENSKINS_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "27_greenskins_group"));
    public static class_5321<class_1761> KISLEV_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "28_kislev_group"));
    public static class_5321<class_1761> SKAVEN_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "29_skaven_group"));
    public static class_5321<class_1761> BRETONNIA_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "30_bretonnia_group"));
    public static class_5321<class_1761> VAMPIRE_COUNTS_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "31_vampire_counts_group"));
    public static class_5321<class_1761> DARK_ELVES_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "32_dark_elves_group"));
    public static class_5321<class_1761> TOMB_KINGS_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "33_tomb_kings_group"));
    public static class_5321<class_1761> OGRE_KINGDOMS_GROUP = class_5321.method_29179(class_7924.field_44688, class_2960.method_60655("whc", "34_ogre_kingdoms_group"));
    
    /**
     * Makes one class_2378.method_39197 call per key, in field order. Each builder chain sets the
     * title with method_47321 and the icon supplier with method_47320, then finishes with
     * method_47324.
     */
    public static void registerItemGroups() {
        // The icon lambda delays both the WhcBlocks field read and the class_1799 construction
        // until the supplier is invoked. Here the icon is the .block field of DARK_WOOD_PLANKS.
        class_2378.method_39197(class_7923.field_44687, WOOD_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Wood Blocks"))
            .method_47320(() -> new class_1799(WhcBlocks.DARK_WOOD_PLANKS.block))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, STONE_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Stone Blocks"))
            .method_47320(() -> new class_1799(WhcBlocks.LIGHT_GRAY_LARGE_BRICKS.block))
            .method_47324());
        // DARK_WOOD_PLANKS_FULL_SHELF is handed to class_1799 itself, with no .block. The Wood,
        // Stone, Detail, Roof, Cloth, Terrain and Nature icons instead read a .block field.
        class_2378.method_39197(class_7923.field_44687, SPECIAL_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Special Blocks"))
            .method_47320(() -> new class_1799(WhcBlocks.DARK_WOOD_PLANKS_FULL_SHELF))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, DETAIL_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Detail Blocks"))
            .method_47320(() -> new class_1799(WhcBlocks.LIGHT_GRAY_CROSS_FRAME.block))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, DECOR_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Decor Blocks"))
            .method_47320(() -> new class_1799(WhcBlocks.DARK_WOOD_PLANKS_TABLE))
            .method_47324());
        // BLUE_SLATE.block is read inside the lambda. So BLUE_SLATE must be non-null when the icon
        // is first requested, not when this registration runs.
        class_2378.method_39197(class_7923.field_44687, ROOF_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Roof Blocks"))
            .method_47320(() -> new class_1799(WhcBlocks.BLUE_SLATE.block))
            .method_47324());
        // The title need not match the id: the key is "16_cloth_blocks" but the shown name is
        // "Cloths & Fibers". The title is a plain string, so changing it affects only the
        // displayed text, not the key.
        class_2378.method_39197(class_7923.field_44687, CLOTH_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Cloths & Fibers"))
            .method_47320(() -> new class_1799(WhcBlocks.BLACK_WOOL.block))
            .method_47324());
        // Terrain is the first group here to pass an entries callback through method_47317. Its
        // list is fixed: two class_2246 block constants, then two class_1802 item constants, added
        // in that order.
        class_2378.method_39197(class_7923.field_44687, TERRAIN_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Terrain"))
            .method_47320(() -> new class_1799(WhcBlocks.LIGHT_GRAY_ROCK.block))
            .method_47317(new class_1761.class_7914() {
                @Override
                public void accept(class_1761.class_8128 displayContext, class_1761.class_7704 entries) {
                    // The same method_45421 call takes class_2246 and class_1802 constants alike.
                    // The entries are the same whatever displayContext holds.
                    entries.method_45421(class_2246.field_10219);
                    entries.method_45421(class_2246.field_10566);
                    entries.method_45421(class_1802.field_8705);
                    entries.method_45421(class_1802.field_8187);
                }
            })
            .method_47324());
        // Nature shows LIGHT_WOOD.block as its icon. Unlike Terrain, it adds no entries in this
        // method.
        class_2378.method_39197(class_7923.field_44687, NATURE_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Nature"))
            .method_47320(() -> new class_1799(WhcBlocks.LIGHT_WOOD.block))
            .method_47324());
        // RAT_BLOCK is passed to class_1799 directly, like the Special, Decor, Signs, Planning and
        // banner icons.
        class_2378.method_39197(class_7923.field_44687, CREATURE_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Creatures & Corpses"))
            .method_47320(() -> new class_1799(WhcBlocks.RAT_BLOCK))
            .method_47324());
        // Signs & Symbols pairs the mod icon SIGN_ARMORER with a callback that adds twelve vanilla
        // class_2246 constants, one method_45421 call each, in the order written.
        class_2378.method_39197(class_7923.field_44687, SIGNS_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Signs & Symbols"))
            .method_47320(() -> new class_1799(WhcBlocks.SIGN_ARMORER))
            .method_47317(new class_1761.class_7914() {
                @Override
                public void accept(class_1761.class_8128 displayContext, class_1761.class_7704 entries) {
                    entries.method_45421(class_2246.field_10121);
                    entries.method_45421(class_2246.field_40262);
                    entries.method_45421(class_2246.field_10411);
                    entries.method_45421(class_2246.field_40263);
                    entries.method_45421(class_2246.field_10231);
                    entries.method_45421(class_2246.field_40264);
                    entries.method_45421(class_2246.field_10544);
                    entries.method_45421(class_2246.field_40266);
                    entries.method_45421(class_2246.field_10284);
                    entries.method_45421(class_2246.field_40265);
                    entries.method_45421(class_2246.field_10330);
                    entries.method_45421(class_2246.field_40267);
                }
            })
            .method_47324());
        // This is the only callback here that adds the mod's own items: three WhcItems fields,
        // followed by two vanilla class_1802 items.
        class_2378.method_39197(class_7923.field_44687, PLANNING_BLOCKS, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Planning & Markers"))
            .method_47320(() -> new class_1799(WhcBlocks.MARKER_APPROVED))
            .method_47317(new class_1761.class_7914() {
                @Override
                public void accept(class_1761.class_8128 displayContext, class_1761.class_7704 entries) {
                    // The WhcItems fields are read when accept runs, not when registerItemGroups
                    // is called, so the values they hold at that moment are what get listed.
                    entries.method_45421(WhcItems.BUILD_HAMMER);
                    entries.method_45421(WhcItems.MAGIC_STAFF);
                    entries.method_45421(WhcItems.RING_OF_TAAL);
                    entries.method_45421(class_1802.field_8688);
                    entries.method_45421(class_1802.field_17522);
                }
            })
            .method_47324());
        // Every group from Empire through Ogre Kingdoms is registered with only a title and a
        // banner icon taken straight from WhcBlocks. None of them reads a .block field or passes
        // an entries callback.
        class_2378.method_39197(class_7923.field_44687, EMPIRE_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Empire"))
            .method_47320(() -> new class_1799(WhcBlocks.REIKLAND_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, DWARFS_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Dwarfs"))
            .method_47320(() -> new class_1799(WhcBlocks.KARAZ_A_KARAK_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, CHAOS_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Chaos"))
            .method_47320(() -> new class_1799(WhcBlocks.UNDIVIDED_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, HIGH_ELVES_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("High Elves"))
            .method_47320(() -> new class_1799(WhcBlocks.LOTHERN_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, WOOD_ELVES_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Wood Elves"))
            .method_47320(() -> new class_1799(WhcBlocks.ATHEL_LOREN_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, GREENSKINS_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Greenskins"))
            .method_47320(() -> new class_1799(WhcBlocks.GRIMGORS_ARDBOYZ_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, KISLEV_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Kislev"))
            .method_47320(() -> new class_1799(WhcBlocks.KISLEV_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, SKAVEN_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Skaven"))
            .method_47320(() -> new class_1799(WhcBlocks.CLAN_SKRYRE_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, BRETONNIA_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Bretonnia"))
            .method_47320(() -> new class_1799(WhcBlocks.COURONNE_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, VAMPIRE_COUNTS_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Vampire Counts"))
            .method_47320(() -> new class_1799(WhcBlocks.SYLVANIA_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, DARK_ELVES_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Dark Elves"))
            .method_47320(() -> new class_1799(WhcBlocks.NAGGAROND_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, TOMB_KINGS_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Tomb Kings"))
            .method_47320(() -> new class_1799(WhcBlocks.KHEMRI_BANNER))
            .method_47324());
        class_2378.method_39197(class_7923.field_44687, OGRE_KINGDOMS_GROUP, FabricItemGroup.builder()
            .method_47321(class_2561.method_43470("Ogre Kingdoms"))
            .method_47320(() -> new class_1799(WhcBlocks.OGRE_KINGDOMS_BANNER))
            .method_47324());
    }
    
}
