// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218): the server's world, its ticking, chunks and particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_3215 chunkManager = new class_3215(this);
    /** Every particle burst spawned, for the host to read. */
    public final List<SpawnedParticles> particles = new ArrayList<>();

    /** Particles spawned at a position. */
    public record SpawnedParticles(class_2394 type, double x, double y, double z, int count) {
    }

    public class_3218(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player) {
                players.add(player);
            }
        }
        return players;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    /** One tick: the clock and the time of day advance. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        if (!dimension.method_29960()) {
            timeOfDay++;
        }
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX,
            double deltaY, double deltaZ, double speed) {
        particles.add(new SpawnedParticles(particle, x, y, z, count));
        return count;
    }
}
