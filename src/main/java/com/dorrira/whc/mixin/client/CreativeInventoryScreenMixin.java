/*
 * Limits the class_481 screen to the mod's content. When the selected tab is the group
 * class_7706.method_47344 returns, method_2464 is replaced. The item list is rebuilt from allowed
 * groups plus chosen "minecraft" items, filtered by the search text and scrolled to the top. Each
 * method_25394 call first swaps a disallowed tab for the WOOD_BLOCKS group. After method_25426,
 * the code restores a tab and scroll saved in CreativeWheelState, or else selects that group.
 */
package com.dorrira.whc.mixin.client;

import com.dorrira.whc.client.wheel.CreativeWheelState;
import com.dorrira.whc.item.WhcItemGroups;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_481;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_481.class)
public abstract class CreativeInventoryScreenMixin {
	/**
	 * "minecraft" items that search may include even without the class_9334.field_50077 component;
	 * checked in whc$isAllowedVanillaSearchItem.
	 */
	private static final Set<class_1792> WHC_ALLOWED_VANILLA_SEARCH_ITEMS = Set.of(
			class_1802.field_8705,
			class_1802.field_8187,
			class_1802.field_8788,
			class_1802.field_8111,
			class_1802.field_8422,
			class_1802.field_8867,
			class_1802.field_8203,
			class_1802.field_8496,
			class_1802.field_37534,
			class_1802.field_42709,
			class_1802.field_40228,
			class_1802.field_22011,
			class_1802.field_22012,
			class_1802.field_40229,
			class_1802.field_40230,
			class_1802.field_40231,
			class_1802.field_40232,
			class_1802.field_40233,
			class_1802.field_40234,
			class_1802.field_40235,
			class_1802.field_42708,
			class_1802.field_40236,
			class_1802.field_40237,
			class_1802.field_40238,
			class_1802.field_28410,
			class_1802.field_8446,
			class_1802.field_8851,
			class_1802.field_8298,
			class_1802.field_8226,
			class_1802.field_8099,
			class_1802.field_8264,
			class_1802.field_8492,
			class_1802.field_8192,
			class_1802.field_8131,
			class_1802.field_8408,
			class_1802.field_8632,
			class_1802.field_8273,
			class_1802.field_8345,
			class_1802.field_8296,
			class_1802.field_8669,
			class_1802.field_8330,
			class_1802.field_19044,
			class_1802.field_19052,
			class_1802.field_19051,
			class_1802.field_19059,
			class_1802.field_19056,
			class_1802.field_19058,
			class_1802.field_19045,
			class_1802.field_19048,
			class_1802.field_19049,
			class_1802.field_19057,
			class_1802.field_19053,
			class_1802.field_19047,
			class_1802.field_19055,
			class_1802.field_19054,
			class_1802.field_19046,
			class_1802.field_19050,
			class_1802.field_8483,
			class_1802.field_8363,
			class_1802.field_8507,
			class_1802.field_8410,
			class_1802.field_8332,
			class_1802.field_8636,
			class_1802.field_8393,
			class_1802.field_8095,
			class_1802.field_8340,
			class_1802.field_8734,
			class_1802.field_8685,
			class_1802.field_8869,
			class_1802.field_8126,
			class_1802.field_8838,
			class_1802.field_8243,
			class_1802.field_8770,
			class_1802.field_8270,
			class_1802.field_8831,
			class_1802.field_17522
	);

