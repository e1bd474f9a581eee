/*
 * Faction sync between the server and the client caches, and the two keys whose presses the client
 * sends to the server, all through the stand-in networking's real encode and decode.
 */
package com.cyrilin.bloodlines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrilin.bloodlines.client.BloodlinesClient;

import io.netty.buffer.Unpooled;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_9129;

/**
 * CLIENT.field_1724 is the last player joined, so each test checks on the client the player it has
 * just joined.
 */
class SyncTest {
    @AfterEach
    void day() {
        TestHost.setTimeOfDay(0);
    }

    /** The sync payloads about one player that another was sent. */
    static List<FactionSyncPayload> syncs(class_3222 receiver, class_3222 subject) {
        // Keeps, in the order they were sent, the FactionSyncPayloads on the receiver's connection
        // whose uuid is the subject's.
        return receiver.field_13987.sent.stream().filter(FactionSyncPayload.class::isInstance)
                .map(FactionSyncPayload.class::cast).filter(sync -> sync.uuid().equals(subject.method_5667())).toList();
    }

    static void press(class_304 key) {
        // method_1420 records a press of the bound key. The one tick after it is enough for the
        // server to act, as these tests rely on.
        class_304.method_1420(KeyBindingHelper.getBoundKeyOf(key));
        TestHost.tick(1);
    }

    @Test
    void theClientReadsTheServersFactionAndFur() throws Exception {
        class_3222 player = TestHost.join("Synced");
        // Grants op level 2, then runs the faction command as the player.
        TestHost.SERVER.method_3760().opLevels.put(player.method_5667(), 2);
        TestHost.SERVER.method_3734().method_9235().execute("faction werewolf", player.method_5671());
        assertEquals(Faction.WEREWOLF, FactionManager.getFaction(TestHost.CLIENT.field_1724));
        assertEquals(FactionManager.getFur(player), FactionManager.getFur(TestHost.CLIENT.field_1724));
        // The raw FUR attachment, read with -1 when unset, must also equal the client's value.
        assertEquals(player.getAttachedOrElse(FactionManager.FUR, -1), FactionManager.getFur(TestHost.CLIENT.field_1724));
    }

    @Test
    void theCodecKeepsTheFiveFieldsInOrder() {
        // Unusual UUID halves and a true flag go through encode and decode. An equal result with
        // no bytes left means decode reads exactly what encode wrote.
        FactionSyncPayload sent = FactionSyncPayload.of(new UUID(-2L, Long.MIN_VALUE + 7), 2, 4, true);
        class_9129 buf = new class_9129(Unpooled.buffer());
        FactionSyncPayload.CODEC.encode(buf, sent);
        assertEquals(sent, FactionSyncPayload.CODEC.decode(buf));
        assertEquals(0, buf.readableBytes());
    }

    @Test
    void theBatKeyTurnsANightVampireIntoABatOnBothSides() {
        class_3222 player = TestHost.join("Keyed");
        FactionManager.setFaction(player, Faction.VAMPIRE);
        // 14000 is night, when the bat key works for a vampire. Bat form must show on the server,
        // in CLIENT_BAT, and in the client player's isBatForm.
        TestHost.setTimeOfDay(14000);
        press(BloodlinesClient.BAT_FORM_KEY);
        assertTrue(BatForm.isBat(player));
        assertTrue(FactionManager.CLIENT_BAT.contains(player.method_5667()));
        assertTrue(FactionManager.isBatForm(TestHost.CLIENT.field_1724));
    }

    @Test
    void theHowlKeyReachesTheHowl() {
        class_3222 player = TestHost.join("Howler");
        FactionManager.setFaction(player, Faction.WEREWOLF);
        TestHost.setTimeOfDay(14000);
        press(BloodlinesClient.HOWL_KEY);
        // The howl must sound at this player's x and at the configured howlVolume.
        assertTrue(TestHost.world().sounds.stream().anyMatch(sound -> sound.sound() == class_3417.field_15117
                && sound.x() == player.method_23317() && sound.volume() == BloodlinesConfig.get().howlVolume));
    }

    @Test
    void trackingSendsTheTrackedStateToTheViewerOnly() {
        class_3222 tracked = TestHost.join("Tracked");
        class_3222 viewer = TestHost.join("Viewer");
        FactionManager.setFaction(tracked, Faction.VAMPIRE);
        // Both lists are cleared after setFaction, so only payloads caused by the tracking event
        // are counted.
        tracked.field_13987.sent.clear();
        viewer.field_13987.sent.clear();
        EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(tracked, viewer);
        // The viewer gets exactly one payload about the tracked player, and the tracked player
        // gets none about itself.
        assertEquals(List.of(FactionSyncPayload.of(tracked.method_5667(), 1, 0, false)), syncs(viewer, tracked));
        assertEquals(List.of(), syncs(tracked, tracked));
    }

    @Test
    void changesAreSentAgainFiveTicksLaterAndEveryoneEveryHundred() {
        class_3222 player = TestHost.join("Resent");
        // Aligns to tick 1 mod 100. The change sends at once, the resend comes five ticks later,
        // and the broadcast to everyone comes 99 ticks after the start, at the next multiple of
        // 100.
        while (TestHost.SERVER.method_3780() % 100 != 1) {
            TestHost.tick(1);
        }
        player.field_13987.sent.clear();
        FactionManager.setFaction(player, Faction.VAMPIRE);
        assertEquals(1, syncs(player, player).size());
        TestHost.tick(4);
        assertEquals(1, syncs(player, player).size());
        TestHost.tick(1);
        assertEquals(2, syncs(player, player).size());
        TestHost.tick(93);
        assertEquals(2, syncs(player, player).size());
        TestHost.tick(1);
        assertEquals(3, syncs(player, player).size());
    }

    @Test
    void aRespawnedPlayerKeepsTheFactionAndIsSentOutOfBatForm() {
        class_3222 player = TestHost.join("Reborn");
        FactionManager.setFaction(player, Faction.VAMPIRE);
        FactionManager.BAT_SERVER.add(player.method_5667());
        // The bat flag set on the server does not survive the respawn. The last sync the respawned
        // player gets shows a vampire out of bat form.
        class_3222 respawned = TestHost.SERVER.method_3760().method_14556(player, false);
        assertEquals(Faction.VAMPIRE, FactionManager.getFaction(respawned));
        List<FactionSyncPayload> syncs = syncs(respawned, respawned);
        assertEquals(FactionSyncPayload.of(player.method_5667(), 1, 0, false), syncs.get(syncs.size() - 1));
    }
}
