/*
 * Handles use of the crucifix on the server. A non-human player's first use records the current
 * world tick in a shared map. A second use within the configured window resets them to HUMAN
 * through FactionManager.setFaction, plays a sound, spawns particles and uses up one item outside
 * creative mode. A player who is already human has any pending record cleared and gets a fail
 * result.
 */
package com.cyrilin.bloodlines;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** The Crucifix: turns a vampire or werewolf back into a human. Right-click twice within a few seconds to confirm. */
public class CrucifixItem extends class_1792 {

    /**
     * Keyed by player UUID, this holds the world tick of the first use. An entry is removed when
     * the change is confirmed or when the player turns out to be human already.
     */
    private static final Map<UUID, Long> PENDING = new HashMap<>();

    public CrucifixItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Client-side calls and non-server players stop here with the stack unchanged, so the map
        // and the faction state are only touched on the server.
        if (world.field_9236 || !(user instanceof class_3222 player)) {
            return class_1271.method_22427(stack);
        }
        if (FactionManager.getFaction(player) == Faction.HUMAN) {
            PENDING.remove(player.method_5667());
            player.method_7353(class_2561.method_43470("You are already human."), true);
            return class_1271.method_22431(stack);
        }
        long now = world.method_8510();
        Long first = PENDING.get(player.method_5667());
        // The window is counted in ticks. With crucifixConfirmSeconds set to 3, a second use
        // within 60 ticks of the first confirms the change. A later use falls through and restarts
        // the window with a new timestamp.
        if (first != null && now - first <= BloodlinesConfig.get().crucifixConfirmSeconds * 20L) {
            PENDING.remove(player.method_5667());
            FactionManager.setFaction(player, Faction.HUMAN);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14905, class_3419.field_15248, 1f, 1f);
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11211,
                        player.method_23317(), player.method_23323(0.5), player.method_23321(), 20, 0.4, 0.5, 0.4, 0.05);
            }
            player.method_7353(class_2561.method_43470("The curse is lifted. You are human again."), true);
            if (!player.method_7337()) {
                stack.method_7934(1);
            }
            return class_1271.method_22427(stack);
        }
        // Reached on a first use, or on a use after the window has run out; it overwrites any
        // older timestamp.
        PENDING.put(player.method_5667(), now);
        player.method_7353(class_2561.method_43470("Right-click again to purify yourself."), true);
        return class_1271.method_22427(stack);
    }
}
