/*
 * Registers five Fabric callbacks, for item use, block use, entity use, entity attack and block
 * attack, that all share the blocked check. When blocked is true each callback returns
 * class_1269.field_5814, or method_22431 for items; otherwise it returns field_5811 or
 * method_22430. blocked also shows a rate-limited chat notice on the side where world.field_9236
 * is true.
 */
package com.cyrilin.bloodlines;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/** While in bat form, interactions with an item in hand fail. */
public final class BatRestrictions {
    private BatRestrictions() {
    }

    /**
     * Written only on the field_9236 side and never pruned; the entry holds the world time of the
     * last notice.
     */
    private static final Map<UUID, Long> LAST_NOTICE = new HashMap<>();

    public static void init() {
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Item use needs a typed result wrapping the held stack, unlike the other four
            // callbacks.
            class_1799 stack = player.method_5998(hand);
            return blocked(player, world, hand) ? class_1271.method_22431(stack) : class_1271.method_22430(stack);
        });
        UseBlockCallback.EVENT.register((player, world, hand, hit) ->
                blocked(player, world, hand) ? class_1269.field_5814 : class_1269.field_5811);
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) ->
                blocked(player, world, hand) ? class_1269.field_5814 : class_1269.field_5811);
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hit) ->
                blocked(player, world, hand) ? class_1269.field_5814 : class_1269.field_5811);
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) ->
                blocked(player, world, hand) ? class_1269.field_5814 : class_1269.field_5811);
    }

    private static boolean blocked(class_1657 player, class_1937 world, class_1268 hand) {
        // Non-bats are never blocked, so every callback gives them the non-blocking result.
        if (!FactionManager.isBatForm(player)) {
            return false;
        }
        // For example, a bat with an empty hand can still attack, but one holding any item can't.
        if (player.method_5998(hand).method_7960()) {
            return false; // empty hand: allowed.
        }
        // The action is blocked on both sides; only the notice is limited to this side.
        if (world.field_9236) {
            // Client-side notice, at most once every 40 ticks.
            long now = world.method_8510();
            Long last = LAST_NOTICE.get(player.method_5667());
            // For example, a notice at time 100 and another attempt at 130 gives 30 < 40, so no
            // message; at 140 it shows again.
            if (last == null || now - last >= 40L) {
                LAST_NOTICE.put(player.method_5667(), now);
                player.method_7353(class_2561.method_43470("You can't use items as a bat."), true);
            }
        }
        return true;
    }
}
