/*
 * Decides, for one player per call, whether to spawn a vampire-hunter group nearby and where to
 * put it. tryGroup applies the config, difficulty, game mode, chance, sky and crowding checks. It
 * then places a lead hunter at a random point 24 to 39 blocks away and may add rangers and a chief
 * around it. spawnAt holds the column checks shared by every spawn.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1267;
import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;

/**
 * Spawns vampire-hunter groups near hunted players.
 */
public final class HunterSpawner {

    private HunterSpawner() {
    }

    public static int vampireOdds() {
        return BloodlinesConfig.get().hunterSpawnOddsVampire;
    }

    public static int werewolfOdds() {
        return BloodlinesConfig.get().hunterSpawnOddsWerewolf;
    }

    /**
     * Rolls a 1-in-odds chance for a survival player under open sky. On success a hunter spawns
     * 24-39 blocks away, possibly joined by two rangers and a chief.
     */
    public static void tryGroup(class_3218 world, class_3222 player, int odds) {
        if (!BloodlinesConfig.get().huntersEnabled) {
            return;
        }
        if (world.method_8407() == class_1267.field_5801) {
            return;
        }
        if (player.method_7337() || player.method_7325()) {
            return;
        }
        // This is a 1-in-odds chance: the roll in 0..odds-1 must be 0. Odds of 1 always pass,
        // while odds of 200 pass about one call in 200.
        if (world.field_9229.method_43048(odds) != 0) {
            return;
        }
        if (!world.method_8311(player.method_24515())) {
            return;
        }
        // Skip while hunters are already within 64 blocks.
        boolean huntersNearby = !world.method_8390(
                class_1588.class, player.method_5829().method_1014(64), HunterSpawner::isHunter).isEmpty();
        if (huntersNearby) {
            return;
        }
        // Picks a random direction and a distance of 24 plus 0..15, giving 24..39 blocks. The int
        // cast truncates toward zero to pick a block column.
        double angle = world.field_9229.method_43058() * Math.PI * 2;
        double distance = 24 + world.field_9229.method_43048(16);
        int x = (int) (player.method_23317() + Math.cos(angle) * distance);
        int z = (int) (player.method_23321() + Math.sin(angle) * distance);
        // If the leader cannot be placed, no escort spawns either.
        if (!spawnAt(world, ModEntities.VAMPIRE_HUNTER, x, z)) {
            return;
        }
        // One roll picks the group: below the solo share the hunter stays alone, otherwise two
        // rangers join, and past the solo + patrol share a chief comes too.
        int roll = world.field_9229.method_43048(100);
        int solo = BloodlinesConfig.get().hunterSoloPercent;
        int patrol = BloodlinesConfig.get().hunterPatrolPercent;
        if (roll < solo) {
            return;
        }
        spawnNear(world, ModEntities.VAMPIRE_HUNTER_RANGER, x, z);
        spawnNear(world, ModEntities.VAMPIRE_HUNTER_RANGER, x, z);
        // For example, with solo 50 and patrol 30, rolls 0..49 leave the hunter alone. Rolls
        // 50..79 add two rangers, and rolls 80..99 add two rangers and a chief.
        if (roll >= solo + patrol) {
            spawnNear(world, ModEntities.VAMPIRE_HUNTER_CHIEF, x, z);
        }
    }

    private static boolean isHunter(class_1588 entity) {
        // Both hunters and rangers count toward the crowding check.
        return entity instanceof VampireHunterEntity || entity instanceof VampireHunterRangerEntity;
    }

    private static void spawnNear(class_3218 world, class_1299<? extends class_1588> type, int x, int z) {
        // Makes up to four tries at a random offset of -3..3 on each axis around the leader's
        // column. If all four fail, that member is skipped without error.
        for (int attempt = 0; attempt < 4; attempt++) {
            int dx = world.field_9229.method_43048(7) - 3;
            int dz = world.field_9229.method_43048(7) - 3;
            if (spawnAt(world, type, x + dx, z + dz)) {
                return;
            }
        }
    }

    private static boolean spawnAt(class_3218 world, class_1299<? extends class_1588> type, int x, int z) {
        // x >> 4 gives the chunk coordinate and rounds down for negatives, so x = -1 is in chunk
        // -1. Columns in chunks that fail the loaded check are rejected.
        if (!world.method_14178().method_12123(x >> 4, z >> 4)) {
            return false;
        }
        // The spawn height comes from the column's heightmap, so the entity is placed at the top
        // of the surface.
        int y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        class_2338 pos = new class_2338(x, y, z);
        // Neither the spawn block nor the block below may hold any fluid, which keeps hunters off
        // water and lava.
        if (!world.method_8316(pos).method_15769() || !world.method_8316(pos.method_10074()).method_15769()) {
            return false;
        }
        if (!world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074())) {
            return false;
        }
        // Counts as success only when the entity type actually produced an entity.
        return type.method_47821(world, pos, class_3730.field_16467) != null;
    }
}
