/*
 * A vampire's and a werewolf's life on the server tick, the three use callbacks of ServerEvents and
 * the howl, run the way the game fires them.
 */
package com.cyrilin.bloodlines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrilin.bloodlines.client.BloodlinesClient;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_4174;

/**
 * Time of day and BloodlinesApi.werewolfMaxTier are shared by every test, so reset puts both back
 * after each test.
 */
class LifeTest {
    @AfterEach
    void reset() {
        TestHost.setTimeOfDay(0);
        // Clearing the cap keeps the cap test's lambda from limiting werewolves in later tests.
        BloodlinesApi.werewolfMaxTier = null;
    }

    private static class_3222 joinAs(String name, Faction faction) {
        class_3222 player = TestHost.join(name);
        FactionManager.setFaction(player, faction);
        return player;
    }

    private static int amplifier(class_3222 player, net.minecraft.class_6880<net.minecraft.class_1291> effect) {
        // Throws when the effect is absent, so a missing effect fails the test as well.
        return player.method_6112(effect).method_5578();
    }

    private static long howls(class_3222 player) {
        // Players join 1000 blocks apart, so the x coordinate alone tells whose howl a recorded
        // field_15117 sound was.
        return TestHost.world().sounds.stream()
                .filter(sound -> sound.sound() == class_3417.field_15117 && sound.x() == player.method_23317()).count();
    }

    private static boolean burnsByDay(class_3222 player) {
        // These tests use 6000 as day. The tick must land on a multiple of ten because the
        // per-player pass only runs then. A positive method_20802 is what counts as burning.
        TestHost.setTimeOfDay(6000);
        TestHost.tickToTenth();
        return player.method_20802() > 0;
    }

    @Test
    void aVampireSeesInTheDarkAndBurnsInOpenSunlight() {
        class_3222 bare = joinAs("Bare", Faction.VAMPIRE);
        assertTrue(burnsByDay(bare));
        // An unshielded vampire burns, and also has field_5925.
        assertNotNull(bare.method_6112(class_1294.field_5925));

        // Each shield gets its own player so that only one applies at a time: creative mode, being
        // wet, and a block overhead.
        class_3222 creative = joinAs("Creative", Faction.VAMPIRE);
        creative.creative = true;
        class_3222 wet = joinAs("Wet", Faction.VAMPIRE);
        wet.wet = true;
        class_3222 roofed = joinAs("Roofed", Faction.VAMPIRE);
        class_2338 feet = roofed.method_24515();
        // A field_10340 block three above the feet is enough to cover this player from the sky.
        TestHost.world().method_8501(new class_2338(feet.x(), feet.y() + 3, feet.z()), class_2246.field_10340.method_9564());
        for (class_3222 player : new class_3222[]{creative, wet, roofed}) {
            // The player's name is passed as the failure message, so a failure shows which shield
            // did not work.
            assertEquals(false, burnsByDay(player), player.method_5477().getString());
        }
        // Every hat variant worn in slot field_6169 shields on its own, each on a freshly joined
        // player.
        for (class_1792 hat : new class_1792[]{ModItems.WIDE_BRIM_HAT, ModItems.WIDE_BRIM_HAT_VEIL, ModItems.WIDE_BRIM_HAT_RIBBON}) {
            class_3222 hatted = joinAs("Hatted", Faction.VAMPIRE);
            hatted.method_5673(class_1304.field_6169, new class_1799(hat));
            assertEquals(false, burnsByDay(hatted));
        }
    }

    @Test
    void aWerewolfIsToldOfMoonriseAndDawn() {
        class_3222 wolf = joinAs("Moonlit", Faction.WEREWOLF);
        // Ticking once at day 6000 before night lets the werewolf pass from day into night, which
        // the moonrise message needs. Day 1 is not a full moon.
        TestHost.setTimeOfDay(24000 + 6000);
        TestHost.tickToTenth();
        TestHost.setTimeOfDay(24000 + 14000);
        TestHost.tickToTenth();
        assertEquals("The moon rises... you transform.", wolf.messages.get(wolf.messages.size() - 1).getString());
        // An ordinary moonrise plays at volume 1.5 and a full moon at 2.0.
        assertEquals(1.5f, TestHost.world().sounds.get(TestHost.world().sounds.size() - 1).volume());
        // 23500 on the same day lies after the default night end of 23000, so dawn is announced.
        TestHost.setTimeOfDay(24000 + 23500);
        TestHost.tickToTenth();
        assertEquals("Dawn breaks... you return to human form.", wolf.messages.get(wolf.messages.size() - 1).getString());

        class_3222 full = joinAs("FullMoon", Faction.WEREWOLF);
        // Day 8 falls on the same point of the game's eight-day moon cycle as day 0, so it is a
        // full moon.
        TestHost.setTimeOfDay(8 * 24000 + 6000);
        TestHost.tickToTenth();
        TestHost.setTimeOfDay(8 * 24000 + 14000);
        TestHost.tickToTenth();
        assertEquals("The full moon rises... you transform, stronger than ever.",
                full.messages.get(full.messages.size() - 1).getString());
        assertEquals(2.0f, TestHost.world().sounds.get(TestHost.world().sounds.size() - 1).volume());
        // Cured by night and turned again by day, the werewolf is told of no dawn.
        FactionManager.setFaction(full, Faction.HUMAN);
        TestHost.setTimeOfDay(9 * 24000 + 6000);
        TestHost.tickToTenth();
        FactionManager.setFaction(full, Faction.WEREWOLF);
        TestHost.tickToTenth();
        assertEquals("The full moon rises... you transform, stronger than ever.",
                full.messages.get(full.messages.size() - 1).getString());
    }

