/*
 * The crossbow hunter. It extends class_1604 so HunterRenderer gives it the crossbow pose, and it
 * is set up like VampireHunterEntity: a main-hand crossbow with a 0.25 drop chance, and the same
 * goals with class_1383 in place of the melee goal. field_6185 picks targets: first class_1399,
 * then players accepted by FactionManager.isHuntable.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1383;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1604;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class VampireHunterRangerEntity extends class_1604 {

    public VampireHunterRangerEntity(class_1299<? extends class_1604> type, class_1937 world) {
        super(type, world);
        // Default equipment
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8399));
        // Lowered drop chance for the held weapon.
        this.method_5946(class_1304.field_6173, 0.25f);
    }

    /**
     * Same shape as its siblings' builders, with field_23716 at 24.0 and no field_23721: the
     * ranger fights with its crossbow.
     */
    public static class_5132.class_5133 createRangerAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 24.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23717, 40.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1383<>(this, 1.0, 8.0f));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false,
                p -> FactionManager.isHuntable(p)));
    }
}
