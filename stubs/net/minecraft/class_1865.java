// Stand-in for Minecraft 1.21.1's RecipeSerializer (class_1865): reads a recipe from its data file.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T extends class_1860<?>> {
    /** Stand-in for the serializer's codec: the recipe a data file describes. */
    T read(JsonObject json);
}
