// Stand-in for Minecraft 1.21.1's DataComponentTypes (class_9334): the FOOD component.
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_4174> field_50075 = class_9331.<class_4174>method_57873().method_57880();

    private class_9334() {
    }
}
