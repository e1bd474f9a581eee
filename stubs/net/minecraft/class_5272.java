// Stand-in for Minecraft 1.21.1's ModelPredicateProviderRegistry (class_5272): item-specific providers kept per item and id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_1800>> field_24448 = new HashMap<>();

    private class_5272() {
    }

    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        field_24448.computeIfAbsent(item, key -> new HashMap<>()).put(id, provider);
    }

    /** The provider registered for the stack's item under id, or null. */
    public static class_1800 method_27878(class_1799 stack, class_2960 id) {
        return field_24448.getOrDefault(stack.method_7909(), Map.of()).get(id);
    }
}
