/*
 * Plays a werewolf's howl when the client asks for one through HowlC2SPayload. Only a player in
 * werewolf form howls, at most once per howlCooldownSeconds, counted in world ticks per player
 * UUID in the way CrucifixItem counts its window.
 */
package com.cyrilin.bloodlines;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** The werewolf howl, heard by everyone near the player. */
public final class WerewolfHowl {
    private WerewolfHowl() {
    }

    /** World tick of each player's last howl. */
    private static final Map<UUID, Long> LAST_HOWL = new HashMap<>();

    public static void howl(class_3222 player) {
        if (!FactionManager.isWerewolfForm(player)) {
            return;
        }
        class_1937 world = player.method_37908();
        long now = world.method_8510();
        Long last = LAST_HOWL.get(player.method_5667());
        // With howlCooldownSeconds at 3, a howl 59 ticks after the last is ignored and one at 60
        // plays; a cooldown of 0 lets every howl through.
        if (last != null && now - last < BloodlinesConfig.get().howlCooldownSeconds * 20L) {
            return;
        }
        LAST_HOWL.put(player.method_5667(), now);
        // A null player means the sound is sent to everyone near, the howler included.
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15117, class_3419.field_15248, BloodlinesConfig.get().howlVolume, 1.0f);
    }
}
