/*
 * Consumable that moves a player into one Faction. method_7836 turns away players already in the
 * target faction and otherwise starts use with method_6019. method_7861 applies the change once
 * the 32-tick use from method_7881 completes. Messages and sound are held per instance, so the
 * same class serves both VAMPIRE_BLOOD and WEREWOLF_ESSENCE.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/** Consumable bottle that turns the drinker. */
public class TransformationBottleItem extends class_1792 {
    /**
     * Faction given to the drinker; it is also the faction that blocks drinking when the user
     * already has it.
     */
    private final Faction target;
    private final String alreadyMessage;
    private final String becomeMessage;
    private final class_3414 sound;

    public TransformationBottleItem(class_1792.class_1793 settings, Faction target, String alreadyMessage, String becomeMessage,
            class_3414 sound) {
        super(settings);
        this.target = target;
        this.alreadyMessage = alreadyMessage;
        this.becomeMessage = becomeMessage;
        this.sound = sound;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The refusal text is sent only where field_9236 is false, but both sides return
        // method_22431, so use never starts.
        if (FactionManager.getFaction(user) == target) {
            if (!world.field_9236) {
                user.method_7353(class_2561.method_43470(alreadyMessage), true);
            }
            return class_1271.method_22431(stack);
        }
        // Start drinking; the change happens when use finishes.
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    /** Drunk like a potion. */
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    /** 32 ticks to drink. */
    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 32;
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The faction change, the sound and the message need a class_3222 and a world where
        // field_9236 is false. The stack handling below runs on both sides.
        if (user instanceof class_1657 player) {
            if (!world.field_9236 && player instanceof class_3222 serverPlayer) {
                FactionManager.setFaction(serverPlayer, target);
                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), sound, class_3419.field_15248, 1.0f, 1.0f);
                serverPlayer.method_7353(class_2561.method_43470(becomeMessage), true);
            }
            // Players for whom method_7337 is true keep the stack untouched. Otherwise one is
            // removed. A stack of 1 becomes empty and is replaced in hand by a single
            // class_1802.field_8469. A larger stack stays in hand, and the field_8469 stack goes
            // to the inventory's method_7398.
            if (player.method_7337()) {
                return stack;
            }
            stack.method_7934(1);
            if (stack.method_7960()) {
                return new class_1799(class_1802.field_8469);
            }
            player.method_31548().method_7398(new class_1799(class_1802.field_8469));
        }
        return stack;
    }
}
