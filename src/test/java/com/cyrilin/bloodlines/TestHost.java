/*
 * Boots the mod once per JVM the way the host does: the stand-in server and single-player client,
 * then the main and client entrypoints that fabric.mod.json lists. Tests share the one boot, so
 * each joins fresh players, placed 1000 blocks apart so that no test sees another's world.
 */
package com.cyrilin.bloodlines;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

public final class TestHost {
    public static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("bloodlines.json");
    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final class_310 CLIENT = new class_310(SERVER);
    private static int joined;

    static {
        try {
            Files.deleteIfExists(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        CLIENT.field_1687 = new class_638();
    }

    private TestHost() {
    }

    public static class_3218 world() {
        return SERVER.method_30002();
    }

    /** A new survival player joins at a spot of their own; the local client plays them. */
    public static class_3222 join(String name) {
        class_3222 player = new class_3222(SERVER, world(), name);
        player.method_5814(1000.5 * ++joined, class_1937.GROUND_Y, 0.5);
        CLIENT.field_1724 = new class_746(CLIENT.field_1687, name);
        CLIENT.field_1724.method_5826(player.method_5667());
        SERVER.method_3760().method_14570(player);
        return player;
    }

    /** Server ticks, each followed by a client tick. */
    public static void tick(int count) {
        for (int i = 0; i < count; i++) {
            SERVER.method_3748(() -> true);
            CLIENT.method_1574();
        }
    }

    /** Ticks until the server's tick counter is a multiple of ten, as the per-player pass needs. */
    public static void tickToTenth() {
        do {
            tick(1);
        } while (SERVER.method_3780() % 10 != 0);
    }

    public static void setTimeOfDay(long timeOfDay) {
        world().method_29199(timeOfDay);
    }

    /** Writes the config file and reloads it, as /bloodlines reload does. */
    public static void writeConfig(String json) {
        try {
            Files.writeString(CONFIG, json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BloodlinesConfig.load();
    }
}
