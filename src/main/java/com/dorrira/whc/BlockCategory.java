/*
 * Groups blocks into categories, each holding a lowercase folder name, and builds texture paths by
 * putting "block/" and that folder in front of a base name.
 */
package com.dorrira.whc;

public enum BlockCategory {
    WOOD_BLOCKS ("wood_blocks"),
    STONE_BLOCKS ("stone_blocks"),
    SPECIAL_BLOCKS ("special_blocks"),
    DETAIL_BLOCKS ("detail_blocks"),
    DECOR_BLOCKS ("decor_blocks"),
    ROOF_BLOCKS ("roof_blocks"),
    CLOTH_BLOCKS ("cloth_blocks"),
    TERRAIN_BLOCKS ("terrain_blocks"),
    NATURE_BLOCKS ("nature_blocks"),
    PLANNING ("planning"),
    EMPIRE ("empire"),
    DWARFS ("dwarfs"),
    CHAOS ("chaos"),
    HIGH_ELVES ("high_elves"),
    WOOD_ELVES("wood_elves"),
    GREENSKINS("greenskins"),
    KISLEV("kislev"),
    SKAVEN("skaven"),
    BRETONNIA("bretonnia"),
    VAMPIRES("vampires"),
    SOUTHERN("southern");

    private final String name;
    BlockCategory(String _name) {
        this.name = _name;
    }

    /**
     * Joins the parts without any checks. For example, ROOF_BLOCKS with "tiles" gives
     * "block/roof_blocks/tiles", and a null base name ends the path in "null".
     */
    public String getTextureName(String _baseName) {
        return "block/"+ this.name+"/"+_baseName;
    }
}
