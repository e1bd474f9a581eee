/*
 * /faction and /bloodlines run through the dispatcher as a player types them, from that player's
 * command source with the operator level the server keeps for them.
 */
package com.cyrilin.bloodlines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.class_2168;
import net.minecraft.class_3222;

class CommandsTest {
    @AfterEach
    void restoreDefaults() {
        TestHost.writeConfig("{}");
        TestHost.setTimeOfDay(0);
    }

    /**
     * Joins a player and records its operator level in the server's table, keyed by UUID, which
     * the permission checks read.
     */
    private static class_3222 op(String name, int level) {
        class_3222 player = TestHost.join(name);
        TestHost.SERVER.method_3760().opLevels.put(player.method_5667(), level);
        return player;
    }

    /**
     * Runs as the player would, from its own command source.
     */
    private static void run(class_3222 player, String command) throws CommandSyntaxException {
        run(player.method_5671(), command);
    }

    private static void run(class_2168 source, String command) throws CommandSyntaxException {
        // Goes straight to the dispatcher, so a refusal surfaces here as CommandSyntaxException,
        // which the tests assert on.
        TestHost.SERVER.method_3734().method_9235().execute(command, source);
    }

    private static String lastMessage(class_3222 player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    @Test
    void factionSetsTheCallerAndAnswers() throws Exception {
        class_3222 player = op("Carmilla", 2);
        // With no name the caller is the target; the reply names the player and the faction id.
        run(player, "faction vampire");
        assertEquals(Faction.VAMPIRE, FactionManager.getFaction(player));
        assertEquals("Carmilla is now: vampire", lastMessage(player));
    }

    @Test
    void targetingAnotherPlayerNeedsLevelTwoOnTopOfTheConfiguredLevel() throws Exception {
        // Level 0 is enough for the caller's own faction, yet naming another player throws at
        // level 0 and works at 2; an unknown name throws even at level 2.
        TestHost.writeConfig("{\"commandPermissionLevel\": 0}");
        class_3222 other = op("Lupin", 0);
        class_3222 low = op("Low", 0);
        run(low, "faction human");
        assertThrows(CommandSyntaxException.class, () -> run(low, "faction werewolf Lupin"));

        class_3222 admin = op("Admin", 2);
        run(admin, "faction werewolf Lupin");
        assertEquals(Faction.WEREWOLF, FactionManager.getFaction(other));
        // Turning werewolf also attaches a fur value to the target.
        assertTrue(other.hasAttached(FactionManager.FUR));
        assertEquals("Lupin is now: werewolf", lastMessage(admin));
        assertThrows(CommandSyntaxException.class, () -> run(admin, "faction werewolf Nobody"));
    }

    @Test
    void statusReportsFactionWolfFormAndFur() throws Exception {
        class_3222 player = op("Remus", 2);
        run(player, "faction werewolf");
        // White is stored as fur 3; status adds "(wolf form)" at 18000 but not at 6000.
        run(player, "faction fur white");
        assertEquals("Fur colour: white", lastMessage(player));
        assertEquals(3, FactionManager.getFur(player));
        TestHost.setTimeOfDay(18000);
        run(player, "faction status");
        assertEquals("You are: werewolf (wolf form), fur: white", lastMessage(player));
        TestHost.setTimeOfDay(6000);
        run(player, "faction status");
        assertEquals("You are: werewolf, fur: white", lastMessage(player));
    }

    @Test
    void reloadPicksUpTheEditedFile() throws Exception {
        class_3222 player = op("Reloader", 2);
        // After the file is edited, reload puts its howlVolume into the live config.
        java.nio.file.Files.writeString(TestHost.CONFIG, "{\"howlVolume\": 5.0}");
        run(player, "bloodlines reload");
        assertEquals(5.0f, BloodlinesConfig.get().howlVolume);
        assertEquals("Bloodlines config reloaded.", lastMessage(player));
        // Unreadable JSON is reported and defaults are used instead; the file is restored to {}
        // right after.
        TestHost.writeConfig("{ not json");
        run(player, "bloodlines reload");
        assertEquals("Could not read bloodlines.json, using defaults.", lastMessage(player));
        TestHost.writeConfig("{}");
    }

    @Test
    void belowTheConfiguredLevelOrFromTheConsoleIsRefused() {
        class_3222 player = op("Plain", 0);
        // Level 0 under the default configured level is refused both commands, and the failed
        // attempt leaves the faction at HUMAN.
        assertThrows(CommandSyntaxException.class, () -> run(player, "faction vampire"));
        assertThrows(CommandSyntaxException.class, () -> run(player, "bloodlines reload"));
        assertEquals(Faction.HUMAN, FactionManager.getFaction(player));
        // The server's own source has no player, and faction status is refused for it too.
        assertThrows(CommandSyntaxException.class, () -> run(TestHost.SERVER.method_3739(), "faction status"));
    }
}
