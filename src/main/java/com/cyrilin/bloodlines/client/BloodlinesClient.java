/*
 * Client entry point. It fills FactionManager's CLIENT_* caches from FactionSyncPayload and keeps
 * the last bat energy from BatEnergyS2CPayload, registers the bat-form and howl keys and sends one
 * BatToggleC2SPayload or HowlC2SPayload per press at the end of each client tick. It also draws
 * the bat energy on the HUD and registers the hunters' renderers, the hats' armor renderer and
 * the dagger's blade-stage model predicate.
 */
package com.cyrilin.bloodlines.client;

import com.cyrilin.bloodlines.BatEnergy;
import com.cyrilin.bloodlines.BatEnergyS2CPayload;
import com.cyrilin.bloodlines.BatToggleC2SPayload;
import com.cyrilin.bloodlines.FactionManager;
import com.cyrilin.bloodlines.FactionSyncPayload;
import com.cyrilin.bloodlines.HowlC2SPayload;
import com.cyrilin.bloodlines.ModEntities;
import com.cyrilin.bloodlines.ModItems;
import com.cyrilin.bloodlines.VampireDaggerItem;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_5272;
import net.minecraft.class_746;

public class BloodlinesClient implements ClientModInitializer {
    /** GLFW key codes of the default keys, B and H. */
    private static final int KEY_B = 66;
    private static final int KEY_H = 72;

    public static final class_304 BAT_FORM_KEY = new class_304("key.bloodlines.bat_form", KEY_B,
            "key.categories.bloodlines");
    public static final class_304 HOWL_KEY = new class_304("key.bloodlines.howl", KEY_H, "key.categories.bloodlines");

    /** The last bat energy the server sent; full until the first one arrives. */
    private static volatile int batEnergy = BatEnergy.MAX;

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(FactionSyncPayload.ID, (payload, context) -> {
            FactionManager.CLIENT_FACTIONS.put(payload.uuid(), payload.factionId());
            FactionManager.CLIENT_FUR.put(payload.uuid(), payload.furId());
            if (payload.batForm() != 0) {
                FactionManager.CLIENT_BAT.add(payload.uuid());
            } else {
                FactionManager.CLIENT_BAT.remove(payload.uuid());
            }
        });
        ClientPlayNetworking.registerGlobalReceiver(BatEnergyS2CPayload.ID,
                (payload, context) -> batEnergy = payload.energy());

        KeyBindingHelper.registerKeyBinding(BAT_FORM_KEY);
        KeyBindingHelper.registerKeyBinding(HOWL_KEY);
        // Every press counted since the last tick is sent, so two quick presses toggle twice.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) {
                return;
            }
            while (BAT_FORM_KEY.method_1436()) {
                ClientPlayNetworking.send(new BatToggleC2SPayload());
            }
            while (HOWL_KEY.method_1436()) {
                ClientPlayNetworking.send(new HowlC2SPayload());
            }
        });

        // The energy bar shows only in bat form: a dark frame 82 pixels wide, filled in
        // proportion, so 10 of 20 energy fills 40 of its 80 inner pixels.
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            class_746 player = class_310.method_1551().field_1724;
            if (player == null || !FactionManager.isBatForm(player)) {
                return;
            }
            int filled = 80 * Math.max(0, Math.min(batEnergy, BatEnergy.MAX)) / BatEnergy.MAX;
            drawContext.method_25294(10, 10, 92, 16, 0xC0000000);
            drawContext.method_25294(11, 11, 11 + filled, 15, 0xFF8B0000);
        });

        EntityRendererRegistry.register(ModEntities.VAMPIRE_HUNTER,
                context -> new HunterRenderer<>(context, "vampire_hunter"));
        EntityRendererRegistry.register(ModEntities.VAMPIRE_HUNTER_RANGER,
                context -> new HunterRenderer<>(context, "vampire_hunter_ranger"));
        EntityRendererRegistry.register(ModEntities.VAMPIRE_HUNTER_CHIEF,
                context -> new HunterRenderer<>(context, "vampire_hunter_chief"));
        ArmorRenderer.register(new WideBrimHatRenderer(), ModItems.WIDE_BRIM_HAT, ModItems.WIDE_BRIM_HAT_VEIL,
                ModItems.WIDE_BRIM_HAT_RIBBON);

        // Blade stage 1..4 as 0.25..1.0: 8 blood is stage 3, 0.75, which picks the dagger model's
        // "bloodlines:stage": 0.75 override (vampire_dagger_stage3).
        class_5272.method_27879(ModItems.VAMPIRE_DAGGER, class_2960.method_60655("bloodlines", "stage"),
                (stack, world, entity, seed) ->
                        VampireDaggerItem.getStage(VampireDaggerItem.getBlood(stack)) / 4.0f);
    }
}
