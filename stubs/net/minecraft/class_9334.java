// Stand-in for Minecraft 1.21.1's DataComponentTypes (class_9334): the components the items here carry.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_4174> field_50075 = class_9331.<class_4174>method_57873().method_57880();
    public static final class_9331<Integer> MAX_STACK_SIZE = class_9331.<Integer>method_57873().method_57880();
    public static final class_9331<Integer> MAX_DAMAGE = class_9331.<Integer>method_57873().method_57880();
    public static final class_9331<class_9285> ATTRIBUTE_MODIFIERS = class_9331.<class_9285>method_57873().method_57880();

    private class_9334() {
    }
}
