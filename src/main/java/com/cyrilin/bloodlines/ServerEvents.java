/*
 * Wires per-player server behaviour into Fabric events: one server tick handler and three use
 * callbacks, for items, blocks and entities. FactionManager.tickSync runs on every tick. On every
 * tenth tick, each player for whom method_7325 is false is routed by faction to tickVampire or
 * tickWerewolf. The only state held here is LAST_WOLF_FORM, which remembers each werewolf's
 * previous form by UUID so that a change is announced once. init() also starts BatRestrictions
 * through BatRestrictions.init().
 */
package com.cyrilin.bloodlines;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2272;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

public final class ServerEvents {
    private ServerEvents() {
    }

    /**
     * Last wolf-form flag per player UUID, rewritten on every tickWerewolf call and dropped once
     * they are no werewolf. An entry exists only after that player's first call as a werewolf, so
     * the first check never announces a change.
     */
    private static final Map<UUID, Boolean> LAST_WOLF_FORM = new HashMap<>();

    public static void init() {
        BatRestrictions.init();

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            int tick = server.method_3780();
            FactionManager.tickSync(server, tick);

            // Only the sync runs on every tick; everything below runs on ticks 0, 10, 20 and so
            // on. Because tickVampire and tickWerewolf are reached only from here, their own tick
            // % 20 checks pass on every second visit.
            if (tick % 10 != 0) {
                return;
            }
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.method_7325()) {
                    continue;
                }
                // Someone who is not a werewolf has no previous form, so a return to the faction
                // is not taken for a change.
                if (FactionManager.getFaction(player) != Faction.WEREWOLF) {
                    LAST_WOLF_FORM.remove(player.method_5667());
                }
                // Any faction other than VAMPIRE or WEREWOLF takes the empty default branch and
                // gets no other per-tick handling.
                switch (FactionManager.getFaction(player)) {
                    case VAMPIRE -> tickVampire(player, tick);
                    case WEREWOLF -> tickWerewolf(player, tick);
                    default -> {
                    }
                }
            }
        });

        // Blood bottles are refused once the player can't drink any more blood.
        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // This check applies to every player, not only vampires, so anyone for whom
            // BloodRules.canDrink fails cannot start a BLOOD_BOTTLE.
            if (stack.method_31574(ModItems.BLOOD_BOTTLE) && !BloodRules.canDrink(player)) {
                // The text is sent only where world.field_9236 is true, but the refusal result
                // method_22431 is returned either way, so both sides agree.
                if (world.field_9236) {
                    player.method_7353(class_2561.method_43470(BloodRules.FULL_MESSAGE), true);
                }
                return class_1271.method_22431(stack);
            }
            // Vampires only drink blood: any other food is refused.
            if (FactionManager.getFaction(player) == Faction.VAMPIRE
                    && stack.method_57826(class_9334.field_50075)
                    && !stack.method_31574(ModItems.BLOOD_BOTTLE)) {
                if (world.field_9236) {
                    player.method_7353(class_2561.method_43470("Vampires can only drink blood."), true);
                }
                return class_1271.method_22431(stack);
            }
            // Stacks that meet neither rule get method_22430 instead of the method_22431 refusal
            // used above.
            return class_1271.method_22430(stack);
        });

        // Vampires are refused use of this block type.
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // Looks up the block at hit.method_17777() and tests it with instanceof, so subclasses
            // of class_2272 are refused too. Every other case returns field_5811.
            if (FactionManager.getFaction(player) == Faction.VAMPIRE
                    && world.method_8320(hit.method_17777()).method_26204() instanceof class_2272) {
                return class_1269.field_5814;
            }
            return class_1269.field_5811;
        });

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Gate: the hand must be field_5808, method_5715() must be true, and the method_6047()
            // stack must be empty. Otherwise field_5811 leaves the interaction untouched.
            if (hand != class_1268.field_5808 || !player.method_5715() || !player.method_6047().method_7960()) {
                return class_1269.field_5811;
            }
            // Drinking blood is a vampire perk — non-vampires fall through and punch normally.
            if (FactionManager.getFaction(player) != Faction.VAMPIRE) {
                return class_1269.field_5811;
            }
            // Only class_1309 targets qualify, and class_1531 instances are excluded explicitly.
            if (!(entity instanceof class_1309 target) || entity instanceof class_1531) {
                return class_1269.field_5811;
            }
            // This refusal returns field_5814, unlike the earlier gates' field_5811, because the
            // player did meet every condition for the drink.
            if (!BloodRules.canDrink(player)) {
                if (world.field_9236) {
                    player.method_7353(class_2561.method_43470(BloodRules.FULL_MESSAGE), true);
                }
                return class_1269.field_5814;
            }
            // Damage and feeding happen only where field_9236 is false, while both sides return
            // field_5812. Trace: method_5643 is called with a source built from the player and 3.0
            // damage. If it returns true, the player's method_7344() gets method_7585(3, 0.4f) and
            // field_20613 plays with 0.8f and 0.7f. If it returns false, nothing is fed.
            if (!world.field_9236) {
                if (target.method_5643(world.method_48963().method_48802(player), 3.0f)) {
                    player.method_7344().method_7585(3, 0.4f);
                    world.method_8396(null, player.method_24515(),
                            class_3417.field_20613, class_3419.field_15248, 0.8f, 0.7f);
                }
            }
            return class_1269.field_5812;
        });
    }

    /**
     * Runs every 10 ticks for vampires. Bat form is ended first when FactionManager.isNight is
     * false, so BatEnergy.tick sees the updated isBat state in the same pass.
     */
    private static void tickVampire(class_3222 player, int tick) {
        if (BatForm.isBat(player) && !FactionManager.isNight(player.method_37908())) {
            BatForm.exit(player, BatForm.Reason.DAWN);
        }
        BatEnergy.tick(player, BatForm.isBat(player));

        // Constant night vision.
        ensureEffect(player, class_1294.field_5925, 0, 400, 300);

        // Sunlit open sky sets bareheaded vampires ablaze.
        class_1937 world = player.method_37908();
        // All four conditions must hold: method_7337 false, FactionManager.isSunlit(world) true,
        // method_5637 false, and an empty stack in slot field_6169. Any non-empty stack in that
        // slot prevents the burning.
        if (!player.method_7337() && FactionManager.isSunlit(world)
                && !player.method_5637() && player.method_6118(class_1304.field_6169).method_7960()) {
            // The position is built from method_23317, method_23320 and method_23321, and
            // method_8311 must be true there for the fire to be set.
            class_2338 eye = class_2338.method_49637(player.method_23317(), player.method_23320(), player.method_23321());
            if (world.method_8311(eye)) {
                // Because this runs every 10 ticks, the 4.0f value is reapplied on each pass for
                // as long as the conditions hold.
                player.method_5639(4.0f); // 4 seconds
            }
        }

        // Hunters may come for the vampire.
        if (tick % 20 == 0 && world instanceof class_3218 serverWorld) {
            // Fires only on ticks divisible by 20 and only in a class_3218 world, using the odds
            // from HunterSpawner.vampireOdds().
            HunterSpawner.tryGroup(serverWorld, player, HunterSpawner.vampireOdds());
        }
    }

    /**
     * Unlike vampires, werewolves draw hunters only while FactionManager.isWerewolfForm is true,
     * and all the effects below are applied only in that form.
     */
    private static void tickWerewolf(class_3222 player, int tick) {
        boolean wolfForm = FactionManager.isWerewolfForm(player);

        // Hunters may come for a transformed werewolf.
        if (wolfForm && tick % 20 == 0 && player.method_37908() instanceof class_3218 serverWorld) {
            HunterSpawner.tryGroup(serverWorld, player, HunterSpawner.werewolfOdds());
        }

        // Moon rise/set feedback.
        Boolean wasWolf = LAST_WOLF_FORM.put(player.method_5667(), wolfForm);
        if (wasWolf != null && wasWolf != wolfForm) {
            class_1937 world = player.method_37908();
            if (wolfForm) {
                // A full moon counts only when the config flag fullMoonExtraTier is set. In that
                // case the text changes and the sound floats become 2.0f and 0.65f instead of 1.5f
                // and 0.8f.
                boolean full = BloodlinesConfig.get().fullMoonExtraTier && FactionManager.isFullMoon(world);
                player.method_7353(class_2561.method_43470(full
                        ? "The full moon rises... you transform, stronger than ever."
                        : "The moon rises... you transform."), true);
                world.method_8396(null, player.method_24515(), class_3417.field_15117,
                        class_3419.field_15248, full ? 2.0f : 1.5f, full ? 0.65f : 0.8f);
            } else {
                player.method_7353(class_2561.method_43470("Dawn breaks... you return to human form."), true);
            }
        }

        if (wolfForm) {
            // fullBonus is 1 only on a full moon with the config flag set. Example: with maxTier 3
            // on a full moon, tier(2,1,3)=3 gives amplifier 2 for field_5904, field_5910 and
            // field_5913, and tier(1,1,3)=2 gives amplifier 1 for field_5907. With maxTier 1,
            // every call gives 1, so every amplifier is 0.
            int fullBonus = BloodlinesConfig.get().fullMoonExtraTier && FactionManager.isFullMoon(player.method_37908()) ? 1 : 0;
            // Effect tiers are capped by BloodlinesApi.getWerewolfMaxTier.
            int maxTier = BloodlinesApi.getWerewolfMaxTier(player);
            ensureEffect(player, class_1294.field_5904, tier(2, fullBonus, maxTier) - 1, 80, 40);
            ensureEffect(player, class_1294.field_5910, tier(2, fullBonus, maxTier) - 1, 80, 40);
            ensureEffect(player, class_1294.field_5907, tier(1, fullBonus, maxTier) - 1, 80, 40);
            ensureEffect(player, class_1294.field_5913, tier(2, fullBonus, maxTier) - 1, 80, 40);
            // Fixed amplifier 2, not passed through tier, so the cap from getWerewolfMaxTier does
            // not limit it.
            ensureEffect(player, class_1294.field_5914, 2, 80, 40);
            ensureEffect(player, class_1294.field_5925, 0, 400, 300);
        }
    }

    /** Base tier plus bonus, limited to the cap but never below 1. */
    private static int tier(int base, int bonus, int cap) {
        // Example: tier(2, 1, 2) = max(1, min(3, 2)) = 2. A cap of 0 or less still yields 1, so
        // the amplifier callers derive as tier - 1 is never negative.
        return Math.max(1, Math.min(base + bonus, cap));
    }

    /** Applies an ambient, hidden effect when it is missing, weaker than wanted, or about to run out. */
    private static void ensureEffect(class_3222 player, class_6880<class_1291> effect,
            int amplifier, int duration, int refreshBelow) {
        // A stronger current effect does not by itself trigger reapplication; only a missing
        // effect, a weaker one, or one whose method_5584() is below refreshBelow does. Callers
        // pass a duration well above refreshBelow (80/40, 400/300), and this runs every 10 ticks,
        // so the effect is renewed before it runs out.
        class_1293 current = player.method_6112(effect);
        if (current == null || current.method_5578() < amplifier || current.method_5584() < refreshBelow) {
            player.method_6092(new class_1293(effect, duration, amplifier, true, false, false));
        }
    }
}
