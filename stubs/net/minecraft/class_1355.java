// Stand-in for Minecraft 1.21.1's GoalSelector (class_1355): keeps each goal with its priority.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    /** The goals in the order they were added. */
    public final List<class_4135> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new class_4135(priority, goal));
    }
}
