/*
 * Creates and registers the mod's items, one armor material and three hat variants as static final
 * fields, each under a "bloodlines" id through class_2378.method_10230 or method_47985, so
 * registration happens when the class is first initialised. Field order matters because Java runs
 * static initialisers top to bottom: HAT_MATERIAL is built before the three registerHat calls that
 * read it, and the spawn eggs read ModEntities fields. The spawn eggs therefore need those entity
 * types to exist first. init() adds the registered items to four creative tabs through
 * ItemGroupEvents, and calling it is also what forces the static initialisers to run.
 */
package com.cyrilin.bloodlines;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_4174;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class ModItems {
    /**
     * Private constructor: the class holds only static registrations and is never instantiated.
     */
    private ModItems() {
    }

    // --- Items ---
    public static final class_1792 BLOOD_BOTTLE = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("bloodlines", "blood_bottle"),
            new BloodBottleItem(new class_1792.class_1793()
                    .method_7889(16)
                    .method_19265(new class_4174.class_4175()
                            .method_19238(6)
                            .method_19237(0.8f)
                            .method_19242())));

    /**
     * Spawn egg bound to ModEntities.VAMPIRE_HUNTER. The two hex ints are handed to class_1826 as
     * they stand, and the second value 0x8B0000 is shared by all three hunter eggs.
     */
    public static final class_1792 VAMPIRE_HUNTER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("bloodlines", "vampire_hunter_spawn_egg"),
            new class_1826(ModEntities.VAMPIRE_HUNTER, 0x2B2B3A, 0x8B0000, new class_1792.class_1793()));

    /**
     * Attribute modifiers come from VampireDaggerItem.createAttributes(), so that tuning is
     * changed in the dagger class rather than here.
     */
    public static final class_1792 VAMPIRE_DAGGER = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("bloodlines", "vampire_dagger"),
            new VampireDaggerItem(new class_1792.class_1793().method_57348(VampireDaggerItem.createAttributes())));

    public static final class_1792 VAMPIRE_HUNTER_RANGER_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("bloodlines", "vampire_hunter_ranger_spawn_egg"),
            new class_1826(ModEntities.VAMPIRE_HUNTER_RANGER, 0x3B4A2E, 0x8B0000, new class_1792.class_1793()));

    public static final class_1792 VAMPIRE_HUNTER_CHIEF_SPAWN_EGG = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("bloodlines", "vampire_hunter_chief_spawn_egg"),
            new class_1826(ModEntities.VAMPIRE_HUNTER_CHIEF, 0x5C4033, 0x8B0000, new class_1792.class_1793()));

    /**
     * Gets method_7889(16), the same setting given to the blood bottle and both transformation
     * bottles.
     */
    public static final class_1792 CRUCIFIX = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("bloodlines", "crucifix"),
            new CrucifixItem(new class_1792.class_1793().method_7889(16)));

    /**
     * One TransformationBottleItem per faction. The Faction decides who is turned away with the
     * first message, the second message is shown when a drink finishes, and the sound plays at
     * that moment.
     */
    public static final class_1792 VAMPIRE_BLOOD = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("bloodlines", "vampire_blood"),
            new TransformationBottleItem(new class_1792.class_1793().method_7889(16),
                    Faction.VAMPIRE,
                    "You are already a vampire.",
                    "A burning thirst takes hold... you are a vampire.",
                    class_3417.field_14610));

    /**
     * Same item class as VAMPIRE_BLOOD, set to Faction.WEREWOLF. Its sound,
     * class_3417.field_15117, is also the one ServerEvents plays when a werewolf changes form.
     */
    public static final class_1792 WEREWOLF_ESSENCE = class_2378.method_10230(
            class_7923.field_41178,
            class_2960.method_60655("bloodlines", "werewolf_essence"),
            new TransformationBottleItem(new class_1792.class_1793().method_7889(16),
                    Faction.WEREWOLF,
                    "You are already a werewolf.",
                    "The beast stirs within you... you are a werewolf.",
                    class_3417.field_15117));

    // --- Wide-brim hats: three variants sharing one armor material ---
    private static Map<class_1738.class_8051, Integer> hatDefense() {
        // EnumMap keyed by class_8051, with an explicit entry for each of the five listed
        // constants: 2 on field_41934 and 0 on the rest.
        Map<class_1738.class_8051, Integer> map = new EnumMap<>(class_1738.class_8051.class);
        map.put(class_1738.class_8051.field_41934, 2);
        map.put(class_1738.class_8051.field_41935, 0);
        map.put(class_1738.class_8051.field_41936, 0);
        map.put(class_1738.class_8051.field_41937, 0);
        map.put(class_1738.class_8051.field_48838, 0);
        return map;
    }

    /**
     * Registered with method_47985, which yields a class_6880 holder rather than the bare
     * class_1741, and that holder is what WideBrimHatItem receives. The id "wide_brim_hat" is
     * reused for the class_9196 entry. The lambda defers building the class_1856 until the
     * supplier is called.
     */
    public static final class_6880<class_1741> HAT_MATERIAL = class_2378.method_47985(
            class_7923.field_48976,
            class_2960.method_60655("bloodlines", "wide_brim_hat"),
            new class_1741(
                    hatDefense(),
                    15,
                    class_3417.field_14581,
                    () -> class_1856.method_8091(class_1802.field_8745),
                    List.of(new class_1741.class_9196(class_2960.method_60655("bloodlines", "wide_brim_hat"))),
                    0.0f,
                    0.0f));

    /**
     * The three hats share HAT_MATERIAL and differ only by id and by the variant int 0, 1 or 2.
     * They must stay below HAT_MATERIAL in the file, or registerHat would read a null holder.
     */
    public static final class_1792 WIDE_BRIM_HAT = registerHat("wide_brim_hat", 0);
    public static final class_1792 WIDE_BRIM_HAT_VEIL = registerHat("wide_brim_hat_veil", 1);
    public static final class_1792 WIDE_BRIM_HAT_RIBBON = registerHat("wide_brim_hat_ribbon", 2);

    /**
     * method_7895 is given field_41934.method_56690(5). This is computed from the same slot
     * constant that carries the hat's only non-zero value in hatDefense.
     */
    private static class_1792 registerHat(String name, int variant) {
        return class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("bloodlines", name),
                new WideBrimHatItem(HAT_MATERIAL, variant,
                        new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(5))));
    }

    /**
     * Each listener appends its items in the order written: the three bottles to field_41061, the
     * crucifix alone to field_41060, the three eggs to field_40205, and the dagger plus the hats
     * to field_40202.
     */
    public static void init() {
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).register(entries -> {
            entries.method_45421(BLOOD_BOTTLE);
            entries.method_45421(VAMPIRE_BLOOD);
            entries.method_45421(WEREWOLF_ESSENCE);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(CRUCIFIX));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            entries.method_45421(VAMPIRE_HUNTER_SPAWN_EGG);
            entries.method_45421(VAMPIRE_HUNTER_RANGER_SPAWN_EGG);
            entries.method_45421(VAMPIRE_HUNTER_CHIEF_SPAWN_EGG);
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(VAMPIRE_DAGGER);
            entries.method_45421(WIDE_BRIM_HAT);
            entries.method_45421(WIDE_BRIM_HAT_VEIL);
            entries.method_45421(WIDE_BRIM_HAT_RIBBON);
        });
    }
}
