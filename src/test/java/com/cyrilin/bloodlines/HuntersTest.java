/*
 * Vampire hunters: the 20-tick spawning pass near hunted players with its checks and group roll,
 * the three kinds with their equipment, attributes and targets, and their renderer's arm poses.
 */
package com.cyrilin.bloodlines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1267;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_4135;
import net.minecraft.class_5617;
import net.minecraft.class_572;

class HuntersTest {
    @AfterEach
    void reset() {
        TestHost.writeConfig("{}");
        TestHost.world().difficulty = class_1267.field_5802;
        TestHost.setTimeOfDay(0);
    }

    /**
     * Every class_1588 within 64 blocks of the player's box counts, so a hunter placed by hand is
     * counted alongside spawned ones.
     */
    private static List<class_1588> huntersNear(class_3222 player) {
        return TestHost.world().method_8390(class_1588.class, player.method_5829().method_1014(64), e -> true);
    }

    /** Joins a player of the faction and runs the server to the next 20-tick spawning pass. */
    private static List<class_1588> afterPass(class_3222 player) {
        // Always ticks at least once, then stops when the tick count is a multiple of 20: from 37
        // it stops at 40, from 40 it runs on to 60.
        do {
            TestHost.tick(1);
        } while (TestHost.SERVER.method_3780() % 20 != 0);
        return huntersNear(player);
    }

    /**
     * Joins a player and sets its faction, leaving the time as the test last set it.
     */
    private static class_3222 hunted(String name, Faction faction) {
        class_3222 player = TestHost.join(name);
        FactionManager.setFaction(player, faction);
        return player;
    }

    @Test
    void aHunterComesForAVampireWithTheGroupTheRollPicks() {
        // hunterSoloPercent at 100 forces the one-hunter roll: a single VampireHunterEntity
        // between 23 and 40 blocks away horizontally.
        TestHost.writeConfig("{\"hunterSpawnOddsVampire\": 1, \"hunterSoloPercent\": 100}");
        class_3222 solo = hunted("Solo", Faction.VAMPIRE);
        List<class_1588> hunters = afterPass(solo);
        assertEquals(1, hunters.size());
        class_1588 hunter = hunters.get(0);
        double distance = Math.hypot(hunter.method_23317() - solo.method_23317(), hunter.method_23321() - solo.method_23321());
        assertTrue(distance >= 23 && distance <= 40, "distance " + distance);
        assertEquals(VampireHunterEntity.class, hunter.getClass());

        // With solo at 0 and patrol at 100 the pass brings three; with both at 0 the roll falls to
        // the chief group of four, two of them rangers and one the chief.
        TestHost.writeConfig("{\"hunterSpawnOddsVampire\": 1, \"hunterSoloPercent\": 0, \"hunterPatrolPercent\": 100}");
        assertEquals(3, afterPass(hunted("Patrolled", Faction.VAMPIRE)).size());
        TestHost.writeConfig("{\"hunterSpawnOddsVampire\": 1, \"hunterSoloPercent\": 0, \"hunterPatrolPercent\": 0}");
        List<class_1588> chief = afterPass(hunted("Chiefed", Faction.VAMPIRE));
        assertEquals(4, chief.size());
        assertEquals(2, chief.stream().filter(VampireHunterRangerEntity.class::isInstance).count());
        assertEquals(1, chief.stream().filter(VampireHunterChiefEntity.class::isInstance).count());
    }

    @Test
    void nothingSpawnsInPeacefulForCreativeUnderARoofOrNearOtherHunters() {
        TestHost.writeConfig("{\"hunterSpawnOddsVampire\": 1}");
        // Each case uses a fresh player: creative mode, a block two above the feet, and an
        // existing ranger two blocks below each stop the pass; the crowded count of 1 is that
        // placed ranger alone.
        class_3222 creative = hunted("Builder", Faction.VAMPIRE);
        creative.creative = true;
        assertEquals(List.of(), afterPass(creative));
        class_3222 roofed = hunted("Indoors", Faction.VAMPIRE);
        class_2338 feet = roofed.method_24515();
        TestHost.world().method_8501(new class_2338(feet.x(), feet.y() + 2, feet.z()), class_2246.field_10340.method_9564());
        assertEquals(List.of(), afterPass(roofed));
        class_3222 crowded = hunted("Crowded", Faction.VAMPIRE);
        ModEntities.VAMPIRE_HUNTER_RANGER.method_47821(TestHost.world(), crowded.method_24515().method_10074().method_10074(), null);
        assertEquals(1, afterPass(crowded).size());
        // Peaceful difficulty stops spawning even with the odds at 1.
        TestHost.world().difficulty = class_1267.field_5801;
        assertEquals(List.of(), afterPass(hunted("Peaceful", Faction.VAMPIRE)));
    }

