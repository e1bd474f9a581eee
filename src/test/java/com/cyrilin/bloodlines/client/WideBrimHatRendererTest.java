/*
 * The wide-brim hats: helmets with defense 2, drawn by the armor renderer the client entrypoint
 * registers, one quad per listed face of their HatModelData boxes, the veil on the translucent layer.
 */
package com.cyrilin.bloodlines.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyrilin.bloodlines.ModItems;
import com.cyrilin.bloodlines.TestHost;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_287;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_630;

class WideBrimHatRendererTest {
    private static final class_2960 TEXTURE =
            class_2960.method_60655("bloodlines", "textures/models/armor/wide_brim_hat.png");
    private static final class_1792[] HATS =
            {ModItems.WIDE_BRIM_HAT, ModItems.WIDE_BRIM_HAT_VEIL, ModItems.WIDE_BRIM_HAT_RIBBON};

    /** Renders the hat in the slot; returns the quads on the cutout layer, then on the translucent one. */
    private static int[] draw(class_1792 hat, class_1304 slot) {
        class_4597.class_4598 buffers = new class_4597.class_4598();
        ArmorRenderer.get(hat).render(new class_4587(), buffers, new class_1799(hat),
                new class_1531(class_1299.field_6131, TestHost.world()), slot, 15728880,
                new class_572<>(new class_630()));
        return new int[]{quads(buffers, class_1921.method_23578(TEXTURE)),
                quads(buffers, class_1921.method_23580(TEXTURE))};
    }

    private static int quads(class_4597 buffers, class_1921 layer) {
        return ((class_287) buffers.getBuffer(layer)).vertices.size() / 4;
    }

    @Test
    void eachVariantDrawsOneQuadPerFaceWithTheVeilTranslucent() {
        // 13 boxes of 6 faces; the veil adds 4 such boxes; the ribbon 11 boxes with 26 faces in all.
        int[][] quads = {{78, 0}, {78, 24}, {104, 0}};
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(quads[i], draw(HATS[i], class_1304.field_6169));
        }
        assertArrayEquals(new int[2], draw(HATS[1], class_1304.field_6174));
    }

    @Test
    void hatsAreHelmetsWithDefenseTwo() {
        for (class_1792 hat : HATS) {
            assertEquals(class_1304.field_6169, ((class_1738) hat).method_7685());
            assertEquals(2, ((class_1738) hat).method_7687());
        }
    }
}