	/**
	 * Cancellable so the original method_2464 is skipped when this handler rebuilds the list; on
	 * any other tab the original logic runs.
	 */
	@Inject(method = "method_2464", at = @At("HEAD"), cancellable = true)
	private void whc$filterCreativeSearchResults(CallbackInfo ci) {
		// Identity comparison: the custom search applies only when the static selected tab is
		// exactly the group method_47344 returns.
		if (CreativeInventoryScreenAccessor.whc$getSelectedTab() != class_7706.method_47344()) {
			return;
		}

		class_481 screen = (class_481) (Object) this;
		CreativeInventoryScreenAccessor accessor = (CreativeInventoryScreenAccessor) this;
		// The list belongs to the screen's handler and is cleared and refilled in place, not
		// replaced.
		class_2371<class_1799> itemList = ((CreativeScreenHandlerAccessor) screen.method_17577()).whc$getItemList();
		// Lower-casing with Locale.ROOT and trimming here means matching only compares lower-cased
		// text; "  Oak " becomes "oak".
		String query = accessor.whc$getSearchBox().method_1882().toLowerCase(Locale.ROOT).trim();
		itemList.clear();

		// LinkedHashMap order puts group entries before the extra vanilla items, and each match
		// passes through method_7972 before it is added.
		whc$collectWhcSearchStacks().values().stream()
				.filter(stack -> whc$matchesSearchQuery(stack, query))
				.map(class_1799::method_7972)
				.forEach(itemList::add);

		// The screen field and the handler's method_2473 are both set to 0 so the two scroll
		// values agree for the new list.
		accessor.whc$setScrollPosition(0.0F);
		screen.method_17577().method_2473(0.0F);
		// Cancelling after the list is complete stops the original method_2464 from running and
		// overwriting it.
		ci.cancel();
	}

	@Inject(method = "method_25394", at = @At("HEAD"))
	private void whc$keepSelectedTabVisibleAndAllowed(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
		CreativeInventoryScreenAccessor accessor = (CreativeInventoryScreenAccessor) this;
		class_1761 selectedTab = CreativeInventoryScreenAccessor.whc$getSelectedTab();
		// A null selection is left alone; a tab whose id is not "whc" and whose type is not
		// field_41055 or field_41053 is replaced by the WOOD_BLOCKS group.
		if (selectedTab != null && !whc$isAllowedTab(selectedTab)) {
			accessor.whc$invokeSetSelectedTab(whc$getDefaultWhcTab());
		}
	}

	/**
	 * At TAIL, the screen's own initial tab choice has already been made, so this overrides it.
	 */
	@Inject(method = "method_25426", at = @At("TAIL"))
	private void whc$selectFirstVisibleWhcTab(CallbackInfo ci) {
		class_481 screen = (class_481) (Object) this;
		CreativeInventoryScreenAccessor accessor = (CreativeInventoryScreenAccessor) this;
		// When saved state exists, the default-tab branch below is skipped even if both consumed
		// values are null.
		if (CreativeWheelState.hasSavedState()) {
			class_1761 savedTab = CreativeWheelState.consumeSelectedTab();
			Float savedScroll = CreativeWheelState.consumeScrollPosition();
			if (savedTab != null) {
				accessor.whc$invokeSetSelectedTab(savedTab);
			}
			if (savedScroll != null) {
				// A saved 1.3 becomes 1.0 and -0.2 becomes 0.0; the same value goes to the screen
				// field and to the handler.
				float clampedScroll = Math.max(0.0F, Math.min(1.0F, savedScroll));
				accessor.whc$setScrollPosition(clampedScroll);
				screen.method_17577().method_2473(clampedScroll);
			}
			return;
		}

		class_1761 woodBlocksTab = whc$getDefaultWhcTab();
		class_2960 woodBlocksTabId = class_7923.field_44687.method_10221(woodBlocksTab);
		// The WOOD_BLOCKS group is selected only if its registry id has namespace "whc".
		if (woodBlocksTabId != null && "whc".equals(woodBlocksTabId.method_12836())) {
			accessor.whc$invokeSetSelectedTab(woodBlocksTab);
		}
	}

	private static class_1761 whc$getDefaultWhcTab() {
		return class_7923.field_44687.method_46747(WhcItemGroups.WOOD_BLOCKS).comp_349();
	}

	/**
	 * Same rule as ItemGroupsMixin.whc$shouldDisplayGroup; a group with no registry id (null) is
	 * rejected.
	 */
	private static boolean whc$isAllowedTab(class_1761 group) {
		if (group.method_47312() == class_1761.class_7916.field_41055 || group.method_47312() == class_1761.class_7916.field_41053) {
			return true;
		}

		class_2960 groupId = class_7923.field_44687.method_10221(group);
		return groupId != null && "whc".equals(groupId.method_12836());
	}

