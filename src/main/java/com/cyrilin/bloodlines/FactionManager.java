/*
 * Holds every player's faction, werewolf fur and bat-form state and keeps clients up to date. On
 * the server, faction and fur live in persistent attachments and bat form in BAT_SERVER. On the
 * client the same reads go to the CLIENT_* maps filled from FactionSyncPayload, so getFaction,
 * getFur and isBatForm answer on either side. Each state change goes through syncNowAndSoon, which
 * sends to the player and everyone tracking them and queues one repeat that tickSync sends five
 * ticks later. tickSync also resends every online player every 100 ticks.
 */
package com.cyrilin.bloodlines;

import com.mojang.serialization.Codec;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Owns faction state: the persistent faction attachment, client-side caches, night detection,
 * and networking of faction changes to viewers.
 */
public final class FactionManager {

    /** 0 = human, 1 = vampire, 2 = werewolf. Persistent, survives death and reconnects. */
    public static final AttachmentType<Integer> FACTION = AttachmentRegistry.<Integer>builder()
            .persistent(Codec.INT)
            .copyOnDeath()
            .initializer(() -> 0)
            .buildAndRegister(class_2960.method_60655("bloodlines", "faction"));

    /** Werewolf fur variant id (index into FUR_NAMES), rolled when someone becomes a werewolf. */
    public static final AttachmentType<Integer> FUR = AttachmentRegistry.<Integer>builder()
            .persistent(Codec.INT)
            .copyOnDeath()
            .initializer(() -> 0)
            .buildAndRegister(class_2960.method_60655("bloodlines", "fur"));

    /**
     * Fur values are indexes into this array, so its order matters; getFur turns anything outside
     * 0..4 into 0.
     */
    public static final String[] FUR_NAMES = {"gray", "brown", "tawny", "white", "black"};

    /** Client-side caches (servers don't use these). */
    public static final Map<UUID, Integer> CLIENT_FACTIONS = new ConcurrentHashMap<>();
    public static final Map<UUID, Integer> CLIENT_FUR = new ConcurrentHashMap<>();
    /** Players currently in bat form (authoritative set on the server). */
    public static final Set<UUID> BAT_SERVER = ConcurrentHashMap.newKeySet();
    /**
     * Filled on the client from received payloads, mirroring BAT_SERVER.
     */
    public static final Set<UUID> CLIENT_BAT = ConcurrentHashMap.newKeySet();
    /** Server-only: players to re-broadcast after a countdown of ticks. */
    private static final Map<UUID, Integer> PENDING_SYNC = new ConcurrentHashMap<>();

    private FactionManager() {
    }

