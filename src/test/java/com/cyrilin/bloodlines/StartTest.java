/*
 * The start and the config rules: booting through fabric.mod.json writes the default config and
 * registers everything; load clamps, resets and falls back as BloodlinesConfig documents.
 */
package com.cyrilin.bloodlines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.Gson;

import java.nio.file.Files;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_7923;

/**
 * Config is shared by all tests. Writing {} after each test restores every default, as the last
 * test shows a file missing fields does.
 */
class StartTest {
    private static final Gson GSON = new Gson();

    @AfterEach
    void restoreDefaults() {
        TestHost.writeConfig("{}");
    }

    @Test
    void bootWritesDefaultConfigAndRegistersEverything() throws Exception {
        // Touching TestHost runs its one-time boot, which deletes and rewrites the config. Both
        // sides pass through Gson, so only values are compared, not formatting.
        TestHost.world();
        assertEquals(GSON.toJson(new BloodlinesConfig()),
                GSON.toJson(GSON.fromJson(Files.readString(TestHost.CONFIG), BloodlinesConfig.class)));

        // Eleven ids in the bloodlines namespace, the same items the creative tabs list in
        // ItemsTest.
        long items = class_7923.field_41178.method_10235().stream().filter(id -> id.namespace().equals("bloodlines"))
                .count();
        assertEquals(11, items);
        assertSame(ModItems.WIDE_BRIM_HAT_RIBBON,
                class_7923.field_41178.method_10223(class_2960.method_60655("bloodlines", "wide_brim_hat_ribbon")));
        // Expected field_23716 values from the default attributes, in the same order as the names
        // below.
        double[] health = {30.0, 24.0, 40.0};
        int i = 0;
        for (String name : new String[]{"vampire_hunter", "vampire_hunter_ranger", "vampire_hunter_chief"}) {
            var type = class_7923.field_41177.method_10223(class_2960.method_60655("bloodlines", name));
            assertNotNull(type, name);
            assertEquals(health[i++], class_5135.method_26873(type).values().get(class_5134.field_23716));
        }
        assertSame(ModRecipes.BLOOD_BOTTLE,
                class_7923.field_41189.method_10223(class_2960.method_60655("bloodlines", "crafting_blood_bottle")));
        assertSame(ModComponents.BLOOD,
                class_7923.field_49658.method_10223(class_2960.method_60655("bloodlines", "blood")));
    }

    @Test
    void outOfRangeValuesAreClampedAndWrittenBack() throws Exception {
        // commandPermissionLevel 9 becomes 4, batFlySpeed 2.0 becomes 0.5, and howlVolume 0
        // becomes 0.1. crucifixConfirmSeconds 0 becomes 1, and patrol 30 becomes 20, so that solo
        // 80 and patrol add up to 100.
        TestHost.writeConfig("{\"commandPermissionLevel\": 9, \"batFlySpeed\": 2.0, \"howlVolume\": 0,"
                + " \"hunterSoloPercent\": 80, \"hunterPatrolPercent\": 30, \"crucifixConfirmSeconds\": 0}");
        BloodlinesConfig config = BloodlinesConfig.get();
        assertEquals(4, config.commandPermissionLevel);
        assertEquals(0.5f, config.batFlySpeed);
        assertEquals(0.1f, config.howlVolume);
        assertEquals(20, config.hunterPatrolPercent);
        assertEquals(1, config.crucifixConfirmSeconds);
        // The clamped values are also saved back to the file.
        assertEquals(20, GSON.fromJson(Files.readString(TestHost.CONFIG), BloodlinesConfig.class).hunterPatrolPercent);
    }

    @Test
    void nightBoundsOutOfOrderResetBoth() {
        // A start after the end resets both bounds to the defaults 13000 and 23000.
        TestHost.writeConfig("{\"nightStartTick\": 20000, \"nightEndTick\": 15000}");
        assertEquals(13000, BloodlinesConfig.get().nightStartTick);
        assertEquals(23000, BloodlinesConfig.get().nightEndTick);
    }

    @Test
    void unreadableFileIsKeptWhileDefaultsApplyAndMissingFieldsKeepTheirs() throws Exception {
        // The text value makes the whole file unreadable: even the valid 10 gives way to the
        // default 150, and the file is left as written.
        TestHost.writeConfig("{\"hunterSpawnOddsVampire\": 10, \"batFlySpeed\": \"fast\"}");
        assertEquals(150, BloodlinesConfig.get().hunterSpawnOddsVampire);
        assertEquals("{\"hunterSpawnOddsVampire\": 10, \"batFlySpeed\": \"fast\"}", Files.readString(TestHost.CONFIG));

        // A readable file missing some fields keeps the defaults for them, such as
        // hunterSpawnOddsWerewolf 400.
        TestHost.writeConfig("{\"huntersEnabled\": false}");
        assertFalse(BloodlinesConfig.get().huntersEnabled);
        assertEquals(400, BloodlinesConfig.get().hunterSpawnOddsWerewolf);
    }
}
