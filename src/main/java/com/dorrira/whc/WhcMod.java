/*
 * Fabric calls onInitialize once when the mod loads. It registers item groups, items, blocks and
 * block entities first, then starts each feature manager, and registers the server packet
 * receivers last. Each call finishes before the next one starts. MOD_ID is also the name of the
 * shared logger.
 */
package com.dorrira.whc;

import com.dorrira.whc.animal.AnimalFeature;
import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.block.entity.WhcBlockEntities;
import com.dorrira.whc.item.WhcItemGroups;
import com.dorrira.whc.item.WhcItems;
import com.dorrira.whc.network.WhcNetworking;
import com.dorrira.whc.noclip.NoclipManager;
import com.dorrira.whc.race.HorseRace;
import com.dorrira.whc.sign.InfoRoadSignAccessManager;
import com.dorrira.whc.sign.RoadSignAccessManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WhcMod implements ModInitializer {
	/**
	 * Namespace string, also passed to LoggerFactory so the whole mod logs under one name.
	 */
	public static final String MOD_ID = "whc";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);


    @Override
    public void onInitialize() {
		WhcItemGroups.registerItemGroups();
		WhcItems.registerModItems();
		WhcBlocks.registerModBlocks();
		WhcBlockEntities.registerBlockEntities();
		AnimalFeature.initialize();
		HorseRace.initialize();
		NoclipManager.initialize();
		RoadSignAccessManager.initialize();
		InfoRoadSignAccessManager.initialize();
		WelcomeMessageManager.initialize();
		WhcNetworking.registerServerReceivers();
    }
}
