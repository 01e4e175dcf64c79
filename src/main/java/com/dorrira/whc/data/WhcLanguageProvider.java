/*
 * Builds the English translation table during data generation. It writes fixed keys by hand and
 * creates display names for every block in WhcBlocks.BLOCKS_LIST from its registry path.
 * generateName turns a path into a title by cutting a trailing suffix and capitalising each
 * underscore-separated word. Torch blocks are left out of the generated names, and the torch item
 * gets its name by hand further down.
 */
package com.dorrira.whc.data;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.item.WhcItems;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

public class WhcLanguageProvider extends FabricLanguageProvider {
    /**
     * Each suffix is removed only at the end of the name, because generateName anchors the pattern
     * with "$".
     */
    private static final String[] ignoredSuffixes = {"_block", "_item"};

    public WhcLanguageProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(dataOutput, registriesFuture);
    }

    public static String generateName(String _registryName) { //Auto generates name from registry name
        // ugly for loop that removes '_block' and _item from end of every name
        String name = _registryName;

        // Suffixes are stripped once each, in array order, so "x_item_block" loses "_block" first
        // and then "_item", giving "x".
        for(String toReplace : ignoredSuffixes) {
            name = name.replaceAll(toReplace + "$", "");
        }

        // Trace: "oak_planks_block" becomes "oak_planks", which splits into ["oak", "planks"].
        String[] splitName = name.split("_"); //Remove all underscores from name and split into string array

        for(int i = 0; i < splitName.length; i++) { //loop through every word of split string

            // Each word must be non-empty, because characters[0] is read directly; a doubled or
            // leading underscore would yield an empty word here.
            char[] characters = splitName[i].toCharArray(); //split name into individual characters
            characters[0] = Character.toUpperCase(characters[0]); //set first character of string to upper code (using char array)
            splitName[i] = new String(characters); //set new
        }

        // Joining ["Oak", "Planks"] with a space gives "Oak Planks".
        return String.join(" ", splitName); //combine split array into a single string, using a space as a delimeter
    }

    @Override
    public void generateTranslations(class_7225.class_7874 registries, FabricLanguageProvider.TranslationBuilder translationBuilder) {
        // These keys do not come from registry paths, so they are written out with fixed text.
        translationBuilder.add("block.whc.animal_controller", "Animal Controller");
        translationBuilder.add("item.whc.animal_route_wand", "Druid Staff");
        translationBuilder.add("options.whc.renderAnimals", "WHC Animals");
        translationBuilder.add("options.whc.renderAnimals.tooltip",
                "Show custom WarhammerCraft animals. Turn off to reduce rendering work on this computer. Animals still move, make sounds, and can be interacted with.");
        translationBuilder.add("subtitles.whc.animal.call", "Bull calls");
        translationBuilder.add("subtitles.whc.animal.snort", "Bull snorts");
        translationBuilder.add("subtitles.whc.animal.step", "Hooves tread");
        translationBuilder.add("subtitles.whc.animal.graze", "Animal grazes");
        translationBuilder.add("entity.whc.decorative_animal", "Decorative Animal");

        // Holds every key already written, because HashSet.add returns false for a repeat and so a
        // block whose key shows up again is skipped rather than added a second time.
        Set<String> generatedTranslationKeys = new HashSet<>();
        WhcBlocks.BLOCKS_LIST.forEach(_block -> { //Generates names from the registry name of every block in the blocks list
            // The torch test runs before the set is updated, so torch blocks never reach the set.
            if(!class_7923.field_41175.method_10221(_block).method_12832().contains("torch") //No torch blocks
                    && generatedTranslationKeys.add(_block.method_63499()))
            translationBuilder.add(_block, generateName(class_7923.field_41175.method_10221(_block).method_12832()));
        });

        // Items are named by hand rather than through generateName; RING_OF_TAAL gets the display
        // name "Runestaff".
        translationBuilder.add(WhcItems.BUILD_HAMMER, "Build Hammer");
        translationBuilder.add(WhcItems.MAGIC_STAFF, "Magic Staff");
        translationBuilder.add(WhcItems.RING_OF_TAAL, "Runestaff");
        translationBuilder.add(WhcItems.ARMING_SWORD, "Arming Sword");
        translationBuilder.add(WhcItems.TORCH, "Torch");

        translationBuilder.add("key.categories.whc", "WarhammerCraft");
        translationBuilder.add("key.category.whc.general", "WarhammerCraft");
        translationBuilder.add("key.whc.block_wheel.open", "Open Block Wheel");
        translationBuilder.add("key.whc.noclip.toggle", "Toggle Noclip");
        translationBuilder.add("key.whc.race.open", "Open Horse Race Menu");
        translationBuilder.add("key.whc.race.ready", "Open Race Paddock");
        translationBuilder.add("key.whc.ring_of_taal.config", "Open Runestaff Settings");
    }
}
