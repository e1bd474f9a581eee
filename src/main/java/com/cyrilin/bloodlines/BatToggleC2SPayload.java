/*
 * Field-less client-to-server payload whose arrival alone asks to toggle bat form; CODEC always
 * decodes to one shared instance, since there is nothing to write.
 */
package com.cyrilin.bloodlines;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Client → server: asks to toggle bat form. */
public record BatToggleC2SPayload() implements class_8710 {
    public static final class_8710.class_9154<BatToggleC2SPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655(Bloodlines.MOD_ID, "bat_toggle"));
    public static final class_9139<class_9129, BatToggleC2SPayload> CODEC =
            class_9139.method_56431(new BatToggleC2SPayload());

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
