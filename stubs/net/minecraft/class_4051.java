// Stand-in for Minecraft 1.21.1's TargetPredicate (class_4051): whether a target passes the goal's predicate.
package net.minecraft;

import java.util.function.Predicate;

public class class_4051 {
    private final Predicate<class_1309> predicate;

    public class_4051(Predicate<class_1309> predicate) {
        this.predicate = predicate;
    }

    public boolean method_18419(class_1309 tester, class_1309 target) {
        return target != tester && target.method_6032() > 0 && (predicate == null || predicate.test(target));
    }
}
