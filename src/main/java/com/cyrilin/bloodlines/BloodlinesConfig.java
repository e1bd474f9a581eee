/*
 * Holds every setting as a public field filled by Gson from JSON, kept as one static instance.
 * load reads the file or falls back to defaults, clamps every field in validate, swaps in the new
 * instance and writes it back, so the file lists the values actually in use. A file that can't be
 * read is left as it is for its owner to mend. Bad values are corrected rather than rejected, and
 * a field missing from the JSON keeps its initializer default.
 */
package com.cyrilin.bloodlines;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Mod config, loaded from {@code bloodlines.json} in the config directory.
 * Validated and written back on every load that could read it, including
 * {@code /bloodlines reload}. Read all knobs through {@link #get()} — the
 * instance is replaced wholesale on reload.
 */
public final class BloodlinesConfig {
	// --- Command access ---

	/** Permission level required for the /faction subcommands. */
	public int commandPermissionLevel = 2;

	// --- Night ---
	// Day-time tick bounds of the night; nightStartTick must stay below
	// nightEndTick, otherwise both reset to their defaults.
	public int nightStartTick = 13000;
	/**
	 * If start is 20000 and end is 15000, the order check fails and both reset to 13000 and 23000.
	 */
	public int nightEndTick = 23000;
	/** Whether the full moon grants werewolves an extra tier. */
	public boolean fullMoonExtraTier = true;

	// --- Hunters ---

	/** Master switch for hunter spawning. */
	public boolean huntersEnabled = true;
	/** 1-in-N hunter spawn odds against vampires. */
	public int hunterSpawnOddsVampire = 150;
	/** Same, against werewolves. */
	public int hunterSpawnOddsWerewolf = 400;
	/** Percent of hunter spawns that are a single hunter. */
	public int hunterSoloPercent = 60;
	/** Percent of hunter spawns that are a patrol; capped at 100 minus hunterSoloPercent. */
	public int hunterPatrolPercent = 30;

	// --- Bat energy ---

	/** Bat-form flight speed. */
	public float batFlySpeed = 0.04F;
	/** Bolts an exhausted bat must recover before it can fly again (two energy points each). */
	public int batFlyAgainBolts = 3;
	/** Energy drain multiplier while sprinting in flight. */
	public int batSprintDrainMultiplier = 2;

	// --- Werewolf howl ---

	/** Seconds between howls (0 = no cooldown). */
	public int howlCooldownSeconds = 3;
	/** Howl sound volume. */
	public float howlVolume = 3.0F;

	// --- Crucifix ---

	/** Crucifix confirmation time in seconds. */
	public int crucifixConfirmSeconds = 5;

	/**
	 * load replaces this reference rather than editing fields, so code holding an older instance
	 * keeps the older values.
	 */
	private static BloodlinesConfig instance = new BloodlinesConfig();

	public static BloodlinesConfig get() {
		return instance;
	}

	/**
	 * Loads the config file (defaults if missing or unreadable), validates it,
	 * installs it as the live instance and writes it back unless it was unreadable.
	 * Returns false when the file was there but couldn't be read.
	 */
	public static boolean load() {
		Path file = FabricLoader.getInstance().getConfigDir().resolve("bloodlines.json");
		// null covers a missing file, a read or parse error, and an empty file, for which Gson
		// returns null.
		BloodlinesConfig loaded = null;
		boolean readable = true;
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				loaded = new Gson().fromJson(reader, BloodlinesConfig.class);
			} catch (Exception e) {
				System.err.println("[Bloodlines] Could not read " + file + ", using defaults: " + e);
				readable = false;
			}
		}
		if (loaded == null) {
			loaded = new BloodlinesConfig();
		}
		// Validation runs before publishing, so get() never returns unclamped values.
		loaded.validate();
		instance = loaded;
		if (!readable) {
			return false;
		}

		try {
			// Write errors are only logged, and the loaded values stay active.
			Files.createDirectories(file.getParent());
			try (Writer writer = Files.newBufferedWriter(file)) {
				new GsonBuilder().setPrettyPrinting().create().toJson(loaded, writer);
			}
		} catch (Exception e) {
			System.err.println("[Bloodlines] Could not write " + file + ": " + e);
		}
		return true;
	}

	private void validate() {
		commandPermissionLevel = clamp(commandPermissionLevel, 0, 4);
		nightStartTick = clamp(nightStartTick, 0, 23999);
		nightEndTick = clamp(nightEndTick, 1, 24000);
		if (nightStartTick >= nightEndTick) {
			nightStartTick = 13000;
			nightEndTick = 23000;
		}
		hunterSpawnOddsVampire = clamp(hunterSpawnOddsVampire, 1, 1_000_000);
		hunterSpawnOddsWerewolf = clamp(hunterSpawnOddsWerewolf, 1, 1_000_000);
		hunterSoloPercent = clamp(hunterSoloPercent, 0, 100);
		// The patrol bound uses the already clamped solo value, so this order matters. With solo
		// 80 and patrol 30, patrol becomes 20, keeping the sum at most 100.
		hunterPatrolPercent = clamp(hunterPatrolPercent, 0, 100 - hunterSoloPercent);
		// Float fields are clamped inline because clamp takes ints.
		batFlySpeed = Math.max(0.005F, Math.min(0.5F, batFlySpeed));
		// This keeps BatEnergy's flyAgainThreshold between 2 and 20.
		batFlyAgainBolts = clamp(batFlyAgainBolts, 1, 10);
		batSprintDrainMultiplier = clamp(batSprintDrainMultiplier, 1, 4);
		howlCooldownSeconds = clamp(howlCooldownSeconds, 0, 600);
		howlVolume = Math.max(0.1F, Math.min(10.0F, howlVolume));
		crucifixConfirmSeconds = clamp(crucifixConfirmSeconds, 1, 60);
	}

	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}
}
