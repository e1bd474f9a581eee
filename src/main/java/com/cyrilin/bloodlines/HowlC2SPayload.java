/*
 * Defines the empty client-to-server packet that FactionManager.init sends to WerewolfHowl.howl
 * for the sending player.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Client->server trigger for a werewolf's howl (empty payload). */
public record HowlC2SPayload() implements class_8710 {
    public static final class_8710.class_9154<HowlC2SPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("bloodlines", "howl"));
    /**
     * Built from one fixed instance, so the packet carries no data and every decode yields that
     * same value.
     */
    public static final class_9139<class_9129, HowlC2SPayload> CODEC =
            class_9139.method_56431(new HowlC2SPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
