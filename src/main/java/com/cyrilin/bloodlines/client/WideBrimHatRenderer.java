/*
 * Draws a worn wide-brim hat from HatModelData, the way the game draws a model part's cuboids:
 * it follows the head of the wearer's model, then for each box moves to its pivot (in sixteenths
 * of a block), turns by roll, yaw and pitch, and draws each listed face as one quad. Veil boxes go
 * to a translucent layer, the rest to a cutout one, both on a 64x64 texture; a face row
 * {3, 5, 38, 17, 44} is the north face, its corners taking u 5/64..17/64 and v 38/64..44/64.
 */
package com.cyrilin.bloodlines.client;

import com.cyrilin.bloodlines.WideBrimHatItem;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_572;

import org.joml.Quaternionf;

/** Armor renderer of the three wide-brim hats. */
public class WideBrimHatRenderer implements ArmorRenderer {
    private static final class_2960 TEXTURE =
            class_2960.method_60655("bloodlines", "textures/models/armor/wide_brim_hat.png");
    /**
     * Corners of each face in the game's cuboid order (down, up, west, north, east, south), as
     * bits: 1 takes max x, 2 max y, 4 max z. So 5 is (maxX, minY, maxZ).
     */
    private static final int[][] CORNERS = {
            {5, 4, 0, 1}, {3, 2, 6, 7}, {0, 4, 6, 2}, {1, 0, 2, 3}, {5, 1, 3, 7}, {4, 5, 7, 6}};
    /** Outward normal of each face. */
    private static final float[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};

    /** Draws the hat on the head; any other slot or item draws nothing. */
    @Override
    public void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity,
            class_1304 slot, int light, class_572<class_1309> contextModel) {
        if (slot != class_1304.field_6169 || !(stack.method_7909() instanceof WideBrimHatItem hat)) {
            return;
        }
        matrices.method_22903();
        contextModel.field_3398.method_22703(matrices);
        for (HatModelData.Box box : HatModelData.VARIANTS[hat.getVariant()]) {
            // Asked per box: the game's provider may end one layer's buffer when another is asked for.
            class_4588 buffer = vertexConsumers.getBuffer(box.translucent
                    ? class_1921.method_23580(TEXTURE) : class_1921.method_23578(TEXTURE));
            matrices.method_22903();
            matrices.method_46416(box.px / 16, box.py / 16, box.pz / 16);
            matrices.method_22907(new Quaternionf().rotationZYX(box.roll, box.yaw, box.pitch));
            class_4587.class_4665 entry = matrices.method_23760();
            float[] b = box.bounds;
            for (float[] face : box.faces) {
                int f = (int) face[0];
                float[] n = NORMALS[f];
                // As the game's quads: corners 1 and 2 take u0, the others u1; corners 0 and 1 take v0.
                for (int k = 0; k < 4; k++) {
                    int c = CORNERS[f][k];
                    buffer.method_56824(entry, b[(c & 1) * 3] / 16, b[1 + (c >> 1 & 1) * 3] / 16,
                                    b[2 + (c >> 2) * 3] / 16)
                            .method_39415(-1)
                            .method_22913(face[k == 1 || k == 2 ? 1 : 3] / 64, face[k < 2 ? 2 : 4] / 64)
                            .method_22922(class_4608.field_21444)
                            .method_60803(light)
                            .method_60831(entry, n[0], n[1], n[2]);
                }
            }
            matrices.method_22909();
        }
        matrices.method_22909();
    }
}
