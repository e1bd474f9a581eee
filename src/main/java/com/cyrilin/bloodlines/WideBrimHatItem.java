/*
 * The wide-brim hat: a helmet of HAT_MATERIAL in one of three looks, 0 plain, 1 with a veil and 2
 * with a ribbon. The variant picks the cube list that the hat renderer draws from HatModelData.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_6880;

/** A helmet whose variant selects its model. */
public class WideBrimHatItem extends class_1738 {
    private final int variant;

    public WideBrimHatItem(class_6880<class_1741> material, int variant, class_1792.class_1793 settings) {
        super(material, class_1738.class_8051.field_41934, settings);
        this.variant = variant;
    }

    /** 0 plain, 1 veil, 2 ribbon: an index into HatModelData.VARIANTS. */
    public int getVariant() {
        return variant;
    }
}