    /**
     * Registers the three payload types and the two client-to-server receivers. It then hooks the
     * join, disconnect, respawn-copy, respawn, world-change and tracking events so that state is
     * sent again whenever a client may have missed it.
     */
    public static void init() {
        PayloadTypeRegistry.playS2C().register(FactionSyncPayload.ID, FactionSyncPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(BatEnergyS2CPayload.ID, BatEnergyS2CPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(BatToggleC2SPayload.ID, BatToggleC2SPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(BatToggleC2SPayload.ID,
                (payload, context) -> BatForm.toggle(context.player()));
        PayloadTypeRegistry.playC2S().register(HowlC2SPayload.ID, HowlC2SPayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(HowlC2SPayload.ID,
                (payload, context) -> WerewolfHowl.howl(context.player()));

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            // A survival vampire who joins outside bat form but is still allowed to fly
            // loses the flight ability and gets the default fly speed back.
            if (!BAT_SERVER.contains(player.method_5667()) && getFaction(player) == Faction.VAMPIRE
                    && !player.method_7337() && !player.method_7325()
                    && player.method_31549().field_7478) {
                player.method_31549().field_7478 = false;
                player.method_31549().field_7479 = false;
                player.method_31549().method_7248(BatForm.DEFAULT_FLY_SPEED);
                player.method_7355();
            }
            // Runs after the flight reset, so the client gets the current state on join plus one
            // delayed repeat.
            syncNowAndSoon(player);
        });
        // Disconnect/quit: leave bat form silently.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
                BatForm.exit(handler.field_14140, BatForm.Reason.SILENT));
        // Copies faction and fur to the new player object only when the old one had them. A human,
        // whose faction attachment is removed, gets the initializer default 0.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            if (oldPlayer.hasAttached(FACTION)) {
                newPlayer.setAttached(FACTION, oldPlayer.getAttachedOrElse(FACTION, 0));
            }
            if (oldPlayer.hasAttached(FUR)) {
                newPlayer.setAttached(FUR, oldPlayer.getAttachedOrElse(FUR, 0));
            }
        });
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // A respawned player always starts out of bat form. The set entry is cleared before
            // the sync so the payload reports bat form as 0.
            BAT_SERVER.remove(newPlayer.method_5667());
            syncNowAndSoon(newPlayer);
        });
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) ->
                syncNowAndSoon(player));
        // When a viewer starts tracking a player, only that viewer is sent the tracked player's
        // current state. Players coming into range therefore see the right faction, fur and bat
        // form.
        EntityTrackingEvents.START_TRACKING.register((tracked, viewer) -> {
            if (tracked instanceof class_3222 other) {
                ServerPlayNetworking.send(viewer, FactionSyncPayload.of(other.method_5667(),
                        getFaction(other).id, getFur(other), BAT_SERVER.contains(other.method_5667())));
            }
        });
    }

    public static Faction getFaction(class_1297 entity) {
        if (!(entity instanceof class_1657)) {
            return Faction.HUMAN;
        }
        // Client-side worlds read the cache filled from sync payloads. An unknown UUID defaults to
        // 0, which is HUMAN.
        if (entity.method_37908().field_9236) {
            return Faction.fromId(CLIENT_FACTIONS.getOrDefault(entity.method_5667(), 0));
        }
        return Faction.fromId(entity.getAttachedOrElse(FACTION, 0));
    }

    public static int getFur(class_1297 entity) {
        if (!(entity instanceof class_1657)) {
            return 0;
        }
        int fur = entity.method_37908().field_9236
                ? CLIENT_FUR.getOrDefault(entity.method_5667(), 0)
                : entity.getAttachedOrElse(FUR, 0);
        // Guards against out-of-range stored or received values: a fur of 5 or -1 returns 0, which
        // is gray.
        return fur >= 0 && fur < FUR_NAMES.length ? fur : 0;
    }

    /** Whether this player is currently in bat form. */
    public static boolean isBatForm(class_1297 entity) {
        if (!(entity instanceof class_1657)) {
            return false;
        }
        return entity.method_37908().field_9236
                ? CLIENT_BAT.contains(entity.method_5667())
                : BAT_SERVER.contains(entity.method_5667());
    }

    public static boolean isNight(class_1937 world) {
        // Both dimension checks must pass; otherwise it is never night for faction purposes.
        if (!world.method_8597().comp_642() || world.method_8597().method_29960()) {
            return false;
        }
        // This is the time of day within one 24000-tick day, and night is the half-open window
        // [nightStartTick, nightEndTick).
        long t = world.method_8532() % 24000L;
        BloodlinesConfig config = BloodlinesConfig.get();
        return t >= config.nightStartTick && t < config.nightEndTick;
    }

    /** Full-moon check: night on every eighth day (moon phase cycles every 8 days). */
    public static boolean isFullMoon(class_1937 world) {
        if (!isNight(world)) {
            return false;
        }
        long day = world.method_8532() / 24000L;
        // The double modulo keeps the result in 0..7 even for negative day counts. Day -3 gives -3
        // % 8 = -3, then (-3 + 8) % 8 = 5, which is not a full moon. Day 16 gives 0, which is.
        return (day % 8 + 8) % 8 == 0;
    }

    /** True while outside the night window, with a 500-tick margin on each side. */
    public static boolean isSunlit(class_1937 world) {
        if (!world.method_8597().comp_642() || world.method_8597().method_29960()) {
            return false;
        }
        long t = world.method_8532() % 24000L;
        BloodlinesConfig config = BloodlinesConfig.get();
        // Take nightStartTick 13000 and nightEndTick 23000 as an example. Ticks 0..12499 and
        // 23500..23999 are sunlit, while ticks 12500..12999 and 23000..23499 count as neither
        // night nor sunlit.
        return t < config.nightStartTick - 500 || t >= config.nightEndTick + 500;
    }

    /** Werewolf form: a werewolf player, at night. */
    public static boolean isWerewolfForm(class_1297 entity) {
        return entity instanceof class_1657 && getFaction(entity) == Faction.WEREWOLF
                && isNight(entity.method_37908());
    }

    /** Vampires, and werewolves in their night form, count as huntable. */
    public static boolean isHuntable(class_1309 entity) {
        // Non-player entities always read as HUMAN from getFaction and fail isWerewolfForm, so
        // only players can be huntable.
        return getFaction(entity) == Faction.VAMPIRE || isWerewolfForm(entity);
    }

    public static void setFaction(class_3222 player, Faction faction) {
        // The fur is rolled only on a change into WEREWOLF, so setting WEREWOLF again keeps the
        // existing color.
        if (faction == Faction.WEREWOLF && getFaction(player) != Faction.WEREWOLF) {
            // Fresh werewolf: roll a fur color.
            player.setAttached(FUR, player.method_59922().method_43048(FUR_NAMES.length));
        }
        // Any faction other than VAMPIRE forces bat form off, and this happens before the
        // attachment changes.
        if (faction != Faction.VAMPIRE) {
            BatForm.exit(player, BatForm.Reason.MANUAL);
        }
        if (faction == Faction.HUMAN) {
            // HUMAN is stored by removing the attachment, so reads fall back to 0.
            player.removeAttached(FACTION);
        } else {
            player.setAttached(FACTION, faction.id);
        }
        syncNowAndSoon(player);
    }

    public static void setFur(class_3222 player, int fur) {
        // Stores the value as given. An out-of-range value is kept but reads back as 0 through
        // getFur.
        player.setAttached(FUR, fur);
        syncNowAndSoon(player);
    }

    public static void sync(class_3222 player) {
        // Builds one payload and sends it to the player and to every player tracking them. Players
        // out of range get it later through START_TRACKING.
        FactionSyncPayload payload = FactionSyncPayload.of(player.method_5667(),
                getFaction(player).id, getFur(player), BAT_SERVER.contains(player.method_5667()));
        ServerPlayNetworking.send(player, payload);
        for (class_3222 other : PlayerLookup.tracking(player)) {
            ServerPlayNetworking.send(other, payload);
        }
    }

    /** Broadcast state immediately, and again a few ticks later. */
    public static void syncNowAndSoon(class_3222 player) {
        sync(player);
        // put replaces any existing countdown. Several changes within five ticks therefore produce
        // only one delayed resend, five ticks after the last change.
        PENDING_SYNC.put(player.method_5667(), 5);
    }

    /** Server tick: fire delayed re-broadcasts, and periodically sync everything online. */
    public static void tickSync(MinecraftServer server, int ticks) {
        if (!PENDING_SYNC.isEmpty()) {
            Iterator<Map.Entry<UUID, Integer>> it = PENDING_SYNC.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, Integer> entry = it.next();
                // Each call counts down by one. An entry set to 5 goes 4, 3, 2, 1 and is sent and
                // removed on the fifth call.
                int left = entry.getValue() - 1;
                if (left > 0) {
                    entry.setValue(left);
                    continue;
                }
                it.remove();
                // The player may have left since the entry was queued; a null lookup just drops
                // the entry.
                class_3222 player = server.method_3760().method_14602(entry.getKey());
                if (player != null) {
                    sync(player);
                }
            }
        }
        // Every online player is resent whenever ticks is a multiple of 100, for example at 0, 100
        // and 200.
        if (ticks % 100 == 0) {
            for (class_3222 player : server.method_3760().method_14571()) {
                sync(player);
            }
        }
    }
}
