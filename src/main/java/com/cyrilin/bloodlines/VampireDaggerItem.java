/*
 * Weapon that keeps a blood count in the ModComponents.BLOOD component of its stack. method_7873
 * adds one per hit, server side only and capped at MAX_BLOOD. method_7836 starts a 32-tick use
 * only when blood is present and BloodRules.canDrink passes. method_7861 turns the stored count
 * into food through method_7585 and then resets it to 0. getBlood clamps whatever the component
 * holds to 0..12, and getStage maps a count to a stage from 1 to 4.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3532;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

/** A short blade that stores blood from hits; drinking it restores hunger. */
public class VampireDaggerItem extends class_1829 {
    /**
     * Upper bound for the stored count; getBlood's clamp, the cap on hits and getStage's top step
     * all rely on 12.
     */
    public static final int MAX_BLOOD = 12;

    public VampireDaggerItem(class_1792.class_1793 settings) {
        super(class_1834.field_8923, settings);
    }

    /**
     * Two modifiers, both of type class_1322.class_1323.field_6328: +3.5 on field_23721 and -2.4
     * on field_23723. They are keyed by the inherited ids field_8006 and field_8001, and the
     * result is passed to method_57348 in ModItems.
     */
    public static class_9285 createAttributes() {
        return class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                        new class_1322(field_8006, 3.5,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57487(class_5134.field_23723,
                        new class_1322(field_8001, -2.4,
                                class_1322.class_1323.field_6328),
                        class_9274.field_49217)
                .method_57486();
    }

    public static int getBlood(class_1799 stack) {
        // A missing component reads as 0, and stored values outside 0..12 are clamped, so a stored
        // 20 reads as 12 and -3 reads as 0.
        return class_3532.method_15340(stack.method_57825(ModComponents.BLOOD, 0), 0, MAX_BLOOD);
    }

    /** Blade stage from stored blood: 1 (under 4) up to 4 (full). */
    public static int getStage(int bloodHalfPoints) {
        // Worked values: 0 to 3 gives 1, 4 to 7 gives 2, 8 to 11 gives 3, and 12 or more gives 4;
        // negative input stays at 1.
        int stage = 1;
        if (bloodHalfPoints >= 4) {
            stage++;
        }
        if (bloodHalfPoints >= 8) {
            stage++;
        }
        if (bloodHalfPoints >= 12) {
            stage++;
        }
        return stage;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Each hit on a living target (not an armor stand) stores one more blood.
        if (!attacker.method_37908().field_9236 && !(target instanceof class_1531)) {
            // Reads through getBlood so a bad stored value is clamped first; at 12 the write
            // stores 12 again.
            stack.method_57379(ModComponents.BLOOD, Math.min(MAX_BLOOD, getBlood(stack) + 1));
        }
        return super.method_7873(stack, target, attacker);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The empty-blade check comes before canDrink, so a player with no blood sees that message
        // even when canDrink would also fail.
        if (getBlood(stack) <= 0) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470("There's no blood on the blade."), true);
            }
            return class_1271.method_22431(stack);
        }
        if (!BloodRules.canDrink(user)) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470(BloodRules.FULL_MESSAGE), true);
            }
            return class_1271.method_22431(stack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 32;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // blood is read before the component is reset; for example, 12 stored gives
        // method_7585(12, 0.4f). Only the server side feeds the player and checks the faction, but
        // the component is set to 0 on both sides.
        int blood = getBlood(stack);
        if (blood > 0 && user instanceof class_1657 player) {
            if (!world.field_9236) {
                player.method_7344().method_7585(blood, 0.4f);
                // Non-vampires get nauseous from drinking blood.
                if (FactionManager.getFaction(player) != Faction.VAMPIRE) {
                    player.method_6092(new class_1293(class_1294.field_5916, 200));
                }
            }
            stack.method_57379(ModComponents.BLOOD, 0);
        }
        return stack;
    }
}
