/*
 * Draws entities of type T through one shared model, setting both of its pose fields on every
 * render call before the superclass draws. The constructor builds that model and an extra layer
 * from parts supplied by the context, and it fixes one texture location. In method_4054, the pose
 * picked by the class_1604 checks goes to field_3395 or field_3399, depending on method_6068, and
 * the other field gets field_3409.
 */
package com.cyrilin.bloodlines.client;

import net.minecraft.class_1306;
import net.minecraft.class_1588;
import net.minecraft.class_1604;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_909;
import net.minecraft.class_970;

public class HunterRenderer<T extends class_1588> extends class_909<T, class_591<T>> {
    private final class_2960 texture;

    public HunterRenderer(class_5617.class_5618 context, String textureName) {
        super(context, new class_591<>(context.method_32167(class_5602.field_27577), false), 0.5f);
        // Fixed once per renderer: a textureName of "hunter" gives namespace "bloodlines" and path
        // "textures/entity/hunter.png", which method_3931 returns for every entity.
        this.texture = class_2960.method_60655("bloodlines", "textures/entity/" + textureName + ".png");

        this.method_4046(new class_970(this,
                new class_572(context.method_32167(class_5602.field_27579)),
                new class_572(context.method_32167(class_5602.field_27580)),
                context.method_48481()));
    }

    @Override
    public void method_4054(T entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        // This one model instance serves every entity the renderer draws, so both pose fields are
        // rewritten on each call; leaving one unset would carry over the previous entity's pose.
        class_591<T> model = this.method_4038();
        // the crossbow pose applies only to the main arm
        class_572.class_573 mainArm = class_572.class_573.field_3409;
        if (entity instanceof class_1604 bowHolder && bowHolder.method_24518(class_1802.field_8399)) {
            mainArm = bowHolder.method_7108()
                    ? class_572.class_573.field_3405
                    : class_572.class_573.field_3408;
        }
        boolean rightHanded = entity.method_6068() == class_1306.field_6183;
        model.field_3395 = rightHanded ? mainArm : class_572.class_573.field_3409;
        model.field_3399 = rightHanded ? class_572.class_573.field_3409 : mainArm;
        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return texture;
    }
}
