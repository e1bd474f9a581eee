/*
 * Registers one recipe serializer, a class_1866 wrapping the BloodBottleRecipe constructor, under
 * "bloodlines:crafting_blood_bottle"; init() has an empty body and is called only to force that
 * static registration.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModRecipes {
    private ModRecipes() {
    }

    public static final class_1865<BloodBottleRecipe> BLOOD_BOTTLE = class_2378.method_10230(
            class_7923.field_41189,
            class_2960.method_60655("bloodlines", "crafting_blood_bottle"),
            new class_1866<>(BloodBottleRecipe::new));

    public static void init() {
        // Touching this class registers the serializer above.
    }
}
