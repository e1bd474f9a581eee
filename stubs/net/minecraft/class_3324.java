// Stand-in for Minecraft 1.21.1's PlayerManager (class_3324): who is online, their operator levels, joins, leaves and respawns.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    /** Operator permission level by player; absent means 0. */
    public final Map<UUID, Integer> opLevels = new HashMap<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /** A player joins: into the list and the world, a connection of its own, then Fabric's JOIN. */
    public void method_14570(class_3222 player) {
        players.add(player);
        player.method_37908().method_8649(player);
        player.field_13987 = new class_3244(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987,
                payload -> ServerPlayNetworking.send(player, payload), server);
    }

    /** A player leaves: Fabric's DISCONNECT, then out of the list and the world. */
    public void method_14611(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        players.remove(player);
        player.method_37908().entities.remove(player);
    }

    /** A new player object takes the old one's place, with Fabric's COPY_FROM and AFTER_RESPAWN. */
    public class_3222 method_14556(class_3222 old, boolean alive) {
        class_3222 now = new class_3222(server, (class_3218) old.method_37908(), old.method_5477().getString());
        now.method_5826(old.method_5667());
        now.field_13987 = old.field_13987;
        now.copyAttachmentsOnDeath(old);
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, now, alive);
        players.set(players.indexOf(old), now);
        old.method_37908().entities.remove(old);
        now.method_37908().method_8649(now);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, now, alive);
        return now;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.method_5477().getString().equals(name)) {
                return player;
            }
        }
        return null;
    }
}
