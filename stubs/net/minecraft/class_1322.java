// Stand-in for Minecraft 1.21.1's EntityAttributeModifier (class_1322): an id, a value and an operation.
package net.minecraft;

public record class_1322(class_2960 id, double comp_2449, class_1323 operation) {
    /** Stand-in for EntityAttributeModifier.Operation: ADD_VALUE and ADD_MULTIPLIED_TOTAL. */
    public enum class_1323 {
        field_6328,
        field_6331
    }
}
