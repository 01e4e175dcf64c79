/*
 * Fabric data-generation provider for block loot tables: its method_10379 override passes each
 * block in WhcBlocks.BLOCKS_LIST to method_46025 and does nothing else.
 */
package com.dorrira.whc.data;

import com.dorrira.whc.block.WhcBlocks;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_7225;

public class WhcLootTableGenerator extends FabricBlockLootTableProvider{

    public WhcLootTableGenerator(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(dataOutput, registriesFuture);
    }

    @Override
    public void method_10379() {
        WhcBlocks.BLOCKS_LIST.forEach(block -> method_46025(block));
    }
    
}
