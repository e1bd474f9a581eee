// Stand-in for Minecraft 1.21.1's BipedEntityModel (class_572): the head part and the two arm poses.
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
    public final class_630 field_3398 = new class_630();
    public class_573 field_3395 = class_573.field_3409;
    public class_573 field_3399 = class_573.field_3409;

    public class_572(class_630 root) {
    }

    /** Stand-in for BipedEntityModel.ArmPose: EMPTY, CROSSBOW_CHARGE, CROSSBOW_HOLD. */
    public enum class_573 {
        field_3409,
        field_3405,
        field_3408
    }
}