    @Test
    void aWerewolfDrawsHuntersOnlyInWolfForm() {
        // The same werewolf draws nothing at time 1000 and one hunter at 14000.
        TestHost.writeConfig("{\"hunterSpawnOddsWerewolf\": 1, \"hunterSoloPercent\": 100}");
        class_3222 wolf = hunted("DayWolf", Faction.WEREWOLF);
        TestHost.setTimeOfDay(1000);
        assertEquals(List.of(), afterPass(wolf));
        TestHost.setTimeOfDay(14000);
        assertEquals(1, afterPass(wolf).size());
    }

    @Test
    void theThreeKindsCarryTheirGearAndTargetTheHunted() {
        VampireHunterEntity hunter = new VampireHunterEntity(ModEntities.VAMPIRE_HUNTER, TestHost.world());
        VampireHunterRangerEntity ranger = new VampireHunterRangerEntity(ModEntities.VAMPIRE_HUNTER_RANGER, TestHost.world());
        VampireHunterChiefEntity chief = new VampireHunterChiefEntity(ModEntities.VAMPIRE_HUNTER_CHIEF, TestHost.world());
        // 30, 24 and 40 in the order hunter, ranger, chief; the ranger's 24 is the field_23716 its
        // builder sets.
        assertEquals(List.of(30.0f, 24.0f, 40.0f), List.of(hunter.method_6063(), ranger.method_6063(), chief.method_6063()));
        // The ranger's constructor gives it the main-hand crossbow with a 0.25 drop chance.
        assertTrue(ranger.method_6047().method_31574(class_1802.field_8399));
        assertEquals(0.25f, ranger.dropChances.get(class_1304.field_6173));
        assertTrue(chief.method_6118(class_1304.field_6166).method_31574(class_1802.field_8370));
        // Each spawn egg, in order, must create its matching entity type.
        assertEquals(List.of(ModEntities.VAMPIRE_HUNTER, ModEntities.VAMPIRE_HUNTER_RANGER, ModEntities.VAMPIRE_HUNTER_CHIEF),
                List.of(ModItems.VAMPIRE_HUNTER_SPAWN_EGG, ModItems.VAMPIRE_HUNTER_RANGER_SPAWN_EGG,
                        ModItems.VAMPIRE_HUNTER_CHIEF_SPAWN_EGG).stream()
                        .map(egg -> ((class_1826) egg).method_8015(null)).toList());

        class_3222 vampire = hunted("Prey", Faction.VAMPIRE);
        class_3222 wolf = hunted("Wolf", Faction.WEREWOLF);
        class_3222 human = hunted("Bystander", Faction.HUMAN);
        TestHost.setTimeOfDay(14000);
        // At night each kind's class_1400 goal accepts the vampire and the werewolf and refuses
        // the human.
        for (class_1308 mob : List.of(hunter, ranger, chief)) {
            class_1400<?> goal = (class_1400<?>) mob.field_6185.goals.stream().map(class_4135::method_19058)
                    .filter(class_1400.class::isInstance).findFirst().orElseThrow();
            assertTrue(goal.canTarget(mob, vampire) && goal.canTarget(mob, wolf));
            assertFalse(goal.canTarget(mob, human));
        }
        TestHost.setTimeOfDay(6000);
        // By day the werewolf leaves wolf form, so the ranger's second target goal, registered
        // after class_1399, refuses it.
        assertFalse(((class_1400<?>) ranger.field_6185.goals.get(1).method_19058()).canTarget(ranger, wolf));
    }

    @Test
    void aChargingRangerHoldsTheCrossbowChargeOnItsMainArmOnly() {
        // The renderer comes from the client's registry, built by the same factory the game would
        // call.
        class_5617<VampireHunterRangerEntity> factory = EntityRendererRegistry.get(ModEntities.VAMPIRE_HUNTER_RANGER);
        var renderer = (com.cyrilin.bloodlines.client.HunterRenderer<VampireHunterRangerEntity>)
                factory.create(new class_5617.class_5618());
        VampireHunterRangerEntity ranger = new VampireHunterRangerEntity(ModEntities.VAMPIRE_HUNTER_RANGER, TestHost.world());
        // While charging, the renderer sets field_3395 to field_3405 and field_3399 to field_3409;
        // once charging stops, field_3395 becomes field_3408.
        ranger.method_7110(true);
        renderer.method_4054(ranger, 0, 0, null, null, 0);
        assertEquals(class_572.class_573.field_3405, renderer.method_4038().field_3395);
        assertEquals(class_572.class_573.field_3409, renderer.method_4038().field_3399);
        ranger.method_7110(false);
        renderer.method_4054(ranger, 0, 0, null, null, 0);
        assertEquals(class_572.class_573.field_3408, renderer.method_4038().field_3395);
        // The texture path comes from the "vampire_hunter_ranger" name the client registers the
        // renderer with.
        assertEquals("bloodlines:textures/entity/vampire_hunter_ranger.png", renderer.method_3931(ranger).toString());
    }
}
