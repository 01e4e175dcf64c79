/*
 * Registers the three sign block entity types when the class is initialised. In
 * registerBlockEntities it also lets existing library block entity types serve the mod's barrel
 * and furnace blocks. Calling registerBlockEntities is what first initialises the class, so the
 * static registrations always run before the addSupportedBlock calls and the log line.
 */
package com.dorrira.whc.block.entity;

import com.dorrira.whc.WhcMod;
import com.dorrira.whc.block.WhcBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityType;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class WhcBlockEntities {
    public static final class_2591<RoadSignBlockEntity> ROAD_SIGN = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("whc", "road_sign"), FabricBlockEntityTypeBuilder.create(RoadSignBlockEntity::new, new class_2248[]{WhcBlocks.ROAD_SIGN}).build());
    public static final class_2591<StreetSignBlockEntity> STREET_SIGN = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("whc", "street_sign"), FabricBlockEntityTypeBuilder.create(StreetSignBlockEntity::new, new class_2248[]{WhcBlocks.STREET_SIGN}).build());
    /**
     * InfoRoadSignBlockEntity's constructor passes CANON_ROAD_SIGN, so the info sign entity is
     * registered under the id canon_road_sign and is valid only on WhcBlocks.CANON_ROAD_SIGN.
     */
    public static final class_2591<InfoRoadSignBlockEntity> CANON_ROAD_SIGN = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("whc", "canon_road_sign"), FabricBlockEntityTypeBuilder.create(InfoRoadSignBlockEntity::new, new class_2248[]{WhcBlocks.CANON_ROAD_SIGN}).build());

    private WhcBlockEntities() {
    }

    public static void registerBlockEntities() {
        // Here class_2591 values can be assigned to FabricBlockEntityType, which provides
        // addSupportedBlock. One barrel block joins field_16411 and seven furnace blocks join
        // field_11903, so those blocks get block entities of the existing types.
        FabricBlockEntityType barrelType = class_2591.field_16411;
        barrelType.addSupportedBlock(WhcBlocks.BARREL);
        FabricBlockEntityType furnaceType = class_2591.field_11903;
        furnaceType.addSupportedBlock(WhcBlocks.LIGHT_GRAY_BRICKS_FURNACE);
        furnaceType.addSupportedBlock(WhcBlocks.LIGHT_GRAY_COBBLE_FURNACE);
        furnaceType.addSupportedBlock(WhcBlocks.GRAY_COBBLE_FURNACE);
        furnaceType.addSupportedBlock(WhcBlocks.RED_BRICKS_FURNACE);
        furnaceType.addSupportedBlock(WhcBlocks.WEATHERED_RED_BRICKS_FURNACE);
        furnaceType.addSupportedBlock(WhcBlocks.TAN_COBBLE_FURNACE);
        furnaceType.addSupportedBlock(WhcBlocks.DWARF_MEDIUM_BRICKS_FURNACE);
        WhcMod.LOGGER.info("Registering Block Entities for whc");
    }
}
