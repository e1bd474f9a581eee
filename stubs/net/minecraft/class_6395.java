// Stand-in for Minecraft 1.21.1's ClampedModelPredicateProvider (class_6395): call clamps unclampedCall to 0..1.
package net.minecraft;

public interface class_6395 extends class_1800 {
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);

    @Override
    default float call(class_1799 stack, class_638 world, class_1309 entity, int seed) {
        return Math.min(Math.max(unclampedCall(stack, world, entity, seed), 0.0f), 1.0f);
    }
}
