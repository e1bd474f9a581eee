/*
 * Registers the BLOOD item data component, an integer saved with Codec.INT and sent to clients
 * with an integer packet codec.
 */
package com.cyrilin.bloodlines;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

/** Data components: Bloodlines-specific item state. */
public final class ModComponents {

    private ModComponents() {
    }

    /** Amount of blood stored on an item; persistent and synced to clients. */
    public static final class_9331<Integer> BLOOD = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("bloodlines", "blood"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_48550)
                    .method_57880());

    /**
     * The empty body still matters: calling it makes the class initialize, which runs the static
     * registration of BLOOD.
     */
    public static void init() {
    }
}
