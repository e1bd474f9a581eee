// Stand-in for Minecraft 1.21.1's ModelPredicateProvider (class_1800): an item model predicate's value for a stack.
package net.minecraft;

public interface class_1800 {
    float call(class_1799 stack, class_638 world, class_1309 entity, int seed);
}
