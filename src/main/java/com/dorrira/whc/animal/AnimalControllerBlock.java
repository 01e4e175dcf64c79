/*
 * Block for animal controllers that owns an AnimalControllerBlockEntity. Its outline shape depends
 * on the viewer: a full cube for players with animal access, empty for everyone else. The
 * collision shape is always empty. The entity ticks only on the server, and using the block opens
 * the controller editor through AnimalNetworking for server players allowed to edit that position.
 */
package com.dorrira.whc.animal;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public final class AnimalControllerBlock extends class_2237 {
    /**
     * Built from block settings with method_54094 and handed back by method_53969.
     */
    public static final MapCodec<AnimalControllerBlock> CODEC = method_54094(AnimalControllerBlock::new);

    public AnimalControllerBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    /**
     * The same fixed value for every state.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    // Only players with animal access can see and target the block.
    @Override
    protected class_265 method_9530(
            class_2680 state,
            class_1922 world,
            class_2338 pos,
            class_3726 context
    ) {
        // Contexts without an entity, or with an entity that is not a player, also get the empty
        // shape. On the client, hasAccess reads the synced clientEnabled flag.
        return context instanceof class_3727 entityContext
            && entityContext.method_32480() instanceof class_1657 player
            && AnimalAccessManager.hasAccess(player)
                ? class_259.method_1077()
                : class_259.method_1073();
    }

    @Override
    protected class_265 method_26159(
            class_2680 state,
            class_1922 world,
            class_2338 pos,
            class_3726 context
    ) {
        // Empty for every context, so no entity collides with the block whatever its access.
        return class_259.method_1073();
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnimalControllerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 world,
            class_2680 state,
            class_2591<T> type
    ) {
        // No ticker on the client. On the server, method_31618 yields the ticker only when the
        // requested type is CONTROLLER_ENTITY.
        return world.method_8608() ? null : method_31618(type, AnimalFeature.CONTROLLER_ENTITY,
            (tickWorld, tickPos, tickState, blockEntity) -> AnimalControllerBlockEntity.tick(
                tickWorld,
                tickPos,
                tickState,
                blockEntity
            ));
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player, class_3965 hit) {
        // All three checks must hold before the editor opens. The result is field_5812 even when
        // nothing opens, including on the client.
        if (player instanceof class_3222 serverPlayer
            && AnimalNetworking.canEdit(serverPlayer, pos)
            && world.method_8321(pos) instanceof AnimalControllerBlockEntity controller) {
            AnimalNetworking.open(serverPlayer, controller);
        }
        return class_1269.field_5812;
    }

    @Override
    protected class_1269 method_55765(
            class_1799 stack,
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hit) {
        // With the route wand in hand, field_5811 lets the wand's own item use handle the click;
        // any other stack behaves like an empty-hand use.
        if (stack.method_31574(AnimalFeature.ROUTE_WAND)) {
            return class_1269.field_5811;
        }
        return method_55766(state, world, pos, player, hit);
    }
}
