// Stand-in for Minecraft 1.21.1's Heightmap (class_2902): only its Type enum.
package net.minecraft;

public class class_2902 {
    /** Heightmap types; the flat stand-in world has one surface for all of them. */
    public enum class_2903 {
        field_13203
    }
}
