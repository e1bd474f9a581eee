/*
 * Mod entry point. It loads the config first, so later init steps read validated values, then
 * initialises factions, components, recipes, entities, items, server events and commands in that
 * order.
 */
package com.cyrilin.bloodlines;

import net.fabricmc.api.ModInitializer;

public class Bloodlines implements ModInitializer {
    public static final String MOD_ID = "bloodlines";

    @Override
    public void onInitialize() {
        BloodlinesConfig.load();
        FactionManager.init();
        ModComponents.init();
        ModRecipes.init();
        ModEntities.init();
        ModItems.init();
        ServerEvents.init();
        BloodlinesCommands.register();
    }
}
