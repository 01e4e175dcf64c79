/*
 * Implements a block-painting staff that swaps blocks from one registered block family into
 * another while keeping each block's shape variant and shared state properties. Left-clicking a
 * paintable block stores its family on the stack; right-click use, or the fast-mode packet path,
 * resolves a target and hands it to paint, which dispatches to single-block, brush or dragged-line
 * painting. Every painted position is recorded in a per-player undo stack, and the last paint is
 * remembered so consecutive fast-mode paints can be joined into a line. The per-player maps are
 * static and keyed by UUID: they are cleared on join and on disconnect, and the block lookup
 * tables are built lazily on first use.
 */
package com.dorrira.whc.item;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.sign.InfoRoadSignAccessManager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Settings live as keys in the stack's custom data component, and absent keys mean default values.
 * The static maps are shared across all players and are not synchronized, so callers are expected
 * to run on the server thread.
 */
public class MagicStaffItem extends GlintItem {
	private static final String ACTIVE_FAMILY_KEY = "ActiveFamily";
	private static final String FAST_MODE_KEY = "FastMode";
	private static final String BRUSH_MODE_KEY = "BrushMode";
	private static final String BRUSH_SIZE_KEY = "BrushSize";
	private static final String BRUSH_FAMILY_MASK_KEY = "BrushFamilyMask";
	private static final String BRUSH_DEPTH_KEY = "BrushDepth";
	private static final String BRUSH_VARIANT_MASK_KEY = "BrushVariantMask";
	private static final String BRUSH_INTENSITY_KEY = "BrushIntensity";
	private static final String IGNORE_NATURE_KEY = "IgnoreNature";
	// Settings that are wiped from every staff in the inventory when the player joins
	private static final String[] SESSION_SETTING_KEYS = {
		FAST_MODE_KEY,
		BRUSH_MODE_KEY,
		BRUSH_SIZE_KEY,
		BRUSH_FAMILY_MASK_KEY,
		BRUSH_DEPTH_KEY,
		BRUSH_VARIANT_MASK_KEY,
		BRUSH_INTENSITY_KEY,
		IGNORE_NATURE_KEY
	};
	/**
	 * Maps every variant block of every family to its family and slot, so any paintable block
	 * resolves in one lookup; it is filled by ensurePaintCache.
	 */
	private static final Map<class_2248, PaintSelection> PAINT_SELECTIONS = new HashMap<>();
	/**
	 * Keyed by the registry id string of each family's base block, which is the same string
	 * setActiveFamily writes to the stack.
	 */
	private static final Map<String, WhcBlocks.MultiSupplier> FAMILIES_BY_ID = new HashMap<>();
	/**
	 * Holds the most recent paint per player, used to link fast-mode paints into a continuous drag
	 * line.
	 */
	private static final Map<UUID, LastPaint> LAST_PAINTS = new HashMap<>();
	/**
	 * Per-player undo history where the newest operation is at the tail, capped at MAX_UNDO_STEPS
	 * by rememberUndo.
	 */
	private static final Map<UUID, Deque<PaintOperation>> UNDO_STACKS = new HashMap<>();
	public static final int MIN_BRUSH_SIZE = 1;
	public static final int MAX_BRUSH_SIZE = 5;
	public static final int MIN_BRUSH_INTENSITY = 0;
	public static final int MAX_BRUSH_INTENSITY = 100;
	private static final int MAX_UNDO_STEPS = 20;
	/**
	 * Compared against squared block distance, so two consecutive paints up to 8 blocks apart (64
	 * squared) can still be joined into one line.
	 */
	private static final int MAX_DRAG_DISTANCE = 8;
	private static final int MAX_DRAG_TICK_GAP = 2;
	/**
	 * A ray of 8 blocks sampled every 0.05 gives 160 steps, or 161 sample points including the
	 * start.
	 */
	private static final double IGNORE_NATURE_RAYCAST_DISTANCE = 8.0;
	private static final double IGNORE_NATURE_RAYCAST_STEP = 0.05;
	/**
	 * Equal to 8 squared: a packet paint is dropped when the block centre is more than 8 blocks
	 * from the player.
	 */
	private static final double MAX_PACKET_PAINT_DISTANCE_SQUARED = 64.0;

	public MagicStaffItem(class_1792.class_1793 settings) {
		super(settings);
	}

