/*
 * Registers the three vampire-hunter entity types, which share a 0.6 by 1.95 hitbox and one spawn
 * group, and through init their default attributes. The types are registered in static fields when
 * the class first initializes. The references inside init trigger that before the attributes are
 * registered.
 */
package com.cyrilin.bloodlines;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Entity types registered by Bloodlines. */
public final class ModEntities {

    private ModEntities() {
    }

    public static final class_1299<VampireHunterEntity> VAMPIRE_HUNTER = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("bloodlines", "vampire_hunter"),
            class_1299.class_1300.method_5903(VampireHunterEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_5905("vampire_hunter"));

    public static final class_1299<VampireHunterRangerEntity> VAMPIRE_HUNTER_RANGER = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("bloodlines", "vampire_hunter_ranger"),
            class_1299.class_1300.method_5903(VampireHunterRangerEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_5905("vampire_hunter_ranger"));

    public static final class_1299<VampireHunterChiefEntity> VAMPIRE_HUNTER_CHIEF = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("bloodlines", "vampire_hunter_chief"),
            class_1299.class_1300.method_5903(VampireHunterChiefEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.95f)
                    .method_5905("vampire_hunter_chief"));

    /**
     * Pairs each type with the attribute factory of its own entity class.
     */
    public static void init() {
        FabricDefaultAttributeRegistry.register(VAMPIRE_HUNTER, VampireHunterEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(VAMPIRE_HUNTER_RANGER,
                VampireHunterRangerEntity.createRangerAttributes());
        FabricDefaultAttributeRegistry.register(VAMPIRE_HUNTER_CHIEF,
                VampireHunterChiefEntity.createChiefAttributes());
    }
}
