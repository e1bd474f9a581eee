/*
 * Special crafting recipe that turns one glass bottle and one vampire dagger holding at least 12
 * blood into a blood bottle while keeping the dagger. matches scans the grid, craft and
 * method_8110 produce the bottle, and getRemainder returns the dagger with its blood set to 0.
 * method_8115, method_8116 and method_8111 forward to the named methods.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_3955;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

public class BloodBottleRecipe extends class_1852 {
    public BloodBottleRecipe(class_7710 category) {
        super(category);
    }

    /** One glass bottle plus one vampire dagger holding at least 12 blood. */
    public boolean matches(class_9694 input, class_1937 world) {
        boolean hasBottle = false;
        boolean hasFullDagger = false;
        // Any stack other than a first bottle or a first qualifying dagger rejects the grid. For
        // example, a bottle plus a dagger with 11 blood fails the dagger branch and returns false.
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_7960()) {
                continue;
            }
            // The !hasBottle test sends a second bottle to the else branch, which rejects it.
            if (stack.method_31574(class_1802.field_8469) && !hasBottle) {
                hasBottle = true;
            } else if (stack.method_7909() instanceof VampireDaggerItem
                    && VampireDaggerItem.getBlood(stack) >= VampireDaggerItem.MAX_BLOOD && !hasFullDagger) {
                hasFullDagger = true;
            } else {
                return false;
            }
        }
        // Both flags are required, so an empty grid or a lone bottle returns false.
        return hasBottle && hasFullDagger;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        return new class_1799(ModItems.BLOOD_BOTTLE);
    }

    /** The dagger stays in the grid, emptied of blood. */
    public class_2371<class_1799> getRemainder(class_9694 input) {
        // Every slot starts as class_1799.field_8037, so inputs other than the dagger leave
        // nothing behind.
        class_2371<class_1799> remainders = class_2371.method_10213(input.method_59983(), class_1799.field_8037);
        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            // Blood isn't rechecked here; any dagger in the grid is handed back.
            if (stack.method_7909() instanceof VampireDaggerItem) {
                // A one-count stack derived from the dagger gets BLOOD set to 0 and takes the
                // dagger's slot.
                class_1799 emptied = stack.method_46651(1);
                emptied.method_57379(ModComponents.BLOOD, 0);
                remainders.set(i, emptied);
            }
        }
        return remainders;
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return craft(input, lookup);
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        return getRemainder(input);
    }

    // Not hidden from the recipe book.
    @Override
    public boolean method_8118() {
        return false;
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Any grid of at least two slots fits: 2×1 gives 2 and passes, 1×1 gives 1 and fails.
        return width * height >= 2;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return new class_1799(ModItems.BLOOD_BOTTLE);
    }

    @Override
    public class_2371<class_1856> method_8117() {
        // The listed ingredients carry no blood requirement; the 12-blood rule exists only in
        // matches.
        class_2371<class_1856> ingredients = class_2371.method_10211();
        ingredients.add(class_1856.method_8091(class_1802.field_8469));
        ingredients.add(class_1856.method_8091(ModItems.VAMPIRE_DAGGER));
        return ingredients;
    }

    @Override
    public class_1865<? extends class_3955> method_8119() {
        return ModRecipes.BLOOD_BOTTLE;
    }
}
