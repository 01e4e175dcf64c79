/*
 * Produces the en_us language entries for the whc namespace during data generation. Every block in
 * WHCBlocks.BLOCKS gets a name. A block that implements IBlockDataContainer takes it from its
 * customName; any other block gets one built by generateName from its registry path. The build
 * hammer is named the same way. Each listed creative tab adds an itemGroup key mapped to its
 * localized name.
 */
package com.dorrira.whc.data;

import com.dorrira.whc.client.BretonniaCreativeTab;
import com.dorrira.whc.client.ChaosCreativeTab;
import com.dorrira.whc.client.ClothBlocksCreativeTab;
import com.dorrira.whc.client.DecorBlocksCreativeTab;
import com.dorrira.whc.client.DetailBlocksCreativeTab;
import com.dorrira.whc.client.DwarfsCreativeTab;
import com.dorrira.whc.client.EmpireCreativeTab;
import com.dorrira.whc.client.GreenskinsCreativeTab;
import com.dorrira.whc.client.HighElvesCreativeTab;
import com.dorrira.whc.client.KislevCreativeTab;
import com.dorrira.whc.client.NatureBlocksCreativeTab;
import com.dorrira.whc.client.PlanningCreativeTab;
import com.dorrira.whc.client.RoofBlocksCreativeTab;
import com.dorrira.whc.client.SkavenCreativeTab;
import com.dorrira.whc.client.SouthernCreativeTab;
import com.dorrira.whc.client.SpecialBlocksCreativeTab;
import com.dorrira.whc.client.StoneBlocksCreativeTab;
import com.dorrira.whc.client.TerrainBlocksCreativeTab;
import com.dorrira.whc.client.VampiresCreativeTab;
import com.dorrira.whc.client.WoodBlocksCreativeTab;
import com.dorrira.whc.client.WoodElvesCreativeTab;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.common.registry.WHCItems;

import java.util.Objects;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LanguageProvider extends net.minecraftforge.common.data.LanguageProvider {

    /**
     * generateName removes these before splitting. replaceAll treats them as patterns with no
     * special characters, so every occurrence is dropped, not only a trailing one.
     */
    private static final String[] ignoredSuffixes = {"_block", "_item"};

    /**
     * Turns a registry path into title-case words. For example, oak_plank_block becomes oak_plank,
     * splits into oak and plank, and joins as Oak Plank. Each underscore-separated segment must be
     * non-empty, because characters[0] is read directly. An empty string or a leading or doubled
     * underscore throws ArrayIndexOutOfBoundsException, while split discards trailing underscores.
     */
    public static String generateName(String _registryName) {
        String name = _registryName;
        for (String toReplace : ignoredSuffixes) {
            name = name.replaceAll(toReplace, "");
        }
        String[] splitName = name.split("_");
        for (int i = 0; i < splitName.length; i++) {
            var characters = splitName[i].toCharArray();
            characters[0] = Character.toUpperCase(characters[0]);
            splitName[i] = new String(characters);
        }
        return String.join(" ", splitName);
    }

    public LanguageProvider(DataGenerator gen) {
        super(gen, "whc", "en_us");
    }

    @Override
    protected void addTranslations() {
        // customName's default also calls generateName, so only blocks that override it get a
        // different label.
        WHCBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get).forEach(_block -> {
            if (_block instanceof IBlockDataContainer dataContainer) {
                add(_block, dataContainer.customName(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(_block)).m_135815_()));
            } else {
                add(_block, generateName(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(_block)).m_135815_()));
            }
        });
        add(WHCItems.BUILD_HAMMER.get(), generateName(Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(WHCItems.BUILD_HAMMER.get())).m_135815_()));

        // Only the 21 tabs listed below get itemGroup entries, so a new tab needs its own line
        // here.
        addCreativeTab(WoodBlocksCreativeTab.INSTANCE);
        addCreativeTab(StoneBlocksCreativeTab.INSTANCE);
        addCreativeTab(SpecialBlocksCreativeTab.INSTANCE);
        addCreativeTab(DetailBlocksCreativeTab.INSTANCE);
        addCreativeTab(DecorBlocksCreativeTab.INSTANCE);
        addCreativeTab(RoofBlocksCreativeTab.INSTANCE);
        addCreativeTab(ClothBlocksCreativeTab.INSTANCE);
        addCreativeTab(TerrainBlocksCreativeTab.INSTANCE);
        addCreativeTab(NatureBlocksCreativeTab.INSTANCE);
        addCreativeTab(PlanningCreativeTab.INSTANCE);
        addCreativeTab(EmpireCreativeTab.INSTANCE);
        addCreativeTab(DwarfsCreativeTab.INSTANCE);
        addCreativeTab(ChaosCreativeTab.INSTANCE);
        addCreativeTab(HighElvesCreativeTab.INSTANCE);
        addCreativeTab(WoodElvesCreativeTab.INSTANCE);
        addCreativeTab(GreenskinsCreativeTab.INSTANCE);
        addCreativeTab(KislevCreativeTab.INSTANCE);
        addCreativeTab(SkavenCreativeTab.INSTANCE);
        addCreativeTab(BretonniaCreativeTab.INSTANCE);
        addCreativeTab(VampiresCreativeTab.INSTANCE);
        addCreativeTab(SouthernCreativeTab.INSTANCE);
    }

    private void addCreativeTab(ICreativeTabData _tab) {
        // A tab whose getUnlocalizedName returns stone writes the key itemGroup.stone.
        this.add("itemGroup." + _tab.getUnlocalizedName(), _tab.getLocalizedName());
    }
}
