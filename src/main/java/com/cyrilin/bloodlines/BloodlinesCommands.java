/*
 * Registers the /faction command tree and /bloodlines reload with Brigadier through Fabric's
 * registration callback. /faction gets one literal per Faction, named by its key, with an optional
 * player target. It also has status and one fur literal per FUR_NAMES entry, and set carries out
 * every faction change. Permission checks call BloodlinesConfig.get() each time, so a reload
 * changes who may run them.
 */
package com.cyrilin.bloodlines;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public final class BloodlinesCommands {
    private BloodlinesCommands() {
    }

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("faction");
            for (Faction faction : Faction.values()) {
                // The branch's requires also gates the nested target node, so targeting needs both
                // levels. For example, a configured level of 3 demands 3 even though the target
                // node asks only for 2.
                LiteralArgumentBuilder<class_2168> branch = class_2170.method_9247(faction.key)
                        // Self-assignment needs the configured permission level.
                        .requires(source -> source.method_9259(BloodlinesConfig.get().commandPermissionLevel))
                        .executes(ctx -> set(ctx.getSource(), ctx.getSource().method_9207(), faction))
                        .then(class_2170.method_9244("player", class_2186.method_9305())
                                // Targeting another player additionally needs level 2.
                                .requires(source -> source.method_9259(2))
                                .executes(ctx -> set(ctx.getSource(),
                                        class_2186.method_9315(ctx, "player"), faction)));
                root.then(branch);
            }

            // status has no requires, so it has no permission gate.
            root.then(class_2170.method_9247("status")
                    .executes(ctx -> {
                        class_3222 player = ctx.getSource().method_9207();
                        Faction faction = FactionManager.getFaction(player);
                        boolean werewolf = FactionManager.isWerewolfForm(player);
                        // The fur part appears only for werewolves, and getFur's value is used
                        // directly as a FUR_NAMES index.
                        String status = "You are: " + faction.key
                                + (werewolf ? " (wolf form)" : "")
                                + (faction == Faction.WEREWOLF
                                ? ", fur: " + FactionManager.FUR_NAMES[FactionManager.getFur(player)] : "");
                        ctx.getSource().method_9226(() -> class_2561.method_43470(status), false);
                        return 1;
                    }));

            LiteralArgumentBuilder<class_2168> fur = class_2170.method_9247("fur")
                    .requires(source -> source.method_9259(BloodlinesConfig.get().commandPermissionLevel));
            for (int i = 0; i < FactionManager.FUR_NAMES.length; i++) {
                // The loop counter is copied to a final local because the lambda can't capture a
                // variable that changes.
                final int index = i;
                fur.then(class_2170.method_9247(FactionManager.FUR_NAMES[i])
                        .executes(ctx -> {
                            class_3222 player = ctx.getSource().method_9207();
                            // This sets fur on the caller only, for any faction.
                            FactionManager.setFur(player, index);
                            ctx.getSource().method_9226(
                                    () -> class_2561.method_43470("Fur colour: " + FactionManager.FUR_NAMES[index]), false);
                            return 1;
                        }));
            }
            root.then(fur);
            dispatcher.register(root);

            // Config reload, permission level 2.
            dispatcher.register(class_2170.method_9247("bloodlines")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9247("reload")
                            .executes(ctx -> {
                                // Reload replaces the config instance; anything that calls get()
                                // afterwards sees the new values, or the defaults if the file
                                // couldn't be read.
                                if (!BloodlinesConfig.load()) {
                                    ctx.getSource().method_9213(
                                            class_2561.method_43470("Could not read bloodlines.json, using defaults."));
                                    return 0;
                                }
                                ctx.getSource().method_9226(
                                        () -> class_2561.method_43470("Bloodlines config reloaded."), true);
                                return 1;
                            })));
        });
    }

    /**
     * Shared by the self and targeted forms; the feedback names the target, not the source.
     */
    private static int set(class_2168 source, class_3222 target, Faction faction) {
        FactionManager.setFaction(target, faction);
        source.method_9226(() -> class_2561.method_43470(target.method_5477().getString() + " is now: " + faction.key), true);
        return 1;
    }
}
