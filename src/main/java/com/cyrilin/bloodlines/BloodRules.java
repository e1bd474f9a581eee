/*
 * A single shared test for drinking blood that ORs the field_7480 ability flag with method_7587 on
 * method_7344(), plus the text to show when it fails.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1657;

/**
 * Whether a player may drink blood: invulnerable players always can, others
 * only while their hunger bar isn't full.
 */
public final class BloodRules {
    public static final String FULL_MESSAGE = "You can't drink any more blood.";

    private BloodRules() {
    }

    public static boolean canDrink(class_1657 player) {
        return player.method_31549().field_7480 || player.method_7344().method_7587();
    }
}
