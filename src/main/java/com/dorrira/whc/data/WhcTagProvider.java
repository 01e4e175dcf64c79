/*
 * Adds the mod's blocks to vanilla block tags during data generation. method_10514 first puts six
 * rope, rung and ladder blocks into minecraft:climbable. It then walks WhcBlocks.MULTI_OBJECT_LIST
 * and sorts each entry's non-null variant blocks into minecraft:fences, minecraft:walls and
 * minecraft:stairs. Every tag key is a static constant built from a fixed "minecraft:" id, so no
 * tag of the mod's own namespace is created here.
 */
package com.dorrira.whc.data;

import com.dorrira.whc.block.WhcBlocks;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class WhcTagProvider extends FabricTagProvider.BlockTagProvider {

    public WhcTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Each id is written as one full "minecraft:..." string and parsed by method_60654, so the
     * namespace is inside the string and not passed as a separate argument.
     */
    private static final class_6862<class_2248> AXE_BLOCKS_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("minecraft:mineable/axe"));
    private static final class_6862<class_2248> PICKAXE_BLOCKS_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("minecraft:mineable/pickaxe"));
    private static final class_6862<class_2248> SHOVEL_BLOCKS_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("minecraft:mineable/shovel"));
    private static final class_6862<class_2248> HOE_BLOCKS_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("minecraft:mineable/hoe"));
    private static final class_6862<class_2248> FENCES_BLOCKS_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("minecraft:fences"));
    private static final class_6862<class_2248> STAIRS_BLOCKS_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("minecraft:stairs"));
    private static final class_6862<class_2248> WALL_BLOCKS_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("minecraft:walls"));
    private static final class_6862<class_2248> CLIMBABLE_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60654("minecraft:climbable"));
    
    @Override
    protected void method_10514(class_7225.class_7874 arg) {

        // method_71554 returns something that accepts another method_71554 call, so all six
        // climbable blocks chain from a single valueLookupBuilder call.
        valueLookupBuilder(CLIMBABLE_TAG).method_71554(WhcBlocks.ROPE)
            .method_71554(WhcBlocks.THICK_ROPE_VERTICAL_BEAM)
            .method_71554(WhcBlocks.IRON_RUNGS)
            .method_71554(WhcBlocks.DARK_WOOD_PLANKS_LADDER)
            .method_71554(WhcBlocks.BROWN_WOOD_PLANKS_LADDER)
            .method_71554(WhcBlocks.LIGHT_WOOD_PLANKS_LADDER);

        // Every variant field is null-checked, so an entry that has no wall, for example, adds
        // nothing for that shape. valueLookupBuilder is called again for each addition; no builder
        // is kept between them.
        WhcBlocks.MULTI_OBJECT_LIST.forEach( _block -> {

            if (_block.fence != null) {
                valueLookupBuilder(FENCES_BLOCKS_TAG).method_71554(_block.fence);
            }
            // Tablets, side slabs and vertical stairs each go into both minecraft:fences and
            // minecraft:walls. Plain fences, walls and stairs each go into only their one matching
            // tag.
            if (_block.tablet != null) {
                valueLookupBuilder(FENCES_BLOCKS_TAG).method_71554(_block.tablet);
                valueLookupBuilder(WALL_BLOCKS_TAG).method_71554(_block.tablet);
            }
            if (_block.wall != null) {
                valueLookupBuilder(WALL_BLOCKS_TAG).method_71554(_block.wall);
            }
            if (_block.sideSlab != null) {
                valueLookupBuilder(FENCES_BLOCKS_TAG).method_71554(_block.sideSlab);
                valueLookupBuilder(WALL_BLOCKS_TAG).method_71554(_block.sideSlab);
            }
            if (_block.stairs != null) {
                valueLookupBuilder(STAIRS_BLOCKS_TAG).method_71554(_block.stairs);
            }
            if (_block.verticalStairs != null) {
                valueLookupBuilder(FENCES_BLOCKS_TAG).method_71554(_block.verticalStairs);
                valueLookupBuilder(WALL_BLOCKS_TAG).method_71554(_block.verticalStairs);
            }
            
        });

    }
    
}