	/**
	 * Drops empty stacks and items with no field_41178 id; the rest pass on namespace "whc" or the
	 * vanilla allow rule.
	 */
	private static boolean whc$isAllowedSearchStack(class_1799 stack) {
		if (stack.method_7960()) {
			return false;
		}

		class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
		if (itemId == null) {
			return false;
		}

		return "whc".equals(itemId.method_12836()) || whc$isAllowedVanillaSearchItem(stack.method_7909(), itemId);
	}

	/**
	 * Keys combine id and method_57353. The first stack per key wins: group entries in
	 * method_47335 order come first, then vanilla stacks.
	 */
	private static Map<String, class_1799> whc$collectWhcSearchStacks() {
		Map<String, class_1799> stacks = new LinkedHashMap<>();
		for (class_1761 group : class_7706.method_47335()) {
			// Only allowed groups of type field_41052 contribute; a field_41055 group passes
			// whc$isAllowedTab but is skipped here.
			if (!whc$isAllowedTab(group) || group.method_47312() != class_1761.class_7916.field_41052) {
				continue;
			}

			whc$addStacks(stacks, group.method_45414());
		}

		whc$addAllowedVanillaSearchStacks(stacks);
		return stacks;
	}

	private static void whc$addStacks(Map<String, class_1799> stacks, Collection<class_1799> entries) {
		for (class_1799 stack : entries) {
			if (!whc$isAllowedSearchStack(stack)) {
				continue;
			}

			class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
			if (itemId == null) {
				continue;
			}

			// putIfAbsent keeps the first stack for a key, so a stack listed in two groups appears
			// once.
			stacks.putIfAbsent(whc$getSearchStackKey(stack, itemId), stack);
		}
	}

	/**
	 * Does a substring match on the lower-cased display name or id path; an empty query or a bare
	 * "#" matches every stack.
	 */
	private static boolean whc$matchesSearchQuery(class_1799 stack, String query) {
		if (query.isEmpty()) {
			return true;
		}

		String normalizedQuery = query;
		// "#oak" matches the same stacks as "oak".
		if (normalizedQuery.startsWith("#")) {
			normalizedQuery = normalizedQuery.substring(1);
		}
		if (normalizedQuery.isEmpty()) {
			return true;
		}

		class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
		if (itemId == null) {
			return false;
		}

		String lowerName = stack.method_7964().getString().toLowerCase(Locale.ROOT);
		// Only the path is searched, so the query "minecraft" never matches through the id.
		String lowerPath = itemId.method_12832().toLowerCase(Locale.ROOT);
		return lowerName.contains(normalizedQuery) || lowerPath.contains(normalizedQuery);
	}

	private static void whc$addAllowedVanillaSearchStacks(Map<String, class_1799> stacks) {
		// Adds a new class_1799 for every registry item that passes the vanilla rule.
		for (class_1792 item : class_7923.field_41178) {
			class_2960 itemId = class_7923.field_41178.method_10221(item);
			if (!whc$isAllowedVanillaSearchItem(item, itemId)) {
				continue;
			}

			class_1799 stack = new class_1799(item);
			stacks.putIfAbsent(whc$getSearchStackKey(stack, itemId), stack);
		}
	}

	/**
	 * Joins the id and method_57353 with "|"; stacks of one item that differ in that value stay
	 * separate.
	 */
	private static String whc$getSearchStackKey(class_1799 stack, class_2960 itemId) {
		return itemId + "|" + stack.method_57353();
	}

	/**
	 * The namespace must be "minecraft", then the item needs class_9334.field_50077 in
	 * method_57347 or membership in WHC_ALLOWED_VANILLA_SEARCH_ITEMS.
	 */
	private static boolean whc$isAllowedVanillaSearchItem(class_1792 item, class_2960 itemId) {
		return itemId != null
				&& "minecraft".equals(itemId.method_12836())
				&& (item.method_57347().method_57832(class_9334.field_50077)
				|| WHC_ALLOWED_VANILLA_SEARCH_ITEMS.contains(item));
	}
}
