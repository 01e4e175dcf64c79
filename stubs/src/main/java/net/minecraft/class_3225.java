// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): not the real game class.
// A player's clicks on blocks: the Fabric events fire first, then the world's own use and break.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    private final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    // Right-click on a block face: for the main hand, then (unless it succeeded or failed) the off hand:
    // UseBlockCallback, then the block's use and the item's use on it.
    public class_1269 useBlock(class_2338 pos, class_2350 side) {
        class_3218 world = player.method_51469();
        class_3965 hit = new class_3965(class_243.method_24953(pos).method_1031(side.method_10148() * 0.5, side.method_10164() * 0.5, side.method_10165() * 0.5), side, pos, false);
        class_1269 result = class_1269.field_5811;
        for (class_1268 hand : class_1268.values()) {
            result = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
            if (result == class_1269.field_5811) result = world.useBlock(player, hand, hit);
            if (result.method_23665() || result == class_1269.field_5814) return result;
        }
        return result;
    }

    // Right-click on an entity with the main hand: a mob's own interaction (interactMob), e.g. mounting it.
    public class_1269 useEntity(class_1297 entity) {
        return entity instanceof class_1308 mob ? mob.method_5992(player, class_1268.field_5808) : class_1269.field_5811;
    }

    // Left-click on a block face: AttackBlockCallback; if no listener takes it, a creative player breaks the block.
    public class_1269 attackBlock(class_2338 pos, class_2350 side) {
        class_1269 result = AttackBlockCallback.EVENT.invoker().interact(player, player.method_51469(), class_1268.field_5808, pos, side);
        if (result == class_1269.field_5811 && player.method_68878()) {
            method_14266(pos);
        }
        return result;
    }

    // tryBreakBlock: PlayerBlockBreakEvents.BEFORE may refuse (then CANCELED fires), else the world breaks the block.
    public boolean method_14266(class_2338 pos) {
        class_3218 world = player.method_51469();
        class_2680 state = world.method_8320(pos);
        class_2586 blockEntity = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, player, pos, state, blockEntity)) {
            PlayerBlockBreakEvents.CANCELED.invoker().onBlockBreakCanceled(world, player, pos, state, blockEntity);
            return false;
        }
        return world.method_22352(pos, !player.method_68878());
    }
}
