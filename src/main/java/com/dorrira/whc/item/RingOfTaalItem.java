/*
 * Grows a shell of shaped pieces (slabs, side slabs, stairs, corners, tablets and their vertical
 * variants) outward from the full blocks of one block family around a clicked position. A
 * left-click hooked up in registerCallbacks binds the clicked block's family into the stack's
 * custom data. Using the item on a block then reads the stored settings and family and runs
 * applyBrush. applyBrush snapshots the area and plans every placement into a position-to-state
 * map, which the helpers read back through getPlannedState so later choices see earlier ones; the
 * world is only written once planning ends. On the server both actions are gated by
 * InfoRoadSignAccessManager, and feedback goes to the player's action bar.
 */
package com.dorrira.whc.item;

import com.dorrira.whc.block.WhcBlocks;
import com.dorrira.whc.sign.InfoRoadSignAccessManager;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class RingOfTaalItem extends GlintItem {
    /**
     * Keys inside the stack's custom-data compound. ACTIVE_FAMILY_KEY holds the registry id string
     * of the bound family's full block and the rest hold brush settings. ALLOW_INWARD_KEY is only
     * ever removed and EXPAND_INTO_AIR_KEY is only ever written as true; neither is read back by
     * getSettings.
     */
    private static final String ACTIVE_FAMILY_KEY = "ActiveFamily";
    private static final String ENABLED_KEY = "Enabled";
    private static final String RADIUS_KEY = "BrushRadius";
    private static final String STRICT_SURFACE_KEY = "StrictSurface";
    private static final String SAFE_MODE_KEY = "SafeMode";
    private static final String ALLOW_BOTTOM_KEY = "AllowBottom";
    private static final String ALLOW_INWARD_KEY = "AllowInward";
    private static final String EXPAND_INTO_AIR_KEY = "ExpandIntoAir";

    /**
     * Inclusive bounds enforced by clampRadius whenever a radius is read from a stack or
     * normalized before writing.
     */
    public static final int MIN_RADIUS = 1;
    public static final int MAX_RADIUS = 5;

    public RingOfTaalItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Must be called once during setup so that left-clicking a block while holding this item binds
     * a family instead of attacking. The callback runs on both sides, but only the server stores
     * the family and checks access.
     */
    public static void registerCallbacks() {
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            class_1799 stack = player.method_5998(hand);
            // Any other item passes so normal block attacking is untouched.
            if (!(stack.method_7909() instanceof RingOfTaalItem)) {
                return class_1269.field_5811;
            }

            // The access check only runs server-side for server players; a denied player gets a
            // message and the non-pass result ends handling of the attack.
            if (!world.method_8608() && player instanceof class_3222 serverPlayer
                    && !InfoRoadSignAccessManager.canAccess(serverPlayer)) {
                InfoRoadSignAccessManager.sendDenied(serverPlayer);
                return class_1269.field_5812;
            }

            // fromBlock matches any member of a family, so clicking a stair or slab binds the same
            // family as clicking its full block; the first matching family in the list wins.
            PaintSelection selection = PaintSelection.fromBlock(world.method_8320(pos).method_26204());
            // Families that have no full block or no shaped piece cannot be brushed, so the click
            // passes through as a normal attack.
            if (selection == null || !isBrushCompatible(selection.family())) {
                return class_1269.field_5811;
            }

            // The client skips the write but still returns success, so both sides treat the click
            // the same way.
            if (!world.method_8608()) {
                setActiveFamily(stack, selection.family());
                sendActionBar(player, class_2561.method_43470("Runestaff set to ")
                        .method_10852(class_2561.method_43470(selection.family().block.method_9518().getString()).method_27692(class_124.field_1065)));
            }
            return class_1269.field_5812;
        });
    }

    /**
     * Applies the brush around the clicked block. Each early exit sends a reason to the action bar
     * and returns success, so a refused use is still consumed instead of falling through to other
     * handling.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1799 stack = context.method_8041();
        var world = context.method_8045();
        // The client does no work; every read of settings and every world change happens on the
        // server.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        var player = context.method_8036();
        if (player instanceof class_3222 serverPlayer && !InfoRoadSignAccessManager.canAccess(serverPlayer)) {
            InfoRoadSignAccessManager.sendDenied(serverPlayer);
            return class_1269.field_5812;
        }

        BrushSettings settings = getSettings(stack);
        if (!settings.enabled()) {
            sendActionBar(player, class_2561.method_43470("Runestaff is disabled. Press V to configure it.").method_27692(class_124.field_1061));
            return class_1269.field_5812;
        }

        // No stored family means the player has not left-clicked a compatible block yet.
        String activeFamilyId = getActiveFamilyId(stack);
        if (activeFamilyId == null) {
            sendActionBar(player, class_2561.method_43470("Left-click a compatible block family first").method_27692(class_124.field_1061));
            return class_1269.field_5812;
        }

        // The stored id may no longer match any registered family or may have lost its shaped
        // pieces; clearing it makes the next use ask for a fresh binding instead of repeating this
        // error.
        WhcBlocks.MultiSupplier family = findFamilyById(activeFamilyId);
        if (family == null || !isBrushCompatible(family)) {
            clearActiveFamily(stack);
            sendActionBar(player, class_2561.method_43470("Stored family is no longer valid").method_27692(class_124.field_1061));
            return class_1269.field_5812;
        }

        BrushResult result = applyBrush(world, context.method_8037(), family, settings);
        // Nothing is placed when no exposed face found a piece or every candidate cell was
        // blocked, so the sound is skipped.
        if (!result.hasChanges()) {
            sendActionBar(player, class_2561.method_43470("No outward shell blocks could be added here").method_27692(class_124.field_1080));
            return class_1269.field_5812;
        }

        class_2338 pos = context.method_8037();
        // Pitch is randomized between 0.85 and 1.05 (0.85 plus up to 0.2) at volume 0.8.
        world.method_8396(null, pos, class_3417.field_14574, class_3419.field_15245, 0.8f, 0.85f + world.field_9229.method_43057() * 0.2f);
        // Reads, for example, "Grew outward by 7 block(s) of" followed by the family's display
        // name; the count is the number of planned positions written by applyBrush.
        sendActionBar(player, class_2561.method_43470(getResultPrefix(result))
                .method_10852(class_2561.method_43470(Integer.toString(result.totalChanges())).method_27692(class_124.field_1065))
                .method_10852(class_2561.method_43470(" block(s) of "))
                .method_10852(class_2561.method_43470(getFamilyName(activeFamilyId)).method_27692(class_124.field_1065)));
        return class_1269.field_5812;
    }

    /**
     * Tooltip lines: the bound family or a hint to bind one, the enabled state with the current
     * size, then fixed description lines.
     */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        String activeFamily = getActiveFamilyId(stack);
        BrushSettings settings = getSettings(stack);

        if (activeFamily == null) {
            textConsumer.accept(class_2561.method_43470("Left-click a compatible family to bind the brush").method_27692(class_124.field_1080));
        } else {
            textConsumer.accept(class_2561.method_43470("Stored family: ").method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470(getFamilyName(activeFamily)).method_27692(class_124.field_1065)));
        }

        textConsumer.accept(class_2561.method_43470("Brush: ").method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470(settings.enabled() ? "Enabled" : "Disabled")
                        .method_27692(settings.enabled() ? class_124.field_1060 : class_124.field_1061))
                .method_10852(class_2561.method_43470(" | Size " + settings.radius()).method_27692(class_124.field_1065)));
        textConsumer.accept(class_2561.method_43470("Mode: Shape-aware outward smoothing").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43470("Adds matching face, edge and corner pieces into air").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43470("V opens the Runestaff settings").method_27692(class_124.field_1063));
    }

    /**
     * An empty compound yields BrushSettings.defaults(). Otherwise each key falls back on its own
     * default when absent, and the radius is clamped, so a stored 9 reads as 5 and a stored 0 as
     * 1. allowInward is always false and expandIntoAir always true here, whatever the compound
     * holds.
     */
    public static BrushSettings getSettings(class_1799 stack) {
        class_2487 nbt = getCustomData(stack);
        if (nbt.method_33133()) {
            return BrushSettings.defaults();
        }

        return new BrushSettings(
                nbt.method_10577(ENABLED_KEY).orElse(true),
                clampRadius(nbt.method_10550(RADIUS_KEY).orElse(BrushSettings.DEFAULT_RADIUS)),
                nbt.method_10577(STRICT_SURFACE_KEY).orElse(true),
                nbt.method_10577(SAFE_MODE_KEY).orElse(true),
                nbt.method_10577(ALLOW_BOTTOM_KEY).orElse(false),
                false,
                true);
    }

    /**
     * Normalizes first so the stored radius lies within MIN_RADIUS to MAX_RADIUS. The compound is
     * read from the stack and written back whole, so ACTIVE_FAMILY_KEY and any other keys already
     * present are kept.
     */
    public static void writeSettings(class_1799 stack, BrushSettings settings) {
        BrushSettings normalized = settings.normalized();
        class_2487 nbt = getCustomData(stack);
        nbt.method_10556(ENABLED_KEY, normalized.enabled());
        nbt.method_10569(RADIUS_KEY, normalized.radius());
        nbt.method_10556(STRICT_SURFACE_KEY, normalized.strictSurface());
        nbt.method_10556(SAFE_MODE_KEY, normalized.safeMode());
        nbt.method_10556(ALLOW_BOTTOM_KEY, normalized.allowBottom());
        nbt.method_10551(ALLOW_INWARD_KEY);
        nbt.method_10556(EXPAND_INTO_AIR_KEY, true);
        setCustomData(stack, nbt);
    }

    /**
     * Returns null when the key is absent or when its value cannot be read as a string.
     */
    @Nullable
    public static String getActiveFamilyId(class_1799 stack) {
        class_2487 nbt = getCustomData(stack);
        if (!nbt.method_10545(ACTIVE_FAMILY_KEY)) {
            return null;
        }

        return nbt.method_10558(ACTIVE_FAMILY_KEY).orElse(null);
    }

    /**
     * Falls back to "None" when no family is bound and to the raw id when it no longer resolves to
     * a registered block (see getFamilyName).
     */
    public static String getFamilyNameForDisplay(class_1799 stack) {
        String activeFamily = getActiveFamilyId(stack);
        return activeFamily == null ? "None" : getFamilyName(activeFamily);
    }

    /**
     * Stores the registry id of the family's full block; findFamilyById later matches against that
     * same id, so families are identified only by their full block.
     */
    private static void setActiveFamily(class_1799 stack, WhcBlocks.MultiSupplier supplier) {
        class_2960 blockId = class_7923.field_41175.method_10221(supplier.block);
        // Updates the custom-data compound through a consumer, changing only this key and leaving
        // the brush settings in place.
        class_9279.method_57452(class_9334.field_49628, stack, nbt -> nbt.method_10582(ACTIVE_FAMILY_KEY, blockId.toString()));
    }

    private static void clearActiveFamily(class_1799 stack) {
        class_2487 nbt = getCustomData(stack);
        // An empty compound has nothing to remove, so the stack is left untouched.
        if (nbt.method_33133()) {
            return;
        }

        nbt.method_10551(ACTIVE_FAMILY_KEY);
        setCustomData(stack, nbt);
    }

    private static class_2487 getCustomData(class_1799 stack) {
        // Falls back to the empty custom-data value when the stack has none, so callers get a
        // compound in every case.
        return stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    private static void setCustomData(class_1799 stack, class_2487 nbt) {
        class_9279.method_57453(class_9334.field_49628, stack, nbt);
    }

    /**
     * A family qualifies when it has a full block and at least one of six shaped pieces; a family
     * whose only extra piece is a tablet is rejected even though tablets are placed elsewhere.
     */
    private static boolean isBrushCompatible(WhcBlocks.MultiSupplier family) {
        return family.block != null
                && (family.slab != null
                        || family.sideSlab != null
                        || family.stairs != null
                        || family.corner != null
                        || family.verticalStairs != null
                        || family.verticalCorner != null);
    }

    /**
     * Plans then applies the brush. Every full family block inside the sphere adds pieces beyond
     * its exposed faces, then a second sweep fills air cells notched between full blocks. All
     * decisions go into the changes map first, and that map is written to the world in one final
     * loop. The result reports the number of planned positions as added blocks.
     */
    private static BrushResult applyBrush(class_1937 world, class_2338 center, WhcBlocks.MultiSupplier family, BrushSettings settings) {
        int radius = settings.radius();
        int radiusSquared = radius * radius;
        Map<class_2338, class_2680> snapshot = new HashMap<>();
        Map<class_2338, class_2680> changes = new HashMap<>();

        // Records states in a cube reaching two cells past the radius, for example 9 by 9 by 9 =
        // 729 positions at radius 2, so planning compares against the area as it was before any
        // placement. Cells further out are read live from the world.
        for (int x = -radius - 2; x <= radius + 2; x++) {
            for (int y = -radius - 2; y <= radius + 2; y++) {
                for (int z = -radius - 2; z <= radius + 2; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    // Keys are stored as immutable positions so lookups with other immutable
                    // positions find them.
                    snapshot.put(pos.method_10062(), world.method_8320(pos));
                }
            }
        }

        // Only offsets with x² + y² + z² ≤ radius² are brushed; at radius 2, (1,1,1) gives 3 and
        // is included while (2,1,0) gives 5 and is skipped.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    if (x * x + y * y + z * z > radiusSquared) {
                        continue;
                    }

                    class_2338 pos = center.method_10069(x, y, z).method_10062();
                    class_2680 originalState = snapshot.get(pos);
                    // Only full family blocks as they stood before the brush act as sources;
                    // shaped pieces never grow further pieces.
                    if (originalState != null && originalState.method_27852(family.block)) {
                        addOutwardShellAddition(world, pos, family, settings, snapshot, changes);
                    }
                }
            }
        }

        // Runs after the face pass so its air check sees cells already claimed by face additions
        // and leaves them alone.
        addOutwardVerticalCornerAdditions(world, center, radius, family, settings, snapshot, changes);

        // Each position appears once in the map, so the order in which entries are applied does
        // not change the final states; flag value 3 is passed with every write.
        for (Map.Entry<class_2338, class_2680> replacement : changes.entrySet()) {
            world.method_8652(replacement.getKey(), replacement.getValue(), 3);
        }

        // applyBrush never reshapes existing blocks, so the reshaped count is 0 and the total
        // equals the number of additions.
        return new BrushResult(0, changes.size());
    }

    /**
     * Picks a new state for a block already in place, or null to keep it. With a directly exposed
     * face: protected full blocks stay; loose shaped pieces on sharp corners become air; otherwise
     * a surface piece is tried, then thin loose pieces are culled, then a shaped piece falls back
     * to the full block. A buried shaped piece becomes the full block, and a buried full block may
     * be carved inward only when allowInward is set.
     */
    @Nullable
    private static class_2680 chooseReplacement(class_1937 world, class_2338 pos, class_2680 currentState, WhcBlocks.MultiSupplier family,
            BrushSettings settings, Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        boolean isFullBlock = currentState.method_27852(family.block);
        DepthProfile profile = buildDepthProfile(world, pos, family, settings, snapshot, changes);
        SupportProfile support = buildSupportProfile(world, pos, family, snapshot, changes);

        if (profile.hasDirectExposure()) {
            if (isFullBlock && shouldPreserveFullBlock(profile, support)) {
                return null;
            }

            if (!isFullBlock && shouldOpenSharpCorner(currentState, profile, support, family)) {
                return class_2246.field_10124.method_9564();
            }

            class_2680 surfaceTarget = chooseSurfaceTarget(world, pos, profile, support, family, settings, snapshot, changes);
            if (surfaceTarget != null) {
                return surfaceTarget;
            }

            if (!isFullBlock && shouldCullThinSurface(currentState, profile, support, family)) {
                return class_2246.field_10124.method_9564();
            }

            // A full block keeps its state when no surface piece fits, while a shaped piece that
            // survives every test is turned back into the full block.
            return isFullBlock ? null : family.block.method_9564();
        }

        if (!isFullBlock) {
            return family.block.method_9564();
        }

        // allowInward is false in every settings value built by getSettings or normalized, so this
        // branch is only reached with a hand-built settings record.
        if (settings.allowInward() && !shouldPreserveFullBlock(profile, support)) {
            return chooseInwardTarget(world, pos, profile, support, family, settings, snapshot, changes);
        }

        return null;
    }

    /**
     * Chooses a shaped piece for an exposed block from its depth profile. A top face (or a bottom
     * face when allowBottom is set) leads to corners, stairs, slabs or tablets; otherwise exposed
     * adjacent sides lead to vertical corners or vertical stairs, and a single exposed side leads
     * to corners, side slabs or tablets. Returns null when no piece the family owns fits.
     */
    @Nullable
    private static class_2680 chooseSurfaceTarget(class_1937 world, class_2338 pos, DepthProfile profile, SupportProfile support,
            WhcBlocks.MultiSupplier family, BrushSettings settings, Map<class_2338, class_2680> snapshot,
            Map<class_2338, class_2680> changes) {
        boolean up = profile.isDirect(class_2350.field_11036);
        boolean down = profile.isDirect(class_2350.field_11033) && settings.allowBottom();
        EnumSet<class_2350> directHorizontal = profile.directHorizontal();
        class_2350 vertical = up ? class_2350.field_11036 : (down ? class_2350.field_11033 : null);
        // Both the best single side and the best adjacent pair are picked only among the
        // horizontal faces that are directly exposed.
        class_2350 primaryHorizontal = chooseMostExposedHorizontal(world, pos, profile, support, settings, snapshot, changes,
                directHorizontal);
        HorizontalPair openPair = chooseMostExposedAdjacentPair(world, pos, profile, support, settings, family, snapshot,
                changes, directHorizontal);

        if (vertical != null) {
            // An exposed adjacent pair, or a lone exposed side (below), makes this an edge, so a
            // corner is preferred and stairs are the fallback, each turned toward the best side.
            if (openPair != null && primaryHorizontal != null) {
                if (family.corner != null) {
                    return makeCornerState(family.corner, primaryHorizontal,
                            vertical == class_2350.field_11036 ? class_2771.field_12681 : class_2771.field_12679);
                }
                if (family.stairs != null) {
                    return makeStairsState(family.stairs,
                            vertical == class_2350.field_11033 ? class_2760.field_12619 : class_2760.field_12617,
                            primaryHorizontal);
                }
            }

            if (directHorizontal.size() == 1 && primaryHorizontal != null) {
                if (family.corner != null) {
                    return makeCornerState(family.corner, primaryHorizontal,
                            vertical == class_2350.field_11036 ? class_2771.field_12681 : class_2771.field_12679);
                }
                if (family.stairs != null) {
                    return makeStairsState(family.stairs,
                            vertical == class_2350.field_11033 ? class_2760.field_12619 : class_2760.field_12617,
                            primaryHorizontal);
                }
            }

            // With no exposed side, the nearest horizontal outside decides: two cells away gives a
            // slab and three gives a tablet facing the vertical direction. A depth of 1 cannot
            // occur here, and no outside within three cells gives null.
            int sideDepth = profile.minHorizontalDepth();
            if (sideDepth == 2 && family.slab != null) {
                return makeSlabState(family.slab, vertical == class_2350.field_11036 ? class_2771.field_12681 : class_2771.field_12679);
            }
            if (sideDepth == 3 && family.tablet != null) {
                return makeFacingState(family.tablet, vertical);
            }
            return null;
        }

        // Two adjacent exposed sides with no exposed top form an upright outer corner;
        // mapQuarterFacing turns the pair into one facing.
        if (openPair != null) {
            if (family.verticalCorner != null) {
                return makeHorizontalFacingState(family.verticalCorner, mapVerticalCornerFacing(openPair.first(), openPair.second()));
            }

            if (family.verticalStairs != null) {
                return makeHorizontalFacingState(family.verticalStairs, mapQuarterFacing(openPair.first(), openPair.second()));
            }
        }

        // A single exposed side: outside two cells above or below makes a corner, outside two
        // cells to another side makes a side slab, and a three-cell depth in either makes a tablet
        // facing the exposed side.
        if (directHorizontal.size() == 1 && primaryHorizontal != null) {
            class_2350 side = primaryHorizontal;
            int otherSideDepth = profile.minHorizontalDepthExcluding(side);
            int verticalDepth = profile.minVerticalDepth(settings.allowBottom());

            if (verticalDepth == 2 && family.corner != null) {
                return makeCornerState(family.corner, side,
                        profile.depth(class_2350.field_11036) == 2 ? class_2771.field_12681 : class_2771.field_12679);
            }

            if (otherSideDepth == 2 && family.sideSlab != null) {
                return makeHorizontalFacingState(family.sideSlab, side);
            }

            if ((otherSideDepth == 3 || verticalDepth == 3) && family.tablet != null) {
                return makeFacingState(family.tablet, side);
            }
        }

        return null;
    }

    /**
     * Carves a buried full block into a piece when outside lies exactly two cells away. Faces at
     * depth 2 stand in for the exposed faces of chooseSurfaceTarget: one such side gives stairs,
     * an adjacent pair gives vertical stairs, and with safe mode off one side may give a side
     * slab.
     */
    @Nullable
    private static class_2680 chooseInwardTarget(class_1937 world, class_2338 pos, DepthProfile profile, SupportProfile support,
            WhcBlocks.MultiSupplier family, BrushSettings settings, Map<class_2338, class_2680> snapshot,
            Map<class_2338, class_2680> changes) {
        int minDepth = profile.minDepth();
        // Deeper blocks stay whole; outside three cells away, or none within three, is too far to
        // shape toward.
        if (minDepth > 2) {
            return null;
        }

        EnumSet<class_2350> depthTwoHorizontal = profile.horizontalAtDepth(2);
        class_2350 side = chooseMostExposedHorizontal(world, pos, profile, support, settings, snapshot, changes, depthTwoHorizontal);
        if (depthTwoHorizontal.size() == 1 && side != null && family.stairs != null) {
            class_2350 vertical = profile.verticalAtDepth(2, settings.allowBottom());
            // The stairs sit upside-down (top half) only when the depth-2 vertical is downward and
            // allowBottom is set; no vertical at depth 2 also gives the bottom half.
            class_2760 half = vertical == class_2350.field_11033 ? class_2760.field_12619 : class_2760.field_12617;
            return makeStairsState(family.stairs, half, side);
        }

        HorizontalPair openPair = chooseMostExposedAdjacentPair(world, pos, profile, support, settings, family, snapshot,
                changes, depthTwoHorizontal);
        if (openPair != null && family.verticalStairs != null) {
            return makeHorizontalFacingState(family.verticalStairs, mapQuarterFacing(openPair.first(), openPair.second()));
        }

        if (!settings.safeMode() && depthTwoHorizontal.size() == 1 && side != null && family.sideSlab != null) {
            return makeHorizontalFacingState(family.sideSlab, side);
        }

        return null;
    }

    /**
     * Adds one piece beyond an exposed face of a full block at pos. A top (or allowed bottom) face
     * with exactly one exposed side places an edge piece in the cell above or below; a block with
     * exactly one exposed face of any kind places a shell piece beyond that face. Blocks exposed
     * on two or more sides, or on both top and bottom, get nothing.
     */
    private static void addOutwardShellAddition(class_1937 world, class_2338 pos, WhcBlocks.MultiSupplier family,
            BrushSettings settings, Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        DepthProfile profile = buildDepthProfile(world, pos, family, settings, snapshot, changes);
        if (!profile.hasDirectExposure()) {
            return;
        }

        boolean up = profile.isDirect(class_2350.field_11036);
        boolean down = profile.isDirect(class_2350.field_11033) && settings.allowBottom();
        class_2350 vertical = up ? class_2350.field_11036 : (down ? class_2350.field_11033 : null);
        EnumSet<class_2350> directHorizontal = profile.directHorizontal();

        // Example: a block exposed on its top and its north side places a corner in the cell above
        // it, turned by the north side, or stairs when the family has no corner.
        if (vertical != null && directHorizontal.size() == 1) {
            class_2350 horizontal = directHorizontal.iterator().next();
            tryAddOutwardTarget(world, pos.method_10093(vertical).method_10062(), chooseOutwardEdgeState(vertical, horizontal, family), family,
                    settings, snapshot, changes);
            return;
        }

        // Reached only when vertical is null or there is no single exposed side; two or more
        // exposed sides mark an outer corner that this pass leaves alone.
        if (directHorizontal.size() > 1) {
            return;
        }

        // Null when no face, or more than one, is directly exposed, for example a block exposed on
        // both top and bottom.
        class_2350 direction = profile.singleDirectExposure();
        if (direction == null || (direction == class_2350.field_11033 && !settings.allowBottom())) {
            return;
        }

        tryAddOutwardTarget(world, pos.method_10093(direction).method_10062(),
                chooseOutwardShellState(world, pos, direction, family, settings, snapshot, changes), family, settings,
                snapshot, changes);
    }

    /**
     * Sweeps air cells in a sphere one cell larger than the brush and fills those hemmed in by
     * full family blocks on their horizontal sides. Because the source cells themselves reach the
     * brush radius, cells one further out can still touch them.
     */
    private static void addOutwardVerticalCornerAdditions(class_1937 world, class_2338 center, int radius, WhcBlocks.MultiSupplier family,
            BrushSettings settings, Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        int range = radius + 1;
        int rangeSquared = range * range;

        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    if (x * x + y * y + z * z > rangeSquared) {
                        continue;
                    }

                    class_2338 targetPos = center.method_10069(x, y, z).method_10062();
                    class_2680 targetState = getPlannedState(world, targetPos, snapshot, changes);
                    // Checks the planned state, so cells already claimed earlier in planning, by
                    // either pass, are skipped.
                    if (!targetState.method_26215()) {
                        continue;
                    }

                    class_2680 addition = chooseOutwardAirCellState(world, targetPos, family, snapshot, changes);
                    tryAddOutwardTarget(world, targetPos, addition, family, settings, snapshot, changes);
                }
            }
        }
    }

    /**
     * Commits a proposed piece only if it is non-null and its target is still air in the planned
     * view, so the first piece planned for a cell wins and existing blocks are never replaced. In
     * safe mode a target touching solid foreign blocks to the side or below is skipped.
     */
    private static void tryAddOutwardTarget(class_1937 world, class_2338 targetPos, @Nullable class_2680 addition, WhcBlocks.MultiSupplier family,
            BrushSettings settings, Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        if (addition == null) {
            return;
        }

        class_2680 targetState = getPlannedState(world, targetPos, snapshot, changes);
        if (!targetState.method_26215()) {
            return;
        }

        SupportProfile targetSupport = buildSupportProfile(world, targetPos, family, snapshot, changes);
        // Support counts only solid blocks outside the family; a foreign solid block above the
        // target does not block placement.
        if (settings.safeMode() && (targetSupport.hasHorizontal() || targetSupport.has(class_2350.field_11033))) {
            return;
        }

        changes.put(targetPos, addition);
    }

    /**
     * Edge piece for the cell above or below a block exposed on one side: a corner, then stairs,
     * then the plain shell piece for the vertical direction. The corner and the stairs turn away
     * from the exposed side.
     */
    @Nullable
    private static class_2680 chooseOutwardEdgeState(class_2350 vertical, class_2350 horizontal, WhcBlocks.MultiSupplier family) {
        if (family.corner != null) {
            return makeCornerState(family.corner, horizontal, vertical == class_2350.field_11036 ? class_2771.field_12681 : class_2771.field_12679);
        }

        if (family.stairs != null) {
            // Downward growth gets upside-down (top-half) stairs and upward growth gets
            // bottom-half stairs.
            return makeStairsState(family.stairs, vertical == class_2350.field_11033 ? class_2760.field_12619 : class_2760.field_12617, horizontal);
        }

        return chooseOutwardShellState(vertical, family);
    }

    /**
     * Upright corner piece for an air cell between two adjacent full blocks; both piece kinds use
     * the same facing from mapOutwardVerticalCornerFacing.
     */
    @Nullable
    private static class_2680 chooseOutwardVerticalCornerState(HorizontalPair anchors, WhcBlocks.MultiSupplier family) {
        class_2350 facing = mapOutwardVerticalCornerFacing(anchors.first(), anchors.second());
        if (family.verticalCorner != null) {
            return makeHorizontalFacingState(family.verticalCorner, facing);
        }

        if (family.verticalStairs != null) {
            return makeHorizontalFacingState(family.verticalStairs, facing);
        }

        return null;
    }

    /**
     * Decides what fills an air cell from its horizontal full-block neighbours. Three neighbours
     * mean a notch, filled by vertical stairs, then a side slab, then a tablet, each facing the
     * open side. Two adjacent neighbours mean an inside corner, filled through
     * chooseOutwardVerticalCornerState. Any other count, or two opposite neighbours, gives null.
     */
    @Nullable
    private static class_2680 chooseOutwardAirCellState(class_1937 world, class_2338 targetPos, WhcBlocks.MultiSupplier family,
            Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        EnumSet<class_2350> anchors = getHorizontalFullBlockAnchors(world, targetPos, family, snapshot, changes);
        if (anchors.size() == 3) {
            // With three of four sides present the missing one always exists, so the null check
            // never triggers for a three-element set.
            class_2350 opening = findMissingHorizontalDirection(anchors);
            if (opening == null) {
                return null;
            }

            if (family.verticalStairs != null) {
                return makeHorizontalFacingState(family.verticalStairs, opening);
            }

            if (family.sideSlab != null) {
                return makeHorizontalFacingState(family.sideSlab, opening);
            }

            return family.tablet == null ? null : makeFacingState(family.tablet, opening);
        }

        if (anchors.size() != 2) {
            return null;
        }

        // EnumSet iterates in declaration order, so for anchors north and east, first is north and
        // second east, which maps to a west facing.
        class_2350 first = anchors.iterator().next();
        class_2350 second = getOtherDirection(anchors, first);
        // Opposite anchors, such as north and south, form a channel and not a corner, so nothing
        // is placed.
        if (second == null || first.method_10153() == second) {
            return null;
        }

        return chooseOutwardVerticalCornerState(new HorizontalPair(first, second), family);
    }

    /**
     * Collects the horizontal sides whose planned neighbour is the family's full block; shaped
     * pieces and foreign blocks are not anchors.
     */
    private static EnumSet<class_2350> getHorizontalFullBlockAnchors(class_1937 world, class_2338 targetPos,
            WhcBlocks.MultiSupplier family, Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        EnumSet<class_2350> anchors = EnumSet.noneOf(class_2350.class);
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            class_2680 neighborState = getPlannedState(world, targetPos.method_10093(direction), snapshot, changes);
            if (isOutwardCornerAnchor(neighborState, family)) {
                anchors.add(direction);
            }
        }
        return anchors;
    }

    /**
     * Returns the first horizontal direction not in the set, in the horizontal iteration order;
     * null only when all four are present.
     */
    @Nullable
    private static class_2350 findMissingHorizontalDirection(EnumSet<class_2350> directions) {
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            if (!directions.contains(direction)) {
                return direction;
            }
        }
        return null;
    }

    private static boolean isOutwardCornerAnchor(class_2680 state, WhcBlocks.MultiSupplier family) {
        return state.method_27852(family.block);
    }

    /**
     * A full block stays whole when foreign solids hold it on two or more sides, or when it rests
     * on a foreign solid with only its top exposed, such as a block sitting flat on ground.
     */
    private static boolean shouldPreserveFullBlock(DepthProfile profile, SupportProfile support) {
        if (support.horizontalCount() >= 2) {
            return true;
        }

        return support.has(class_2350.field_11033) && profile.isDirect(class_2350.field_11036) && profile.directHorizontal().isEmpty();
    }

    /**
     * A loose shaped piece (not a full block, stairs or vertical stairs) with no foreign solid
     * beside or below it is removed when it forms a sharp corner.
     */
    private static boolean shouldOpenSharpCorner(class_2680 currentState, DepthProfile profile, SupportProfile support,
            WhcBlocks.MultiSupplier family) {
        if (currentState.method_27852(family.block) || currentState.method_27852(family.stairs) || currentState.method_27852(family.verticalStairs)) {
            return false;
        }

        if (support.hasHorizontal() || support.has(class_2350.field_11033)) {
            return false;
        }

        return isSharpTopCorner(profile) || isSharpSideCorner(profile);
    }

    /**
     * Sharp top corner: the top is exposed and exactly two horizontal sides are exposed, and those
     * two are adjacent, not opposite.
     */
    private static boolean isSharpTopCorner(DepthProfile profile) {
        if (!profile.isDirect(class_2350.field_11036)) {
            return false;
        }

        EnumSet<class_2350> directHorizontal = profile.directHorizontal();
        if (directHorizontal.size() != 2) {
            return false;
        }

        class_2350 first = directHorizontal.iterator().next();
        class_2350 second = getOtherDirection(directHorizontal, first);
        return second != null && first.method_10153() != second;
    }

    /**
     * Sharp side corner: neither top nor bottom is exposed, and exactly two adjacent horizontal
     * sides are.
     */
    private static boolean isSharpSideCorner(DepthProfile profile) {
        if (profile.isDirect(class_2350.field_11036) || profile.isDirect(class_2350.field_11033)) {
            return false;
        }

        EnumSet<class_2350> directHorizontal = profile.directHorizontal();
        if (directHorizontal.size() != 2) {
            return false;
        }

        class_2350 first = directHorizontal.iterator().next();
        class_2350 second = getOtherDirection(directHorizontal, first);
        return second != null && first.method_10153() != second;
    }

    /**
     * Same guards as shouldOpenSharpCorner; a loose shaped piece with three or more exposed faces
     * is thin enough to remove.
     */
    private static boolean shouldCullThinSurface(class_2680 currentState, DepthProfile profile, SupportProfile support,
            WhcBlocks.MultiSupplier family) {
        if (currentState.method_27852(family.block) || currentState.method_27852(family.stairs) || currentState.method_27852(family.verticalStairs)) {
            return false;
        }

        if (support.hasHorizontal() || support.has(class_2350.field_11033)) {
            return false;
        }

        return profile.directCount() >= 3;
    }

    /**
     * One-step exposure test that reads the snapshot, falling back to the live world, and ignores
     * planned changes. Family neighbours are never exposure; without strict surface any other
     * neighbour is.
     */
    private static boolean isExposed(class_1937 world, class_2338 pos, class_2350 direction, WhcBlocks.MultiSupplier family,
            BrushSettings settings, Map<class_2338, class_2680> snapshot) {
        class_2338 neighborPos = pos.method_10093(direction);
        class_2680 neighborState = snapshot.getOrDefault(neighborPos, world.method_8320(neighborPos));
        if (isFamilyBlock(neighborState.method_26204(), family)) {
            return false;
        }

        if (!settings.strictSurface()) {
            return true;
        }

        // Treat air, fluids and other non-solid cells as outside space.
        return neighborState.method_26215()
                || !neighborState.method_26227().method_15769()
                || neighborState.method_26220(world, neighborPos).method_1110()
                || !neighborState.method_26216();
    }

    /**
     * Membership across every shaped variant the family supplies; used for depth walks, support
     * tests and for matching a clicked block to its family. Null members only match a null block.
     */
    private static boolean isFamilyBlock(class_2248 block, WhcBlocks.MultiSupplier family) {
        return block == family.block
                || block == family.stairs
                || block == family.slab
                || block == family.wall
                || block == family.fence
                || block == family.tablet
                || block == family.sideSlab
                || block == family.verticalStairs
                || block == family.corner
                || block == family.verticalCorner
                || block == family.hopper
                || block == family.anvil
                || block == family.horizontalBeam
                || block == family.verticalBeam
                || block == family.arrowslit;
    }

    /**
     * Narrower than isFamilyBlock: only the full block, tablet, slab, side slab, corner, vertical
     * corner, stairs and vertical stairs count.
     */
    private static boolean isSmoothableBlock(class_2248 block, WhcBlocks.MultiSupplier family) {
        return block == family.block
                || block == family.tablet
                || block == family.slab
                || block == family.sideSlab
                || block == family.corner
                || block == family.verticalCorner
                || block == family.stairs
                || block == family.verticalStairs;
    }

    /**
     * Steps up to three cells in one direction through the planned view, skipping any family
     * members including planned additions. The first non-family cell returns its step if it counts
     * as outside, otherwise Integer.MAX_VALUE. Example with strict surface: a slab then air gives
     * 2, stone next to the block gives MAX_VALUE, and three family cells in a row also give
     * MAX_VALUE.
     */
    private static int depthToOutside(class_1937 world, class_2338 pos, class_2350 direction, WhcBlocks.MultiSupplier family,
            BrushSettings settings, Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        for (int step = 1; step <= 3; step++) {
            class_2338 checkPos = pos.method_10079(direction, step);
            class_2680 checkState = getPlannedState(world, checkPos, snapshot, changes);
            if (!isFamilyBlock(checkState.method_26204(), family)) {
                return isOutsideState(world, checkPos, checkState, settings) ? step : Integer.MAX_VALUE;
            }
        }

        return Integer.MAX_VALUE;
    }

    /**
     * Without strict surface every non-family cell counts as outside. With it, a cell is outside
     * when it is air, holds a fluid, has an empty collision shape or fails the state's final
     * solidity test, the exact opposite of isSolidSupportState.
     */
    private static boolean isOutsideState(class_1937 world, class_2338 pos, class_2680 state, BrushSettings settings) {
        if (!settings.strictSurface()) {
            return true;
        }

        return state.method_26215()
                || !state.method_26227().method_15769()
                || state.method_26220(world, pos).method_1110()
                || !state.method_26216();
    }

    /**
     * Returns the first member that differs from primary, or null when primary is null or is the
     * only member.
     */
    @Nullable
    private static class_2350 getOtherDirection(EnumSet<class_2350> directions, @Nullable class_2350 primary) {
        if (primary == null) {
            return null;
        }

        for (class_2350 direction : directions) {
            if (direction != primary) {
                return direction;
            }
        }

        return null;
    }

    /**
     * Highest horizontalExposureScore wins, and ties keep the earliest candidate in declaration
     * order (north, south, west, east). Null only for an empty candidate set.
     */
    @Nullable
    private static class_2350 chooseMostExposedHorizontal(class_1937 world, class_2338 pos, DepthProfile profile,
            SupportProfile support, BrushSettings settings, Map<class_2338, class_2680> snapshot,
            Map<class_2338, class_2680> changes, EnumSet<class_2350> candidates) {
        class_2350 best = null;
        int bestScore = Integer.MIN_VALUE;
        for (class_2350 direction : candidates) {
            int score = horizontalExposureScore(world, pos, direction, profile, support, settings, snapshot, changes);
            if (best == null || score > bestScore) {
                best = direction;
                bestScore = score;
            }
        }

        return best;
    }

    /**
     * Tries the four adjacent side pairs that are fully in the candidates and keeps the best sum
     * of both side scores and the diagonal score; ties keep the earlier pair in the array.
     * Opposite sides are never paired.
     */
    @Nullable
    private static HorizontalPair chooseMostExposedAdjacentPair(class_1937 world, class_2338 pos, DepthProfile profile,
            SupportProfile support, BrushSettings settings, WhcBlocks.MultiSupplier family,
            Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes, EnumSet<class_2350> candidates) {
        HorizontalPair[] pairs = new HorizontalPair[] {
                new HorizontalPair(class_2350.field_11043, class_2350.field_11039),
                new HorizontalPair(class_2350.field_11043, class_2350.field_11034),
                new HorizontalPair(class_2350.field_11035, class_2350.field_11034),
                new HorizontalPair(class_2350.field_11035, class_2350.field_11039)
        };

        HorizontalPair best = null;
        int bestScore = Integer.MIN_VALUE;
        for (HorizontalPair pair : pairs) {
            if (!candidates.contains(pair.first()) || !candidates.contains(pair.second())) {
                continue;
            }

            int score = horizontalExposureScore(world, pos, pair.first(), profile, support, settings, snapshot, changes)
                    + horizontalExposureScore(world, pos, pair.second(), profile, support, settings, snapshot, changes)
                    + diagonalCornerScore(world, pos, pair, family, settings, snapshot, changes);
            if (best == null || score > bestScore) {
                best = pair;
                bestScore = score;
            }
        }

        return best;
    }

    /**
     * Scores how open one side is: 100 minus 20 per depth step, plus 30 when directly exposed,
     * minus 25 when a foreign solid sits there, plus a score for each of the two diagonal cells
     * flanking that side. Example: a directly exposed side with air in both flanking cells scores
     * 80 + 30 + 12 + 12 = 134.
     */
    private static int horizontalExposureScore(class_1937 world, class_2338 pos, class_2350 direction, DepthProfile profile,
            SupportProfile support, BrushSettings settings, Map<class_2338, class_2680> snapshot,
            Map<class_2338, class_2680> changes) {
        int depth = profile.depth(direction);
        if (depth == Integer.MAX_VALUE) {
            // Sides with no outside in reach get a very low score, low enough to rank below every
            // real side; a quarter of the minimum keeps the pair sum of two such scores plus a
            // diagonal score from overflowing.
            return Integer.MIN_VALUE / 4;
        }

        int score = 100 - depth * 20;
        if (profile.isDirect(direction)) {
            score += 30;
        }

        if (support.has(direction)) {
            score -= 25;
        }

        class_2350 clockwise = direction.method_10170();
        class_2350 counterClockwise = direction.method_10160();
        score += outsideNeighborhoodScore(world, pos.method_10093(direction).method_10093(clockwise), settings, snapshot, changes);
        score += outsideNeighborhoodScore(world, pos.method_10093(direction).method_10093(counterClockwise), settings, snapshot, changes);
        return score;
    }

    /**
     * Rewards pairs whose outer diagonal cell is outside (+40, else -10) and whose opposite inner
     * diagonal is backed: +30 for a family block, +15 for a foreign solid, +5 for another
     * non-outside cell, -10 when it is outside.
     */
    private static int diagonalCornerScore(class_1937 world, class_2338 pos, HorizontalPair pair, WhcBlocks.MultiSupplier family,
            BrushSettings settings, Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        class_2338 openDiagonalPos = pos.method_10093(pair.first()).method_10093(pair.second()).method_10062();
        class_2680 openDiagonalState = getPlannedState(world, openDiagonalPos, snapshot, changes);
        int score = isOutsideState(world, openDiagonalPos, openDiagonalState, settings) ? 40 : -10;

        class_2350 solidFirst = pair.first().method_10153();
        class_2350 solidSecond = pair.second().method_10153();
        class_2338 innerDiagonalPos = pos.method_10093(solidFirst).method_10093(solidSecond).method_10062();
        class_2680 innerDiagonalState = getPlannedState(world, innerDiagonalPos, snapshot, changes);
        if (isFamilyBlock(innerDiagonalState.method_26204(), family)) {
            score += 30;
        } else if (isSolidSupportState(world, innerDiagonalPos, innerDiagonalState)) {
            score += 15;
        } else if (!isOutsideState(world, innerDiagonalPos, innerDiagonalState, settings)) {
            score += 5;
        } else {
            score -= 10;
        }

        return score;
    }

    /**
     * Flanking-cell score: 12 for air or fluid, -8 for a cell with a collision shape that passes
     * the solidity test, and 6 for anything else, such as a non-solid decoration.
     */
    private static int outsideNeighborhoodScore(class_1937 world, class_2338 pos, BrushSettings settings,
            Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        class_2680 state = getPlannedState(world, pos, snapshot, changes);
        if (state.method_26215() || !state.method_26227().method_15769()) {
            return 12;
        }

        return !state.method_26220(world, pos).method_1110() && state.method_26216() ? -8 : 6;
    }

    /**
     * Maps an adjacent side pair to one facing: north-west to north, north-east to east,
     * south-east to south, and everything else, including south-west, to west. Argument order does
     * not matter because the pair is turned into a set.
     */
    private static class_2350 mapQuarterFacing(class_2350 first, class_2350 second) {
        EnumSet<class_2350> pair = EnumSet.of(first, second);
        if (pair.contains(class_2350.field_11043) && pair.contains(class_2350.field_11039)) {
            return class_2350.field_11043;
        }

        if (pair.contains(class_2350.field_11043) && pair.contains(class_2350.field_11034)) {
            return class_2350.field_11034;
        }

        if (pair.contains(class_2350.field_11035) && pair.contains(class_2350.field_11034)) {
            return class_2350.field_11035;
        }

        return class_2350.field_11039;
    }

    private static class_2350 mapVerticalCornerFacing(class_2350 first, class_2350 second) {
        return mapQuarterFacing(first, second);
    }

    /**
     * Outward counterpart of mapQuarterFacing with every result rotated: north-west to south,
     * north-east to west, south-east to north, everything else to east.
     */
    private static class_2350 mapOutwardVerticalCornerFacing(class_2350 first, class_2350 second) {
        EnumSet<class_2350> pair = EnumSet.of(first, second);
        if (pair.contains(class_2350.field_11043) && pair.contains(class_2350.field_11039)) {
            return class_2350.field_11035;
        }

        if (pair.contains(class_2350.field_11043) && pair.contains(class_2350.field_11034)) {
            return class_2350.field_11039;
        }

        if (pair.contains(class_2350.field_11035) && pair.contains(class_2350.field_11034)) {
            return class_2350.field_11043;
        }

        return class_2350.field_11034;
    }

    /**
     * Each make*State helper starts from the block's default state, sets only the properties that
     * state has, and clears the waterlogged flag when present, so pieces without a given property
     * still get placed.
     */
    private static class_2680 makeSlabState(class_2248 block, class_2771 type) {
        class_2680 state = block.method_9564();
        if (state.method_28498(class_2741.field_12485)) {
            state = state.method_11657(class_2741.field_12485, type);
        }

        if (state.method_28498(class_2741.field_12508)) {
            state = state.method_11657(class_2741.field_12508, false);
        }

        return state;
    }

    private static class_2680 makeCornerState(class_2248 block, class_2350 exposedSide, class_2771 type) {
        // The corner faces away from the exposed side; an exposed north side yields a south
        // facing.
        class_2680 state = makeHorizontalFacingState(block, exposedSide.method_10153());
        if (state.method_28498(class_2741.field_12485)) {
            state = state.method_11657(class_2741.field_12485, type);
        }

        return state;
    }

    /**
     * Stairs face away from the exposed side, take the requested half and a straight shape.
     */
    private static class_2680 makeStairsState(class_2248 block, class_2760 half, class_2350 exposedSide) {
        class_2680 state = block.method_9564();
        if (state.method_28498(class_2741.field_12481)) {
            state = state.method_11657(class_2741.field_12481, exposedSide.method_10153());
        }

        if (state.method_28498(class_2741.field_12518)) {
            state = state.method_11657(class_2741.field_12518, half);
        }

        if (state.method_28498(class_2741.field_12503)) {
            state = state.method_11657(class_2741.field_12503, class_2778.field_12710);
        }

        if (state.method_28498(class_2741.field_12508)) {
            state = state.method_11657(class_2741.field_12508, false);
        }

        return state;
    }

    private static class_2680 makeHorizontalFacingState(class_2248 block, class_2350 facing) {
        class_2680 state = block.method_9564();
        if (state.method_28498(class_2741.field_12481)) {
            state = state.method_11657(class_2741.field_12481, facing);
        }

        if (state.method_28498(class_2741.field_12508)) {
            state = state.method_11657(class_2741.field_12508, false);
        }

        return state;
    }

    /**
     * Prefers a six-way facing; with only a horizontal facing property, a vertical direction
     * cannot be expressed and the default facing stays.
     */
    private static class_2680 makeFacingState(class_2248 block, class_2350 facing) {
        class_2680 state = block.method_9564();
        if (state.method_28498(class_2741.field_12525)) {
            state = state.method_11657(class_2741.field_12525, facing);
        } else if (state.method_28498(class_2741.field_12481) && facing.method_10166().method_10179()) {
            state = state.method_11657(class_2741.field_12481, facing);
        }

        if (state.method_28498(class_2741.field_12508)) {
            state = state.method_11657(class_2741.field_12508, false);
        }

        return state;
    }

    /**
     * Depth to outside for all six faces, in the order of the record's components; every value is
     * 1, 2, 3 or Integer.MAX_VALUE.
     */
    private static DepthProfile buildDepthProfile(class_1937 world, class_2338 pos, WhcBlocks.MultiSupplier family,
            BrushSettings settings, Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        return new DepthProfile(
                depthToOutside(world, pos, class_2350.field_11036, family, settings, snapshot, changes),
                depthToOutside(world, pos, class_2350.field_11033, family, settings, snapshot, changes),
                depthToOutside(world, pos, class_2350.field_11043, family, settings, snapshot, changes),
                depthToOutside(world, pos, class_2350.field_11035, family, settings, snapshot, changes),
                depthToOutside(world, pos, class_2350.field_11039, family, settings, snapshot, changes),
                depthToOutside(world, pos, class_2350.field_11034, family, settings, snapshot, changes));
    }

    /**
     * Flags, per face, whether the planned neighbour is a solid block from outside the family.
     */
    private static SupportProfile buildSupportProfile(class_1937 world, class_2338 pos, WhcBlocks.MultiSupplier family,
            Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        return new SupportProfile(
                isForeignSupport(world, pos, class_2350.field_11036, family, snapshot, changes),
                isForeignSupport(world, pos, class_2350.field_11033, family, snapshot, changes),
                isForeignSupport(world, pos, class_2350.field_11043, family, snapshot, changes),
                isForeignSupport(world, pos, class_2350.field_11035, family, snapshot, changes),
                isForeignSupport(world, pos, class_2350.field_11039, family, snapshot, changes),
                isForeignSupport(world, pos, class_2350.field_11034, family, snapshot, changes));
    }

    private static boolean isForeignSupport(class_1937 world, class_2338 pos, class_2350 direction, WhcBlocks.MultiSupplier family,
            Map<class_2338, class_2680> snapshot, Map<class_2338, class_2680> changes) {
        class_2338 neighborPos = pos.method_10093(direction);
        class_2680 neighborState = getPlannedState(world, neighborPos, snapshot, changes);
        return !isFamilyBlock(neighborState.method_26204(), family) && isSolidSupportState(world, neighborPos, neighborState);
    }

    /**
     * Solid means not air, no fluid, a non-empty collision shape and passing the state's solidity
     * test; it is the exact negation of the strict branch of isOutsideState.
     */
    private static boolean isSolidSupportState(class_1937 world, class_2338 pos, class_2680 state) {
        return !state.method_26215()
                && state.method_26227().method_15769()
                && !state.method_26220(world, pos).method_1110()
                && state.method_26216();
    }

    /**
     * Planned view of the area: a planned change first, then the pre-brush snapshot, then the live
     * world for cells outside the snapshot.
     */
    private static class_2680 getPlannedState(class_1937 world, class_2338 pos, Map<class_2338, class_2680> snapshot,
            Map<class_2338, class_2680> changes) {
        class_2680 changedState = changes.get(pos);
        if (changedState != null) {
            return changedState;
        }

        return snapshot.getOrDefault(pos, world.method_8320(pos));
    }

    /**
     * Shell piece for a face with no neighbour-based tests: a slab for up or down when the family
     * has one, otherwise a tablet facing the face, otherwise a side slab on horizontal faces.
     * Returns null when none apply, for example a vertical face in a family with only side slabs.
     */
    @Nullable
    private static class_2680 chooseOutwardShellState(class_2350 direction, WhcBlocks.MultiSupplier family) {
        if (direction == class_2350.field_11036 && family.slab != null) {
            return makeSlabState(family.slab, class_2771.field_12681);
        }

        if (direction == class_2350.field_11033 && family.slab != null) {
            return makeSlabState(family.slab, class_2771.field_12679);
        }

        if (family.tablet != null) {
            return makeFacingState(family.tablet, direction);
        }

        if (direction.method_10166().method_10179() && family.sideSlab != null) {
            return makeHorizontalFacingState(family.sideSlab, direction);
        }

        if (direction.method_10166().method_10178() && family.tablet != null) {
            return makeFacingState(family.tablet, direction);
        }

        return null;
    }

    /**
     * Horizontal faces look at the cell being filled. Stairs need air one cell further out, air
     * above the target and a full family block under it; a side slab needs only the air further
     * out; a tablet needs nothing. The last line places a side slab anyway when the family has no
     * tablet.
     */
    @Nullable
    private static class_2680 chooseOutwardShellState(class_1937 world, class_2338 sourcePos, class_2350 direction,
            WhcBlocks.MultiSupplier family, BrushSettings settings, Map<class_2338, class_2680> snapshot,
            Map<class_2338, class_2680> changes) {
        if (!direction.method_10166().method_10179()) {
            return chooseOutwardShellState(direction, family);
        }

        class_2338 targetPos = sourcePos.method_10093(direction).method_10062();
        boolean hasForwardClearance = isOpenForGrowth(world, targetPos.method_10093(direction), snapshot, changes);
        boolean hasHeadroom = isOpenForGrowth(world, targetPos.method_10084(), snapshot, changes);
        // Example: a block exposed only on its east side, with air two cells east, air above the
        // target and a full block under it, gets bottom-half stairs facing west.
        boolean hasStepSupport = getPlannedState(world, targetPos.method_10074(), snapshot, changes).method_27852(family.block);

        if (family.stairs != null && hasStepSupport && hasForwardClearance && hasHeadroom) {
            return makeStairsState(family.stairs, class_2760.field_12617, direction);
        }

        if (family.sideSlab != null && hasForwardClearance) {
            return makeHorizontalFacingState(family.sideSlab, direction);
        }

        if (family.tablet != null) {
            return makeFacingState(family.tablet, direction);
        }

        return family.sideSlab == null ? null : makeHorizontalFacingState(family.sideSlab, direction);
    }

    /**
     * Growth room means plain air in the planned view; fluids or non-solid blocks count as
     * blocked.
     */
    private static boolean isOpenForGrowth(class_1937 world, class_2338 pos, Map<class_2338, class_2680> snapshot,
            Map<class_2338, class_2680> changes) {
        return getPlannedState(world, pos, snapshot, changes).method_26215();
    }

    /**
     * Always the same prefix whatever the result holds.
     */
    private static String getResultPrefix(BrushResult result) {
        return "Grew outward by ";
    }

    /**
     * Example: 0 becomes 1, 3 stays 3 and 9 becomes 5.
     */
    private static int clampRadius(int radius) {
        return Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, radius));
    }

    /**
     * Linear scan of the registered families comparing the full block's registry id string; the
     * first match wins and no match gives null.
     */
    @Nullable
    private static WhcBlocks.MultiSupplier findFamilyById(String blockId) {
        for (WhcBlocks.MultiSupplier supplier : WhcBlocks.MULTI_OBJECT_LIST) {
            if (class_7923.field_41175.method_10221(supplier.block).toString().equals(blockId)) {
                return supplier;
            }
        }

        return null;
    }

    /**
     * Turns a stored id into a display name, returning the raw id string when it does not parse or
     * is not a registered block id.
     */
    private static String getFamilyName(String blockId) {
        class_2960 id = class_2960.method_12829(blockId);
        if (id == null) {
            return blockId;
        }

        class_2248 block = class_7923.field_41175.method_63535(id);
        if (block == null || !class_7923.field_41175.method_10250(id)) {
            return blockId;
        }

        return block.method_9518().getString();
    }

    /**
     * Only server players receive messages; the true flag sends them to the action bar rather than
     * the chat, and a null or client player is ignored.
     */
    private static void sendActionBar(@Nullable class_1657 player, class_2561 message) {
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_7353(message, true);
        }
    }

    /**
     * Brush options read from and written to a stack. radius is meant to lie within MIN_RADIUS to
     * MAX_RADIUS; normalized enforces that and pins allowInward to false and expandIntoAir to
     * true.
     */
    public record BrushSettings(boolean enabled, int radius, boolean strictSurface, boolean safeMode, boolean allowBottom,
            boolean allowInward, boolean expandIntoAir) {
        /**
         * Used both for defaults() and when a non-empty compound lacks a radius.
         */
        public static final int DEFAULT_RADIUS = 2;

        public static BrushSettings defaults() {
            return new BrushSettings(true, DEFAULT_RADIUS, true, true, false, false, true);
        }

        public BrushSettings normalized() {
            return new BrushSettings(enabled, clampRadius(radius), strictSurface, safeMode, allowBottom, false, true);
        }

    }

    /**
     * Wraps the family found for a clicked block.
     */
    private record PaintSelection(WhcBlocks.MultiSupplier family) {
        @Nullable
        private static PaintSelection fromBlock(class_2248 block) {
            for (WhcBlocks.MultiSupplier supplier : WhcBlocks.MULTI_OBJECT_LIST) {
                if (isFamilyBlock(block, supplier)) {
                    return new PaintSelection(supplier);
                }
            }

            return null;
        }
    }

    /**
     * Two horizontal directions, treated as unordered by the facing-mapping helpers.
     */
    private record HorizontalPair(class_2350 first, class_2350 second) {
    }

    /**
     * Per-face depth to outside as produced by depthToOutside: 1 means the neighbour itself is
     * outside, 2 or 3 means outside lies beyond that many family cells, and Integer.MAX_VALUE
     * means none within three.
     */
    private record DepthProfile(int up, int down, int north, int south, int west, int east) {
        private int depth(class_2350 direction) {
            return switch (direction) {
                case field_11036 -> up;
                case field_11033 -> down;
                case field_11043 -> north;
                case field_11035 -> south;
                case field_11039 -> west;
                case field_11034 -> east;
            };
        }

        private boolean isDirect(class_2350 direction) {
            return depth(direction) == 1;
        }

        /**
         * True when any of the six faces has depth 1.
         */
        private boolean hasDirectExposure() {
            for (class_2350 direction : class_2350.values()) {
                if (isDirect(direction)) {
                    return true;
                }
            }

            return false;
        }

        private int directCount() {
            int count = 0;
            for (class_2350 direction : class_2350.values()) {
                if (isDirect(direction)) {
                    count++;
                }
            }

            return count;
        }

        /**
         * Returns the only face with depth 1, or null when none or more than one have it.
         */
        @Nullable
        private class_2350 singleDirectExposure() {
            class_2350 match = null;
            for (class_2350 direction : class_2350.values()) {
                if (!isDirect(direction)) {
                    continue;
                }

                if (match != null) {
                    return null;
                }

                match = direction;
            }

            return match;
        }

        private EnumSet<class_2350> directHorizontal() {
            EnumSet<class_2350> result = EnumSet.noneOf(class_2350.class);
            for (class_2350 direction : class_2350.class_2353.field_11062) {
                if (isDirect(direction)) {
                    result.add(direction);
                }
            }

            return result;
        }

        /**
         * First directly exposed side in horizontal iteration order, or null.
         */
        @Nullable
        private class_2350 bestDirectHorizontal() {
            for (class_2350 direction : class_2350.class_2353.field_11062) {
                if (isDirect(direction)) {
                    return direction;
                }
            }

            return null;
        }

        private int minHorizontalDepth() {
            return Math.min(Math.min(north, south), Math.min(west, east));
        }

        /**
         * Smallest depth among the other three horizontal sides; Integer.MAX_VALUE when none has
         * outside in reach.
         */
        private int minHorizontalDepthExcluding(class_2350 excluded) {
            int min = Integer.MAX_VALUE;
            for (class_2350 direction : class_2350.class_2353.field_11062) {
                if (direction == excluded) {
                    continue;
                }

                min = Math.min(min, depth(direction));
            }

            return min;
        }

        /**
         * Downward depth only counts when the bottom may be shaped; otherwise only the upward
         * depth is used.
         */
        private int minVerticalDepth(boolean allowBottom) {
            return allowBottom ? Math.min(up, down) : up;
        }

        /**
         * Upward wins when both vertical faces match the value; downward is only considered when
         * allowBottom is set.
         */
        @Nullable
        private class_2350 verticalAtDepth(int value, boolean allowBottom) {
            if (up == value) {
                return class_2350.field_11036;
            }

            if (allowBottom && down == value) {
                return class_2350.field_11033;
            }

            return null;
        }

        private EnumSet<class_2350> horizontalAtDepth(int value) {
            EnumSet<class_2350> result = EnumSet.noneOf(class_2350.class);
            for (class_2350 direction : class_2350.class_2353.field_11062) {
                if (depth(direction) == value) {
                    result.add(direction);
                }
            }

            return result;
        }

        /**
         * Smallest depth over all six faces, ignoring allowBottom.
         */
        private int minDepth() {
            return Math.min(Math.min(up, down), minHorizontalDepth());
        }
    }

    /**
     * Per-face flags from isForeignSupport: true when the planned neighbour is a solid block that
     * is not a family member.
     */
    private record SupportProfile(boolean up, boolean down, boolean north, boolean south, boolean west, boolean east) {
        private boolean has(class_2350 direction) {
            return switch (direction) {
                case field_11036 -> up;
                case field_11033 -> down;
                case field_11043 -> north;
                case field_11035 -> south;
                case field_11039 -> west;
                case field_11034 -> east;
            };
        }

        private boolean hasHorizontal() {
            return north || south || west || east;
        }

        /**
         * Counts the horizontal faces held by foreign solids, from 0 to 4.
         */
        private int horizontalCount() {
            int count = 0;
            if (north) {
                count++;
            }
            if (south) {
                count++;
            }
            if (west) {
                count++;
            }
            if (east) {
                count++;
            }

            return count;
        }
    }

    /**
     * Counts for one brush use: reshaped existing blocks and newly added blocks; applyBrush always
     * passes 0 for reshaped.
     */
    private record BrushResult(int reshaped, int added) {
        private int totalChanges() {
            return reshaped + added;
        }

        private boolean hasChanges() {
            return totalChanges() > 0;
        }
    }
}
