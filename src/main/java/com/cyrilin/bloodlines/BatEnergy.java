/*
 * Keeps each player's bat flight energy on the server in three static concurrent maps keyed by
 * UUID: current energy, leftover drain points and the set of exhausted players. Each tick call
 * drains energy in whole points, taken from a 20-point accumulator while flying, or refills one
 * point otherwise. It also sets or clears the exhausted flag once per transition and applies the
 * grounding and recovery side effects. onEnter and onExit reset the accumulator around a bat-form
 * session, and send pushes the value to the client whenever tick changes it for a bat.
 */
package com.cyrilin.bloodlines;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1656;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Bat-form flight energy, from 0 to {@link #MAX}. Flying drains it, anything
 * else refills one point per tick call. At 0 the bat is exhausted and can't
 * fly until it has recovered two points per
 * {@link BloodlinesConfig#batFlyAgainBolts}. The server sends the value to the
 * client via {@link BatEnergyS2CPayload}.
 */
public final class BatEnergy {
    /**
     * MAX is both the refill cap and the default for players with no stored entry, so a player
     * never seen before starts full.
     */
    public static final int MAX = 20;
    /** Energy an exhausted bat needs before it may fly again. */
    private static int flyAgainThreshold() {
        // With the default batFlyAgainBolts of 3 this is 6. Config validation keeps bolts in
        // 1..10, so the threshold stays between 2 and 20 and never exceeds MAX.
        return BloodlinesConfig.get().batFlyAgainBolts * 2;
    }

    /**
     * The map is private and nothing here removes from it, so a player's energy persists across
     * form changes for the life of the process.
     */
    private static final Map<UUID, Integer> ENERGY = new ConcurrentHashMap<>();
    /**
     * Holds drain points below 20 carried between ticks; it is cleared on enter and exit so each
     * session starts from zero.
     */
    private static final Map<UUID, Integer> FLY_DRAIN = new ConcurrentHashMap<>();
    /**
     * Membership has hysteresis: a player is added at energy 0 and removed only at
     * flyAgainThreshold() or more.
     */
    private static final Set<UUID> EXHAUSTED = ConcurrentHashMap.newKeySet();

    private BatEnergy() {
    }

    public static int get(UUID uuid) {
        return ENERGY.getOrDefault(uuid, MAX);
    }

    /** Pushes the current energy to the client. */
    public static void send(class_3222 player) {
        // For an unknown player this sends MAX, through the same default as get.
        ServerPlayNetworking.send(player, new BatEnergyS2CPayload(get(player.method_5667())));
    }

    /** Called when a player enters bat form. Returns whether this bat may fly. */
    public static boolean onEnter(class_3222 player) {
        UUID uuid = player.method_5667();
        FLY_DRAIN.remove(uuid);
        int energy = get(uuid);
        // Both checks run so that a stored 0 marks the bat exhausted and a high enough value
        // clears a stale flag; from 1 up to threshold-1 the existing flag is left as it is.
        if (energy <= 0) {
            EXHAUSTED.add(uuid);
        }
        if (energy >= flyAgainThreshold()) {
            EXHAUSTED.remove(uuid);
        }
        // method_7337() overrides exhaustion for the return value only; the flag itself is not
        // changed.
        boolean canFly = player.method_7337() || !EXHAUSTED.contains(uuid);
        send(player);
        return canFly;
    }

    /** Called when a bat reverts to human form. */
    public static void onExit(class_3222 player) {
        FLY_DRAIN.remove(player.method_5667());
    }

    /**
     * Updates a player's energy. Drains while flying, refills one point
     * otherwise, and enforces the exhaustion grounding/recovery. {@code bat} is
     * whether they are in bat form right now.
     */
    public static void tick(class_3222 player, boolean bat) {
        UUID uuid = player.method_5667();
        int before = get(uuid);
        int energy = before;

        // Drain and exhaustion apply only in bat form with method_7337() false; every other case
        // falls to the plain refill branch.
        if (bat && !player.method_7337()) {
            class_1656 abilities = player.method_31549();
            if (abilities.field_7479) {
                // Every 20 drain points cost one energy point; sprinting multiplies the gain.
                int multiplier = player.method_5624() ? BloodlinesConfig.get().batSprintDrainMultiplier : 1;
                // Each flying call adds 10, or 10 times the sprint multiplier. Unsprinted flight
                // costs one point every second call (10, then 20, giving 1 point and remainder 0),
                // while a multiplier of 2 costs one point every call.
                int drain = FLY_DRAIN.merge(uuid, 10 * multiplier, Integer::sum);
                int points = drain / 20;
                if (points > 0) {
                    // Only the remainder is kept, so partial progress carries into the next call.
                    FLY_DRAIN.put(uuid, drain % 20);
                    energy = Math.max(0, energy - points);
                }
            } else {
                // Refill happens when field_7479 is false, capped at MAX.
                energy = Math.min(MAX, energy + 1);
            }

            // Set.add returns true only on the first entry into exhaustion, so grounding and the
            // message fire once, not on every call spent at 0.
            if (energy <= 0 && EXHAUSTED.add(uuid)) {
                abilities.field_7479 = false;
                abilities.field_7478 = false;
                player.method_7355();
                player.method_7353(class_2561.method_43470("You're out of energy!"), true);
            } else if (energy >= flyAgainThreshold() && EXHAUSTED.remove(uuid)) {
                abilities.field_7478 = true;
                player.method_7355();
                player.method_7353(class_2561.method_43470("You have the energy to fly again."), true);
            }

            // Exhausted bats in the air get a short effect, refreshed while
            // they stay off the ground.
            if (EXHAUSTED.contains(uuid) && !player.method_24828()) {
                // Reapplied on each qualifying call with duration 40, so it keeps running while
                // the condition holds and runs out after it ends.
                player.method_6092(new class_1293(
                        class_1294.field_5906, 40, 0, true, false, false));
            }
        } else {
            // Outside bat form (or in creative) energy recovers.
            energy = Math.min(MAX, energy + 1);
            // Outside the bat branch, recovery only clears the flag; no abilities, messages or
            // client updates change here.
            if (energy >= flyAgainThreshold()) {
                EXHAUSTED.remove(uuid);
            }
        }

        // Every call stores an entry, so after the first tick the value is explicit rather than
        // defaulted.
        ENERGY.put(uuid, energy);
        // Only bats get updates, and only on change, so a full bat at rest sends nothing.
        if (bat && energy != before) {
            send(player);
        }
    }
}
