// Stand-in for Minecraft 1.21.1's CraftingRecipeCategory (class_7710): the categories by their JSON names.
package net.minecraft;

public enum class_7710 {
    BUILDING,
    REDSTONE,
    EQUIPMENT,
    MISC
}
