/*
 * Filters the list that class_7706.method_47335 returns and makes method_47328 return the
 * WOOD_BLOCKS group. Groups of type field_41055 or field_41053 are kept, along with groups whose
 * registry id has namespace "whc". The kept "whc" groups then get a page, row and column through
 * FabricItemGroupImpl and ItemGroupAccessor. The layout is reapplied on every call, after
 * filtering.
 */
package com.dorrira.whc.mixin.client;

import com.dorrira.whc.item.WhcItemGroups;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.impl.itemgroup.FabricItemGroupImpl;
import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_7706.class)
public class ItemGroupsMixin {
	private static final int WHC_TABS_PER_PAGE = 10;
	private static final int WHC_TABS_PER_ROW = 5;

	/**
	 * The original method runs fully; this handler lays out the kept groups and then swaps in the
	 * filtered list.
	 */
	@Inject(method = "method_47335", at = @At("RETURN"), cancellable = true)
	private static void whc$onlyShowWhcCreativeTabs(CallbackInfoReturnable<List<class_1761>> cir) {
		List<class_1761> filteredGroups = cir.getReturnValue().stream()
				.filter(ItemGroupsMixin::whc$shouldDisplayGroup)
				.toList();
		whc$layoutVisibleWhcTabs(filteredGroups);
		cir.setReturnValue(filteredGroups);
	}

	@Inject(method = "method_47328", at = @At("RETURN"), cancellable = true)
	private static void whc$useFirstWhcTabAsDefault(CallbackInfoReturnable<class_1761> cir) {
		// The original return value is discarded, so callers always get the WOOD_BLOCKS group.
		cir.setReturnValue(class_7923.field_44687.method_46747(WhcItemGroups.WOOD_BLOCKS).comp_349());
	}

	private static boolean whc$shouldDisplayGroup(class_1761 group) {
		if (group.method_47312() == class_1761.class_7916.field_41055 || group.method_47312() == class_1761.class_7916.field_41053) {
			return true;
		}

		return whc$isWhcGroup(group);
	}

	private static boolean whc$isWhcGroup(class_1761 group) {
		class_2960 groupId = class_7923.field_44687.method_10221(group);
		return groupId != null && "whc".equals(groupId.method_12836());
	}

	// Places the mod's tabs in id order, two rows of five per page.
	private static void whc$layoutVisibleWhcTabs(List<class_1761> groups) {
		List<class_1761> whcGroups = groups.stream()
				.filter(ItemGroupsMixin::whc$isWhcGroup)
				.sorted(Comparator.comparing(group -> class_7923.field_44687.method_10221(group).toString()))
				.toList();

		for (int index = 0; index < whcGroups.size(); index++) {
			class_1761 group = whcGroups.get(index);
			FabricItemGroupImpl fabricGroup = (FabricItemGroupImpl) group;
			ItemGroupAccessor accessor = (ItemGroupAccessor) group;
			// Index 13 gives page 1, pageIndex 3, row field_41049 and column 3; index 17 gives
			// page 1, pageIndex 7, row field_41050 and column 2.
			int pageIndex = index % WHC_TABS_PER_PAGE;
			class_1761.class_7915 row = pageIndex < WHC_TABS_PER_ROW
					? class_1761.class_7915.field_41049
					: class_1761.class_7915.field_41050;
			int column = row == class_1761.class_7915.field_41049 ? pageIndex : pageIndex - WHC_TABS_PER_ROW;

			fabricGroup.fabric_setPage(index / WHC_TABS_PER_PAGE);
			accessor.whc$setRow(row);
			accessor.whc$setColumn(column);
		}
	}
}
