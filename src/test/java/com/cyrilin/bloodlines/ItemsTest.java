/*
 * The mod's items driven as the game drives them: used through the interaction manager, finished
 * after their use time, hit with, crafted, and listed in the creative tabs.
 */
package com.cyrilin.bloodlines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

/**
 * Each test joins its own players through TestHost, so food levels, held stacks and message lists
 * belong to that test alone. The world, its sounds and its particles are shared by all tests.
 */
class ItemsTest {
    /**
     * Calls method_7580(4) on method_7344(), which the tests read as a food level of 4. A blood
     * bottle then brings it to 4 + 6 = 10, and a dagger holding 12 brings it to 16.
     */
    private static class_3222 hungry(String name, Faction faction) {
        class_3222 player = TestHost.join(name);
        FactionManager.setFaction(player, faction);
        player.method_7344().method_7580(4);
        return player;
    }

    /** Uses the stack in the main hand and, if use started, finishes it after its use time. */
    private static class_1269 use(class_3222 player, class_1799 stack) {
        // The stack goes into the main hand before the use call, so the use call and the later
        // method_6047 checks see the same stack.
        player.method_6122(class_1268.field_5808, stack);
        // method_14256 is the item-use entry the game calls. Its result is returned as it is, even
        // when finishing the use changes the stack afterwards.
        class_1269 result = player.field_13974.method_14256(player, TestHost.world(), stack, class_1268.field_5808);
        if (player.method_6115()) {
            // The wait is the item's own use time from method_7881 for this stack and player,
            // followed by method_6040, as when the game's use timer runs out.
            TestHost.tick(stack.method_7909().method_7881(stack, player));
            player.method_6040();
        }
        return result;
    }

