// Stand-in for Minecraft 1.21.1's Difficulty (class_1267): PEACEFUL and NORMAL.
package net.minecraft;

public enum class_1267 {
    field_5801,
    field_5802
}