	public static void registerCallbacks() {
		// Storing the family only happens on the logical server, but success is returned on both
		// sides, so the attack on a paintable block is consumed rather than treated as a normal
		// block hit. Any variant stores its family's base block, so clicking a stair stores the
		// same family as clicking the full block.
		AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
			class_1799 stack = player.method_5998(hand);
			if (!(stack.method_7909() instanceof MagicStaffItem)) return class_1269.field_5811;

			PaintSelection selection = PaintSelection.fromBlock(world.method_8320(pos).method_26204());
			if (selection == null) return class_1269.field_5811;

			if (!world.method_8608()) {
				setActiveFamily(stack, selection.family());
				sendActionBar(player, class_2561.method_43470("Magic Staff set to ").method_10852(class_2561.method_43470(selection.family().block.method_9518().getString()).method_27692(class_124.field_1065)));
			}

			return class_1269.field_5812;
		});
		// The reset is queued with server.execute so the inventory edit and the static map writes
		// run on the server thread rather than the networking thread.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
			server.execute(() -> resetSessionState(handler.field_14140))
		);
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> clearSessionState(handler.field_14140));
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1799 stack = context.method_8041();
		String activeFamily = getActiveFamily(stack);
		if (activeFamily == null) {
			if (!context.method_8045().method_8608()) {
				sendActionBar(context.method_8036(), class_2561.method_43470("Left-click a block family first").method_27692(class_124.field_1061));
			}
			return class_1269.field_5812;
		}

		StaffSettings settings = getAccessibleSettings(context.method_8036(), getSettings(stack));
		PaintTarget target = findPaintTarget(context.method_8045(), context.method_8036(), context.method_8037(), context.method_8038(), settings);
		if (target == null) return class_1269.field_5811;
		if (context.method_8045().method_8608()) return class_1269.field_5812;

		paint(context.method_8045(), target.pos(), target.side(), context.method_8036(), stack, activeFamily, target.selection(), settings);
		return class_1269.field_5812;
	}

	/**
	 * Server entry point for fast-mode painting driven by a client packet, with no use context. It
	 * rejects requests that are too far away, that are not for a staff, that have no family, or
	 * where fast mode is off either on the stack or after access locking. Because the access check
	 * can turn fast mode off, a player without advanced access cannot paint through this path.
	 */
	public static void paintFromPacket(class_3222 player, class_1268 hand, class_2338 pos, class_2350 side) {
		if (player.method_5707(class_243.method_24953(pos)) > MAX_PACKET_PAINT_DISTANCE_SQUARED) return;
		class_1799 stack = player.method_5998(hand);
		if (!(stack.method_7909() instanceof MagicStaffItem)) return;
		String activeFamily = getActiveFamily(stack);
		if (activeFamily == null || !isFastMode(stack)) return;

		StaffSettings settings = getAccessibleSettings(player, getSettings(stack));
		if (!settings.fastMode()) return;
		class_1937 world = player.method_51469();
		PaintTarget target = findPaintTarget(world, player, pos, side, settings);
		if (target == null) return;
		// Checked again because the nature raycast can move the target up to 8 blocks from the
		// eye, away from the block the packet named.
		if (player.method_5707(class_243.method_24953(target.pos())) > MAX_PACKET_PAINT_DISTANCE_SQUARED) return;
		paint(world, target.pos(), target.side(), player, stack, activeFamily, target.selection(), settings);
	}

	/**
	 * Undoes at most one operation per call, taken from the tail of the player's stack, and only
	 * while the player holds a staff in either hand.
	 */
	public static void undoLastPaint(class_3222 player) {
		if (!isHoldingMagicStaff(player)) return;

		Deque<PaintOperation> undoStack = UNDO_STACKS.get(player.method_5667());
		if (undoStack == null || undoStack.isEmpty()) {
			sendActionBar(player, class_2561.method_43470("Nothing to undo").method_27692(class_124.field_1080));
			return;
		}

		// The operation is peeked and not removed yet, so a paint made in another dimension stays
		// on the stack and can be undone after returning there.
		PaintOperation operation = undoStack.peekLast();
		class_1937 world = player.method_51469();
		if (!operation.worldId().equals(world.method_27983().method_29177())) {
			sendActionBar(player, class_2561.method_43470("Last Magic Staff paint is in another dimension").method_27692(class_124.field_1061));
			return;
		}

		undoStack.removeLast();
		// Restores every recorded position whether or not it still holds the painted block, so the
		// count equals the number of recorded changes.
		int restoredBlocks = operation.restore(world);
		if (restoredBlocks > 0) {
			world.method_8396(null, player.method_24515(), class_3417.field_28391, class_3419.field_15245, 0.35F, 0.65F);
			sendActionBar(player, class_2561.method_43470("Undid Magic Staff paint: ")
				.method_10852(class_2561.method_43470(String.valueOf(restoredBlocks)).method_27692(class_124.field_1065))
				.method_10852(class_2561.method_43470(" blocks")));
		} else {
			sendActionBar(player, class_2561.method_43470("Nothing to undo").method_27692(class_124.field_1080));
		}
	}

	@Override
	public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> tooltip, class_1836 type) {
		String activeFamily = getActiveFamily(stack);
		if (activeFamily == null) {
			tooltip.accept(class_2561.method_43470("Left-click a compatible block to store its family").method_27692(class_124.field_1080));
		} else {
			tooltip.accept(class_2561.method_43470("Stored family: ").method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470(getFamilyName(activeFamily)).method_27692(class_124.field_1065)));
		}

		if (InfoRoadSignAccessManager.hasLocalAccess()) {
			tooltip.accept(class_2561.method_43470("Speed: ").method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470(isFastMode(stack) ? "Fast" : "Normal").method_27692(isFastMode(stack) ? class_124.field_1060 : class_124.field_1065)));
			tooltip.accept(class_2561.method_43470("Mode: ").method_27692(class_124.field_1080)
				.method_10852(class_2561.method_43470(isBrushMode(stack) ? "Brush" : "Single").method_27692(isBrushMode(stack) ? class_124.field_1060 : class_124.field_1065)));
			if (isBrushMode(stack)) {
				tooltip.accept(class_2561.method_43470("Brush size: " + getBrushSize(stack)).method_27692(class_124.field_1080));
				tooltip.accept(class_2561.method_43470("Brush mask: ").method_27692(class_124.field_1080)
					.method_10852(class_2561.method_43470(isBrushFamilyMask(stack) ? "Family" : "Block Tree").method_27692(isBrushFamilyMask(stack) ? class_124.field_1065 : class_124.field_1060)));
				tooltip.accept(class_2561.method_43470("Brush depth: ").method_27692(class_124.field_1080)
					.method_10852(class_2561.method_43470(usesBrushDepth(stack) ? "Deep" : "Surface").method_27692(usesBrushDepth(stack) ? class_124.field_1060 : class_124.field_1065)));
				tooltip.accept(class_2561.method_43470("Brush type: ").method_27692(class_124.field_1080)
					.method_10852(class_2561.method_43470(getBrushVariantMask(stack).displayName()).method_27692(getBrushVariantMask(stack) == BrushVariantMask.ALL ? class_124.field_1065 : class_124.field_1060)));
				tooltip.accept(class_2561.method_43470("Brush intensity: " + getBrushIntensity(stack) + "%").method_27692(class_124.field_1080));
			}
		}
		tooltip.accept(class_2561.method_43470("Nature targeting: ").method_27692(class_124.field_1080)
			.method_10852(class_2561.method_43470(ignoresNature(stack) ? "Ignored" : "Normal").method_27692(ignoresNature(stack) ? class_124.field_1060 : class_124.field_1065)));
		tooltip.accept(class_2561.method_43470("V opens the Magic Staff settings").method_27692(class_124.field_1063));
		if (InfoRoadSignAccessManager.hasLocalAccess()) {
			tooltip.accept(class_2561.method_43470("Ctrl+Z undoes Magic Staff paint").method_27692(class_124.field_1063));
		}
	}

	public static boolean isFastMode(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		return nbt.method_10577(FAST_MODE_KEY).orElse(false);
	}

	public static boolean isBrushMode(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		return nbt.method_10577(BRUSH_MODE_KEY).orElse(false);
	}

	public static int getBrushSize(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		// Missing sizes default to the minimum, and stored values outside 1..5 are clamped on
		// read, so a stored 9 reads as 5.
		return clampBrushSize(nbt.method_10550(BRUSH_SIZE_KEY).orElse(MIN_BRUSH_SIZE));
	}

	public static boolean isBrushFamilyMask(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		// Defaults to true, so the brush is limited to the clicked block's family unless false is
		// explicitly stored.
		return nbt.method_10577(BRUSH_FAMILY_MASK_KEY).orElse(true);
	}

	public static boolean usesBrushDepth(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		return nbt.method_10577(BRUSH_DEPTH_KEY).orElse(false);
	}

	/**
	 * Falls back to ALL both when the key is missing and when the stored name is not an enum
	 * constant, such as a renamed or empty value.
	 */
	public static BrushVariantMask getBrushVariantMask(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		if (!nbt.method_10545(BRUSH_VARIANT_MASK_KEY)) return BrushVariantMask.ALL;

		try {
			return BrushVariantMask.valueOf(nbt.method_10558(BRUSH_VARIANT_MASK_KEY).orElse(""));
		} catch (IllegalArgumentException exception) {
			return BrushVariantMask.ALL;
		}
	}

	public static int getBrushIntensity(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		// An absent intensity means full strength, so the default brush paints every matching
		// block.
		return clampBrushIntensity(nbt.method_10550(BRUSH_INTENSITY_KEY).orElse(MAX_BRUSH_INTENSITY));
	}

	public static boolean ignoresNature(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		return nbt.method_10577(IGNORE_NATURE_KEY).orElse(false);
	}

	/**
	 * Reads the stored settings as the stack holds them; callers that act on them pass the result
	 * through getAccessibleSettings.
	 */
	public static StaffSettings getSettings(class_1799 stack) {
		return new StaffSettings(
			isFastMode(stack),
			isBrushMode(stack),
			getBrushSize(stack),
			isBrushFamilyMask(stack),
			usesBrushDepth(stack),
			getBrushVariantMask(stack),
			getBrushIntensity(stack),
			ignoresNature(stack)
		);
	}

	public static StaffSettings getAccessibleSettings(@Nullable class_1657 player, StaffSettings settings) {
		// Without access every option except nature targeting is reset to its default, so the
		// staff behaves as a plain single-block painter.
		return InfoRoadSignAccessManager.canUseMagicStaffAdvancedSettings(player) ? settings : settings.withAdvancedLocked();
	}

	// Values equal to their defaults are removed instead of stored
	public static void writeSettings(class_1799 stack, StaffSettings settings) {
		settings = settings.clamped();
		class_2487 nbt = getCustomData(stack);
		if (settings.fastMode()) {
			nbt.method_10556(FAST_MODE_KEY, true);
		} else {
			nbt.method_10551(FAST_MODE_KEY);
		}
		if (settings.brushMode()) {
			nbt.method_10556(BRUSH_MODE_KEY, true);
		} else {
			nbt.method_10551(BRUSH_MODE_KEY);
		}
		if (settings.brushSize() != MIN_BRUSH_SIZE) {
			nbt.method_10569(BRUSH_SIZE_KEY, settings.brushSize());
		} else {
			nbt.method_10551(BRUSH_SIZE_KEY);
		}
		if (settings.brushFamilyMask()) {
			nbt.method_10551(BRUSH_FAMILY_MASK_KEY);
		} else {
			nbt.method_10556(BRUSH_FAMILY_MASK_KEY, false);
		}
		if (settings.brushDepth()) {
			nbt.method_10556(BRUSH_DEPTH_KEY, true);
		} else {
			nbt.method_10551(BRUSH_DEPTH_KEY);
		}
		if (settings.brushVariantMask() == BrushVariantMask.ALL) {
			nbt.method_10551(BRUSH_VARIANT_MASK_KEY);
		} else {
			nbt.method_10582(BRUSH_VARIANT_MASK_KEY, settings.brushVariantMask().name());
		}
		if (settings.brushIntensity() == MAX_BRUSH_INTENSITY) {
			nbt.method_10551(BRUSH_INTENSITY_KEY);
		} else {
			nbt.method_10569(BRUSH_INTENSITY_KEY, settings.brushIntensity());
		}
		if (settings.ignoreNature()) {
			nbt.method_10556(IGNORE_NATURE_KEY, true);
		} else {
			nbt.method_10551(IGNORE_NATURE_KEY);
		}
		setCustomData(stack, nbt);
	}

	public static String getFamilyNameForDisplay(class_1799 stack) {
		String activeFamily = getActiveFamily(stack);
		return activeFamily == null ? "None" : getFamilyName(activeFamily);
	}

	private static void setActiveFamily(class_1799 stack, WhcBlocks.MultiSupplier supplier) {
		// Stores the registry id of the family's base block, which findFamilyById later uses as
		// the lookup key in FAMILIES_BY_ID.
		class_2960 blockId = class_7923.field_41175.method_10221(supplier.block);
		class_9279.method_57452(class_9334.field_49628, stack, nbt -> nbt.method_10582(ACTIVE_FAMILY_KEY, blockId.toString()));
	}

	private static void clearActiveFamily(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		nbt.method_10551(ACTIVE_FAMILY_KEY);
		setCustomData(stack, nbt);
	}

	/**
	 * Called once per join. It drops the player's undo and drag memory and strips the session keys
	 * from every staff in the inventory.
	 */
	private static void resetSessionState(class_3222 player) {
		clearSessionState(player);

		boolean changed = false;
		for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
			class_1799 stack = player.method_31548().method_5438(slot);
			if (stack.method_7909() instanceof MagicStaffItem) {
				changed |= clearSessionSettings(stack);
			}
		}
		// The inventory is marked changed and the open container is asked to send updates only
		// when a stack was actually edited, so unchanged inventories send nothing.
		if (changed) {
			player.method_31548().method_5431();
			player.field_7512.method_7623();
		}
	}

	private static void clearSessionState(class_3222 player) {
		UUID playerId = player.method_5667();
		LAST_PAINTS.remove(playerId);
		UNDO_STACKS.remove(playerId);
	}

	private static boolean clearSessionSettings(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		// An empty compound has no keys to remove, so the stack is left untouched and reports no
		// change.
		if (nbt.method_33133()) return false;

		boolean changed = false;
		for (String key : SESSION_SETTING_KEYS) {
			if (nbt.method_10545(key)) {
				nbt.method_10551(key);
				changed = true;
			}
		}
		// The compound is written back only when a key was removed, which avoids replacing the
		// component on untouched stacks.
		if (changed) setCustomData(stack, nbt);
		return changed;
	}

	@Nullable
	private static String getActiveFamily(class_1799 stack) {
		class_2487 nbt = getCustomData(stack);
		// A family id is returned only when the key exists, and a non-string value yields null
		// through the empty optional.
		if (!nbt.method_10545(ACTIVE_FAMILY_KEY)) return null;
		return nbt.method_10558(ACTIVE_FAMILY_KEY).orElse(null);
	}

	private static class_2487 getCustomData(class_1799 stack) {
		return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
	}

	private static void setCustomData(class_1799 stack, class_2487 nbt) {
		class_9279.method_57453(class_9334.field_49628, stack, nbt);
	}

	@Nullable
	private static WhcBlocks.MultiSupplier findFamilyById(String blockId) {
		ensurePaintCache();
		return FAMILIES_BY_ID.get(blockId);
	}

	/**
	 * Resolves a display name for a stored id, falling back to the raw id string when it does not
	 * parse or is not registered. The registry-contains check is needed because the registry
	 * lookup does not signal a missing id by returning null alone.
	 */
	private static String getFamilyName(String blockId) {
		class_2960 id = class_2960.method_12829(blockId);
		if (id == null) return blockId;
		class_2248 block = class_7923.field_41175.method_63535(id);
		if (block == null || !class_7923.field_41175.method_10250(id)) return blockId;
		return block.method_9518().getString();
	}

	private static void sendActionBar(@Nullable class_1657 player, class_2561 message) {
		// Non-server players, and a null player, receive nothing, so client-side calls are silent.
		if (player instanceof class_3222 serverPlayer) {
			serverPlayer.method_7353(message, true);
		}
	}

	/**
	 * Carries over each property that both states have, such as facing or waterlogged, so a
	 * painted stair keeps its orientation. Properties that only one of the two states has are left
	 * at the replacement's defaults.
	 */
	private static class_2680 copySharedProperties(class_2680 sourceState, class_2680 replacementState) {
		class_2680 result = replacementState;
		for (class_2769<?> property : sourceState.method_28501()) {
			if (result.method_28498(property)) {
				result = copyProperty(sourceState, result, property);
			}
		}
		return result;
	}

	/**
	 * The value is copied only if the property lists it among its allowed values; otherwise the
	 * replacement keeps its own value.
	 */
	private static <T extends Comparable<T>> class_2680 copyProperty(class_2680 sourceState, class_2680 replacementState, class_2769<T> property) {
		T value = sourceState.method_11654(property);
		if (property.method_11898().contains(value)) {
			return replacementState.method_11657(property, value);
		}
		return replacementState;
	}

	@Nullable
	private static PaintTarget findPaintTarget(class_1937 world, @Nullable class_1657 player, class_2338 fallbackPos, class_2350 fallbackSide, StaffSettings settings) {
		class_2680 fallbackState = world.method_8320(fallbackPos);
		PaintSelection fallbackSelection = PaintSelection.fromBlock(fallbackState.method_26204());
		if (!settings.ignoreNature() || player == null || !isIgnoredNatureTarget(fallbackState.method_26204())) {
			return fallbackSelection == null ? null : new PaintTarget(fallbackPos, fallbackSide, fallbackSelection);
		}
		return raycastPastNature(world, player);
	}

	// Steps along the look vector, skipping nature blocks, until a paintable block is hit or a solid unpaintable one blocks the ray
	@Nullable
	private static PaintTarget raycastPastNature(class_1937 world, class_1657 player) {
		class_243 start = player.method_33571();
		class_243 delta = player.method_5828(1.0F).method_1021(IGNORE_NATURE_RAYCAST_DISTANCE);
		class_243 end = start.method_1019(delta);
		// At least one step is taken, so the division by steps never divides by zero even for a
		// zero-length look vector.
		int steps = Math.max(1, (int) Math.ceil(delta.method_1033() / IGNORE_NATURE_RAYCAST_STEP));
		class_2338 previousPos = null;
		for (int step = 0; step <= steps; step++) {
			class_243 point = start.method_1019(delta.method_1021((double) step / steps));
			class_2338 pos = class_2338.method_49638(point);
			if (pos.equals(previousPos)) continue;
			previousPos = pos;
			class_2680 state = world.method_8320(pos);
			if (state.method_26215() || isIgnoredNatureTarget(state.method_26204())) continue;
			class_265 shape = state.method_26218(world, pos);
			class_3965 hit = shape.method_1092(start, end, pos);
			PaintSelection selection = PaintSelection.fromBlock(state.method_26204());
			if (selection == null) {
				if (!shape.method_1110() && hit != null) return null;
				continue;
			}
			if (hit != null) {
				return new PaintTarget(pos.method_10062(), hit.method_17780(), selection);
			}
		}
		return null;
	}

	private static boolean isIgnoredNatureTarget(class_2248 block) {
		// Nature blocks that belong to a paintable family are never skipped, so they can still be
		// targeted and painted.
		return WhcBlocks.NATURE_BLOCKS_LIST.contains(block) && PaintSelection.fromBlock(block) == null;
	}

	/**
	 * A stale family id is cleared from the stack and nothing is painted. The undo builder
	 * collects every change made by this single call, whether it came from a single block, a brush
	 * or a dragged line, so one undo reverts the whole stroke.
	 */
	private static void paint(class_1937 world, class_2338 pos, class_2350 side, @Nullable class_1657 player, class_1799 stack, String activeFamily, PaintSelection sourceSelection, StaffSettings settings) {
		WhcBlocks.MultiSupplier activeSupplier = findFamilyById(activeFamily);
		if (activeSupplier == null) {
			clearActiveFamily(stack);
			sendActionBar(player, class_2561.method_43470("Stored block family is no longer valid").method_27692(class_124.field_1061));
			return;
		}

		PaintOperationBuilder undoBuilder = new PaintOperationBuilder(world.method_27983().method_29177());
		int paintedBlocks = settings.fastMode()
			? paintDraggedLine(world, pos, side, sourceSelection, activeSupplier, player, activeFamily, settings, undoBuilder)
			: paintSelection(world, pos, side, sourceSelection, activeSupplier, player, activeFamily, settings, undoBuilder);
		// The paint is remembered even when nothing changed, so a fast drag across already-painted
		// blocks keeps its chain.
		rememberPaint(player, world, pos, side, activeFamily);
		if (paintedBlocks > 0) {
			rememberUndo(player, undoBuilder.build());
			// Sound, message and undo entry only follow a paint that changed at least one block,
			// and the pitch varies between 0.9 and 1.1.
			world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 0.45F, 0.9F + world.field_9229.method_43057() * 0.2F);
			sendActionBar(player, class_2561.method_43470("Painted as ").method_10852(class_2561.method_43470(getFamilyName(activeFamily)).method_27692(class_124.field_1065)));
		}
	}

	// Fills the gap between the previous and current fast-mode paint so quick drags leave no holes
	private static int paintDraggedLine(class_1937 world, class_2338 pos, class_2350 side, PaintSelection sourceSelection, WhcBlocks.MultiSupplier activeSupplier, @Nullable class_1657 player, String activeFamily, StaffSettings settings, PaintOperationBuilder undoBuilder) {
		LastPaint lastPaint = getRecentLastPaint(player, world, activeFamily);
		if (lastPaint == null || lastPaint.side() != side || lastPaint.pos().method_10262(pos) > MAX_DRAG_DISTANCE * MAX_DRAG_DISTANCE) {
			return paintSelection(world, pos, side, sourceSelection, activeSupplier, player, activeFamily, settings, undoBuilder);
		}

		int paintedBlocks = 0;
		class_2338 previousPos = null;
		int steps = getLineSteps(lastPaint.pos(), pos);
		for (int step = 0; step <= steps; step++) {
			class_2338 linePos = interpolateBlockPos(lastPaint.pos(), pos, step, steps);
			if (linePos.equals(previousPos)) continue;
			previousPos = linePos;

			PaintSelection lineSelection = PaintSelection.fromBlock(world.method_8320(linePos).method_26204());
			if (lineSelection == null) continue;
			paintedBlocks += paintSelection(world, linePos, side, lineSelection, activeSupplier, player, activeFamily, settings, undoBuilder);
		}
		return paintedBlocks;
	}

	/**
	 * Brush mode paints an area around pos; otherwise only the one block is painted, using the
	 * already resolved selection.
	 */
	private static int paintSelection(class_1937 world, class_2338 pos, class_2350 side, PaintSelection sourceSelection, WhcBlocks.MultiSupplier activeSupplier, @Nullable class_1657 player, String activeFamily, StaffSettings settings, PaintOperationBuilder undoBuilder) {
		if (settings.brushMode()) {
			return paintBrush(world, pos, side, sourceSelection, activeSupplier, player, activeFamily, settings.brushSize(), settings.brushFamilyMask(), settings.brushDepth(), settings.brushVariantMask(), settings.brushIntensity(), undoBuilder);
		}
		return paintBlock(world, pos, sourceSelection, activeSupplier, player, activeFamily, undoBuilder);
	}

	/**
	 * Paints a square on the plane of the clicked face, extending into the block when depth is on.
	 * Size 3 gives radius 2, a 5 by 5 square, and with depth 3 layers going inward, for up to 75
	 * candidates. A candidate is skipped when it is unpaintable, outside the center's family while
	 * the mask is on, outside the variant filter, or rejected by the intensity roll.
	 */
	private static int paintBrush(class_1937 world, class_2338 center, class_2350 side, PaintSelection centerSelection, WhcBlocks.MultiSupplier activeSupplier, @Nullable class_1657 player, String activeFamily, int brushSize, boolean brushFamilyMask, boolean brushDepth, BrushVariantMask brushVariantMask, int brushIntensity, PaintOperationBuilder undoBuilder) {
		int radius = clampBrushSize(brushSize) - 1;
		int depth = brushDepth ? clampBrushSize(brushSize) : 1;
		brushIntensity = clampBrushIntensity(brushIntensity);
		int paintedBlocks = 0;
		for (int firstOffset = -radius; firstOffset <= radius; firstOffset++) {
			for (int secondOffset = -radius; secondOffset <= radius; secondOffset++) {
				class_2338 surfacePos = offsetOnPlane(center, side, firstOffset, secondOffset);
				for (int depthOffset = 0; depthOffset < depth; depthOffset++) {
					class_2338 brushPos = surfacePos.method_10079(side.method_10153(), depthOffset);
					PaintSelection brushSelection = PaintSelection.fromBlock(world.method_8320(brushPos).method_26204());
					if (brushSelection == null) continue;
					if (brushFamilyMask && brushSelection.family() != centerSelection.family()) continue;
					if (!brushVariantMask.allows(brushSelection.slot())) continue;
					if (brushIntensity <= 0) continue;
					// A roll of 0..99 paints only when it is below the intensity, so at 40 percent
					// the 40 values 0..39 paint; at 100 no roll is made.
					if (brushIntensity < MAX_BRUSH_INTENSITY && world.field_9229.method_43048(MAX_BRUSH_INTENSITY) >= brushIntensity) continue;
					paintedBlocks += paintBlock(world, brushPos, brushSelection, activeSupplier, player, activeFamily, undoBuilder);
				}
			}
		}
		return paintedBlocks;
	}

	/**
	 * Returns the number of changed blocks, 0 or 1, which the brush and line paths sum. It returns
	 * 0 with a message when the target family lacks this variant, and 0 when the block already has
	 * the exact replacement state.
	 */
	private static int paintBlock(class_1937 world, class_2338 pos, PaintSelection sourceSelection, WhcBlocks.MultiSupplier activeSupplier, @Nullable class_1657 player, String activeFamily, PaintOperationBuilder undoBuilder) {
		class_2248 replacementBlock = sourceSelection.slot().getBlock(activeSupplier);
		if (replacementBlock == null) {
			sendActionBar(player, class_2561.method_43470("That variant does not exist in ").method_10852(class_2561.method_43470(getFamilyName(activeFamily)).method_27692(class_124.field_1065)));
			return 0;
		}

		class_2680 sourceState = world.method_8320(pos);
		class_2680 replacementState = copySharedProperties(sourceState, replacementBlock.method_9564());
		if (sourceState.method_27852(replacementBlock) && sourceState.equals(replacementState)) return 0;

		// The previous state is recorded before the block is set, so undo holds the state from
		// before painting.
		undoBuilder.record(pos, sourceState);
		world.method_8652(pos, replacementState, 3);
		return 1;
	}

	private static void rememberUndo(@Nullable class_1657 player, PaintOperation operation) {
		// Only server players get undo history, and operations that changed nothing are not
		// stored, so undo never pops an empty entry.
		if (!(player instanceof class_3222) || operation.isEmpty()) return;
		Deque<PaintOperation> undoStack = UNDO_STACKS.computeIfAbsent(player.method_5667(), uuid -> new ArrayDeque<>());
		undoStack.addLast(operation);
		// Oldest operations are dropped from the head once more than 20 are stored.
		while (undoStack.size() > MAX_UNDO_STEPS) {
			undoStack.removeFirst();
		}
	}

	private static boolean isHoldingMagicStaff(class_1657 player) {
		return player.method_6047().method_7909() instanceof MagicStaffItem || player.method_6079().method_7909() instanceof MagicStaffItem;
	}

	/**
	 * The first and second offsets vary the two axes perpendicular to the face; for a face on the
	 * X axis they move along y and z, keeping x fixed.
	 */
	private static class_2338 offsetOnPlane(class_2338 center, class_2350 side, int firstOffset, int secondOffset) {
		return switch (side.method_10166()) {
			case field_11048 -> center.method_10069(0, firstOffset, secondOffset);
			case field_11052 -> center.method_10069(firstOffset, 0, secondOffset);
			case field_11051 -> center.method_10069(firstOffset, secondOffset, 0);
		};
	}

	private static int clampBrushSize(int brushSize) {
		return Math.max(MIN_BRUSH_SIZE, Math.min(MAX_BRUSH_SIZE, brushSize));
	}

	private static int clampBrushIntensity(int brushIntensity) {
		return Math.max(MIN_BRUSH_INTENSITY, Math.min(MAX_BRUSH_INTENSITY, brushIntensity));
	}

	/**
	 * Uses the largest per-axis distance, with a minimum of 1, so every block along the line is
	 * visited. For example, (0,0,0) to (3,1,0) takes 3 steps.
	 */
	private static int getLineSteps(class_2338 from, class_2338 to) {
		return Math.max(1, Math.max(Math.abs(to.method_10263() - from.method_10263()), Math.max(Math.abs(to.method_10264() - from.method_10264()), Math.abs(to.method_10260() - from.method_10260()))));
	}

	/**
	 * Linear interpolation with rounding; for (0,0,0) to (3,1,0) in 3 steps it gives (0,0,0),
	 * (1,0,0), (2,1,0) and (3,1,0).
	 */
	private static class_2338 interpolateBlockPos(class_2338 from, class_2338 to, int step, int steps) {
		double progress = (double) step / (double) steps;
		int x = (int) Math.round(from.method_10263() + (to.method_10263() - from.method_10263()) * progress);
		int y = (int) Math.round(from.method_10264() + (to.method_10264() - from.method_10264()) * progress);
		int z = (int) Math.round(from.method_10260() + (to.method_10260() - from.method_10260()) * progress);
		return new class_2338(x, y, z);
	}

	@Nullable
	private static LastPaint getRecentLastPaint(@Nullable class_1657 player, class_1937 world, String activeFamily) {
		if (player == null) return null;
		LastPaint lastPaint = LAST_PAINTS.get(player.method_5667());
		if (lastPaint == null || world.method_75260() - lastPaint.time() > MAX_DRAG_TICK_GAP || !lastPaint.activeFamily().equals(activeFamily)) return null;
		if (!lastPaint.worldId().equals(world.method_27983().method_29177())) return null;
		return lastPaint;
	}

	private static void rememberPaint(@Nullable class_1657 player, class_1937 world, class_2338 pos, class_2350 side, String activeFamily) {
		if (player == null) return;
		// The position is stored immutably so later changes to a mutable position cannot move the
		// remembered point.
		LAST_PAINTS.put(player.method_5667(), new LastPaint(pos.method_10062(), side, world.method_75260(), activeFamily, world.method_27983().method_29177()));
	}

	/**
	 * Each constant reads its variant block from a family. A null result means the family has no
	 * such variant, and ensurePaintCache skips it.
	 */
	private enum VariantSlot {
		BLOCK {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.block;
			}
		},
		STAIRS {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.stairs;
			}
		},
		SLAB {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.slab;
			}
		},
		WALL {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.wall;
			}
		},
		FENCE {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.fence;
			}
		},
		TABLET {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.tablet;
			}
		},
		SIDE_SLAB {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.sideSlab;
			}
		},
		VERTICAL_STAIRS {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.verticalStairs;
			}
		},
		CORNER {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.corner;
			}
		},
		VERTICAL_CORNER {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.verticalCorner;
			}
		},
		HOPPER {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.hopper;
			}
		},
		ANVIL {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.anvil;
			}
		},
		HORIZONTAL_BEAM {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.horizontalBeam;
			}
		},
		VERTICAL_BEAM {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.verticalBeam;
			}
		},
		ARROWSLIT {
			@Override
			class_2248 getBlock(WhcBlocks.MultiSupplier supplier) {
				return supplier.arrowslit;
			}
		};

		@Nullable
		abstract class_2248 getBlock(WhcBlocks.MultiSupplier supplier);
	}

	/**
	 * Brush filter for which variants are painted. ALL carries no slot and so allows every slot.
	 */
	public enum BrushVariantMask {
		ALL("All", null),
		BLOCK("Full Blocks", VariantSlot.BLOCK),
		STAIRS("Stairs", VariantSlot.STAIRS),
		SLAB("Slabs", VariantSlot.SLAB),
		WALL("Walls", VariantSlot.WALL),
		FENCE("Fences", VariantSlot.FENCE),
		TABLET("Tablets", VariantSlot.TABLET),
		SIDE_SLAB("Side Slabs", VariantSlot.SIDE_SLAB),
		VERTICAL_STAIRS("Vertical Stairs", VariantSlot.VERTICAL_STAIRS),
		CORNER("Corners", VariantSlot.CORNER),
		VERTICAL_CORNER("Vertical Corners", VariantSlot.VERTICAL_CORNER),
		HOPPER("Hoppers", VariantSlot.HOPPER),
		ANVIL("Anvils", VariantSlot.ANVIL),
		HORIZONTAL_BEAM("Horizontal Beams", VariantSlot.HORIZONTAL_BEAM),
		VERTICAL_BEAM("Vertical Beams", VariantSlot.VERTICAL_BEAM),
		ARROWSLIT("Arrowslits", VariantSlot.ARROWSLIT);

		private final String displayName;
		@Nullable private final VariantSlot slot;

		BrushVariantMask(String displayName, @Nullable VariantSlot slot) {
			this.displayName = displayName;
			this.slot = slot;
		}

		public String displayName() {
			return displayName;
		}

		/**
		 * Cycles through the constants in declaration order, so ARROWSLIT wraps back to ALL.
		 */
		public BrushVariantMask next() {
			BrushVariantMask[] values = values();
			return values[(ordinal() + 1) % values.length];
		}

		private boolean allows(VariantSlot slot) {
			return this.slot == null || this.slot == slot;
		}
	}

	/**
	 * Immutable snapshot of the staff options, passed through all painting calls so one paint uses
	 * one consistent set of values.
	 */
	public record StaffSettings(boolean fastMode, boolean brushMode, int brushSize, boolean brushFamilyMask, boolean brushDepth, BrushVariantMask brushVariantMask, int brushIntensity, boolean ignoreNature) {
		public StaffSettings withAdvancedLocked() {
			// Resets every option except ignoreNature to the same defaults writeSettings treats as
			// absent.
			return new StaffSettings(false, false, MIN_BRUSH_SIZE, true, false, BrushVariantMask.ALL, MAX_BRUSH_INTENSITY, ignoreNature);
		}

		/**
		 * Applies the size and intensity ranges and replaces a null mask with ALL before the
		 * values are written to the stack.
		 */
		private StaffSettings clamped() {
			return new StaffSettings(
				this.fastMode,
				this.brushMode,
				clampBrushSize(this.brushSize),
				this.brushFamilyMask,
				this.brushDepth,
				this.brushVariantMask == null ? BrushVariantMask.ALL : this.brushVariantMask,
				clampBrushIntensity(this.brushIntensity),
				this.ignoreNature
			);
		}
	}

	/**
	 * Pairs a block's family with its variant slot; painting swaps the family and keeps the slot.
	 */
	private record PaintSelection(WhcBlocks.MultiSupplier family, VariantSlot slot) {
		@Nullable
		private static PaintSelection fromBlock(class_2248 block) {
			ensurePaintCache();
			return PAINT_SELECTIONS.get(block);
		}
	}

	private record PaintTarget(class_2338 pos, class_2350 side, PaintSelection selection) {
	}

	private record LastPaint(class_2338 pos, class_2350 side, long time, String activeFamily, class_2960 worldId) {
	}

	private record PaintChange(class_2338 pos, class_2680 previousState) {
	}

	/**
	 * Changes are held in first-recorded order and restored in reverse, so the earliest state of
	 * each position is put back last.
	 */
	private record PaintOperation(class_2960 worldId, List<PaintChange> changes) {
		private boolean isEmpty() {
			return changes.isEmpty();
		}

		private int restore(class_1937 world) {
			int restoredBlocks = 0;
			for (int index = changes.size() - 1; index >= 0; index--) {
				PaintChange change = changes.get(index);
				// Flag 3 applies the restore the same way painting does, updating neighbours and
				// clients.
				world.method_8652(change.pos(), change.previousState(), 3);
				restoredBlocks++;
			}
			return restoredBlocks;
		}
	}

	/**
	 * Collects the changes of one paint call for a single dimension before it is turned into an
	 * undo operation.
	 */
	private static final class PaintOperationBuilder {
		private final class_2960 worldId;
		// Keeps only the first recorded state per position so undo restores the original block
		private final Map<class_2338, PaintChange> changes = new LinkedHashMap<>();

		private PaintOperationBuilder(class_2960 worldId) {
			this.worldId = worldId;
		}

		private void record(class_2338 pos, class_2680 previousState) {
			class_2338 immutablePos = pos.method_10062();
			// putIfAbsent keeps the first state, so a block painted twice by overlapping brush
			// squares along a drag line is restored to its original state.
			changes.putIfAbsent(immutablePos, new PaintChange(immutablePos, previousState));
		}

		private PaintOperation build() {
			return new PaintOperation(worldId, new ArrayList<>(changes.values()));
		}
	}

	/**
	 * Builds both lookup tables once, using an empty PAINT_SELECTIONS as the signal that they have
	 * not been built yet. When a block appears in more than one family, the family listed later
	 * overwrites the earlier entry.
	 */
	private static void ensurePaintCache() {
		if (!PAINT_SELECTIONS.isEmpty()) return;

		for (WhcBlocks.MultiSupplier supplier : WhcBlocks.MULTI_OBJECT_LIST) {
			FAMILIES_BY_ID.put(class_7923.field_41175.method_10221(supplier.block).toString(), supplier);
			for (VariantSlot slot : VariantSlot.values()) {
				class_2248 block = slot.getBlock(supplier);
				if (block != null) {
					PAINT_SELECTIONS.put(block, new PaintSelection(supplier, slot));
				}
			}
		}
	}
}
