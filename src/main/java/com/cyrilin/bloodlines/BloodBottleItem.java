/*
 * A drinkable blood item that runs the base class's finishing logic, then adds a status effect for
 * non-vampires on the server. It returns an empty bottle in one of two ways, except for players
 * where method_7337() is true.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;

public class BloodBottleItem extends class_1792 {
    public BloodBottleItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Non-vampires who drink blood get a ten-second status effect.
        boolean vampire = FactionManager.getFaction(user) == Faction.VAMPIRE;
        class_1799 result = super.method_7861(stack, world, user);
        // The effect is applied only when world.field_9236 is false, so it is added once, not on
        // both sides.
        if (!world.field_9236 && !vampire) {
            user.method_6092(new class_1293(class_1294.field_5916, 200));
        }
        // Creative players get no empty bottle.
        if (user instanceof class_1657 player && player.method_7337()) {
            return result;
        }
        // Last bottle used up: hand back the empty bottle.
        if (result.method_7960()) {
            return new class_1799(class_1802.field_8469);
        }
        // Otherwise put the empty bottle in the inventory, dropping it if full.
        if (user instanceof class_1657 player) {
            player.method_31548().method_7398(new class_1799(class_1802.field_8469));
        }
        return result;
    }
}
