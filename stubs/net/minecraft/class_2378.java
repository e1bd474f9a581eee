// Stand-in for Minecraft 1.21.1's Registry (class_2378): entries kept by id, in registration order.
package net.minecraft;

import java.util.Set;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        ((class_2370<V>) registry).add(id, entry);
        return entry;
    }

    /**
     * Builds a fresh reference, whereas Minecraft returns the registry's own reference for the
     * entry.
     */
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T entry) {
        ((class_2370<T>) registry).add(id, entry);
        return new class_6880.class_6883<>(id, entry);
    }

    T method_10223(class_2960 id);

    class_2960 method_10221(T entry);

    Set<class_2960> method_10235();

    boolean method_10250(class_2960 id);
}
