/*
 * Mob class extending class_1588. Its constructor sets a main-hand stack with a 0.25 drop chance,
 * and method_5959 fills two goal selectors. field_6201 holds the movement and idle goals by
 * priority. field_6185 picks targets: first class_1399, then players accepted by
 * FactionManager.isHuntable.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class VampireHunterEntity extends class_1588 {

    public VampireHunterEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        // Default equipment
        this.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8371));
        // Lowered drop chance for the held weapon.
        this.method_5946(class_1304.field_6173, 0.25f);
    }

    /**
     * Base values shared with the chief builder, except that field_23716 is 30.0 here; field_23717
     * is 40.0 in both.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 4.0)
                .method_26868(class_5134.field_23717, 40.0);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.1, false));
        this.field_6201.method_6277(5, new class_1394(this, 0.8));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));

        // Which players are targeted depends on FactionManager.isHuntable, not only on being a
        // class_1657. The 10, true and false arguments are passed to class_1400 as they stand.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, 10, true, false,
                p -> FactionManager.isHuntable(p)));
    }
}
