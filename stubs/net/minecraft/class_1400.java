// Stand-in for Minecraft 1.21.1's ActiveTargetGoal (class_1400): a target class and a target predicate.
package net.minecraft;

import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1352 {
    protected final Class<T> field_6643;
    protected final class_4051 field_6642;

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
            boolean checkCanNavigate, Predicate<class_1309> targetPredicate) {
        this.field_6643 = targetClass;
        this.field_6642 = new class_4051(targetPredicate);
    }

    /** Whether the mob would take this entity as its target. */
    public boolean canTarget(class_1308 mob, class_1309 target) {
        return field_6643.isInstance(target) && field_6642.method_18419(mob, target);
    }
}
