/*
 * Variant of VampireHunterEntity that keeps the parent's goals and main-hand setup, then fills
 * four more equipment slots in its constructor, so every instance starts with them.
 * createChiefAttributes matches the parent's createAttributes except that field_23716 is 40.0
 * instead of 30.0. That difference applies only where this builder is used in place of the
 * parent's.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1588;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class VampireHunterChiefEntity extends VampireHunterEntity {

    public VampireHunterChiefEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5673(class_1304.field_6169, new class_1799(class_1802.field_8743));
        this.method_5673(class_1304.field_6174, new class_1799(class_1802.field_8577));

        this.method_5673(class_1304.field_6172, new class_1799(class_1802.field_8570));
        this.method_5673(class_1304.field_6166, new class_1799(class_1802.field_8370));
    }

    public static class_5132.class_5133 createChiefAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 40.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 4.0)
                .method_26868(class_5134.field_23717, 40.0);
    }
}
