/*
 * Moves a vampire player into and out of bat form on the server. toggle screens the request; enter
 * adds the UUID to FactionManager.BAT_SERVER, applies a scale modifier and sets flight from
 * BatEnergy.onEnter. exit undoes each of those steps, with the Reason deciding which messages and
 * effects follow. Both end with FactionManager.sync unless the exit is SILENT.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1656;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

/**
 * The vampire bat form: shrinks the player and grants flight, limited by
 * {@link BatEnergy}. Bat state is tracked in {@link FactionManager#BAT_SERVER}.
 */
public final class BatForm {
    private BatForm() {
    }

    /** Why the form is being exited — decides the revert message/effects. */
    public enum Reason {
        MANUAL,
        /** Forced revert at dawn, with a status effect. */
        DAWN,
        /** Revert without client updates, messages or effects. */
        SILENT
    }

    /**
     * A fixed identifier lets enter detect an existing modifier and lets exit remove exactly this
     * one.
     */
    private static final class_2960 SCALE_ID = class_2960.method_60655(Bloodlines.MOD_ID, "bat_form_scale");
    /** Scale modifier added while in bat form. */
    private static final double SCALE_CHANGE = -0.5;
    /**
     * Written back on exit, and on FactionManager's join reset, regardless of the speed the player had
     * before entering.
     */
    static final float DEFAULT_FLY_SPEED = 0.05F;

    public static boolean isBat(class_3222 player) {
        return FactionManager.BAT_SERVER.contains(player.method_5667());
    }

    public static void toggle(class_3222 player) {
        // An active bat always reverts, skipping the method_7325, faction and night checks, so
        // leaving the form never depends on those conditions.
        if (isBat(player)) {
            exit(player, Reason.MANUAL);
            return;
        }
        // Players for whom method_7325() is true are turned away without a message.
        if (player.method_7325()) {
            return;
        }
        if (FactionManager.getFaction(player) != Faction.VAMPIRE) {
            player.method_7353(class_2561.method_43470("Only vampires can turn into bats."), true);
            return;
        }
        if (!FactionManager.isNight(player.method_37908())) {
            player.method_7353(class_2561.method_43470("You can only turn into a bat at night."), true);
            return;
        }
        enter(player);
    }

    public static void enter(class_3222 player) {
        player.method_5848();
        FactionManager.BAT_SERVER.add(player.method_5667());

        class_1324 scale = player.method_5996(class_5134.field_47760);
        // The has-modifier check keeps a repeated enter from adding the same ID twice; a null
        // attribute just skips scaling.
        if (scale != null && !scale.method_6196(SCALE_ID)) {
            scale.method_26835(new class_1322(SCALE_ID, SCALE_CHANGE, class_1322.class_1323.field_6331));
        }

        // An exhausted bat still enters the form, but with both ability flags false.
        boolean canFly = BatEnergy.onEnter(player);
        class_1656 abilities = player.method_31549();
        abilities.field_7479 = canFly;
        abilities.field_7478 = canFly;
        // Speed comes from the live config at entry, so a reload affects only later entries.
        abilities.method_7248(BloodlinesConfig.get().batFlySpeed);
        player.method_7355();

        FactionManager.sync(player);
        player.method_7353(class_2561.method_43470(canFly ? "You turn into a bat." : "You turn into a bat, but you're too tired to fly."), true);
    }

    public static void exit(class_3222 player, Reason reason) {
        // The removal doubles as the guard, so exit on a non-bat, or a second exit, does nothing.
        if (!FactionManager.BAT_SERVER.remove(player.method_5667())) {
            return;
        }
        BatEnergy.onExit(player);

        class_1324 scale = player.method_5996(class_5134.field_47760);
        if (scale != null) {
            scale.method_6200(SCALE_ID);
        }

        class_1656 abilities = player.method_31549();
        // Players for whom method_7337() or method_7325() is true keep their flight flags
        // untouched.
        if (!player.method_7337() && !player.method_7325()) {
            abilities.field_7479 = false;
            abilities.field_7478 = false;
        }
        // The speed reset applies to every player, including those whose flags were kept.
        abilities.method_7248(DEFAULT_FLY_SPEED);

        // Avoid fall damage from transforming mid-air.
        player.field_6017 = 0.0F;

        // SILENT still removes the form, the scale and flight; it skips only method_7355, the
        // messages, the effect and sync.
        if (reason == Reason.SILENT) {
            return;
        }
        player.method_7355();
        if (reason == Reason.DAWN) {
            // This is the same class_1294.field_5906 effect BatEnergy uses, but with duration 200
            // instead of the 40 it reapplies.
            player.method_6092(new class_1293(class_1294.field_5906, 200, 0, true, false, true));
            player.method_7353(class_2561.method_43470("Dawn is coming... you return to human form."), true);
        } else {
            player.method_7353(class_2561.method_43470("You return to human form."), true);
        }
        FactionManager.sync(player);
    }
}