    /**
     * Throws if the player was never sent a message, so call it only after an action that replies.
     */
    private static String lastMessage(class_3222 player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    /**
     * Builds a dagger whose BLOOD component holds the given amount. The tests use 0, 5, 11 and 12.
     */
    private static class_1799 dagger(int blood) {
        class_1799 dagger = new class_1799(ModItems.VAMPIRE_DAGGER);
        dagger.method_57379(ModComponents.BLOOD, blood);
        return dagger;
    }

    @Test
    void theBloodBottleFeedsSixSickensNonVampiresAndLeavesABottle() {
        // A human at food 4 drinks one bottle: food becomes 10, field_5916 is applied, and the
        // hand ends up holding field_8469.
        class_3222 human = hungry("Drinker", Faction.HUMAN);
        assertEquals(class_1269.field_21466, use(human, new class_1799(ModItems.BLOOD_BOTTLE)));
        assertEquals(10, human.method_7344().method_7586());
        assertNotNull(human.method_6112(class_1294.field_5916));
        assertTrue(human.method_6047().method_31574(class_1802.field_8469));

        class_3222 vampire = hungry("Thirsty", Faction.VAMPIRE);
        // With a stack of two, one bottle is still in hand after drinking, so the returned
        // field_8469 is expected in slot 0 of field_7547 instead. No field_5916 is applied to a
        // vampire.
        use(vampire, new class_1799(ModItems.BLOOD_BOTTLE, 2));
        assertEquals(null, vampire.method_6112(class_1294.field_5916));
        assertEquals(1, vampire.method_6047().method_7947());
        assertTrue(vampire.method_31548().field_7547.get(0).method_31574(class_1802.field_8469));
    }

    @Test
    void theDaggerStoresBloodFromHitsAndIsDrunkEmpty() {
        class_3222 player = hungry("Blade", Faction.VAMPIRE);
        class_1799 dagger = dagger(11);
        VampireHunterEntity mob = new VampireHunterEntity(ModEntities.VAMPIRE_HUNTER, TestHost.world());
        // Two hits starting from 11 end at 12, which the test expects instead of 13. An armor
        // stand gives no blood, so the fresh dagger stays at 0.
        ModItems.VAMPIRE_DAGGER.method_7873(dagger, mob, player);
        ModItems.VAMPIRE_DAGGER.method_7873(dagger, mob, player);
        assertEquals(12, VampireDaggerItem.getBlood(dagger));
        class_1799 fresh = dagger(0);
        ModItems.VAMPIRE_DAGGER.method_7873(fresh, new class_1531(class_1299.field_6131, TestHost.world()), player);
        assertEquals(0, VampireDaggerItem.getBlood(fresh));
        // An empty dagger is refused with field_5814 and an explanation instead of being drunk.
        assertEquals(class_1269.field_5814, use(player, fresh));
        assertEquals("There's no blood on the blade.", lastMessage(player));

        // The hit dagger now holds 12, so food goes 4 + 12 = 16, and the blade left in hand is
        // drained to 0.
        assertEquals(class_1269.field_21466, use(player, dagger));
        assertEquals(16, player.method_7344().method_7586());
        assertEquals(0, VampireDaggerItem.getBlood(player.method_6047()));
        // With food set to 20, even a dagger holding 5 is refused.
        player.method_7344().method_7580(20);
        assertEquals(class_1269.field_5814, use(player, dagger(5)));
        assertEquals("You can't drink any more blood.", lastMessage(player));
    }

    @Test
    void theRecipeTakesABottleAndAFullDaggerAndEmptiesIt() throws Exception {
        JsonObject json;
        // The recipe file is read from the test classpath, and try-with-resources closes the
        // stream once it has been parsed.
        try (var in = getClass().getClassLoader().getResourceAsStream("data/bloodlines/recipe/crafting_blood_bottle.json")) {
            json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
        // Looking the serializer up by the id in the JSON's type string proves that the id
        // resolves to ModRecipes.BLOOD_BOTTLE.
        var serializer = class_7923.field_41189.method_10223(class_2960.method_60655("bloodlines", "crafting_blood_bottle"));
        assertSame(ModRecipes.BLOOD_BOTTLE, serializer);
        assertEquals("bloodlines:crafting_blood_bottle", json.get("type").getAsString());
        // read builds the recipe straight from the parsed object, without the game's recipe
        // loading.
        BloodBottleRecipe recipe = ModRecipes.BLOOD_BOTTLE.read(json);

        class_1799 bottle = new class_1799(class_1802.field_8469);
        // A 3 by 1 grid with the bottle, an empty slot, and a dagger holding the full 12.
        class_9694 grid = class_9694.method_59986(3, 1, List.of(bottle, class_1799.field_8037, dagger(12)));
        assertTrue(recipe.method_8115(grid, TestHost.world()));
        assertTrue(recipe.method_8116(grid, null).method_31574(ModItems.BLOOD_BOTTLE));
        // method_8111 gives what stays in each slot. Index 2 keeps the dagger, drained to 0, and
        // slot 0, where the bottle was, keeps nothing.
        class_1799 left = recipe.method_8111(grid).get(2);
        assertTrue(left.method_31574(ModItems.VAMPIRE_DAGGER));
        assertEquals(0, VampireDaggerItem.getBlood(left));
        assertTrue(recipe.method_8111(grid).get(0).method_7960());

        // Matching fails for a dagger holding 11, for a second bottle, and for a grid with no
        // dagger.
        assertFalse(recipe.method_8115(class_9694.method_59986(2, 1, List.of(bottle, dagger(11))), TestHost.world()));
        assertFalse(recipe.method_8115(class_9694.method_59986(3, 1, List.of(bottle, bottle, dagger(12))), TestHost.world()));
        assertFalse(recipe.method_8115(class_9694.method_59986(1, 1, List.of(bottle)), TestHost.world()));
    }

    @Test
    void theCrucifixCuresOnASecondUseWithinTheWindow() {
        class_3222 player = hungry("Cursed", Faction.VAMPIRE);
        // A stack of two leaves one crucifix after the cure for the final already-human check.
        class_1799 crucifix = new class_1799(ModItems.CRUCIFIX, 2);
        use(player, crucifix);
        assertEquals("Right-click again to purify yourself.", lastMessage(player));
        // A use 101 ticks after the prompt only prompts again and leaves the faction as it was.
        // The next use, 100 ticks after that prompt, falls inside the window and cures.
        TestHost.tick(101);
        use(player, crucifix);
        assertEquals(Faction.VAMPIRE, FactionManager.getFaction(player));
        TestHost.tick(100);
        use(player, crucifix);
        assertEquals(Faction.HUMAN, FactionManager.getFaction(player));
        // The cure spends one crucifix, plays field_14905 and puts particles at the player's x.
        assertEquals(1, crucifix.method_7947());
        assertEquals(class_3417.field_14905, TestHost.world().sounds.get(TestHost.world().sounds.size() - 1).sound());
        assertEquals(player.method_23317(), TestHost.world().particles.get(TestHost.world().particles.size() - 1).x());
        assertEquals(class_1269.field_5814, use(player, crucifix));
        assertEquals("You are already human.", lastMessage(player));
    }

    @Test
    void theTransformationBottlesTurnTheDrinkerOnce() {
        class_3222 player = hungry("Turned", Faction.HUMAN);
        // The essence turns a human into a werewolf and leaves field_8469 in hand. A second
        // essence is refused because the player already has that faction.
        use(player, new class_1799(ModItems.WEREWOLF_ESSENCE));
        assertEquals(Faction.WEREWOLF, FactionManager.getFaction(player));
        assertEquals("The beast stirs within you... you are a werewolf.", lastMessage(player));
        assertTrue(player.method_6047().method_31574(class_1802.field_8469));
        assertEquals(class_1269.field_5814, use(player, new class_1799(ModItems.WEREWOLF_ESSENCE)));
        assertEquals("You are already a werewolf.", lastMessage(player));
        // The refusal only covers the faction the player already has: VAMPIRE_BLOOD still turns
        // this werewolf into a vampire.
        use(player, new class_1799(ModItems.VAMPIRE_BLOOD));
        assertEquals(Faction.VAMPIRE, FactionManager.getFaction(player));
    }

    @Test
    void theCreativeTabsListTheItemsInOrder() {
        // Each tab must list exactly these items in this order. Together the four tabs hold the
        // eleven items StartTest counts.
        assertEquals(List.of(ModItems.BLOOD_BOTTLE, ModItems.VAMPIRE_BLOOD, ModItems.WEREWOLF_ESSENCE), tab(class_7706.field_41061));
        assertEquals(List.of(ModItems.CRUCIFIX), tab(class_7706.field_41060));
        assertEquals(List.of(ModItems.VAMPIRE_HUNTER_SPAWN_EGG, ModItems.VAMPIRE_HUNTER_RANGER_SPAWN_EGG,
                ModItems.VAMPIRE_HUNTER_CHIEF_SPAWN_EGG), tab(class_7706.field_40205));
        assertEquals(List.of(ModItems.VAMPIRE_DAGGER, ModItems.WIDE_BRIM_HAT, ModItems.WIDE_BRIM_HAT_VEIL,
                ModItems.WIDE_BRIM_HAT_RIBBON), tab(class_7706.field_40202));
    }

    /**
     * Fires the tab's modify-entries event into a fresh FabricItemGroupEntries, so only what the
     * mod's listeners add is collected, then maps the display stacks back to their items.
     */
    private static List<class_1792> tab(net.minecraft.class_5321<net.minecraft.class_1761> key) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries);
        return entries.getDisplayStacks().stream().map(class_1799::method_7909).toList();
    }
}
