/*
 * Bat form from the key press to the server and back, flight energy over server ticks, the five
 * item restrictions and the energy bar on the HUD.
 */
package com.cyrilin.bloodlines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrilin.bloodlines.client.BloodlinesClient;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5134;

class BatTest {
    /**
     * Id of the modifier bat form adds to the attribute; the tests look it up to see whether the
     * form is in place.
     */
    private static final class_2960 SCALE_ID = class_2960.method_60655("bloodlines", "bat_form_scale");

    @AfterEach
    void day() {
        // Time of day is host state shared by all tests, so each test ends by putting it back to
        // 0.
        TestHost.setTimeOfDay(0);
    }

    /**
     * Joins a fresh vampire at time 14000, which the refusal test shows allows bat form where 6000
     * does not.
     */
    private static class_3222 nightVampire(String name) {
        class_3222 player = TestHost.join(name);
        FactionManager.setFaction(player, Faction.VAMPIRE);
        TestHost.setTimeOfDay(14000);
        return player;
    }

    /**
     * Newest message text; with no messages the index is -1 and the lookup throws.
     */
    private static String lastMessage(class_1657 player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    private static long told(class_1657 player, String message) {
        return player.messages.stream().filter(text -> text.getString().equals(message)).count();
    }

    @Test
    void theKeyTogglesBatFormAtNight() {
        class_3222 player = nightVampire("Bat");
        // The asserts right after the press read the server player, so the toggle sent through the
        // client tick is expected to have landed with no extra ticks.
        SyncTest.press(BloodlinesClient.BAT_FORM_KEY);
        assertEquals(-0.5, player.method_5996(class_5134.field_47760).method_6199(SCALE_ID).comp_2449());
        assertTrue(player.method_31549().field_7478 && player.method_31549().field_7479);
        // This value is 0.04 as a bat and back to 0.05 in human form below.
        assertEquals(0.04f, player.method_31549().method_7252());
        assertEquals("You turn into a bat.", lastMessage(player));

        SyncTest.press(BloodlinesClient.BAT_FORM_KEY);
        assertFalse(BatForm.isBat(player));
        assertFalse(player.method_5996(class_5134.field_47760).method_6196(SCALE_ID));
        assertFalse(player.method_31549().field_7478);
        assertEquals(0.05f, player.method_31549().method_7252());
        assertEquals("You return to human form.", lastMessage(player));
    }

    @Test
    void theKeyIsRefusedByDayOrToANonVampire() {
        class_3222 player = nightVampire("Daywalker");
        // A vampire by day gets the night refusal, and a human at night the faction refusal;
        // neither becomes a bat.
        TestHost.setTimeOfDay(6000);
        SyncTest.press(BloodlinesClient.BAT_FORM_KEY);
        assertEquals("You can only turn into a bat at night.", lastMessage(player));
        FactionManager.setFaction(player, Faction.HUMAN);
        TestHost.setTimeOfDay(14000);
        SyncTest.press(BloodlinesClient.BAT_FORM_KEY);
        assertEquals("Only vampires can turn into bats.", lastMessage(player));
        assertFalse(BatForm.isBat(player));
    }

    @Test
    void flyingDrainsEnergyGroundsOnceAndRecovers() {
        class_3222 player = nightVampire("Flyer");
        // The player is put into bat form directly and its state set so that the 200 ticks below
        // are spent in flight.
        BatForm.enter(player);
        player.method_31549().field_7479 = true;
        player.method_5728(true);
        player.method_24830(false);
        // After 200 ticks energy is 0 and both flags are off, yet the out-of-energy line appears
        // once, not once per tick, and the effect is applied.
        TestHost.tick(200);
        assertEquals(0, BatEnergy.get(player.method_5667()));
        assertFalse(player.method_31549().field_7478 || player.method_31549().field_7479);
        assertEquals(1, told(player, "You're out of energy!"));
        assertNotNull(player.method_6112(class_1294.field_5906));
        // Only BatEnergyS2CPayload packets are kept; the last one must carry 0 so the client bar
        // shows empty.
        List<BatEnergyS2CPayload> energies = player.field_13987.sent.stream()
                .filter(BatEnergyS2CPayload.class::isInstance).map(BatEnergyS2CPayload.class::cast).toList();
        assertEquals(new BatEnergyS2CPayload(0), energies.get(energies.size() - 1));

        // Flight is still off 50 ticks later and back after 10 more, with the recovery message, so
        // it returns between 50 and 60 ticks after the run.
        TestHost.tick(50);
        assertFalse(player.method_31549().field_7478);
        TestHost.tick(10);
        assertTrue(player.method_31549().field_7478);
        assertEquals("You have the energy to fly again.", lastMessage(player));
    }

    @Test
    void dawnForcesTheExitAndADisconnectLeavesSilently() {
        class_3222 player = nightVampire("Dawn");
        BatForm.enter(player);
        // With the clock at 23600 and the server advanced, bat form ends on its own, with the
        // effect lasting 200 ticks and the dawn message.
        TestHost.setTimeOfDay(23600);
        TestHost.tickToTenth();
        assertFalse(BatForm.isBat(player));
        assertEquals(200, player.method_6112(class_1294.field_5906).method_5584());
        assertEquals("Dawn is coming... you return to human form.", lastMessage(player));

        class_3222 leaving = nightVampire("Leaving");
        BatForm.enter(leaving);
        // Leaving removes bat form, and the unchanged message count shows it says nothing.
        int told = leaving.messages.size();
        TestHost.SERVER.method_3760().method_14611(leaving);
        assertFalse(BatForm.isBat(leaving));
        assertEquals(told, leaving.messages.size());
    }

    @Test
    void aBatCanUseNothingInHandAndIsToldAtMostOnceIn40Ticks() {
        class_3222 player = nightVampire("Restricted");
        SyncTest.press(BloodlinesClient.BAT_FORM_KEY);
        class_1657 local = TestHost.CLIENT.field_1724;
        class_1937 clientWorld = TestHost.CLIENT.field_1687;
        local.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8469));
        assertEquals(class_1269.field_5814, UseItemCallback.EVENT.invoker().interact(local, clientWorld, class_1268.field_5808).method_5467());
        assertEquals(class_1269.field_5814, AttackEntityCallback.EVENT.invoker().interact(local, clientWorld, class_1268.field_5808, player, null));
        // Use and attack were both refused, but the warning came once; after 40 ticks the next
        // refusal warns again.
        assertEquals(1, told(local, "You can't use items as a bat."));
        TestHost.tick(40);
        AttackEntityCallback.EVENT.invoker().interact(local, clientWorld, class_1268.field_5808, player, null);
        assertEquals(2, told(local, "You can't use items as a bat."));

        // On the server player the same use is refused with no message, so warnings come only from
        // the client side.
        player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8469));
        int told = player.messages.size();
        assertEquals(class_1269.field_5814, UseItemCallback.EVENT.invoker().interact(player, player.method_37908(), class_1268.field_5808).method_5467());
        assertEquals(told, player.messages.size());
        // An empty hand is not restricted: the attack then gets a different result, field_5811.
        local.method_6122(class_1268.field_5808, class_1799.field_8037);
        assertEquals(class_1269.field_5811, AttackEntityCallback.EVENT.invoker().interact(local, clientWorld, class_1268.field_5808, player, null));
    }

    @Test
    void theHudDrawsTheEnergyOnlyInBatForm() {
        nightVampire("Hud");
        // Before the press the player is not a bat, so no fill is recorded.
        class_332 hud = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        assertEquals(List.of(), hud.fills);
        SyncTest.press(BloodlinesClient.BAT_FORM_KEY);
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        // The last fill's right edge is 11 plus the filled width; 91 means 80 of 80 inner pixels,
        // full energy right after entering.
        assertEquals(91, hud.fills.get(hud.fills.size() - 1)[2]);
    }
}
