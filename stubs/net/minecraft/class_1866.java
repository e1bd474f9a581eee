// Stand-in for Minecraft 1.21.1's SpecialRecipeSerializer (class_1866): builds its recipe from the file's category.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.Locale;

public class class_1866<T extends class_3955> implements class_1865<T> {
    private final class_7711<T> factory;

    public class_1866(class_7711<T> factory) {
        this.factory = factory;
    }

    @Override
    public T read(JsonObject json) {
        return factory.create(class_7710.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)));
    }

    /** Stand-in for SpecialRecipeSerializer.Factory. */
    public interface class_7711<T extends class_3955> {
        T create(class_7710 category);
    }
}