    @Test
    void wolfFormEffectsFollowTheTierTheFullMoonAndTheApiCap() {
        class_3222 wolf = joinAs("Tier", Faction.WEREWOLF);
        TestHost.setTimeOfDay(24000 + 14000);
        TestHost.tickToTenth();
        // On an ordinary night the wolf form has field_5904 at amplifier 1 and field_5907 at 0. At
        // 14000 on day 0, a full moon, both rise by one.
        assertEquals(1, amplifier(wolf, class_1294.field_5904));
        assertEquals(0, amplifier(wolf, class_1294.field_5907));

        class_3222 full = joinAs("FullTier", Faction.WEREWOLF);
        TestHost.setTimeOfDay(14000);
        TestHost.tickToTenth();
        assertEquals(2, amplifier(full, class_1294.field_5904));
        assertEquals(1, amplifier(full, class_1294.field_5907));

        // A cap of 1 for every entity lowers field_5904 to 0 but leaves field_5914 at 2, so the
        // cap acts on some effects and not on others.
        BloodlinesApi.werewolfMaxTier = entity -> 1;
        class_3222 capped = joinAs("Capped", Faction.WEREWOLF);
        TestHost.tickToTenth();
        assertEquals(0, amplifier(capped, class_1294.field_5904));
        assertEquals(2, amplifier(capped, class_1294.field_5914));
    }

    @Test
    void theHowlPlaysOncePerCooldownAndOnlyForANightWerewolf() {
        class_3222 wolf = joinAs("Howling", Faction.WEREWOLF);
        TestHost.setTimeOfDay(14000);
        // Two presses one tick apart give one howl, because the second falls within the cooldown.
        // The press 60 ticks later howls again.
        SyncTest.press(BloodlinesClient.HOWL_KEY);
        SyncTest.press(BloodlinesClient.HOWL_KEY);
        assertEquals(1, howls(wolf));
        TestHost.tick(60);
        SyncTest.press(BloodlinesClient.HOWL_KEY);
        assertEquals(2, howls(wolf));

        // By day a press does nothing even though the cooldown has passed. A human at night stays
        // silent too.
        TestHost.setTimeOfDay(6000);
        TestHost.tick(60);
        SyncTest.press(BloodlinesClient.HOWL_KEY);
        assertEquals(2, howls(wolf));
        class_3222 human = joinAs("Quiet", Faction.HUMAN);
        TestHost.setTimeOfDay(14000);
        SyncTest.press(BloodlinesClient.HOWL_KEY);
        assertEquals(0, howls(human));
    }

    @Test
    void aVampiresDietIsBloodOnly() {
        class_3222 vampire = joinAs("Diet", Faction.VAMPIRE);
        // Food 10 leaves room to eat, so the refusals below come from the diet and not from a full
        // bar.
        vampire.method_7344().method_7580(10);
        // An ordinary food item built here with nutrition 5. Using it through the interaction
        // manager is refused for a vampire.
        class_1792 bread = new class_1792(new class_1792.class_1793().method_19265(
                new class_4174.class_4175().method_19238(5).method_19242()));
        class_1799 stack = new class_1799(bread);
        vampire.method_6122(class_1268.field_5808, stack);
        assertEquals(class_1269.field_5814, vampire.field_13974.method_14256(vampire, TestHost.world(), stack, class_1268.field_5808));

        // A cake block placed away from the players checks the second use path, UseBlockCallback,
        // which is also refused.
        class_2338 cake = new class_2338(5000, 64, 5000);
        TestHost.world().method_8501(cake, class_2246.field_10183.method_9564());
        assertEquals(class_1269.field_5814, UseBlockCallback.EVENT.invoker().interact(vampire, TestHost.world(),
                class_1268.field_5808, new class_3965(cake, class_2350.field_11036)));

        // This human never went through the food-lowering step, and the blood bottle is refused.
        class_3222 full = joinAs("Sated", Faction.HUMAN);
        class_1799 bottle = new class_1799(ModItems.BLOOD_BOTTLE);
        full.method_6122(class_1268.field_5808, bottle);
        assertEquals(class_1269.field_5814, full.field_13974.method_14256(full, TestHost.world(), bottle, class_1268.field_5808));
    }

    @Test
    void aSneakingVampireFeedsOnALivingMobButNotAnArmorStand() {
        class_3222 vampire = joinAs("Feeder", Faction.VAMPIRE);
        // Feeding needs the vampire to sneak and to have room in the food bar.
        vampire.method_5660(true);
        vampire.method_7344().method_7580(10);
        VampireHunterEntity mob = new VampireHunterEntity(ModEntities.VAMPIRE_HUNTER, TestHost.world());
        // One feed returns field_5812, takes the hunter from its registered 30 health to 27, and
        // raises food from 10 to 13.
        assertEquals(class_1269.field_5812, UseEntityCallback.EVENT.invoker().interact(vampire, TestHost.world(),
                class_1268.field_5808, mob, null));
        assertEquals(27.0f, mob.method_6032());
        assertEquals(13, vampire.method_7344().method_7586());
        assertEquals(class_3417.field_20613, TestHost.world().sounds.get(TestHost.world().sounds.size() - 1).sound());

        class_1531 stand = new class_1531(class_1299.field_6131, TestHost.world());
        // An armor stand gives field_5811, unlike the refusal field_5814 that a full vampire gets
        // below.
        assertEquals(class_1269.field_5811, UseEntityCallback.EVENT.invoker().interact(vampire, TestHost.world(),
                class_1268.field_5808, stand, null));
        // At food 20 the same mob is refused and its health stays 27.
        vampire.method_7344().method_7580(20);
        assertEquals(class_1269.field_5814, UseEntityCallback.EVENT.invoker().interact(vampire, TestHost.world(),
                class_1268.field_5808, mob, null));
        assertEquals(27.0f, mob.method_6032());
    }
}
