/*
 * Resources: everything registered has a name, each item model and what it uses exists, each
 * hunter has its renderer's texture, and the dagger's stage predicate picks one of four models.
 */
package com.cyrilin.bloodlines.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrilin.bloodlines.ModComponents;
import com.cyrilin.bloodlines.ModItems;
import com.cyrilin.bloodlines.TestHost;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5272;
import net.minecraft.class_7923;

class ResourcesTest {
    private static final ClassLoader LOADER = ResourcesTest.class.getClassLoader();

    static {
        // Touching TestHost boots the mod, so the registries are filled before any test reads
        // them.
        TestHost.world();
    }

    /** "bloodlines:item/x" in "models" is assets/bloodlines/models/item/x plus the suffix. */
    private static String path(String id, String folder, String suffix) {
        assertTrue(id.startsWith("bloodlines:"), id);
        // 11 is the length of the bloodlines: prefix checked just above.
        return "assets/bloodlines/" + folder + "/" + id.substring(11) + suffix;
    }

    private static JsonObject json(String path) {
        var in = LOADER.getResourceAsStream(path);
        assertNotNull(in, path);
        return new Gson().fromJson(new InputStreamReader(in), JsonObject.class);
    }

    private static void assertTexture(String id) {
        assertNotNull(LOADER.getResource(path(id, "textures", ".png")), id);
    }

    /** A model's textures, its parent if ours and its override models, recursively. */
    private static void checkModel(String id) {
        JsonObject model = json(path(id, "models", ".json"));
        if (model.has("textures")) {
            model.getAsJsonObject("textures").entrySet().forEach(e -> assertTexture(e.getValue().getAsString()));
        }
        // This line throws for a model without a parent, so every checked model needs one.
        String parent = model.get("parent").getAsString();
        // Parents from other namespaces, such as the game's own, are not followed.
        if (parent.startsWith("bloodlines:")) {
            checkModel(parent);
        }
        if (model.has("overrides")) {
            model.getAsJsonArray("overrides").forEach(o -> checkModel(o.getAsJsonObject().get("model").getAsString()));
        }
    }

    @Test
    void everythingRegisteredIsNamedAndHasItsModelAndTextures() {
        List<String> keys = new ArrayList<>();
        // Each mod item needs a name key and a checked model at item/<path>. Each mod entity needs
        // a name key and a texture at entity/<path>.
        class_7923.field_41178.method_10235().stream().filter(id -> id.namespace().equals("bloodlines"))
                .forEach(id -> {
                    keys.add("item.bloodlines." + id.path());
                    checkModel("bloodlines:item/" + id.path());
                });
        class_7923.field_41177.method_10235().stream().filter(id -> id.namespace().equals("bloodlines"))
                .forEach(id -> {
                    keys.add("entity.bloodlines." + id.path());
                    assertTexture("bloodlines:entity/" + id.path());
                });
        // Both key bindings also need lang entries for the two strings that method_1431 and
        // method_1423 return.
        keys.addAll(List.of(BloodlinesClient.BAT_FORM_KEY.method_1431(), BloodlinesClient.BAT_FORM_KEY.method_1423(),
                BloodlinesClient.HOWL_KEY.method_1431(), BloodlinesClient.HOWL_KEY.method_1423()));
        JsonObject lang = json("assets/bloodlines/lang/en_us.json");
        keys.forEach(key -> assertTrue(lang.has(key), key));
    }

    @Test
    void daggerStagesPickFourModels() {
        String base = "bloodlines:item/vampire_dagger";
        List<String> picked = new ArrayList<>();
        // Blood 0, 4, 8 and 12 give four stacks, expected to pick the base model up to _stage4 in
        // turn.
        for (int blood = 0; blood <= 12; blood += 4) {
            class_1799 stack = new class_1799(ModItems.VAMPIRE_DAGGER);
            stack.method_57379(ModComponents.BLOOD, blood);
            // The predicate gets null for both of its middle arguments and 0 for the last, so it
            // must work from the stack alone.
            float value = class_5272.method_27878(stack, class_2960.method_60655("bloodlines", "stage"))
                    .call(stack, null, null, 0);
            // As in the game, the last override the value reaches wins.
            String model = base;
            for (var e : json(path(base, "models", ".json")).getAsJsonArray("overrides")) {
                JsonObject o = e.getAsJsonObject();
                // Overrides are read in file order, so thresholds must rise through the file for
                // the highest one reached to be the model chosen.
                if (value >= o.getAsJsonObject("predicate").get("bloodlines:stage").getAsFloat()) {
                    model = o.get("model").getAsString();
                }
            }
            picked.add(model);
        }
        assertEquals(List.of(base, base + "_stage2", base + "_stage3", base + "_stage4"), picked);
    }
}
